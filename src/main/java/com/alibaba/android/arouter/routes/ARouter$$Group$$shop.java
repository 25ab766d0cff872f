/*
 * Registers the shop group's one route, "/shop/commodity", which opens CommodityActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lj.module_shop.activity.CommodityActivity;

import java.util.Map;

public class ARouter$$Group$$shop implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key and the path inside RouteMeta are one string; change them together.
    atlas.put("/shop/commodity", RouteMeta.build(RouteType.ACTIVITY, CommodityActivity.class, "/shop/commodity", "shop", null, -1, -2147483648));
  }
}

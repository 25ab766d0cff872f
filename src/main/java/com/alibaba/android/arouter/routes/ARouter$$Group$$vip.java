/*
 * Registers the vip group's two routes: "/vip/vip" opens VipActivity and "/vip/webpay" opens
 * PayWebActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.miriria.module_vip.activity.PayWebActivity;
import com.miriria.module_vip.activity.VipActivity;

import java.util.Map;

public class ARouter$$Group$$vip implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/vip/vip", RouteMeta.build(RouteType.ACTIVITY, VipActivity.class, "/vip/vip", "vip", null, -1, -2147483648));
    // The segment "webpay" differs from the class name, and callers reach PayWebActivity only
    // through this exact string.
    atlas.put("/vip/webpay", RouteMeta.build(RouteType.ACTIVITY, PayWebActivity.class, "/vip/webpay", "vip", null, -1, -2147483648));
  }
}

/*
 * Registers the measure group's two routes, which open ProtractorActivity and RulerActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lg.measure.activity.ProtractorActivity;
import com.lg.measure.activity.RulerActivity;

import java.util.Map;

public class ARouter$$Group$$measure implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Both routes share group "measure", so when the group is loaded for either path, both entries
    // are added to atlas.
    atlas.put("/measure/protractor_activity", RouteMeta.build(RouteType.ACTIVITY, ProtractorActivity.class, "/measure/protractor_activity", "measure", null, -1, -2147483648));
    atlas.put("/measure/ruler_activity", RouteMeta.build(RouteType.ACTIVITY, RulerActivity.class, "/measure/ruler_activity", "measure", null, -1, -2147483648));
  }
}

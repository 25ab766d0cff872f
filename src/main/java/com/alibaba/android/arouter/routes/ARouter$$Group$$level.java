/*
 * Registers the level group's one route, which opens LevelActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lg.level.activity.LevelActivity;

import java.util.Map;

public class ARouter$$Group$$level implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group "level" must match the key that ARouter$$Root$$app uses for this class.
    atlas.put("/level/level_activity", RouteMeta.build(RouteType.ACTIVITY, LevelActivity.class, "/level/level_activity", "level", null, -1, -2147483648));
  }
}

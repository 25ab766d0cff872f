/*
 * Registers the video group's one route, which opens VideoPlayActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.vd.video.activity.VideoPlayActivity;

import java.util.Map;

public class ARouter$$Group$$video implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group "video" must match the root's key, or else "/video/video_play_activity" finds no
    // group.
    atlas.put("/video/video_play_activity", RouteMeta.build(RouteType.ACTIVITY, VideoPlayActivity.class, "/video/video_play_activity", "video", null, -1, -2147483648));
  }
}

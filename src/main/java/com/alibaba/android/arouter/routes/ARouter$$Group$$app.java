/*
 * Registers each screen of the app group with ARouter. loadInto fills the atlas with one entry per
 * screen, keyed by path, whose RouteMeta names the activity class that the path starts.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.yy.tool.activity.AboutActivity;
import com.yy.tool.activity.DownloadActivity;
import com.yy.tool.activity.EditImgActivity;
import com.yy.tool.activity.EditUserActivity;
import com.yy.tool.activity.FeedbackActivity;
import com.yy.tool.activity.HelpCenterActivity;
import com.yy.tool.activity.ImageJigsawActivity;
import com.yy.tool.activity.ImageWaterActivity;
import com.yy.tool.activity.MoreActivity;
import com.yy.tool.activity.PIPActivity;
import com.yy.tool.activity.PreviewActivity;
import com.yy.tool.activity.ReleasePhotoActivity;
import com.yy.tool.activity.SettingActivity;
import com.yy.tool.activity.SysMsgActivity;

import java.util.Map;

public class ARouter$$Group$$app implements IRouteGroup {
  /**
   * ARouter calls this when a path in group "app" is first looked up, which works only because
   * ARouter$$Root$$app lists this class under the key "app".
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // For every entry, the map key and the path inside RouteMeta must be the same string, and the
    // group argument "app" must match both the path's first segment and the root's key. The null
    // means no typed parameters are declared, and the last two ints fill the priority and extra
    // slots, which are the same on every route here.
    atlas.put("/app/about_activity", RouteMeta.build(RouteType.ACTIVITY, AboutActivity.class, "/app/about_activity", "app", null, -1, -2147483648));
    atlas.put("/app/download", RouteMeta.build(RouteType.ACTIVITY, DownloadActivity.class, "/app/download", "app", null, -1, -2147483648));
    // A path's last segment need not follow the class name: "edit_user_info_activity" opens
    // EditUserActivity.
    atlas.put("/app/edit_user_info_activity", RouteMeta.build(RouteType.ACTIVITY, EditUserActivity.class, "/app/edit_user_info_activity", "app", null, -1, -2147483648));
    atlas.put("/app/feed_back", RouteMeta.build(RouteType.ACTIVITY, FeedbackActivity.class, "/app/feed_back", "app", null, -1, -2147483648));
    atlas.put("/app/help_center_activity", RouteMeta.build(RouteType.ACTIVITY, HelpCenterActivity.class, "/app/help_center_activity", "app", null, -1, -2147483648));
    // This route opens EditImgActivity, not the EditorImageActivity registered in group
    // yy_image_editor.
    atlas.put("/app/image_edit_activity", RouteMeta.build(RouteType.ACTIVITY, EditImgActivity.class, "/app/image_edit_activity", "app", null, -1, -2147483648));
    atlas.put("/app/image_jigsaw_activity", RouteMeta.build(RouteType.ACTIVITY, ImageJigsawActivity.class, "/app/image_jigsaw_activity", "app", null, -1, -2147483648));
    atlas.put("/app/image_water_activity", RouteMeta.build(RouteType.ACTIVITY, ImageWaterActivity.class, "/app/image_water_activity", "app", null, -1, -2147483648));
    atlas.put("/app/more_activity", RouteMeta.build(RouteType.ACTIVITY, MoreActivity.class, "/app/more_activity", "app", null, -1, -2147483648));
    atlas.put("/app/pip_activity", RouteMeta.build(RouteType.ACTIVITY, PIPActivity.class, "/app/pip_activity", "app", null, -1, -2147483648));
    atlas.put("/app/preview_activity", RouteMeta.build(RouteType.ACTIVITY, PreviewActivity.class, "/app/preview_activity", "app", null, -1, -2147483648));
    atlas.put("/app/release_photo_activity", RouteMeta.build(RouteType.ACTIVITY, ReleasePhotoActivity.class, "/app/release_photo_activity", "app", null, -1, -2147483648));
    atlas.put("/app/setting_activity", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/app/setting_activity", "app", null, -1, -2147483648));
    // Because atlas is a Map, a repeated path would replace the earlier entry; every path here is
    // distinct.
    atlas.put("/app/sys_message_activity", RouteMeta.build(RouteType.ACTIVITY, SysMsgActivity.class, "/app/sys_message_activity", "app", null, -1, -2147483648));
  }
}

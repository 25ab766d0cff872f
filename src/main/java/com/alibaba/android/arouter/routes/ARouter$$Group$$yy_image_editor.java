/*
 * Registers the yy_image_editor group's one route, which opens EditorImageActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.yy.image_editor.EditorImageActivity;

import java.util.Map;

public class ARouter$$Group$$yy_image_editor implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // This editor is separate from "/app/image_edit_activity", which opens EditImgActivity in
    // group app.
    atlas.put("/yy_image_editor/editor_image_activity", RouteMeta.build(RouteType.ACTIVITY, EditorImageActivity.class, "/yy_image_editor/editor_image_activity", "yy_image_editor", null, -1, -2147483648));
  }
}

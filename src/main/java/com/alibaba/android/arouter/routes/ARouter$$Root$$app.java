/*
 * Maps each route group name to the class that registers that group's paths, so ARouter can load a
 * group's routes only when one of them is first needed.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Each key must equal the group string in that class's RouteMeta entries and the first segment
    // of its paths. The order of puts does not matter, and a repeated key would replace the
    // earlier class.
    routes.put("app", ARouter$$Group$$app.class);
    routes.put("level", ARouter$$Group$$level.class);
    routes.put("login_register", ARouter$$Group$$login_register.class);
    routes.put("measure", ARouter$$Group$$measure.class);
    routes.put("yy_image_editor", ARouter$$Group$$yy_image_editor.class);
    routes.put("vip", ARouter$$Group$$vip.class);
    routes.put("video", ARouter$$Group$$video.class);
    routes.put("editinformation", ARouter$$Group$$editinformation.class);
    routes.put("shop", ARouter$$Group$$shop.class);
    routes.put("chat", ARouter$$Group$$chat.class);
  }
}

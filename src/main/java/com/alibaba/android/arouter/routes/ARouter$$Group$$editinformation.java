/*
 * Registers the editinformation group's two routes: one opens GG_EditInformationActivity and one
 * opens OtherPersonInfoActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.yy.editinformation.activity.GG_EditInformationActivity;
import com.yy.editinformation.activity.OtherPersonInfoActivity;

import java.util.Map;

public class ARouter$$Group$$editinformation implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Paths are String map keys and so case-sensitive, so callers must write "editInformation" and
    // "otherPersonInfo" exactly as here.
    atlas.put("/editinformation/editInformation", RouteMeta.build(RouteType.ACTIVITY, GG_EditInformationActivity.class, "/editinformation/editInformation", "editinformation", null, -1, -2147483648));
    atlas.put("/editinformation/otherPersonInfo", RouteMeta.build(RouteType.ACTIVITY, OtherPersonInfoActivity.class, "/editinformation/otherPersonInfo", "editinformation", null, -1, -2147483648));
  }
}

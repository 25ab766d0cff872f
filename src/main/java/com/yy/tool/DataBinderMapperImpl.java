/*
 * Maps layout resource ids and root view tags to this module's generated binding classes for the
 * data binding framework. getDataBinder first turns a layout id into a small local id through
 * INTERNAL_LAYOUT_ID_LOOKUP, then its switch checks the root view's tag and builds the matching
 * binding. InnerLayoutIdLookup gives the reverse path from tag to layout id, and InnerBrLookup
 * turns variable ids into names. collectDependencies supplies the mappers of other modules for
 * layouts not listed here. All tables are static and are filled once when the class loads.
 */
package com.yy.tool;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tinoskl.maptosf.R;
import com.yy.tool.databinding.ActivityAboutBindingImpl;
import com.yy.tool.databinding.ActivityDownloadBindingImpl;
import com.yy.tool.databinding.ActivityEditImgBindingImpl;
import com.yy.tool.databinding.ActivityEditUserBindingImpl;
import com.yy.tool.databinding.ActivityFeedbackBindingImpl;
import com.yy.tool.databinding.ActivityHelpCenterBindingImpl;
import com.yy.tool.databinding.ActivityHomeBindingImpl;
import com.yy.tool.databinding.ActivityImageJigsawBindingImpl;
import com.yy.tool.databinding.ActivityImageWaterBindingImpl;
import com.yy.tool.databinding.ActivityMoreBindingImpl;
import com.yy.tool.databinding.ActivityPIPBindingImpl;
import com.yy.tool.databinding.ActivityPreviewBindingImpl;
import com.yy.tool.databinding.ActivityReleasePhotoBindingImpl;
import com.yy.tool.databinding.ActivitySettingBindingImpl;
import com.yy.tool.databinding.ActivitySpeedBindingImpl;
import com.yy.tool.databinding.ActivitySysMsgBindingImpl;
import com.yy.tool.databinding.ActivityVideoEncryptionBindingImpl;
import com.yy.tool.databinding.AppActivityLoginBindingImpl;
import com.yy.tool.databinding.DialogChangeWatermarkBindingImpl;
import com.yy.tool.databinding.FragmentMineBindingImpl;
import com.yy.tool.databinding.FragmentToolBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids run from 1 to 21 with no gaps; they must stay above 0 because a miss in
   * INTERNAL_LAYOUT_ID_LOOKUP yields 0, which getDataBinder reads as a layout this module does not
   * know.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYDOWNLOAD = 2;

  private static final int LAYOUT_ACTIVITYEDITIMG = 3;

  private static final int LAYOUT_ACTIVITYEDITUSER = 4;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 5;

  private static final int LAYOUT_ACTIVITYHELPCENTER = 6;

  private static final int LAYOUT_ACTIVITYHOME = 7;

  private static final int LAYOUT_ACTIVITYIMAGEJIGSAW = 8;

  private static final int LAYOUT_ACTIVITYIMAGEWATER = 9;

  private static final int LAYOUT_ACTIVITYMORE = 10;

  private static final int LAYOUT_ACTIVITYPIP = 11;

  private static final int LAYOUT_ACTIVITYPREVIEW = 12;

  private static final int LAYOUT_ACTIVITYRELEASEPHOTO = 13;

  private static final int LAYOUT_ACTIVITYSETTING = 14;

  private static final int LAYOUT_ACTIVITYSPEED = 15;

  private static final int LAYOUT_ACTIVITYSYSMSG = 16;

  private static final int LAYOUT_ACTIVITYVIDEOENCRYPTION = 17;

  private static final int LAYOUT_APPACTIVITYLOGIN = 18;

  private static final int LAYOUT_DIALOGCHANGEWATERMARK = 19;

  private static final int LAYOUT_FRAGMENTMINE = 20;

  private static final int LAYOUT_FRAGMENTTOOL = 21;

  /**
   * Keyed by R.layout resource id, with the local ids above as values, and sized for the 21
   * layouts; SparseIntArray.get returns 0 for a missing key, so no sentinel entry is needed.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // Each layout handled in the switch needs an entry here, or getDataBinder returns null for it
    // without checking the tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_download, LAYOUT_ACTIVITYDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_img, LAYOUT_ACTIVITYEDITIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_user, LAYOUT_ACTIVITYEDITUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help_center, LAYOUT_ACTIVITYHELPCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_jigsaw, LAYOUT_ACTIVITYIMAGEJIGSAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_water, LAYOUT_ACTIVITYIMAGEWATER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_more, LAYOUT_ACTIVITYMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_p_i_p, LAYOUT_ACTIVITYPIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_preview, LAYOUT_ACTIVITYPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_release_photo, LAYOUT_ACTIVITYRELEASEPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_speed, LAYOUT_ACTIVITYSPEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sys_msg, LAYOUT_ACTIVITYSYSMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_encryption, LAYOUT_ACTIVITYVIDEOENCRYPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_activity_login, LAYOUT_APPACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_change_watermark, LAYOUT_DIALOGCHANGEWATERMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tool, LAYOUT_FRAGMENTTOOL);
  }

  /**
   * Builds the binding for a single root view in three steps: layout id to local id, then tag
   * check, then constructor; the component is passed straight to the binding constructor.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A local id of 0 means the layout belongs to another module, so the method falls through to
    // return null and the framework can try the mappers from collectDependencies.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be matched to a binding, so this throws
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag, the layout name between "layout/" and "_0"; for
      // example, a view inflated from activity_about must carry "layout/activity_about_0" to get
      // an ActivityAboutBindingImpl, and any other non-null tag throws IllegalArgumentException.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUT: {
          if("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOWNLOAD: {
          if("layout/activity_download_0".equals(tag)) {
            return new ActivityDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_download is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITIMG: {
          if("layout/activity_edit_img_0".equals(tag)) {
            return new ActivityEditImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_img is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITUSER: {
          if("layout/activity_edit_user_0".equals(tag)) {
            return new ActivityEditUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHELPCENTER: {
          if("layout/activity_help_center_0".equals(tag)) {
            return new ActivityHelpCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_help_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOME: {
          if("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGEJIGSAW: {
          if("layout/activity_image_jigsaw_0".equals(tag)) {
            return new ActivityImageJigsawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_jigsaw is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGEWATER: {
          if("layout/activity_image_water_0".equals(tag)) {
            return new ActivityImageWaterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_water is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMORE: {
          if("layout/activity_more_0".equals(tag)) {
            return new ActivityMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_more is invalid. Received: " + tag);
        }
        // The resource name activity_p_i_p maps to ActivityPIPBindingImpl, so the tag keeps the
        // underscored form while the class name does not.
        case  LAYOUT_ACTIVITYPIP: {
          if("layout/activity_p_i_p_0".equals(tag)) {
            return new ActivityPIPBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_p_i_p is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREVIEW: {
          if("layout/activity_preview_0".equals(tag)) {
            return new ActivityPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRELEASEPHOTO: {
          if("layout/activity_release_photo_0".equals(tag)) {
            return new ActivityReleasePhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_release_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPEED: {
          if("layout/activity_speed_0".equals(tag)) {
            return new ActivitySpeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_speed is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSYSMSG: {
          if("layout/activity_sys_msg_0".equals(tag)) {
            return new ActivitySysMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sys_msg is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOENCRYPTION: {
          if("layout/activity_video_encryption_0".equals(tag)) {
            return new ActivityVideoEncryptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_encryption is invalid. Received: " + tag);
        }
        case  LAYOUT_APPACTIVITYLOGIN: {
          if("layout/app_activity_login_0".equals(tag)) {
            return new AppActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHANGEWATERMARK: {
          if("layout/dialog_change_watermark_0".equals(tag)) {
            return new DialogChangeWatermarkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_change_watermark is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOOL: {
          if("layout/fragment_tool_0".equals(tag)) {
            return new FragmentToolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tool is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is unknown to this module, because every known id either
    // returns a binding or throws.
    return null;
  }

  /**
   * Variant for layouts inflated into several root views. It returns null for a null or empty
   * array. For a known layout it only checks that the first view has a tag and then also returns
   * null, since no case here builds a binding from several views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: a tag such as "layout/fragment_tool_0" yields
   * R.layout.fragment_tool, while a null tag or one missing from InnerLayoutIdLookup yields 0, so
   * callers must treat 0 as not found.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the variable name for a binding id; an id outside 0 to 23 is absent from the
   * SparseArray, so get returns null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers of the six dependency modules in a new list on each call; these cover
   * layouts and ids for which this class returns null or 0.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.miriria.module_vip.DataBinderMapperImpl());
    result.add(new com.vd.video.DataBinderMapperImpl());
    result.add(new com.we.calendar.DataBinderMapperImpl());
    result.add(new com.yy.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Numeric variable ids 0 to 23 with their names, where 0 is reserved for "_all"; the capacity of
   * 24 matches the entries put below.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(24);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "aboutHandler");
      sKeys.put(2, "changeWatermarkHandler");
      sKeys.put(3, "editHandler");
      sKeys.put(4, "edituserHandler");
      sKeys.put(5, "encryptionHandler");
      sKeys.put(6, "feedbackHandler");
      sKeys.put(7, "helpHandler");
      sKeys.put(8, "homeHandler");
      sKeys.put(9, "itemEventHandler");
      sKeys.put(10, "jigsawHandler");
      sKeys.put(11, "mineHandler");
      sKeys.put(12, "model");
      sKeys.put(13, "moreHandler");
      sKeys.put(14, "pipHandler");
      sKeys.put(15, "previewHandler");
      sKeys.put(16, "releaseHandler");
      sKeys.put(17, "settingHandler");
      sKeys.put(18, "speedHandler");
      sKeys.put(19, "toolHandler");
      sKeys.put(20, "verifyPhoneHandler");
      sKeys.put(21, "videoSevenHandler");
      sKeys.put(22, "viewHolder");
      sKeys.put(23, "waterHandler");
    }
  }

  /**
   * Inverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag string; adding a layout means adding an
   * entry here, an entry in INTERNAL_LAYOUT_ID_LOOKUP and a case in the switch, or the tag and id
   * paths will disagree.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

    static {
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_download_0", R.layout.activity_download);
      sKeys.put("layout/activity_edit_img_0", R.layout.activity_edit_img);
      sKeys.put("layout/activity_edit_user_0", R.layout.activity_edit_user);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_help_center_0", R.layout.activity_help_center);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_image_jigsaw_0", R.layout.activity_image_jigsaw);
      sKeys.put("layout/activity_image_water_0", R.layout.activity_image_water);
      sKeys.put("layout/activity_more_0", R.layout.activity_more);
      sKeys.put("layout/activity_p_i_p_0", R.layout.activity_p_i_p);
      sKeys.put("layout/activity_preview_0", R.layout.activity_preview);
      sKeys.put("layout/activity_release_photo_0", R.layout.activity_release_photo);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_speed_0", R.layout.activity_speed);
      sKeys.put("layout/activity_sys_msg_0", R.layout.activity_sys_msg);
      sKeys.put("layout/activity_video_encryption_0", R.layout.activity_video_encryption);
      sKeys.put("layout/app_activity_login_0", R.layout.app_activity_login);
      sKeys.put("layout/dialog_change_watermark_0", R.layout.dialog_change_watermark);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_tool_0", R.layout.fragment_tool);
    }
  }
}

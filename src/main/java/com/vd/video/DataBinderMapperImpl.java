/*
 * getDataBinder maps a layout id through LAYOUT_INDEX. Ids not in it give 0, and the method
 * returns null: this mapper has no binding for them. For a known layout, the root view's tag must
 * equal that layout's tag string or the method throws; a match builds that page's binding.
 * getLayoutId maps a tag back to its layout id through LayoutTagLookup, and convertBrIdToString
 * names BR ids through BrNameLookup. The tag strings in the switch and in LayoutTagLookup must
 * stay identical.
 */
package com.vd.video;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import com.vd.video.databinding.FragmentVideoOneBindingImpl;
import com.vd.video.databinding.FragmentVideoTwoBindingImpl;
import com.vd.video.databinding.FragmentVideoThreeBindingImpl;
import com.vd.video.databinding.FragmentVideoFourBindingImpl;
import com.vd.video.databinding.FragmentVideoFiveBindingImpl;
import com.vd.video.databinding.FragmentVideoSixBindingImpl;
import com.vd.video.databinding.FragmentVideoSevenBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves layout ids and tags of this module to generated bindings: the seven video pages.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // layout resource id -> internal layout index; starting at 1, as 0 means "not from this module"
  public static final SparseIntArray LAYOUT_INDEX = new SparseIntArray(7);

  static {
    // The switch in getDataBinder depends on these numbers. Adding a layout means a new index
    // here, a matching case there and its tag in LayoutTagLookup.
    LAYOUT_INDEX.put(R.layout.fragment_video_one, 1);
    LAYOUT_INDEX.put(R.layout.fragment_video_two, 2);
    LAYOUT_INDEX.put(R.layout.fragment_video_three, 3);
    LAYOUT_INDEX.put(R.layout.fragment_video_four, 4);
    LAYOUT_INDEX.put(R.layout.fragment_video_five, 5);
    LAYOUT_INDEX.put(R.layout.fragment_video_six, 6);
    LAYOUT_INDEX.put(R.layout.fragment_video_seven, 7);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // These layouts bind no library layouts.
    return new ArrayList<>();
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids not in the table give null, since SparseArray.get returns null for a missing key.
    return BrNameLookup.NAMES.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // R.layout.fragment_video_three gives 3 and reaches case 3. A layout id from another module
    // gives SparseIntArray's default 0 and falls through to return null.
    int localizedLayoutId = LAYOUT_INDEX.get(layoutId);
    if (localizedLayoutId > 0) {
      Object tag = view.getTag();
      // An untagged view can't be checked against the expected layout, so this fails loudly rather
      // than returning null.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case 1: {
          // Only the exact tag string is accepted; any other tag throws with the received value in
          // the message.
          if ("layout/fragment_video_one_0".equals(tag)) {
            return new FragmentVideoOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_one is invalid. Received: " + tag);
        }
        case 2: {
          if ("layout/fragment_video_two_0".equals(tag)) {
            return new FragmentVideoTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_two is invalid. Received: " + tag);
        }
        case 3: {
          if ("layout/fragment_video_three_0".equals(tag)) {
            return new FragmentVideoThreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_three is invalid. Received: " + tag);
        }
        case 4: {
          if ("layout/fragment_video_four_0".equals(tag)) {
            return new FragmentVideoFourBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_four is invalid. Received: " + tag);
        }
        case 5: {
          if ("layout/fragment_video_five_0".equals(tag)) {
            return new FragmentVideoFiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_five is invalid. Received: " + tag);
        }
        case 6: {
          if ("layout/fragment_video_six_0".equals(tag)) {
            return new FragmentVideoSixBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_six is invalid. Received: " + tag);
        }
        case 7: {
          if ("layout/fragment_video_seven_0".equals(tag)) {
            return new FragmentVideoSevenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_seven is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0, the same not-found value the layout index uses.
    if (tag == null) {
      return 0;
    }
    Integer layoutId = LayoutTagLookup.TAGS.get(tag);
    return layoutId != null ? layoutId.intValue() : 0;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout of this module has a merge root, so this overload never creates a binding.
    if (views != null && views.length != 0 && LAYOUT_INDEX.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  // layout tag -> layout resource id
  public static class LayoutTagLookup {
    public static final HashMap<String, Integer> TAGS = new HashMap<>(7);

    static {
      TAGS.put("layout/fragment_video_one_0", R.layout.fragment_video_one);
      TAGS.put("layout/fragment_video_two_0", R.layout.fragment_video_two);
      TAGS.put("layout/fragment_video_three_0", R.layout.fragment_video_three);
      TAGS.put("layout/fragment_video_four_0", R.layout.fragment_video_four);
      TAGS.put("layout/fragment_video_five_0", R.layout.fragment_video_five);
      TAGS.put("layout/fragment_video_six_0", R.layout.fragment_video_six);
      TAGS.put("layout/fragment_video_seven_0", R.layout.fragment_video_seven);
    }
  }

  // BR id -> variable name
  public static class BrNameLookup {
    public static final SparseArray<String> NAMES = new SparseArray<>(2);

    static {
      // Id 0 names all variables at once; clickHandler is the only other name this mapper knows.
      NAMES.put(0, "_all");
      NAMES.put(1, "clickHandler");
    }
  }
}

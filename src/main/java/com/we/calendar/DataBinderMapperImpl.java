/*
 * Maps layout ids and view tags to data-binding classes for this module, where fragment_calendar
 * is the only registered layout. getDataBinder looks the layout id up in LAYOUT_INDEX, checks the
 * root view's tag and builds a FragmentCalendarBindingImpl. getLayoutId goes the other way through
 * LayoutTagLookup, and convertBrIdToString reads BrNameLookup. collectDependencies hands back
 * three further mappers for layouts that are not registered here.
 */
package com.we.calendar;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.we.calendar.databinding.FragmentCalendarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  // layout resource id -> internal layout index
  public static final SparseIntArray LAYOUT_INDEX = new SparseIntArray(1);

  static {
    // Index 1 is the value that getDataBinder branches on, and it must stay above 0 because 0
    // means an unknown layout.
    LAYOUT_INDEX.put(R.layout.fragment_calendar, 1);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> list = new ArrayList<>(3);
    list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    list.add(new com.chad.library.DataBinderMapperImpl());
    list.add(new com.yy.base.DataBinderMapperImpl());
    return list;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return BrNameLookup.NAMES.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so any layout not listed falls straight
    // through to return null.
    int localizedLayoutId = LAYOUT_INDEX.get(layoutId);
    if (localizedLayoutId > 0) {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (localizedLayoutId == 1) {
        // The tag must match exactly. It is the same string as the key in LayoutTagLookup, so
        // getLayoutId on this tag gives back R.layout.fragment_calendar.
        if (!"layout/fragment_calendar_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_calendar is invalid. Received: " + tag);
        }
        return new FragmentCalendarBindingImpl(component, view);
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    int defaultId = 0;
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives 0, the same result as a null tag.
    Integer layoutId = LayoutTagLookup.TAGS.get(tag);
    return layoutId != null ? layoutId.intValue() : defaultId;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No registered layout is built from several root views, so this form only rejects a
    // registered layout whose first view has no tag, and it otherwise returns null.
    if (views != null && views.length != 0 && LAYOUT_INDEX.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  // layout tag -> layout resource id
  public static class LayoutTagLookup {
    public static final HashMap<String, Integer> TAGS = new HashMap<>(1);

    static {
      TAGS.put("layout/fragment_calendar_0", R.layout.fragment_calendar);
    }
  }

  // BR id -> variable name
  public static class BrNameLookup {
    public static final SparseArray<String> NAMES = new SparseArray<>(5);

    static {
      NAMES.put(0, "_all");
      NAMES.put(1, "itemEventHandler");
      NAMES.put(2, "model");
      NAMES.put(3, "verifyPhoneHandler");
      NAMES.put(4, "viewHolder");
    }
  }
}

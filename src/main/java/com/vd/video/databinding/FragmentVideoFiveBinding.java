/*
 * Holds the single RecyclerView of the fifth video page's layout as a field, so callers reach it
 * without a view lookup; the Impl subclass supplies it from the mapped views.
 */
package com.vd.video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The card stack of the fifth video page.
 */
public abstract class FragmentVideoFiveBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  public FragmentVideoFiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}

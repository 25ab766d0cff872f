/*
 * Holds the second video page's single RecyclerView as a field, which the Impl subclass takes from
 * slot 1 of the mapped views.
 */
package com.vd.video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The three-column grid of the second video page.
 */
public abstract class FragmentVideoTwoBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  public FragmentVideoTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}

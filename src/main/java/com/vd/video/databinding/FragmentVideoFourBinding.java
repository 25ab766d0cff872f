/*
 * Exposes the fourth video page's three lists, top, choice and popular, as fields. The constructor
 * takes them in name order (choice, popular, top), which is not the order of their slots in the
 * Impl subclass.
 */
package com.vd.video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The top, choice and popular lists of the fourth video page.
 */
public abstract class FragmentVideoFourBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView choiceRecycler;

  @NonNull
  public final RecyclerView popularRecycler;

  @NonNull
  public final RecyclerView topRecycler;

  public FragmentVideoFourBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView choiceRecycler, RecyclerView popularRecycler, RecyclerView topRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.choiceRecycler = choiceRecycler;
    this.popularRecycler = popularRecycler;
    this.topRecycler = topRecycler;
  }
}

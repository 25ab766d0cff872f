/*
 * Holds the third video page's single RecyclerView as a field, which the Impl subclass takes from
 * slot 1 of the mapped views.
 */
package com.vd.video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The staggered grid of the third video page.
 */
public abstract class FragmentVideoThreeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcvVideo;

  public FragmentVideoThreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcvVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcvVideo = rcvVideo;
  }
}

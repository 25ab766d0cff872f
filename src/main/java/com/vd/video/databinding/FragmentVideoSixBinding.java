/*
 * Exposes the sixth video page's Banner and its video RecyclerView as fields. The Impl subclass
 * fills them from slots 1 and 2 of the mapped views.
 */
package com.vd.video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;

/**
 * The banner and list of the sixth video page.
 */
public abstract class FragmentVideoSixBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final RecyclerView rcvVideo;

  public FragmentVideoSixBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, RecyclerView rcvVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.rcvVideo = rcvVideo;
  }
}

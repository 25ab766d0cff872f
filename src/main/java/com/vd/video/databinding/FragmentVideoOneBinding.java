/*
 * Exposes the first video page's newest, hot and welfare lists as fields. They are passed in name
 * order (rcvHot, rcvNew, rcvWel), which the Impl subclass fills from slots 2, 1 and 3.
 */
package com.vd.video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The newest, hot and welfare rows of the first video page.
 */
public abstract class FragmentVideoOneBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcvHot;

  @NonNull
  public final RecyclerView rcvNew;

  @NonNull
  public final RecyclerView rcvWel;

  public FragmentVideoOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcvHot, RecyclerView rcvNew, RecyclerView rcvWel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcvHot = rcvHot;
    this.rcvNew = rcvNew;
    this.rcvWel = rcvWel;
  }
}

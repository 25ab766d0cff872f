/*
 * Exposes the seventh video page's cover, title, play and refresh views, plus the bindable click
 * handler. The abstract setClickHandler is how the Impl subclass learns of a new handler: it marks
 * the handler dirty and wires it to the play and refresh buttons at the next bind.
 */
package com.vd.video.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.vd.video.fragment.VideoSevenFragment;

/**
 * The single video of the seventh video page: cover, title, and the play and refresh buttons that
 * the click handler serves.
 */
public abstract class FragmentVideoSevenBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView play;

  @NonNull
  public final ImageView refresh;

  @NonNull
  public final TextView tvTitle;

  /**
   * Null until setClickHandler runs; while it is null, each bind leaves the play and refresh
   * buttons without a click listener.
   */
  @Bindable
  public VideoSevenFragment.ClickHandler mClickHandler;

  public FragmentVideoSevenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCover, ImageView play, ImageView refresh, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.play = play;
    this.refresh = refresh;
    this.tvTitle = tvTitle;
  }

  public abstract void setClickHandler(@Nullable VideoSevenFragment.ClickHandler clickHandler);
}

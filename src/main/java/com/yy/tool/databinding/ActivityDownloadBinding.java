/*
 * Holds the cover image, progress bar and percent text of the download layout, so callers can
 * update these views directly. The class declares no binding variables.
 */
package com.yy.tool.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityDownloadBinding extends ViewDataBinding {
  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView percentText;

  /**
   * The argument order is cover, progress bar, text. The subclass fills these from its mapped
   * slots 1, 3 and 2.
   */
  public ActivityDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView coverImage, ProgressBar progressBar, TextView percentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.progressBar = progressBar;
    this.percentText = percentText;
  }
}

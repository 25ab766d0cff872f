/*
 * Declares the typed view references and the bindable click handler for the about layout. The
 * implementing subclass assigns the views from the inflated layout and attaches mHandler as their
 * click listener.
 */
package com.yy.tool.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.yy.tool.activity.AboutActivity;

public abstract class ActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final LinearLayout privacyLayout;

  @NonNull
  public final LinearLayout userAgreementLayout;

  @NonNull
  public final TextView versionText;

  /**
   * Change this through setHandler, so that the rebind which installs the listeners is scheduled.
   */
  @Bindable
  public  AboutActivity.AboutClickListener mHandler;

  public ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, LinearLayout privacyLayout, LinearLayout userAgreementLayout,
      TextView versionText) {
    // Each view field is final and is assigned exactly once here, from the arguments the subclass
    // passes.
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.privacyLayout = privacyLayout;
    this.userAgreementLayout = userAgreementLayout;
    this.versionText = versionText;
  }

  public abstract void setHandler(@Nullable AboutActivity.AboutClickListener handler);
}

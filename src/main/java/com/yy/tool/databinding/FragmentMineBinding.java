/*
 * Abstract base for the mine tab binding. It holds seven views as final fields that the subclass
 * constructor fills once, plus a @Bindable listener that the subclass's setListener writes. No
 * binding expression fills the header image, name, sex icon or VIP text; the subclass only
 * attaches click listeners. Their content therefore has to be set through these fields.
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

import com.yy.tool.fragment.MineFragment;

/**
 * Binding for the mine tab: the user header, the VIP centre entry with its expiry text, and the
 * settings entry; clicks go to the listener.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout userLayout;
  @NonNull
  public final ImageView headImage;
  @NonNull
  public final TextView nameView;
  @NonNull
  public final ImageView sexImage;
  @NonNull
  public final LinearLayout itemLayoutC;
  @NonNull
  public final TextView vipTimeView;
  @NonNull
  public final LinearLayout settingLayout;
  /**
   * Read by the subclass's executeBindings; null leaves the clickable views with no listener.
   */
  @Bindable
  public MineFragment.MineMenuClickListener mListener;

  public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout userLayout, ImageView headImage, TextView nameView, ImageView sexImage,
      LinearLayout itemLayoutC, TextView vipTimeView, LinearLayout settingLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userLayout = userLayout;
    this.headImage = headImage;
    this.nameView = nameView;
    this.sexImage = sexImage;
    this.itemLayoutC = itemLayoutC;
    this.vipTimeView = vipTimeView;
    this.settingLayout = settingLayout;
  }

  public abstract void setListener(@Nullable MineFragment.MineMenuClickListener listener);
}

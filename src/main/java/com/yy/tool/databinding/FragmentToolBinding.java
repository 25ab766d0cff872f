/*
 * Abstract base for the tools tab binding. It keeps the three entry layouts as final fields that
 * the subclass constructor sets. It also holds a @Bindable listener that the subclass's
 * setListener writes and its executeBindings reads to attach clicks.
 */
package com.yy.tool.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.yy.tool.fragment.ToolFragment;

/**
 * Binding for the tools tab: the three tool entries, whose clicks go to the listener.
 */
public abstract class FragmentToolBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout spiritLevelLayout;
  @NonNull
  public final LinearLayout protractorLayout;
  @NonNull
  public final LinearLayout rulerLayout;
  /**
   * Null is accepted and leaves all three entries without a click listener after the next pass.
   */
  @Bindable
  public ToolFragment.ToolMenuClickListener mListener;

  public FragmentToolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout spiritLevelLayout, LinearLayout protractorLayout, LinearLayout rulerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spiritLevelLayout = spiritLevelLayout;
    this.protractorLayout = protractorLayout;
    this.rulerLayout = rulerLayout;
  }

  public abstract void setListener(@Nullable ToolFragment.ToolMenuClickListener listener);
}

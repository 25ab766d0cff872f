/*
 * Holds the home screen's EasyNavigationBar and declares setPresenter. Unlike the other bindings,
 * it keeps no presenter field, and ActivityHomeBindingImpl implements setPresenter as a no-op.
 */
package com.yy.tool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.next.easynavigation.view.EasyNavigationBar;
import com.yy.tool.activity.HomeActivity;

public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final EasyNavigationBar navigationBar;

  public ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EasyNavigationBar navigationBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navigationBar = navigationBar;
  }

  public abstract void setPresenter(@Nullable HomeActivity.HomePresenter presenter);
}

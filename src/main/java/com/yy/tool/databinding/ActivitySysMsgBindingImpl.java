/*
 * A binding with nothing to bind. The constructor maps the views into a three-slot array, passes
 * the back image and the list to the base, clears the tags and tags the root. Each remaining
 * method is empty or returns false.
 */
package com.yy.tool.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The back button and the list are tagged binding_1 and binding_2; the layout binds no variable.
 */
public class ActivitySysMsgBindingImpl extends ActivitySysMsgBinding {

  public ActivitySysMsgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Slot 0 is the root and slots 1 and 2 are the tagged views, which gives a size of 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }

  public ActivitySysMsgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1], (RecyclerView) bindings[2]);
    for (Object view : bindings) {
      ((View) view).setTag(null);
    }
    setRootTag(root);
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any variable set here is ignored and reported as unknown.
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
  }
}

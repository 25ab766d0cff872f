/*
 * Binds GG_SelectConfigDataDlg's views. The constructor looks up the title and grid by id and
 * assigns them to the dialog's fields, then routes clicks on cancel and finish through debouncing
 * listeners to onViewClicked. unbind reverses this once; a second call throws
 * IllegalStateException.
 */
package com.yy.editinformation.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yy.editinformation.R;

public class GG_SelectConfigDataDlg_ViewBinding implements Unbinder {
  public GG_SelectConfigDataDlg target;

  public View view;

  public View view2;

  @UiThread
  public GG_SelectConfigDataDlg_ViewBinding(GG_SelectConfigDataDlg target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.configSelectRcv = Utils.findRequiredViewAsType(source, R.id.config_select_rcv, "field 'configSelectRcv'", RecyclerView.class);
    // Both buttons are required, and findRequiredView fails when the id is missing from source.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view2 = Utils.findRequiredView(source, R.id.tv_finish, "method 'onViewClicked'");
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GG_SelectConfigDataDlg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent, so a repeated unbind hits the check above.
    this.target = null;

    target.title = null;
    target.configSelectRcv = null;

    // Detaching the listeners drops their references to the dialog.
    view.setOnClickListener(null);
    view = null;
    view2.setOnClickListener(null);
    view2 = null;
  }
}

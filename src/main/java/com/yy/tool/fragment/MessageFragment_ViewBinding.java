/*
 * Connects MessageFragment to its layout in the ButterKnife style. The constructor looks up three
 * required views into the fragment's fields and sends sys_ll clicks to target.onClick through a
 * debouncing listener. unbind nulls those fields and detaches the listener, and it throws if the
 * bindings were already cleared.
 */
package com.yy.tool.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tinoskl.maptosf.R;

public class MessageFragment_ViewBinding implements Unbinder {
  public MessageFragment target;

  /**
   * The sys_ll view is kept so that unbind can remove its click listener.
   */
  public View sysLlView;

  @UiThread
  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    target.msgRcv = Utils.findRequiredViewAsType(source, R.id.msgRcv, "field 'msgRcv'", RecyclerView.class);
    target.sysMsgContent = Utils.findRequiredViewAsType(source, R.id.sys_msg_content, "field 'sysMsgContent'", TextView.class);
    target.sysMsgRed = Utils.findRequiredViewAsType(source, R.id.sys_msg_red, "field 'sysMsgRed'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.sys_ll, "method 'onClick'");
    sysLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment target = this.target;
    // A second unbind fails at once, because target was set to null on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msgRcv = null;
    target.sysMsgContent = null;
    target.sysMsgRed = null;

    // Detaching the listener drops the reference from the view back to the fragment.
    sysLlView.setOnClickListener(null);
    sysLlView = null;
  }
}

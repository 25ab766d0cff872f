/*
 * A FrameLayout, not a Dialog window, that inflates the dialog_text2 layout into itself. It
 * exposes the title, content and agree TextViews, with setters for the title and content text.
 */
package com.miriria.module_login_register.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miriria.module_login_register.R;
import com.miriria.module_login_register.R2;

public class TextDialog extends FrameLayout {

    @BindView(R2.id.titleTv)
    public TextView titleTv;
    @BindView(R2.id.contentTv)
    public TextView contentTv;
    @BindView(R2.id.agreeTv)
    public TextView agreeTv;

    public TextDialog(@NonNull Context context) {
        super(context);
        // Passing this as the root attaches the inflated layout to this view, and ButterKnife then
        // binds the fields from it.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.dialog_text2,this));
    }

    public void setContentStr(String content){
        contentTv.setText(content);
    }

    public void setTitle(String title){
        titleTv.setText(title);
    }



}

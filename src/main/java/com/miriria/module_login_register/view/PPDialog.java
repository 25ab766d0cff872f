/*
 * Shows a consent prompt that can't be cancelled, with a title, linked body text, a linked footer
 * and two buttons, and reports the user's choice through PolicyCallback. onCreate binds the views,
 * sizes the window and fills the first set of texts through setDialogTexts. The agree button
 * closes the dialog and calls onAgree at once. The disagree button works in two steps: the first
 * press swaps in shorter warning texts, and a press after that closes the dialog and calls
 * onDisagree.
 */
package com.miriria.module_login_register.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miriria.module_login_register.R;
import com.miriria.module_login_register.R2;

import app.common.util.text.SpanUtils;

public class PPDialog extends Dialog {

    @BindView(R2.id.contentTv)
    public TextView contentTv;
    @BindView(R2.id.dismissTv)
    public TextView dismissTv;
    @BindView(R2.id.confirmTv)
    public TextView confirmTv;
    @BindView(R2.id.tv_title)
    public TextView titleTv;
    @BindView(R2.id.mProTv)
    public TextView mProTv;


    // Set once the second, final confirmation texts are shown
    public boolean pendingExit = false;
    /**
     * Receives the outcome. It is set in the constructor and called only after dismiss().
     */
    public PolicyCallback callback;


    public interface PolicyCallback {
        void onAgree();
        void onDisagree();
    }

    public PPDialog(@NonNull Context context, @NonNull PolicyCallback callback) {
        super(context);
        this.callback = callback;
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ppua);
        ButterKnife.bind(this);
        // Back presses and outside touches do not close the dialog, so the user leaves it through
        // one of the two buttons.
        setCancelable(false);
        Window dialogWindow = getWindow();
        // The transparent window background lets only the layout's own background show. The window
        // spans the screen width, wraps its height and sits centred.
        dialogWindow.setBackgroundDrawableResource(R.color.transparency);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.alpha = 1;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(layoutParams);
        setDialogTexts("用户协议和隐私政策提示","请您务必阅读、充分理解[jump=7 ext=0 colorType=0]《用户协议》[/jump]和[jump=8 ext=0 colorType=0]《隐私政策》[/jump]各条款，充分了解信息/权限申请情况，帮助您了解本软件所提供的服务以及我们收集、使用、存储您个人信息的情况，并告知您所享有的相关权利及可能承担的义务。\n\n未经您的授权同意，我们不会主动向任何第三方共享您的个人信息。您可以通过[jump=11 ext=0 colorType=0]《个人信息清单》[/jump]和[jump=12 ext=0 colorType=0]《第三方信息共享清单及SDK目录》[/jump]了解本软件接入的第三方SDK服务商基本信息以及其他我们与第三方共享信息的情况。\n\n如果您是14周岁以下的未成年人，您需要和您的和您的监护人一起仔细阅读[jump=13 ext=0 colorType=0]《儿童隐私政策》[/jump]，并在征得您监护人同意后，使用我们的产品、服务或向我们提供信息。\n\n1.您的个人信息将受到严格保密，我们不会将您的个人信息泄露给他人；\n2.所需权限不会默认或强制开启，您有权拒绝授权权限，不会影响基本功能的使用。","您可以阅读[jump=7 ext=0 colorType=0]《用户协议》[/jump][jump=8 ext=0 colorType=0]《隐私政策》[/jump][jump=11 ext=0 colorType=0]《个人信息清单》[/jump][jump=12 ext=0 colorType=0]《第三方信息共享清单及SDK目录》[/jump]以及[jump=13 ext=0 colorType=0]《儿童隐私政策》[/jump]了解详细信息。如您同意，请点击“同意”开始接受我们的服务。","不同意","同意");
        dismissTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pendingExit is only ever set to true, never reset. After the first swap, every
                // disagree press exits.
                if(pendingExit){
                    dismiss();
                    callback.onDisagree();
                }else{
                    setDialogTexts("用户协议和隐私政策提示","根据政策要求，产品的正常服务需要获得您的授权，您需要同意用户协议和隐私政策才能使用产品。如你不同意将直接退出，很遗憾我们无法为你提供服务。","您可以阅读[jump=7 ext=0 colorType=0]《用户协议》[/jump][jump=8 ext=0 colorType=0]《隐私政策》[/jump][jump=11 ext=0 colorType=0]《个人信息清单》[/jump][jump=12 ext=0 colorType=0]《第三方信息共享清单及SDK目录》[/jump]以及[jump=13 ext=0 colorType=0]《儿童隐私政策》[/jump]了解详细信息。","不同意并退出","同意并继续");
                    pendingExit = true;
                }
            }
        });
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is already dismissed when onAgree runs. Agreeing takes one press even
                // after the warning texts appear.
                dismiss();
                callback.onAgree();
            }
        });
    }

    /**
     * This relies on the views bound in onCreate, so call it only after the dialog has been
     * created.
     */
    public final void setDialogTexts(String title, String content, String proTxt, String disMiss, String confirm) {
        titleTv.setText(title);
        contentTv.setText(SpanUtils.parseLinks(getContext(), content, false));
        // LinkMovementMethod passes taps to the clickable spans produced by parseLinks.
        contentTv.setMovementMethod(LinkMovementMethod.getInstance());
        mProTv.setText(SpanUtils.parseLinks(getContext(), proTxt, false));
        mProTv.setMovementMethod(LinkMovementMethod.getInstance());
        // Resets the body scroll so that swapped-in text starts at the top, not at the old offset.
        contentTv.scrollTo(0, 0);
        dismissTv.setText(disMiss);
        confirmTv.setText(confirm);
    }
}

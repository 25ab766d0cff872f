/*
 * Shows a feedback form with a content field and a contact field, and submits both through
 * FeedbackPresenter. The layout routes taps to FeedbackClickHandler, which checks that both fields
 * are filled and disables the submit button before sending. The presenter reports back to this
 * activity through the FeedbackView callbacks: success closes the screen, and an error leaves it
 * open so the user can try again.
 */
package com.yy.tool.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tinoskl.maptosf.R;
import com.yy.base.BaseActivity;
import com.yy.tool.databinding.ActivityFeedbackBinding;

import app.core.common.mvp.feedback.FeedbackPresenter;
import app.core.common.mvp.feedback.FeedbackView;
import app.core.common.util.ClickUtil;
import app.core.common.util.InputUtil;
import app.common.util.SessionUtil;

@Route(path = "/app/feed_back")
public class FeedbackActivity extends BaseActivity implements FeedbackView {
    public ActivityFeedbackBinding binding;
    public FeedbackPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarHidden();
        // The layout calls onClick on the handler set here, so the presenter variable in the
        // layout holds the click handler, not FeedbackPresenter.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_feedback);
        binding.setPresenter(new FeedbackClickHandler());
        // Passing this activity as the FeedbackView is what routes submit results to onSuccess and
        // onError.
        presenter = new FeedbackPresenter(this);
        // Caps the contact field at 55 characters and the content field at 255.
        InputUtil.setLimitedInput(binding.contactEdit, 55, "联系方式");
        InputUtil.setLimitedInput(binding.contentEdit, 255, "反馈内容");
    }

    @Override
    public void onSuccess() {
        showToast("反馈成功，我们将跟进处理");
        // Closing the screen ends the flow, so the submit button is never re-enabled after a
        // success.
        finish();
    }

    @Override
    public void onError(String msg) {
        showToast(msg);
        // A failed submit may be sent again.
        binding.submitButton.setClickable(true);
    }

    public class FeedbackClickHandler {

        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.back:
                    finish();
                    break;

                case R.id.tv_commit:
                    // Ignore repeated taps in quick succession
                    if (ClickUtil.isFastClick()) {
                        return;
                    }
                    // The check trims first, so whitespace-only input counts as blank. Content is
                    // checked before contact, so only the first empty field is reported.
                    if (SessionUtil.isBlank(binding.contentEdit.getText().toString().trim())) {
                        showToast("反馈内容不能为空哦。");
                        return;
                    }
                    if (SessionUtil.isBlank(binding.contactEdit.getText().toString().trim())) {
                        showToast("联系方式不能为空哦。");
                        return;
                    }
                    // Disabled before submitting so a second request cannot start while this one
                    // is pending; only a failed submit enables it again.
                    binding.submitButton.setClickable(false);
                    // Sends the raw, untrimmed text; trimming is used only for the blank checks.
                    presenter.submit(binding.contactEdit.getText().toString(), binding.contentEdit.getText().toString());
                    break;
            }
        }
    }
}

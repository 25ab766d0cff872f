/*
 * Shows one IM conversation's messages. onCreate wires the back button and the RecyclerView to a
 * single adapter, then reads the conversation id from the "sys_conversation_id" extra. With that
 * id it asks the Tencent IM SDK for one page of C2C messages. The callback either toasts the SDK's
 * error description or hands the adapter a reversed copy of the page. Only one page is ever
 * requested, so the list holds at most what that call returns.
 */
package com.yy.tool.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.tinoskl.maptosf.R;
import com.yy.base.BaseActivity;
import com.yy.tool.adapter.SysMsgAdapter;
import com.yy.tool.databinding.ActivitySysMsgBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The system messages, oldest first, from the system conversation the messages tab names.
 */
@Route(path = "/app/sys_message_activity")
public class SysMsgActivity extends BaseActivity {
    /**
     * The count passed to the single getMessage call; no later page is fetched.
     */
    public static final int PAGE_SIZE = 50;
    public ActivitySysMsgBinding binding;
    public SysMsgAdapter adapter = new SysMsgAdapter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sys_msg);
        binding.backImage.setOnClickListener(v -> finish());
        binding.messageList.setLayoutManager(new LinearLayoutManager(this));
        binding.messageList.setAdapter(adapter);
        String conversationId = getIntent().getStringExtra("sys_conversation_id");
        TIMManager.getInstance().getConversation(TIMConversationType.C2C, conversationId)
                .getMessage(PAGE_SIZE, null, new TIMValueCallBack<List<TIMMessage>>() {
                    @Override
                    public void onError(int code, String desc) {
                        showToast(desc);
                    }

                    @Override
                    public void onSuccess(List<TIMMessage> messages) {
                        // The SDK's list is copied before it is reversed, so the SDK's own list
                        // stays unchanged. For example, a page [c, b, a] reaches the adapter as
                        // [a, b, c].
                        List<TIMMessage> oldestFirst = new ArrayList<>(messages);
                        Collections.reverse(oldestFirst);
                        adapter.setList(oldestFirst);
                    }
                });
    }
}

/*
 * Shows the chat conversation list together with a separate system-message row, and reports
 * through EventBus whether anything is unread. loadConversations copies the IM conversation list,
 * drops entries it cannot show, moves the system conversation into sysConversation, recomputes
 * hasUnread, then refreshes the adapter and posts a BooleanEvent. ChatPresenter calls onNewMessage
 * for each incoming message, which reloads the list. Tapping a row marks it read and asks
 * UserInfoPresenter for the peer's details, and onUserInfoLoaded then opens the chat screen.
 * onCreateView must bind the views before onActivityCreated runs refreshData, because setupAdapter
 * uses msgRcv.
 */
package com.yy.tool.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tinoskl.maptosf.R;
import com.yy.base.BaseActivity;
import com.yy.base.base_network.NetWordResult;
import com.yy.base.model.vo.SysMsg;
import com.yy.base.model.vo.UserDetailResponse;
import com.yy.chat.model.MyMessage;
import com.yy.tool.adapter.MessageAdapter;

import java.util.ArrayList;
import java.util.List;

import com.app.common.message.CommandType;
import com.app.common.message.MessageType;
import app.common.event.BooleanEvent;
import app.presenter.chat.ChatPresenter;
import app.presenter.chat.ChatView;
import app.presenter.userinfo.UserInfoPresenter;
import app.presenter.userinfo.UserInfoView;
import app.common.user.UserManager;
import app.common.util.AppSession;
import app.common.util.JsonUtil;
import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the UserInfoView for the peer lookup on a row tap and as the ChatView for incoming
 * messages; most of the ChatView callbacks below are left empty.
 */
public class MessageFragment extends Fragment implements UserInfoView, ChatView {


    @BindView(R.id.msgRcv)
    public RecyclerView msgRcv;

    @BindView(R.id.sys_msg_content)
    public TextView sysMsgContent;
    @BindView(R.id.sys_msg_red)
    public TextView sysMsgRed;

    /**
     * 获取用户详细信息Presenter，获取用户详情
     */
    public UserInfoPresenter userPresenter;

    /**
     * ChatPresenter，接收新消息
     */
    public ChatPresenter conversationPresenter;

    /**
     * 会话列表
     */
    public List<TIMConversation> conversations = new ArrayList<>();
    /**
     * Created on the first setupAdapter call and holds the same conversations list instance, so
     * loadConversations edits what the adapter shows.
     */
    public MessageAdapter adapter;
    /**
     * Outermost activity of the parent chain, used for toasts and as the context for the adapter
     * and its empty view.
     */
    public BaseActivity baseActivity;

    //是否有未读消息。
    public boolean hasUnread = false;

    /**
     * 系统通知消息会话
     */
    public TIMConversation sysConversation;


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.baseActivity = (BaseActivity) getActivity();

        //拿到最外层的Activity
        while (baseActivity.getParent() != null) {
            baseActivity = (BaseActivity) baseActivity.getParent();
        }

        //获取用户详情的操作类
        this.userPresenter = new UserInfoPresenter(this);

        //聊天管理类，接收聊天信息
        this.conversationPresenter = new ChatPresenter(this);
        // Paired with unregister in onDestroyView, so onNewMessage fires only while the view
        // exists.
        conversationPresenter.register();

        refreshData();
    }


    @OnClick({R.id.sys_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sys_ll://系统消息

                //标记已读
                if (sysConversation != null && !sysConversation.getLastMsg().isRead()) {
                    sysConversation.setReadMessage(sysConversation.getLastMsg(), new TIMCallBack() {
                        @Override
                        public void onError(int code, String desc) {

                        }

                        @Override
                        public void onSuccess() {
                            // The red dot is hidden only when marking as read succeeds; on error
                            // it stays visible.
                            sysMsgRed.setVisibility(View.GONE);
                        }
                    });
                }

                // conversations no longer holds the system conversation, so the system read state
                // is not counted here, and the asynchronous mark-read above may not have finished
                // yet.
                int num = 0;
                for (TIMConversation timConversation : conversations) {
                    num += timConversation.getUnreadMessageNum();
                }
                //设置是否有未读消息
                hasUnread = num > 0;
                //发送未读消息状态事件
                postUnreadEvent();

                // Returns before navigating, so with no system messages the tap only recounts
                // unread messages and shows a toast.
                if (sysConversation == null || sysConversation.getLastMsg() == null) {
                    baseActivity.showToast("暂无系统消息。");
                    return;
                }
                // The peer id lets the system message screen find the same conversation.
                String imId = sysConversation.getPeer();
                ARouter.getInstance().build("/app/sys_message_activity")
                        .withString("sys_conversation_id", imId)
                        .navigation();
                break;
        }
    }


    /**
     * Every incoming message triggers a full reload, whatever its type.
     */
    @Override
    public void onNewMessage(TIMMessage msg) {
        // Only a custom message carries a command.
        if (msg.getElement(0) instanceof TIMCustomElem) {
            TIMCustomElem element = (TIMCustomElem) msg.getElement(0);
            // The payload bytes are decoded with the platform default charset and parsed as JSON.
            String dataStr = new String(element.getData());
            MyMessage msgVo = JsonUtil.fromJson(dataStr, MyMessage.class);
            if (msgVo.getMessageType() == MessageType.COMMAND.getValue() && msgVo.getContentType() == CommandType.NEED_UPDATE_USER_INFO.getValue()) {
                // A command asking for a user info update makes UserManager log in to IM again
                // before the list reloads.
                UserManager.getInstance().loginIm();
            }
        }
        loadConversations();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates through the fragment's own inflater rather than the parameter; attachToRoot is
        // false because the fragment manager attaches the view.
        View view = getLayoutInflater().inflate(R.layout.fragment_msg, container, false);
        // Fills the @BindView fields and wires the sys_ll click; setupAdapter and showSysMessage
        // depend on these fields.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Pairs the register in onActivityCreated, so a closed tab hears no more messages.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops message delivery through the presenter that onActivityCreated registered.
        conversationPresenter.unregister();
    }


    /**
     * 刷新数据
     */
    public final void refreshData() {
        //加载会话列表数据
        loadConversations();
    }


    /**
     * 加载会话列表
     */
    public final void loadConversations() {
        //获取会话列表
        List<TIMConversation> list = TIMManager.getInstance().getConversationList();
        // The list is cleared and refilled in place instead of replaced, because the adapter keeps
        // a reference to this instance.
        conversations.clear();
        conversations.addAll(list);


        int num = 0;

        //从最后一个遍历，所以用i>=0
        for (int i = conversations.size() - 1; i >= 0; i--) {
            TIMConversation conversation = conversations.get(i);

            //没有消息的会话，移除
            // So is one whose last message is no custom message, which the list cannot show.
            if (conversation.getLastMsg() == null || conversation.getLastMsg().getElementCount() == 0
                    || !(conversation.getLastMsg().getElement(0) instanceof TIMCustomElem)) {
                // Removed entries are not counted as unread and never reach the adapter.
                conversations.remove(i);
            } else {
                TIMCustomElem element = (TIMCustomElem) conversation.getLastMsg().getElement(0);
                String dataStr = new String(element.getData());
                MyMessage msgVo = JsonUtil.fromJson(dataStr, MyMessage.class);

                if (msgVo.getMessageType() == MessageType.COMMAND.getValue() && msgVo.getContentType() == CommandType.NEED_UPDATE_USER_INFO.getValue()) {
                    //跳过更新用户信息的指令消息
                    conversations.remove(i);
                } else if (msgVo.getContentType() == 4) {
                    //系统消息，单独显示
                    sysConversation = conversations.remove(i);
                    // Refreshes the system row text and red dot from the conversation just chosen.
                    showSysMessage();
                } else {
                    // Only conversations kept in the list add to the unread total.
                    num += conversation.getUnreadMessageNum();
                }

            }

        }


        if (sysConversation != null && sysConversation.getLastMsg() != null) {
            // hasUnread is false only when the kept conversations have no unread messages and the
            // last system message is read. For example, num 0 with an unread system message gives
            // true, and num 2 gives true whatever the system state.
            hasUnread = !(num <= 0 && sysConversation.getLastMsg().isRead());
        } else {
            hasUnread = num > 0;
        }
        // The adapter is refreshed before the event goes out, so the list and the unread state
        // change together.
        setupAdapter();

        //发送未读消息状态事件
        postUnreadEvent();
    }

    /**
     * 获取用户详情成功
     */
    @Override
    public void onUserInfoLoaded(UserDetailResponse response) {
        // Reached after a row tap's user lookup succeeds; the id, nick and IM id become extras for
        // the chat route.
        long toUserId = response.getUserVo().getUserId();
        String toUserName = response.getUserVo().getNick();
        String toUserImId = response.getUserVo().getImId();

        ARouter.getInstance()
                .build("/chat/chat")
                .withLong("toUserId", toUserId)
                .withString("toUserName", toUserName)
                .withString("toUserImId", toUserImId)
                .navigation();

    }


    /**
     * 获取用户详情失败
     */
    @Override
    public void onUserInfoError(String tip) {
        Toast.makeText(getContext(), tip, Toast.LENGTH_SHORT).show();
    }

    /**
     * 显示系统消息
     */
    public final void showSysMessage() {
        if (sysConversation == null) {
            return;
        }
        TIMMessage msg = sysConversation.getLastMsg();

        // The cast relies on loadConversations having chosen this conversation only for a custom
        // first element.
        TIMCustomElem element = (TIMCustomElem) msg.getElement(0);
        String dataStr = new String(element.getData());
        SysMsg sysMsg = JsonUtil.fromJson(dataStr, SysMsg.class);

        // The view fields are null before binding and after unbind, so text and the red dot are
        // set only while they are bound.
        if (sysMsgContent != null && sysMsgRed != null) {
            sysMsgContent.setText(sysMsg.getContent());
            sysMsgRed.setVisibility(sysConversation.getLastMsg().isRead() ? View.GONE : View.VISIBLE);
        }

    }

    /**
     * 设置列表适配器
     */
    public final void setupAdapter() {
        if (adapter == null) {
            // Inflated with a null root, so it takes no layout parameters from a parent; the
            // adapter shows it while conversations is empty.
            View emptyView = LayoutInflater.from(baseActivity).inflate(R.layout.gg_rcv_msg_empty, null, false);
            adapter = new MessageAdapter(R.layout.gg_rcv_msg_item, conversations, baseActivity);
            msgRcv.setLayoutManager(new LinearLayoutManager(getContext()));
            msgRcv.setAdapter(adapter);
            adapter.setEmptyView(emptyView);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

                    TIMCustomElem element = (TIMCustomElem) conversations.get(position).getLastMsg().getElement(0);
                    String dataStr = new String(element.getData());
                    MyMessage msgVo = JsonUtil.fromJson(dataStr, MyMessage.class);

                    //获取聊天对象信息
                    long userId = conversations.get(position).getLastMsg().isSelf() ?
                            msgVo.getToUser().getUserId() : msgVo.getChatUser().getUserId();

                    //标记已读
                    conversations.get(position).setReadMessage(conversations.get(position).getLastMsg(), new TIMCallBack() {
                        @Override
                        public void onError(int code, String desc) {

                            // Passes the logged-in user's id and the peer id; the result arrives
                            // in onUserInfoLoaded or onUserInfoError.
                            userPresenter.loadUserInfo(
                                    AppSession.getUserDetail().getUserVo().getUserId(),
                                    userId
                            );

                            //刷新view
                            adapter.notifyItemChanged(position, "refreshSelf");
                            //统计未读消息数
                            int num = 0;
                            for (TIMConversation timConversation : conversations) {
                                num += timConversation.getUnreadMessageNum();
                            }

                            // Same rule as in loadConversations: unread if any row has unread
                            // messages or the last system message is unread.
                            if (sysConversation != null && sysConversation.getLastMsg() != null) {
                                hasUnread = !(num <= 0 && sysConversation.getLastMsg().isRead());
                            } else {
                                hasUnread = num > 0;
                            }

                            //发送未读消息状态事件
                            postUnreadEvent();
                        }

                        @Override
                        public void onSuccess() {
                            userPresenter.loadUserInfo(
                                    AppSession.getUserDetail().getUserVo().getUserId(),
                                    userId
                            );

                            //刷新view
                            adapter.notifyItemChanged(position, "refreshSelf");
                            //统计未读消息数
                            int num = 0;
                            for (TIMConversation timConversation : conversations) {
                                num += timConversation.getUnreadMessageNum();
                            }

                            if (sysConversation != null && sysConversation.getLastMsg() != null) {
                                hasUnread = !(num <= 0 && sysConversation.getLastMsg().isRead());
                            } else {
                                hasUnread = num > 0;
                            }

                            //发送未读消息状态事件
                            postUnreadEvent();
                        }
                    });

                }
            });
        } else {
            // Later calls only notify, because the adapter already holds the refilled
            // conversations list.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 发送未读消息状态事件
     */
    public final void postUnreadEvent() {
        // Each call posts a new BooleanEvent to the default EventBus carrying the current
        // hasUnread value.
        EventBus.getDefault().post(new BooleanEvent(hasUnread));
    }


    /**
     * These callbacks are empty, so chat and network errors, session expiry and send results cause
     * no change on this screen.
     */
    @Override
    public void onChatError(String tip) {

    }

    @Override
    public void onBegin() {

    }


    @Override
    public void onFinish() {
    }


    @Override
    public void onFailure(String tip) {

    }

    @Override
    public void onSessionExpired() {

    }


    @Override
    public void onSendSuccess(NetWordResult response) {

    }


    @Override
    public void onReportSuccess() {

    }
}

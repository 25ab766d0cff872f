/*
 * Tests the home screen's messages tab end to end against the Backend rule, which supplies logins
 * and server-side actions. A test logs in the user, optionally lets a peer log in and send a
 * message through ChatPresenter before logging back in as the user, then builds HomeActivity and
 * waits until the IM SDK reports that user logged in with the expected number of conversations.
 * Between @Before and @After the test object is subscribed to EventBus and records the flag of
 * each BooleanEvent in unread, whose last entry the tests check. Assertions read the fragment's
 * own fields directly and check started activities through the shadow application.
 */
package com.yy.tool.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.tencent.imsdk.TIMManager;
import com.tinoskl.maptosf.R;
import com.yy.base.model.LoginResponse;
import com.yy.chat.activity.ChatActivity;
import com.yy.tool.activity.HomeActivity;
import com.yy.tool.activity.SysMsgActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.common.event.BooleanEvent;
import app.common.im.ImMessageNotifier;
import app.presenter.chat.ChatPresenter;
import app.presenter.chat.ChatView;
import backend.Backend;
import backend.Backend.Calls;

@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {
    @Rule
    public Backend backend = new Backend();
    /**
     * Flags in arrival order; tests only look at the most recent one.
     */
    public final List<Boolean> unread = new ArrayList<>();

    @Subscribe
    public void onUnread(BooleanEvent event) {
        unread.add(event.isFlag());
    }

    @Before
    public void listen() {
        EventBus.getDefault().register(this);
    }

    /**
     * The default bus is a process-wide singleton, so without unregistering this finished test
     * instance would keep receiving events in later tests.
     */
    @After
    public void stopListening() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * The messages tab of the user's home screen, once the IM login has listed the conversations.
     */
    private static MessageFragment messagesTab(LoginResponse me, int conversations) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Waits until the IM login user is this user's imId, not the peer's, and the conversation
        // list has the expected size, so the tab lists a settled state.
        Backend.await(() -> me.getUserVo().getImId().equals(TIMManager.getInstance().getLoginUser())
                && TIMManager.getInstance().getConversationList().size() == conversations);
        // The tab at index 5 is clicked to open messages, and the fragment at index 1 in the
        // manager's list is taken as the messages fragment.
        home.binding.navigationBar.getTab(5).performClick();
        MessageFragment messages = (MessageFragment) home.getSupportFragmentManager().getFragments().get(1);
        // measure(0, 0) passes unspecified specs; the layout at 1080 x 1920 is what creates the
        // rows read by getChildAt.
        messages.msgRcv.measure(0, 0);
        messages.msgRcv.layout(0, 0, 1080, 1920);
        return messages;
    }

    /**
     * The peer, who has sent the user "你好"; the session is the user's.
     */
    private LoginResponse peerSaidHello(LoginResponse me) {
        LoginResponse peer = backend.login("13600000102");
        // The peer's VIP status is set to expire 86400000 ms, one day, from now, before it sends.
        backend.server.setVip(peer.getUserVo().getUserId(), System.currentTimeMillis() + 86400000L);
        Calls calls = new Calls();
        // The ChatView from calls records callbacks, and awaiting onSendSuccess makes sure the
        // message is stored before the session switches back to the user.
        new ChatPresenter(calls.view(ChatView.class)).sendMessage(peer.getUserVo().getUserId(), me.getUserVo().getUserId(), 0, "你好");
        calls.await("onSendSuccess");
        // Logs back in as the user; the caller keeps its own LoginResponse for the user, so this
        // result is not needed.
        backend.login("13600000101");
        return peer;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void aConversationFromAnotherUserListsWithItsUnreadMark() {
        LoginResponse me = backend.login("13600000101");
        LoginResponse peer = peerSaidHello(me);
        MessageFragment messages = messagesTab(me, 1);
        View row = messages.msgRcv.getChildAt(0);
        assertEquals(peer.getUserVo().getNick(), text(row, R.id.nick));
        assertEquals("你好", text(row, R.id.content));
        // One unseen message from the peer shows as a visible count of "1", and the last unread
        // event is true.
        assertEquals("1", text(row, R.id.new_msg_num));
        assertEquals(View.VISIBLE, row.findViewById(R.id.new_msg_num).getVisibility());
        assertTrue(unread.get(unread.size() - 1));
    }

    @Test
    public void openingAConversationMarksItReadAndOpensTheChat() {
        LoginResponse me = backend.login("13600000101");
        LoginResponse peer = peerSaidHello(me);
        MessageFragment messages = messagesTab(me, 1);
        messages.msgRcv.getChildAt(0).performClick();
        // The chat is started asynchronously after the click, so the test waits until a started
        // activity is queued before taking it.
        Backend.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(peer.getUserVo().getUserId(), chat.getLongExtra("toUserId", 0));
        assertEquals(peer.getUserVo().getNick(), chat.getStringExtra("toUserName"));
        assertEquals(peer.getUserVo().getImId(), chat.getStringExtra("toUserImId"));
        // Opening the conversation clears its unread count, and the last unread event turns false.
        assertEquals(0, messages.conversations.get(0).getUnreadMessageNum());
        assertFalse(unread.get(unread.size() - 1));
    }

    @Test
    public void aClosedHomeScreenHearsNoMoreMessages() {
        backend.login("13600000101");
        // Baseline observer count before building the screen, so observers left by other code do
        // not affect the check.
        int listening = ImMessageNotifier.getInstance().countObservers();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        home.get().binding.navigationBar.getTab(5).performClick();
        // Opening the messages tab adds exactly one observer to the notifier.
        assertEquals(listening + 1, ImMessageNotifier.getInstance().countObservers());
        // Lifecycle steps run in their real order; destroy must remove the tab's observer again.
        home.pause().stop().destroy();
        assertEquals(listening, ImMessageNotifier.getInstance().countObservers());
    }

    @Test
    public void systemMessagesHaveTheirOwnEntry() {
        LoginResponse me = backend.login("13600000101");
        MessageFragment messages = messagesTab(me, 0);
        // With zero conversations the adapter shows its empty view.
        assertTrue(messages.adapter.hasEmptyView());
        messages.getView().findViewById(R.id.sys_ll).performClick();
        // With no system conversation yet, tapping the entry only shows this toast.
        assertEquals("暂无系统消息。", ShadowToast.getTextOfLatestToast());

        // A server message from "admin" to the user's imId; the wait ends when the fragment has
        // picked it up as its system conversation.
        backend.server.addMessage("admin", me.getUserVo().getImId(), "{\"messageType\":3,\"contentType\":4,\"content\":\"欢迎使用\"}");
        Backend.await(() -> messages.sysConversation != null);
        assertEquals("欢迎使用", messages.sysMsgContent.getText().toString());
        assertEquals(View.VISIBLE, messages.sysMsgRed.getVisibility());
        // The system message shows in its own entry with a red dot, is not added to the
        // conversation list, and still raises the unread flag.
        assertTrue(messages.conversations.isEmpty());
        assertTrue(unread.get(unread.size() - 1));

        // Runs pending main-thread work before the second tap.
        ShadowLooper.idleMainLooper();
        messages.getView().findViewById(R.id.sys_ll).performClick();
        // Tapping the entry again hides the red dot and opens SysMsgActivity with the sender id
        // "admin" as its conversation id.
        Backend.await(() -> messages.sysMsgRed.getVisibility() == View.GONE);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SysMsgActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("admin", opened.getStringExtra("sys_conversation_id"));
    }
}

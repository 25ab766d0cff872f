/*
 * Exercises ChatActivity against the Backend rule's server. backend.login creates users, and the
 * chat is opened through the ARouter path /chat/chat, as the app opens it. Messages are put on the
 * server with addMessage. Each test logs the viewing user in to IM, and waits for that, before
 * opening a chat. row() creates and binds a view holder straight from the adapter, so rows can be
 * read without layout or scrolling. Each opened activity is recorded and torn down after the test.
 */
package com.yy.chat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.storage.file.FileUris;
import com.miriria.module_vip.dialog.OpenVipDlg;
import com.tencent.imsdk.TIMManager;
import com.yy.base.model.LoginResponse;
import com.yy.base.model.vo.UserVo;
import com.yy.chat.R;
import com.yy.editinformation.activity.OtherPersonInfoActivity;
import com.yy.editinformation.dialog.GG_SelectPhotoDlg;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.common.user.UserManager;
import backend.Backend;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
    @Rule
    public Backend backend = new Backend();
    /**
     * Filled by open() so that close() can end every chat a test started.
     */
    private final List<ActivityController<ChatActivity>> opened = new ArrayList<>();

    @After
    public void close() {
        for (ActivityController<ChatActivity> chat : opened) {
            // Pause, stop and destroy run in lifecycle order for each chat that was set up.
            chat.pause().stop().destroy();
        }
    }

    /**
     * Logs the session's user in to IM, as the home screen does.
     */
    private static void imLogin(LoginResponse me) {
        UserManager.getInstance().loginIm();
        // IM login finishes asynchronously, so the wait ends only when the IM SDK reports this
        // user's ImId as logged in.
        Backend.await(() -> me.getUserVo().getImId().equals(TIMManager.getInstance().getLoginUser()));
    }

    private ChatActivity open(LoginResponse peer) {
        // In Robolectric the navigation only records a started intent. That intent, with the
        // extras ARouter put on it, is taken below to build the real activity.
        ARouter.getInstance().build("/chat/chat").withLong("toUserId", peer.getUserVo().getUserId())
                .withString("toUserName", peer.getUserVo().getNick())
                .withString("toUserImId", peer.getUserVo().getImId()).navigation();
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // setup() runs create, start and resume, so the chat starts loading at once.
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        opened.add(chat);
        return chat.get();
    }

    /**
     * A text message as the backend relays it.
     */
    private void message(LoginResponse from, LoginResponse to, String text) {
        // The content is the JSON body the chat reads. It names the sender and the receiver by
        // userId, while addMessage routes it by their ImIds.
        backend.server.addMessage(from.getUserVo().getImId(), to.getUserVo().getImId(), backend.server.gson.toJson(
                BackendServer.map("messageType", 0, "contentType", 0, "content", text,
                        "chatUser", BackendServer.map("userId", from.getUserVo().getUserId()),
                        "toUser", BackendServer.map("userId", to.getUserVo().getUserId()))));
    }

    private static View row(ChatActivity chat, int position) {
        // Makes a new holder for each call and binds it at the position, so the row's views
        // reflect the adapter's current item.
        RecyclerView.ViewHolder holder = chat.chatAdapter.onCreateViewHolder(chat.topLoadMoreRCV, chat.chatAdapter.getItemViewType(position));
        chat.chatAdapter.onBindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String text(ChatActivity chat, int position) {
        return ((TextView) row(chat, position).findViewById(R.id.chat_text)).getText().toString();
    }

    /**
     * A VIP user's chat with the peer, its camera-or-album choice open.
     */
    private ChatActivity vipChatWithPhotoChoice(String peerPhone, String myPhone) {
        LoginResponse peer = backend.login(peerPhone);
        LoginResponse me = backend.login(myPhone);
        // VIP for the next 24 hours (86,400,000 ms), so sending and picking photos are allowed.
        backend.server.setVip(me.getUserVo().getUserId(), System.currentTimeMillis() + 86400000L);
        imLogin(me);
        ChatActivity chat = open(peer);
        // img_emoji opens the camera-or-album dialog in this chat.
        click(chat.findViewById(R.id.img_emoji));
        return chat;
    }

    private static void click(View view) {
        view.performClick();
        // Idling lets what the click posts run before the test checks the result.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void sentTextShowsInBothChats() {
        LoginResponse peer = backend.login("13700000001");
        LoginResponse me = backend.login("13700000002");
        backend.server.setVip(me.getUserVo().getUserId(), System.currentTimeMillis() + 86400000L);
        imLogin(me);
        ChatActivity chat = open(peer);
        assertEquals(peer.getUserVo().getNick(), chat.nick.getText().toString());
        // make_friend_tip_ll must be visible on a chat with this peer.
        assertEquals(View.VISIBLE, chat.make_friend_tip_ll.getVisibility());
        chat.edtContent.setText("你好");
        click(chat.img_send);
        // The input is cleared as soon as the message is sent; the row itself appears once the
        // send completes.
        assertEquals("", chat.edtContent.getText().toString());
        Backend.await(() -> chat.chatAdapter.getItemCount() == 1);
        assertEquals("你好", text(chat, 0));
        // head_right must be visible on a message of one's own.
        assertEquals(View.VISIBLE, row(chat, 0).findViewById(R.id.head_right).getVisibility());

        // The peer now logs in to IM as the current user, and opening the chat with me must show
        // the same message with the sender's head on the left.
        imLogin(backend.login("13700000001"));
        ChatActivity theirs = open(me);
        Backend.await(() -> theirs.chatAdapter.getItemCount() == 1);
        assertEquals("你好", text(theirs, 0));
        assertEquals(View.VISIBLE, row(theirs, 0).findViewById(R.id.head_left).getVisibility());
    }

    @Test
    public void emptyTextIsRefusedAndANonVipSenderIsOfferedVip() {
        LoginResponse peer = backend.login("13700000003");
        LoginResponse me = backend.login("13700000004");
        imLogin(me);
        ChatActivity chat = open(peer);
        chat.edtContent.setText("   ");
        // Blanks only count as empty, so the send is refused with a toast.
        click(chat.img_send);
        assertEquals("要输入内容才能发送哦", ShadowToast.getTextOfLatestToast());

        chat.edtContent.setText("你好");
        click(chat.img_send);
        // A non-VIP sender gets the VIP dialog and its toast instead of a sent message.
        Backend.await(() -> ShadowDialog.getLatestDialog() instanceof OpenVipDlg);
        assertEquals("开通会员即可畅聊", ShadowToast.getTextOfLatestToast());
        // Instead, the server receives one notice of type 1 addressed to the peer, and its message
        // list stays empty.
        Backend.await(() -> backend.server.notices.size() == 1);
        assertEquals(1L, backend.server.notices.get(0).get("type"));
        assertEquals(peer.getUserVo().getUserId(), backend.server.notices.get(0).get("toUserId"));
        assertTrue(backend.server.messages.isEmpty());
    }

    @Test
    public void reportIsSentOnceTheChatHasAMessage() {
        LoginResponse peer = backend.login("13700000005");
        LoginResponse me = backend.login("13700000006");
        imLogin(me);
        ChatActivity chat = open(peer);
        // Waits on the activity's clearMessagesOnLoad flag before reporting.
        Backend.await(() -> chat.clearMessagesOnLoad);
        click(chat.findViewById(R.id.more));
        // The report choice below must go through as reasonType 1, tapping the second row of
        // report_reasons.
        click(((LinearLayout) ShadowDialog.getLatestDialog().findViewById(R.id.report_reasons)).getChildAt(1));
        // With an empty chat the report is refused with a toast.
        assertEquals("没有聊天记录，不能举报对方", ShadowToast.getTextOfLatestToast());

        message(peer, me, "你好");
        Backend.await(() -> chat.chatAdapter.getItemCount() == 1);
        click(chat.findViewById(R.id.more));
        click(((LinearLayout) ShadowDialog.getLatestDialog().findViewById(R.id.report_reasons)).getChildAt(1));
        Backend.await(() -> "举报已提交,我们将尽快处理".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, backend.server.reports.size());
        // The report carries the peer's userId in orderId.
        assertEquals(peer.getUserVo().getUserId(), backend.server.reports.get(0).get("orderId"));
        assertEquals(1L, backend.server.reports.get(0).get("reasonType"));
    }

    @Test
    public void olderHistoryLoadsOnPullDown() {
        LoginResponse peer = backend.login("13700000007");
        LoginResponse me = backend.login("13700000008");
        // Odd-numbered messages go from the peer to me and even-numbered ones from me to the peer:
        // 25 in all.
        for (int i = 1; i <= 25; i++) {
            message(i % 2 == 0 ? me : peer, i % 2 == 0 ? peer : me, "第" + i + "条");
        }
        imLogin(me);
        ChatActivity chat = open(peer);
        // The first load shows only the newest 20, so messages 6 to 25 fill positions 0 to 19.
        Backend.await(() -> chat.chatAdapter.getItemCount() == 20);
        assertEquals("第6条", text(chat, 0));
        assertEquals("第25条", text(chat, 19));

        chat.refreshLayout.beginRefreshing();
        // Pulling down loads the remaining five in front, 20 + 5 = 25, so message 1 is at position
        // 0 and message 6 moves to position 5.
        Backend.await(() -> chat.chatAdapter.getItemCount() == 25);
        assertEquals("第1条", text(chat, 0));
        assertEquals("第6条", text(chat, 5));
    }

    @Test
    public void onlyThisConversationsChatMessagesShow() {
        LoginResponse peer = backend.login("13700000009");
        LoginResponse other = backend.login("13700000010");
        LoginResponse me = backend.login("13700000011");
        imLogin(me);
        ChatActivity chat = open(peer);
        // Messages are added only after the chat's flag is set, so each one reaches the open chat.
        Backend.await(() -> chat.clearMessagesOnLoad);
        // Three messages arrive: one from another user, an admin message with different types, and
        // one from the peer.
        message(other, me, "别人");
        backend.server.addMessage("admin", me.getUserVo().getImId(), "{\"messageType\":3,\"contentType\":4,\"content\":\"系统\"}");
        message(peer, me, "你好");
        Backend.await(() -> chat.chatAdapter.getItemCount() > 0);
        // Idling after the first row lets any later message land before the count is checked; only
        // the peer's message may show.
        ShadowLooper.idleMainLooper();
        assertEquals(1, chat.chatAdapter.getItemCount());
        assertEquals("你好", text(chat, 0));
    }

    @Test
    public void cameraPhotoIsUploadedAndShown() throws Exception {
        ChatActivity chat = vipChatWithPhotoChoice("13700000012", "13700000013");
        click(((GG_SelectPhotoDlg) ShadowDialog.getLatestDialog()).cameraView);
        // The camera request is read from the shadow rather than run; the test itself writes the
        // photo.
        ShadowActivity.IntentForResult camera = shadowOf(chat).getNextStartedActivityForResult();
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // The photo is written as a PNG to FileUris.cameraUri's path, the file the camera result
        // is read from.
        try (FileOutputStream out = new FileOutputStream(FileUris.cameraUri.getPath())) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        int served = backend.server.files.size();
        // The result carries no data, so the chat must take the photo from that file.
        shadowOf(chat).receiveResult(camera.intent, Activity.RESULT_OK, null);
        Backend.await(() -> chat.chatAdapter.getItemCount() == 1);
        assertEquals(View.VISIBLE, row(chat, 0).findViewById(R.id.chat_image).getVisibility());
        // The upload must add exactly one file on the server, and the row must show its
        // chat_image.
        assertEquals(served + 1, backend.server.files.size());
    }

    @Test
    public void aPictureFromDownloadsIsUploadedAndShown() throws Exception {
        ChatActivity chat = vipChatWithPhotoChoice("13700000016", "13700000017");
        click(((GG_SelectPhotoDlg) ShadowDialog.getLatestDialog()).fileView);
        ShadowActivity.IntentForResult album = shadowOf(chat).getNextStartedActivityForResult();
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "downloaded.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Newer Android names a download by "raw:" and its path, not by a row number.
        String downloads = "com.android.providers.downloads.documents";
        // Registers a documents provider under the downloads authority, so the picked uri is
        // resolved as that provider's document.
        ResolveInfo provider = new ResolveInfo();
        provider.providerInfo = new ProviderInfo();
        provider.providerInfo.authority = downloads;
        shadowOf(chat.getPackageManager()).addResolveInfoForIntent(new Intent(DocumentsContract.PROVIDER_INTERFACE), provider);
        // The document id is raw: followed by the file's path, pointing straight at the cached
        // PNG.
        Uri picked = DocumentsContract.buildDocumentUri(downloads, "raw:" + picture.getPath());
        int served = backend.server.files.size();
        shadowOf(chat).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(picked));
        Backend.await(() -> chat.chatAdapter.getItemCount() == 1);
        // The picked file must be uploaded once and sent as a message.
        assertEquals(served + 1, backend.server.files.size());
    }

    @Test
    public void peersHeadOpensTheirInformation() {
        LoginResponse peer = backend.login("13700000014");
        LoginResponse me = backend.login("13700000015");
        imLogin(me);
        ChatActivity chat = open(peer);
        message(peer, me, "你好");
        Backend.await(() -> chat.chatAdapter.getItemCount() == 1);
        // head_left is the peer's avatar on their incoming message.
        click(row(chat, 0).findViewById(R.id.head_left));
        // The activity is started asynchronously, so the wait ends only once one has been
        // recorded.
        Backend.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent info = Backend.nextStarted(chat);
        assertEquals(OtherPersonInfoActivity.class.getName(), info.getComponent().getClassName());
        // The started activity gets the peer as a serialized UserVo, checked by userId.
        assertEquals(peer.getUserVo().getUserId(), ((UserVo) info.getSerializableExtra("userVo")).getUserId());
    }
}

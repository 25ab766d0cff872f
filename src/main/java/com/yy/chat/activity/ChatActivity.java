/*
 * Runs a one-to-one chat screen with the peer given by the routed toUserName, toUserId and
 * toUserImId extras. onCreate binds views, injects those extras and registers for EventBus, then
 * builds presenters and the list before loading the first page of history. History pages come from
 * the IM SDK conversation for peerId into messageList, which the adapter shares, while live
 * messages arrive through onNewMessage and are kept when their sender or receiver matches
 * toUserId. Text is sent directly; images and voice clips are uploaded over HTTP first, and the
 * returned URL is wrapped as JSON and sent with a type code chosen by isSendingImage. A
 * session-expired callback sends a notice built from the last message and shows the VIP dialog,
 * whose payment results come back as EventBus events.
 */
package com.yy.chat.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.miriria.module_vip.dialog.OpenVipDlg;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.yy.base.BaseActivity;
import com.yy.base.BaseApplication;
import com.yy.base.base_network.FileUploadNetWordResult;
import com.yy.base.base_network.NetWordResult;
import com.yy.base.base_network.OkhttpUploadMultipleFileUtil;
import com.yy.base.model.SelectModel;
import com.yy.base.model.vo.UserDetailResponse;
import com.vd.video.utils.SpacesItemDecoration;
import com.yy.chat.R;
import com.yy.chat.R2;
import com.yy.chat.adapter.ChatAdapter;
import com.yy.chat.dialog.GG_ReportDialog;
import com.yy.chat.dialog.MakeFriendTipDlg;
import com.yy.chat.model.MyMessage;
import com.yy.chat.model.chat.ImageChat;
import com.yy.chat.model.chat.TextTipChat;
import com.yy.chat.model.chat.VoiceChat;
import com.yy.chat.view.RSoftInputLayout;
import com.yy.chat.view.record.RecordButton;
import com.yy.editinformation.dialog.GG_SelectPhotoDlg;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

import app.common.AppConfig;
import app.common.event.PayMessageEvent;
import com.app.common.message.CommandType;
import com.app.common.message.MessageType;
import app.presenter.chat.ChatPresenter;
import app.presenter.chat.ChatView;
import com.app.common.presenter.message.MessagePresenter;
import com.app.common.presenter.message.MessageView;
import app.presenter.userinfo.UserInfoPresenter;
import app.presenter.userinfo.UserInfoView;
import app.common.user.UserManager;
import app.common.util.AppSession;
import app.common.util.JsonUtil;
import com.app.media.audio.voice.AudioPlayer;
import com.app.media.audio.voice.AudioRecorder;
import com.app.storage.file.FileHelper;
import com.app.storage.file.FileUris;
import com.common.media.photo.PhotoPicker;

@Route(path = "/chat/chat")
public class ChatActivity extends BaseActivity implements RecordButton.RecordListener, ChatView, UserInfoView, MessageView {
    /**
     * Injected by ARouter under the key toUserName when inject runs in onCreate; initListeners
     * shows it in the title view.
     */
    @Autowired(name = "toUserName")
    public String nickName;//昵称
    /**
     * Numeric id of the peer, injected under its field name. It goes to every presenter send and
     * report call, and onNewMessage uses it to filter incoming messages.
     */
    @Autowired
    public long toUserId;//收信人Id
    /**
     * IM identifier of the peer, used only to open the C2C conversation in loadHistoryMessages.
     */
    @Autowired(name = "toUserImId")
    public String peerId;

    //开通会员对话框
    public OpenVipDlg openVipDialog;
    /**
     * Created on the first voice tap and reused for later taps; onDestroy stops it if it exists.
     */
    public AudioPlayer audioPlayer;
    @BindView(R2.id.img_voice)
    public ImageView imgVoice;
    @BindView(R2.id.img_send)
    public ImageView img_send;
    /**
     * Shown in place of edtContent while isVoiceMode is true; finished recordings come back
     * through onRecordFinished.
     */
    @BindView(R2.id.btn_voice)
    public RecordButton btnVoice;
    @BindView(R2.id.edt_content)
    public EditText edtContent;

    @BindView(R2.id.nick)
    public TextView nick;
    @BindView(R2.id.top_RCV)
    public RecyclerView topLoadMoreRCV;
    @BindView(R2.id.refreshLayout)
    public BGARefreshLayout refreshLayout;
    /**
     * Calls back when the soft input changes, so initListeners can keep the newest message in
     * view.
     */
    @BindView(R2.id.parent_layout)
    public RSoftInputLayout parentLayout;
    @BindView(R2.id.make_friend_tip_ll)
    public LinearLayout make_friend_tip_ll;

    /**
     * Registered in initListeners and unregistered in onDestroy; sends text, image and voice
     * messages and submits reports.
     */
    public ChatPresenter chatSender;
    /**
     * Flipped by the img_voice button; only the visibility of the two input views depends on it.
     */
    public boolean isVoiceMode = false;
    /**
     * Used only by sendMessageOfType, for the session-expired and payment notices.
     */
    public MessagePresenter chatPresenter;
    public UserInfoPresenter userInfoPresenter;
    //发送的是图片还是语音的标志
    public boolean isSendingImage = false;

    /**
     * Built over messageList itself, so changes to that list appear after a notify call.
     */
    public ChatAdapter chatAdapter;
    /**
     * Shared with chatAdapter; history pages are inserted at index 0, so older messages sit above
     * newer ones.
     */
    public List<TIMMessage> messageList = new ArrayList<>();//聊天的消息集合
    /**
     * Null until the first non-empty page arrives; each later page is fetched backwards from this
     * message.
     */
    public TIMMessage lastMessage;//用来加载历史记录的锚点
    /**
     * 标志位，首次加载没有拿到消息时置位，下次加载成功后先清空消息集合
     *
     * @see ChatActivity#loadHistoryMessages(boolean)
     */
    public boolean clearMessagesOnLoad;

    /**
     * Dispatches all bound click ids; the annotation lists R2 ids while the body compares R ids.
     */
    @OnClick({R2.id.back, R2.id.more, R2.id.img_voice, R2.id.img_emoji, R2.id.img_send, R2.id.make_friend_tip_close, R2.id.make_friend_tip_ll})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.more) {//举报
            new GG_ReportDialog(this, new GG_ReportDialog.OnReportListener() {
                @Override
                public void onSelected(SelectModel item) {
                    // A report is refused while no message is loaded; otherwise the chosen reason
                    // position goes out with an empty description, and onReportSuccess shows the
                    // confirmation.
                    if (messageList.size() == 0) {
                        showToast("没有聊天记录，不能举报对方");
                    } else {
                        chatSender.report(toUserId, item.getPos(), "");
                    }
                }
            }).show();
        } else if (id == R.id.img_voice) {//切换语音和文字输入
            // Only the visibility of the two input views changes; any typed text stays in
            // edtContent.
            isVoiceMode = !isVoiceMode;
            edtContent.setVisibility(isVoiceMode ? View.GONE : View.VISIBLE);
            btnVoice.setVisibility(isVoiceMode ? View.VISIBLE : View.GONE);
        } else if (id == R.id.img_emoji) {//选择图片
            //读写权限
            new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Action1<Boolean>() {
                @Override
                public void call(Boolean granted) {
                    new GG_SelectPhotoDlg(ChatActivity.this).show();
                }
            });
        } else if (id == R.id.img_send) {//发送消息
            // Whitespace-only input trims to "" and is refused with a toast before anything is
            // sent.
            String content = edtContent.getText().toString().trim();
            if (content.equals("")) {
                showToast("要输入内容才能发送哦");
                return;
            }
            // Content type 0 is the code that sendMessageOfType reads back as text. The field is
            // cleared right after this call, whatever its outcome.
            chatSender.sendMessage(AppSession.getInstance().getUserVo().getUserId(), toUserId, 0, content);
            edtContent.setText("");
        } else if (id == R.id.make_friend_tip_close) {
            // The close button and the tip dialog's I-know button both end by hiding the same tip
            // row.
            make_friend_tip_ll.setVisibility(View.GONE);
        } else if (id == R.id.make_friend_tip_ll) {
            //交友提示弹窗
            MakeFriendTipDlg makeFriendTipDlg = new MakeFriendTipDlg(this);
            makeFriendTipDlg.setOnClickIKnowListener(new MakeFriendTipDlg.OnClickIKnowListener() {
                @Override
                public void onClick() {
                    make_friend_tip_ll.setVisibility(View.GONE);
                }
            });
            makeFriendTipDlg.show();
        }
    }

    /**
     * The order matters: views must be bound and extras injected before initListeners uses nick,
     * edtContent and nickName, and the adapter must exist before the first history load calls
     * refreshMessageList.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(Color.parseColor("#FFFFFF"));
        setLightStatusBar();
        setContentView(R.layout.activity_chat);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        // Needed for OnPayResultCallback; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        initListeners();
        initChatList();
        // Passes true, so an empty first page sets clearMessagesOnLoad.
        loadHistoryMessages(true);//初始化和对方的聊天记录
    }

    public final void initChatList() {
        // The adapter receives the live list, not a copy made here, so loadHistoryMessages only
        // needs to mutate messageList and notify.
        chatAdapter = new ChatAdapter(getBaseContext(), messageList);
        topLoadMoreRCV.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        topLoadMoreRCV.setAdapter(chatAdapter);
        topLoadMoreRCV.addItemDecoration(new SpacesItemDecoration(0, 10));

        //语音播放
        chatAdapter.setOnChildVoiceViewClickListener(new ChatAdapter.OnChildVoiceViewClickListener() {
            @Override
            public void onClick(String url, View itemView, ImageView imgAudioIcon, int length) {
                // One player is shared by all voice bubbles. A tap while a clip plays stops it
                // first, so only one clip plays at a time.
                if (audioPlayer == null) {
                    audioPlayer = new AudioPlayer(getBaseContext(), null);
                }

                if (audioPlayer.isPlaying()) {
                    audioPlayer.stop();
                }
                // The icon's background must be an AnimationDrawable, or this cast throws
                // ClassCastException.
                audioPlayer.play(url, (AnimationDrawable) imgAudioIcon.getBackground());

                // The listener is reattached on each tap; only onPrepared acts, starting the
                // MediaPlayer, and the other callbacks are left empty.
                audioPlayer.setOnMusicListener(new AudioPlayer.OnMusicListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mp.start();
                    }

                    @Override
                    public void onBufferingUpdate(MediaPlayer mp, int percent) {

                    }

                    @Override
                    public void onCompletion(MediaPlayer mp) {

                    }

                    @Override
                    public void onStop() {

                    }
                });
            }
        });


        // Tapping an avatar loads that user's profile; the result arrives in onUserInfoLoaded, and
        // errors are ignored by the empty onUserInfoError.
        chatAdapter.setOnChildToHeadViewClickListener(new ChatAdapter.OnChildToHeadViewClickListener() {
            @Override
            public void onClick(long userId, int pos) {
                // The first id is the logged-in user's and the second is the tapped user's.
                userInfoPresenter.loadUserInfo(AppSession.getInstance().getUserVo().getUserId(), userId);
            }
        });

        //最新的消息在最底部
        topLoadMoreRCV.scrollToPosition(chatAdapter.getMessageList().size() - 1);
    }

    /**
     * 录制完语音后回调发送语音
     */
    @Override
    public void onRecordFinished(String audioPath, int second) {
        // Cleared before the upload so that onUploadSuccess builds a VoiceChat carrying this
        // second count rather than an ImageChat.
        isSendingImage = false;
        uploadFile(audioPath, second);
    }

    @Override
    public void onReportSuccess() {
        showToast("举报已提交,我们将尽快处理");

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The camera branch takes its picture from FileUris.cameraUri and does not read data or
        // resultCode.
        if (requestCode == PhotoPicker.REQUEST_CAMERA) {//5001是打开相机的请求码 打开相机拿到图片之后的操作
            String path = FileHelper.getImagePath(FileHelper.prepareImage(getPathFromUri(FileUris.cameraUri)));
            isSendingImage = true;
            uploadFile(path, 0);
        } else if (requestCode == PhotoPicker.REQUEST_ALBUM) {//5002是打开相册的请求码 打开相册拿到图片之后的操作
            // A cancelled album pick ends here without an upload.
            if (resultCode == Activity.RESULT_OK) {
                Uri uri = data.getData();
                // Keeps only the read and write grant bits of the result flags for
                // takePersistableUriPermission.
                int modeFlags = data.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                try {
                    // A SecurityException from this call is caught and printed, so path resolution
                    // and upload still go ahead.
                    BaseApplication.getInstance().getContentResolver().takePersistableUriPermission(uri, modeFlags);
                } catch (SecurityException e) {
                    e.printStackTrace();
                }
                // Only a non-null URI is resolved and uploaded, with isSendingImage set so the
                // result is sent as an image.
                if (uri != null) {
                    String path = FileHelper.getImagePath(FileHelper.prepareImage(getPathFromUri(uri)));
                    isSendingImage = true;
                    uploadFile(path, 0);
                }
            }
        }
    }

    /**
     * Resolves a picked URI to a filesystem path through the _data column; a file URI, such as the
     * camera's, is its own path. An unmatched document authority or another scheme returns "". A
     * content URI with no row returns null.
     */
    public final String getPathFromUri(Uri uri) {
        String path = "";
        // Document URIs are resolved by their authority; any authority other than the two below
        // leaves path as "".
        if (DocumentsContract.isDocumentUri(getBaseContext(), uri)) {//document类型的Uri
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // A document id such as "image:42" splits to "42", giving the selection "_id=42"
                // against the external images table.
                String id = docId.split(":")[1];
                String selection = MediaStore.Images.Media._ID + "=" + id;
                path = queryDataPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // Download document ids are row numbers on older Android; newer ones give "raw:"
                // and the file's path, or another form that resolves to no path here.
                if (docId.startsWith("raw:")) {
                    // Drops the four-character "raw:" prefix, leaving the file path that follows
                    // it.
                    path = docId.substring(4);
                } else if (TextUtils.isDigitsOnly(docId)) {
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                    path = queryDataPath(contentUri, null);
                }
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {//非document类型的Uri
            // A plain content URI is queried directly for its _data column.
            path = queryDataPath(uri, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            // A file URI, such as the camera's, needs no query.
            path = uri.getPath();
        }

        return path;
    }

    /**
     * Returns the _data string of the first row, or null when the cursor is null or holds no rows.
     * A null projection loads every column, and the cursor is closed in both found and empty
     * cases.
     */
    public final String queryDataPath(Uri externalContentUri, String selection) {
        String path = null;
        Cursor cursor = getBaseContext().getContentResolver().query(externalContentUri, null, selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                path = cursor.getString(columnIndex);
            }
            cursor.close();
        }

        return path;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter registered in initListeners, and the voice player if one plays.
        chatSender.unregister();
        // Stops delivery of pay events to this destroyed activity; it pairs with the register call
        // in onCreate.
        EventBus.getDefault().unregister(this);
        if (audioPlayer != null) {
            audioPlayer.stop();
        }

    }

    /**
     * 支付结果回调
     */
    @Subscribe
    public void OnPayResultCallback(PayMessageEvent event) {
        // Code 0 logs in to IM again, shows success and closes the VIP dialog if it is showing.
        // Codes -1 and -2 only show a toast, and any other code is ignored.
        switch (event.getCode()) {
            case 0:
                UserManager.getInstance().loginIm();
                showToast("支付成功");
                if (openVipDialog != null && openVipDialog.isShowing()) {
                    openVipDialog.dismiss();
                }
                break;
            case -1:
                showToast("支付失败");
                break;
            case -2:
                showToast("支付取消");
                break;
        }

    }

    /**
     * The callbacks with empty bodies below ignore their events. Of the error callbacks, only
     * onChatError shows anything to the user.
     */
    @Override
    public void onBegin() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onSendSuccess(NetWordResult success) {

    }

    @Override
    public void onUserInfoLoaded(UserDetailResponse userDetailResponse) {
        // Opens the profile page with the loaded user and isChat set to true.
        ARouter.getInstance().build("/editinformation/otherPersonInfo")
                .withSerializable("userVo", userDetailResponse.getUserVo())
                .withBoolean("isChat", true)
                .navigation();
    }

    @Override
    public void onUserInfoError(String msg) {

    }

    @Override
    public void onFailure(String msg) {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void onChatError(String error) {
        showToast(error);
    }

    public final void initListeners() {
        // Registration here is undone by chatSender.unregister in onDestroy.
        chatSender = new ChatPresenter(this);
        chatSender.register();

        chatPresenter = new MessagePresenter(this);
        userInfoPresenter = new UserInfoPresenter(this);

        // The record button gets the activity, a fresh recorder and this class as listener, so
        // finished clips reach onRecordFinished.
        btnVoice.setActivity(this);
        btnVoice.setAudioRecord(new AudioRecorder());
        btnVoice.setRecordListener(this);

        //软键盘变化时滚动到底部
        parentLayout.setListener(new RSoftInputLayout.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged() {
                // Whenever the soft input changes, the list jumps to its last item so the newest
                // message stays visible.
                topLoadMoreRCV.scrollToPosition(chatAdapter.getItemCount() - 1);
            }
        });

        // The tip row is changed only when the config switch equals 1. Otherwise it keeps its
        // visibility from the layout.
        if (AppSession.getConfig().getConfigVo().getGreetSwitchState() == 1) {
            //打招呼提示
            make_friend_tip_ll.setVisibility(AppSession.isGreetEnabled() ? View.VISIBLE : View.GONE);
        }
        // nickName is already injected here because ARouter.inject runs before initListeners in
        // onCreate.
        nick.setText(nickName);

        edtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // The untrimmed length is checked here, while the send click trims, so spaces alone
            // show the can-send icon.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //有内容时切换发送按钮图标
                img_send.setImageResource(s.toString().length() > 0 ? R.mipmap.message_can_send : R.mipmap.message_normal_send);

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        //处理下拉加载更多
        refreshLayout.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                // Pull-down loads the next older page, anchored at lastMessage.
                loadHistoryMessages(false);
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                // Returning false turns off load-more at the bottom; only pull-down paging is
                // used.
                return false;
            }
        });
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, false));
    }

    /**
     * @param messages 展示的消息
     */
    public final void refreshMessageList(List<TIMMessage> messages) {
        //这里就先直接刷新所有数据
        chatAdapter.notifyDataSetChanged();
        //最底层
        topLoadMoreRCV.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 100 ms after the full notify, on the view's message queue, and jumps to the
                // last item.
                topLoadMoreRCV.scrollToPosition(chatAdapter.getItemCount() - 1);
            }
        }, 100L);
    }

    /**
     * Clearing the translucent flag and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS are both needed
     * before Window.setStatusBarColor takes effect.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void setStatusBarColor(int color) {
        Window window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /**
     * The progress indicator is dismissed on every exit: a missing file, a failed upload and a
     * returned result. isSendingImage is read twice, once for the upload kind (1001 for images,
     * 1002 otherwise) and again when the result arrives.
     */
    public final void uploadFile(final String filePath, final long duration) {
        showProgress();
        final File file = new File(filePath);
        // A path that resolves to no existing file ends here with a toast, and nothing is
        // uploaded.
        if (!file.exists()) {
            showToast("文件不存在");
            dismissProgress();
            return;
        }
        new OkhttpUploadMultipleFileUtil(new OkhttpUploadMultipleFileUtil.OnUploadListener() {

            @Override
            public void onBeforeUpload() {

            }

            @Override
            public void onProgress(long currentIndex, long fileSize, boolean done) {

            }

            @Override
            public void onAfterUpload() {

            }

            @Override
            public void onUploadFail(String message) {
                dismissProgress();
                showToast(message);
            }

            @Override
            public void onUploadSuccess(FileUploadNetWordResult result) {
                dismissProgress();
                // Only code 1000 counts as success; data is then cast to the String URL of the
                // uploaded file.
                if (result.getCode() == 1000) {//上传成功
                    //图片
                    if (isSendingImage) {
                        //只读取图片宽高
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // With inJustDecodeBounds set, only the dimensions are read and no bitmap
                        // is allocated. A 1080x1920 photo yields width 1080 and height 1920; a
                        // file that cannot be decoded leaves both at -1.
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(filePath, options);
                        ImageChat imageChat = new ImageChat();
                        imageChat.setImgUrl((String) result.getData());
                        imageChat.setHeight(options.outHeight);
                        imageChat.setWidth(options.outWidth);
                        // Sent as content type 2 with the ImageChat JSON; sendMessageOfType
                        // decodes the same type back to its image URL.
                        chatSender.sendMessage(AppSession.getInstance().getUserVo().getUserId(), toUserId, 2, JsonUtil.toJson(imageChat));
                    } else {//语音
                        VoiceChat voiceChat = new VoiceChat();
                        voiceChat.setDuration(duration);
                        voiceChat.setUrl((String) result.getData());
                        // Sent as content type 3 with the VoiceChat JSON holding the URL and the
                        // recorder's second count.
                        chatSender.sendMessage(AppSession.getInstance().getUserVo().getUserId(), toUserId, 3, JsonUtil.toJson(voiceChat));
                    }
                } else {//上传失败
                    showToast("上传失败，请重试");
                }
            }
        }).upload(AppConfig.serverAddress + "/api/file/upload", file, isSendingImage ? 1001 : 1002);
    }


    @Override
    public void onNewMessage(TIMMessage msg) {
        // Messages with no elements are skipped. Otherwise the first element must be a
        // TIMCustomElem, or the cast throws.
        if (msg.getElementCount() == 0) {
            return;
        }
        TIMCustomElem elem = (TIMCustomElem) msg.getElement(0);
        MyMessage myMessage = JsonUtil.fromJson(new String(elem.getData()), MyMessage.class);
        // Commands asking for a user-info update and all system messages are not shown in the
        // chat.
        if ((myMessage.getMessageType() == MessageType.COMMAND.getValue() && myMessage.getContentType() == CommandType.NEED_UPDATE_USER_INFO.getValue())
                ||
                myMessage.getMessageType() == MessageType.SYSTEM.getValue()) {
            return;
        }

        // Both users are needed for the peer check below, so a message missing either is dropped.
        if (myMessage.getToUser() == null || myMessage.getChatUser() == null) {
            return;
        }


        // Own messages are kept when sent to this peer, and received ones when sent by this peer.
        // With toUserId 42, a received message whose chatUser id is 42 is shown, and one from user
        // 7 is ignored.
        if (msg.isSelf()) {

            if (toUserId != myMessage.getToUser().getUserId()) {

                return;
            }

        } else {
            if (toUserId != myMessage.getChatUser().getUserId()) {

                return;
            }

        }

        // The adapter adds the message, and the list then scrolls to the end of the adapter's
        // message list.
        chatAdapter.addMessage(msg);
        topLoadMoreRCV.scrollToPosition(chatAdapter.getMessageList().size() - 1);
    }

    @Override
    public void onSessionExpired() {
        // Notice 1 goes out right away; notice 2 goes out only after a successful VIP order placed
        // from the dialog.
        sendMessageOfType(1);
        // One dialog is created and reused; each call replaces its pay listener with a new one.
        if (openVipDialog == null) {
            openVipDialog = new OpenVipDlg(this);
        }
        openVipDialog.setOnPayOrderSuccessListener(new OpenVipDlg.OnPayOrderSuccessListener() {
            @Override
            public void onPaySuccess(NetWordResult success, int diamond) {
                sendMessageOfType(2);
            }
        });
        openVipDialog.show();
    }

    /**
     * With no loaded messages, the notice carries id 0 and "". Otherwise it carries the last
     * message's id, parsed with Long.valueOf (a non-numeric id throws), and a string taken from
     * its content.
     */
    public final void sendMessageOfType(int i) {
        if (messageList.size() == 0) {
            chatPresenter.send(AppSession.getInstance().getUserVo().getUserId(), i, toUserId, 0L, "");
        } else {
            TIMCustomElem lastMessageElement = (TIMCustomElem) messageList.get(messageList.size() - 1).getElement(0);
            String lastContentAsString = "";
            // This local MyMessage hides the lastMessage field; it is the decoded payload, not the
            // history anchor.
            MyMessage lastMessage = JsonUtil.fromJson(new String(lastMessageElement.getData()), MyMessage.class);
            // Types 0 and 5 use the content string as is; types 2 and 3 use the image or voice
            // URL; type 6 uses the tip text; any other type leaves "". For example, a last voice
            // message sends its clip URL.
            switch (lastMessage.getContentType()) {
                case 0://文本
                    lastContentAsString = (String) lastMessage.getContent();
                    break;
                case 2://图片
                    ImageChat imageChat = JsonUtil.fromObject(lastMessage.getContent(), ImageChat.class);
                    lastContentAsString = imageChat.getImgUrl();
                    break;
                case 3://语音
                    VoiceChat voiceChat = JsonUtil.fromObject(lastMessage.getContent(), VoiceChat.class);
                    lastContentAsString = voiceChat.getUrl();
                    break;
                case 5:
                    lastContentAsString = (String) lastMessage.getContent();
                    break;
                case 6://文字提示
                    TextTipChat textTipChat = JsonUtil.fromObject(lastMessage.getContent(), TextTipChat.class);
                    lastContentAsString = textTipChat.getContent();
                    break;
            }
            chatPresenter.send(AppSession.getInstance().getUserVo().getUserId(), i, toUserId, Long.valueOf(messageList.get(messageList.size() - 1).getMsgId()), lastContentAsString);

        }
    }

    /**
     * Pages history 20 messages at a time, backwards from lastMessage; a null anchor means
     * starting from the newest. isFirstLoad is true only for the first load from onCreate
     * and false for pull-down loads.
     */
    public final void loadHistoryMessages(final boolean isFirstLoad) {
        int num = 20;
        // The conversation is looked up by peerId on each call, so every page uses the current
        // injected id.
        TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, peerId);
        //拉取20条
        conversation.getMessage(num, lastMessage, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
                // A failed fetch only stops the refresh animation; the list and the anchor stay as
                // they were, so the next pull asks for the same page.
                refreshLayout.endRefreshing();
            }

            @Override
            public void onSuccess(List<TIMMessage> messages) {
                refreshLayout.endRefreshing();
                //上次首次加载没有拿到消息，先清空
                if (clearMessagesOnLoad) {
                    clearMessagesOnLoad = false;
                    messageList.clear();
                }

                if (messages.size() != 0) {
                    // The page's last element becomes the anchor for the next older page; an empty
                    // page keeps the old anchor.
                    lastMessage = messages.get(messages.size() - 1);
                } else {
                    // Only the first load can set the flag; an empty pull-down page leaves it
                    // unchanged.
                    if (isFirstLoad) {
                        clearMessagesOnLoad = true;
                    }
                }
                for (TIMMessage timMessage : messages) {
                    // Messages already in the list are skipped. Each kept message is inserted at
                    // 0, so a page [m3, m2, m1] ends up as [m1, m2, m3, ...older list].
                    if (!messageList.contains(timMessage)) {
                        messageList.add(0, timMessage);
                    }
                }
                // The full list is rebound and scrolled to the bottom after every successful load,
                // including empty pages.
                refreshMessageList(messageList);
            }
        });

    }
}

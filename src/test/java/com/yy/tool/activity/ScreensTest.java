/*
 * Runs single screens of the tool app under Robolectric against the Backend rule's server, with
 * native graphics so that bitmaps are really drawn, encoded and decoded. The screens cover
 * feedback, profile and phone editing, account cancellation, updates and encrypted downloads,
 * system messages, photo tools and menus. Each test starts logged in, with storage permissions
 * granted and the click throttle reset. Pickers and launches are answered through
 * Backend.nextStarted and the activity shadow's receiveResult. Server-side effects are read from
 * backend.server, with Backend.await used wherever work finishes off the main thread.
 */
package com.yy.tool.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.TIMManager;
import com.tinoskl.maptosf.R;
import com.yy.base.BaseApplication;
import com.yy.base.activity.VerifyPhoneActivity;
import com.yy.base.model.LoginResponse;
import com.yy.image_editor.EditorImageActivity;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.model.enums.EncryptionMethod;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import app.common.user.UserManager;
import app.common.util.AppSession;
import app.core.common.util.ClickUtil;
import backend.Backend;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreensTest {
    @Rule
    public Backend backend = new Backend();
    private LoginResponse me;

    @Before
    public void login() {
        me = backend.login("13500000001");
        // Setting the last click a full interval in the past lets the test's first click pass
        // ClickUtil's interval check. Tests reset it again wherever a later click must not be
        // taken as a repeat.
        ClickUtil.lastClickTime = -ClickUtil.MIN_INTERVAL_MILLIS;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Writes a solid-colour PNG of the given size into the cache directory, and a name used twice
     * overwrites the earlier file. PNG is lossless, so quality 100 has no effect and pixels read
     * back unchanged.
     */
    private static File image(String name, int width, int height, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Answers the picker the activity opened with the given files, and gives the editor's image.
     */
    private static Bitmap pickAndEdit(Activity activity, File... files) {
        Intent picker = Backend.nextStarted(activity);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // The first file is always the result's data. With two or more files, a ClipData also
        // lists all of them in order, the first under an empty label, which is how a multiple pick
        // is answered.
        Intent result = new Intent().setData(Uri.fromFile(files[0]));
        if (files.length > 1) {
            android.content.ClipData clip = android.content.ClipData.newRawUri("", Uri.fromFile(files[0]));
            for (int i = 1; i < files.length; i++) {
                clip.addItem(new android.content.ClipData.Item(Uri.fromFile(files[i])));
            }
            result.setClipData(clip);
        }
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, result);
        // The tool then starts the image editor with the path of the image it built, and that file
        // is decoded here. BitmapFactory gives null if the file cannot be decoded.
        Intent editor = Backend.nextStarted(activity);
        assertEquals("com.yy.image_editor.EditorImageActivity", editor.getComponent().getClassName());
        return BitmapFactory.decodeFile(editor.getStringExtra("imagePath"));
    }

    @Test
    public void feedbackIsSentOnceWithBothFields() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // Empty content is refused with a toast before anything is sent.
        feedback.binding.submitButton.performClick();
        assertEquals("反馈内容不能为空哦。", ShadowToast.getTextOfLatestToast());
        feedback.binding.contentEdit.setText("水平仪很好用");
        // Content without a contact is not sent either, so the server still holds no feedback.
        feedback.binding.submitButton.performClick();
        assertTrue(backend.server.feedbacks.isEmpty());
        ClickUtil.lastClickTime = -ClickUtil.MIN_INTERVAL_MILLIS;
        feedback.binding.contactEdit.setText("13500000001");
        // Refused while signed out, the feedback can be sent again.
        AppSession.setLoginResponse(null);
        feedback.binding.submitButton.performClick();
        // Waiting until the button is clickable again marks the end of the attempt refused while
        // signed out.
        Backend.await(feedback.binding.submitButton::isClickable);
        AppSession.setLoginResponse(me);
        ClickUtil.lastClickTime = -ClickUtil.MIN_INTERVAL_MILLIS;
        feedback.binding.submitButton.performClick();
        // Two quick clicks after the reset: the repeat must send nothing, leaving exactly one
        // feedback on the server.
        feedback.binding.submitButton.performClick();
        Backend.await(feedback::isFinishing);
        assertEquals(1, backend.server.feedbacks.size());
        assertEquals("水平仪很好用", backend.server.feedbacks.get(0).get("content"));
    }

    @Test
    public void profileIsSavedWithNewNickAndAvatar() throws Exception {
        EditUserActivity edit = Robolectric.buildActivity(EditUserActivity.class).setup().get();
        assertEquals("用户10001", edit.binding.nickText.getText().toString());
        edit.findViewById(R.id.ll_head).performClick();
        Intent picker = Backend.nextStarted(edit);
        // A 40 by 40 red PNG answers the avatar picker. The save below uploads it, which gives a
        // face URL under /files/.
        shadowOf(edit).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image("face.png", 40, 40, Color.RED))));
        edit.binding.nickText.setText("");
        edit.binding.saveButton.performClick();
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        edit.binding.nickText.setText("小红");
        edit.binding.saveButton.performClick();
        Backend.await(edit::isFinishing);
        assertEquals("小红", backend.server.account(me.getUserVo().getUserId()).user.getNick());
        assertTrue(backend.server.account(me.getUserVo().getUserId()).user.getFace().contains("/files/"));
    }

    @Test
    public void phoneIsChangedAfterBothPhonesAreVerified() {
        VerifyPhoneActivity verify = Robolectric.buildActivity(VerifyPhoneActivity.class).setup().get();
        // The current phone is verified first, then the new one. After the first confirm the phone
        // field is cleared for the next number, and after the second the screen finishes. The wait
        // accepts either outcome, and the check after the loop proves the second confirm finished
        // the screen.
        for (String phone : new String[]{"13500000001", "13900000001"}) {
            verify.binding.edtPhone.setText(phone);
            verify.binding.tvSendCode.performClick();
            Backend.await(() -> backend.server.sentCodes.containsKey(phone));
            verify.binding.edtCode.setText(backend.server.sentCodes.get(phone));
            verify.binding.tvConfirm.performClick();
            Backend.await(() -> verify.binding.edtPhone.getText().length() == 0 || verify.isFinishing());
        }
        assertTrue(verify.isFinishing());
        assertEquals("13900000001", backend.server.account(me.getUserVo().getUserId()).phone);

        VerifyPhoneActivity wrong = Robolectric.buildActivity(VerifyPhoneActivity.class).setup().get();
        wrong.binding.edtPhone.setText("13900000001");
        // No code was requested on this screen, so 0000 must be refused with the error toast.
        wrong.binding.edtCode.setText("0000");
        wrong.binding.tvConfirm.performClick();
        Backend.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void accountIsCancelledAndTheUserLoggedOut() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.ll_cancel_account).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // Confirming removes the account on the server, clears the session and returns to login.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.await(setting::isFinishing);
        assertNull(backend.server.account(me.getUserVo().getUserId()));
        assertNull(AppSession.getLoginResponse());
        assertEquals(LoginActivity.class.getName(), Backend.nextStarted(setting).getComponent().getClassName());
    }

    @Test
    public void updateIsDownloadedOnlyWhenTheConfigNamesANewerVersion() throws Exception {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.ll_update).performClick();
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());

        backend.server.versionName = "1.0.10";
        // The config is reloaded and awaited so the newer version name is in the session before
        // the update row is tapped again.
        BaseApplication.getInstance().loadConfig();
        Backend.await(() -> "1.0.10".equals(AppSession.getInstance().getConfigVo().getVersionName()));
        setting.findViewById(R.id.ll_update).performClick();
        Backend.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The install intent points at the downloaded file, whose bytes must match the server's
        // apk for that version.
        assertArrayEquals(backend.server.files.get("app-1.0.10.apk"), Files.readAllBytes(new File(install.getData().getPath()).toPath()));
    }

    @Test
    public void downloadIsUnzippedWithTheKeyAndInstalled() throws Exception {
        File apk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "tool.apk");
        Files.write(apk.toPath(), new byte[]{1, 2, 3});
        File zip = new File(RuntimeEnvironment.getApplication().getFilesDir(), "pkg.zip");
        ZipParameters parameters = new ZipParameters();
        parameters.setEncryptFiles(true);
        parameters.setEncryptionMethod(EncryptionMethod.ZIP_STANDARD);
        // The zip is encrypted with ZIP_STANDARD using the server's fileKey as the password. The
        // plain apk is deleted afterwards, so a three-byte file at the install path can only come
        // from downloading and unzipping with that key.
        new ZipFile(zip, backend.server.fileKey.toCharArray()).addFile(apk, parameters);
        backend.server.files.put("pkg.zip", Files.readAllBytes(zip.toPath()));
        apk.delete();

        Intent intent = new Intent().putExtra("download_url", backend.server.address() + "/files/pkg.zip").putExtra("tailId", 3L);
        DownloadActivity download = Robolectric.buildActivity(DownloadActivity.class, intent).setup().get();
        Backend.await(download::isFinishing);
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        File unzipped = new File(install.getData().getPath());
        assertEquals(3, unzipped.length());
        // Download records reach the server asynchronously, so their count is awaited; the second
        // record must carry type 6.
        Backend.await(() -> backend.server.downloads.size() == 2);
        assertEquals(6L, backend.server.downloads.get(1).get("type"));

        // A package that cannot be had is told, and nothing is installed.
        intent.putExtra("download_url", backend.server.address() + "/files/none.zip");
        DownloadActivity failed = Robolectric.buildActivity(DownloadActivity.class, intent).setup().get();
        Backend.await(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
        // getNextStartedActivity already consumed the install intent above, so null here means the
        // failed download started nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void editorAndPreviewShowALightBackIconOnTheirBlackAndCloseWithIt() throws Exception {
        String path = image("shown.png", 20, 20, Color.RED).getPath();
        Activity[] screens = {
                Robolectric.buildActivity(EditorImageActivity.class, new Intent().putExtra("imagePath", path)).setup().get(),
                Robolectric.buildActivity(PreviewActivity.class, new Intent().putExtra("path", path)).setup().get()};
        for (Activity screen : screens) {
            ImageView back = screen.findViewById(R.id.back);
            Bitmap icon = ((BitmapDrawable) back.getDrawable()).getBitmap();
            // On both screens, the centre pixel of the back icon must have a luminance above 0.5.
            assertTrue(Color.luminance(icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 2)) > 0.5f);
            back.performClick();
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void systemMessagesListWithTheirLinks() {
        UserManager.getInstance().loginIm();
        Backend.await(() -> me.getUserVo().getImId().equals(TIMManager.getInstance().getLoginUser()));
        backend.server.addMessage("admin", me.getUserVo().getImId(),
                "{\"messageType\":3,\"contentType\":4,\"content\":\"请[jump=1 ext=0 colorType=0]完善资料[/jump]\"}");
        // Two more that this version cannot show, at once: the second shows no time of its own.
        for (int i = 0; i < 2; i++) {
            backend.server.addMessage("admin", me.getUserVo().getImId(), "{\"messageType\":3,\"contentType\":9}");
        }
        Intent intent = new Intent().putExtra("sys_conversation_id", "admin");
        SysMsgActivity messages = Robolectric.buildActivity(SysMsgActivity.class, intent).setup().get();
        Backend.await(() -> messages.adapter.getItemCount() == 3);
        RecyclerView list = messages.binding.messageList;
        // The list has no window, so it is measured and laid out by hand at 1080 by 1920; until
        // then it has no child views to read.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        TextView text = list.getChildAt(0).findViewById(R.id.sys_msg_text);
        // The jump markup is dropped from the shown text, leaving a clickable span over its words;
        // clicking that span opens the profile editor.
        assertEquals("请完善资料", text.getText().toString());
        assertEquals("请升级新版本查看", ((TextView) list.getChildAt(2).findViewById(R.id.sys_msg_text)).getText().toString());
        assertEquals(android.view.View.GONE, list.getChildAt(2).findViewById(R.id.sys_msg_time).getVisibility());
        ClickableSpan[] links = ((android.text.Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        links[0].onClick(text);
        assertEquals(EditUserActivity.class.getName(), Backend.nextStarted(messages).getComponent().getClassName());
    }

    @Test
    public void photoToolsMakeTheirImagesForTheEditor() throws Exception {
        File red = image("red.png", 300, 200, Color.RED);
        File blue = image("blue.png", 300, 300, Color.BLUE);

        PIPActivity pip = Robolectric.buildActivity(PIPActivity.class).setup().get();
        pip.findViewById(R.id.tv_start).performClick();
        // Picture in picture keeps the 300 pixel width. Blue at (250, 50) and red at (50, 150)
        // show that both images were drawn into the result.
        Bitmap inset = pickAndEdit(pip, red, blue);
        assertEquals(300, inset.getWidth());
        assertTrue(Color.blue(inset.getPixel(250, 50)) > 200 && Color.red(inset.getPixel(250, 50)) < 50);
        assertTrue(Color.red(inset.getPixel(50, 150)) > 200 && Color.blue(inset.getPixel(50, 150)) < 50);

        ImageJigsawActivity jigsaw = Robolectric.buildActivity(ImageJigsawActivity.class).setup().get();
        jigsaw.findViewById(R.id.tv_start).performClick();
        Bitmap joined = pickAndEdit(jigsaw, red, blue);
        // The jigsaw joins the two images, so the height is 200 + 300 = 500.
        assertEquals(500, joined.getHeight());

        ImageWaterActivity water = Robolectric.buildActivity(ImageWaterActivity.class).setup().get();
        water.findViewById(R.id.tv_start).performClick();
        // The watermark keeps the picked red image's 200 pixel height, and the plain editor below
        // keeps the blue image's 300 pixel width.
        assertEquals(200, pickAndEdit(water, red).getHeight());

        EditImgActivity editImg = Robolectric.buildActivity(EditImgActivity.class).setup().get();
        editImg.findViewById(R.id.tv_start).performClick();
        assertEquals(300, pickAndEdit(editImg, blue).getWidth());
    }

    @Test
    public void photoIsReleasedWithItsWords() throws Exception {
        ReleasePhotoActivity release = Robolectric.buildActivity(ReleasePhotoActivity.class).setup().get();
        // Release is refused first without words and then without a photo. The order of the two
        // toasts shows that the words are checked first.
        release.binding.releaseView.performClick();
        assertEquals("说点什么吧", ShadowToast.getTextOfLatestToast());
        release.binding.editText.setText("今天天气不错");
        release.binding.releaseView.performClick();
        assertEquals("请添加一张照片", ShadowToast.getTextOfLatestToast());
        release.binding.addImageView.performClick();
        shadowOf(release).receiveResult(Backend.nextStarted(release), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(image("photo.png", 20, 20, Color.GREEN))));
        release.binding.releaseView.performClick();
        Backend.await(release::isFinishing);
        assertEquals("今天天气不错", backend.server.photos.get(0).get("content"));
    }

    @Test
    public void moreScreenTogglesTeenModeAndOpensItsEntries() {
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        // Teen mode starts off, and tapping its row switches the label to on.
        assertEquals("未开启", more.binding.teenSwitchText.getText().toString());
        more.binding.teenLayout.performClick();
        assertEquals("已开启", more.binding.teenSwitchText.getText().toString());
        more.binding.helpLayout.performClick();
        assertEquals(HelpCenterActivity.class.getName(), Backend.nextStarted(more).getComponent().getClassName());
        more.binding.settingLayout.performClick();
        assertEquals(SettingActivity.class.getName(), Backend.nextStarted(more).getComponent().getClassName());
    }
}

/*
 * Drives the profile-editing and other-person screens under Robolectric against the Backend rule's
 * server, checking that each edit reaches the session user, the server account and the screen.
 * Screens open through their ARouter routes and are then built from the intent that routing
 * started. Every edit runs inside saved, which waits for the session user to change, so the steps
 * in a test run strictly one after another and each step must alter the user.
 */
package com.yy.editinformation.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.app.storage.file.FileUris;
import com.yy.base.model.LoginResponse;
import com.yy.base.model.vo.UserVo;
import com.yy.editinformation.R;
import com.yy.editinformation.adapter.InterestAdapter;
import com.yy.editinformation.dialog.EditNickDlg;
import com.yy.editinformation.dialog.GG_SelectConfigDataDlg;
import com.yy.editinformation.dialog.GG_SelectPhotoDlg;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.GregorianCalendar;

import app.common.util.AppSession;
import app.common.util.JsonUtil;
import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class EditInformationTest {
    @Rule
    public Backend backend = new Backend();

    /**
     * Under Robolectric, routing only records the start intent. The looper is idled so navigation
     * runs, that intent is taken from the application's shadow, and the activity is built and set
     * up with it, keeping the route's extras.
     */
    private GG_EditInformationActivity open() {
        ARouter.getInstance().build("/editinformation/editInformation").navigation();
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(GG_EditInformationActivity.class, started).setup().get();
    }

    /**
     * Idling runs what the click posted, such as showing a dialog, so the next step finds it as
     * the latest dialog.
     */
    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Runs the edit, then waits for the session to hold the user the server saved.
     */
    private static void saved(Runnable edit) {
        // The JSON is fixed before the edit, so a change to any field is seen even when it is made
        // on the same UserVo instance. An edit that leaves every field as it was cannot satisfy
        // the wait.
        String before = JsonUtil.toJson(AppSession.getInstance().getUserVo());
        edit.run();
        Backend.await(() -> !JsonUtil.toJson(AppSession.getInstance().getUserVo()).equals(before));
    }

    /**
     * Each index is clicked on whichever alert dialog is newest at that moment. So work_rl with 0,
     * 1 takes row 0 in the first list and row 1 in the list that this choice opens.
     */
    private static void pick(Activity activity, int row, int... items) {
        saved(() -> {
            click(activity.findViewById(row));
            for (int item : items) {
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
                ShadowLooper.idleMainLooper();
            }
        });
    }

    /**
     * Positions refer to the dialog's RecyclerView, whose findViewHolderForAdapterPosition gives
     * null for a row that is not laid out. The choices only take effect on the finish click, which
     * is why saved wraps that click too.
     */
    private static void select(Activity activity, int row, int... items) {
        saved(() -> {
            click(activity.findViewById(row));
            GG_SelectConfigDataDlg dlg = (GG_SelectConfigDataDlg) ShadowDialog.getLatestDialog();
            for (int item : items) {
                click(dlg.configSelectRcv.findViewHolderForAdapterPosition(item).itemView);
            }
            click(dlg.findViewById(R.id.tv_finish));
        });
    }

    /**
     * Each field is edited once, in order, and then checked three ways: as screen text, as typed
     * session fields, and as the nick on the server account.
     */
    @Test
    public void eachDetailEditedIsSavedAndShown() {
        long userId = backend.login("13800000101").getUserVo().getUserId();
        GG_EditInformationActivity activity = open();

        saved(() -> {
            click(activity.findViewById(R.id.nick_rl));
            EditNickDlg dlg = (EditNickDlg) ShadowDialog.getLatestDialog();
            dlg.editText.setText("小明");
            click(dlg.confirmView);
        });
        // Sex row 1 shows as the female label but is stored as the byte 2, as the asserts below
        // show.
        pick(activity, R.id.sex_rl, 1);
        pick(activity, R.id.age_rl, 7);
        pick(activity, R.id.constellation_rl, 4);
        pick(activity, R.id.height_rl, 30);
        pick(activity, R.id.weight_rl, 20);
        pick(activity, R.id.area_rl, 1);
        pick(activity, R.id.work_rl, 0, 1);
        pick(activity, R.id.appearance_rl, 1);
        pick(activity, R.id.character_rl, 0);
        pick(activity, R.id.sport_rl, 2);
        select(activity, R.id.interest_rl, 0, 2);
        select(activity, R.id.personal_label_rl, 1);
        saved(() -> {
            click(activity.findViewById(R.id.birth_rl));
            DatePickerDialog dlg = (DatePickerDialog) ShadowDialog.getLatestDialog();
            // DatePicker months are zero-based, so 4 is May. The row shows 1999-05-20, and birth
            // must equal the millis of 1999-05-20 midnight in the default time zone.
            dlg.updateDate(1999, 4, 20);
            click(dlg.getButton(DialogInterface.BUTTON_POSITIVE));
        });

        String[] shown = {"小明", "女", "25岁", "狮子座", "170cm", "55kg", "上海", "产品经理", "匀称", "开朗", "篮球",
                "音乐、旅行", "学生", "1999-05-20"};
        assertArrayEquals(shown, new String[]{activity.nick.getText().toString(), activity.sex.getText().toString(),
                activity.age.getText().toString(), activity.constellation.getText().toString(),
                activity.height.getText().toString(), activity.weight.getText().toString(),
                activity.area.getText().toString(), activity.work.getText().toString(),
                activity.appearance.getText().toString(), activity.character.getText().toString(),
                activity.sport.getText().toString(), activity.interest.getText().toString(),
                activity.personalLabel.getText().toString(), activity.birth.getText().toString()});
        UserVo user = AppSession.getInstance().getUserVo();
        assertArrayEquals(new Object[]{"小明", (byte) 2, 25, "狮子座", 170, 55, "上海", "产品经理", "匀称", "开朗", "篮球",
                        "音乐、旅行", Arrays.asList("学生"), new GregorianCalendar(1999, 4, 20).getTimeInMillis()},
                new Object[]{user.getNick(), user.getSex(), user.getAge(), user.getConstellation(), user.getHeight(),
                        user.getWeight(), user.getArea(), user.getOccupation(), user.getShapeDesc(), user.getCharacter(),
                        user.getMotion(), user.getHobby(), user.getLabelList(), user.getBirth()});
        assertEquals("小明", backend.server.account(userId).user.getNick());
        assertEquals(userId, user.getUserId());
    }

    @Test
    public void photosArePickedUploadedAndRemoved() throws Exception {
        backend.login("13800000102");
        GG_EditInformationActivity activity = open();
        ShadowActivity shadow = shadowOf(activity);

        saved(() -> {
            click(activity.findViewById(R.id.head_rl));
            click(((GG_SelectPhotoDlg) ShadowDialog.getLatestDialog()).cameraView);
            ShadowActivity.IntentForResult camera = shadow.getNextStartedActivityForResult();
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
            try {
                // The camera result carries no data, so the activity reads the capture from
                // FileUris.cameraUri. These three bytes are what gets uploaded.
                Files.write(new File(FileUris.cameraUri.getPath()).toPath(), new byte[]{1, 2, 3});
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            shadow.receiveResult(camera.intent, Activity.RESULT_OK, null);
        });
        String face = AppSession.getInstance().getUserVo().getFace();
        // The last path segment of the face URL is the key under which the server stored the
        // upload.
        assertArrayEquals(new byte[]{1, 2, 3}, backend.server.files.get(face.substring(face.lastIndexOf('/') + 1)));

        File picked = File.createTempFile("picked", ".png");
        Files.write(picked.toPath(), new byte[]{4, 5});
        saved(() -> {
            click(activity.photoAlbumRcv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.photo));
            click(((GG_SelectPhotoDlg) ShadowDialog.getLatestDialog()).fileView);
            ShadowActivity.IntentForResult album = shadow.getNextStartedActivityForResult();
            // The album pick uses request code 5002 and receives the chosen file as intent data.
            assertEquals(5002, album.requestCode);
            shadow.receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        });
        String photo = AppSession.getInstance().getUserVo().getPhotoList().get(0);
        assertArrayEquals(new byte[]{4, 5}, backend.server.files.get(photo.substring(photo.lastIndexOf('/') + 1)));
        // Saved photos are followed by one empty string, the add placeholder. One upload therefore
        // gives [url, ""], and the delete below leaves [""].
        assertEquals(Arrays.asList(photo, ""), activity.albumAdapter.getData());

        saved(() -> click(activity.photoAlbumRcv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete)));
        assertTrue(AppSession.getInstance().getUserVo().getPhotoList().isEmpty());
        assertEquals(Arrays.asList(""), activity.albumAdapter.getData());
    }

    @Test
    public void theAddPlaceholderComesLastWithoutDeleteAndOnlyItOpensThePicker() {
        LoginResponse login = backend.login("13800000103");
        // Photos placed on the session user before opening fill the album without any upload.
        login.getUserVo().setPhotoList(Arrays.asList("a.png", "b.png"));
        AppSession.setLoginResponse(login);
        GG_EditInformationActivity activity = open();

        assertEquals(Arrays.asList("a.png", "b.png", ""), activity.albumAdapter.getData());
        int[] deletes = new int[3];
        for (int i = 0; i < 3; i++) {
            deletes[i] = activity.photoAlbumRcv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.delete).getVisibility();
        }
        assertArrayEquals(new int[]{View.VISIBLE, View.VISIBLE, View.GONE}, deletes);
        // Tapping a real photo opens no dialog; only the placeholder opens one.
        click(activity.photoAlbumRcv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.photo));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void theInterestAdapterShowsEachInterestInItsRow() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        InterestAdapter adapter = new InterestAdapter() {
        };
        adapter.setList(Arrays.asList("钓鱼", "登山"));
        // No activity wraps the adapter. The row is created for position 1's view type in a bare
        // RecyclerView and bound there, so the second item must reach interest_content.
        BaseViewHolder row = adapter.onCreateViewHolder(list, adapter.getItemViewType(1));
        adapter.onBindViewHolder(row, 1);
        assertEquals("登山", ((TextView) row.getView(R.id.interest_content)).getText().toString());
    }

    @Test
    public void anEmptyNickIsRefused() {
        backend.login("13800000104");
        GG_EditInformationActivity activity = open();
        String nick = activity.nick.getText().toString();

        click(activity.findViewById(R.id.nick_rl));
        EditNickDlg dlg = (EditNickDlg) ShadowDialog.getLatestDialog();
        // A nick of spaces only counts as empty: the dialog stays open, a toast explains why, and
        // the session nick is unchanged.
        dlg.editText.setText("   ");
        click(dlg.confirmView);
        assertTrue(dlg.isShowing());
        assertEquals("还没有输入要修改的昵称哦", ShadowToast.getTextOfLatestToast());
        assertEquals(nick, AppSession.getInstance().getUserVo().getNick());
    }

    @Test
    public void otherPersonScreenShowsTheGivenUser() {
        UserVo user = new UserVo();
        user.setNick("小红");
        user.setSex((byte) 2);
        user.setAge(24);
        user.setHobby("旅行");
        // The user travels as the userVo serializable extra. The details text lists one field per
        // line, with sex byte 2 read as female.
        ARouter.getInstance().build("/editinformation/otherPersonInfo")
                .withSerializable("userVo", user)
                .withBoolean("isChat", true)
                .navigation();
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(OtherPersonInfoActivity.class, started).setup().get();

        assertEquals("小红", ((android.widget.TextView) activity.findViewById(R.id.nick)).getText().toString());
        assertEquals("性别：女\n年龄：24岁\n兴趣：旅行",
                ((android.widget.TextView) activity.findViewById(R.id.details)).getText().toString());
    }
}

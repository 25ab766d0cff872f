/*
 * Shows the session user's profile and edits it one field at a time. Each row tap opens a list,
 * date picker, nick dialog or multi-select dialog whose callback writes the value onto the session
 * UserVo itself and then calls presenter.updateUser. The presenter reports back through onBegin,
 * onFinish and onUpdateSuccess, and onUpdateSuccess redraws everything from the session with
 * showUser. Photos take a longer path: pickPhoto records whether the head or the album is meant,
 * the picker's result arrives in onActivityResult, album picks are copied to a cache file, and
 * uploadPhoto sends the file before saving the returned URL on the user.
 */
package com.yy.editinformation.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.storage.file.FileUris;
import com.bumptech.glide.Glide;
import com.common.media.photo.PhotoPicker;
import com.yy.base.BaseActivity;
import com.yy.base.base_network.FileUploadNetWordResult;
import com.yy.base.base_network.NetWordResult;
import com.yy.base.base_network.OkhttpUploadMultipleFileUtil;
import com.yy.base.model.SelectModel;
import com.yy.base.model.vo.UserVo;
import com.yy.editinformation.R;
import com.yy.editinformation.adapter.PhotoAlbumAdapter;
import com.yy.editinformation.dialog.EditNickDlg;
import com.yy.editinformation.dialog.GG_SelectConfigDataDlg;
import com.yy.editinformation.dialog.GG_SelectPhotoDlg;
import com.yy.editinformation.model.IndustryMapModel;
import com.yy.editinformation.utils.WB_RecyclerViewItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import app.common.AppConfig;
import app.common.mvp.profile.ProfilePresenter;
import app.common.mvp.profile.ProfileView;
import app.common.util.AppSession;
import app.common.util.JsonUtil;
import app.common.utils.display.DisplayUtil;
import lib.common.util.date.DateUtils;

/**
 * The logged-in user's own details: each row opens its editor, and each change is saved to the
 * server at once; the screen then shows the user as the session holds it.
 */
@Route(path = "/editinformation/editInformation")
public class GG_EditInformationActivity extends BaseActivity implements ProfileView {
    /**
     * Modes of GG_SelectConfigDataDlg: 9 interests, any other personal labels.
     */
    public static final int MODE_INTEREST = 9;
    public static final int MODE_LABEL = 10;

    public ImageView headPhoto;
    public TextView nick;
    public RecyclerView photoAlbumRcv;
    public TextView sex;
    public TextView age;
    public TextView birth;
    public TextView constellation;
    public TextView height;
    public TextView weight;
    public TextView area;
    public TextView work;
    public TextView appearance;
    public TextView character;
    public TextView interest;
    public TextView personalLabel;
    public TextView sport;

    public ProfilePresenter presenter;
    public PhotoAlbumAdapter albumAdapter;
    /**
     * Whether the photo being picked becomes the head photo; else it joins the album.
     */
    public boolean pickingHead;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gg_activity_edit_information);
        ButterKnife.bind(this);
        presenter = new ProfilePresenter(this);
        albumAdapter = new PhotoAlbumAdapter(R.layout.gg_item_photo_album, new ArrayList<>());
        // The adapter registers its click views while binding, after the first row's listeners are
        // set, so they are registered here before any row is made.
        albumAdapter.addChildClickViewIds(R.id.photo, R.id.delete);
        albumAdapter.setOnItemChildClickListener((adapter, view, position) -> onAlbumClicked(view, position));
        // Four photos per row, with 8 dp gaps between them both across and down.
        photoAlbumRcv.setLayoutManager(new GridLayoutManager(this, 4));
        photoAlbumRcv.addItemDecoration(new WB_RecyclerViewItem(DisplayUtil.dp2px(this, 8), DisplayUtil.dp2px(this, 8)));
        photoAlbumRcv.setAdapter(albumAdapter);
        showUser();
    }

    public final void showUser() {
        UserVo userVo = AppSession.getInstance().getUserVo();
        Glide.with(this).load(userVo.getFace()).circleCrop().into(headPhoto);
        nick.setText(userVo.getNick());
        // A copy is made so the placeholder added below never enters the user's own photo list.
        List<String> photos = userVo.getPhotoList() == null ? new ArrayList<>() : new ArrayList<>(userVo.getPhotoList());
        //空字符串表示“添加照片”的占位项
        photos.add("");
        albumAdapter.setList(photos);
        // Sex is 1-based with 0 meaning unset: 1 shows the first gg_sex entry, matching the which
        // + 1 stored by the sex chooser.
        sex.setText(userVo.getSex() == 0 ? "" : getResources().getStringArray(R.array.gg_sex)[userVo.getSex() - 1]);
        age.setText(userVo.getAge() == 0 ? "" : userVo.getAge() + "岁");
        birth.setText(userVo.getBirth() == 0 ? "" : DateUtils.formatMillis(userVo.getBirth(), "yyyy-MM-dd"));
        constellation.setText(userVo.getConstellation());
        height.setText(userVo.getHeight() == 0 ? "" : userVo.getHeight() + "cm");
        // Weight is a nullable object, so null means unset here, while height uses 0.
        weight.setText(userVo.getWeight() == null ? "" : userVo.getWeight() + "kg");
        area.setText(userVo.getArea());
        work.setText(userVo.getOccupation());
        appearance.setText(userVo.getShapeDesc());
        character.setText(userVo.getCharacter());
        interest.setText(userVo.getHobby());
        personalLabel.setText(userVo.getLabelList() == null ? "" : TextUtils.join("、", userVo.getLabelList()));
        sport.setText(userVo.getMotion());
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        // Every editing branch changes this session object itself and then saves it through the
        // presenter.
        UserVo userVo = AppSession.getInstance().getUserVo();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.head_rl) {
            pickPhoto(true);
        } else if (id == R.id.nick_rl) {
            EditNickDlg dlg = new EditNickDlg(this);
            dlg.setOnConFirmClickListener(value -> {
                userVo.setNick(value);
                presenter.updateUser(userVo);
            });
            dlg.show();
        } else if (id == R.id.sex_rl) {
            // which is the 0-based list index; storing which + 1 keeps 0 free to mean unset.
            choose("性别", userVo, getResources().getStringArray(R.array.gg_sex), (dialog, which) -> userVo.setSex((byte) (which + 1)));
        } else if (id == R.id.age_rl) {
            // The index maps back by the same offset range used for the labels: picking the third
            // item (which 2) stores 20.
            choose("年龄", userVo, range(18, 70, "岁"), (dialog, which) -> userVo.setAge(18 + which));
        } else if (id == R.id.birth_rl) {
            Calendar calendar = Calendar.getInstance();
            // The picker opens on the saved birth date, or on today when none is set.
            if (userVo.getBirth() != 0) {
                calendar.setTimeInMillis(userVo.getBirth());
            }
            new DatePickerDialog(this, (picker, year, month, day) -> {
                // The picker's month is 0-based, as GregorianCalendar expects, so it passes
                // through unchanged. The stored time is midnight in the device's time zone.
                userVo.setBirth(new GregorianCalendar(year, month, day).getTimeInMillis());
                presenter.updateUser(userVo);
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
        } else if (id == R.id.constellation_rl) {
            String[] items = getResources().getStringArray(R.array.gg_constellation);
            choose("星座", userVo, items, (dialog, which) -> userVo.setConstellation(items[which]));
        } else if (id == R.id.height_rl) {
            choose("身高", userVo, range(140, 220, "cm"), (dialog, which) -> userVo.setHeight(140 + which));
        } else if (id == R.id.weight_rl) {
            choose("体重", userVo, range(35, 120, "kg"), (dialog, which) -> userVo.setWeight(35 + which));
        } else if (id == R.id.area_rl) {
            String[] items = getResources().getStringArray(R.array.gg_area);
            choose("地区", userVo, items, (dialog, which) -> userVo.setArea(items[which]));
        } else if (id == R.id.work_rl) {
            chooseOccupation(userVo);
        } else if (id == R.id.appearance_rl) {
            String[] items = getResources().getStringArray(R.array.gg_appearance);
            choose("外貌", userVo, items, (dialog, which) -> userVo.setShapeDesc(items[which]));
        } else if (id == R.id.character_rl) {
            String[] items = getResources().getStringArray(R.array.gg_character);
            choose("性格", userVo, items, (dialog, which) -> userVo.setCharacter(items[which]));
        } else if (id == R.id.sport_rl) {
            String[] items = getResources().getStringArray(R.array.gg_sport);
            choose("运动", userVo, items, (dialog, which) -> userVo.setMotion(items[which]));
        } else if (id == R.id.interest_rl || id == R.id.personal_label_rl) {
            // Interest and label rows share one dialog. The mode tells them apart and comes back
            // to the callback as type.
            int mode = id == R.id.interest_rl ? MODE_INTEREST : MODE_LABEL;
            List<SelectModel> models = new ArrayList<>();
            for (String detail : getResources().getStringArray(mode == MODE_INTEREST ? R.array.gg_interest : R.array.gg_label)) {
                SelectModel model = new SelectModel();
                model.setDetail(detail);
                model.setPos(models.size());
                models.add(model);
            }
            GG_SelectConfigDataDlg dlg = new GG_SelectConfigDataDlg(this, mode, models);
            dlg.setOnSelectFinishListener((type, data) -> {
                if (type == MODE_INTEREST) {
                    // Interests are saved as one string joined with 、, while labels are saved as a
                    // new list copied from the selection.
                    userVo.setHobby(TextUtils.join("、", data));
                } else {
                    userVo.setLabelList(new ArrayList<>(data));
                }
                presenter.updateUser(userVo);
            });
            dlg.show();
        }
    }

    /**
     * A list of choices; the setter puts the one picked on the user, who is then saved.
     */
    public final void choose(String title, UserVo userVo, String[] items, DialogInterface.OnClickListener setter) {
        // The setter runs before the save, so the saved user carries the pick. Closing the list
        // without a pick saves nothing.
        new AlertDialog.Builder(this).setTitle(title).setItems(items, (dialog, which) -> {
            setter.onClick(dialog, which);
            presenter.updateUser(userVo);
        }).show();
    }

    public static String[] range(int from, int to, String unit) {
        // The range includes both ends: range(18, 70, "岁") has 53 items from 18岁 to 70岁, and item
        // i stands for from + i.
        String[] items = new String[to - from + 1];
        for (int i = 0; i < items.length; i++) {
            items[i] = (from + i) + unit;
        }
        return items;
    }

    /**
     * The industry first, then the occupation within it.
     */
    public final void chooseOccupation(UserVo userVo) {
        // The \A delimiter matches only at the start of input, so next() returns the whole raw
        // resource as one string.
        String json = new Scanner(getResources().openRawResource(R.raw.gg_industry), "UTF-8").useDelimiter("\\A").next();
        // LinkedHashMap lists industries in file order. An industry name repeated in a later map
        // replaces the earlier occupations but keeps its first position.
        Map<String, String[]> industries = new LinkedHashMap<>();
        for (HashMap<String, String[]> industry : JsonUtil.fromJson(json, IndustryMapModel.class).getCampus()) {
            industries.putAll(industry);
        }
        String[] names = industries.keySet().toArray(new String[0]);
        new AlertDialog.Builder(this).setTitle("行业").setItems(names, (dialog, which) -> {
            String[] occupations = industries.get(names[which]);
            // The occupation step reuses choose, so the user is saved only after both picks are
            // made.
            choose("职业", userVo, occupations, (occupationDialog, picked) -> userVo.setOccupation(occupations[picked]));
        }).show();
    }

    public final void pickPhoto(boolean head) {
        // The flag is set before the dialog opens because the upload callback reads it much later
        // to decide where the photo goes.
        pickingHead = head;
        new GG_SelectPhotoDlg(this).show();
    }

    /**
     * The add placeholder opens the picker; a photo's delete removes it from the album.
     */
    public final void onAlbumClicked(View view, int position) {
        if (view.getId() == R.id.delete) {
            UserVo userVo = AppSession.getInstance().getUserVo();
            // The placeholder is always last, so a photo's adapter position matches its index in
            // the session photo list.
            userVo.getPhotoList().remove(position);
            presenter.updateUser(userVo);
        } else if (albumAdapter.getData().get(position).equals("")) {
            pickPhoto(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            // Cancelled or failed picks are ignored.
            return;
        }
        if (requestCode == PhotoPicker.REQUEST_CAMERA) {//5001是打开相机的请求码
            // The camera result is read from the file behind FileUris.cameraUri rather than from
            // the intent.
            uploadPhoto(new File(FileUris.cameraUri.getPath()));
        } else if (requestCode == PhotoPicker.REQUEST_ALBUM && data != null && data.getData() != null) {//5002是打开相册的请求码
            try {
                // The album returns a content Uri, so its bytes are first copied into a cache file
                // the uploader can send.
                uploadPhoto(copyToCache(data.getData()));
            } catch (IOException e) {
                showToast("图片读取失败");
            }
        }
    }

    public final File copyToCache(Uri uri) throws IOException {
        File file = new File(getCacheDir(), "album_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // The copy goes in 8 KB chunks and stops once read returns -1 or 0. Try-with-resources
            // closes both streams, even when reading fails.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }

    /**
     * Uploads the picked photo, then saves the user with it as the head photo or in the album.
     */
    public final void uploadPhoto(File file) {
        // The progress indicator stays up through the upload and is dismissed either on failure
        // here or by onFinish after the save.
        showProgress();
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
                // Any code other than 1000 is treated as a failed upload.
                if (result.getCode() != 1000) {
                    dismissProgress();
                    showToast("图片上传失败，请重试");
                    return;
                }
                UserVo userVo = AppSession.getInstance().getUserVo();
                if (pickingHead) {
                    // The returned data is cast to String and stored as the head photo.
                    userVo.setFace((String) result.getData());
                } else {
                    // A null photo list is replaced by a new one, which is then set on the user.
                    List<String> photos = userVo.getPhotoList() == null ? new ArrayList<>() : userVo.getPhotoList();
                    photos.add((String) result.getData());
                    userVo.setPhotoList(photos);
                }
                presenter.updateUser(userVo);
            }
        }).upload(AppConfig.serverAddress + "/api/file/upload", file, 1001);
    }

    @Override
    public void onBegin() {
        showProgress();
    }

    @Override
    public void onFinish() {
        dismissProgress();
    }

    @Override
    public void onUpdateSuccess(NetWordResult result) {
        // A successful save redraws the whole screen from the session, including the album and its
        // placeholder.
        showUser();
    }

    @Override
    public void onUpdateFail(String msg) {
        // A failed save only shows the message and leaves the screen as it was.
        showToast(msg);
    }
}

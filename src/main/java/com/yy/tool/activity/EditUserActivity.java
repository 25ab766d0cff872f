/*
 * Lets the signed-in user change nickname and avatar and saves both through ProfilePresenter.
 * onCreate fills the form from the session's UserVo. Picking an avatar, after a runtime storage
 * permission on API 23 and later, stores the local path in imagePath. On save, a non-empty
 * imagePath is compressed and uploaded first, and the returned URL becomes uploadedFaceUrl before
 * updateUserInfo sends the profile; without a new image, the existing face is sent. The presenter
 * reports back through onUpdateSuccess or onUpdateFail.
 */
package com.yy.tool.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.tinoskl.maptosf.R;
import com.yy.base.BaseActivity;
import com.yy.base.base_network.FileUploadNetWordResult;
import com.yy.base.base_network.NetWordResult;
import com.yy.base.base_network.OkhttpUploadMultipleFileUtil;
import com.yy.base.model.vo.UserVo;
import com.yy.editinformation.dialog.EditNickDlg;
import com.yy.tool.databinding.ActivityEditUserBinding;

import java.io.File;

import app.common.AppConfig;
import app.common.mvp.profile.ProfilePresenter;
import app.common.mvp.profile.ProfileView;
import app.common.util.AppSession;
import app.common.util.SessionUtil;
import app.media.image.ImageUtil;
import app.picker.engine.CropImageLoader;
import app.picker.engine.CropOptions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;

@Route(path = "/app/edit_user_info_activity")
public class EditUserActivity extends BaseActivity implements ProfileView {
    public ActivityEditUserBinding binding;
    public String faceUrl;
    public ProfilePresenter presenter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTransparent();
        setLightStatusBar();
        binding= DataBindingUtil.setContentView(EditUserActivity.this, R.layout.activity_edit_user);
        binding.setHandler(new ProfileClickListener());
        presenter = new ProfilePresenter(EditUserActivity.this);
        binding.nickText.setText(AppSession.getCurrent().getUserVo().getNick());
        faceUrl = AppSession.getCurrent().getUserVo().getFace();
        Glide.with(this)
                .load(faceUrl)
                .circleCrop()
                .into(binding.avatarImage);
    }
    public class ProfileClickListener{
        public void onClick(View view){
            switch (view.getId()){
                case R.id.tv_done:
                    // An empty nickname stops here, before the button is disabled or progress is
                    // shown.
                    if (SessionUtil.isEmpty(binding.nickText.getText().toString())){
                        showToast("请输入昵称");
                        return;
                    }
                    // From here, every path ends either by dismissing progress and re-enabling
                    // saveButton, or by finishing on success. This keeps repeat taps from sending
                    // a second update while one is pending.
                    binding.saveButton.setClickable(false);
                    showProgress();
                    // imagePath is set only by a picker result, so this branch runs only when a
                    // new avatar was chosen on this screen.
                    if (!SessionUtil.isEmpty(imagePath)){
                        String compressedPath = ImageUtil.getPath(ImageUtil.compress(imagePath));
                        uploadFile(compressedPath);
                    }else {
                       updateUserInfo();
                    }
                    break;
                case R.id.nickLl:
                    EditNickDlg dlg = new EditNickDlg(EditUserActivity.this);
                    dlg.setOnConFirmClickListener(new EditNickDlg.ConfirmListener() {
                        @Override
                        public void onConfirm(String nick) {
                            binding.nickText.setText(nick);
                        }
                    });
                    dlg.show();
                    break;
                case R.id.back:
                    EditUserActivity.this.finish();
                    break;
                case R.id.ll_head:
                    // Below API 23, storage permissions are granted at install time, so the picker
                    // opens directly. Only WRITE_EXTERNAL_STORAGE is checked, but both read and
                    // write are requested under code 2, which onRequestPermissionsResult matches.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            launchImagePicker();
                        } else {
                            ActivityCompat.requestPermissions(EditUserActivity.this, new String[]{
                                            Manifest.permission.READ_EXTERNAL_STORAGE,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    2);
                        }
                    }else {
                        launchImagePicker();
                    }

                    break;
            }
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 2) {
            // Android reports each granted permission as PackageManager.PERMISSION_GRANTED, which
            // is 0. When isAllZero returns false, a toast asks the user to enable the permission;
            // otherwise the picker opens.
            if (!isAllZero(grantResults)) {
                showToast("请开启权限");
            } else {
                launchImagePicker();
            }
        }

    }

    /**
     * Opens a single-image picker with cropping on. CropOptions receives 320, 320 and 5 * 1024 *
     * 1024 = 5,242,880. restrictOrientation(-1) passes the value of
     * SCREEN_ORIENTATION_UNSPECIFIED. The result comes back under request code 4.
     */
    public final void launchImagePicker() {
        final SelectionCreator builder = Matisse.from(this).choose(MimeType.ofImage());
        builder.countable(true);
        builder.maxSelectable(1);
        builder.crop(true);
        builder.cropOptions(new CropOptions(320, 320, 5 * 1024 * 1024));
        builder.restrictOrientation(-1);
        builder.thumbnailScale(0.85f);
        builder.imageEngine(new CropImageLoader());
        builder.forResult(4);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // faceUrl and imagePath both take the first selected local path. faceUrl drives the
        // circular preview, and imagePath marks the avatar for upload on save.
        if (resultCode == RESULT_OK && requestCode == 4) {
            faceUrl = Matisse.obtainPathResult(data).get(0);
            imagePath = Matisse.obtainPathResult(data).get(0);
            Glide.with(this)
                    .load(faceUrl)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(binding.avatarImage);
        }
    }



    @Override
    public void onBegin() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onUpdateSuccess(NetWordResult result) {
       dismissProgress();
       binding.saveButton.setClickable(true);
       showToast("更新成功，请等待审核");
       finish();
    }

    @Override
    public void onUpdateFail(String msg) {
        dismissProgress();
        binding.saveButton.setClickable(true);
        showToast("更新失败");
    }
    /**
     * Stays empty until an upload returns code 1000. While it is empty, updateUserInfo falls back
     * to the session's face.
     */
    public String uploadedFaceUrl = "";

    public final void updateUserInfo() {
        UserVo userVo = AppSession.getCurrent().getUserVo();
        // Every other field is copied unchanged from the session's UserVo, so only the trimmed
        // nick and the face can change.
        presenter.updateUser(userVo.getUserId(), binding.nickText.getText().toString().trim(), SessionUtil.isEmpty(uploadedFaceUrl) ? userVo.getFace() : uploadedFaceUrl, userVo.getSex(), userVo.getBirth()
                , userVo.getProCode(), userVo.getCityCode(), userVo.getOccupation(), userVo.getHeight(), userVo.getWeight(),
                userVo.getSign(), userVo.getHobby());
    }

    public final void uploadFile(String path) {
            File file = new File(path);
            // A missing compressed file aborts the save and restores the button and progress
            // state.
            if (!file.exists()) {
                showToast("文件不存在");
                dismissProgress();
                binding.saveButton.setClickable(true);
                return;
            }
            OkhttpUploadMultipleFileUtil multipleFileUtil = new OkhttpUploadMultipleFileUtil(new OkhttpUploadMultipleFileUtil.OnUploadListener() {
                @Override
                public void onBeforeUpload() {

                }

                @Override
                public void onUploadSuccess(FileUploadNetWordResult result) {
                    // Only code 1000 counts as success. Its data is cast to String and used as the
                    // new face URL before the profile update runs.
                    if (result.getCode() == 1000){
                        uploadedFaceUrl = (String) result.getData();
                        updateUserInfo();
                    }else {
                        showToast("头像上传失败，请重试");
                        dismissProgress();
                        binding.saveButton.setClickable(true);
                    }
                }

                @Override
                public void onUploadFail(String error) {
                    dismissProgress();
                    showToast(error);
                    binding.saveButton.setClickable(true);
                }

                @Override
                public void onProgress(long totalSize, long uploadSize, boolean done) {

                }

                @Override
                public void onAfterUpload() {
                }
            });
            // Uploads the file to the server's /api/file/upload path, with 1001 as the last
            // argument.
            multipleFileUtil.upload(AppConfig.serverAddress + "/api/file/upload", file, 1001);
    }
    /**
     * Empty by default; onActivityResult sets it when an avatar is picked.
     */
    public String imagePath = "";
}

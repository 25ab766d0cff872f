/*
 * Posts a photo with text in two network steps. The picked file is uploaded to the server's file
 * endpoint, and the value the upload returns is sent with the trimmed text through
 * NetWorkRequest.releasePhoto. The click handler checks back, then the add image, then empty text
 * and then a missing photo, in that order, before it calls release. The release button stays
 * disabled from the start of the upload until a failure or the end of the post request.
 */
package com.yy.tool.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.tinoskl.maptosf.R;
import com.yy.base.BaseActivity;
import com.yy.base.base_network.FileUploadNetWordResult;
import com.yy.base.base_network.NetWordResult;
import com.yy.base.base_network.NetWorkCallBack;
import com.yy.base.base_network.OkhttpUploadMultipleFileUtil;
import com.yy.base.base_network.request.NetWorkRequest;
import com.yy.tool.databinding.ActivityReleasePhotoBinding;

import java.io.File;

import app.common.AppConfig;
import app.common.util.SessionUtil;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

/**
 * Publishes a photo with a few words: the photo is uploaded, then the post is sent.
 */
@Route(path = "/app/release_photo_activity")
public class ReleasePhotoActivity extends BaseActivity {
    public static final int PICK = 14;
    public ActivityReleasePhotoBinding binding;
    /**
     * Path of the picked photo; null until a pick succeeds, and each new pick replaces it.
     */
    public String photoPath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_release_photo);
        binding.setModel(new ReleaseActionListener());
    }

    public class ReleaseActionListener {
        public void onActionClick(View view) {
            if (view.getId() == R.id.back) {
                finish();
            } else if (view.getId() == R.id.img_add) {
                Matisse.from(ReleasePhotoActivity.this).choose(MimeType.ofImage()).forResult(PICK);
            } else if (SessionUtil.isBlank(binding.editText.getText().toString())) {
                showToast("说点什么吧");
            } else if (photoPath == null) {
                showToast("请添加一张照片");
            } else {
                release();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first path is kept; an empty result leaves the earlier photo in place.
        if (resultCode == RESULT_OK && requestCode == PICK && !Matisse.obtainPathResult(data).isEmpty()) {
            photoPath = Matisse.obtainPathResult(data).get(0);
            // centerCrop fills the add tile, so the preview may hide edges of a photo that is
            // uploaded whole.
            Glide.with(this).load(new File(photoPath)).centerCrop().into(binding.addImageView);
        }
    }

    public final void release() {
        // Disabling stops a second tap from starting a second upload; the button is re-enabled in
        // onUploadFail or in the post request's onEnd.
        binding.releaseView.setEnabled(false);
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
                binding.releaseView.setEnabled(true);
                showToast(message);
            }

            @Override
            public void onUploadSuccess(FileUploadNetWordResult result) {
                // A finished upload can still carry a failed result; that takes the same path as a
                // transport failure and re-enables the button.
                if (!result.isSuccess()) {
                    onUploadFail(result.getMessage());
                    return;
                }
                // result.getData() is cast to String and sent as the photo reference; the text is
                // read again here when the upload ends, so edits made during the upload are
                // included.
                NetWorkRequest.releasePhoto(binding.editText.getText().toString().trim(), (String) result.getData(),
                        new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
                            @Override
                            public void onBegin() {
                            }

                            @Override
                            public void onEnd() {
                                binding.releaseView.setEnabled(true);
                            }

                            @Override
                            public void onFail(NetWordResult netWordResult, String errDes) {
                                showToast(errDes);
                            }

                            @Override
                            public void onSuccess(NetWordResult netWordResult) {
                                showToast("发布成功");
                                // finish() runs only on success; on failure the screen keeps its
                                // text and photo for another try.
                                finish();
                            }
                        }));
            }
        }).upload(AppConfig.serverAddress + "/api/file/upload", new File(photoPath), 1001);
    }
}

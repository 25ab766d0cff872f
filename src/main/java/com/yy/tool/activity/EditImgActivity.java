/*
 * Lets the user pick one image and opens it in the image editor route. Tapping start goes through
 * openImagePicker and pickImages, which first request storage read and write permission. Only when
 * permission is granted does the Matisse picker open under request code 666. onActivityResult then
 * forwards the first chosen path as imagePath.
 */
package com.yy.tool.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.tinoskl.maptosf.R;
import com.yy.base.BaseActivity;
import com.yy.tool.databinding.ActivityEditImgBinding;

import java.util.List;
import java.util.Set;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.engine.impl.GlideEngine;
import rx.functions.Action1;

@Route(path = "/app/image_edit_activity")
public class EditImgActivity extends BaseActivity {
    public ActivityEditImgBinding binding;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTransparent();
        binding = DataBindingUtil.setContentView(EditImgActivity.this, R.layout.activity_edit_img);
        binding.setHandler(new EditImgClickListener());

    }

    public class EditImgClickListener{
        public void onClick(View view){
            switch (view.getId()){
                case R.id.img_close:
                    EditImgActivity.this.finish();
                    break;
                case R.id.tv_start:
                    openImagePicker(EditImgActivity.this, MimeType.ofImage(), 1);
                    break;
            }
        }
    }

    /**
     * Opens the picker once the storage permission is answered, which may come after the user
     * has been asked.
     */
    public final void pickImages(Set<MimeType> types, final int maxCount){
        // RxPermissions emits a single Boolean for both permissions together, true only when all
        // are granted. A refusal shows a toast asking for a manual grant and stops.
        requestStoragePermission(new Action1<Boolean>() {
            @Override
            public void call(Boolean granted) {
                if (!granted){
                    showToast("未授予读写SD卡权限，请手动授权");
                    return;
                }
                final SelectionCreator builder = Matisse.from(EditImgActivity.this)
                        .choose(types);
                builder.countable(true);
                builder.maxSelectable(maxCount);
                builder.imageEngine(new GlideEngine());
                // 666 is the request code onActivityResult matches, so the two values must change
                // together.
                builder.forResult(666);
            }
        });
    }
    public final void requestStoragePermission(Action1<Boolean> onAnswer){
        // A new RxPermissions is built for each request and bound to this activity.
        RxPermissions requester = new RxPermissions(this);
        requester.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(onAnswer);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored. Only the first path is used, and
        // tv_start opens the picker with a limit of one.
        if (resultCode == RESULT_OK && requestCode == 666){
            List<String> pathList = Matisse.obtainPathResult(data);
            ARouter.getInstance().build("/yy_image_editor/editor_image_activity")
                    .withString("imagePath", pathList.get(0))
                    .navigation();
        }
    }

    /**
     * Static entry point that only forwards to the given activity's pickImages.
     */
    public static void openImagePicker(EditImgActivity activity, Set<MimeType> types, final int maxCount) {
        activity.pickImages(types, maxCount);
    }

}

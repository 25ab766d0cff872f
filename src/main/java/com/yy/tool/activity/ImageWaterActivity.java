/*
 * Stamps the signed-in user's nickname as a watermark onto one picked picture. Any control but
 * back opens a single-image picker. onActivityResult decodes the first path at a bounded size,
 * draws "@nick" onto that bitmap and passes it to the editor through ImageResults.
 */
package com.yy.tool.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tinoskl.maptosf.R;
import com.yy.base.BaseActivity;
import com.yy.tool.databinding.ActivityImageWaterBinding;

import java.io.IOException;
import java.util.List;

import app.common.util.AppSession;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

/**
 * 水印: a picture with the user's name written into its bottom-right corner, to the editor.
 */
@Route(path = "/app/image_water_activity")
public class ImageWaterActivity extends BaseActivity {
    public static final int PICK = 12;
    public ActivityImageWaterBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_image_water);
        binding.setPresenter(new ImageWaterClickHandler());
    }

    public class ImageWaterClickHandler {
        public void onClick(View view) {
            if (view.getId() == R.id.back) {
                finish();
            } else {
                Matisse.from(ImageWaterActivity.this).choose(MimeType.ofImage()).forResult(PICK);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || requestCode != PICK) {
            return;
        }
        List<String> paths = Matisse.obtainPathResult(data);
        // An empty result and an unreadable file end in the same toast; decode returns a mutable
        // bitmap, which the Canvas below needs in order to draw onto it.
        Bitmap image = paths.isEmpty() ? null : ImageResults.decode(paths.get(0));
        if (image == null) {
            showToast("图片无法读取");
            return;
        }
        Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
        text.setColor(Color.WHITE);
        // The one-pixel black shadow keeps the white text readable on light areas.
        text.setShadowLayer(2, 1, 1, Color.BLACK);
        // Text size and position scale with the picture. On a 1000×800 image the text is 50 px,
        // right-aligned so it ends at x 970, with its baseline at y 768.
        text.setTextSize(image.getWidth() / 20f);
        text.setTextAlign(Paint.Align.RIGHT);
        // Reads the nickname from the session's user, so a user must be stored, as after login.
        String mark = "@" + AppSession.getInstance().getUserVo().getNick();
        new Canvas(image).drawText(mark, image.getWidth() * 0.97f, image.getHeight() * 0.96f, text);
        try {
            ImageResults.openInEditor(this, image);
        } catch (IOException e) {
            showToast("保存失败");
        }
    }
}

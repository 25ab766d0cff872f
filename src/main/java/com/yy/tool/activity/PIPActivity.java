/*
 * Makes a picture-in-picture image. Any control but back opens a picker limited to two images.
 * onActivityResult decodes both at a bounded size, draws the second into a framed box at the top
 * right of the first, and passes the changed first bitmap to the editor.
 */
package com.yy.tool.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tinoskl.maptosf.R;
import com.yy.base.BaseActivity;
import com.yy.tool.databinding.ActivityPIPBinding;

import java.io.IOException;
import java.util.List;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

/**
 * 画中画: two pictures, the second set small into the first's top-right corner, to the editor.
 */
@Route(path = "/app/pip_activity")
public class PIPActivity extends BaseActivity {
    public static final int PICK = 11;
    public ActivityPIPBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_p_i_p);
        binding.setModel(new PIPClickHandler());
    }

    public class PIPClickHandler {
        public void onClick(View view) {
            if (view.getId() == R.id.back) {
                finish();
            } else {
                Matisse.from(PIPActivity.this).choose(MimeType.ofImage()).maxSelectable(2).forResult(PICK);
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
        // Fewer than two paths, or either file unreadable, gives the same toast; the first pick is
        // the background, so pick order decides the roles.
        Bitmap background = paths.size() < 2 ? null : ImageResults.decode(paths.get(0));
        Bitmap inset = paths.size() < 2 ? null : ImageResults.decode(paths.get(1));
        if (background == null || inset == null) {
            showToast("请选择两张图片");
            return;
        }
        // The decoded bitmap is mutable, so the canvas draws straight onto it.
        Canvas canvas = new Canvas(background);
        // The inset is a third of the background's width, keeps its own aspect ratio, and sits a
        // tenth of that width from the top and right edges. Example: background 1080×1440 and
        // inset 800×600 give width 360, height 270, margin 36, and a frame from (684, 36) to
        // (1044, 306).
        int width = background.getWidth() / 3;
        int height = width * inset.getHeight() / inset.getWidth();
        int margin = width / 10;
        Rect frame = new Rect(background.getWidth() - width - margin, margin, background.getWidth() - margin, margin + height);
        Paint border = new Paint();
        border.setColor(Color.WHITE);
        // A white rectangle 4 px larger on each side is drawn first, so once the inset covers its
        // middle only a 4 px border is left.
        canvas.drawRect(frame.left - 4, frame.top - 4, frame.right + 4, frame.bottom + 4, border);
        canvas.drawBitmap(inset, null, frame, null);
        try {
            ImageResults.openInEditor(this, background);
        } catch (IOException e) {
            showToast("保存失败");
        }
    }
}

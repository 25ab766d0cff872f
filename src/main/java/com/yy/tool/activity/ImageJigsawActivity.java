/*
 * Joins up to nine picked pictures into one tall image. The picker opens from the sample strip or
 * from any control other than back, and its paths come back to onActivityResult. There each
 * picture is decoded at a bounded size, scaled to the first picture's width and stacked top to
 * bottom on a white canvas. The result goes to the editor through ImageResults, and fewer than two
 * readable pictures stop with a toast.
 */
package com.yy.tool.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tinoskl.maptosf.R;
import com.yy.base.BaseActivity;
import com.yy.tool.adapter.SplicingAdapter;
import com.yy.tool.databinding.ActivityImageJigsawBinding;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

/**
 * 拼图: up to nine pictures joined one under another at one width, to the editor. The samples
 * above show what a join looks like; tapping one starts the same.
 */
@Route(path = "/app/image_jigsaw_activity")
public class ImageJigsawActivity extends BaseActivity {
    /**
     * Request code that picks out this screen's picker result in onActivityResult; the other photo
     * tools use 11, 12 and 14.
     */
    public static final int PICK = 13;
    public static final int MAX_PICTURES = 9;
    public ActivityImageJigsawBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_image_jigsaw);
        binding.setPresenter(new ImageJigsawClickHandler());
        SplicingAdapter samples = new SplicingAdapter();
        samples.context = this;
        samples.images = new ArrayList<>(Arrays.asList(R.mipmap.img1, R.mipmap.img2, R.mipmap.img3, R.mipmap.img4));
        // A tap on any sample, whatever its position, only opens the picker.
        samples.itemListener = pos -> pick();
        RecyclerView sampleList = findViewById(R.id.rv_sample);
        sampleList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        sampleList.setAdapter(samples);
    }

    public final void pick() {
        Matisse.from(this).choose(MimeType.ofImage()).maxSelectable(MAX_PICTURES).forResult(PICK);
    }

    public class ImageJigsawClickHandler {
        public void onClick(View view) {
            if (view.getId() == R.id.back) {
                finish();
            } else {
                pick();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or another request code leaves the screen as it is.
        if (resultCode != RESULT_OK || requestCode != PICK) {
            return;
        }
        List<Bitmap> pictures = new ArrayList<>();
        for (String path : Matisse.obtainPathResult(data)) {
            // Unreadable files decode to null and are dropped, so the check below counts readable
            // pictures, not picked paths.
            Bitmap picture = ImageResults.decode(path);
            if (picture != null) {
                pictures.add(picture);
            }
        }
        if (pictures.size() < 2) {
            showToast("请至少选择两张图片");
            return;
        }
        // The first readable picture fixes the output width, and each picture's scaled height is
        // width × height / width in integer arithmetic. Example: pictures 1000×800, 500×750 and
        // 2000×1000 give heights 800, 1500 and 500, so the canvas is 1000×2800.
        int width = pictures.get(0).getWidth();
        int height = 0;
        for (Bitmap picture : pictures) {
            height += width * picture.getHeight() / picture.getWidth();
        }
        Bitmap joined = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(joined);
        // White backs any transparent pixels before the JPEG save, which keeps no alpha.
        canvas.drawColor(Color.WHITE);
        int top = 0;
        for (Bitmap picture : pictures) {
            // The same formula as the sizing loop gives each slot's height, so the slots exactly
            // fill the canvas; a null source rect scales the whole picture into its slot.
            int pictureHeight = width * picture.getHeight() / picture.getWidth();
            canvas.drawBitmap(picture, null, new Rect(0, top, width, top + pictureHeight), null);
            top += pictureHeight;
        }
        try {
            ImageResults.openInEditor(this, joined);
        } catch (IOException e) {
            showToast("保存失败");
        }
    }
}

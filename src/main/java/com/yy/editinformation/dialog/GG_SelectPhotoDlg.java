/*
 * Bottom dialog offering camera capture or album selection for a photo. The constructor builds the
 * view at once: it inflates the layout and wires each option to the matching PhotoPicker call on
 * the given activity, followed by cancelling the dialog. Cancel simply closes it.
 */
package com.yy.editinformation.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.yy.editinformation.R;

import com.common.media.photo.PhotoPicker;

public class GG_SelectPhotoDlg extends GG_BaseDlg {
    public enum Style {TITLE, NO_TITLE}

    public TextView cameraView;
    public TextView fileView;
    public TextView cancelView;


    /**
     * Read by initView during construction. This initializer runs after the base constructor but
     * before initView, so initView sees TITLE.
     */
    public Style style = Style.TITLE;

    public GG_SelectPhotoDlg(Activity activity) {
        super(activity);
        initView(activity);
    }

    public final void initView(Activity activity) {
        View view = null;
        switch (style) {
            case TITLE:
                view = LayoutInflater.from(getContext()).inflate(R.layout.gg_dialog_select_photo, null);
                break;
        }
        cameraView = view.findViewById(R.id.tv_camera);
        fileView = view.findViewById(R.id.tv_file);
        cancelView = view.findViewById(R.id.tv_cancel);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GG_SelectPhotoDlg.this.cancel();
            }
        });

        cameraView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is started on the activity passed in, and the dialog is cancelled
                // afterwards.
                PhotoPicker.openCamera(activity);
                GG_SelectPhotoDlg.this.cancel();
            }
        });
        fileView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoPicker.openAlbum(activity);
                GG_SelectPhotoDlg.this.cancel();
            }
        });

        setContentView(view);
        // Set after the content, so the dialog docks at the bottom instead of keeping the centered
        // gravity set by GG_BaseDlg.
        layoutParams.gravity = Gravity.BOTTOM;
    }
}

/*
 * Builds a dialog with one tappable row per string in the report-reason array. Each row carries a
 * SelectModel holding that reason's text and its index in the array. Tapping a row passes its
 * model to the constructor's listener and then dismisses the dialog, while the cancel view only
 * dismisses.
 */
package com.yy.chat.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.base.model.SelectModel;
import com.yy.chat.R;
import com.yy.editinformation.dialog.GG_BaseDlg;

/**
 * Bottom dialog listing the report reasons; picking one hands it (its text and index) to the
 * listener and closes the dialog.
 */
public class GG_ReportDialog extends GG_BaseDlg {
    public interface OnReportListener {
        void onSelected(SelectModel item);
    }

    public GG_ReportDialog(Activity activity, OnReportListener listener) {
        super(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.chat_dialog_report, null);
        LinearLayout reasons = view.findViewById(R.id.report_reasons);
        String[] texts = activity.getResources().getStringArray(R.array.chat_report_reasons);
        for (int i = 0; i < texts.length; i++) {
            // Inflated with the container as parent but not attached, so the row gets the
            // container's layout params; addView below attaches it.
            TextView reason = (TextView) LayoutInflater.from(activity).inflate(R.layout.chat_item_report_reason, reasons, false);
            reason.setText(texts[i]);
            SelectModel model = new SelectModel();
            model.setDetail(texts[i]);
            // The index lets the listener tell reasons apart by position even if two texts are the
            // same.
            model.setPos(i);
            reason.setOnClickListener(v -> {
                // The listener is called without a null check, so it must be non-null.
                listener.onSelected(model);
                dismiss();
            });
            reasons.addView(reason);
        }
        view.findViewById(R.id.report_cancel).setOnClickListener(v -> dismiss());
        setContentView(view);
    }
}

/*
 * A dialog with a percentage line over a horizontal progress bar; setProgress sets both from the
 * amount done and the maximum.
 */
package cn.bingoogolapple.update;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Stand-in for the updater library's download dialog (not served): a progress bar with the
 * percentage.
 */
public class DownloadingDialog extends Dialog {
    private final ProgressBar progressBar;
    private final TextView percentText;

    public DownloadingDialog(Context context, boolean cancelable) {
        super(context);
        setCancelable(cancelable);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        percentText = new TextView(context);
        percentText.setText("正在解压…");
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        content.addView(percentText);
        content.addView(progressBar);
        setContentView(content);
    }

    /**
     * Shows the progress out of the maximum.
     */
    public void setProgress(int progress, long max) {
        progressBar.setMax((int) max);
        progressBar.setProgress(progress);
        percentText.setText(progress * 100 / Math.max(1, max) + "%");
    }
}

/*
 * Downloads a file whose URL arrives as a router extra, shows a cover image and progress, then
 * hands the downloaded file to FileDownloader and installs the path it reports. onCreate injects
 * the extras, starts the download and records tracking event 5 for tailId. The library's progress
 * observable drives the inline progress bar, while FileDownloader's START, PROGRESS, DONE and
 * FAILED messages drive the modal dialog through handler. On DONE the activity records event 6,
 * finishes and starts installation; on FAILED it shows a toast.
 */
package com.yy.tool.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import cn.bingoogolapple.update.DownloadingDialog;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.tinoskl.maptosf.R;
import com.yy.tool.databinding.ActivityDownloadBinding;

import java.io.File;
import java.io.IOException;

import cn.bingoogolapple.update.BGADownloadProgressEvent;
import cn.bingoogolapple.update.BGAUpgradeUtil;
import net.lingala.zip4j.exception.ZipException;
import rx.Subscriber;
import app.common.mvp.download.DownloadCallback;
import app.common.mvp.download.DownloadTracker;
import app.common.util.AppSession;
import app.common.util.FileDownloader;

@Route(path = "/app/download")
public class DownloadActivity  extends AppCompatActivity implements DownloadCallback {
    @Autowired(name = "download_url")
    public String downloadUrl;
    public DownloadTracker downloadTracker;
    @Autowired(name = "tailId")
    public long tailId;
    public ActivityDownloadBinding binding;
    public DownloadingDialog progressDialog;

    @Autowired(name = "image_url")
    public String imageUrl;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(DownloadActivity.this, R.layout.activity_download);
        // Injection must come before the Glide load and downloadFile below, because both read
        // imageUrl and downloadUrl from the fields it fills.
        ARouter.getInstance().inject(this);
        downloadTracker = new DownloadTracker(DownloadActivity.this);
        Glide.with(this)
                .load(imageUrl)
                .centerCrop()
                .into(binding.coverImage);

        downloadFile(downloadUrl, AppSession.getInstance().getInitDataVo().getFileKey());
        downloadTracker.track(5,  tailId);

    }

    @SuppressLint("HandlerLeak")
    public Handler handler =new Handler(){

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case FileDownloader.PROGRESS:
                    Bundle bundle = msg.getData();
                    // PROGRESS only updates a dialog already opened by START. The PERCENT value is
                    // set against a maximum of 100.
                    if(progressDialog !=null && progressDialog.isShowing()) {
                        progressDialog.setProgress(bundle.getInt("PERCENT"), 100L);
                    }
                    break;
                case FileDownloader.DONE:
                    dismissProgressDialog();
                    // Clearing every queued code after DONE keeps a late PROGRESS or START from
                    // updating or reopening the dialog once the download has completed.
                    handler.removeMessages(FileDownloader.PROGRESS);
                    handler.removeMessages(FileDownloader.START);
                    handler.removeMessages(FileDownloader.DONE);
                    handler.removeMessages(FileDownloader.FAILED);
                    Bundle data = msg.getData();

                    String apkPath = data.getString("filePath");
                    // With no filePath entry, nothing is installed and the activity stays open.
                    if (apkPath != null) {
                        File file = new File(apkPath);

                        Runtime runtime = Runtime.getRuntime();
                        // Both commands run chmod -R 755, one on the downloaded file and one on
                        // the myCache directory. An IOException is only printed, and installation
                        // still goes ahead.
                        String changeModeShell = "chmod -R 755 "+file;
                        String cacheChangeModeShell = "chmod -R 755 "+getCacheDir()+"/myCache";
                        try {
                            runtime.exec(changeModeShell);
                            runtime.exec(cacheChangeModeShell);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // Records event 6, closes this screen, and only then launches installation
                        // of the file.
                        downloadTracker.track(6,  tailId);
                        finish();
                        BGAUpgradeUtil.installApk(file);
                    }
                    break;
                case FileDownloader.START:
                    showProgressDialog();
                    break;
                case FileDownloader.FAILED:
                    dismissProgressDialog();
                    Toast.makeText(DownloadActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
                    handler.removeMessages(FileDownloader.PROGRESS);
                    handler.removeMessages(FileDownloader.START);
                    handler.removeMessages(FileDownloader.DONE);
                    handler.removeMessages(FileDownloader.FAILED);
                    break;
            }

        }
    };

    /**
     * Example: progress 512 of total 2048 gives 512/2048f = 0.25, times 100 is 25, shown as "25%".
     * The int cast truncates any fraction.
     */
    private void updateProgress(BGADownloadProgressEvent progress) {
        binding.progressBar.setMax((int) progress.getTotal());
        binding.progressBar.setProgress((int) progress.getProgress());
        binding.percentText.setText((int)((progress.getProgress()/(float)progress.getTotal())*100)+"%");
    }

    public final void downloadFile(String url, String token) {
        // This subscription feeds only the inline bar; the dialog is driven separately by handler
        // messages.
        BGAUpgradeUtil.getDownloadProgressEventObservable().subscribe(progress -> updateProgress(progress));
        // The download emits the fetched File. onNext passes it to FileDownloader.download
        // together with getCacheDir()/myCache, the token, and handler, whose cases above handle
        // the START, PROGRESS, DONE and FAILED codes. An error from the download itself posts
        // FAILED.
        BGAUpgradeUtil.downloadApkFile(url, "").subscribe(new Subscriber<File>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                handler.sendEmptyMessage(FileDownloader.FAILED);
            }

            @Override
            public void onNext(File file) {
                if (file != null){
                    try {
                        FileDownloader.download(file, getCacheDir().getAbsolutePath() + "/myCache", token, handler);
                    } catch (ZipException e) {
                        e.printStackTrace();
                    } catch (Exception e){
                        e.printStackTrace();
                        handler.sendEmptyMessage(FileDownloader.FAILED);
                    }
                }
            }

            @Override
            public void onStart() {

            }
        });
    }


    @Override
    public void onBegin() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onFail(String msg) {

    }

    @Override
    public void onCancel() {

    }



    /**
     * Creates the dialog lazily on first use and reuses it afterwards. dismissProgressDialog does
     * nothing until the dialog exists.
     */
    public final void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new DownloadingDialog(DownloadActivity.this, true);
        }
        progressDialog.show();
    }

    public final void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }


}

/*
 * Every callback is posted to the main looper. The listener gets onBeforeUpload first, then either
 * onUploadFail or onProgress followed by onUploadSuccess, and always onAfterUpload last. The
 * request shares NetWorkRequest's OkHttp client and token.
 */
package com.yy.base.base_network;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;

import com.yy.base.base_network.request.NetWorkRequest;

import app.common.util.JsonUtil;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads a file as a multipart form with its kind (1001 image, 1002 voice) and the session's
 * token, reporting to the listener on the main thread.
 */
public class OkhttpUploadMultipleFileUtil {

    public interface OnUploadListener {
        void onBeforeUpload();

        void onProgress(long currentIndex, long fileSize, boolean done);

        void onAfterUpload();

        void onUploadFail(String message);

        void onUploadSuccess(FileUploadNetWordResult result);
    }

    public final OnUploadListener listener;

    public OkhttpUploadMultipleFileUtil(OnUploadListener listener) {
        this.listener = listener;
    }

    /**
     * Returns at once; the call is enqueued on OkHttp's threads, and each call builds its own
     * main-thread Handler.
     */
    public void upload(String url, File file, int type) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(listener::onBeforeUpload);
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("type", String.valueOf(type))
                .addFormDataPart("file", file.getName(), RequestBody.create(file, MediaType.get("application/octet-stream")))
                .build();
        // The token header is an empty string when nobody is logged in.
        Request request = new Request.Builder().url(url).post(body)
                .header("token", NetWorkRequest.token()).build();
        NetWorkRequest.CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> {
                    listener.onUploadFail("上传失败，请检查网络");
                    listener.onAfterUpload();
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on OkHttp's thread before posting, because the UI-side lambda
                // only receives the parsed result.
                String text = response.body() == null ? null : response.body().string();
                // A non-2xx status or a body that does not parse gives null and a failure carrying
                // the HTTP code; a parsed answer counts as success without its own code being
                // checked.
                FileUploadNetWordResult result = response.isSuccessful() ? JsonUtil.fromJson(text, FileUploadNetWordResult.class) : null;
                main.post(() -> {
                    if (result == null) {
                        listener.onUploadFail("上传失败(" + response.code() + ")");
                    } else {
                        // Progress is reported once, complete: a 2048-byte file gives
                        // onProgress(2048, 2048, true).
                        listener.onProgress(file.length(), file.length(), true);
                        listener.onUploadSuccess(result);
                    }
                    listener.onAfterUpload();
                });
            }
        });
    }
}

/*
 * Sends one download step to the server through NetWorkRequest.trackDownload. It forwards the
 * request's begin, end and failure to the DownloadCallback. A successful answer is not passed on,
 * and the callback's onCancel is not called from here.
 */
package app.common.mvp.download;

import com.yy.base.base_network.NetWordResult;
import com.yy.base.base_network.NetWorkCallBack;
import com.yy.base.base_network.request.NetWorkRequest;

/**
 * Reports the steps of a package's download to the server: the step's type (5 started, 6
 * installed) and the package (tail) id.
 */
public class DownloadTracker {
    public final DownloadCallback callback;

    public DownloadTracker(DownloadCallback callback) {
        this.callback = callback;
    }

    public void track(int type, long tailId) {
        NetWorkRequest.trackDownload(type, tailId, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin() {
                callback.onBegin();
            }

            @Override
            public void onEnd() {
                callback.onFinish();
            }

            @Override
            public void onFail(NetWordResult netWordResult, String errDes) {
                callback.onFail(errDes);
            }

            // The server's answer is not read, so the callback hears only begin, finish and
            // failure.
            @Override
            public void onSuccess(NetWordResult netWordResult) {
            }
        }));
    }
}

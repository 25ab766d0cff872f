package com.yy.base.base_network;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import app.common.util.JsonUtil;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Reports one request to its BaseCallBack on the main thread: begin, then success or failure (the
 * server's message, or the network's), then end.
 */
public class NetWorkCallBack implements Callback {
    /**
     * The code of a failure that never reached the server, or whose answer was not understood.
     */
    public static final int NETWORK_ERROR = -1;

    public interface BaseCallBack {
        void onBegin();

        void onEnd();

        void onFail(NetWordResult netWordResult, String errDes);

        void onSuccess(NetWordResult netWordResult);
    }

    public final BaseCallBack callBack;

    public NetWorkCallBack(BaseCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * This is posted to the main looper before the call is queued, so onBegin runs ahead of any
     * outcome posted later to the same looper.
     */
    public void begin() {
        new Handler(Looper.getMainLooper()).post(callBack::onBegin);
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // An I/O failure becomes a NETWORK_ERROR result, so it takes the same onFail path as a
        // server error.
        deliver(new NetWordResult(NETWORK_ERROR, "网络连接失败，请稍后重试"));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String body = response.body() == null ? null : response.body().string();
        // A non-2xx reply or a body that does not parse becomes NETWORK_ERROR with the HTTP code,
        // e.g. "(500)".
        NetWordResult result = response.isSuccessful() ? JsonUtil.fromJson(body, NetWordResult.class) : null;
        deliver(result != null ? result : new NetWordResult(NETWORK_ERROR, "服务器异常(" + response.code() + ")"));
    }

    /**
     * onEnd always follows exactly one of onSuccess or onFail.
     */
    public void deliver(NetWordResult result) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (result.isSuccess()) {
                callBack.onSuccess(result);
            } else {
                callBack.onFail(result, result.getMessage());
            }
            callBack.onEnd();
        });
    }
}

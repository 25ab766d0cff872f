/*
 * Talks to the backend over HTTP on one worker thread and answers callbacks on the main thread.
 * Login stores the id and sign that are sent as headers, then loads the conversations. It then
 * starts a poll thread, which runs while the session counter is unchanged and hands new messages
 * to the listeners in order until one returns true.
 */
package com.tencent.imsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import app.common.AppConfig;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Stand-in for the Tencent IM SDK, whose server cannot be had and which needs Android native
 * libraries: a small client of the backend stand-in at AppConfig.serverAddress. It logs in with the IM
 * id and sign of the user's login, lists the conversations, loads history, marks messages read,
 * and polls the backend for new messages (those sent to the user and by the user), which it
 * delivers on the main thread to the message listeners in the order they were added, until one
 * returns true.
 */
public class TIMManager {
    interface Success {
        void onData(Object data);
    }

    private static final TIMManager INSTANCE = new TIMManager();
    private final OkHttpClient client = new OkHttpClient.Builder().readTimeout(30, TimeUnit.SECONDS).build();
    private final Gson gson = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LAZILY_PARSED_NUMBER).create();
    private final ExecutorService requests = Executors.newSingleThreadExecutor();
    private final List<TIMMessageListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, TIMConversation> conversations = new LinkedHashMap<>();
    private boolean inited;
    private volatile String loginUser;
    private volatile String sign;
    /**
     * Counts logins and logouts; the poll of an earlier login stops.
     */
    private volatile int session;

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public boolean isInited() {
        return inited;
    }

    /**
     * Ignores the context and config, only sets the flag and returns 0, whereas the SDK sets up
     * its native layer here.
     */
    public int init(Context context, TIMSdkConfig config) {
        inited = true;
        return 0;
    }

    /**
     * Ignores the config in this stub, so its status, connection, group and refresh listeners are
     * never called; the SDK registers them.
     */
    public void setUserConfig(TIMUserConfig config) {
    }

    public void addMessageListener(TIMMessageListener listener) {
        listeners.add(listener);
    }

    public String getLoginUser() {
        return loginUser;
    }

    public void login(String identifier, String userSig, TIMCallBack callBack) {
        loginUser = identifier;
        sign = userSig;
        int mine = ++session;
        request("im/login", params(), lastId -> request("im/conversations", params(), list -> {
            conversations.clear();
            for (Object item : (List<?>) list) {
                Map<?, ?> conversation = (Map<?, ?>) item;
                TIMMessage last = toMessage((Map<?, ?>) conversation.get("lastMsg"));
                last.conversation.lastMsg = last;
                last.conversation.unread = ((Number) conversation.get("unread")).longValue();
            }
            poll(mine, ((Number) lastId).longValue());
            callBack.onSuccess();
        }, callBack::onError), (code, desc) -> {
            loginUser = null;
            callBack.onError(code, desc);
        });
    }

    /**
     * Only ends the poll and clears local state, sending nothing to the server, whereas the SDK
     * logs out there; success is still posted to the main thread.
     */
    public void logout(TIMCallBack callBack) {
        session++;
        loginUser = null;
        sign = null;
        conversations.clear();
        new Handler(Looper.getMainLooper()).post(callBack::onSuccess);
    }

    public List<TIMConversation> getConversationList() {
        return new ArrayList<>(conversations.values());
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        TIMConversation conversation = conversations.get(peer);
        if (conversation == null) {
            conversation = new TIMConversation(type, peer);
            conversations.put(peer, conversation);
        }
        return conversation;
    }

    static Map<String, Object> params(Object... keysAndValues) {
        Map<String, Object> params = new HashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            params.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return params;
    }

    /**
     * Posts to the backend off the main thread and answers on it.
     */
    void request(String path, Map<String, Object> params, Success success, TIMCallBackError failure) {
        Handler main = new Handler(Looper.getMainLooper());
        requests.execute(() -> {
            try {
                Object data = call(path, params);
                main.post(() -> success.onData(data));
            } catch (ImException e) {
                main.post(() -> failure.onError(e.code, e.getMessage()));
            }
        });
    }

    interface TIMCallBackError {
        void onError(int code, String desc);
    }

    static class ImException extends Exception {
        final int code;

        ImException(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private Object call(String path, Map<String, Object> params) throws ImException {
        Request request = new Request.Builder().url(AppConfig.serverAddress + "/api/" + path)
                .header("im-id", loginUser == null ? "" : loginUser)
                .header("im-sig", sign == null ? "" : sign)
                .post(RequestBody.create(gson.toJson(params), MediaType.get("application/json; charset=utf-8")))
                .build();
        try (Response response = client.newCall(request).execute()) {
            Map<?, ?> answer = gson.fromJson(response.body().string(), Map.class);
            int code = ((Number) answer.get("code")).intValue();
            if (code != 1000) {
                throw new ImException(code, String.valueOf(answer.get("message")));
            }
            return answer.get("data");
        } catch (Exception e) {
            if (e instanceof ImException) {
                throw (ImException) e;
            }
            throw new ImException(6012, "network: " + e.getMessage());
        }
    }

    private void poll(int mine, long after) {
        Handler main = new Handler(Looper.getMainLooper());
        Thread poller = new Thread(() -> {
            long last = after;
            while (session == mine) {
                try {
                    List<?> arrived = (List<?>) call("im/poll", params("after", last));
                    for (Object item : arrived) {
                        last = Math.max(last, ((Number) ((Map<?, ?>) item).get("msgId")).longValue());
                    }
                    if (!arrived.isEmpty() && session == mine) {
                        main.post(() -> deliver(mine, arrived));
                    }
                } catch (ImException e) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException interrupted) {
                        return;
                    }
                }
            }
        }, "im-poll");
        poller.setDaemon(true);
        poller.start();
    }

    private void deliver(int mine, List<?> arrived) {
        if (session != mine) {
            return;
        }
        List<TIMMessage> messages = new ArrayList<>();
        for (Object item : arrived) {
            TIMMessage message = toMessage((Map<?, ?>) item);
            message.conversation.lastMsg = message;
            if (!message.read) {
                message.conversation.unread++;
            }
            messages.add(message);
        }
        for (TIMMessageListener listener : listeners) {
            if (listener.onNewMessages(messages)) {
                break;
            }
        }
    }

    TIMMessage toMessage(Map<?, ?> item) {
        TIMMessage message = new TIMMessage();
        message.msgId = ((Number) item.get("msgId")).longValue();
        message.sender = (String) item.get("from");
        message.time = ((Number) item.get("time")).longValue();
        message.read = Boolean.TRUE.equals(item.get("read"));
        String peer = message.sender.equals(loginUser) ? (String) item.get("to") : message.sender;
        message.conversation = getConversation(TIMConversationType.C2C, peer);
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(((String) item.get("data")).getBytes(StandardCharsets.UTF_8));
        message.addElement(elem);
        return message;
    }
}

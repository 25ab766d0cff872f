package com.yy.base.base_network.request;

import com.yy.base.base_network.NetWorkCallBack;
import com.yy.base.model.LoginResponse;
import com.yy.base.model.vo.UserVo;

import java.util.HashMap;
import java.util.Map;

import app.common.AppConfig;
import app.common.util.AppSession;
import app.common.util.JsonUtil;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * The app's requests: each posts its parameters as JSON to AppConfig.serverAddress + "/api/...", with
 * the logged-in user's token, and answers through its NetWorkCallBack.
 */
public class NetWorkRequest {
    /**
     * One client is shared by all requests and uploads, so its connection pool and threads are
     * reused.
     */
    public static final OkHttpClient CLIENT = new OkHttpClient();
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    /**
     * The logged-in user's token, or "" without a login.
     */
    public static String token() {
        LoginResponse login = AppSession.getLoginResponse();
        // Any missing link in the login chain gives "" rather than null, because OkHttp's header()
        // rejects a null value.
        return login == null || login.getUserTokenVo() == null || login.getUserTokenVo().getToken() == null
                ? "" : login.getUserTokenVo().getToken();
    }

    /**
     * The path is appended after "/api/", e.g. "sms/send" posts to serverAddress +
     * "/api/sms/send". The token is read on every request, so a new login applies at once.
     */
    public static void post(String path, Map<String, Object> params, NetWorkCallBack callBack) {
        Request request = new Request.Builder()
                .url(AppConfig.serverAddress + "/api/" + path)
                .header("token", token())
                .post(RequestBody.create(JsonUtil.toJson(params), JSON))
                .build();
        // begin() comes before enqueue, so onBegin is posted ahead of the answer.
        callBack.begin();
        CLIENT.newCall(request).enqueue(callBack);
    }

    /**
     * Keys and values alternate. A trailing key without a value is dropped: params("a", 1, "b")
     * gives {a=1}. A repeated key keeps its last value, and a key that is not a String throws
     * ClassCastException.
     */
    private static Map<String, Object> params(Object... keysAndValues) {
        Map<String, Object> params = new HashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            params.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return params;
    }

    /**
     * The app's settings, IM app id and start-up data.
     */
    public static void getConfig(NetWorkCallBack callBack) {
        post("config", params(), callBack);
    }

    /**
     * Sends a login code to the phone.
     */
    public static void sendCode(String phone, NetWorkCallBack callBack) {
        post("sms/send", params("phone", phone), callBack);
    }

    /**
     * Checks a code sent to the phone, for the logged-in user.
     */
    public static void checkCode(String phone, String code, NetWorkCallBack callBack) {
        post("sms/check", params("phone", phone, "code", code), callBack);
    }

    /**
     * The three registrations send the chosen gender with either a phone and its code, or a QQ or
     * WeChat token. That token is a parameter, apart from the session token in the header.
     */
    public static void userRegMsg(String phone, String code, int gender, NetWorkCallBack callBack) {
        post("user/regMsg", params("phone", phone, "code", code, "gender", gender), callBack);
    }

    public static void userRegQQ(String token, int gender, NetWorkCallBack callBack) {
        post("user/regQQ", params("token", token, "gender", gender), callBack);
    }

    public static void userRegWechat(String token, int gender, NetWorkCallBack callBack) {
        post("user/regWechat", params("token", token, "gender", gender), callBack);
    }

    public static void getUserInfo(long userId, long targetId, NetWorkCallBack callBack) {
        post("user/info", params("userId", userId, "targetId", targetId), callBack);
    }

    /**
     * The old phone goes first. Swapping the arguments swaps the keys.
     */
    public static void updatePhone(String oldPhone, String newPhone, NetWorkCallBack callBack) {
        post("user/updatePhone", params("oldPhone", oldPhone, "newPhone", newPhone), callBack);
    }

    /**
     * The map is empty, so the header's token is the only thing identifying the user.
     */
    public static void cancellation(NetWorkCallBack callBack) {
        post("user/cancel", params(), callBack);
    }

    public static void sendMessage(long userId, long targetId, int msgType, String content, NetWorkCallBack callBack) {
        post("chat/send", params("userId", userId, "targetId", targetId, "msgType", msgType, "content", content), callBack);
    }

    public static void report(long orderId, int reasonType, String desc, NetWorkCallBack callBack) {
        post("report", params("orderId", orderId, "reasonType", reasonType, "desc", desc), callBack);
    }

    public static void feedback(String contact, String content, NetWorkCallBack callBack) {
        post("feedback", params("contact", contact, "content", content), callBack);
    }

    public static void releasePhoto(String content, String imageUrl, NetWorkCallBack callBack) {
        post("photo/release", params("content", content, "imageUrl", imageUrl), callBack);
    }

    public static void trackDownload(int type, long tailId, NetWorkCallBack callBack) {
        post("download/track", params("type", type, "tailId", tailId), callBack);
    }

    // VIP and payments.

    /**
     * The VIP items on sale.
     */
    public static void getVipItems(NetWorkCallBack callBack) {
        post("vip/items", params(), callBack);
    }

    /**
     * An order for the item, paid by the pay type (0 Alipay, 1 WeChat, else the web); orderType 1
     * is a VIP order.
     */
    public static void payOrder(long userId, int payType, long itemId, int orderType, NetWorkCallBack callBack) {
        post("vip/order", params("userId", userId, "payType", payType, "itemId", itemId, "orderType", orderType), callBack);
    }

    /**
     * One page of the video tab's list: page counts from 1, pageSize videos a page.
     */
    public static void getVideoList(int pageSize, int page, NetWorkCallBack callBack) {
        // pageSize comes before page here, while getTopicList takes page first.
        post("video/list", params("pageSize", pageSize, "page", page), callBack);
    }

    /**
     * Saves the user's details: every field of the given user, as the server answers them back.
     */
    @SuppressWarnings("unchecked")
    public static void updateUserInfo(UserVo userVo, NetWorkCallBack callBack) {
        // The whole user becomes the map, so every field is posted, including unchanged ones.
        post("user/update", JsonUtil.fromObject(userVo, Map.class), callBack);
    }

    // Topics tab and the shop.

    /**
     * One page of the topics tab: topics and online users; page counts from 1.
     */
    public static void getTopicList(int page, int pageSize, NetWorkCallBack callBack) {
        post("topic/list", params("page", page, "pageSize", pageSize), callBack);
    }

    public static void publishTopic(long userId, String topic, NetWorkCallBack callBack) {
        post("topic/publish", params("userId", userId, "topic", topic), callBack);
    }

    /**
     * One page of the mall's banners; page counts from 1.
     */
    public static void getBanners(int page, NetWorkCallBack callBack) {
        post("mall/banners", params("page", page), callBack);
    }

    /**
     * A mall item with its norms; the id as a banner's target gives it.
     */
    public static void getMallDetail(String itemId, NetWorkCallBack callBack) {
        post("mall/detail", params("itemId", itemId), callBack);
    }

    /**
     * An order for num pieces of the item's norm, paid by the pay type (0 Alipay, 1 WeChat, else
     * the web), answered as payOrder's.
     */
    public static void mallOrder(long itemId, long normId, int num, int payType, NetWorkCallBack callBack) {
        post("mall/order", params("itemId", itemId, "normId", normId, "num", num, "payType", payType), callBack);
    }

    // Messages.

    /**
     * Tells the server about the conversation with toUserId (type 1: the sender was asked to become
     * VIP, 2: an order followed), with the id and text of its latest message.
     */
    public static void sendMessageNotice(long userId, int type, long toUserId, long msgId, String content, NetWorkCallBack callBack) {
        post("chat/notice", params("userId", userId, "type", type, "toUserId", toUserId, "msgId", msgId, "content", content), callBack);
    }
}

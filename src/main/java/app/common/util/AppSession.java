/*
 * Stores the login response and the config as gson JSON under two keys of one private
 * SharedPreferences file, and reads them back on demand. Every getter, static or instance, goes
 * through getLoginResponse or getConfigResponse. So checks such as isVip, the switch checks and
 * getMode reflect whatever was last set. The shared instance holds no state of its own.
 */
package app.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.yy.base.BaseApplication;
import com.yy.base.model.ConfigResponse;
import com.yy.base.model.LoginResponse;
import com.yy.base.model.vo.ConfigVo;
import com.yy.base.model.vo.InitDataVo;
import com.yy.base.model.vo.SwitchVo;
import com.yy.base.model.vo.TxImVo;
import com.yy.base.model.vo.UserVo;

import app.common.AppConfig;

/**
 * The session: the logged-in user (login response with the user's details merged in) and the app
 * config, kept in SharedPreferences so that they outlive a restart. Each read parses the stored
 * copy, so what a caller changes counts only once it is set again.
 */
public class AppSession {
    private static final String PREFS = "app_session";
    private static final String KEY_LOGIN = "login";
    private static final String KEY_CONFIG = "config";
    private static final AppSession INSTANCE = new AppSession();

    public static AppSession getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences prefs() {
        return BaseApplication.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Null when nobody is logged in.
     */
    public static LoginResponse getLoginResponse() {
        // With no stored entry the string is null and fromJson gives null. Malformed text also
        // gives null, so a damaged entry reads as logged out.
        return JsonUtil.fromJson(prefs().getString(KEY_LOGIN, null), LoginResponse.class);
    }

    /**
     * A null response logs out.
     */
    public static void setLoginResponse(LoginResponse loginResponse) {
        // putString with null removes the key. apply updates the in-memory preferences at once, so
        // the next read already sees the change.
        prefs().edit().putString(KEY_LOGIN, loginResponse == null ? null : JsonUtil.toJson(loginResponse)).apply();
    }

    public static LoginResponse getUserDetail() {
        return getLoginResponse();
    }

    public static LoginResponse getCurrent() {
        return getLoginResponse();
    }

    public static ConfigResponse getConfigResponse() {
        ConfigResponse config = JsonUtil.fromJson(prefs().getString(KEY_CONFIG, null), ConfigResponse.class);
        // A missing or unreadable config yields an empty ConfigResponse rather than null, so the
        // config getters below can always call into it. Their own results may still be null.
        return config == null ? new ConfigResponse() : config;
    }

    public static ConfigResponse getConfig() {
        return getConfigResponse();
    }

    public static void setConfigResponse(ConfigResponse configResponse) {
        prefs().edit().putString(KEY_CONFIG, JsonUtil.toJson(configResponse)).apply();
    }

    /**
     * The token cached by the app itself, apart from the login's.
     */
    public static String getToken() {
        return AppConfig.cachedToken;
    }

    public static boolean isVip() {
        LoginResponse login = getLoginResponse();
        // Counts as VIP only for a logged-in user whose vip value is other than 0.
        return login != null && login.getUserVo() != null && login.getUserVo().getVip() != 0;
    }

    public static boolean isChatEnabled() {
        SwitchVo switchVo = getInstance().getSwitchVo();
        // With no login or no switches, the chat entrance counts as off; the greet check below
        // works the same way.
        return switchVo != null && switchVo.isHasImEntrance();
    }

    public static boolean isGreetEnabled() {
        SwitchVo switchVo = getInstance().getSwitchVo();
        return switchVo != null && switchVo.isHasGreetEntrance();
    }

    public static int getMode() {
        ConfigVo configVo = getInstance().getConfigVo();
        // Gives 0 when the config has no ConfigVo, which SessionUtil.isChatMode treats as not chat
        // mode.
        return configVo == null ? 0 : configVo.getMode();
    }

    public UserVo getUserVo() {
        LoginResponse login = getLoginResponse();
        return login == null ? null : login.getUserVo();
    }

    public SwitchVo getSwitchVo() {
        LoginResponse login = getLoginResponse();
        return login == null ? null : login.getSwitchVo();
    }

    public ConfigVo getConfigVo() {
        return getConfigResponse().getConfigVo();
    }

    public TxImVo getTxImVo() {
        return getConfigResponse().getTxImVo();
    }

    public InitDataVo getInitDataVo() {
        return getConfigResponse().getInitDataVo();
    }
}

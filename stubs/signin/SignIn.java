package signin;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the QQ and WeChat sign-in SDKs, which cannot be had: asking a platform for the
 * user's token answers "cancelled", unless a test's own call has set a token for that platform.
 */
public class SignIn {
    public static final String QQ = "qq";
    public static final String WECHAT = "wechat";

    public interface Callback {
        void onToken(String token);

        void onCancel();
    }

    private static final Map<String, String> TOKENS = new HashMap<>();

    /**
     * For tests only: the token the platform answers next.
     */
    public static void setToken(String platform, String token) {
        TOKENS.put(platform, token);
    }

    public static void authorize(String platform, Callback callback) {
        // A set token answers one authorize call only, since it is removed here; later calls for
        // that platform get onCancel again.
        String token = TOKENS.remove(platform);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (token == null) {
                callback.onCancel();
            } else {
                callback.onToken(token);
            }
        });
    }
}

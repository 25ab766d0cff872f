package app.common.mvp.profile;

import com.yy.base.base_network.NetWordResult;

/**
 * Callbacks of a profile update.
 */
public interface ProfileView {
    void onBegin();

    void onFinish();

    /**
     * The session already holds the user as saved.
     */
    void onUpdateSuccess(NetWordResult result);

    /**
     * Gets the server's error text; the session is left unchanged.
     */
    void onUpdateFail(String msg);
}

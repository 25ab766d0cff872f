package app.common.mvp.profile;

import com.yy.base.base_network.NetWordResult;

/**
 * Results of updating the user's profile.
 */
public interface ProfileView {
    void onBegin();

    void onFinish();

    void onUpdateSuccess(NetWordResult result);

    void onUpdateFail(String msg);
}

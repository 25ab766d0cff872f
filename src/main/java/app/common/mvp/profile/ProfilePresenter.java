package app.common.mvp.profile;

import com.yy.base.base_network.NetWordResult;
import com.yy.base.base_network.NetWorkCallBack;
import com.yy.base.base_network.request.NetWorkRequest;

/**
 * Saves the user's profile on the server.
 */
public class ProfilePresenter {
    public ProfileView view;

    public ProfilePresenter(ProfileView view) {
        this.view = view;
    }

    public void updateUser(long userId, String nick, String face, byte sex, long birth, int proCode, int cityCode,
                           String occupation, int height, Integer weight, String sign, String hobby) {
        NetWorkRequest.updateUser(userId, nick, face, sex, birth, proCode, cityCode, occupation, height, weight, sign, hobby,
                new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
                    @Override
                    public void onBegin() {
                        view.onBegin();
                    }

                    @Override
                    public void onEnd() {
                        view.onFinish();
                    }

                    @Override
                    public void onFail(NetWordResult netWordResult, String errDes) {
                        view.onUpdateFail(errDes);
                    }

                    @Override
                    public void onSuccess(NetWordResult netWordResult) {
                        view.onUpdateSuccess(netWordResult);
                    }
                }));
    }
}

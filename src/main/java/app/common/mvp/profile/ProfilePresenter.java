/*
 * Saves the user's profile through NetWorkRequest.updateUserInfo. The many-argument updateUser
 * copies the details onto the session's user and hands it to the one-argument form, which sends
 * it. On success, the user the server returns replaces the one in the stored login, and only then
 * is the view told. Begin, end and failure go straight to the ProfileView.
 */
package app.common.mvp.profile;

import com.yy.base.base_network.NetWordResult;
import com.yy.base.base_network.NetWorkCallBack;
import com.yy.base.base_network.request.NetWorkRequest;
import com.yy.base.model.LoginResponse;
import com.yy.base.model.vo.UserVo;

import app.common.util.AppSession;
import app.common.util.JsonUtil;

/**
 * Saves the logged-in user's details and keeps the user the server answers in the session.
 */
public class ProfilePresenter {

    public ProfileView view;

    public ProfilePresenter(ProfileView view) {
        this.view = view;
    }

    /**
     * The session's user with the given details, saved.
     */
    public void updateUser(long userId, String nick, String face, byte sex, long birth, int proCode, int cityCode,
                           String occupation, int height, Integer weight, String sign, String hobby) {
        // This is a fresh copy parsed from the stored login, so setting its fields changes nothing
        // in the session. A logged-in user is required: with none, this is null and the first
        // setter throws.
        UserVo userVo = AppSession.getInstance().getUserVo();
        userVo.setUserId(userId);
        userVo.setNick(nick);
        userVo.setFace(face);
        userVo.setSex(sex);
        userVo.setBirth(birth);
        userVo.setProCode(proCode);
        userVo.setCityCode(cityCode);
        userVo.setOccupation(occupation);
        userVo.setHeight(height);
        userVo.setWeight(weight);
        userVo.setSign(sign);
        userVo.setHobby(hobby);
        updateUser(userVo);
    }

    public void updateUser(UserVo userVo) {
        NetWorkRequest.updateUserInfo(userVo, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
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
                // AppSession keeps the user only inside the login response, so the whole login is
                // read, given the server's user and written back. fromJson takes the data either
                // as text or as a parsed tree.
                LoginResponse login = AppSession.getLoginResponse();
                login.setUserVo(JsonUtil.fromJson(netWordResult.getData(), UserVo.class));
                AppSession.setLoginResponse(login);
                view.onUpdateSuccess(netWordResult);
            }
        }));
    }
}

/*
 * Refreshes the signed-in user's details and spreads the result through the app. loginIm asks the
 * user-info presenter to load the current user, whose callback onUserInfoLoaded hands the response
 * to saveUserDetail. That merges it into the cached login response, starts IM login, posts a
 * UserChangedEvent on the EventBus and shows a freeze dialog if the account is frozen. The
 * presenter is created in the constructor, with this object as its view.
 */
package app.common.user;

import com.yy.base.dialog.FreezeDlg;
import com.yy.base.model.LoginResponse;
import com.yy.base.model.vo.UserDetailResponse;

import app.presenter.userinfo.UserInfoPresenter;
import app.presenter.userinfo.UserInfoView;
import app.common.im.ImManager;
import app.common.util.ActivityHolder;
import app.common.util.AppSession;
import org.greenrobot.eventbus.EventBus;

public class UserManager implements UserInfoView {
    public UserInfoPresenter userApi;


    public static UserManager instance;
    /**
     * Get Instance
     */
    public static UserManager getInstance() {
        if (instance == null) {
            synchronized (UserManager.class) {
                if (instance == null) {
                    instance = new UserManager();
                }
            }
        }
        return instance;
    }



    public UserManager() {
        initUserApi();
    }

    public void loginIm() {
        if (userApi == null) {
            return;
        }
        // Nothing is loaded without a cached user; the same user id is passed as both arguments.
        if (AppSession.getLoginResponse() != null && AppSession.getLoginResponse().getUserVo() != null)
            userApi.loadUserInfo(AppSession.getLoginResponse().getUserVo().getUserId(), AppSession.getLoginResponse().getUserVo().getUserId());
    }


//------------------------------------------------------------------------------
//用户更新数据时发送的变化通知
    public class UserChangedEvent {
        public UserChangedEvent(boolean isMe) {
        }
    }

//------------------------------------------------------------------------------
//    监听登录用户data返回

    @Override
    public void onUserInfoLoaded(UserDetailResponse userDetailResponse) {
        // A null response is ignored, leaving the cached session unchanged.
        if (userDetailResponse == null) {
            return;
        }

        saveUserDetail(userDetailResponse);
    }

    @Override
    public void onUserInfoError(String errorMsg) {

    }

    @Override
    public void onBegin() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onFailure(String msg) {

    }
//------------------------------------------------------------------------------

    /**
     * 初始化一些API
     */
    public void initUserApi() {
        userApi = new UserInfoPresenter(this);
    }


    /**
     * 把用户信息同步到缓存中
     */
    public final void saveUserDetail(UserDetailResponse userDetailResponse) {
        // The cached login response must already exist; only the user, token, switch, balance and
        // freeze fields are replaced, and other fields keep their values.
        LoginResponse loginResponse = AppSession.getLoginResponse();
        loginResponse.setUserVo(userDetailResponse.getUserVo());
        loginResponse.setUserTokenVo(userDetailResponse.getUserTokenVo());
        loginResponse.setSwitchVo(userDetailResponse.getSwitchVo());
        loginResponse.setBalanceVo(userDetailResponse.getBalanceVo());
        loginResponse.setFreeze(userDetailResponse.isFreeze());

        AppSession.setLoginResponse(loginResponse);

        // IM login runs after the session is stored, since autoLogin reads the switch and token
        // data just written.
        ImManager.getInstance().autoLogin();
        EventBus.getDefault().post(new UserChangedEvent(true));

        if (loginResponse.isFreeze()) {
            // The dialog needs a current activity holder and the session's loaded config for its
            // hint text.
            if (ActivityHolder.getInstance() != null) {
                FreezeDlg freezeDlg = new FreezeDlg(ActivityHolder.getInstance().getCurrentActivity(), AppSession.getInstance().getConfigVo().getFreezeHint());
                freezeDlg.show();
            }
        }

    }


}

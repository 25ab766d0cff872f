/*
 * Requests the profile for targetId on behalf of userId and parses it into a UserDetailResponse
 * for onUserInfoLoaded, sending failures to onUserInfoError. The request is bracketed by the
 * view's onBegin and onFinish.
 */
package app.presenter.userinfo;

import com.yy.base.base_network.NetWordResult;
import com.yy.base.base_network.NetWorkCallBack;
import com.yy.base.base_network.request.NetWorkRequest;
import com.yy.base.model.vo.UserDetailResponse;

import app.common.util.JsonUtil;

public class UserInfoPresenter {

    public UserInfoView view;

    public UserInfoPresenter(UserInfoView view){
        this.view = view;
    }

    public void loadUserInfo(long userId, long targetId){
        NetWorkRequest.getUserInfo(
                userId,
                targetId,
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
                        // Error text goes to onUserInfoError rather than to the inherited
                        // onFailure.
                        view.onUserInfoError(errDes);
                    }

                    @Override
                    public void onSuccess(NetWordResult netWordResult) {

                        UserDetailResponse detailResponse;
                        // A null data field yields a default-constructed UserDetailResponse, so
                        // the view receives an empty object instead of a parse of null. Non-null
                        // data is parsed as JSON, and how parsing failures are handled is up to
                        // JsonUtil.
                        if (netWordResult.getData() == null) {
                            detailResponse = new UserDetailResponse();
                        } else {
                            detailResponse = JsonUtil.fromJson(
                                    netWordResult.getData(),
                                    UserDetailResponse.class
                            );
                        }

                        view.onUserInfoLoaded(detailResponse);
                    }
                })
        );
    }
}

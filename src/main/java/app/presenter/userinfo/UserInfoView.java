/*
 * Profile results: a UserDetailResponse when loading succeeds, or a message when it fails.
 */
package app.presenter.userinfo;

import com.yy.base.model.vo.UserDetailResponse;

import app.common.RequestCallback;

public interface UserInfoView extends RequestCallback {
    void onUserInfoLoaded(UserDetailResponse detailResponse);

    void onUserInfoError(String msg);
}

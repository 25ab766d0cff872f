/*
 * Sends the old and new phone numbers to the update request and reports the result through
 * PhoneView's onUpdateSuccess or onUpdateError.
 */
package app.presenter.phone;

import com.yy.base.base_network.NetWordResult;
import com.yy.base.base_network.NetWorkCallBack;
import com.yy.base.base_network.request.NetWorkRequest;

public class PhonePresenter {

    public PhoneView view;

    public PhonePresenter(PhoneView view) {
        this.view = view;
    }

    public void updatePhone(String oldPhone, String newPhone) {
        // The begin and end hooks are empty, so the view's inherited onBegin and onFinish are not
        // called; errors go to onUpdateError, not onFailure.
        NetWorkRequest.updatePhone(oldPhone, newPhone, new NetWorkCallBack(
                new NetWorkCallBack.BaseCallBack() {
                    @Override
                    public void onBegin() {
                    }

                    @Override
                    public void onEnd() {
                    }

                    @Override
                    public void onFail(NetWordResult netWordResult, String errDes) {
                        view.onUpdateError(errDes);
                    }

                    @Override
                    public void onSuccess(NetWordResult netWordResult) {
                        view.onUpdateSuccess();
                    }
                }
        ));
    }
}

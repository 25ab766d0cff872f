/*
 * Sends an account-cancellation request and reports the outcome to the held CancelView: success
 * calls onCancelled, and failure passes the error text to onFailure.
 */
package app.presenter.cancel;

import com.yy.base.base_network.NetWordResult;
import com.yy.base.base_network.NetWorkCallBack;
import com.yy.base.base_network.request.NetWorkRequest;

public class CancelPresenter {

    public CancelView view;

    public CancelPresenter(CancelView view) {
        this.view = view;
    }

    public void cancel() {
        // The begin and end hooks are left empty, so the view gets no onBegin or onFinish around
        // this request and hears back only through onCancelled or onFailure.
        NetWorkRequest.cancellation(new NetWorkCallBack(
                new NetWorkCallBack.BaseCallBack() {
                    @Override
                    public void onBegin() {
                    }

                    @Override
                    public void onEnd() {
                    }

                    @Override
                    public void onFail(NetWordResult netWordResult, String errDes) {
                        view.onFailure(errDes);
                    }

                    @Override
                    public void onSuccess(NetWordResult netWordResult) {
                        view.onCancelled();
                    }
                }
        ));
    }
}

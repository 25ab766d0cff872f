/*
 * Starts a pay order through NetWorkRequest.payOrder and passes the outcome to the PayView. On
 * failure the view gets the error text. On success it gets the server's result together with the
 * pay type the order was made for. The request's begin and end are not passed on.
 */
package app.common.base.mvp.pay;

import com.yy.base.base_network.NetWordResult;
import com.yy.base.base_network.NetWorkCallBack;
import com.yy.base.base_network.request.NetWorkRequest;

/**
 * Presenter that makes an order for an item and a pay type.
 */
public class PayPresenter {

    public PayView view;

    public PayPresenter(PayView view) {
        this.view = view;
    }

    public void requestPayOrder(long userId, int payType, long itemId, int orderType) {
        NetWorkRequest.payOrder(userId, payType, itemId, orderType, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin() {
            }

            @Override
            public void onEnd() {
            }

            @Override
            public void onFail(NetWordResult netWordResult, String errDes) {
                view.onPayError(errDes);
            }

            @Override
            public void onSuccess(NetWordResult netWordResult) {
                // payType is the argument of this very call, so the view learns which way to pay
                // for this result.
                view.onPayResult(netWordResult, payType);
            }
        }));
    }
}

/*
 * Sends the contact and content through NetWorkRequest.feedback. It tells the FeedbackView of
 * success, or of failure with the error text. The request's begin and end are not passed on.
 */
package app.core.common.mvp.feedback;

import com.yy.base.base_network.NetWordResult;
import com.yy.base.base_network.NetWorkCallBack;
import com.yy.base.base_network.request.NetWorkRequest;

/**
 * Sends the user's feedback to the server.
 */
public class FeedbackPresenter {
    public FeedbackView view;

    public FeedbackPresenter(FeedbackView view) {
        this.view = view;
    }

    public void submit(String contact, String content) {
        NetWorkRequest.feedback(contact, content, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin() {
            }

            @Override
            public void onEnd() {
            }

            @Override
            public void onFail(NetWordResult netWordResult, String errDes) {
                view.onError(errDes);
            }

            @Override
            public void onSuccess(NetWordResult netWordResult) {
                // The server's result is not read; only the fact of success is reported.
                view.onSuccess();
            }
        }));
    }
}

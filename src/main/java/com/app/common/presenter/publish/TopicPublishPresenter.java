/*
 * Sends a user's topic text to the server and reports back through a TopicPublishView: the raw
 * result on success, or the error text as a toast on failure.
 */
package com.app.common.presenter.publish;

import com.yy.base.base_network.NetWordResult;
import com.yy.base.base_network.NetWorkCallBack;
import com.yy.base.base_network.request.NetWorkRequest;

/**
 * Presenter that publishes a topic of the user's on the topics tab.
 */
public class TopicPublishPresenter {

    public TopicPublishView view;

    public TopicPublishPresenter(TopicPublishView view) {
        this.view = view;
    }

    public void publishTopic(long userId, String topic) {
        // Nothing checks the topic here, so an empty or null text is sent as given.
        NetWorkRequest.publishTopic(userId, topic, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin() {
            }

            @Override
            public void onEnd() {
            }

            @Override
            public void onFail(NetWordResult netWordResult, String errDes) {
                view.showToast(errDes);
            }

            @Override
            public void onSuccess(NetWordResult netWordResult) {
                // The whole NetWordResult is passed on unread, so the view decides what to take
                // from it.
                view.onTopicReleased(netWordResult);
            }
        }));
    }
}

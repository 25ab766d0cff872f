package com.app.common.presenter.publish;

import com.yy.base.base_network.NetWordResult;

/**
 * Callbacks for publishing a topic.
 */
public interface TopicPublishView {
    /**
     * The server took the topic.
     */
    void onTopicReleased(NetWordResult response);

    /**
     * Shows the request's error description when publishing fails.
     */
    void showToast(String msg);
}

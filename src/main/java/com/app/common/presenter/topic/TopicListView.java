package com.app.common.presenter.topic;

import com.yy.base.model.OnlineResponse;

import java.util.List;

import app.common.RequestCallback;

/**
 * Callbacks for loading the topics tab's list a page at a time.
 */
public interface TopicListView extends RequestCallback {
    /**
     * stateFlag 1: the first page, in place of the list; 2: a later page, to add at its end.
     */
    void showTopicList(List<OnlineResponse> onlineResponseList, int stateFlag);
}

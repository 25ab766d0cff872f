/*
 * Loads one page of the topics list, PAGE_SIZE entries at a time, and reports begin, end, failure
 * and the parsed list to a TopicListView. The page field records the last page that returned
 * entries, which a caller can read to pick the next page.
 */
package com.app.common.presenter.topic;

import com.yy.base.base_network.NetWordResult;
import com.yy.base.base_network.NetWorkCallBack;
import com.yy.base.base_network.request.NetWorkRequest;
import com.yy.base.model.OnlineResponse;

import java.util.List;

import app.common.util.JsonUtil;

/**
 * Presenter that loads the topics tab's list (topics and online users), PAGE_SIZE entries a page.
 */
public class TopicListPresenter {
    public static final int PAGE_SIZE = 20;

    public TopicListView view;
    /**
     * The last page that came with entries (0 before the first).
     */
    public int page;

    public TopicListPresenter(TopicListView view) {
        this.view = view;
    }

    /**
     * Pages count from 1.
     */
    public void loadPage(int page) {
        NetWorkRequest.getTopicList(page, PAGE_SIZE, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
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
                view.onFailure(errDes);
            }

            @Override
            public void onSuccess(NetWordResult netWordResult) {
                List<OnlineResponse> list = JsonUtil.parseList(JsonUtil.toJson(netWordResult.getData()), OnlineResponse.class);
                if (list != null && !list.isEmpty()) {
                    // The page parameter shadows the field, so the qualified name is needed to
                    // write the field. Only a non-empty page advances it: if page 2 had entries
                    // and loadPage(3) returns none, page stays 2.
                    TopicListPresenter.this.page = page;
                }
                // The flag depends only on the requested page, not on what came back: loadPage(1)
                // gives 1 (replace) and any other page gives 2 (append), even when the list is
                // empty or null.
                view.showTopicList(list, page == 1 ? 1 : 2);
            }
        }));
    }
}

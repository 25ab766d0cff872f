package com.app.video.mvp.list;

import com.yy.base.base_network.NetWordResult;
import com.yy.base.base_network.NetWorkCallBack;
import com.yy.base.base_network.request.NetWorkRequest;
import com.yy.base.model.VideoListResponse;

import java.util.List;

import app.common.util.JsonUtil;

/**
 * Presenter for a page of the video list. Begin and end are not reported to the view.
 */
public class VideoListPresenter {

    public VideoListView view;

    public VideoListPresenter(VideoListView view) {
        this.view = view;
    }

    public void loadVideoList(int pageSize, int page) {
        // Begin and end come from PageCallBack and do nothing. A failure passes both the raw
        // result and its text to the view.
        NetWorkRequest.getVideoList(pageSize, page, new NetWorkCallBack(new PageCallBack() {
            @Override
            public void onPage(List<VideoListResponse> list) {
                view.onSuccess(list);
            }

            @Override
            public void onFail(NetWordResult netWordResult, String errDes) {
                view.onError(netWordResult, errDes);
            }
        }));
    }

    /**
     * Reads the answer's data as a list of videos (null when it holds none); the video tab's
     * presenters share it.
     */
    public abstract static class PageCallBack implements NetWorkCallBack.BaseCallBack {
        @Override
        public void onBegin() {
        }

        @Override
        public void onEnd() {
        }

        @Override
        public void onSuccess(NetWordResult netWordResult) {
            // The data is written to JSON and read back as VideoListResponse items. Whatever
            // parseList gives, null included, reaches onPage.
            onPage(JsonUtil.parseList(JsonUtil.toJson(netWordResult.getData()), VideoListResponse.class));
        }

        /**
         * Receives the parsed page; each presenter hands it to its own view.
         */
        public abstract void onPage(List<VideoListResponse> list);
    }
}

/*
 * Loads a page of the video list for the newest row, sending the list that PageCallBack parsed to
 * onNewSuccess and the error text to onNewError.
 */
package com.app.video.mvp.home.newest;

import com.app.video.mvp.list.VideoListPresenter;
import com.yy.base.base_network.NetWordResult;
import com.yy.base.base_network.NetWorkCallBack;
import com.yy.base.base_network.request.NetWorkRequest;
import com.yy.base.model.VideoListResponse;

import java.util.List;

/**
 * Presenter for a page of the video list shown in the newest row.
 */
public class NewPresenter {

    public NewView view;

    public NewPresenter(NewView view) {
        this.view = view;
    }

    public void loadVideoList(int pageSize, int page) {
        // This is the same request that HotPresenter and WelPresenter make; only the view
        // callbacks differ, so each row's data depends on the page and size passed in.
        NetWorkRequest.getVideoList(pageSize, page, new NetWorkCallBack(new VideoListPresenter.PageCallBack() {
            @Override
            public void onPage(List<VideoListResponse> list) {
                view.onNewSuccess(list);
            }

            @Override
            public void onFail(NetWordResult netWordResult, String errDes) {
                view.onNewError(errDes);
            }
        }));
    }
}

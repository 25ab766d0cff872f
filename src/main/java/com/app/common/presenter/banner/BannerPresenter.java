/*
 * Fetches one page of banners and hands either the parsed list or the error text to a BannerView.
 * The request's begin and end are ignored.
 */
package com.app.common.presenter.banner;

import com.yy.base.base_network.NetWordResult;
import com.yy.base.base_network.NetWorkCallBack;
import com.yy.base.base_network.request.NetWorkRequest;
import com.yy.base.model.vo.BannerVo;

import java.util.List;

import app.common.util.JsonUtil;

/**
 * Presenter that loads a page of the mall's banners.
 */
public class BannerPresenter {

    public BannerView view;

    public BannerPresenter(BannerView view) {
        this.view = view;
    }

    /**
     * Pages count from 1.
     */
    public void loadPage(int page) {
        // The page number goes straight into the request and none is kept here, so the caller must
        // track which page comes next.
        NetWorkRequest.getBanners(page, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin() {
            }

            @Override
            public void onEnd() {
            }

            @Override
            public void onFail(NetWordResult netWordResult, String errDes) {
                view.showLoadError(errDes);
            }

            @Override
            public void onSuccess(NetWordResult netWordResult) {
                // getData() is written back to JSON and read as a list of BannerVo, and whatever
                // JsonUtil returns is passed on to the view unchecked.
                List<BannerVo> banners = JsonUtil.parseList(JsonUtil.toJson(netWordResult.getData()), BannerVo.class);
                view.showBanners(banners);
            }
        }));
    }
}

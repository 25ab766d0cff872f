/*
 * Receives the hot row's page of videos or its load error.
 */
package com.app.video.mvp.home.hot;

import com.yy.base.model.VideoListResponse;

import java.util.List;

public interface HotView {

    void onHotSuccess(List<VideoListResponse> list);

    void onHotError(String error);
}

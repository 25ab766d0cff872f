/*
 * Gets the welfare row's page of videos or its load error.
 */
package com.app.video.mvp.home.welfare;

import com.yy.base.model.VideoListResponse;

import java.util.List;

public interface WelView {

    void onWelSuccess(List<VideoListResponse> list);

    void onWelError(String error);
}

/*
 * Gets the newest row's page of videos or its load error.
 */
package com.app.video.mvp.home.newest;

import com.yy.base.model.VideoListResponse;

import java.util.List;

public interface NewView {

    void onNewSuccess(List<VideoListResponse> list);

    void onNewError(String error);
}

/*
 * Receives the outcome of a video list load: the list, or the failed result with its message.
 */
package com.app.video.mvp.list;

import com.yy.base.base_network.NetWordResult;
import com.yy.base.model.VideoListResponse;

import java.util.List;

public interface VideoListView {

    void onSuccess(List<VideoListResponse> list);

    void onError(NetWordResult result, String message);
}

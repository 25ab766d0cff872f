/*
 * Callbacks that TopVideoPresenter uses to hand back one loaded page or its failure.
 */
package core.app.base.mvp.home.top;

import com.yy.base.base_network.NetWordResult;
import com.yy.base.model.VideoListResponse;

import java.util.List;

public interface TopVideoView {

    void onTopLoaded(List<VideoListResponse> list);

    void onTopError(NetWordResult errorType, String msg);
}

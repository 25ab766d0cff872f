/*
 * Callbacks that PopularVideoPresenter uses to hand back one loaded page or its failure.
 */
package core.app.base.mvp.home.popular;

import com.yy.base.base_network.NetWordResult;
import com.yy.base.model.VideoListResponse;

import java.util.List;

public interface VideoErrorView {

    void onListLoaded(List<VideoListResponse> list);

    void onPopularError(NetWordResult errorType, String msg);
}

/*
 * Callbacks that ChoiceVideoPresenter uses to hand back one loaded page or its failure.
 */
package core.app.base.mvp.home.choice;

import com.yy.base.base_network.NetWordResult;
import com.yy.base.model.VideoListResponse;

import java.util.List;

public interface VideoPageView {

    void onChoiceLoaded(List<VideoListResponse> list);

    void onChoiceError(NetWordResult errorType, String msg);
}

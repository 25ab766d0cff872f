/*
 * Loads one page of videos for a VideoPageView. loadPage starts the request and passes a
 * PageCallBack wrapped in NetWorkCallBack. That callback sends a page to onChoiceLoaded and a
 * failure, with its result and description, to onChoiceError.
 */
package core.app.base.mvp.home.choice;

import com.app.video.mvp.list.VideoListPresenter;
import com.yy.base.base_network.NetWordResult;
import com.yy.base.base_network.NetWorkCallBack;
import com.yy.base.base_network.request.NetWorkRequest;
import com.yy.base.model.VideoListResponse;

import java.util.List;

/**
 * Presenter for a page of the video list shown in the choice row.
 */
public class ChoiceVideoPresenter {

    public VideoPageView view;

    public ChoiceVideoPresenter(VideoPageView view) {
        this.view = view;
    }

    /**
     * Returns at once. Each call starts its own request, so overlapping calls may report back in
     * either order.
     */
    public void loadPage(int pageSize, int page) {
        NetWorkRequest.getVideoList(pageSize, page, new NetWorkCallBack(new VideoListPresenter.PageCallBack() {
            @Override
            public void onPage(List<VideoListResponse> list) {
                view.onChoiceLoaded(list);
            }

            @Override
            public void onFail(NetWordResult netWordResult, String errDes) {
                view.onChoiceError(netWordResult, errDes);
            }
        }));
    }
}

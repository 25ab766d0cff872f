/*
 * Shows one video at a time as a cover image and title, asking its presenter for pages of a single
 * item. The first request goes out once the activity exists. The refresh button asks for the next
 * page, and each non-empty answer replaces the shown video. The play button opens the player route
 * with whichever video is held at that moment.
 */
package com.vd.video.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.video.mvp.list.VideoListPresenter;
import com.app.video.mvp.list.VideoListView;
import com.app.video.util.ImageLoader;
import com.vd.video.R;
import com.vd.video.databinding.FragmentVideoSevenBinding;
import com.yy.base.base_network.NetWordResult;
import com.yy.base.model.VideoListResponse;

import java.util.List;

public class VideoSevenFragment extends Fragment implements VideoListView {

    private FragmentVideoSevenBinding binding;

    private VideoListPresenter presenter;

    /**
     * Since each page holds one item, this works as the index of the next video; it is
     * post-incremented on each request.
     */
    private int page = 1;

    /**
     * The video on screen, null until the first non-empty answer; play does nothing while it is
     * null.
     */
    private VideoListResponse video;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        presenter = new VideoListPresenter(this);

        presenter.loadVideoList(1, page++);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_video_seven, container, false);

        // The layout calls ClickHandler.onClick for the play and refresh views, which it tells
        // apart by view id.
        binding.setClickHandler(new ClickHandler());

        return binding.getRoot();
    }

    @Override
    public void onSuccess(List<VideoListResponse> list) {
        // A video that comes back after the user left, or after the view went, has no view to go to.
        if (getView() == null) {
            return;
        }
        showVideo(list);
    }

    /**
     * A failed request changes nothing, so the last shown video stays on screen and in video.
     */
    @Override
    public void onError(NetWordResult result, String message) {

    }

    /////////////////////////////////////////////////
    /////////////////////// 操作 ////////////////////
    /////////////////////////////////////////////////

    public class ClickHandler {

        public void onClick(View view) {

            int id = view.getId();
            if (id == R.id.play) {

                if (video == null) {
                    return;
                }

                ARouter.getInstance().build("/video/video_play_activity")
                        .withString("videoUrl", video.getVideoVo().getVideoUrl())
                        .withString("videoImg", video.getVideoVo().getImageUrl())
                        .withString("title", video.getVideoVo().getTitle())
                        .navigation();

            } else if (id == R.id.refresh) {

                // Requests one item at the current page and advances the counter, so repeated taps
                // step through the videos in page order.
                presenter.loadVideoList(1, page++);

            }
        }
    }

    private void showVideo(List<VideoListResponse> list) {

        if (list != null && list.size() > 0) {
            // Only the first item is kept, as each request asks for one.
            video = list.get(0);

            ImageLoader.loadImage(binding.ivCover, video.getVideoVo().getImageUrl(), false);

            binding.tvTitle.setText(video.getVideoVo().getTitle());

        } else {
            // Any earlier video stays shown and playable.
            Toast.makeText(getContext(), getString(R.string.no_more), Toast.LENGTH_SHORT).show();
        }
    }
}

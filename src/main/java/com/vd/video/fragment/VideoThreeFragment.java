/*
 * Shows videos in a two-column staggered grid, asking its presenter for pages of 10. The first
 * request goes out once the activity exists. onSuccess passes each page to showList, which builds
 * the adapter and load-more listener from the first non-empty page and appends later pages.
 * Scrolling to the end asks for the next page with no upper limit, and the grid stops loading only
 * when a page comes back empty or a request fails. Tapping an item opens the player route with its
 * video URL, cover and title.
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
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.video.mvp.list.VideoListPresenter;
import com.app.video.mvp.list.VideoListView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.vd.video.R;
import com.vd.video.adapter.VideoThreeAdapter;
import com.vd.video.databinding.FragmentVideoThreeBinding;
import com.yy.base.base_network.NetWordResult;
import com.yy.base.model.VideoListResponse;

import java.util.List;

/**
 * 视频列表三
 */
public class VideoThreeFragment extends Fragment implements VideoListView, OnItemClickListener {

    private FragmentVideoThreeBinding binding;

    private VideoListPresenter presenter;

    /**
     * Null until the first non-empty page; showList uses null to tell building the grid from
     * appending to it.
     */
    private VideoThreeAdapter adapter;

    /**
     * Next page to request; the initial request sends page 1 and leaves 2 for the first load-more.
     */
    private int page = 1;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onCreateView, so binding is set before any answer reaches showList.
        requestVideos();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_video_three, container, false);

        return binding.getRoot();
    }

    /**
     * A new view requests its videos again, so its list is built anew from the first page.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        adapter = null;
        page = 1;
    }

    /////////////////////////////////////////////////
    ////////////////// 列表点击跳转 ///////////////////
    /////////////////////////////////////////////////

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // position indexes the adapter's data, which holds every page appended so far.
        VideoListResponse response = (VideoListResponse) adapter.getData().get(position);

        ARouter.getInstance().build("/video/video_play_activity")
                .withString("videoUrl", response.getVideoVo().getVideoUrl())
                .withString("videoImg", response.getVideoVo().getImageUrl())
                .withString("title", response.getVideoVo().getTitle())
                .navigation();
    }

    /////////////////////////////////////////////////
    ////////////// 请求 /////////////////////////////
    /////////////////////////////////////////////////

    private void requestVideos() {
        presenter = new VideoListPresenter(this);
        presenter.loadVideoList(10, page++);
    }

    /////////////////////////////////////////////////
    ////////////////// 请求结果 //////////////////////
    /////////////////////////////////////////////////

    @Override
    public void onError(NetWordResult result, String message) {

        // Ends load-more after a failed page so the footer stops requesting; with no adapter yet
        // the grid stays empty.
        if (adapter != null) {
            adapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    @Override
    public void onSuccess(List<VideoListResponse> list) {
        // A page that comes back after the user left, or after the view went, has no list to go to.
        if (getView() == null) {
            return;
        }

        showList(list);
    }

    /////////////////////////////////////////////////
    ///////////////// 列表显示 ////////////////////////
    /////////////////////////////////////////////////

    private void showList(List<VideoListResponse> list) {

        if (list != null && list.size() > 0) {

            if (adapter == null) {
                adapter = new VideoThreeAdapter(getContext(), R.layout.rcv_video_three_item, list);

                // Items fill two columns, and the staggered layout lets items of different heights
                // sit without aligning into rows.
                binding.rcvVideo.setLayoutManager(new StaggeredGridLayoutManager(2,
                        StaggeredGridLayoutManager.VERTICAL));

                binding.rcvVideo.setAdapter(adapter);

                adapter.setOnItemClickListener(this);

                adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        // Same page size as requestVideos, so every request asks for 10 items.
                        presenter.loadVideoList(10, page++);
                    }
                });

            } else {
                adapter.addData(list);
                // Reopens load-more so the next scroll to the end can request another page.
                adapter.getLoadMoreModule().loadMoreComplete();

                adapter.notifyDataSetChanged();
            }

        } else {
            // The toast and loadMoreEnd together mark the end of the data; on an empty first page
            // only the toast shows, as there is no grid yet.
            Toast.makeText(getContext(), getString(R.string.no_more), Toast.LENGTH_SHORT)
                    .show();

            if (adapter != null) {
                adapter.getLoadMoreModule().loadMoreEnd();
            }
        }
    }
}

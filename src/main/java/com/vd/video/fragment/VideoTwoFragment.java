/*
 * Shows pages of videos in a three-column grid and opens a player screen when one is tapped.
 * requestVideos asks a VideoListPresenter for a page, and the presenter answers through onSuccess
 * or onError. The first non-empty page builds the adapter and grid, later pages are appended, and
 * an empty or failed page ends loading more. The page counter is shared by requestVideos and the
 * load-more listener, and both advance it after using it.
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
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.video.mvp.list.VideoListPresenter;
import com.app.video.mvp.list.VideoListView;
import app.common.utils.display.DisplayUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.vd.video.R;
import com.vd.video.adapter.VideoOneAdapter;
import com.vd.video.databinding.FragmentVideoTwoBinding;
import com.vd.video.utils.SpacesItemDecoration;
import com.yy.base.base_network.NetWordResult;
import com.yy.base.model.VideoListResponse;

import java.util.List;

/**
 *  Description: 视频界面
 */

public class VideoTwoFragment extends Fragment implements VideoListView, OnItemClickListener {

    /**
     * Set in onCreateView; showVideos reads it to configure the RecyclerView.
     */
    public FragmentVideoTwoBinding binding;
    /**
     * Next page number to request; each request sends the current value and then increments it.
     */
    public int page = 1;
    /**
     * Stays null until the first non-empty page arrives; showVideos uses null to decide whether to
     * build the grid or to append.
     */
    public VideoOneAdapter adapter;
    public VideoListPresenter presenter;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so binding is already set when the answer arrives.
        requestVideos();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_video_two, container, false);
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

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the adapter data, which holds VideoListResponse items added by
        // showVideos.
        VideoListResponse response = (VideoListResponse) adapter.getData().get(position);
        // The tapped item's video URL, image URL and title travel to the player screen as route
        // extras.
        ARouter.getInstance().build("/video/video_play_activity")
                .withString("videoUrl", response.getVideoVo().getVideoUrl())
                .withString("videoImg", response.getVideoVo().getImageUrl())
                .withString("title", response.getVideoVo().getTitle())
                .navigation();
    }

    /**
     * Example: with page at 1 this asks for 10 items of page 1 and leaves page at 2, so the first
     * load-more asks for page 2. Each call replaces presenter, and the load-more listener uses
     * whichever presenter is current.
     */
    public final void requestVideos() {
        presenter = new VideoListPresenter(this);
        presenter.loadVideoList(10, page++);
    }

    @Override
    public void onError(NetWordResult result, String msg) {
        // An error before the first page leaves no adapter, so there is no load-more state to
        // close.
        if (adapter != null) {
            //请求失败，关闭加载按钮
            adapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    @Override
    public void onSuccess(List<VideoListResponse> responseList) {
        // A page that comes back after the user left, or after the view went, has no list to go to.
        if (getView() == null) {
            return;
        }
        showVideos(responseList);
    }

    public final void showVideos(List<VideoListResponse> responseList) {
        // A null or empty list is treated as the end of the data.
        if (responseList != null && responseList.size() > 0) {
            if (adapter == null) {
                adapter = new VideoOneAdapter(R.layout.rcv_video_two_item, responseList);
                // Grid setup runs once per adapter, so the spacing decoration is not added again
                // for later pages.
                binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
                binding.recyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dp2px(getContext(), 5.0f), DisplayUtil.dp2px(getContext(), 5.0f)));
                binding.recyclerView.setAdapter(adapter);
                adapter.setOnItemClickListener(this);
                adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        //加载更多
                        presenter.loadVideoList(10, page++);
                    }
                });
            } else {
                // loadMoreComplete clears the loading state so the next scroll to the end can
                // request another page.
                adapter.addData(responseList);
                adapter.getLoadMoreModule().loadMoreComplete();
                adapter.notifyDataSetChanged();
            }

        } else {
            //没有更多数据，关闭加载按钮
            Toast.makeText(getContext(), getString(R.string.no_more), Toast.LENGTH_SHORT).show();
            // If the first page is empty, the adapter is still null and only the toast is shown.
            if (adapter != null) {
                adapter.getLoadMoreModule().loadMoreEnd();
            }
        }
    }
}

/*
 * Shows a banner of five videos above a vertical list, both filled from the same paged requests of
 * 20 items. The first request goes out once the activity exists. onSuccess moves the first five
 * items of the first large enough page into the banner and passes the rest to showList, which
 * builds the list on the first non-empty page and appends later ones. The list's load-more asks
 * for the next page with no upper limit and ends only on an empty page or an error. Taps on list
 * items and banner items both open the player route.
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
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.video.mvp.list.VideoListPresenter;
import com.app.video.mvp.list.VideoListView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.vd.video.R;
import com.vd.video.adapter.ImageAdapter;
import com.vd.video.adapter.VideoSixAdapter;
import com.vd.video.databinding.FragmentVideoSixBinding;
import com.youth.banner.listener.OnBannerListener;
import com.yy.base.base_network.NetWordResult;
import com.yy.base.model.VideoListResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频列表A
 */
public class VideoSixFragment extends Fragment implements VideoListView, OnItemClickListener {

    private FragmentVideoSixBinding binding;

    private VideoListPresenter presenter;

    private VideoSixAdapter adapter;

    /**
     * Doubles as a flag: while it is empty, the next page with more than five items fills the
     * banner; once filled, whole pages go to the list.
     */
    private List<VideoListResponse> bannerList = new ArrayList<>();

    /**
     * Next page to request, post-incremented on each request.
     */
    private int page = 1;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        requestVideos();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_video_six, container, false);

        return binding.getRoot();
    }

    /**
     * A new view requests its videos again, so its banner and list are built anew from the first
     * page.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        adapter = null;
        // Emptying it lets the next view's first page fill the banner again.
        bannerList.clear();
        page = 1;
    }

    /////////////////////////////////////////////////
    ////////////////// 列表点击跳转 ///////////////////
    /////////////////////////////////////////////////

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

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
        // Every request asks for 20 items, so that five of the first can go to the banner and the
        // rest still fill the list, and each next page starts where the last one ended.
        presenter.loadVideoList(20, page++);
    }

    /////////////////////////////////////////////////
    ////////////////// 请求结果 //////////////////////
    /////////////////////////////////////////////////

    @Override
    public void onError(NetWordResult result, String message) {

        // Stops the footer from asking again after a failed page; if the first page failed there
        // is no adapter and nothing is shown.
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

        // A first page of 20 puts items 0 to 4 in the banner and 15 in the list; a later page of
        // 20 skips this block because the banner is full and adds all 20 to the list. A first page
        // of five or fewer goes wholly to the list and leaves the banner empty.
        if (list != null && list.size() > 5 && bannerList != null && bannerList.size() <= 0) {

            // move the first five items into the banner
            for (int i = 0; i < 5; i++) {
                // remove(0) changes the received list itself, so after five passes it holds only
                // the rest for showList.
                bannerList.add(list.remove(0));
            }

            initBanner();
        }


        showList(list);
    }

    ////////////////////////////////////////////////////
    ///////////////// 创建banner ///////////////////////
    ////////////////////////////////////////////////////

    private void initBanner() {

        if (bannerList == null || bannerList.size() <= 0) {
            return;
        }

        // The banner adapter gets the field list, so it reads the same five items kept here.
        binding.banner.setAdapter(new ImageAdapter(getContext(), bannerList));
        binding.banner.setBannerGalleryEffect(70, 20, 0.6f);

        // Banner clicks pass the video and cover URLs plus the user id from the item's user data,
        // where list clicks pass the title instead.
        binding.banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {

                VideoListResponse response = (VideoListResponse) data;

                ARouter.getInstance().build("/video/video_play_activity")
                        .withString("videoUrl", response.getVideoVo().getVideoUrl())
                        .withString("videoImg", response.getVideoVo().getImageUrl())
                        .withLong("userId", response.getUserVo().getUserId())
                        .navigation();
            }
        });
    }

    /////////////////////////////////////////////////
    ///////////////// 列表显示 ////////////////////////
    /////////////////////////////////////////////////

    private void showList(List<VideoListResponse> list) {

        if (list != null && list.size() > 0) {

            if (adapter == null) {
                // The first page (after any banner items) becomes the adapter's data directly;
                // later pages go through addData.
                adapter = new VideoSixAdapter(R.layout.rcv_video_six_item, list);

                binding.rcvVideo.setLayoutManager(new LinearLayoutManager(getContext()));

                binding.rcvVideo.setAdapter(adapter);

                adapter.setOnItemClickListener(this);

                adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        // No page limit here: scrolling keeps requesting pages of 20 until one
                        // comes back empty or fails.
                        presenter.loadVideoList(20, page++);
                    }
                });

            } else {
                adapter.addData(list);
                // Reopens load-more so the next scroll to the end can request another page.
                adapter.getLoadMoreModule().loadMoreComplete();

                adapter.notifyDataSetChanged();
            }

        } else {
            // Reached only for a null or empty page, since the banner block takes five items only
            // from pages of six or more and so always leaves at least one.
            Toast.makeText(getContext(), getString(R.string.no_more), Toast.LENGTH_SHORT)
                    .show();

            if (adapter != null) {
                adapter.getLoadMoreModule().loadMoreEnd();
            }
        }
    }
}

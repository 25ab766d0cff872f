/*
 * Builds a screen of three video sections, each with its own presenter, adapter and page counter:
 * a horizontal choice row, a horizontal snapping top row and a two-column popular grid.
 * initPresenters sends the first request for every section, and each loaded callback passes its
 * list to the matching show method. The first non-empty page creates that section's adapter,
 * layout and load-more listener. Later pages are appended, and the listener keeps requesting until
 * its counter leaves its range. Tapping an item in any section opens the video play route with
 * that item's URL, image and title.
 */
package com.vd.video.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.vd.video.R;
import com.vd.video.adapter.VideoFourChoiceAdapter;
import com.vd.video.adapter.VideoOneAdapter;
import com.vd.video.databinding.FragmentVideoFourBinding;
import com.vd.video.utils.SpacesItemDecoration;
import com.yy.base.base_network.NetWordResult;
import com.yy.base.model.VideoListResponse;

import java.util.List;

import app.common.utils.display.DisplayUtil;
import core.app.base.mvp.home.top.TopVideoPresenter;
import core.app.base.mvp.home.top.TopVideoView;
import core.app.base.mvp.home.choice.ChoiceVideoPresenter;
import core.app.base.mvp.home.choice.VideoPageView;
import core.app.base.mvp.home.popular.PopularVideoPresenter;
import core.app.base.mvp.home.popular.VideoErrorView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * Passed as the view to all three presenters and as the item-click listener to all three adapters,
 * so results, errors and taps from every section come back to this object.
 */
public class VideoFourFragment extends Fragment implements VideoPageView, TopVideoView, VideoErrorView, OnItemClickListener {
    public FragmentVideoFourBinding binding;

    // Each section pages through its own range of page numbers
    public TopVideoPresenter topPresenter;
    public VideoOneAdapter topAdapter;
    /**
     * Next top page to request. The first request uses 9, and load-more runs only while this is
     * from 9 to 15, so at most pages 9 through 15 are fetched.
     */
    public int topPage = 9;

    public ChoiceVideoPresenter choicePresenter;
    public VideoFourChoiceAdapter choiceAdapter;
    /**
     * Next choice page. The first request uses 1, and load-more runs while this is below 9, so at
     * most pages 1 through 8 are fetched.
     */
    public int choicePage = 1;

    public PopularVideoPresenter popularPresenter;
    public VideoOneAdapter popularAdapter;
    /**
     * Next popular page. The first request uses 16, and load-more runs while this is from 16 to
     * 23, so at most pages 16 through 23 are fetched.
     */
    public int popularPage = 16;


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so binding is already set before any result can be shown.
        initPresenters();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_video_four, container, false);
        return binding.getRoot();
    }

    /**
     * A new view requests its sections again, so they are built anew from their first pages.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        topAdapter = null;
        choiceAdapter = null;
        popularAdapter = null;
        // Set back to the field initializers, so the next initPresenters requests pages 9, 1 and
        // 16 again.
        topPage = 9;
        choicePage = 1;
        popularPage = 16;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter passed in belongs to whichever section was tapped; all three hold
        // VideoListResponse items, so one cast serves every section.
        VideoListResponse response = (VideoListResponse) adapter.getData().get(position);
        ARouter.getInstance().build("/video/video_play_activity")
                .withString("videoUrl", response.getVideoVo().getVideoUrl())
                .withString("videoImg", response.getVideoVo().getImageUrl())
                .withString("title", response.getVideoVo().getTitle())
                .navigation();
    }

    @Override
    public void onChoiceError(NetWordResult errorType, String msg) {
        // A failed choice page ends load-more for that row. If the first page failed there is no
        // adapter yet, and the row stays empty.
        if (choiceAdapter != null){
            choiceAdapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    @Override
    public void onTopLoaded(List<VideoListResponse> videoList) {
        // A page that comes back after the user left, or after the view went, has no list to go to.
        if (getView() == null){
            return;
        }
        showTop(videoList);
    }

    /**
     * Pages for the popular grid arrive through this callback.
     */
    @Override
    public void onListLoaded(List<VideoListResponse> videoList) {
        if (getView() == null){
            return;
        }
        showPopular(videoList);
    }

    /**
     * The first non-empty page builds the choice row and its load-more listener, and later pages
     * are appended after the existing items. A null or empty page shows the no-more toast and ends
     * load-more.
     */
    public final void showChoices(List<VideoListResponse> videos){
        if (videos != null && videos.size() > 0){
            if (choiceAdapter == null){
                choiceAdapter = new VideoFourChoiceAdapter(R.layout.rcv_video_four_choice_item,videos);
                binding.choiceRecycler.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
                // Decorations are added only when the adapter is created, and the adapter is
                // cleared along with the view, so each new RecyclerView gets its spacing once
                // rather than once per page.
                binding.choiceRecycler.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dp2px(getContext(),5.0F),0));
                binding.choiceRecycler.setAdapter(choiceAdapter);
                choiceAdapter.setOnItemClickListener(this);
                choiceAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        // choicePage is already 2 after the first request, so this fetches pages 2
                        // to 8. Once page 8 is sent the counter reads 9, and the next trigger ends
                        // the row with a toast.
                        if (choicePage < 9){
                            Log.e("TAG", "choiceAdapter: " + popularPage);
                            choicePresenter.loadPage(10,choicePage++);
                        }else {
                            choiceAdapter.getLoadMoreModule().loadMoreEnd();
                            Toast.makeText(getContext(),getString(R.string.no_more),Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }else {
                choiceAdapter.addData(videos);
                // Lets the row trigger load-more again when it is scrolled to its end.
                choiceAdapter.getLoadMoreModule().loadMoreComplete();
                choiceAdapter.notifyDataSetChanged();
            }
        }else {
            Toast.makeText(getContext(),getString(R.string.no_more),Toast.LENGTH_SHORT).show();
            if (choiceAdapter != null){
                choiceAdapter.getLoadMoreModule().loadMoreEnd();
            }
        }
    }

    public final void initPresenters(){
        // New presenters are created on each call, which happens once for each created view.
        choicePresenter = new ChoiceVideoPresenter(this);
        topPresenter = new TopVideoPresenter(this);
        popularPresenter = new PopularVideoPresenter(this);

        // Each call passes the current counter and then increments it; choice sends page 1 and
        // leaves choicePage at 2. Counters advance when a request is sent, not when it succeeds.
        choicePresenter.loadPage(10,choicePage++);
        topPresenter.loadPage(10,topPage++);
        popularPresenter.loadPage(10,popularPage++);
    }

    public final void showTop(List<VideoListResponse> videos){
        if (videos != null && videos.size() > 0){
            if (topAdapter == null){
                topAdapter = new VideoOneAdapter(R.layout.rcv_video_four_top_item,videos);
                binding.topRecycler.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
                // Makes scrolling settle with an item centred in the row.
                LinearSnapHelper helper = new LinearSnapHelper();
                helper.attachToRecyclerView(binding.topRecycler);
                binding.topRecycler.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dp2px(getContext(),5.0F),0));
                binding.topRecycler.setAdapter(topAdapter);
                topAdapter.setOnItemClickListener(this);
                topAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        // topPage is 10 after the first request, so this fetches pages 10 to 15.
                        // Once 15 is sent it reads 16, and the next trigger ends the row with a
                        // toast.
                        if (topPage > 8 && topPage < 16){
                            topPresenter.loadPage(10,topPage++);
                        }else {
                            topAdapter.getLoadMoreModule().loadMoreEnd();
                            Toast.makeText(getContext(),getString(R.string.no_more),Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }else {
                topAdapter.addData(videos);
                // Lets the row trigger load-more again for the next page.
                topAdapter.getLoadMoreModule().loadMoreComplete();
                topAdapter.notifyDataSetChanged();
            }
        }else {
            Toast.makeText(getContext(),getString(R.string.no_more),Toast.LENGTH_SHORT).show();
            if (topAdapter != null){
                topAdapter.getLoadMoreModule().loadMoreEnd();
            }
        }
    }

    @Override
    public void onChoiceLoaded(List<VideoListResponse> videoList) {
        if (getView() == null){
            return;
        }
        showChoices(videoList);
    }

    public final void showPopular(List<VideoListResponse> videos){
        if (videos != null && videos.size() > 0){
            if (popularAdapter == null){
                popularAdapter = new VideoOneAdapter(R.layout.rcv_video_four_popular_item,videos);
                // Two columns. The decoration gets the same spacing for both arguments, where the
                // rows pass 0 as the second.
                binding.popularRecycler.setLayoutManager(new GridLayoutManager(getContext(),2));
                binding.popularRecycler.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dp2px(getContext(),5.0F),DisplayUtil.dp2px(getContext(),5.0F)));
                binding.popularRecycler.setAdapter(popularAdapter);
                popularAdapter.setOnItemClickListener(this);
                popularAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        // popularPage is 17 after the first request, so this fetches pages 17 to
                        // 23. After that, load-more ends without a toast, unlike the other two
                        // sections.
                        if (popularPage > 15 && popularPage < 24){
                            popularPresenter.loadPage(10,popularPage++);
                        }else {
                            popularAdapter.getLoadMoreModule().loadMoreEnd();
                        }
                    }
                });
            }else {
                popularAdapter.addData(videos);
                popularAdapter.getLoadMoreModule().loadMoreComplete();
                popularAdapter.notifyDataSetChanged();
            }
        }else {
            // A null or empty popular page still shows the toast, although the range check above
            // ends paging silently.
            Toast.makeText(getContext(),getString(R.string.no_more),Toast.LENGTH_SHORT).show();
            if (popularAdapter != null){
                popularAdapter.getLoadMoreModule().loadMoreEnd();
            }
        }
    }

    @Override
    public void onPopularError(NetWordResult errorType, String msg) {
        // A failed grid page ends paging for the grid; with no adapter yet, nothing changes.
        if (popularAdapter != null){
            popularAdapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    @Override
    public void onTopError(NetWordResult errorType, String msg) {
        // A failed top page ends paging for the top row in the same way.
        if (topAdapter != null){
            topAdapter.getLoadMoreModule().loadMoreEnd();
        }
    }
}

/*
 * Shows three horizontal video rows on one screen, each fed by its own presenter and kept in its
 * own adapter and page counter. Once the activity exists, initPresenters asks each presenter for a
 * first page. The presenter answers through the matching success or error method, which hands the
 * list to loadNew, loadHot or loadWelfare. The first non-empty page builds the row and its
 * load-more listener, and later pages are appended. Each row walks a fixed range of pages (1 to 8,
 * 9 to 15 and 16 to 23) and then reports that there is no more, while a tap in any row opens the
 * player route with that item's video.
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
import com.app.video.mvp.home.hot.HotPresenter;
import com.app.video.mvp.home.hot.HotView;
import com.app.video.mvp.home.newest.NewPresenter;
import com.app.video.mvp.home.newest.NewView;
import com.app.video.mvp.home.welfare.WelPresenter;
import com.app.video.mvp.home.welfare.WelView;
import app.common.utils.display.DisplayUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.vd.video.R;
import com.vd.video.adapter.VideoOneAdapter;
import com.vd.video.databinding.FragmentVideoOneBinding;
import com.vd.video.utils.SpacesItemDecoration;
import com.yy.base.model.VideoListResponse;

import java.util.List;

/**
 * 视频列表
 */
public class VideoOneFragment extends Fragment implements NewView,
        HotView, WelView, OnItemClickListener {

    /**
     * Inflated in onCreateView; the load methods take the three RecyclerViews rcvNew, rcvHot and
     * rcvWel from it.
     */
    private FragmentVideoOneBinding binding;

    /**
     * Null until a row's first non-empty page arrives; the load methods use null to tell a first
     * page, which builds the row, from a later one, which is appended.
     */
    private VideoOneAdapter newAdapter;
    private VideoOneAdapter hotAdapter;
    private VideoOneAdapter welAdapter;

    /**
     * Created in initPresenters and reused by the load-more listeners to request further pages.
     */
    private NewPresenter newPresenter;
    private HotPresenter hotPresenter;
    private WelPresenter welPresenter;

    /**
     * Items asked for in every request, and also the base of the load-more limits: the newest row
     * stops once newPage reaches pageSize - 1 (9), and the hot row once hotPage reaches pageSize +
     * 6 (16).
     */
    private int pageSize = 10;
    /**
     * Each counter holds the next page to request and is post-incremented on every request; the
     * starts 1, 9 and 16 give the rows separate page ranges.
     */
    private int newPage = 1;
    private int hotPage = 9;
    private int welPage = 16;

    /**
     * Runs after onCreateView, so binding is set before any answer can reach the load methods.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initPresenters();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_video_one,
                container,
                false);

        return binding.getRoot();
    }

    /**
     * A new view requests its lists again, so they are built anew from their first pages.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        newAdapter = null;
        hotAdapter = null;
        welAdapter = null;
        // Must match the field initializers, because the hot and welfare load-more checks only
        // accept pages from these starts onward.
        newPage = 1;
        hotPage = 9;
        welPage = 16;
    }

    ///////////////////////////////////////////////////////
    //////////////// 请求是否失败的结果 /////////////////
    ///////////////////////////////////////////////////////

    @Override
    public void onNewError(String error) {
        // A failed request ends the row's load-more so its footer stops asking; if the first page
        // failed there is no adapter yet and the row stays empty.
        if (newAdapter != null) {
            newAdapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    @Override
    public void onHotError(String error) {

        if (hotAdapter != null) {
            hotAdapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    @Override
    public void onWelError(String error) {

        if (welAdapter != null) {
            welAdapter.getLoadMoreModule().loadMoreEnd();
        }
    }


    ///////////////////////////////////////////////////////////////////////
    //////////////////////////// 请求成功的返回结果 //////////////////////////
    ///////////////////////////////////////////////////////////////////////

    @Override
    public void onNewSuccess(List<VideoListResponse> list) {
        // A page that comes back after the user left, or after the view went, has no list to go to.
        if (getView() == null) {
            return;
        }
        loadNew(list);
    }

    @Override
    public void onHotSuccess(List<VideoListResponse> list) {
        if (getView() == null) {
            return;
        }
        loadHot(list);
    }

    @Override
    public void onWelSuccess(List<VideoListResponse> list) {
        if (getView() == null) {
            return;
        }
        loadWelfare(list);
    }

    //////////////////////////////////////////////////////////////
    ///////////////////////// 点击跳转视频播放 /////////////////////
    /////////////////////////////////////////////////////////////

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // Serves all three rows: each adapter registers this fragment as its listener, and the
        // adapter passed in is the one tapped, so position indexes that row's own data.
        VideoListResponse response = (VideoListResponse) adapter.getData().get(position);

        // The player gets the item's video URL, cover image URL and title as string extras.
        ARouter.getInstance().build("/video/video_play_activity")
                .withString("videoUrl", response.getVideoVo().getVideoUrl())
                .withString("videoImg", response.getVideoVo().getImageUrl())
                .withString("title", response.getVideoVo().getTitle())
                .navigation();

    }

    //////////////////////////////////////////////////////////////
    /////////////////////////// 初始化请求 /////////////////////////
    //////////////////////////////////////////////////////////////

    private void initPresenters() {

        // 最新
        newPresenter = new NewPresenter(this);

        // 最热
        hotPresenter = new HotPresenter(this);

        // 福利
        welPresenter = new WelPresenter(this);


        // Post-increment sends pages 1, 9 and 16 and leaves the counters at 2, 10 and 17, ready
        // for each row's first load-more.
        newPresenter.loadVideoList(pageSize, newPage++);

        hotPresenter.loadVideoList(pageSize, hotPage++);

        welPresenter.loadVideoList(pageSize, welPage++);
    }

    //////////////////////////////////////////////////////////////
    ///////////////////////// 列表布置显示 /////////////////////////
    //////////////////////////////////////////////////////////////

    // 加载最新数据
    private void loadNew(List<VideoListResponse> list) {

        // A null and an empty list both count as no more data.
        if (list != null && list.size() > 0) {

            if (newAdapter == null) {
                // The first page becomes the adapter's data directly; later pages go through
                // addData.
                newAdapter = new VideoOneAdapter(R.layout.rcv_video_one_new_item, list);

                binding.rcvNew.setLayoutManager(new LinearLayoutManager(getContext(),
                        LinearLayoutManager.HORIZONTAL, false));
                // Added only when the adapter is first built, so the 5 dp gap is not stacked again
                // with each page.
                binding.rcvNew.addItemDecoration(
                        new SpacesItemDecoration(DisplayUtil.dp2px(getContext(), 5f), 0));

                binding.rcvNew.setAdapter(newAdapter);
                newAdapter.setOnItemClickListener(this);
                newAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {

                        // With pageSize 10, newPage is 2 after the first request; scrolls request
                        // pages 2 to 8 and leave newPage at 9, and the next scroll fails 9 < 9 and
                        // ends the row, so it holds pages 1 to 8.
                        if (newPage < pageSize - 1) {
                            newPresenter.loadVideoList(pageSize, newPage++);
                        } else {
                            newAdapter.getLoadMoreModule().loadMoreEnd();

                            Toast.makeText(getContext(), getString(R.string.no_more), Toast.LENGTH_SHORT)
                                    .show();
                        }
                    }
                });

            } else {
                newAdapter.addData(list);
                // Marks this load finished so reaching the end again can trigger the next
                // load-more.
                newAdapter.getLoadMoreModule().loadMoreComplete();

                newAdapter.notifyDataSetChanged();
            }

        } else {
            // Also reached when the very first page is empty; then no adapter exists and the row
            // is never built.
            Toast.makeText(getContext(), getString(R.string.no_more), Toast.LENGTH_SHORT).show();

            if (newAdapter != null) {
                newAdapter.getLoadMoreModule().loadMoreEnd();
            }
        }
    }

    // 加载最热数据
    private void loadHot(List<VideoListResponse> list) {

        if (list != null && list.size() > 0) {

            if (hotAdapter == null) {
                hotAdapter = new VideoOneAdapter(R.layout.rcv_video_one_hot_item, list);

                binding.rcvHot.setLayoutManager(new LinearLayoutManager(getContext(),
                        LinearLayoutManager.HORIZONTAL, false));
                binding.rcvHot.addItemDecoration(
                        new SpacesItemDecoration(DisplayUtil.dp2px(getContext(), 5f), 0));

                binding.rcvHot.setAdapter(hotAdapter);
                hotAdapter.setOnItemClickListener(this);
                hotAdapter.getLoadMoreModule()
                        .setOnLoadMoreListener(new OnLoadMoreListener() {
                            @Override
                            public void onLoadMore() {

                                // pageSize + 2 * 3 is 16, so only pages 9 to 15 pass: page 9 goes
                                // out from initPresenters, scrolls request 10 to 15, and at 16 the
                                // row ends.
                                if (hotPage > 8 && hotPage < pageSize + 2 * 3) {
                                    hotPresenter.loadVideoList(pageSize, hotPage++);
                                } else {
                                    hotAdapter.getLoadMoreModule().loadMoreEnd();

                                    Toast.makeText(getContext(), getString(R.string.no_more),
                                            Toast.LENGTH_SHORT)
                                            .show();
                                }
                            }
                        });

            } else {
                hotAdapter.addData(list);
                hotAdapter.getLoadMoreModule().loadMoreComplete();

                hotAdapter.notifyDataSetChanged();
            }

        } else {
            Toast.makeText(getContext(), getString(R.string.no_more), Toast.LENGTH_SHORT).show();

            if (hotAdapter != null) {
                hotAdapter.getLoadMoreModule().loadMoreEnd();
            }
        }
    }

    // 加载福利数据
    private void loadWelfare(List<VideoListResponse> list) {

        if (list != null && list.size() > 0) {

            if (welAdapter == null) {
                welAdapter = new VideoOneAdapter(R.layout.rcv_video_one_wel_item, list);

                binding.rcvWel.setLayoutManager(new LinearLayoutManager(getContext(),
                        LinearLayoutManager.HORIZONTAL, false));
                binding.rcvWel.addItemDecoration(
                        new SpacesItemDecoration(DisplayUtil.dp2px(getContext(), 5f), 0));

                binding.rcvWel.setAdapter(welAdapter);
                welAdapter.setOnItemClickListener(this);
                welAdapter.getLoadMoreModule()
                        .setOnLoadMoreListener(new OnLoadMoreListener() {
                            @Override
                            public void onLoadMore() {

                                // The lower limit is 16 and welPage is already 17 after the first
                                // request, so scrolls request pages 17 to 23; at 24 the row ends,
                                // leaving pages 16 to 23 in the row.
                                if (welPage > pageSize + 2 * 3 && welPage < 24) {
                                    welPresenter.loadVideoList(pageSize, welPage++);
                                } else {
                                    welAdapter.getLoadMoreModule().loadMoreEnd();

                                    Toast.makeText(getContext(), getString(R.string.no_more),
                                            Toast.LENGTH_SHORT)
                                            .show();
                                }
                            }
                        });

            } else {
                // Appended after the pages already shown, in arrival order.
                welAdapter.addData(list);
                welAdapter.getLoadMoreModule().loadMoreComplete();

                welAdapter.notifyDataSetChanged();
            }

        } else {
            Toast.makeText(getContext(), getString(R.string.no_more), Toast.LENGTH_SHORT).show();

            if (welAdapter != null) {
                welAdapter.getLoadMoreModule().loadMoreEnd();
            }
        }
    }
}

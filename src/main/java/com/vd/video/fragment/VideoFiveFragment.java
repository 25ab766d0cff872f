/*
 * Shows videos as a stack of swipeable cards and opens the play route for a tapped card. One
 * presenter request goes out once the activity is created. The first non-empty result builds the
 * card stack, its swipe handler and its click listener. Each swipe removes that card; when the
 * card's position is 3 or lower, a blocking loading dialog appears and the next page is requested.
 * Later results go ahead of the remaining cards and close the dialog, and empty results and errors
 * close it too.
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
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.vd.video.R;
import com.vd.video.adapter.VideoOneAdapter;
import com.vd.video.databinding.FragmentVideoFiveBinding;
import com.vd.video.dialog.LoadingDlg;
import com.vd.video.utils.RecyclerViewSlideUtil.OverLayCardLayoutManager;
import com.vd.video.utils.RecyclerViewSlideUtil.RenRenCallback;
import com.yy.base.base_network.NetWordResult;
import com.yy.base.model.VideoListResponse;

import java.util.List;

import com.app.video.mvp.list.VideoListPresenter;
import com.app.video.mvp.list.VideoListView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * Serves as the presenter's view and as the card adapter's click listener.
 */
public class VideoFiveFragment extends Fragment implements VideoListView, OnItemClickListener {

    public FragmentVideoFiveBinding binding;
    public VideoListPresenter presenter;
    public VideoOneAdapter adapter;
    /**
     * Next page to request. It advances when a request is sent, whatever the outcome: the first
     * call asks for page 1 and leaves 2 here.
     */
    public int page = 1;
    /**
     * Null until a swipe triggers a load; each such swipe stores a new non-cancelable dialog here.
     */
    public LoadingDlg loadingDialog;
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter reports back through onSuccess and onError.
        presenter = new VideoListPresenter(this);
        presenter.loadVideoList(10,page++);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_video_five,container,false);
        return binding.getRoot();
    }

    /**
     * A new view requests its videos again, so its cards are built anew from the first page.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        adapter = null;
        page = 1;
        // Dismissed here so the dialog is not left showing once the view it covers is gone.
        if (loadingDialog != null){
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Items are VideoListResponse objects; the route receives the video URL, image URL and
        // title as string extras.
        VideoListResponse response = (VideoListResponse) adapter.getData().get(position);
        ARouter.getInstance().build("/video/video_play_activity")
                .withString("videoUrl",response.getVideoVo().getVideoUrl())
                .withString("videoImg",response.getVideoVo().getImageUrl())
                .withString("title",response.getVideoVo().getTitle())
                .navigation();
    }

    @Override
    public void onError(NetWordResult errorType, String msg) {
        if (adapter != null){
            // Lets load-more accept a new request after the failure. A failure before the first
            // page leaves the screen with no cards.
            adapter.getLoadMoreModule().loadMoreComplete();
        }
        if (loadingDialog != null){
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onSuccess(List<VideoListResponse> videoList) {
        // A page that comes back after the user left, or after the view went, has no list to go to.
        if (getView() == null) {
            return;
        }
         showVideos(videoList);
    }

    /**
     * Builds the stack from the first non-empty page and adds to it afterwards; a null or empty
     * page shows the no-more toast. Every branch except the first build dismisses any loading
     * dialog.
     */
    public final void showVideos(List<VideoListResponse> videos){
        if (videos != null && videos.size() > 0){
            if (adapter == null){
                adapter = new VideoOneAdapter(R.layout.rcv_video_five_item,videos);
                binding.recyclerView.setLayoutManager(new OverLayCardLayoutManager(getContext()));
                binding.recyclerView.setAdapter(adapter);
                RenRenCallback callback = new RenRenCallback();

                // ItemTouchHelper turns touch gestures into swipes and hands each finished swipe
                // to the callback's listener set below.
                ItemTouchHelper helper = new ItemTouchHelper(callback);
                helper.attachToRecyclerView(binding.recyclerView);
                callback.setSwipeListener(new RenRenCallback.OnSwipeListener() {
                    @Override
                    public void onSwiping(RecyclerView.ViewHolder viewHolder, float ratio) {

                    }

                    @Override
                    public void onSwiped(int index, int direction) {
                        // The swiped card leaves the data, then the whole list is redrawn.
                        adapter.getData().remove(index);
                        adapter.notifyDataSetChanged();
                        // A swipe at positions 0 to 3 starts a load, while a swipe at position 5
                        // does not. The dialog cannot be cancelled and stays until a result or an
                        // error closes it.
                        if (index <= 3){
                            loadingDialog = new LoadingDlg(getContext(),R.style.loadingDialogStyle,false);
                            loadingDialog.show();
                            presenter.loadVideoList(10,page++);
                        }
                    }
                });
                adapter.setOnItemClickListener(this);
            }else {
                // New cards go in front of the remaining ones
                adapter.addData(0,videos);
                adapter.getLoadMoreModule().loadMoreComplete();
                // Refreshes positions 0 to size minus one, the slots the new page took; a page of
                // 10 covers 0 to 9.
                adapter.notifyItemRangeChanged(0,videos.size());
                if (loadingDialog != null){
                    loadingDialog.dismiss();
                }
            }
        }else {
            // No new videos: show a toast, then release load-more and the dialog as onError does.
            Toast.makeText(getContext(),getString(R.string.no_more),Toast.LENGTH_SHORT).show();
            if (adapter != null){
                adapter.getLoadMoreModule().loadMoreComplete();
            }
            if (loadingDialog != null){
                loadingDialog.dismiss();
            }
        }
    }
}

/*
 * A fragment that lists online users and topics a page at a time, backed by TopicListPresenter,
 * with pull-to-refresh and load-more through BGARefreshLayout. Tapping a row fetches that user's
 * details, and the result opens the chat screen by ARouter route. A dialog publishes a new topic.
 * A banner carousel appears only when the session's mall switch is on and banners arrive.
 * onCreateView builds every view and presenter through initViews, and presenter results then come
 * back through the view callbacks this class implements.
 */
package com.dl.module_topic.fragment;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.dl.module_topic.R;
import com.dl.module_topic.adapter.TopicAdapter;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.yy.base.BaseActivity;
import com.yy.base.base_network.NetWordResult;
import com.yy.base.model.OnlineResponse;
import com.yy.base.model.vo.BannerVo;
import com.yy.base.model.vo.UserDetailResponse;

import java.util.List;

import com.app.common.constant.TopicTargetType;
import com.app.common.presenter.banner.BannerPresenter;
import com.app.common.presenter.banner.BannerView;
import com.app.common.presenter.publish.TopicPublishPresenter;
import com.app.common.presenter.publish.TopicPublishView;
import com.app.common.presenter.topic.TopicListPresenter;
import com.app.common.presenter.topic.TopicListView;
import app.presenter.userinfo.UserInfoPresenter;
import app.presenter.userinfo.UserInfoView;
import app.common.util.AppSession;
import com.app.common.util.MaxLengthInputFilter;
import app.common.util.SessionUtil;

/**
 * Each presenter receives this fragment as its view, so the interfaces listed here are the only
 * path by which list, publish, user-info and banner results reach the UI.
 */
public class TopicFragment extends Fragment implements TopicListView, BGARefreshLayout.BGARefreshLayoutDelegate, View.OnClickListener, BGAOnRVItemClickListener, TopicPublishView, UserInfoView, BannerView {

    public Banner banner;
    public CardView bannerCard;
    public RelativeLayout refreshTopicLayout, rootLayout;
    public RecyclerView recyclerView;
    public BGARefreshLayout refreshLayout;
    public TextView refreshCenterText;
    public TextView releaseTopicText, hintTextView;
    public LinearLayout bottomLayout;
    public TopicListPresenter topicListPresenter;
    public TopicAdapter topicAdapter;
    public BaseActivity activity;
    public UserInfoPresenter userInfoPresenter;
    public AlertDialog releaseDialog;
    public EditText topicEditText;
    public TopicPublishPresenter topicPublishPresenter;
    public BannerPresenter bannerPresenter;

    //底部view是否隐藏
    public boolean bottomHidden;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.refreshTopicRl) {
            //刷新
            startRefreshAnimation();
            refreshTopicList();
        } else if (v.getId() == R.id.releaseTopicTv) {
            //发布话题
            releaseDialog.show();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = getLayoutInflater().inflate(R.layout.fragment_topic, container, false);
        // The host must be a BaseActivity, or this cast throws. The assignment must come before
        // initViews, which uses activity for the refresh holder, the layout manager and the
        // dialog.
        activity = (BaseActivity) getActivity();
        initViews(rootView);
        return rootView;
    }

    @Override
    public void onFinish() {
        //结束刷新状态
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBegin() {

    }

    //开始刷新动画
    public final void startRefreshAnimation() {
        Animation rotateAnim = AnimationUtils.loadAnimation(activity, R.anim.rotate_anim);
        rotateAnim.setInterpolator(new LinearInterpolator());
        refreshCenterText.startAnimation(rotateAnim);
    }

    @Override
    public void onUserInfoLoaded(UserDetailResponse userDetailResponse) {
        // Opens the chat screen for the user whose details were fetched from a row click, passing
        // that user's id, nickname and IM id as extras.
        ARouter.getInstance()
                .build("/chat/chat")
                .withLong("toUserId", userDetailResponse.getUserVo().getUserId())
                .withString("toUserName", userDetailResponse.getUserVo().getNick())
                .withString("toUserImId", userDetailResponse.getUserVo().getImId())
                .navigation();

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Requests the page after the presenter's current one; for example, page 2 leads to a
        // request for 3. Returning true keeps the load-more footer active until onFinish calls
        // endLoadingMore.
        topicListPresenter.loadPage(topicListPresenter.page + 1);
        return true;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        //下拉刷新
        refreshTopicList();
    }

    //刷新话题列表
    public final void refreshTopicList() {
        // Every refresh path restarts at page 1. showTopicList then replaces or appends according
        // to the state flag the presenter reports.
        topicListPresenter.loadPage(1);
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        // This uses the same data type split as the adapter. Rows of type 1 carry the online user,
        // and other rows carry the match user. The first argument is always the signed-in user's
        // id and the second is the tapped user's id.
        if (topicAdapter.getData().get(position).getDataType() == 1) {
            userInfoPresenter.loadUserInfo(AppSession.getInstance().getUserVo().getUserId(), topicAdapter.getData().get(position).getOnlineUserVo().getUserId());
        } else {
            userInfoPresenter.loadUserInfo(AppSession.getInstance().getUserVo().getUserId(), topicAdapter.getData().get(position).getMatchUserVo().getUserId());
        }
    }

    @Override
    public void showToast(String msg) {
        activity.showToast(msg);
    }

    public final void initViews(View rootView) {
        banner = rootView.findViewById(R.id.banner);
        bannerCard = rootView.findViewById(R.id.card);
        rootLayout = rootView.findViewById(R.id.mRl);
        recyclerView = rootView.findViewById(R.id.tRlv);
        refreshLayout = rootView.findViewById(R.id.tRefreshRl);
        releaseTopicText = rootView.findViewById(R.id.releaseTopicTv);
        refreshTopicLayout = rootView.findViewById(R.id.refreshTopicRl);
        refreshCenterText = rootView.findViewById(R.id.refreshCenterTv);
        bottomLayout = rootView.findViewById(R.id.topicLl);

        //添加点击监听
        releaseTopicText.setOnClickListener(this);
        refreshTopicLayout.setOnClickListener(this);

        // The presenters are created with this fragment as their view, and loadPage below depends
        // on topicListPresenter already existing.
        userInfoPresenter = new UserInfoPresenter(this);
        topicListPresenter = new TopicListPresenter(this);
        topicPublishPresenter = new TopicPublishPresenter(this);
        //上拉加载下拉刷新相关
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(activity, true));
        refreshLayout.setDelegate(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        topicAdapter = new TopicAdapter(recyclerView);
        recyclerView.setAdapter(topicAdapter);
        topicAdapter.setOnRVItemClickListener(this);
        // The first load happens only after the adapter is attached, so showTopicList always has
        // an adapter to fill.
        topicListPresenter.loadPage(1);

        initReleaseDialog();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                //底部栏消失或者出现动画
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //停止
                    if (bottomHidden) {
                        bottomHidden = false;
                        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(bottomLayout, "translationY", 1000, 0);
                        objectAnimator.setDuration(300);
                        objectAnimator.start();
                    }
                } else {
                    if (!bottomHidden) {
                        bottomHidden = true;
                        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(bottomLayout, "translationY", 0, 1000);
                        objectAnimator.setDuration(300);
                        objectAnimator.start();
                    }
                }
                super.onScrollStateChanged(recyclerView, newState);

            }
        });

        bannerPresenter = new BannerPresenter(this);
        // The banner is requested only when the mall entrance switch is on. showBanners is the
        // only place the banner card is made visible.
        if (AppSession.getInstance().getSwitchVo().isHasMallEntrance()) {
            //商城运营开关是否打开
            bannerPresenter.loadPage(1);
        }
    }

    @Override
    public void showBanners(List<BannerVo> banners) {
        // An empty list returns early and leaves the card's visibility as it was.
        if (banners.size() == 0) return;
        bannerCard.setVisibility(View.VISIBLE);
        banner.setAdapter(new BannerImageAdapter<BannerVo>(banners) {
            @Override
            public void onBindView(BannerImageHolder holder, BannerVo data, int position, int size) {
                //图片加载自己实现
                Glide.with(holder.itemView)
                        .load(data.getImageUrl())
                        .centerCrop()
                        .into(holder.imageView);
            }
        })
                .addBannerLifecycleObserver(this)//添加生命周期观察者
                .isAutoLoop(true)
                .setLoopTime(2000)
                .setIndicator(new CircleIndicator(getContext()))
                .setIndicatorGravity(IndicatorConfig.Direction.CENTER)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        // position indexes the same banners list given to the adapter. Only
                        // banners whose target type equals the mall detail value navigate, and
                        // every other type is ignored.
                        if (banners.get(position).getTargetType() == TopicTargetType.MALL_DETAIL.getValue()) {
                            //跳转到商品详情
                            ARouter.getInstance()
                                    .build("/shop/commodity")
                                    .withString("target", banners.get(position).getTarget())
                                    .navigation(getContext());
                        }

                    }
                })
                .start();

    }

    @Override
    public void showLoadError(String msg) {
        activity.showToast(msg);
    }

    //初始化输入的Dialog
    public final void initReleaseDialog() {
        // rootLayout is passed only for layout parameters, and attachToRoot is false, so the
        // dialog owns the view.
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.view_releasr_topic, rootLayout, false);
        RelativeLayout topicEditLayout = dialogView.findViewById(R.id.topicEditRl);
        hintTextView = dialogView.findViewById(R.id.hintTv);
        topicEditText = dialogView.findViewById(R.id.topicEt);
        TextView sendTextView = dialogView.findViewById(R.id.sendTv);

        releaseDialog = new AlertDialog.Builder(activity)
                .setView(dialogView)
                .create();
        // A transparent window background leaves only the custom layout visible, without the
        // default dialog frame.
        releaseDialog.getWindow().setBackgroundDrawableResource(R.color.transparency);
        // setFilters replaces any filters declared in the layout, so this filter is the only one
        // on the field.
        topicEditText.setFilters(new InputFilter[]{new MaxLengthInputFilter(activity, 20)});

        sendTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击了发送按钮
                if (SessionUtil.isEmpty(topicEditText.getText().toString().trim())) {
                    activity.showToast("不能发送空白");
                    return;
                }
                //发布话题
                topicPublishPresenter.publishTopic(AppSession.getInstance().getUserVo().getUserId(), topicEditText.getText().toString().trim());
                //清空输入框
                topicEditText.setText("");
                // Dismissing also triggers the dismiss listener below, which clears the field
                // again and restores the hint.
                releaseDialog.dismiss();
            }
        });

        //输入框点击监听
        topicEditLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The edit field stays hidden behind the hint until this area is tapped. The
                // dismiss listener reverses this so each opening starts from the hint.
                hintTextView.setVisibility(View.GONE);
                topicEditText.setVisibility(View.VISIBLE);
                activity.showKeyboard(topicEditText);
            }
        });

        releaseDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                topicEditText.setText("");
                hintTextView.setVisibility(View.VISIBLE);
                topicEditText.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onTopicReleased(NetWordResult response) {
        // Codes 0 and 1000 are both treated as accepted and show the pending-review notice. Any
        // other code shows the server's own message.
        if (response.getCode() == 0 || response.getCode() == 1000) {
            activity.showToast("话题正在审核，1小时内会完成审核，请稍后");
            return;
        }

        activity.showToast(response.getMessage());
    }

    @Override
    public void showTopicList(List<OnlineResponse> onlineResponseList, int stateFlag) {
        // A null or empty page shows the no-more-data toast and leaves the adapter unchanged,
        // whether it came from a refresh or a load-more.
        if (onlineResponseList == null || onlineResponseList.size() == 0) {
            activity.showToast("暂无更多数据");
            return;
        }
        // 按状态标志更新列表数据
        switch (stateFlag) {
            // A state flag of 1 replaces the list and 2 appends to it. Any other value shows
            // nothing new.
            case 1:
                topicAdapter.setData(onlineResponseList);
                break;
            case 2:
                topicAdapter.addMoreData(onlineResponseList);
                break;
        }
    }

    @Override
    public void onFailure(String msg) {
        activity.showToast(msg);
    }

    @Override
    public void onUserInfoError(String msg) {
        activity.showToast(msg);
    }
}

/*
 * Binds each OnlineResponse into an item_topic row. Each row shows exactly one of two sections,
 * chosen by the item's data type. The online-user fields and the topic fields are each filled only
 * when their part of the model is non-null.
 */
package com.dl.module_topic.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.dl.module_topic.R;
import com.yy.base.model.OnlineResponse;

public class TopicAdapter extends BGARecyclerViewAdapter<OnlineResponse> {

    public TopicAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_topic);
    }

    @Override
    public void fillData(BGAViewHolderHelper helper, int position, OnlineResponse model) {
        // A data type of 1 shows the user section and hides the topic section. Any other value,
        // for example 0 or 2, does the reverse, so the two lines must keep the same test.
        helper.setVisibility(R.id.userLl, model.getDataType() == 1 ? View.VISIBLE : View.GONE);
        helper.setVisibility(R.id.topicLl, model.getDataType() == 1 ? View.GONE : View.VISIBLE);

        if (model.getMatchUserVo() != null) {
            // 按性别设置图标
            helper.setBackgroundRes(R.id.topicSexTv, model.getMatchUserVo().getSex() == 1 ? R.mipmap.topic_boy : R.mipmap.topic_girl);
            helper.setText(R.id.topicTv, model.getMatchUserVo().getTopic());
        }

        if (model.getOnlineUserVo() != null) {
            helper.setText(R.id.nickTv, model.getOnlineUserVo().getUserName());
            helper.setText(R.id.cityTv, model.getOnlineUserVo().getAddress());
            // A sex of 1 maps to "男" and any other value maps to "女", matching the icon choice
            // above.
            helper.setText(R.id.sexTv, model.getOnlineUserVo().getSex() == 1 ? "男" : "女");
            helper.setText(R.id.timeTv, model.getOnlineUserVo().getLoginTimeDesc());
        }
    }

}

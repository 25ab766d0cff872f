/*
 * Shows the "mine" profile tab. The layout is inflated through data binding with a click listener
 * object whose onClick routes each menu view id to an ARouter path. onResume redraws the VIP row,
 * VIP expiry, avatar, nick and sex badge from AppSession each time the tab becomes visible, so
 * edits made on the routed screens appear on return.
 */
package com.yy.tool.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.tinoskl.maptosf.R;
import com.yy.tool.databinding.FragmentMineBinding;

import app.common.util.AppSession;
import lib.common.util.date.DateUtils;
import app.common.util.SessionUtil;

public class MineFragment extends Fragment {


    public FragmentMineBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mine, container, false);
        // The layout calls this listener's onClick; ids not listed in the switch do nothing.
        binding.setListener(new MineMenuClickListener());
        return binding.getRoot();
    }


    public class MineMenuClickListener {
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ll_vip_center://Vip中心
                    ARouter.getInstance().build("/vip/vip")
                            .navigation();
                    break;
                case R.id.ll_setting://系统设置
                    ARouter.getInstance().build("/app/setting_activity")
                            .navigation();
                    break;
                case R.id.img_head://编辑资料
                    ARouter.getInstance().build("/editinformation/editInformation")
                            .navigation();
                    break;
                case R.id.ll_edit_user://编辑用户信息
                    ARouter.getInstance().build("/app/edit_user_info_activity")
                            .navigation();
                    break;
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, because AppSession may have changed while another screen was open.
        refreshUserInfo();
    }

    public final void refreshUserInfo() {
        // The VIP row is visible only when the user is VIP or the switch allows a VIP entrance,
        // and also the session token is empty.
        binding.itemLayoutC.setVisibility((AppSession.isVip() || AppSession.getUserDetail().getSwitchVo().isHasVipEntrance()) && TextUtils.isEmpty(AppSession.getToken()) ? View.VISIBLE : View.GONE);
        // A vip value of 0 shows "未开通"; any other value shows the end time as yyyy-MM-dd followed
        // by "到期".
        binding.vipTimeView.setText(AppSession.getUserDetail().getUserVo().getVip() == 0 ? "未开通" : DateUtils.formatMillis(AppSession.getUserDetail().getUserVo().getVipEndTime(), "yyyy-MM-dd") + "到期");
        // An empty face value falls back to the bundled default head image; both paths crop the
        // image to a circle.
        if (SessionUtil.isEmpty(AppSession.getUserDetail().getUserVo().getFace())) {
            Glide.with(getContext()).load(R.mipmap.head_default).circleCrop().into(binding.headImage);
        } else {
            Glide.with(getContext()).load(AppSession.getUserDetail().getUserVo().getFace()).circleCrop().into(binding.headImage);
        }
        binding.nameView.setText(AppSession.getUserDetail().getUserVo().getNick());
        // A sex value of 1 selects the boy icon and background; any other value, 0 included,
        // selects the girl ones.
        binding.sexImage.setImageResource(AppSession.getUserDetail().getUserVo().getSex() == 1 ? R.drawable.sex_boy : R.drawable.sex_girl);
        binding.sexImage.setBackgroundResource(AppSession.getUserDetail().getUserVo().getSex() == 1 ? R.drawable.sex_boy_bg : R.drawable.sex_girl_bg);
    }
}

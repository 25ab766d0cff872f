/*
 * Builds the main screen. Eight tab pages, their titles and two icon sets go to the navigation
 * bar, which gets the support fragment manager to host the pages. The IM login starts once the
 * tabs are set. The binding is kept in a public field, and the presenter set on it is an empty
 * holder.
 */
package com.yy.tool.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.dl.module_topic.fragment.TopicFragment;
import com.lg.compass.fragment.CompassFragment;
import com.lg.level.fragment.LevelFragment;
import com.tinoskl.maptosf.R;
import com.we.calendar.fragment.CalendarFragment;
import com.yy.base.BaseActivity;
import com.yy.tool.databinding.ActivityHomeBinding;
import com.yy.tool.fragment.MessageFragment;
import com.yy.tool.fragment.MineFragment;
import com.yy.tool.fragment.ToolFragment;
import com.yy.tool.fragment.VideoFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.common.user.UserManager;

/**
 * The home screen: one tab per screen of the app, and the user's IM login.
 */
public class HomeActivity extends BaseActivity {
    public ActivityHomeBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home);
        binding.setPresenter(new HomePresenter());
        // Pages, titles, normal icons and selected icons are four parallel lists of eight in one
        // order (tool, compass, level, calendar, topic, message, mine, video). Adding, removing or
        // moving a tab means the same change at the same position in all four.
        List<Fragment> pages = new ArrayList<>(Arrays.asList(new ToolFragment(), new CompassFragment(),
                new LevelFragment(), new CalendarFragment(), new TopicFragment(), new MessageFragment(), new MineFragment(),
                new VideoFragment()));
        String[] titles = {"工具", "指南针", "水平仪", "日历", "话题", "消息", "我的", "视频"};
        int[] normalIcons = {R.mipmap.icon_tab_tool_default, R.mipmap.icon_tab1_default, R.mipmap.icon_tab2_default,
                R.mipmap.icon_tab_calendar_default, R.mipmap.icon_tab_match_default, R.mipmap.icon_tab_msg_default,
                R.mipmap.icon_tab5_default, R.mipmap.icon_tab_video_defaudlt};
        int[] selectIcons = {R.mipmap.icon_tab_tool_selected, R.mipmap.icon_tab1_selected, R.mipmap.icon_tab2_selected,
                R.mipmap.icon_tab_calendar_selected, R.mipmap.icon_tab_match_selected, R.mipmap.icon_tab_msg_selected,
                R.mipmap.icon_tab5_selected, R.mipmap.icon_tab_video_selected};
        binding.navigationBar.setTabs(getSupportFragmentManager(), pages, titles, normalIcons, selectIcons);
        // Runs on every creation of the activity, after the tabs exist; nothing here waits for or
        // checks the result of the IM login.
        UserManager.getInstance().loginIm();
    }

    /**
     * The home layout's variable; the layout binds nothing from it.
     */
    public class HomePresenter {
    }
}

/*
 * Builds the video tab entirely in code. onCreateView creates a fresh list of seven page fragments
 * and a ViewPager2 without a layout file. It hands both to a HomeAdapter built on the activity and
 * returns the pager as this fragment's view. Each call to onCreateView makes new page instances.
 */
package com.yy.tool.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.vd.video.fragment.VideoFiveFragment;
import com.vd.video.fragment.VideoFourFragment;
import com.vd.video.fragment.VideoOneFragment;
import com.vd.video.fragment.VideoSevenFragment;
import com.vd.video.fragment.VideoSixFragment;
import com.vd.video.fragment.VideoThreeFragment;
import com.vd.video.fragment.VideoTwoFragment;
import com.yy.tool.adapter.HomeAdapter;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The video tab: the seven video pages, swiped through. All stay alive, so a page swiped back to
 * keeps the lists it loaded.
 */
public class VideoFragment extends Fragment {
    public ViewPager2 pager;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ArrayList<Fragment> pages = new ArrayList<>(Arrays.asList(new VideoOneFragment(), new VideoTwoFragment(),
                new VideoThreeFragment(), new VideoFourFragment(), new VideoFiveFragment(), new VideoSixFragment(),
                new VideoSevenFragment()));
        pager = new ViewPager2(requireContext());
        // A limit of pages.size(), here 7, covers every page from any position, so a page stays
        // attached after it is swiped away.
        pager.setOffscreenPageLimit(pages.size());
        pager.setAdapter(new HomeAdapter(requireActivity(), pages));
        return pager;
    }
}

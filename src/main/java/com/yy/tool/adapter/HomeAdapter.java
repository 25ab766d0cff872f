/*
 * Supplies a fixed list of fragments to a ViewPager2: the page count equals the list size, and
 * page i is fragments.get(i).
 */
package com.yy.tool.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

public class HomeAdapter extends FragmentStateAdapter {
    public ArrayList<Fragment> fragments;
    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance instead of building a new one, so the same Fragment object
        // is used each time this page is created.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    public HomeAdapter(@NonNull FragmentActivity activity, ArrayList<Fragment> fragments) {
        super(activity);
        this.fragments = fragments;
    }
}

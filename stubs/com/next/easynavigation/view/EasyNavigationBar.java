/*
 * Builds a page area above a row of text tabs; each selection adds or shows the chosen fragment,
 * hides the others and swaps tab icons and colours.
 */
package com.next.easynavigation.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

/**
 * Stand-in for the EasyNavigationBar library (not served): a page area over a row of tabs, each
 * an icon over a title; the selected tab's page shows, with its selected icon and colour.
 */
public class EasyNavigationBar extends LinearLayout {
    private static final int SELECTED_COLOR = Color.parseColor("#3F51B5");
    private static final int NORMAL_COLOR = Color.parseColor("#666666");
    private final FrameLayout pageArea;
    private final LinearLayout tabRow;
    private FragmentManager fragmentManager;
    private List<Fragment> pages;
    private int[] normalIcons;
    private int[] selectIcons;
    private int selected = -1;

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        pageArea = new FrameLayout(context);
        pageArea.setId(generateViewId());
        addView(pageArea, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        tabRow = new LinearLayout(context);
        tabRow.setBackgroundColor(Color.WHITE);
        addView(tabRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTabs(FragmentManager fragmentManager, List<Fragment> pages, String[] titles,
                        int[] normalIcons, int[] selectIcons) {
        this.fragmentManager = fragmentManager;
        this.pages = pages;
        this.normalIcons = normalIcons;
        this.selectIcons = selectIcons;
        tabRow.removeAllViews();
        int padding = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setTextSize(11);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, padding, 0, padding);
            tab.setCompoundDrawablePadding(padding / 2);
            int index = i;
            tab.setOnClickListener(v -> select(index));
            tabRow.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        select(0);
    }

    public void select(int index) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < pages.size(); i++) {
            Fragment page = pages.get(i);
            if (i == index && !page.isAdded()) {
                transaction.add(pageArea.getId(), page);
            } else if (i == index) {
                transaction.show(page);
            } else if (page.isAdded()) {
                transaction.hide(page);
            }
            TextView tab = (TextView) tabRow.getChildAt(i);
            tab.setCompoundDrawablesWithIntrinsicBounds(0, i == index ? selectIcons[i] : normalIcons[i], 0, 0);
            tab.setTextColor(i == index ? SELECTED_COLOR : NORMAL_COLOR);
        }
        transaction.commitNow();
        selected = index;
    }

    public int getSelected() {
        return selected;
    }

    public TextView getTab(int index) {
        return (TextView) tabRow.getChildAt(index);
    }
}

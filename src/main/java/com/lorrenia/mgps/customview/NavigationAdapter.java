package com.lorrenia.mgps.customview;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/** Pager adapter over a list of pages, each titled by the entry of the same index in titles. */
public class NavigationAdapter extends FragmentStatePagerAdapter {
    private final List<? extends Fragment> fragments;
    private final List<String> titles;

    public NavigationAdapter(FragmentManager fm, List<? extends Fragment> fragments, List<String> titles) {
        // Only the shown page is resumed, so a page's first-show work (onLazyLoad) waits for its tab.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}

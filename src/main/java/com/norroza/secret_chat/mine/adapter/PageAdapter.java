/*
 * Serves the fragments of a list to a ViewPager in list order, with the page count taken from the
 * list size.
 */
package com.norroza.secret_chat.mine.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager adapter over a fixed list of fragments: page i shows fragmentList.get(i).
 */
public class PageAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragmentList;

    public PageAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        // every page's fragment is resumed with the pager, as the pages load their data themselves
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.fragmentList = fragmentList;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter asks for an item only when its manager holds no fragment for that
        // page yet, so the instance in the list is used just that first time.
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages rather than an error.
        return fragmentList == null ? 0 : fragmentList.size();
    }
}

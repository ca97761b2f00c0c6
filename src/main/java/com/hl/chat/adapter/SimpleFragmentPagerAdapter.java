/*
 * Serves a fixed set of fragments, with optional tab titles, to a ViewPager through
 * FragmentStatePagerAdapter. The fragment list is held for the adapter's lifetime and indexed by
 * page position. The pager may destroy an off-screen page's fragment while keeping its saved
 * state, and calls getItem again when it needs that page back. When titles are given they are read
 * by the same position; when there are none, the base class's default title is used.
 */
package com.hl.chat.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.hl.chat.base.BaseFragment;

import java.util.Arrays;
import java.util.List;

/**
 * tab重用fragment的adapter
 */
public class SimpleFragmentPagerAdapter extends FragmentStatePagerAdapter {

    private List<String> mTitles;

    private List<Fragment> mFragments;

    public SimpleFragmentPagerAdapter(FragmentManager fm, BaseFragment[] fragments) {
        super(fm);
        // Arrays.asList gives a fixed-size list backed by the caller's array, so replacing an
        // entry in that array also changes what getItem returns.
        this.mFragments = Arrays.asList(fragments);
    }

    public SimpleFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.mFragments = fragments;
    }

    public SimpleFragmentPagerAdapter(FragmentManager fm, BaseFragment[] fragments, String[] titles) {
        this(fm, fragments);
        // Titles are matched to fragments by index, so the titles list needs at least as many
        // entries as there are fragments, or getPageTitle throws for the later pages.
        this.mTitles = Arrays.asList(titles);
    }

    public SimpleFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        this(fm, fragments);
        this.mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // With no fragment list the pager reports zero pages, so getItem is not reached through
        // normal paging.
        if(mFragments == null) {
            return null;
        }
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        if(mFragments == null) {
            return 0;
        }
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // An empty titles list is treated like no titles, and the base class's default title is
        // used instead.
        if(mTitles != null && mTitles.size() > 0) {
            return mTitles.get(position);
        }

        return super.getPageTitle(position);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
    }

}

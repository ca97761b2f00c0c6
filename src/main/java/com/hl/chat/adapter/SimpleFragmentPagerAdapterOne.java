/*
 * Serves a list of FindDynamicListFragment pages, with optional tab titles, to a ViewPager through
 * FragmentStatePagerAdapter. The fragments are kept in a public typed list indexed by page
 * position, and getItem returns them directly. The pager may destroy an off-screen fragment while
 * keeping its saved state, and asks getItem again when that page comes back. Titles, when
 * supplied, are looked up by the same position; otherwise the base class's default title is used.
 */
package com.hl.chat.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.hl.chat.fragment.FindDynamicListFragment;

import java.util.Arrays;
import java.util.List;

/**
 * tab重用fragment的adapter
 */
public class SimpleFragmentPagerAdapterOne extends FragmentStatePagerAdapter {

    private List<String> mTitles;

    /**
     * Public and typed, so callers can reach each page's FindDynamicListFragment directly without
     * casting the result of getItem.
     */
    public List<FindDynamicListFragment> mFragments;

    public SimpleFragmentPagerAdapterOne(FragmentManager fm, FindDynamicListFragment[] fragments) {
        super(fm);
        this.mFragments = Arrays.asList(fragments);
    }

    public SimpleFragmentPagerAdapterOne(FragmentManager fm, List<FindDynamicListFragment> fragments) {
        super(fm);
        this.mFragments = fragments;
    }

    public SimpleFragmentPagerAdapterOne(FragmentManager fm, FindDynamicListFragment[] fragments, String[] titles) {
        this(fm, fragments);
        // Titles pair with fragments by index; a titles list shorter than the fragment list makes
        // getPageTitle throw for the pages past its end.
        this.mTitles = Arrays.asList(titles);
    }

    public SimpleFragmentPagerAdapterOne(FragmentManager fm, List<FindDynamicListFragment> fragments, List<String> titles) {
        this(fm, fragments);
        this.mTitles = titles;
        this.mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // A null fragment list makes getCount report zero, so the pager never asks for a page.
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
        // An empty titles list falls back to the base class's title, the same as passing none.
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

/*
 * Builds a tabbed ranking pager: initView sets the back action and title, then initData makes one
 * page per type 1 to 3 and ties the tab strip to the pager.
 */
package com.hl.chat.activity;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.hl.chat.R;
import com.hl.chat.activity.rank.charm.CharmRankActivity;
import com.hl.chat.adapter.SimpleFragmentPagerAdapter;
import com.hl.chat.base.BaseMvpActivity;
import com.hl.chat.base.IPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A ranking board by day, week and month: the board of the "index" extra (1 when absent) under
 * the "title" extra, each page a CharmRankActivity list.
 */
public class RoomRankListActivity extends BaseMvpActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_room_rank_list;
    }

    @Override
    public IPresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        // A missing or empty title extra falls back to 排行榜.
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.toolbar_title)).setText(TextUtils.isEmpty(title) ? "排行榜" : title);
    }

    @Override
    protected void initData() {
        // Every page receives the same index and only type varies; without the extra the index is
        // 1.
        int index = getIntent().getIntExtra("index", 1);
        List<Fragment> fragments = new ArrayList<>();
        // Types 1, 2, 3 line up with the labels 日榜, 周榜, 月榜 by list position, so reordering one
        // list without the other mislabels the tabs.
        for (int type = 1; type <= 3; type++) {
            fragments.add(CharmRankActivity.newInstance(type, index));
        }
        ViewPager viewPager = findViewById(R.id.viewPager);
        // An offscreen limit of 3 keeps all pages alive, so switching tabs does not recreate them.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragments, Arrays.asList("日榜", "周榜", "月榜")));
        ((TabLayout) findViewById(R.id.tabLayout)).setupWithViewPager(viewPager);
    }
}

/*
 * Builds three ranking pages behind a row of tab titles. initData does almost all the setup. It
 * chooses the fragment class from the "tag" extra, passes the "index" extra to every page, styles
 * the system bars and sets the toolbar title from the "title" extra. It then connects a
 * MagicIndicator navigator and the ViewPager so each follows the other. initView only makes the
 * back icon close the screen.
 */
package com.hl.chat.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.hl.chat.R;
import com.hl.chat.activity.rank.charm.CharmRankActivity;
import com.hl.chat.adapter.SimpleFragmentPagerAdapter;
import com.hl.chat.base.BaseMvpActivity;
import com.hl.chat.base.IPresenter;
import com.hl.chat.fragment.CPRankListDetailsFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class RankListDetailsActivity2 extends BaseMvpActivity {


    /**
     * Filled by RankListDetailsActivity2_ViewBinding; initData and initView need them set before
     * they run.
     */
    ImageView ivBack;
    TextView toolbarTitle;
    MagicIndicator magicIndicator;
    ViewPager viewPager;

    /**
     * fragments and titles are matched by position, three entries each after initData.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    private CommonNavigator commonNavigator;

    @Override
    protected void initData() {
        commonNavigator = new CommonNavigator(mContext);
        titles.add("日榜");
        titles.add("周榜");
        titles.add("月榜");
        // Tag 2 selects CharmRankActivity pages; any other value, including an absent extra read
        // as 0, selects CPRankListDetailsFragment. Both kinds get 1, 2 and 3 plus the "index"
        // extra, which defaults to 0.
        if (getIntent().getIntExtra("tag", 0) == 2) {
            fragments.add(CharmRankActivity.newInstance(1, getIntent().getIntExtra("index", 0)));
            fragments.add(CharmRankActivity.newInstance(2, getIntent().getIntExtra("index", 0)));
            fragments.add(CharmRankActivity.newInstance(3, getIntent().getIntExtra("index", 0)));
        } else {
            fragments.add(CPRankListDetailsFragment.newInstance(1, getIntent().getIntExtra("index", 0)));
            fragments.add(CPRankListDetailsFragment.newInstance(2, getIntent().getIntExtra("index", 0)));
            fragments.add(CPRankListDetailsFragment.newInstance(3, getIntent().getIntExtra("index", 0)));
        }

        // Transparent status bar with light text, and a white navigation bar with dark icons.
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false, 0.9f)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true, 0.7f)
                .init();

        toolbarTitle.setText(getIntent().getStringExtra("title"));


        SimpleFragmentPagerAdapter simpleFragmentPagerAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);
        // A limit of three, equal to the page count, keeps every page alive while the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(simpleFragmentPagerAdapter);
        // Adjust mode spreads the titles to share the indicator's width.
        commonNavigator.setAdjustMode(true);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);

                // load custom layout
                View customLayout = LayoutInflater.from(context).inflate(R.layout.simple_pager_title_layout6, null);
                // Each tab inflates its own layout; title_img marks the selected tab.
                ImageView titleImg = customLayout.findViewById(R.id.title_img);
                final TextView titleText = customLayout.findViewById(R.id.title_text);
                titleText.setText(titles.get(index));
                commonPagerTitleView.setContentView(customLayout);
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

                    @Override
                    public void onSelected(int index, int totalCount) {
                        // Selected: blue2 text with the image shown. Deselected: white text with
                        // the image INVISIBLE, keeping its space so the row does not shift.
                        titleText.setTextColor(mContext.getResources().getColor(R.color.blue2));
                        titleImg.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        titleText.setTextColor(mContext.getResources().getColor(R.color.white));
                        titleImg.setVisibility(View.INVISIBLE);

                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                        // Scale goes from 1.1 to 1.0 as a tab is left, so p = 0.5 gives 1.05;
                        // onEnter grows the incoming tab from 1.0 to 1.1.
                        titleText.setScaleX(1.1f + (1.0f - 1.1f) * leavePercent);
                        titleText.setScaleY(1.1f + (1.0f - 1.1f) * leavePercent);
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                        titleText.setScaleX(1.0f + (1.1f - 1.0f) * enterPercent);
                        titleText.setScaleY(1.0f + (1.1f - 1.0f) * enterPercent);
                    }
                });

                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap selects the page at the same index as the tab, relying on titles
                        // and fragments sharing positions.
                        viewPager.setCurrentItem(index);
                    }
                });

                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator shape is drawn; colour, image and scale alone mark the selection.
                return null;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // bind forwards the pager's scroll and selection events to the indicator, which drives the
        // callbacks above.
        ViewPagerHelper.bind(magicIndicator, viewPager);

    }

    @Override
    protected void initView() {
        ivBack.setOnClickListener(view -> {
            finish();
        });
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_ranklist_details;

    }

    @Override
    public IPresenter createPresenter() {
        return null;
    }

}

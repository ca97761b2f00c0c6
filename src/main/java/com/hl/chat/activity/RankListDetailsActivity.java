/*
 * Shows three switchable ranking pages under a row of tab titles. initData reads the "tag" extra
 * to choose which fragment class fills the pages. It builds a pager adapter from the matching
 * fragments and titles lists, then hooks a MagicIndicator navigator to the same ViewPager, so tab
 * taps move the pager and pager movement restyles the tabs. initView styles the system bars, sets
 * the toolbar title from the "title" extra and makes the back icon close the screen.
 */
package com.hl.chat.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.hl.chat.R;
import com.hl.chat.activity.rank.charm.CharmRankActivity;
import com.hl.chat.activity.rank.rich.RichRankActivity;
import com.hl.chat.adapter.SimpleFragmentPagerAdapter;
import com.hl.chat.base.BaseMvpActivity;
import com.hl.chat.base.IPresenter;
import com.hl.chat.fragment.RankListDetailsFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class RankListDetailsActivity extends BaseMvpActivity {

    /**
     * These view fields are filled by RankListDetailsActivity_ViewBinding and must be set before
     * initData or initView touch them.
     */
    RelativeLayout rl;
    ImageView ivBack;
    TextView toolbarTitle;
    MagicIndicator magicIndicator;
    ViewPager viewPager;
    /**
     * Copy of the "tag" extra; 0 when the extra is absent.
     */
    private int tag;

    /**
     * fragments and titles are matched by position, so entry i of one is the page for entry i of
     * the other; initData adds three entries to each.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    private CommonNavigator commonNavigator;

    @Override
    protected void initData() {
        tag = getIntent().getIntExtra("tag", 0);
        commonNavigator = new CommonNavigator(mContext);
        titles.add("日榜");
        titles.add("周榜");
        titles.add("月榜");
        // Tag 8 uses CharmRankActivity pages with 1, 2, 3 and the tag; tag 7 uses RichRankActivity
        // with 1, 7, 30. Any other tag uses RankListDetailsFragment with 1, 7, 30 and the tag. Tag
        // 4 and the final branch build the same pages, since the final branch re-reads the same
        // extra that tag holds.
        if (tag == 8) {
            fragments.add(CharmRankActivity.newInstance(1, tag));
            fragments.add(CharmRankActivity.newInstance(2, tag));
            fragments.add(CharmRankActivity.newInstance(3, tag));
        } else if (tag == 7) {
            fragments.add(RichRankActivity.newInstance(1));
            fragments.add(RichRankActivity.newInstance(7));
            fragments.add(RichRankActivity.newInstance(30));
        } else if (tag == 4) {
            fragments.add(RankListDetailsFragment.newInstance(1, tag));
            fragments.add(RankListDetailsFragment.newInstance(7, tag));
            fragments.add(RankListDetailsFragment.newInstance(30, tag));
        } else {
            fragments.add(RankListDetailsFragment.newInstance(1, getIntent().getIntExtra("tag", 0)));
            fragments.add(RankListDetailsFragment.newInstance(7, getIntent().getIntExtra("tag", 0)));
            fragments.add(RankListDetailsFragment.newInstance(30, getIntent().getIntExtra("tag", 0)));
        }

        SimpleFragmentPagerAdapter simpleFragmentPagerAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);
        // With a limit equal to the page count of three, every page stays within the offscreen
        // range of whichever one is shown, so no fragment is torn down when the user switches
        // tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(simpleFragmentPagerAdapter);
        // Adjust mode spreads the titles to share the indicator's width instead of letting them
        // scroll.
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
                // Each tab inflates its own copy of the layout. title_img marks the selected tab,
                // and title_text carries the title at the same index.
                ImageView titleImg = customLayout.findViewById(R.id.title_img);


                final TextView titleText = customLayout.findViewById(R.id.title_text);
                titleText.setText(titles.get(index));
                commonPagerTitleView.setContentView(customLayout);
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

                    @Override
                    public void onSelected(int index, int totalCount) {
                        // Selected tab: blue2 text with the image shown. Deselected: white text
                        // with the image INVISIBLE, which keeps its space so the tab row does not
                        // shift.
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
                        // Scale eases from 1.1 down to 1.0 as a tab is left, 1.1 + (1.0 - 1.1) *
                        // p; for example, p = 0.5 gives 1.05. onEnter runs the reverse from 1.0 to
                        // 1.1, so the incoming tab grows while the outgoing one shrinks.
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
                        // A tap selects the page at the tab's index, which relies on titles and
                        // fragments sharing positions.
                        viewPager.setCurrentItem(index);
                    }
                });

                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator shape is drawn; the selected tab is marked only by its colour,
                // image and scale.
                return null;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // bind forwards the pager's scroll and selection events to the indicator, which drives the
        // title callbacks above.
        ViewPagerHelper.bind(magicIndicator, viewPager);

    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false, 0.9f)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true, 0.7f)
                .init();

        toolbarTitle.setText(getIntent().getStringExtra("title"));
        ivBack.setOnClickListener(view -> {
            finish();
        });
    }

    @Override
    protected boolean isSetting() {
        return false;
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_rank_list_details;
    }

    @Override
    public IPresenter createPresenter() {
        return null;
    }

}

/*
 * Shows two swipeable pages under a tab bar, where the first page is QuanQiuFenHongFragment and
 * the second is FaxingJizhiFragment. initView does all the setup. It fills the titles and
 * fragments lists in matching order and gives both to the ViewPager adapter. It then builds a
 * CommonNavigator whose adapter makes one title view per entry in titles, plus a rounded line
 * indicator. Finally it binds the MagicIndicator to the pager so that swipes move the indicator
 * and taps on a title move the pager.
 */
package com.hl.chat.fragment;

import android.content.Context;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.hl.chat.R;
import com.hl.chat.activity.FaxingJizhiFragment;
import com.hl.chat.adapter.SimpleFragmentPagerAdapter;
import com.hl.chat.base.BaseMvpFragment;
import com.hl.chat.base.IPresenter;
import com.hl.chat.view.indicator.ScaleTransitionPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * magicIndicator使用
 */

public class WholeNetworkFragment extends BaseMvpFragment {

    /**
     * Pages for the pager. Entry i here is the page labelled by entry i of titles, so both lists
     * must grow together in the same order.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Tab labels. The navigator adapter reads its count and its texts from this list, so its
     * length sets the number of tabs.
     */
    private List<String> titles = new ArrayList<>();

    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Navigator that lays out the tab titles and indicator. It must be set on magicIndicator
     * before ViewPagerHelper.bind links it to the pager.
     */
    CommonNavigator commonNavigator;


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_whole_network;
    }

    /**
     * No presenter is created for this screen.
     */
    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView(View view) {
        // Created first so that it can be configured and given its adapter before it is attached
        // to magicIndicator.
        commonNavigator = new CommonNavigator(mContext);

        titles.add(getResources().getString(R.string.qw_jiaquan));
        titles.add(getResources().getString(R.string.faxing_jizhi));
        fragments.add(new QuanQiuFenHongFragment());
        fragments.add(new FaxingJizhiFragment());
        // With two pages, a limit of 2 keeps both child pages alive once created, so switching
        // tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(fragments.size());
        // The child fragment manager is used because the pages are nested inside this fragment.
        viewPager.setAdapter(new SimpleFragmentPagerAdapter(getChildFragmentManager(), fragments, titles));
        // Only matters if the title bar scrolls. It would then keep the selected title at 65% of
        // the bar's width.
        commonNavigator.setScrollPivotX(0.65f);
        // Adjust mode spreads the titles evenly across the full width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The title view is created as a ScaleTransitionPagerTitleView but used as a
                // SimplePagerTitleView for its text and colour settings.
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setTextSize(17);
                // Unselected titles are white and the selected title uses the theme colour.
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.white));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.theme));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is captured per title, so tapping the second title moves the pager
                        // to page 1.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed width from setLineWidth (20dp) rather
                // than the width of the title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setEndInterpolator(new DecelerateInterpolator(1.0f));
                // All sizes are given in dp and converted to pixels for the current screen
                // density.
                indicator.setYOffset(UIUtil.dip2px(context, 3));
                // A 25dp radius is larger than half of the 3dp line height, so both ends of the
                // line are drawn fully rounded.
                indicator.setRoundRadius(UIUtil.dip2px(context, 25));
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setColors(mContext.getResources().getColor(R.color.theme));
                return indicator;
            }
        });

        // The navigator must be attached before binding, so that page changes from the pager reach
        // an indicator that is ready to draw them.
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * Nothing to load here, because each page loads its own data.
     */
    @Override
    protected void initData() {

    }
}

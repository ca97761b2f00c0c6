/*
 * Shows a two-tab screen whose pages are AssetDetailsFragment instances created with "1" and "2",
 * labelled by titles in the same order. initView first builds the fragments and titles, then the
 * ViewPager adapter, then a CommonNavigator whose adapter reads titles for the tab count and
 * labels. ViewPagerHelper.bind links the MagicIndicator to the pager, so swipes and tab taps stay
 * in step. initData and the presenter callbacks are empty, so this activity makes no requests of
 * its own.
 */
package com.hl.chat.activity;

import android.content.Context;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.hl.chat.R;
import com.hl.chat.adapter.SimpleFragmentPagerAdapter;
import com.hl.chat.base.BaseMvpActivity;
import com.hl.chat.fragment.AssetDetailsFragment;
import com.hl.chat.mvp.contract.AssetDetailsContract;
import com.hl.chat.mvp.model.AssetDetailsResult;
import com.hl.chat.mvp.model.LevelResult;
import com.hl.chat.mvp.model.MyAccount;
import com.hl.chat.mvp.presenter.AssetDetailsPresenter;
import com.hl.chat.view.dialog.ConfirmDialog;
import com.hl.chat.view.dialog.LevelDialog;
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

public class IncomeDetailsActivity extends BaseMvpActivity<AssetDetailsPresenter> implements AssetDetailsContract.View {

    TextView toolbarTitle;
    Toolbar toolbar;
    View tvLine;
    View vLine;
    MagicIndicator magicIndicator;
    ViewPager viewPager;
    RelativeLayout rl;

    /**
     * Read from the "bean" intent extra in initView. It is null when the extra is absent, and the
     * cast throws if the extra holds another Serializable type.
     */
    private MyAccount bean;
    private List<LevelResult> levelList = new ArrayList<>();

    private LevelDialog dialog;
    /**
     * fragments and titles are parallel lists: title i labels page i. Both must keep the same
     * length because the pager adapter reads both lists and the navigator reads titles.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    CommonNavigator commonNavigator;


    private ConfirmDialog confirmDialog;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_income_details;
    }
    @Override
    public AssetDetailsPresenter createPresenter() {
        return new AssetDetailsPresenter();
    }

    @Override
    protected void initView() {
        bean = (MyAccount) getIntent().getSerializableExtra("bean");

        setSupportActionBar(toolbar);
        toolbarTitle.setText("收益明细");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(view -> finish());

        commonNavigator = new CommonNavigator(mContext);

        // The argument passed to newInstance is what tells the two pages apart, and their order
        // must match the titles added below.
        fragments.add(AssetDetailsFragment.newInstance("1"));
        fragments.add(AssetDetailsFragment.newInstance("2"));

        titles.add("收益");
        titles.add("支出");
        // A limit equal to the page count keeps both fragments alive while tabs are switched, so
        // neither page is torn down and rebuilt.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles));

        // Adjust mode spreads the titles across the full bar width instead of letting them scroll,
        // which suits a fixed set of two tabs.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // With the two titles added above, this returns 2; the null check only guards the
                // count.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView scaleTransitionPagerTitleView = new ScaleTransitionPagerTitleView(context);
                SimplePagerTitleView simplePagerTitleView = scaleTransitionPagerTitleView;
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setTextSize(17);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.text_color2));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.theme));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a title moves the pager, and the binding set up at the end of
                        // initView then moves the indicator line to match.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 15dp width set below rather than at the
                // title's width. Each dp value is converted to pixels for the screen's density.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setEndInterpolator(new DecelerateInterpolator(1.0f));
                indicator.setYOffset(UIUtil.dip2px(context, 3));
                indicator.setRoundRadius(UIUtil.dip2px(context, 25));
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 15));
                indicator.setColors(mContext.getResources().getColor(R.color.theme));
                return indicator;
            }
        });


        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator, so the highlighted
        // title and the line follow swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }
    @Override
    protected void initData() {

    }

    /**
     * Left empty: this screen receives no data through the presenter.
     */
    @Override
    public void getAssetDetails(AssetDetailsResult data) {

    }

    @Override
    public void getTransferOut(Object o) {}

}

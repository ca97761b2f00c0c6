/*
 * Shows one asset's details, taken from the serializable "bean" intent extra: name, balance, CNY
 * value and frozen amount. It greys out and detaches some action buttons depending on the asset's
 * pid. It also builds a two-tab ViewPager of AssetDetailsFragment instances ("1" and "2"), driven
 * by a MagicIndicator tab strip. The presenter callbacks do nothing here, so the screen's own data
 * comes only from the intent, and the lists come from the fragments. Button taps arrive through
 * onClick, which AssetDetailsActivity_ViewBinding installs.
 */
package com.hl.chat.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.hl.chat.R;
import com.hl.chat.adapter.SimpleFragmentPagerAdapter;
import com.hl.chat.base.BaseMvpActivity;
import com.hl.chat.fragment.AssetDetailsFragment;
import com.hl.chat.mvp.contract.AssetDetailsContract;
import com.hl.chat.mvp.model.AssetDetailsResult;
import com.hl.chat.mvp.model.LevelResult;
import com.hl.chat.mvp.model.MyAccount;
import com.hl.chat.mvp.presenter.AssetDetailsPresenter;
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

public class AssetDetailsActivity extends BaseMvpActivity<AssetDetailsPresenter> implements AssetDetailsContract.View {
    Toolbar toolbar;
    TextView tvName;
    TextView tvBalance;
    TextView tvFrozen;
    TextView tvConvert;
    LinearLayout llCny;
    LinearLayout llAsset;
    MagicIndicator magicIndicator;
    ViewPager viewPager;
    TextView tvWithdrawalCash;
    TextView tvRecharge;
    TextView tvTransfer;
    TextView tvExchange;
    LinearLayout ll;
    TextView toolbarTitle;
    /**
     * Null when the intent carries no "bean" extra. In that case the texts keep their layout
     * defaults and no button is disabled.
     */
    private MyAccount.AssestsDTO bean;
    private List<LevelResult> levelList = new ArrayList<LevelResult>();
    private List<Fragment> fragments = new ArrayList<Fragment>();
    private List<String> titles = new ArrayList<String>();
    /**
     * Tab strip navigator. Its adapter reads titles, so titles must be filled before it is
     * attached.
     */
    CommonNavigator commonNavigator;
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_asset_details;
    }

    @Override
    protected boolean isSetting() {
        return false;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        ImmersionBar.with((Activity) mContext)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.7f)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true, 0.7f)
                .init();
        bean = (MyAccount.AssestsDTO) getIntent().getSerializableExtra("bean");
        if (bean != null) {
            tvBalance.setText(bean.getBalance());
            tvConvert.setText(bean.getCny());
            tvFrozen.setText(bean.getFrost());
            tvName.setText(bean.getPname());
        }
        // The pid checks are cumulative. pid 1 disables recharge, pid 2 also disables withdrawal,
        // and pid 3 also disables exchange. Transfer is never disabled. Each disabled button gets
        // the grey background and loses its click listener, so tapping it no longer reaches
        // onClick.
        if (bean != null && bean.getPid() == 1) {
            tvRecharge.setBackgroundResource(R.drawable.shape_recharge_normal);
            tvRecharge.setOnClickListener(null);
        }
        if (bean != null && bean.getPid() == 2) {
            tvRecharge.setBackgroundResource(R.drawable.shape_recharge_normal);
            tvWithdrawalCash.setBackgroundResource(R.drawable.shape_recharge_normal);
            tvRecharge.setOnClickListener(null);
            tvWithdrawalCash.setOnClickListener(null);
        }
        if (bean != null && bean.getPid() == 3) {
            tvRecharge.setBackgroundResource(R.drawable.shape_recharge_normal);
            tvWithdrawalCash.setBackgroundResource(R.drawable.shape_recharge_normal);
            tvExchange.setBackgroundResource(R.drawable.shape_recharge_normal);
            tvRecharge.setOnClickListener(null);
            tvWithdrawalCash.setOnClickListener(null);
            tvExchange.setOnClickListener(null);
        }
        setSupportActionBar(toolbar);
        toolbarTitle.setText("资产明细");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(view -> this.finish());
        commonNavigator = new CommonNavigator(mContext);
        // Page order matters: index 0 pairs with "收益" and index 1 with "支出". titles.get(index) and
        // setCurrentItem(index) both rely on this order.
        fragments.add(AssetDetailsFragment.newInstance("1"));
        fragments.add(AssetDetailsFragment.newInstance("2"));
        titles.add("收益");
        titles.add("支出");
        // Keeps every page off-screen alive (2 here), so switching tabs does not recreate the
        // fragments.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles));
        // With adjust mode off, the titles keep their own widths instead of being stretched to
        // share the full strip width.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each tab title scales with page-scroll progress. Clicking a title jumps the
                // pager to the index captured for that title.
                SimplePagerTitleView commonPagerTitleView = new ScaleTransitionPagerTitleView(context);
                commonPagerTitleView.setText(titles.get(index));
                commonPagerTitleView.setTextSize(17);
                commonPagerTitleView.setNormalColor(getResources().getColor(R.color.text_color2));
                commonPagerTitleView.setSelectedColor(getResources().getColor(R.color.theme));
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 15dp width set below, rather than
                // at the width of the title text.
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
        // Links pager scroll and selection events to the indicator, so swiping pages also moves
        // the tab underline.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    public AssetDetailsPresenter createPresenter() {
        return new AssetDetailsPresenter();
    }

    @Override
    public void getAssetDetails(AssetDetailsResult data) {
    }

    @Override
    public void getTransferOut(Object data) {

    }

    /**
     * Every button tap lands here with the current bean, which may be null. Only transfer and
     * exchange open a screen. Taps on withdrawal and recharge match no case and do nothing.
     */
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        switch (view.getId()) {
            case R.id.tv_transfer:
                startActivity(TransferActivity.class, bundle);
                break;
            case R.id.tv_exchange:
                startActivity(ExchangeActivity.class, bundle);
                break;
        }
    }
}

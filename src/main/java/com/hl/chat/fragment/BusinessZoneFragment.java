/*
 * Builds a tab strip from a list of category results passed in through the arguments, one title
 * per category, and binds it to a view pager. newInstance stores the list as a Serializable.
 * initView reads it back and copies each category's title into titles. It then wires the pager
 * adapter and a navigator whose adapter draws one custom title per entry. Selecting a tab changes
 * the title's color, image visibility and scale, and tapping a title moves the pager to that
 * index.
 */
package com.hl.chat.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.hl.chat.R;
import com.hl.chat.adapter.SimpleFragmentPagerAdapter;
import com.hl.chat.base.BaseMvpFragment;
import com.hl.chat.base.IPresenter;
import com.hl.chat.mvp.model.HomeCategorysResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

// 商圈
public class BusinessZoneFragment extends BaseMvpFragment {

    /**
     * These are set by BusinessZoneFragment_ViewBinding.
     */
    MagicIndicator magicIndicator;
    ViewPager viewPager;
    /**
     * initView creates this before the empty check, so it exists even when no tabs are built.
     */
    CommonNavigator commonNavigator;

    private final List<Fragment> fragments = new ArrayList<Fragment>();
    private final List<String> titles = new ArrayList<String>();
    /**
     * initView replaces this with the list from the arguments. It starts empty so the size check
     * works when no arguments were set.
     */
    private List<HomeCategorysResult> homeCategorysResults = new ArrayList<>();

    public static BusinessZoneFragment newInstance(List<HomeCategorysResult> datas) {
        BusinessZoneFragment businessZoneFragment = new BusinessZoneFragment();
        Bundle bundle = new Bundle();
        // For the cast to succeed, the list class must implement Serializable, as ArrayList does.
        // Its elements must also be Serializable for the bundle to be written out.
        bundle.putSerializable("bean", (Serializable) datas);
        businessZoneFragment.setArguments(bundle);
        return businessZoneFragment;
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_business_zone;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView(View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // This cast is unchecked, so a wrong element type would only show up when getTitle is
            // called.
            homeCategorysResults = (List<HomeCategorysResult>) bundle.getSerializable("bean");
        }
        commonNavigator = new CommonNavigator(mContext);
        // With no categories, initView returns before any adapter is set, so the pager and the
        // indicator stay empty.
        if (homeCategorysResults.size() == 0) {
            return;
        }
        // titles keeps the order of the categories, so title i belongs to category i.
        for (int i = 0; i < homeCategorysResults.size(); i++) {
            titles.add(homeCategorysResults.get(i).getTitle());
        }
        for (int i = 0; i < homeCategorysResults.size(); i++) {
        }

        // The adapter receives fragments and titles as they stand after the loops above.
        SimpleFragmentPagerAdapter adapter = new SimpleFragmentPagerAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(adapter);
        // With adjust mode off, titles keep their own widths and the bar scrolls, instead of the
        // titles being spread evenly.
        commonNavigator.setAdjustMode(false);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                final View view = LayoutInflater.from(context).inflate(R.layout.simple_pager_title_layout, null);

                final ImageView titleImg = view.findViewById(R.id.title_img);
                final TextView titleText = view.findViewById(R.id.title_text);

                // Every title uses the same ic_tab_check image, which is shown only while that tab
                // is selected.
                titleImg.setImageResource(R.drawable.ic_tab_check);
                titleText.setText(titles.get(index));
                commonPagerTitleView.setContentView(view);
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

                    @Override
                    public void onSelected(int index, int totalCount) {
                        // A selected tab uses text_color3 and shows its image. A deselected tab
                        // uses text_color with the image INVISIBLE, so the title's width stays the
                        // same.
                        titleText.setTextColor(mContext.getResources().getColor(R.color.text_color3));
                        titleImg.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        titleText.setTextColor(mContext.getResources().getColor(R.color.text_color));
                        titleImg.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                        // The scale shrinks from 1.1 to 1.0 as the tab is left: at leavePercent
                        // 0.25 it is 1.1 − 0.1 × 0.25 = 1.075.
                        titleText.setScaleX(1.1f + (1.0f - 1.1f) * leavePercent);
                        titleText.setScaleY(1.1f + (1.0f - 1.1f) * leavePercent);
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                        // The scale grows from 1.0 to 1.1 as the tab is entered, mirroring
                        // onLeave.
                        titleText.setScaleX(1.0f + (1.1f - 1.0f) * enterPercent);
                        titleText.setScaleY(1.0f + (1.1f - 1.0f) * enterPercent);
                    }
                });
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The captured title index is used directly as the page index.
                        viewPager.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null draws no indicator line under the titles.
                return null;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // This links pager scrolling to the indicator, which the onSelected, onDeselected, onEnter
        // and onLeave callbacks depend on.
        ViewPagerHelper.bind(magicIndicator, viewPager);


    }

}

/*
 * Shows two swipeable pages, a 表白 list and a ranking list, under a row of custom tab titles.
 * initView fills the titles and fragments lists in matching order and hands both to a pager
 * adapter on the child fragment manager. It then builds a navigator whose adapter draws one title
 * per entry in titles. Binding the indicator to the pager keeps tab highlight and page position in
 * step both ways: swiping moves the highlight, and tapping a title sets the page. The release
 * icon, wired by the view binding class, opens the sending screen.
 */
package com.hl.chat.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.hl.chat.R;
import com.hl.chat.activity.SendBiaobaiActivity;
import com.hl.chat.adapter.SimpleFragmentPagerAdapter;
import com.hl.chat.base.BaseMvpFragment;
import com.hl.chat.base.IPresenter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/*
 * 表白
 * */
public class BiaobaiFragment extends BaseMvpFragment {

    /**
     * These views are set by BiaobaiFragment_ViewBinding, so they are null until that binding runs
     * and again after unbind.
     */
    View tvLine;
    MagicIndicator magicIndicator;
    ImageView ivRelease;
    ViewPager viewPager;

    /**
     * These are parallel lists: the page at index i is labeled by the title at index i, so both
     * must be appended in the same order.
     */
    private final List<Fragment> fragments = new ArrayList<Fragment>();
    private final List<String> titles = new ArrayList<String>();
    private CommonNavigator commonNavigator;


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_biao_bai;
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
        commonNavigator = new CommonNavigator(mContext);
        titles.add("表白");
        titles.add("排行榜");

        // Both pages get argument 1, which BiobaiListFragment stores in its type field.
        fragments.add(BiobaiListFragment.newInstance(1));
        fragments.add(RankingListFragment2.newInstance(1));

        SimpleFragmentPagerAdapter adapter = new SimpleFragmentPagerAdapter(getChildFragmentManager(), fragments, titles);
        // The limit equals the page count (2), so neither page's view is torn down while the other
        // is shown.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(adapter);
        // With adjust mode off, titles keep their natural widths and the bar scrolls, instead of
        // the titles being stretched to fill it.
        commonNavigator.setAdjustMode(false);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                // Each title inflates its own copy of the layout. The final locals are captured by
                // the listeners below, so each title restyles only itself.
                final View view = LayoutInflater.from(context).inflate(R.layout.simple_pager_title_layout5, null);

                final ImageView titleImg = view.findViewById(R.id.title_img);
                final TextView titleText = view.findViewById(R.id.title_text);


                titleText.setText(titles.get(index));
                commonPagerTitleView.setContentView(view);
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

                    @Override
                    public void onSelected(int index, int totalCount) {
                        // A selected title turns white and shows its image. A deselected one goes
                        // back to text_color and hides the image with INVISIBLE, which keeps its
                        // space so widths don't jump.
                        titleText.setTextColor(mContext.getResources().getColor(R.color.white));
                        titleImg.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        titleText.setTextColor(mContext.getResources().getColor(R.color.text_color));
                        titleImg.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                        // The scale falls linearly from 1.1 to 1.0 as the title is left: at
                        // leavePercent 0.5 it is 1.1 − 0.1 × 0.5 = 1.05.
                        titleText.setScaleX(1.1f + (1.0f - 1.1f) * leavePercent);
                        titleText.setScaleY(1.1f + (1.0f - 1.1f) * leavePercent);
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                        // This mirrors onLeave: the scale rises from 1.0 at enterPercent 0 to 1.1
                        // at enterPercent 1.
                        titleText.setScaleX(1.0f + (1.1f - 1.0f) * enterPercent);
                        titleText.setScaleY(1.0f + (1.1f - 1.0f) * enterPercent);
                    }
                });
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The title index equals the page index because titles and fragments were
                        // filled in the same order.
                        viewPager.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null draws no indicator line, so selection shows only through the
                // title's color, image and scale.
                return null;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // This call comes after setNavigator. It forwards pager scroll and selection events to the
        // indicator, which is what fires the title callbacks above.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }


    @Override
    public void onFail() {
        super.onFail();
    }

    public void onClick() {
        // The binding's debounced click listener on iv_release calls this method.
        mContext.goToActivity(SendBiaobaiActivity.class);
    }

}

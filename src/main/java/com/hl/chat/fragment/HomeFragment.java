/*
 * Builds the home screen's top tabs from server flags. initData asks the presenter for the
 * tab-visibility result. The callback getHomeDataHides then fills three parallel lists (icons,
 * titles, pages), puts the pages in a ViewPager and drives a MagicIndicator title bar from the
 * same lists. onHiddenChanged pauses or resumes the media of the male home page once that page has
 * been created.
 */
package com.hl.chat.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.hl.chat.R;
import com.hl.chat.adapter.SimpleFragmentPagerAdapter;
import com.hl.chat.base.BaseLazyFragmentOne;
import com.hl.chat.mvp.contract.HomeContract;
import com.hl.chat.mvp.model.HomeDataCategorysResult;
import com.hl.chat.mvp.model.HomeDataResult;
import com.hl.chat.mvp.model.HomeDataResultOne;
import com.hl.chat.mvp.model.HomeOtherData;
import com.hl.chat.mvp.model.HomeTabHideResult;
import com.hl.chat.mvp.presenter.HomePresenter;
import com.hl.chat.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class HomeFragment extends BaseLazyFragmentOne<HomePresenter> implements HomeContract.View {
    ViewPager viewPager;
    MagicIndicator magicIndicator;


    /**
     * fragments, titles and imageList are parallel: entry i of each belongs to the same tab. Any
     * tab that is added must append to all three, or the title bar and the pager show mismatched
     * content.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles= new ArrayList<>();
    private List<Integer> imageList = new ArrayList<>();

    private CommonNavigator commonNavigator;

    @Override
    protected void loadData() {

    }

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    protected void initData() {
        // Only starts the request. No tabs exist until the presenter calls back getHomeDataHides.
        presenter.getHomeDataHides();
    }

    /**
     * Kept in a field so onHiddenChanged can reach this page's media controls.
     */
    private HomeMaleFragment homeMaleFragment;

    @Override
    protected void initView(View view) {
        // Makes the status bar transparent with light icons and the navigation bar white with dark
        // icons.
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false, 1.0f)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true, 0.7f)
                .init();
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();


    }

    @Override
    public void onFail() {

    }

    @Override
    public void getHomeClassify(List<HomeDataCategorysResult> list) {

    }

    @Override
    public void getHomeData(HomeDataResult result) {



    }

    /**
     * A flag equal to 1 hides its optional tab; any other value shows it. "首页" and "陪聊" are always
     * added. Example: all three flags 0 gives five tabs in the order 首页, 精选声优, 热门新人, 陪聊, 陪玩推荐; all
     * flags 1 gives only 首页 and 陪聊.
     */
    @Override
    public void getHomeDataHides(HomeTabHideResult result) {
        imageList.add(R.drawable.ic_home_one);
        titles.add("首页");
         // Reads the saved sex value with "" as the default. Only "1" selects HomeMaleFragment;
         // any other value, including a missing one, gets NewHomeFragment.
         String sex = (String) SPUtils.get(mContext,"sex","");
        // This is created before the branch, so the field is non-null after this method even when
        // NewHomeFragment is the page shown.
        homeMaleFragment = HomeMaleFragment.newInstance(1,"home");
        if ("1".equals(sex)){
            fragments.add(homeMaleFragment);

        }else {
            NewHomeFragment homeFragmentFirst = NewHomeFragment.newInstance(1,"home");
            fragments.add(homeFragmentFirst);
        }
        if(result.getTab1().getJing_xuan_sheng_you() != 1){
            imageList.add(R.drawable.ic_home_jxsy);
            titles.add("精选声优");
            HomeJingxuanYSFragment homeJingxuanYSFragment = HomeJingxuanYSFragment.newInstance(2,"mak");
            fragments.add(homeJingxuanYSFragment);
        }
        if(result.getTab1().getRe_men_xin_ren() != 1){
            imageList.add(R.drawable.ic_home_xinren);
            titles.add("热门新人");
            HomeReMenXRFragment homeReMenXRFragment = HomeReMenXRFragment.newInstance(3,"couple");
            fragments.add(homeReMenXRFragment);
        }
        // The icon goes in here and its title two lines later, with the navigator created in
        // between. The order is fine as long as each list gets exactly one entry per tab.
        imageList.add(R.drawable.ic_home_peiliao);
        commonNavigator = new CommonNavigator(mContext);
        titles.add("陪聊");
        HomePeiliaoListFragment homePeiLiaoFragment = HomePeiliaoListFragment.newInstance(1,"chatt");
        fragments.add(homePeiLiaoFragment);
        if(result.getTab1().getPei_wan_tui_jain() != 1){
            imageList.add(R.drawable.ic_home_peiwan);
            titles.add("陪玩推荐");
            HomePeiWanListFragment homePeiWanFragment = HomePeiWanListFragment.newInstance(3,"kmasa");
            fragments.add(homePeiWanFragment);
        }
        // Setting the off-screen limit to the tab count keeps every page alive, so switching tabs
        // does not recreate them.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new SimpleFragmentPagerAdapter(getChildFragmentManager(),fragments,titles));//设置适配器
        // Adjust mode makes the title views share the bar's width instead of scrolling.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count comes from titles, which is the same length as fragments and
                // imageList.
                return titles == null? 0: titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                CommonPagerTitleView titleView = new CommonPagerTitleView(context);

                View inflate = LayoutInflater.from(context).inflate(R.layout.simple_pager_title_layout3, null);
                ImageView imageView = inflate.findViewById(R.id.title_img);
                TextView textView = inflate.findViewById(R.id.title_text);
                // Both lists are read by the same index, so the parallel order above decides which
                // icon sits beside which title.
                textView.setText(titles.get(index));
                imageView.setImageResource(imageList.get(index));
                titleView.setContentView(inflate);

                titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        // The library calls onSelected and onDeselected as the page changes. Only
                        // the text colour marks the current tab: white for the selected tab,
                        // text_color for the others.
                        textView.setTextColor(mContext.getResources().getColor(R.color.white));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        textView.setTextColor(mContext.getResources().getColor(R.color.text_color));
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }
                });
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is this title's position, which is also the pager position of its
                        // page.
                        viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // A null indicator means no underline or marker is drawn under the titles.
                return null;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding forwards the pager's scroll and selection events to the title bar, so swiping
        // also updates the highlighted title.
        ViewPagerHelper.bind(magicIndicator,viewPager);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // This returns early until getHomeDataHides has run. After that, hiding tears down that
        // page's media and showing it again resumes it.
        if (homeMaleFragment == null){
            return ;
        }
        if (hidden){
            //隐藏时 要销毁
            homeMaleFragment.mediaDestroy();
        }else {
            homeMaleFragment.mediaResume();
        }
    }

    @Override
    public void getHomeDataOne(List<HomeDataResultOne> list) {

    }

    @Override
    public void getHomeOtherData(List<HomeOtherData> list) {

    }




}

/*
 * Hosts a three-tab message centre. initData fills the titles and fragments lists in the same
 * order, so index i of one matches index i of the other. A ViewPager and a MagicIndicator
 * navigator share that index. Each tab title is a custom inflated view whose text colour, marker
 * image and scale change as pages are entered, left, selected and deselected, and tapping a title
 * moves the pager. The clear-all button sends a read request with id 0 and, on a success code,
 * posts ACTION_NOTICE_NUM_CHANGE on the EventBus.
 */
package com.hl.chat.activity.notice.sys;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.hl.chat.R;
import com.hl.chat.adapter.SimpleFragmentPagerAdapter;
import com.hl.chat.base.ApiV2Service.Apiv2Config;
import com.hl.chat.base.ApiV2Service.OkHttpCallBack;
import com.hl.chat.base.ApiV2Service.OkHttpManager;
import com.hl.chat.base.BaseJson;
import com.hl.chat.base.BaseMvpActivity;
import com.hl.chat.base.BaseObserver;
import com.hl.chat.base.Constants;
import com.hl.chat.base.IPresenter;
import com.hl.chat.fragment.notice.sys.PlatformNoticeFragment;
import com.hl.chat.fragment.notice.sys.PrizeNoticeFragment;
import com.hl.chat.fragment.notice.sys.RechargeNoticeFragment;
import com.hl.chat.http.ApiService;
import com.hl.chat.http.RetrofitClient;
import com.hl.chat.utils.ProgressDialogUtils;
import com.hl.chat.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.greenrobot.eventbus.EventBus;

/**
 * 消息中心
 */
public class SysNoticeActivity extends BaseMvpActivity {

    ViewPager viewPager;
    MagicIndicator magicIndicator;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Runs parallel to fragments; the navigator reads its size as the tab count.
     */
    private final List<String> titles = new ArrayList<>();
    CommonNavigator commonNavigator;
    TextView tvClearAll;
    AppCompatImageView ivBack;
    View viewStatusBar;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_notice_sys;
    }

    @Override
    protected void initView() {
        // Sizes the placeholder view to the status bar height so that the page content starts
        // below the status bar.
        ViewGroup.LayoutParams laParams = viewStatusBar.getLayoutParams();
        laParams.height = Utils.getStatusBarHeight(this);
    }

    @Override
    protected void initData() {
        titles.add("平台公告");
        titles.add("充值通知");
        titles.add("中奖通知");
        // These additions must stay in the same order as the titles above, or tabs will show the
        // wrong labels.
        fragments.add(PlatformNoticeFragment.newInstance(1));
        fragments.add(RechargeNoticeFragment.newInstance(2));
        fragments.add(PrizeNoticeFragment.newInstance(3));
        // A limit equal to the page count (3) keeps every fragment alive, so switching tabs does
        // not recreate them.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles));

        commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles evenly across the indicator width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                View inflate = LayoutInflater.from(context).inflate(R.layout.simple_pager_title_layout1, null);

                ImageView titleImg = inflate.findViewById(R.id.title_img);
                final TextView titleText = inflate.findViewById(R.id.title_text);
                titleText.setText(titles.get(index));

                commonPagerTitleView.setContentView(inflate);
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        // A selected tab gets white text and a visible marker image. A deselected
                        // tab gets gray #999999 text and an INVISIBLE marker, which hides the
                        // image but keeps its space so the title does not shift.
                        titleText.setTextColor(mContext.getResources().getColor(R.color.white));
                        titleImg.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        titleText.setTextColor(Color.parseColor("#999999"));
                        titleImg.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                        // Scale interpolates from 1.1 down to 1.0 as the page leaves. For example,
                        // a leavePercent of 0.5 gives 1.1 - 0.1 * 0.5 = 1.05. Y copies X so the
                        // text scales uniformly.
                        titleText.setScaleX(1.1f + (1.0f - 1.1f) * leavePercent);
                        titleText.setScaleY(titleText.getScaleX());
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                        // This mirrors onLeave, going from 1.0 at an enterPercent of 0 up to 1.1
                        // at 1. For example, 0.3 gives 1.03.
                        titleText.setScaleX(1.0f + (1.1f - 1.0f) * enterPercent);
                        titleText.setScaleY(titleText.getScaleX());

                    }
                });
                // index is the captured tab position, so a tap selects the fragment at that same
                // index.
                commonPagerTitleView.setOnClickListener(view -> viewPager.setCurrentItem(index));
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null draws no underline indicator, so selection is shown only through
                // the title view callbacks.
                return null;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // The binding forwards pager scroll and selection events to the navigator, which in turn
        // calls the title listeners above.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * The two checks are independent ifs, and a view can match at most one of the ids.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
        if (view.getId() == R.id.tv_clear_all) {
            countMessage();
        }
    }

    public void countMessage() {
        Map<String, Object> map = new HashMap<>();
        // Id 0 is the same value that SysNoticeActivity2 sends for its clear-all action.
        map.put("id", 0);
        OkHttpManager okHttpManager = OkHttpManager.getInstance(this);
        okHttpManager.getByAsyn(Apiv2Config.readMessage, map, new OkHttpCallBack() {
            @Override
            public void onSuccess(String tag, String json) {
                ProgressDialogUtils.cancelLoadingDialog();
                BaseJson baseJson = new Gson().fromJson(json, BaseJson.class);
                if (baseJson.getCode() == Constants.SUCCESS) {
                    // The event is a plain string, so subscribers must match on this exact text.
                    EventBus.getDefault().post("ACTION_NOTICE_NUM_CHANGE");
                }
            }

            @Override
            public void onFailed(IOException e) {

            }
        });
    }

    private void readNotice(int type) {
        // Marks notices of one type as read through the Retrofit service. The request runs on the
        // IO scheduler and the result is delivered on the main thread, where a success posts the
        // same count-change event.
        RetrofitClient.getInstance().getRetrofit()
                .create(ApiService.class)
                .readTypeNotice(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    protected void onSuccess(Object object, String msg) {
                        EventBus.getDefault().post("ACTION_NOTICE_NUM_CHANGE");
                    }

                    @Override
                    protected void onFail(int errorCode, String msg) {

                    }

                    @Override
                    protected void onHttpError() {

                    }
                });
    }

    @Override
    public IPresenter createPresenter() {
        // There is no presenter; every request is made directly from this activity.
        return null;
    }
}

/*
 * Shows a pull-to-refresh list from the home-list endpoint with type "tab_4", filtered by the tag
 * id passed to newInstance. initView restores the id from the arguments, attaches the adapter over
 * mList and sets up the refresh, item-click and voice listeners. Each refresh resets page and
 * calls loadData, which runs homeList. homeList parses the response as BaseJson to check success,
 * then as HomeList5Bean, and then replaces or appends the adapter's data depending on page.
 */
package com.hl.chat.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hl.chat.MyApplication;
import com.hl.chat.R;
import com.hl.chat.activity.ZhuboDataActivity;
import com.hl.chat.adapter.HomePeiLiaoListAdapter;
import com.hl.chat.base.ApiV2Service.Apiv2Config;
import com.hl.chat.base.ApiV2Service.OkHttpCallBack;
import com.hl.chat.base.ApiV2Service.OkHttpManager;
import com.hl.chat.base.BaseJson;
import com.hl.chat.base.BaseLazyFragmentOne;
import com.hl.chat.base.Constants;
import com.hl.chat.beanv2.HomeList5Bean;
import com.hl.chat.mvp.contract.HomeContract;
import com.hl.chat.mvp.model.HomeDataCategorysResult;
import com.hl.chat.mvp.model.HomeDataResult;
import com.hl.chat.mvp.model.HomeDataResultOne;
import com.hl.chat.mvp.model.HomeOtherData;
import com.hl.chat.mvp.model.HomeTabHideResult;
import com.hl.chat.mvp.presenter.HomePresenter;
import com.hl.chat.utils.MediaPlayerUtils;
import com.hl.chat.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomePeiliaoListFragment extends BaseLazyFragmentOne<HomePresenter> implements HomeContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Built in initView. homeList writes results into it.
     */
    private HomePeiLiaoListAdapter homePeiLiaoListAdapter;
    /**
     * Sent as "tag_id". If an arguments bundle exists but has no "id", initView sets this to 0.
     */
    private int id = 1;
    private String type;
    /**
     * Stays 1 after every refresh. At 1 a response replaces the list, and above 1 it is appended.
     */
    private int page = 1;
    /**
     * Backing list given to the adapter. It is empty until the first successful response.
     */
    private List<HomeList5Bean.DataBean.DataBean2> mList = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home_jing_xuan;
    }


    @Override
    protected void loadData() {
        homeList();
    }

    private void homeList() {

        // Fixed list type plus the tag id.
        Map<String, Object> map2 = new HashMap<>();
        map2.put("type", "tab_4");
        map2.put("tag_id", id);
        OkHttpManager.getInstance(getContext()).getByAsyn(Apiv2Config.homeList, map2, new OkHttpCallBack() {
            @Override
            public void onSuccess(String url, String result) {
                // Reads only code and msg. The HomeList5Bean parse happens only on
                // Constants.SUCCESS.
                BaseJson baseJson = new Gson().fromJson(result, BaseJson.class);
                if (baseJson.getCode()==Constants.SUCCESS) {
                    HomeList5Bean homeListTab3Bean = new Gson().fromJson(result, HomeList5Bean.class);
                    // unbind sets this field to null, so a late response after the view is
                    // destroyed stops here.
                    if (smartRefreshLayout == null)return;
                    smartRefreshLayout.finishRefresh();
                    // With no entries the adapter is left as it is. Only pages after the first
                    // mark no more data.
                    if (homeListTab3Bean.getData().getData().size() > 0) {
                        if (page == 1) {
                            // Replaces the entire list, so a refresh does not duplicate entries.
                            homePeiLiaoListAdapter.setNewData(homeListTab3Bean.getData().getData());
                        } else {
                            smartRefreshLayout.finishLoadMore();
                            homePeiLiaoListAdapter.addData(homeListTab3Bean.getData().getData());
                        }
                    } else {
                        if (page > 1) {
                            smartRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                } else {
                    // Error code: stop the spinner and show the server's msg.
                    if (smartRefreshLayout != null) smartRefreshLayout.finishRefresh();
                    ToastUtils.showToast(MyApplication.getContext(), baseJson.getMsg());
                }
            }

            @Override
            public void onFailed(IOException e) {
                // Transport failure: only the refresh spinner is stopped, with no toast, and only
                // while the view exists.
                if (smartRefreshLayout == null) return;
                smartRefreshLayout.finishRefresh();
            }
        });
    }


    /**
     * The id and type go in the arguments Bundle so that they come back after the fragment is
     * re-created. initView reads the "id" and "type" keys.
     */
    public static HomePeiliaoListFragment newInstance(int id, String type) {
        HomePeiliaoListFragment homeReMenXRFragment = new HomePeiliaoListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putString("type", type);
        homeReMenXRFragment.setArguments(bundle);
        return homeReMenXRFragment;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    protected void initView(View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key yields 0, not the field's initial 1.
            id = bundle.getInt("id", 0);
            type = bundle.getString("type");
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        homePeiLiaoListAdapter = new HomePeiLiaoListAdapter(R.layout.item_home_pei_liao, mList);
        recyclerView.setAdapter(homePeiLiaoListAdapter);

        // Load-more makes no request. After 500 ms it only marks no more data.
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> new Handler().postDelayed(() -> refreshLayout.finishLoadMoreWithNoMoreData(), 500));
        // Setting page to 1 before reloading makes the result replace the current list.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            loadData();
        });

        // Opens ZhuboDataActivity with "tag" set to "peiliao", the item id as a string under "uid"
        // and the item itself under "bean".
        homePeiLiaoListAdapter.setOnItemClickListener((adapter, view1, position) -> {
            Bundle b = new Bundle();
            b.putString("tag", "peiliao");
            b.putString("uid", homePeiLiaoListAdapter.getItem(position).getId() + "");
            b.putSerializable("bean", homePeiLiaoListAdapter.getItem(position));
            mContext.startActivity(ZhuboDataActivity.class, b);

        });
        homePeiLiaoListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only tv_voice is handled. Pausing before playing stops the previous clip so that
                // voice_introduction plays alone.
                switch (view.getId()) {
                    case R.id.tv_voice:
                        MediaPlayerUtils.getInstance().onPause();
                        MediaPlayerUtils.getInstance().playMedia(homePeiLiaoListAdapter.getData().get(position).getVoice_introduction());
                        break;
                }
            }
        });

    }

    @Override
    public void onFail() {
        super.onFail();
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void getHomeData(HomeDataResult list) {

    }

    @Override
    public void getHomeOtherData(List<HomeOtherData> list) {

    }

    @Override
    public void getHomeClassify(List<HomeDataCategorysResult> list) {

    }

    @Override
    public void getHomeDataOne(List<HomeDataResultOne> homeDataResultOnes) {
    }

    @Override
    public void getHomeDataHides(HomeTabHideResult result) {

    }
}

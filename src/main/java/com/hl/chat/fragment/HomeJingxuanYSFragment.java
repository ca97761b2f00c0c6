/*
 * Shows the tab_2 list from the server in a two-column grid that supports pull-to-refresh. The
 * base class calls loadData, which runs homeList. homeList makes an async GET and, on success,
 * replaces or appends the adapter data according to page. initView reads the arguments, builds the
 * grid and adapter, and wires refresh, item taps (open a user page) and voice taps (play a clip
 * through the shared player). The ButterKnife binding fills the two view fields and clears them on
 * unbind, which homeList checks before touching the views.
 */
package com.hl.chat.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hl.chat.MyApplication;
import com.hl.chat.R;
import com.hl.chat.activity.FriendUserCenterActivity;
import com.hl.chat.adapter.HomeJingshengYXListAdapter;
import com.hl.chat.base.ApiV2Service.Apiv2Config;
import com.hl.chat.base.ApiV2Service.OkHttpCallBack;
import com.hl.chat.base.ApiV2Service.OkHttpManager;
import com.hl.chat.base.BaseJson;
import com.hl.chat.base.BaseLazyFragmentOne;
import com.hl.chat.base.Constants;
import com.hl.chat.beanv2.HomeListTab2Bean;
import com.hl.chat.mvp.contract.HomeContract;
import com.hl.chat.mvp.model.HomeDataCategorysResult;
import com.hl.chat.mvp.model.HomeDataResult;
import com.hl.chat.mvp.model.HomeDataResultOne;
import com.hl.chat.mvp.model.HomeOtherData;
import com.hl.chat.mvp.model.HomeTabHideResult;
import com.hl.chat.mvp.presenter.HomePresenter;
import com.hl.chat.utils.DensityUtil;
import com.hl.chat.utils.MediaPlayerUtils;
import com.hl.chat.utils.ToastUtils;
import com.hl.chat.view.GridSpacingItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeJingxuanYSFragment extends BaseLazyFragmentOne<HomePresenter> implements HomeContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private HomeJingshengYXListAdapter homeJingshengYXListAdapter;
    private String type;
    /**
     * Both this and type are overwritten from the arguments in initView.
     */
    private int id = 1;
    /**
     * A value of 1 makes a successful response replace the adapter data; a larger value makes it
     * append.
     */
    private int page=1;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private List<HomeListTab2Bean.DataBean> mList =new ArrayList<>();

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }


    @Override
    protected void loadData() {
        homeList();
    }

    /**
     * The request always sends type=tab_2. id and type from the arguments are not part of it.
     */
    private void homeList() {
        Map<String, Object> paramsMap = new HashMap<>();

        paramsMap.put("type", "tab_2");
        OkHttpManager.getInstance(getContext()).getByAsyn(Apiv2Config.homeList, paramsMap, new OkHttpCallBack() {
            @Override
            public void onSuccess(String url, String resultData) {

                // The body is parsed twice: first as BaseJson only to compare its code with
                // Constants.SUCCESS, then as HomeListTab2Bean to get the items.
                BaseJson baseJson = new Gson().fromJson(resultData, BaseJson.class);
                if (baseJson.getCode() == Constants.SUCCESS){

                    HomeListTab2Bean tab2Bean = new Gson().fromJson(resultData, HomeListTab2Bean.class);

                    // The binding's unbind sets this field to null, so a response that arrives
                    // after the view is gone returns here without touching any views.
                    if (smartRefreshLayout==null)return;
                    smartRefreshLayout.finishRefresh();
                    // An empty result on page 1 keeps whatever items are already shown. On later
                    // pages an empty result marks the end of the list.
                    if(tab2Bean.getData().size()>0){
                        if (page == 1){
                            homeJingshengYXListAdapter.setNewData(tab2Bean.getData());
                        }else {
                            smartRefreshLayout.finishLoadMore();
                            homeJingshengYXListAdapter.addData(tab2Bean.getData());
                        }

                    }else {
                        if (page > 1) smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    }

                }else {
                    // For a non-success code the refresh spinner stops and the server's msg is
                    // shown as a toast.
                    if (smartRefreshLayout!=null) smartRefreshLayout.finishRefresh();
                    ToastUtils.showToast(MyApplication.getContext(),baseJson.getMsg());
                }
            }

            @Override
            public void onFailed(IOException exception) {
                // A network failure only stops the refresh spinner and shows no message.
                if (smartRefreshLayout!=null) smartRefreshLayout.finishRefresh();
            }
        });
    }

    public static HomeJingxuanYSFragment newInstance(int id, String type) {
        HomeJingxuanYSFragment fragment = new HomeJingxuanYSFragment();
        Bundle b = new Bundle();
        b.putInt("id", id);
        b.putString("type", type);
        fragment.setArguments(b);
        return fragment;
    }
    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(View view) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // id becomes 0 when the key is missing from the arguments, but keeps its default of 1
            // when there are no arguments at all.
            id = arguments.getInt("id", 0);
            type = arguments.getString("type");
        }

        recyclerView.setLayoutManager(new GridLayoutManager(mContext,2));
        // Spacing is 10dp converted to pixels, for the two columns set just above.
        GridSpacingItemDecoration gridSpacingItemDecoration = new GridSpacingItemDecoration(2, DensityUtil.dp2px(mContext,10), true, 0);
        recyclerView.addItemDecoration(gridSpacingItemDecoration);
        homeJingshengYXListAdapter = new HomeJingshengYXListAdapter(R.layout.item_home_jingsheng_yx, mList);
        recyclerView.setAdapter(homeJingshengYXListAdapter);
        // Load-more makes no request; after 500 ms it only reports that there is no more data.
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> new Handler().postDelayed(() -> refreshLayout.finishLoadMoreWithNoMoreData(), 500));
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // page is reset before reloading so the response replaces the list instead of
            // appending to it.
            page = 1;
            loadData();
        });

        homeJingshengYXListAdapter.setOnItemClickListener((adapter,itemView,position)->{
            Bundle bundle = new Bundle();
            // The item id is turned into a string and passed as "uid" to FriendUserCenterActivity.
            bundle.putString("uid",""+homeJingshengYXListAdapter.getItem(position).getId());
            mContext.startActivity(FriendUserCenterActivity.class,bundle);
        });
        homeJingshengYXListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.tv_voice:
                        // The shared player instance is paused before the row's voice_introduction
                        // plays, so a new tap interrupts the clip that is playing.
                        MediaPlayerUtils.getInstance().onPause();
                        MediaPlayerUtils.getInstance().playMedia(homeJingshengYXListAdapter.getData().get(position).getVoice_introduction());
                        break;
                }
            }
        });





    }



    @Override
    public void onFail() {
        super.onFail();
        // Both spinners are stopped here because the failure could belong to either a refresh or a
        // load-more.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();

    }

    @Override
    public void getHomeClassify(List<HomeDataCategorysResult> list) {

    }

    @Override
    public void getHomeData(HomeDataResult result) {

    }

    @Override
    public void getHomeDataHides(HomeTabHideResult result) {
    }

    @Override
    public void getHomeDataOne(List<HomeDataResultOne> list) {

    }

    @Override
    public void getHomeOtherData(List<HomeOtherData> list) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home_jing_xuan;
    }
}

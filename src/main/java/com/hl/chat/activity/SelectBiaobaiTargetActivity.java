/*
 * Lets the user pick one friend from their friend list and returns that choice to the screen that
 * started this one. initData loads the list once through friendsLst, which fills the adapter that
 * initView creates, so initView has to run first. Tapping a child view in a row sets result code 1
 * with the friend's uid and name as extras, then closes the screen. Of the FriendListPresenter
 * view callbacks, only onFail has a body here.
 */
package com.hl.chat.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.hl.chat.MyApplication;
import com.hl.chat.R;
import com.hl.chat.adapter.SelectBiaobaiListAdapter;
import com.hl.chat.base.ApiV2Service.Apiv2Config;
import com.hl.chat.base.ApiV2Service.OkHttpCallBack;
import com.hl.chat.base.ApiV2Service.OkHttpManager;
import com.hl.chat.base.BaseJson;
import com.hl.chat.base.BaseMvpActivity;
import com.hl.chat.base.Constants;
import com.hl.chat.beanv2.FriendsListBean;
import com.hl.chat.mvp.contract.FriendListDataContract;
import com.hl.chat.mvp.model.FriendListData;
import com.hl.chat.mvp.model.SearchFriendData;
import com.hl.chat.mvp.presenter.FriendListPresenter;
import com.hl.chat.utils.ProgressDialogUtils;
import com.hl.chat.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelectBiaobaiTargetActivity extends BaseMvpActivity<FriendListPresenter> implements FriendListDataContract.View{


    View tvLine;
    TextView toolbarTitle;
    Toolbar toolbar;
    View vLine;
    RelativeLayout rl;
    RecyclerView recyclerView;
    SmartRefreshLayout smartRefreshLayout;

    /**
     * This is the adapter's starting data; loaded friends go in through setNewData rather than
     * through this list.
     */
    private List<FriendsListBean.DataBean> mList = new ArrayList<>();
    private SelectBiaobaiListAdapter selectBiaobaiListAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_select_biaobai_target;
    }


    @Override
    protected void initData() {
        friendsLst();
    }

    /**
     * Sends a POST with no parameters. On code 200 the friend list replaces the adapter data;
     * otherwise the server message is shown. A network failure dismisses the dialog and shows a message.
     */
    private void friendsLst() {
        ProgressDialogUtils.createLoadingDialog(this);
        // The parameter map is empty, so the request carries no fields of its own.
        HashMap<String, Object> paramsMap = new HashMap<>();
        OkHttpManager.getInstance(this).postByAsyn(Apiv2Config.friendsLst, paramsMap, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
                ToastUtils.showToast(MyApplication.getContext(), "网络请求失败，请稍后重试");
            }

            @Override
            public void onSuccess(String onSuccess, String result) {
                ProgressDialogUtils.cancelLoadingDialog();
                BaseJson baseJson = new Gson().fromJson(result, BaseJson.class);
                if (baseJson.getCode() == Constants.SUCCESS) {
                    FriendsListBean friendsListBean = new Gson().fromJson(result, FriendsListBean.class);
                    smartRefreshLayout.finishRefresh();
                    // setNewData swaps in the whole server list, so a repeated call replaces rows
                    // rather than appending them.
                    selectBiaobaiListAdapter.setNewData(friendsListBean.getData());
                } else {
                    ToastUtils.showToast(MyApplication.getContext(), baseJson.getMsg());
                }
            }
        });

    }


    @Override
    protected void initView() {
        toolbarTitle.setText("选择表白对象");
        // The toolbar's navigation icon closes the screen without setting a result.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        selectBiaobaiListAdapter = new SelectBiaobaiListAdapter(R.layout.item_select_biaobai_list, mList);
        recyclerView.setAdapter(selectBiaobaiListAdapter);
        // Any child click in a row picks that friend. Result code 1 carries "uid" (friend_uid as
        // text) and "name" (taken from friend_info); the caller reads these extras by those keys.
        selectBiaobaiListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            setResult(1,new Intent().
                    putExtra("uid",selectBiaobaiListAdapter.getItem(position).getFriend_uid()+"")
                    .putExtra("name",selectBiaobaiListAdapter.getItem(position).getFriend_info().getName()));
            finish();

        });
        // Load-more is wired to reload the whole list through initData, then disabled on the next
        // line, so it takes effect only if load-more is enabled again.
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            initData();
        });
        smartRefreshLayout.setEnableLoadMore(false);

    }



    @Override
    public FriendListPresenter createPresenter() {
        return new FriendListPresenter();
    }

    /**
     * On a presenter failure, only the refresh indicator is stopped.
     */
    @Override
    public void onFail() {
        super.onFail();
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void getFriendData(List<FriendListData> items) {

    }

    @Override
    public void getAddFriend(Object object) {

    }

    @Override
    public void getSearchFriend(SearchFriendData data) {

    }
}

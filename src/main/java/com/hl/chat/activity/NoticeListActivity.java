/*
 * Shows a list of posts fetched from the confession-list endpoint, keeping only entries flagged as
 * optimum, and lets the user open an entry or toggle a like on it. friendsLst posts the request
 * with the current page, and its callback either fills the adapter, switches the MultiStateView to
 * empty or error, or shows the server message. initView builds the adapter before initData
 * triggers the first load and attaches click handlers. The page field is shared by the refresh,
 * load-more and callback code. The pos field carries the tapped row from the click handler to the
 * like callback.
 */
package com.hl.chat.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.hl.chat.MyApplication;
import com.hl.chat.R;
import com.hl.chat.adapter.BiaobaiListAdapter;
import com.hl.chat.base.ApiV2Service.Apiv2Config;
import com.hl.chat.base.ApiV2Service.OkHttpCallBack;
import com.hl.chat.base.ApiV2Service.OkHttpManager;
import com.hl.chat.base.BaseJson;
import com.hl.chat.base.BaseMvpActivity;
import com.hl.chat.base.Constants;
import com.hl.chat.base.IPresenter;
import com.hl.chat.beanv2.BiaoBaiListBean;
import com.hl.chat.fragment.BiobaiListFragment;
import com.hl.chat.manager.SimpleListener;
import com.hl.chat.utils.MultiStateUtils;
import com.hl.chat.utils.ProgressDialogUtils;
import com.hl.chat.utils.ToastUtils;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NoticeListActivity extends BaseMvpActivity {
    RecyclerView recyclerView;
    MultiStateView stateView;
    SmartRefreshLayout smartRefreshLayout;
    TextView toolbarTitle;
    Toolbar toolbar;

    @Override
    public IPresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_cash_withdrawals_record;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }


    private int id = 1;
    /**
     * Refresh resets this to 1 and load-more adds 1; onSuccess checks page == 1 to choose between
     * the empty state and the no-more-data footer.
     */
    private int page = 1;
    private int type = 1;
    private BiaobaiListAdapter biaobaiListAdapter;
    /**
     * Starts empty and is handed to the adapter in initView; each successful load gives the
     * adapter a new filtered list through setNewData.
     */
    private List<BiaoBaiListBean.DataBean.DataBean2> mList = new ArrayList<>();


    /**
     * Every load goes through here: first open, refresh, load-more and a tap on the empty or error
     * view.
     */
    private void getBiaobaiList() {
        friendsLst();
    }
    private void friendsLst() {
        // The loading dialog is shown before the request, and both callbacks cancel it first.
        ProgressDialogUtils.createLoadingDialog(this);
        Map<String, Object> map = new HashMap<>();
        map.put("is_hot", 1);
        map.put("page", page);
        map.put("limit", 1);
        OkHttpManager.getInstance(this).postByAsyn(Apiv2Config.confessionListAll, map, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
                // The bound views are nulled when the view binding is unbound, so UI work is
                // skipped once they are gone.
                if (smartRefreshLayout == null) {
                    return;
                }
                onFail();
            }

            @Override
            public void onSuccess(String tag, String strJson) {
                ProgressDialogUtils.cancelLoadingDialog();
                // The response is parsed twice: first as BaseJson to check the code, then as the
                // full bean only when the code is a success.
                BaseJson json = new Gson().fromJson(strJson, BaseJson.class);
                if (json.getCode() == Constants.SUCCESS) {
                    BiaoBaiListBean biaobaiListBean = new Gson().fromJson(strJson, BiaoBaiListBean.class);
                    if (smartRefreshLayout == null) {
                        return;
                    }
                    smartRefreshLayout.finishRefresh();
                    // A non-empty page is filtered to items with is_optimum == 1. For example,
                    // three items flagged 1, 0, 1 show two rows. If none are flagged, the empty
                    // state replaces the content state set just before.
                    if (biaobaiListBean.getData().getData().size() > 0) {
                        MultiStateUtils.toContent(stateView);
                        // 只显示被标记为最佳的条目
                        List<BiaoBaiListBean.DataBean.DataBean2> mList = new ArrayList<>();
                        for (int i = 0; i < biaobaiListBean.getData().getData().size(); i++) {
                            if (biaobaiListBean.getData().getData().get(i).getIs_optimum() == 1) {
                                mList.add(biaobaiListBean.getData().getData().get(i));
                            }
                        }
                        if (mList.size() == 0) {
                            MultiStateUtils.toEmpty1(stateView);

                        } else {
                            // setNewData replaces the rows, so items from earlier pages are not
                            // kept.
                            biaobaiListAdapter.setNewData(mList);
                        }


                    } else {
                        // An empty first page shows the empty view; an empty later page only marks
                        // the end of the list.
                        if (page == 1) {
                            MultiStateUtils.toEmpty1(stateView);
                        } else {
                            smartRefreshLayout.finishLoadMoreWithNoMoreData();
                        }

                    }
                } else {
                    // On a non-success code only the server message is toasted; the view state is
                    // left as it was.
                    ToastUtils.showToast(MyApplication.getContext(), json.getMsg());
                }
            }
        });

    }

    /**
     * Builds a BiobaiListFragment carrying the given type in its arguments under the key "type".
     */
    public static BiobaiListFragment newInstance(int type) {
        BiobaiListFragment fragment = new BiobaiListFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initView() {
        // Must run before getSupportActionBar, which returns null until a toolbar is set as the
        // action bar.
        setSupportActionBar(toolbar);
        toolbarTitle.setText("头条消息");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(v -> {
            finish();
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        biaobaiListAdapter = new BiaobaiListAdapter(R.layout.item_biaobai_list, mList);
        recyclerView.setAdapter(biaobaiListAdapter);
        // Both gestures are turned off, so loads come only from opening the screen and from
        // tapping the empty or error view. The listeners below keep the page counting if the
        // gestures are enabled again.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getBiaobaiList();
        });
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page = page + 1;
            getBiaobaiList();
        });
        // A tap retries with the current page value.
        MultiStateUtils.setEmptyAndErrorClick(stateView, new SimpleListener() {
            @Override
            public void onResult() {
                getBiaobaiList();
            }
        });


    }

    @Override
    protected void initData() {
        getBiaobaiList();
        // The detail screen gets the id and uid as strings plus the whole item as a Serializable.
        biaobaiListAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("id","" +  biaobaiListAdapter.getItem(position).getId());
            bundle.putString("uid", biaobaiListAdapter.getItem(position).getUid() + "");
            bundle.putSerializable("bean", biaobaiListAdapter.getItem(position));
            startActivity(BiaoBaiDetailsActivity.class, bundle);
        });
        biaobaiListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                // A tap on the comment area opens the same detail screen as a tap on the row.
                case R.id.ll_pinglun:
                    Bundle bundle = new Bundle();
                    bundle.putString("id","" + biaobaiListAdapter.getItem(position).getId());
                    bundle.putString("uid", biaobaiListAdapter.getItem(position).getUid() + "");
                    bundle.putSerializable("bean", biaobaiListAdapter.getItem(position));
                    startActivity(BiaoBaiDetailsActivity.class, bundle);

                    break;
                case R.id.ll_zan:
                    // The like callback reads this field, not the position captured here, to find
                    // the row it updates.
                    pos = position;
                    ProgressDialogUtils.createLoadingDialog((Activity) mContext);
                    giveLikeConfession("" + biaobaiListAdapter.getItem(position).getId());

                    break;
            }
        });
    }
    private int pos;

    @Override
    public void onFail() {
        super.onFail();
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        MultiStateUtils.toError(stateView);
    }


    //表白点赞，成功后切换本地的点赞状态和点赞数
    private void giveLikeConfession(String id) {
        ProgressDialogUtils.createLoadingDialog(this);
        Map<String, Object> map = new HashMap<>();
        // The row id is sent as dynamic_id.
        map.put("dynamic_id", id);
        OkHttpManager.getInstance(this).postByAsyn(Apiv2Config.giveLikeConfession, map, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                // On network failure only the dialog is closed; the like state and count stay
                // unchanged.
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String tag, String strJson) {
                ProgressDialogUtils.cancelLoadingDialog();
                BaseJson json = new Gson().fromJson(strJson, BaseJson.class);
                if (json.getCode() == Constants.SUCCESS) {
                    int zan = biaobaiListAdapter.getItem(pos).getFabulous();
                    // The local state is flipped only after the server accepts the request.
                    // Example: is_zan 1 with fabulous 5 becomes is_zan 0 with 4; is_zan 0 with 5
                    // becomes is_zan 1 with 6.
                    if (biaobaiListAdapter.getItem(pos).getIs_zan() == 1) {//已点赞
                        zan = zan - 1;
                        biaobaiListAdapter.getItem(pos).setIs_zan(0);
                    } else {
                        zan = zan + 1;
                        biaobaiListAdapter.getItem(pos).setIs_zan(1);
                    }
                    biaobaiListAdapter.getItem(pos).setFabulous(zan);

                    // Redraws all rows so the changed count and icon appear.
                    biaobaiListAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showToast(MyApplication.getContext(), json.getMsg());
                }
            }
        });

    }
}

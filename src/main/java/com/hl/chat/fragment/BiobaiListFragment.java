/*
 * Shows a paged, pull-to-refresh list of 表白 posts and lets the user like a post or open its
 * details. The list does not come from the presenter but from direct HTTP posts: friendsLst
 * requests the page held in the page field. The response either replaces the adapter data (page 1)
 * or is appended (later pages). page is reset to 1 on resume and on pull-down and is incremented
 * on load-more, so its value decides how each response is merged. Liking stores the row in pos,
 * posts the like, and on success flips that row's flag and count locally.
 */
package com.hl.chat.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.hl.chat.MyApplication;
import com.hl.chat.R;
import com.hl.chat.activity.BiaoBaiDetailsActivity;
import com.hl.chat.adapter.BiaobaiListAdapter;
import com.hl.chat.base.ApiV2Service.Apiv2Config;
import com.hl.chat.base.ApiV2Service.OkHttpCallBack;
import com.hl.chat.base.ApiV2Service.OkHttpManager;
import com.hl.chat.base.BaseJson;
import com.hl.chat.base.BaseLazyFragmentOne;
import com.hl.chat.base.Constants;
import com.hl.chat.beanv2.BiaoBaiListBean;
import com.hl.chat.manager.SimpleListener;
import com.hl.chat.mvp.contract.BiaobaiListContract;
import com.hl.chat.mvp.model.BiaobaiListResult;
import com.hl.chat.mvp.presenter.BiaoBaiListPresenter;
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

/*
 *
 * 表白列表
 * */
public class BiobaiListFragment extends BaseLazyFragmentOne<BiaoBaiListPresenter> implements BiaobaiListContract.View {

    /**
     * These views are set by BiobaiListFragment_ViewBinding. stateView switches between the
     * content, empty and error layouts.
     */
    RecyclerView recyclerView;
    MultiStateView stateView;
    SmartRefreshLayout smartRefreshLayout;

    private BiaobaiListAdapter biaobaiListAdapter;
    private int id = 1;
    /**
     * This is the 1-based page sent with each list request. The response handler also reads it to
     * choose between replacing and appending.
     */
    private int page = 1;
    /**
     * initView reads this from the arguments. It becomes 0 if arguments exist but have no "type"
     * key.
     */
    private int type = 1;
    /**
     * This is the adapter position of the last tapped like button. The like response handler
     * updates whichever row pos points at when the response arrives.
     */
    private int pos;
    /**
     * The adapter receives this list at construction; later data goes in through setNewData and
     * addData.
     */
    private List<BiaoBaiListBean.DataBean.DataBean2> mList = new ArrayList<>();

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads every time the fragment resumes, from the first page.
        page = 1;
        getBiaobaiList();
    }


    /**
     * Resume, refresh, load-more and the retry tap all go through this method, which calls
     * friendsLst.
     */
    private void getBiaobaiList() {
        friendsLst();
    }

    /*
     * 表白列表
     * */
    private void friendsLst() {
        // is_hot 1 and limit 15 are fixed; only page changes between calls.
        Map<String, Object> map = new HashMap<>();
        map.put("is_hot", 1);
        map.put("page", page);
        map.put("limit", 15);
        OkHttpManager.getInstance(getContext()).postByAsyn(Apiv2Config.confessionListAll, map, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                onFail();
            }

            @Override
            public void onSuccess(String url, String json) {
                // The body is parsed twice: first into BaseJson to read code and msg, and then,
                // only on success, into the full list bean.
                BaseJson baseJson = new Gson().fromJson(json, BaseJson.class);
                if (baseJson.getCode() == Constants.SUCCESS) {
                    BiaoBaiListBean biaoBaiListBean = new Gson().fromJson(json, BiaoBaiListBean.class);
                    // Refresh is ended on every success path, but load-more is ended only when
                    // page is above 1.
                    smartRefreshLayout.finishRefresh();
                    if (biaoBaiListBean.getData().getData().size() > 0) {
                        MultiStateUtils.toContent(stateView);
                        // Page 1 replaces the rows so a refresh or resume shows no stale items;
                        // later pages are added after the existing rows.
                        if (page == 1) {
                            biaobaiListAdapter.setNewData(biaoBaiListBean.getData().getData());
                        } else {
                            smartRefreshLayout.finishLoadMore();
                            biaobaiListAdapter.addData(biaoBaiListBean.getData().getData());
                        }
                    } else {
                        // An empty first page shows the empty layout. An empty later page marks
                        // the footer as having no more data, which stops further load-more
                        // requests.
                        if (page == 1) {
                            MultiStateUtils.toEmpty1(stateView);
                        } else {
                            smartRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                } else {
                    // On a server error both spinners are ended so neither stays visible, and the
                    // server message is shown.
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();
                    ToastUtils.showToast(MyApplication.getContext(), baseJson.getMsg());
                }
            }
        });
    }


    /*
     * 创建
     * */
    public static BiobaiListFragment newInstance(int type) {
        // The type goes into the arguments bundle, which the framework keeps when it recreates the
        // fragment.
        BiobaiListFragment fragment = new BiobaiListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BiaoBaiListPresenter createPresenter() {
        return new BiaoBaiListPresenter();
    }

    @Override
    protected void initData() {
        // Tapping a row opens the details screen with the item's id and uid as strings, plus the
        // item itself as a Serializable.
        biaobaiListAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", biaobaiListAdapter.getItem(position).getId() + "");
            bundle.putString("uid", biaobaiListAdapter.getItem(position).getUid() + "");
            bundle.putSerializable("bean", biaobaiListAdapter.getItem(position));
            mContext.startActivity(BiaoBaiDetailsActivity.class, bundle);
        });

        // For child taps, ll_zan sends a like for that row and ll_pinglun opens the same details
        // screen as a row tap. Other child ids are ignored.
        biaobaiListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.ll_zan:
                    // pos must be set before the request, because the asynchronous success handler
                    // uses it to find the row to update.
                    pos = position;
                    ProgressDialogUtils.createLoadingDialog(mContext);
                    giveLikeConfession(biaobaiListAdapter.getItem(position).getId() + "");
                    break;
                case R.id.ll_pinglun:
                    Bundle bundle = new Bundle();
                    bundle.putString("uid", biaobaiListAdapter.getItem(position).getUid() + "");
                    bundle.putString("id", biaobaiListAdapter.getItem(position).getId() + "");
                    bundle.putSerializable("bean", biaobaiListAdapter.getItem(position));
                    mContext.startActivity(BiaoBaiDetailsActivity.class, bundle);
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    protected void initView(View view) {
        Bundle bundle = getArguments();
        // Without arguments, type keeps its default of 1.
        if (bundle != null) {
            type = bundle.getInt("type", 0);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        biaobaiListAdapter = new BiaobaiListAdapter(R.layout.item_biaobai_list, mList);
        recyclerView.setAdapter(biaobaiListAdapter);
        // Pull-down resets page to 1 so that the response replaces the list.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getBiaobaiList();
        });
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // page is incremented before the request, so the handler sees a value above 1 and
            // appends.
            page++;
            getBiaobaiList();
        });
        // Tapping the empty or error layout retries with whatever value page currently holds.
        MultiStateUtils.setEmptyAndErrorClick(stateView, new SimpleListener() {
            @Override
            public void onResult() {
                getBiaobaiList();
            }
        });


    }

    @Override
    public void onFail() {
        // This ends both spinners and shows the error layout. The list request's network failure
        // callback calls it.
        super.onFail();
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        MultiStateUtils.toError(stateView);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_find_dynamic_list;
    }

    /**
     * This hook is left empty because onResume drives loading.
     */
    @Override
    protected void loadData() {

    }

    @Override
    public void getData(BiaobaiListResult data) {

    }

    @Override
    public void dianzan(Object o) {
        // This presenter callback only closes the loading dialog.
        ProgressDialogUtils.cancelLoadingDialog();
    }

    /*
     * 表白点赞
     * */
    private void giveLikeConfession(String dynamic_id) {
        ProgressDialogUtils.createLoadingDialog(getActivity());
        Map<String, Object> map = new HashMap<>();
        map.put("dynamic_id", dynamic_id);
        OkHttpManager.getInstance(getActivity()).postByAsyn(Apiv2Config.giveLikeConfession, map, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String url, String json) {
                ProgressDialogUtils.cancelLoadingDialog();
                BaseJson baseJson = new Gson().fromJson(json, BaseJson.class);
                if (baseJson.getCode() == Constants.SUCCESS) {
                    // After a successful like call the row is toggled locally. If is_zan was 1,
                    // the count drops by one and the flag clears; otherwise the count rises and
                    // the flag is set. For example, fabulous 7 with is_zan 0 becomes 8 with is_zan
                    // 1.
                    int zanCount = biaobaiListAdapter.getItem(pos).getFabulous();
                    if (biaobaiListAdapter.getItem(pos).getIs_zan() == 1) {
                        --zanCount;
                        biaobaiListAdapter.getItem(pos).setIs_zan(0);
                    } else {
                        ++zanCount;
                        biaobaiListAdapter.getItem(pos).setIs_zan(1);
                    }
                    biaobaiListAdapter.getItem(pos).setFabulous(zanCount);
                    // All rows are redrawn because only the item in memory changed; the list is
                    // not fetched again.
                    biaobaiListAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showToast(MyApplication.getContext(), baseJson.getMsg());
                }
            }
        });
    }
}

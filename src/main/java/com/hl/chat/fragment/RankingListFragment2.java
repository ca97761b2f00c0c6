/*
 * Shows a list of ranking boards fetched from the server, with pull-to-refresh and taps that open
 * either a board's details or a user's profile. initView reads the "type" argument, turns on
 * refresh, and attaches rankListAdapter over contactList. initData then calls listsRank, which
 * sends an asynchronous GET and puts the parsed boards into the adapter. listsRank's success path
 * uses rankListAdapter, so initView must have run before a response arrives. Avatar taps inside a
 * row go through setOn, which chooses between the current user's own profile screen and another
 * user's profile screen.
 */
package com.hl.chat.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hl.chat.MyApplication;
import com.hl.chat.R;
import com.hl.chat.activity.FriendUserCenterActivity;
import com.hl.chat.activity.RankListDetailsActivity2;
import com.hl.chat.activity.UserCenterActivity;
import com.hl.chat.adapter.RankListAdapter;
import com.hl.chat.base.ApiV2Service.Apiv2Config;
import com.hl.chat.base.ApiV2Service.OkHttpCallBack;
import com.hl.chat.base.ApiV2Service.OkHttpManager;
import com.hl.chat.base.BaseJson;
import com.hl.chat.base.BaseMvpFragment;
import com.hl.chat.base.Constants;
import com.hl.chat.beanv2.ListsRankBean;
import com.hl.chat.mvp.presenter.RankListPresenter;
import com.hl.chat.utils.ProgressDialogUtils;
import com.hl.chat.utils.SPUtils;
import com.hl.chat.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RankingListFragment2 extends BaseMvpFragment {
    @BindView(R.id.freshlayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Set from the "type" argument in initView; a non-null bundle without that key gives 0, not
     * this default of 1.
     */
    private int type = 1;
    private int id = 1;

    private int page = 1;
    RankListAdapter rankListAdapter;
    /**
     * Backing list handed to the adapter in initView; later results reach the screen through
     * setNewData, not through this field.
     */
    List<ListsRankBean.DataBean> contactList = new ArrayList<>();


    /**
     * Stores type under the "type" key, which initView reads back.
     */
    public static RankingListFragment2 newInstance(int type) {
        RankingListFragment2 fragment = new RankingListFragment2();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_rank_list2;
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Returns false; this fragment declares no @Subscribe methods.
        return false;
    }

    @Override
    protected RankListPresenter createPresenter() {
        return new RankListPresenter();
    }

    @Override
    protected void initData() {
        listsRank();
    }

    /**
     * Shows a loading dialog, then requests the listsRank endpoint with an empty parameter map.
     * Every callback path cancels the dialog. The refresh animation is finished on every path
     * except a success that arrives after the views were cleared.
     */
    public void listsRank() {
        ProgressDialogUtils.createLoadingDialog(getActivity());
        HashMap<String, Object> map = new HashMap<>();
        OkHttpManager.getInstance(getContext()).getByAsyn(Apiv2Config.listsRank, map, new OkHttpCallBack() {
                    @Override
                    public void onFailed(IOException e) {
                        ProgressDialogUtils.cancelLoadingDialog();
                        ToastUtils.showToast(MyApplication.getContext(), "网络请求失败，请稍后重试");
                        // The bound view is null after the binding's unbind, so a response that
                        // arrives after the view is gone must not touch it.
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onSuccess(String url, String result) {
                        ProgressDialogUtils.cancelLoadingDialog();
                        // The body is parsed twice: first into BaseJson only to read the code and
                        // message, then, on success, into ListsRankBean for the rows.
                        BaseJson baseJson = new Gson().fromJson(result, BaseJson.class);
                        if (baseJson.getCode() == Constants.SUCCESS) {
                            ListsRankBean listsRankBean = new Gson().fromJson(result, ListsRankBean.class);
                            // Returns before touching the adapter when the views are already
                            // unbound.
                            if (smartRefreshLayout == null) {
                                return;
                            }
                            smartRefreshLayout.finishRefresh();
                            // setNewData replaces the adapter's whole list, so each refresh shows
                            // exactly the latest response rather than appending to it.
                            rankListAdapter.setNewData(listsRankBean.getData());
                            rankListAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showToast(MyApplication.getContext(), baseJson.getMsg());
                            if (smartRefreshLayout != null) {
                                smartRefreshLayout.finishRefresh();
                            }
                        }
                    }
                }
        );
    }

    @Override
    protected void initView(View mRoot) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type", 0);

        }
        // Only pull-to-refresh is offered; each pull requests the full list again through
        // listsRank.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            listsRank();
        });

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rankListAdapter = new RankListAdapter(R.layout.item_rank_list, contactList);
        recyclerview.setLayoutManager(manager);
        recyclerview.setAdapter(rankListAdapter);
        rankListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // tag 1 opens the CP list details, tag 2 every other list
                if (rankListAdapter.getData().get(position).getTitle().equals("CP热度榜")) {
                    // Index and title are copied from the tapped row so the details screen knows
                    // which board to show. Rows are told apart only by an exact match on the title
                    // text.
                    startActivity(new Intent(getActivity(), RankListDetailsActivity2.class)
                            .putExtra("index", rankListAdapter.getData().get(position).getIndex())
                            .putExtra("title", rankListAdapter.getData().get(position).getTitle())
                            .putExtra("tag", 1));
                } else {
                    startActivity(new Intent(getActivity(), RankListDetailsActivity2.class)
                            .putExtra("index", rankListAdapter.getData().get(position).getIndex())
                            .putExtra("title", rankListAdapter.getData().get(position).getTitle())
                            .putExtra("tag", 2));
                }

            }
        });
        rankListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Each avatar id maps to a fixed slot, 0 to 2, in the tapped row's inner list.
                // Charm avatars use that entry's own id, and CP avatars use its left or right
                // user. For example, iv_cp_head_two_other on row 3 opens
                // getData().get(3).getData().get(1).getRight_user(). Appending "" turns the
                // numeric id into the String that setOn compares. A board with fewer than three
                // entries has no entry for the higher slots.
                switch (view.getId()) {
                    case R.id.iv_meili_head_one1:
                        setOn(rankListAdapter.getData().get(position).getData().get(0).getId() + "");
                        break;
                    case R.id.iv_meili_head_two1:
                        setOn(rankListAdapter.getData().get(position).getData().get(1).getId() + "");
                        break;
                    case R.id.iv_meili_head_three1:
                        setOn(rankListAdapter.getData().get(position).getData().get(2).getId() + "");
                        break;
                    case R.id.iv_cp_head_one:
                        setOn(rankListAdapter.getData().get(position).getData().get(0).getLeft_user().getId() + "");
                        break;
                    case R.id.iv_cp_head_one_other:
                        setOn(rankListAdapter.getData().get(position).getData().get(0).getRight_user().getId() + "");
                        break;
                    case R.id.iv_cp_head_two:
                        setOn(rankListAdapter.getData().get(position).getData().get(1).getLeft_user().getId() + "");
                        break;
                    case R.id.iv_cp_head_two_other:
                        setOn(rankListAdapter.getData().get(position).getData().get(1).getRight_user().getId() + "");
                        break;
                    case R.id.iv_cp_head_three:
                        setOn(rankListAdapter.getData().get(position).getData().get(2).getLeft_user().getId() + "");
                        break;
                    case R.id.iv_cp_head_three_other:
                        setOn(rankListAdapter.getData().get(position).getData().get(2).getRight_user().getId() + "");
                        break;
                }
            }
        });
    }

    /**
     * Compares cid with the "uid" saved in SPUtils, which defaults to "". If the saved uid is "42"
     * and cid is "42", the user's own UserCenterActivity opens with an empty uid extra. Any other
     * cid opens FriendUserCenterActivity with that cid.
     */
    public void setOn(String cid) {
        if (SPUtils.get(mContext, "uid", "").equals(cid)) {
            mContext.startActivity(new Intent(mContext, UserCenterActivity.class).putExtra("uid", ""));
        } else {
            mContext.startActivity(new Intent(mContext, FriendUserCenterActivity.class).putExtra("uid", cid));
        }
    }
}

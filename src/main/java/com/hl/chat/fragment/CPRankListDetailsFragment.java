/*
 * Shows a ranking of pairs: the first three pairs fill three fixed podium slots and any further
 * pairs fill a scrolling list. newInstance stores a type and an index in the arguments. initData,
 * which the pull-to-refresh listener also runs, calls detailRank, and detailRank sends those two
 * values to the detail-rank endpoint while a loading dialog is open. A successful response is
 * parsed and passed to setData, which ends the refresh and fills both the adapter and the slots. A
 * response with a non-success code shows the server message as a toast instead.
 */
package com.hl.chat.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hl.chat.MyApplication;
import com.hl.chat.R;
import com.hl.chat.adapter.CPRankListDetailsListAdapter;
import com.hl.chat.base.ApiV2Service.Apiv2Config;
import com.hl.chat.base.ApiV2Service.OkHttpCallBack;
import com.hl.chat.base.ApiV2Service.OkHttpManager;
import com.hl.chat.base.BaseJson;
import com.hl.chat.base.BaseMvpFragment;
import com.hl.chat.base.Constants;
import com.hl.chat.beanv2.CpDetailBean;
import com.hl.chat.mvp.contract.RankListContract;
import com.hl.chat.mvp.model.CpRankList;
import com.hl.chat.mvp.model.HaoqiRankList;
import com.hl.chat.mvp.model.RankListResult;
import com.hl.chat.mvp.presenter.RankListPresenter;
import com.hl.chat.utils.ProgressDialogUtils;
import com.hl.chat.utils.ToastUtils;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CPRankListDetailsFragment extends BaseMvpFragment<RankListPresenter> implements RankListContract.View {
    /**
     * Each annotated field is assigned by the generated binding class from the id in its
     * annotation. It is null before binding and again after unbind.
     */
    @BindView(R.id.iv_cp_head_one)
    CircleImageView ivCpHeadOne;
    @BindView(R.id.iv_cp_sex_one)
    ImageView ivCpSexOne;
    @BindView(R.id.iv_cp_head_one_other)
    CircleImageView ivCpHeadOneOther;
    @BindView(R.id.iv_cp_sex_one_other)
    ImageView ivCpSexOneOther;
    @BindView(R.id.iv_cp_head_two)
    CircleImageView ivCpHeadTwo;
    @BindView(R.id.iv_cp_sex_two)
    ImageView ivCpSexTwo;
    @BindView(R.id.iv_cp_head_two_other)
    CircleImageView ivCpHeadTwoOther;
    @BindView(R.id.iv_cp_sex_two_other)
    ImageView ivCpSexTwoOther;
    @BindView(R.id.iv_cp_head_three)
    CircleImageView ivCpHeadThree;
    @BindView(R.id.iv_cp_sex_three)
    ImageView ivCpSexThree;
    @BindView(R.id.iv_cp_head_three_other)
    CircleImageView ivCpHeadThreeOther;
    @BindView(R.id.iv_cp_sex_three_other)
    ImageView ivCpSexThreeOther;
    @BindView(R.id.tv_cp_nickname_one)
    TextView tvCpNicknameOne;
    @BindView(R.id.tv_cp_zhi_one)
    TextView tvCpZhiOne;
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.tv_cp_nickname_two)
    TextView tvCpNicknameTwo;
    @BindView(R.id.tv_cp_zhi_two)
    TextView tvCpZhiTwo;
    @BindView(R.id.ll_two)
    LinearLayout llTwo;
    @BindView(R.id.tv_cp_nickname_three)
    TextView tvCpNicknameThree;
    @BindView(R.id.tv_cp_zhi_three)
    TextView tvCpZhiThree;
    @BindView(R.id.ll_three)
    LinearLayout llThree;
    @BindView(R.id.ll_cp)
    RelativeLayout llCp;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.stateView)
    MultiStateView stateView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_and_one)
    TextView tvAndOne;
    @BindView(R.id.tv_cp_nickname_one_one)
    TextView tvCpNicknameOneOne;
    @BindView(R.id.tv_and_two)
    TextView tvAndTwo;
    @BindView(R.id.tv_cp_nickname_two_two)
    TextView tvCpNicknameTwoTwo;
    @BindView(R.id.tv_and_three)
    TextView tvAndThree;
    @BindView(R.id.tv_cp_nickname_three_three)
    TextView tvCpNicknameThreeThree;

    /**
     * Created in initView over mList and refilled by setData through setNewData, so initView must
     * have run before any response reaches setData.
     */
    private CPRankListDetailsListAdapter rankListDetailsListAdapter;

    /**
     * Empty list that backs the adapter until the first setNewData call.
     */
    private List<CpDetailBean.DataBean> mList = new ArrayList<>();

    /**
     * Both values go into the arguments Bundle, which Android keeps when the fragment is
     * re-created. detailRank reads them back and uses 1 only when a key is missing from that
     * Bundle.
     */
    public static CPRankListDetailsFragment newInstance(int type, int index) {
        CPRankListDetailsFragment fragment = new CPRankListDetailsFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("index", index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected RankListPresenter createPresenter() {
        return new RankListPresenter();
    }

    @Override
    protected void initData() {
        // The refresh listener calls this too, so each pull requests the whole ranking again and
        // writes every slot it receives.
        detailRank();

    }

    /**
     * Opens a loading dialog and then sends an asynchronous GET with type and index. The callback
     * closes the dialog on both success and failure. It ends the refresh directly on failure or on
     * an error code, and through setData on success.
     */
    public void detailRank() {
        ProgressDialogUtils.createLoadingDialog(getActivity());
        Map<String, Object> map = new HashMap<>();
        map.put("type", getArguments().getInt("type", 1));
        map.put("index", getArguments().getInt("index", 1));
        OkHttpManager.getInstance(getContext()).getByAsyn(Apiv2Config.detailRank, map, new OkHttpCallBack() {
            // On failure the dialog is closed and the refresh ends. No message is shown and the
            // views keep their previous contents.
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(String url, String response) {
                ProgressDialogUtils.cancelLoadingDialog();
                // The body is parsed twice: first as BaseJson only to read code and msg, then as
                // CpDetailBean once the code equals Constants.SUCCESS.
                BaseJson baseJson = new Gson().fromJson(response, BaseJson.class);
                if (baseJson.getCode() == Constants.SUCCESS) {
                    CpDetailBean cpDetailBean = new Gson().fromJson(response, CpDetailBean.class);
                    setData(cpDetailBean.getData());
                } else {
                    ToastUtils.showToast(MyApplication.getContext(), baseJson.getMsg());
                    refreshLayout.finishRefresh();
                }
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initView(View view) {
        // Vertical linear list that holds the pairs from the fourth rank onward.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        rankListDetailsListAdapter = new CPRankListDetailsListAdapter(R.layout.item_cp_rank_list_details, mList);
        recyclerView.setAdapter(rankListDetailsListAdapter);
        // A pull reruns initData. The spinner stops through finishRefresh in setData or in the
        // failure and error-code paths of the callback.
        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            initData();
        });


    }

    /**
     * Entry 0 goes to the views named Two, entry 1 to those named One and entry 2 to those named
     * Three. Each slot shows both users' avatars, sex icons and nicknames with an ampersand
     * between them, plus the pair's value. With 2 entries, only the Two and One slots are written,
     * and the Three slot keeps what it showed before.
     */
    private void setData(List<CpDetailBean.DataBean> list) {
        // Stops the pull-to-refresh spinner on the success path.
        refreshLayout.finishRefresh();
        // Entries after the top three go to the list below
        if (list.size() >= 4) {
            // For 5 entries, subList(3, 5) hands entries 3 and 4 to the adapter. With fewer than 4
            // entries the adapter is emptied.
            rankListDetailsListAdapter.setNewData(list.subList(3, list.size()));
        } else {
            rankListDetailsListAdapter.setNewData(new ArrayList<>());
        }
        if (list.size() > 0) {
            // If the avatar fails to load, the gray1 colour is shown in its place.
            Glide.with(mContext).load(list.get(0).getLeft_user().getAvatar()).error(R.color.gray1).into(ivCpHeadTwo);

            // Sex 1 selects the male icon and 2 the female icon. Any other value leaves the icon's
            // previous background in place.
            if (list.get(0).getLeft_user().getSex() == 1) {
                ivCpSexTwo.setBackgroundResource(R.drawable.ic_rank_man);
            }
            if (list.get(0).getLeft_user().getSex() == 2) {
                ivCpSexTwo.setBackgroundResource(R.drawable.ic_women_rank);
            }
            Glide.with(mContext).load(list.get(0).getRight_user().getAvatar()).error(R.color.gray1).into(ivCpHeadTwoOther);
            if (list.get(0).getRight_user().getSex() == 1) {
                ivCpSexTwoOther.setBackgroundResource(R.drawable.ic_rank_man);
            }
            if (list.get(0).getRight_user().getSex() == 2) {
                ivCpSexTwoOther.setBackgroundResource(R.drawable.ic_women_rank);
            }
            // Left and right nicknames go into separate views with the separator between them, and
            // the value is shown after a fixed label.
            tvCpNicknameTwo.setText(list.get(0).getLeft_user().getNick());
            tvCpNicknameTwoTwo.setText(list.get(0).getRight_user().getNick());
            tvAndTwo.setText(" & ");
            tvCpZhiTwo.setText("热度值: " + list.get(0).getValue());
        }
        // Second-ranked entry, shown in the slot whose views are named One.
        if (list.size() >= 2) {
            Glide.with(mContext).load(list.get(1).getLeft_user().getAvatar()).error(R.color.gray1).into(ivCpHeadOne);
            if (list.get(1).getLeft_user().getSex() == 1) {
                ivCpSexOne.setBackgroundResource(R.drawable.ic_rank_man);
            }
            if (list.get(1).getLeft_user().getSex() == 2) {
                ivCpSexOne.setBackgroundResource(R.drawable.ic_women_rank);
            }
            Glide.with(mContext).load(list.get(1).getRight_user().getAvatar()).error(R.color.gray1).into(ivCpHeadOneOther);
            if (list.get(1).getRight_user().getSex() == 1) {
                ivCpSexOneOther.setBackgroundResource(R.drawable.ic_rank_man);
            }
            if (list.get(1).getRight_user().getSex() == 2) {
                ivCpSexOneOther.setBackgroundResource(R.drawable.ic_women_rank);
            }
            tvCpNicknameOne.setText(list.get(1).getLeft_user().getNick());
            tvCpNicknameOneOne.setText(list.get(1).getRight_user().getNick());
            tvAndOne.setText(" & ");
            tvCpZhiOne.setText("热度值: " + list.get(1).getValue());
        }
        // Third entry, written only when at least three entries arrive.
        if (list.size() >= 3) {
            Glide.with(mContext).load(list.get(2).getLeft_user().getAvatar()).error(R.color.gray1).into(ivCpHeadThree);
            if (list.get(2).getLeft_user().getSex() == 1) {
                ivCpSexThree.setBackgroundResource(R.drawable.ic_rank_man);
            }
            if (list.get(2).getLeft_user().getSex() == 2) {
                ivCpSexThree.setBackgroundResource(R.drawable.ic_women_rank);
            }
            Glide.with(mContext).load(list.get(2).getRight_user().getAvatar()).error(R.color.gray1).into(ivCpHeadThreeOther);
            if (list.get(2).getRight_user().getSex() == 1) {
                ivCpSexThreeOther.setBackgroundResource(R.drawable.ic_rank_man);
            }
            if (list.get(2).getRight_user().getSex() == 2) {
                ivCpSexThreeOther.setBackgroundResource(R.drawable.ic_women_rank);
            }

            tvCpNicknameThree.setText(list.get(2).getLeft_user().getNick());
            tvCpNicknameThreeThree.setText(list.get(2).getRight_user().getNick());
            tvAndThree.setText(" & ");
            tvCpZhiThree.setText("热度值: " + list.get(2).getValue());
        }

    }


    @Override
    public void getRankListOne(List<HaoqiRankList> list) {

    }

    @Override
    public void getRankListTwo(List<HaoqiRankList> list) {

    }

    @Override
    public void getRankListThree(List<HaoqiRankList> list) {

    }

    @Override
    public void getRankListFour(List<CpRankList> list) {

    }

    @Override
    public void getRankList(RankListResult result) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_cp_rank_list_details;
    }
}

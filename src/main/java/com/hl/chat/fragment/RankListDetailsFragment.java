/*
 * Shows one ranking page: the first three entries fill a podium of avatar, sex icon, name and
 * value views, and any further entries go to a list below. newInstance stores type and tag as
 * arguments, and initView reads them back and sets up the list and pull-to-refresh. initData then
 * asks the presenter for the list the tag selects, passing type as text. The presenter answers
 * through the RankListContract.View callbacks, and each callback ends the refresh animation; a
 * pull to refresh simply repeats initData.
 */
package com.hl.chat.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.hl.chat.R;
import com.hl.chat.activity.FriendUserCenterActivity;
import com.hl.chat.activity.UserCenterActivity;
import com.hl.chat.adapter.CPRankListDetailsListAdapter;
import com.hl.chat.adapter.RankListDetailsListAdapter;
import com.hl.chat.base.BaseMvpFragment;
import com.hl.chat.mvp.contract.RankListContract;
import com.hl.chat.mvp.model.CpRankList;
import com.hl.chat.mvp.model.HaoqiRankList;
import com.hl.chat.mvp.model.RankListResult;
import com.hl.chat.mvp.presenter.RankListPresenter;
import com.hl.chat.utils.CommonUtils;
import com.hl.chat.utils.SPUtils;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class RankListDetailsFragment extends BaseMvpFragment<RankListPresenter> implements RankListContract.View {

    /**
     * Podium views set by the view binding class; setData shows the first entry in the 'Two'
     * views, the second in the 'One' views and the third in the 'Three' views.
     */
    CircleImageView ivHaoqiHeadOne;
    CircleImageView ivHaoqiHeadThree;
    CircleImageView ivHaoqiHeadTwo;
    ImageView ivHaoqiSexThree;
    ImageView ivHaoqiSexTwo;
    ImageView ivHaoqiSexOne;
    LinearLayout llThree;
    LinearLayout llTwo;
    LinearLayout llOne;
    TextView tvHaoqiNicknameOne;
    TextView tvHaoqiNicknameThree;
    TextView tvHaoqiNicknameTwo;
    TextView tvHaoqiZhiThree;
    TextView tvHaoqiZhiOne;
    RelativeLayout llHaoqi;
    TextView tvHaoqiZhiTwo;
    RecyclerView recyclerView;
    MultiStateView stateView;
    SmartRefreshLayout refreshLayout;

    /**
     * Starts empty and is handed to the adapter at creation; later data replaces the adapter's
     * contents through setNewData, not through this list.
     */
    private List<HaoqiRankList> mList = new ArrayList<>();
    private RankListDetailsListAdapter rankListDetailsListAdapter;
    /**
     * The initial 1 holds only until initView reads the arguments; arguments without a 'type' key
     * turn it into 0.
     */
    private int type = 1;
    /**
     * Chooses both the request sent in initData and the value label written in setData.
     */
    private int tag;

    /**
     * Values go into the arguments bundle, which initView reads, so they survive the system
     * recreating the fragment.
     */
    public static RankListDetailsFragment newInstance(int type, int tag) {
        RankListDetailsFragment fragment = new RankListDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("tag", tag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected RankListPresenter createPresenter() {
        return new RankListPresenter();
    }

    @Override
    protected void initData() {
        // Tags 1 to 3 each fetch a list shown through setData, tag 4 the CP pairs shown through
        // getRankListFour, and any other tag sends no request.
        if (tag == 1) {
            presenter.getRankListOne("" + type);
        }
        if (tag == 2) {
            presenter.getRankListTwo("" + type);
        }
        if (tag == 3) {
            presenter.getRankListThree("" + type);
        }
        if (tag == 4) {
            presenter.getRankListFour("" + type);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initView(View view) {
        // initData reads tag, so it sends the right request only after this has run; without
        // arguments type stays 1 and tag stays 0, which sends no request.
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type", 0);
            tag = bundle.getInt("tag", 0);
        }
        recyclerView.setFocusable(false);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Used for tags 1 to 3; getRankListFour sets a different adapter, whose rows get no click
        // handler from this method.
        rankListDetailsListAdapter = new RankListDetailsListAdapter(R.layout.item_rank_list_details, mList, tag);
        recyclerView.setAdapter(rankListDetailsListAdapter);
        rankListDetailsListAdapter.setOnItemClickListener((adapter, view1, position) -> {
            // The signed-in uid from SPUtils, empty if absent, is compared as text with the row's
            // uid: a match opens the own user center, any other uid the friend's page, both with
            // the row's uid as extra.
            if (SPUtils.get(mContext, "uid", "").equals(String.valueOf(rankListDetailsListAdapter.getItem(position).getUid()))) {
                mContext.startActivity(new Intent(mContext, UserCenterActivity.class).putExtra("uid", "" + rankListDetailsListAdapter.getItem(position).getUid()));
            } else {
                mContext.startActivity(new Intent(mContext, FriendUserCenterActivity.class).putExtra("uid", "" + rankListDetailsListAdapter.getItem(position).getUid()));
            }
        });
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> {

            initData();
        });
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_rank_list_details;
    }


    @Override
    public void getRankListOne(List<HaoqiRankList> mList) {
        setData(mList);
    }

    /**
     * Entries from index 3 on go to the list: with 5 entries it shows items 3 and 4, and with 3 or
     * fewer it is emptied. subList is a view of the received list. Each podium slot is filled only
     * if the list is long enough, so with 1 entry just the middle slot changes and the others keep
     * earlier content.
     */
    private void setData(List<HaoqiRankList> mList) {
        refreshLayout.finishRefresh();
        if (mList.size() >= 4) {
            rankListDetailsListAdapter.setNewData(mList.subList(3, mList.size()));
        } else {
            rankListDetailsListAdapter.setNewData(new ArrayList<>());
        }
        if (mList.size() > 0) {
            Glide.with(mContext).load(mList.get(0).getAvatar()).error(R.color.gray1).into(ivHaoqiHeadTwo);
            // A sex other than 1 or 2 leaves the icon as it was.
            if (mList.get(0).getSex() == 1) {
                ivHaoqiSexTwo.setImageResource(R.drawable.ic_rank_man);
            }
            if (mList.get(0).getSex() == 2) {
                ivHaoqiSexTwo.setImageResource(R.drawable.ic_women_rank);
            }
            tvHaoqiNicknameTwo.setText(mList.get(0).getName());
            // The label before the formatted value depends on tag; for tag 4 none is written here,
            // as CP data arrives through getRankListFour.
            if (tag == 1) {
                tvHaoqiZhiTwo.setText("豪气值: " + CommonUtils.getDataFormate(mList.get(0).getNumerical()));
            }
            if (tag == 2) {
                tvHaoqiZhiTwo.setText("魅力值: " + CommonUtils.getDataFormate(mList.get(0).getNumerical()));
            }
            if (tag == 3) {
                tvHaoqiZhiTwo.setText("亲密值: " + CommonUtils.getDataFormate(mList.get(0).getNumerical()));
            }
            // Replaces the avatar's listener on every load, so it opens the uid of the entry now
            // shown.
            onClick(ivHaoqiHeadTwo, mList.get(0).getUid() + "");
        }
        if (mList.size() >= 2) {
            Glide.with(mContext).load(mList.get(1).getAvatar()).error(R.color.gray1).into(ivHaoqiHeadOne);
            if (mList.get(1).getSex() == 1) {
                ivHaoqiSexOne.setImageResource(R.drawable.ic_rank_man);
            }
            if (mList.get(1).getSex() == 2) {
                ivHaoqiSexOne.setImageResource(R.drawable.ic_women_rank);
            }
            tvHaoqiNicknameOne.setText(mList.get(1).getName());
            if (tag == 1) {
                tvHaoqiZhiOne.setText("豪气值: " + CommonUtils.getDataFormate(mList.get(1).getNumerical()));
            }
            if (tag == 2) {
                tvHaoqiZhiOne.setText("魅力值: " + CommonUtils.getDataFormate(mList.get(1).getNumerical()));
            }
            if (tag == 3) {
                tvHaoqiZhiOne.setText("亲密值: " + CommonUtils.getDataFormate(mList.get(1).getNumerical()));
            }
            onClick(ivHaoqiHeadOne, mList.get(1).getUid() + "");
        }
        if (mList.size() >= 3) {
            Glide.with(mContext).load(mList.get(2).getAvatar()).error(R.color.gray1).into(ivHaoqiHeadThree);
            if (mList.get(2).getSex() == 1) {
                ivHaoqiSexThree.setImageResource(R.drawable.ic_rank_man);
            }
            if (mList.get(2).getSex() == 2) {
                ivHaoqiSexThree.setImageResource(R.drawable.ic_women_rank);
            }
            tvHaoqiNicknameThree.setText(mList.get(2).getName());
            if (tag == 1) {
                tvHaoqiZhiThree.setText("豪气值: " + CommonUtils.getDataFormate(mList.get(2).getNumerical()));
            }
            if (tag == 2) {
                tvHaoqiZhiThree.setText("魅力值: " + CommonUtils.getDataFormate(mList.get(2).getNumerical()));
            }
            if (tag == 3) {
                tvHaoqiZhiThree.setText("亲密值: " + CommonUtils.getDataFormate(mList.get(2).getNumerical()));
            }
            onClick(ivHaoqiHeadThree, mList.get(2).getUid() + "");
        }
    }


    /**
     * Same choice as the list rows, except that a match with the signed-in uid sends an empty uid
     * extra.
     */
    public void onClick(ImageView imageView, String uid) {
        imageView.setOnClickListener(view -> {
            if (SPUtils.get(mContext, "uid", "").equals(uid)) {
                mContext.startActivity(new Intent(mContext, UserCenterActivity.class).putExtra("uid", ""));
            } else {
                mContext.startActivity(new Intent(mContext, FriendUserCenterActivity.class).putExtra("uid", uid));
            }
        });
    }

    @Override
    public void getRankList(RankListResult result) {

    }

    @Override
    public void getRankListTwo(List<HaoqiRankList> mList) {
        setData(mList);
    }

    @Override
    public void getRankListThree(List<HaoqiRankList> mList) {
        setData(mList);

    }

    /**
     * The first three pairs go to the top slots as setData places them (left user's picture,
     * both names, the heat), the rest to the CP list, whose rows count on from 4.
     */
    @Override
    public void getRankListFour(List<CpRankList> mList) {
        refreshLayout.finishRefresh();
        if (mList.size() >= 4) {
            // A new adapter is set on each load, filled with a copy of the tail from index 3 so it
            // does not share the received list.
            recyclerView.setAdapter(new CPRankListDetailsListAdapter(R.layout.item_cp_rank_list_details, new ArrayList<>(mList.subList(3, mList.size()))));
        } else {
            recyclerView.setAdapter(new CPRankListDetailsListAdapter(R.layout.item_cp_rank_list_details, new ArrayList<>()));
        }
        // The arrays index the podium slots so the loop can stop early: with 2 pairs only the
        // first two slots change and the third keeps its earlier content; sex icons are left
        // untouched.
        ImageView[] heads = {ivHaoqiHeadTwo, ivHaoqiHeadOne, ivHaoqiHeadThree};
        TextView[] names = {tvHaoqiNicknameTwo, tvHaoqiNicknameOne, tvHaoqiNicknameThree};
        TextView[] values = {tvHaoqiZhiTwo, tvHaoqiZhiOne, tvHaoqiZhiThree};
        for (int i = 0; i < 3 && i < mList.size(); i++) {
            Glide.with(mContext).load(mList.get(i).getLeft_user().getAvatar()).error(R.color.gray1).into(heads[i]);
            names[i].setText(mList.get(i).getLeft_user().getNick() + "&" + mList.get(i).getRight_user().getNick());
            values[i].setText("热度值: " + mList.get(i).getValue());
        }
    }
}

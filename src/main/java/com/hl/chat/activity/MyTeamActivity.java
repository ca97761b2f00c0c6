/*
 * Displays the signed-in user's team summary and a paged list of team members. initData requests
 * page 1 through the presenter, and pull-to-refresh resets to page 1 while load-more moves to the
 * next page. The getMyTeam callback fills the counters, reads the profile from SPUtils, and
 * replaces or appends list rows depending on page, while onFail steps page back after a failed
 * load-more. Scrolling the HoveringScrollview fades the title bar's background in over the first
 * 50 pixels, and the status bar colour follows the same steps.
 */
package com.hl.chat.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.hl.chat.R;
import com.hl.chat.adapter.MyTeamListAdapter;
import com.hl.chat.base.BaseMvpActivity;
import com.hl.chat.base.Constants;
import com.hl.chat.mvp.contract.MyTeamContract;
import com.hl.chat.mvp.model.MyTeamResult;
import com.hl.chat.mvp.presenter.MyTeamPresenter;
import com.hl.chat.utils.ProgressDialogUtils;
import com.hl.chat.utils.SPUtils;
import com.hl.chat.view.HoveringScrollview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class MyTeamActivity extends BaseMvpActivity<MyTeamPresenter> implements MyTeamContract.View, HoveringScrollview.OnScrollListener {


    @BindView(R.id.iv_head_image)
    CircleImageView ivHeadImage;
    @BindView(R.id.tv_nickName)
    TextView tvNickName;
    @BindView(R.id.tv_invite_code)
    TextView tvInviteCode;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.ll_head)
    RelativeLayout llHead;
    @BindView(R.id.tv_zhi)
    TextView tvZhi;
    @BindView(R.id.tv_team_num)
    TextView tvTeamNum;
    @BindView(R.id.tv_personal_income)
    TextView tvPersonalIncome;
    @BindView(R.id.ll_personal_income)
    LinearLayout llPersonalIncome;
    @BindView(R.id.tv_total_income)
    TextView tvTotalIncome;
    @BindView(R.id.ll_total_income)
    LinearLayout llTotalIncome;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.iv_title)
    ImageView ivTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.scroll_view)
    HoveringScrollview scrollView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    /**
     * The 1-based page of the most recent request; it is increased before a load-more request and
     * decreased again in onFail, so a failed load-more retries the same page.
     */
    private int page = 1;
    private MyTeamListAdapter mAdapter;
    /**
     * Never reassigned in this class, so the list-handling branch in getMyTeam always runs.
     */
    private String type = "1";
    /**
     * Shared with mAdapter as its backing list, so page-1 results are written into this instance
     * rather than replacing it.
     */
    private List<MyTeamResult.UsersDTO> mZhiTuiList = new ArrayList<MyTeamResult.UsersDTO>();
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.rl)
    RelativeLayout rl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_team;
    }

    @Override
    protected boolean isSetting() {
        return false;
    }

    @Override
    protected void initData() {

        presenter.getMyTeam("", page);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(false, 0.9f)
                .navigationBarColor(R.color.white).navigationBarDarkIcon(true, 0.7f).init();

        toolbarTitle.setText("我的团队");
        ivBack.setOnClickListener(view -> {
            finish();
        });


        // With nested scrolling off the list moves together with the enclosing HoveringScrollview,
        // and being non-focusable it cannot take focus and make the scroll view jump to it.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        mAdapter = new MyTeamListAdapter(R.layout.rl_item_my_team_one, mZhiTuiList);
        // Shown by the adapter whenever the member list is empty, e.g. for a user with no team.
        View empty = View.inflate(mContext, R.layout.item_emptyview, null);
        mAdapter.setEmptyView(empty);
        recyclerView.setAdapter(mAdapter);

        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances page before requesting; onFail undoes this if the request fails.
                page++;
                presenter.getMyTeam("", page);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                presenter.getMyTeam("", page);
            }

            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
                // Fades the title bar out while the header is pulled: percent 0 gives alpha 1, 0.5
                // gives 0.5, and anything at or above 1 is capped to alpha 0 by Math.min.
                rl.setAlpha(1 - Math.min(percent, 1));

            }

            @Override
            public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

            }
        });

        scrollView.setOnScrollListener(this);

        // Opens the detail list with type "2" and the total-performance title.
        llTotalIncome.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("type", "2");
            bundle.putString("title", "团队总业绩");
            startActivity(MyTeamDetailsListActivity3.class, bundle);
        });

    }

    @Override
    public MyTeamPresenter createPresenter() {
        return new MyTeamPresenter();
    }

    @Override
    public void onFail() {
        super.onFail();
        // page is only decreased above 1, so it never falls below the first page; e.g. a failed
        // load-more for page 3 sets page back to 2, and the next load-more asks for page 3 again.
        if (page > 1) {
            page--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        ProgressDialogUtils.cancelLoadingDialog();
    }

    @Override
    public void getMyTeam(MyTeamResult data) {
        tvZhi.setText(data.getZhitui_num());
        tvTeamNum.setText(data.getTeam_num());
        tvPersonalIncome.setText(data.getPerson_yj());
        tvTotalIncome.setText(data.getTeam_yj());
        // The stored avatar is a path appended to Constants.IP; if loading fails, Glide shows
        // ic_header instead.
        Glide.with(mContext).load(Constants.IP + SPUtils.get(mContext, "avatar", "")).error(R.drawable.ic_header).into(ivHeadImage);
        tvNickName.setText((String) SPUtils.get(mContext, "name", ""));
        tvInviteCode.setText("邀请码: " + (String) SPUtils.get(mContext, "invite_code", ""));
        tvLevel.setText("V" + (String) SPUtils.get(mContext, "level", ""));

        refreshLayout.finishRefresh();
        // Pages hold 10 rows, so fewer than 10 marks the last page: page 1 with 7 rows replaces
        // the list and disables load-more, while page 2 with 10 rows is appended and load-more
        // stays available.
        if (type.equals("1")) {
            if (page == 1) {
                mZhiTuiList.clear();
                mZhiTuiList.addAll(data.getUsers());
                mAdapter.notifyDataSetChanged();
                //没有更多数据了
                if (data.getUsers().size() < 10) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                if (data.getUsers().size() < 10) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.finishLoadMore();
                }
                // Later pages are appended after the rows already shown instead of replacing them.
                mAdapter.addData(data.getUsers());
            }
        }
    }


    @Override
    public void onScroll(int l) {
        // l is the scroll offset; 0 or less gives a transparent bar, 1 to 50 scales alpha linearly
        // (l = 25 gives scale 0.5 and alpha 127), and above 50 the bar is fully opaque.
        if (l <= 0) {
            rl.setBackgroundColor(Color.argb(0, 64, 69, 82));
            ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(false, 0.9f)
                    .navigationBarColor(R.color.white).navigationBarDarkIcon(true, 0.7f).init();
        } else if (l > 0 && l <= 50) {
            // The cast to float keeps the division fractional; integer division would give 0 for
            // every l below 50.
            float scale = (float) l / 50;
            float alpha = (255 * scale);
            rl.setBackgroundColor(Color.argb((int) alpha, 64, 69, 82));
            // The status bar uses the same scale as the title bar, so both fade in together.
            ImmersionBar.with(this).statusBarColor(R.color.team_color, scale).statusBarDarkFont(false, 0.9f)
                    .navigationBarColor(R.color.white).navigationBarDarkIcon(true, 0.7f).init();
        } else {
            rl.setBackgroundColor(Color.argb(255, 64, 69, 82));
            ImmersionBar.with(this).statusBarColor(R.color.team_color).statusBarDarkFont(false, 0.9f)
                    .navigationBarColor(R.color.white).navigationBarDarkIcon(true, 0.7f).init();
        }
    }
}

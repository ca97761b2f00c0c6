/*
 * Shows a screen of six tappable rows with status texts under a toolbar whose back arrow closes
 * it. Clicks on the six rows reach onClick through the debounced listeners that its binding class
 * sets up.
 */
package com.hl.chat.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hl.chat.R;
import com.hl.chat.base.BaseMvpActivity;
import com.hl.chat.base.IPresenter;

public class AnchorAuthenticationDataActivity extends BaseMvpActivity {

    @BindView(R.id.tv_line)
    View tvLine;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.ll_select_game)
    LinearLayout llSelectGame;
    @BindView(R.id.tv_status_one)
    TextView tvStatusOne;
    @BindView(R.id.ll_game_zd)
    LinearLayout llGameZd;
    @BindView(R.id.tv_status_two)
    TextView tvStatusTwo;
    @BindView(R.id.ll_game_version)
    LinearLayout llGameVersion;
    @BindView(R.id.tv_status_three)
    TextView tvStatusThree;
    @BindView(R.id.ll_game_dd)
    LinearLayout llGameDd;
    @BindView(R.id.tv_status_four)
    TextView tvStatusFour;
    @BindView(R.id.ll_peiwan_money)
    LinearLayout llPeiwanMoney;
    @BindView(R.id.tv_status_five)
    TextView tvStatusFive;
    @BindView(R.id.ll_bz)
    LinearLayout llBz;

    @Override
    protected void initView() {
        setSupportActionBar(toolbar);
        // The toolbar becomes the action bar so the up arrow shows. The action bar's own title is
        // hidden, so only toolbarTitle's text appears.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText("主播认证资料");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_anchor_authentication_data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind looks views up from the window's decor view, so it must come after the
        // layout has been set.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

    }

    /**
     * The annotation lists the six row ids whose clicks the binding class forwards here. The view
     * passed in is the clicked row, so its id tells the rows apart.
     */
    @OnClick({R.id.ll_select_game, R.id.ll_game_zd, R.id.ll_game_version, R.id.ll_game_dd, R.id.ll_peiwan_money, R.id.ll_bz})
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                return;
        }
    }

    @Override
    public IPresenter createPresenter() {
        return null;
    }
}

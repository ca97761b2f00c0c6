/*
 * Shows the user's avatar, read through SPUtils under the key "avatar", and on confirm returns the
 * money string to the caller as the extra "bean" with Constants.RESULT_CODE. initData loads
 * nothing and createPresenter returns null, so the screen makes no requests of its own.
 */
package com.hl.chat.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.request.RequestOptions;
import com.hl.chat.R;
import com.hl.chat.base.BaseMvpActivity;
import com.hl.chat.base.Constants;
import com.hl.chat.base.IPresenter;
import com.hl.chat.utils.GlideUtils;
import com.hl.chat.utils.SPUtils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 游戏薪资
 */

public class GameXinziActivity extends BaseMvpActivity {

    View tvLine;
    TextView toolbarTitle;
    Toolbar toolbar;
    View vLine;
    RelativeLayout rl;
    CircleImageView ivImage;
    TextView tvMoney;
    LinearLayout llGameMoney;
    TextView tvSure;

    private String money = "";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_game_xinzi;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText("游戏薪资");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        String avatar = (String) SPUtils.get(mContext, "avatar", "");
        GlideUtils.load(mContext, avatar, ivImage, new RequestOptions());
    }


    @Override
    public IPresenter createPresenter() {
        return null;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_game_money:
                break;
            case R.id.tv_sure:
                // setResult must come before finish for the caller to receive this intent.
                setResult(Constants.RESULT_CODE, new Intent().putExtra("bean", money));
                finish();
                break;
        }
    }

}

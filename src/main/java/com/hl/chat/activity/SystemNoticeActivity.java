/*
 * Shows a system-notice screen with a fixed title and a toolbar back arrow that closes it. Its
 * view fields are injected through ButterKnife @BindView and bound in onCreate. It creates no
 * presenter.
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

public class SystemNoticeActivity extends BaseMvpActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_pingtai_news)
    LinearLayout llPingtaiNews;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.tv_line)
    View tvLine;
    @BindView(R.id.ll_apply)
    LinearLayout llApply;
    @BindView(R.id.rl)
    RelativeLayout rl;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_system_notice;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The title is a fixed string here, not a string resource.
        toolbarTitle.setText("系统通知");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * ButterKnife routes taps on both rows to this method.
     */
    @OnClick({R.id.ll_pingtai_news, R.id.ll_apply})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_pingtai_news:
                break;
            case R.id.ll_apply:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate and fills the @BindView fields above.
        ButterKnife.bind(this);
    }

    @Override
    public IPresenter createPresenter() {
        return null;
    }
}

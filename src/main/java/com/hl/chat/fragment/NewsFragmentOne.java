package com.hl.chat.fragment;

import android.content.Intent;
import android.view.View;

import com.hl.chat.R;
import com.hl.chat.activity.RecentVisitorsActivity;
import com.hl.chat.activity.SearchActivity;
import com.hl.chat.activity.notice.sys.SysNoticeActivity2;
import com.hl.chat.base.BaseFragment;

import butterknife.OnClick;

/**
 * 消息页：搜索、系统通知与最近访客。
 */
public class NewsFragmentOne extends BaseFragment {

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_news_one;
    }

    @Override
    protected void initView(View view) {
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.tv_search, R.id.rl_system_notification, R.id.rl_fangke})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            case R.id.rl_system_notification:
                startActivity(new Intent(getActivity(), SysNoticeActivity2.class));
                break;
            case R.id.rl_fangke:
                startActivity(new Intent(getActivity(), RecentVisitorsActivity.class));
                break;
            default:
                break;
        }
    }
}

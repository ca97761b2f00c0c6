package com.hl.chat.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.hl.chat.R;
import com.hl.chat.activity.RecentVisitorsActivity;
import com.hl.chat.activity.SearchActivity;
import com.hl.chat.activity.notice.sys.SysNoticeActivity2;
import com.hl.chat.base.BaseFragment;
import com.hl.chat.utils.SettingUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 消息页：搜索、系统通知、最近访客，以及未开启通知时的提示条。
 */
public class NewsFragment extends BaseFragment {
    TextView tvSearch;
    ImageView ivAdd;
    ImageView ivOne;
    TextView tvNum1;
    RelativeLayout rlSystemNotification;
    ImageView ivTwo;
    TextView tvNum2;
    RelativeLayout rlFangke;
    ImageView ivThree;
    TextView tvNum3;
    RelativeLayout rlNews;
    RecyclerView recyclerView;
    FrameLayout frameLayout;
    SmartRefreshLayout refreshLayout;
    LinearLayout lienr_notice;
    TextView iv_notice_ts;
    ImageView iv_notice_x;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_news;
    }

    @Override
    protected void initView(View view) {
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean enabled = NotificationManagerCompat.from(requireContext()).areNotificationsEnabled();
        lienr_notice.setVisibility(enabled ? View.GONE : View.VISIBLE);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
            case R.id.iv_add:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            case R.id.rl_system_notification:
                startActivity(new Intent(getActivity(), SysNoticeActivity2.class));
                break;
            case R.id.rl_fangke:
                startActivity(new Intent(getActivity(), RecentVisitorsActivity.class));
                break;
            case R.id.iv_notice_ts:
                SettingUtil.showInstalledAppDetails(requireActivity(), requireActivity().getPackageName());
                break;
            case R.id.iv_notice_x:
                lienr_notice.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }
}

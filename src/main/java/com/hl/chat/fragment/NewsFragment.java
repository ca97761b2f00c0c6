package com.hl.chat.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.hl.chat.MainActivity;
import com.hl.chat.R;
import com.hl.chat.activity.RecentVisitorsActivity;
import com.hl.chat.activity.SearchActivity;
import com.hl.chat.activity.notice.sys.SysNoticeActivity;
import com.hl.chat.activity.notice.sys.SysNoticeActivity2;
import com.hl.chat.adapter.ConversationListAdapter;
import com.hl.chat.base.ApiV2Service.Apiv2Config;
import com.hl.chat.base.ApiV2Service.OkHttpCallBack;
import com.hl.chat.base.ApiV2Service.OkHttpManager;
import com.hl.chat.base.BaseFragment;
import com.hl.chat.base.BaseJson;
import com.hl.chat.base.Constants;
import com.hl.chat.beanv2.CountMessageBean;
import com.hl.chat.beanv2.LatelyLookMeBean;
import com.hl.chat.beanv2.NoticeBean;
import com.hl.chat.im.chat.page.TUIC2CChatActivity;
import com.hl.chat.utils.SettingUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息页：搜索、系统通知、最近访客和消息中心（各带未读数）、私聊会话列表，以及未开启通知时的提示条。
 * Each showing reloads the counters and the conversations and refreshes the tab's badge
 * (MainActivity.countMessage); so does a read notice ("ACTION_NOTICE_NUM_CHANGE") and a message.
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

    private final List<ConversationInfo> conversations = new ArrayList<>();
    private ConversationListAdapter adapter;
    private final V2TIMSimpleMsgListener incoming = new V2TIMSimpleMsgListener() {
        @Override
        public void onRecvC2CTextMessage(String msgID, V2TIMUserInfo sender, String text) {
            conversations();
        }

        @Override
        public void onRecvC2CCustomMessage(String msgID, V2TIMUserInfo sender, byte[] customData) {
            conversations();
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_news;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView(View view) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ConversationListAdapter(R.layout.item_conversation_list, conversations);
        adapter.setOnItemClickListener((a, v, position) -> {
            Bundle bundle = new Bundle();
            bundle.putInt("chatType", 1);
            bundle.putString("chatId", conversations.get(position).getId());
            bundle.putString("chatName", conversations.get(position).getTitle());
            startActivity(new Intent(getActivity(), TUIC2CChatActivity.class).putExtras(bundle));
        });
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(layout -> refresh());
        refreshLayout.setEnableLoadMore(false);
        V2TIMManager.getInstance().addSimpleMsgListener(incoming);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean enabled = NotificationManagerCompat.from(requireContext()).areNotificationsEnabled();
        lienr_notice.setVisibility(enabled ? View.GONE : View.VISIBLE);
        refresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        if (event.equals("ACTION_NOTICE_NUM_CHANGE") && getView() != null) {
            refresh();
        }
    }

    @Override
    public void onDestroyView() {
        V2TIMManager.getInstance().removeSimpleMsgListener(incoming);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void refresh() {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).countMessage();
        }
        counters();
        conversations();
    }

    /** 系统通知: my unread notices; 消息中心: those of its three kinds; 最近访客: who looked at me. */
    private void counters() {
        OkHttpManager http = OkHttpManager.getInstance(requireContext());
        http.getByAsyn(Apiv2Config.countMessage, new HashMap<>(), new Answer() {
            @Override
            void ok(String json) {
                show(tvNum1, new Gson().fromJson(json, CountMessageBean.class).getData());
            }
        });
        Map<String, Object> page = new HashMap<>();
        page.put("page", 1);
        page.put("limit", 100);
        http.getByAsyn(Apiv2Config.listsMessage, page, new Answer() {
            @Override
            void ok(String json) {
                int unread = 0;
                List<NoticeBean.DataBean.DataBean2> list = new Gson().fromJson(json, NoticeBean.class).getData().getData();
                for (NoticeBean.DataBean.DataBean2 n : list) {
                    unread += n.getIs_read() != 1 && n.getType() >= 1 && n.getType() <= 3 ? 1 : 0;
                }
                show(tvNum3, unread);
            }
        });
        http.getByAsyn(Apiv2Config.latelyLookMe, page, new Answer() {
            @Override
            void ok(String json) {
                show(tvNum2, new Gson().fromJson(json, LatelyLookMeBean.class).getData().getData().size());
            }
        });
    }

    private void show(TextView counter, int count) {
        counter.setText(String.valueOf(count));
        counter.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    /** The chats of the signed-in user, the newest first. */
    private void conversations() {
        V2TIMManager.getInstance().getConversationManager().getConversationList(0, 100, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                if (getView() == null) {
                    return;
                }
                refreshLayout.finishRefresh();
                conversations.clear();
                for (V2TIMConversation c : result.getConversationList()) {
                    ConversationInfo info = new ConversationInfo();
                    info.setId(c.getUserID());
                    info.setTitle(c.getShowName());
                    info.setUnRead(c.getUnreadCount());
                    info.setLastMessage(c.getLastMessage());
                    conversations.add(info);
                }
                adapter.setNewData(conversations);
            }

            @Override
            public void onError(int code, String desc) {
                if (getView() != null) {
                    refreshLayout.finishRefresh();
                }
            }
        });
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
            case R.id.rl_news:
                startActivity(new Intent(getActivity(), SysNoticeActivity.class));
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

    /** A v2 answer that is used only when the server said 200 and the page is still shown. */
    private abstract class Answer implements OkHttpCallBack {
        abstract void ok(String json);

        @Override
        public void onFailed(IOException e) {
        }

        @Override
        public void onSuccess(String url, String result) {
            if (getView() != null && new Gson().fromJson(result, BaseJson.class).getCode() == Constants.SUCCESS) {
                ok(result);
            }
        }
    }
}

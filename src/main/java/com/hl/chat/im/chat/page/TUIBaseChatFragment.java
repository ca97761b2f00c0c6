package com.hl.chat.im.chat.page;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.hl.chat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;

/**
 * Base of the chat page: inflates fragment_c2c_chat into baseView with its title bar and chat
 * view. Subclasses supply the chat and presenter and call initView once the chat is known.
 */
public class TUIBaseChatFragment extends Fragment {
    protected View baseView;
    protected TitleBar titleBar;
    protected ChatView chatView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        baseView = inflater.inflate(R.layout.fragment_c2c_chat, container, false);
        titleBar = new TitleBar(baseView);
        chatView = new ChatView(baseView);
        return baseView;
    }

    /** Shows the partner's name (or id) as the title; back closes the page. */
    protected void initView() {
        ChatInfo info = getChatInfo();
        if (info != null) {
            titleBar.setTitle(TextUtils.isEmpty(info.getChatName()) ? info.getId() : info.getChatName());
        }
        titleBar.setOnLeftClickListener(v -> {
            if (getActivity() != null) {
                getActivity().finish();
            }
        });
    }

    public C2CChatPresenter getPresenter() {
        return null;
    }

    public ChatInfo getChatInfo() {
        return null;
    }

    @Override
    public void onDestroyView() {
        if (getPresenter() != null) {
            getPresenter().destroy();
        }
        super.onDestroyView();
    }

    /** The page's toolbar: back on the left, the title, and a right button. */
    public static class TitleBar {
        private final Toolbar toolbar;
        private final TextView title;
        private final TextView right;

        TitleBar(View root) {
            toolbar = root.findViewById(R.id.toolbar);
            title = root.findViewById(R.id.toolbar_title);
            right = root.findViewById(R.id.tv_right);
        }

        public void setTitle(CharSequence text) {
            title.setText(text);
        }

        public void setOnLeftClickListener(View.OnClickListener listener) {
            toolbar.setNavigationOnClickListener(listener);
        }

        public void setOnRightClickListener(View.OnClickListener listener) {
            right.setOnClickListener(listener);
        }
    }
}

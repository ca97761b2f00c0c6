/*
 * Looks up the chat page's views under an inflated root and shows the presenter's messages in a
 * plain list. setPresenter registers a listener, so every list change from the presenter swaps the
 * adapter's items, redraws all rows and scrolls to the newest. sendMessage goes through the same
 * presenter, so a sent message appears through that listener. The other views are only handed out
 * through getters, for the hosting page to wire up.
 */
package com.hl.chat.im.chat.page;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hl.chat.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.ui.view.input.InputView;

import java.util.ArrayList;
import java.util.List;

/**
 * The views of a one-to-one chat page (layout fragment_c2c_chat): the message list fed by the
 * presenter, the input box, the voice/gift/game buttons, intimacy, follow and the gift animation.
 */
public class ChatView {
    private final RecyclerView rvMessage;
    private final MessageAdapter adapter = new MessageAdapter();
    private final InputView inputLayout;
    private final TextView icYuyin;
    private final TextView icGift;
    private final TextView icGame;
    private final TextView tvQinmidu;
    private final TextView ivAdd;
    private final SVGAImageView svgaImageView;
    private C2CChatPresenter presenter;
    private ChatInfo chatInfo;

    /**
     * rv_message must be present because it is used at once. Any other id missing from root leaves
     * its field null.
     */
    public ChatView(View root) {
        rvMessage = root.findViewById(R.id.rv_message);
        inputLayout = root.findViewById(R.id.input_view);
        icYuyin = root.findViewById(R.id.ic_yuyin);
        icGift = root.findViewById(R.id.ic_gift);
        icGame = root.findViewById(R.id.ic_game);
        tvQinmidu = root.findViewById(R.id.tv_qinmidu);
        ivAdd = root.findViewById(R.id.iv_add);
        svgaImageView = root.findViewById(R.id.svga_gift);
        rvMessage.setLayoutManager(new LinearLayoutManager(root.getContext()));
        rvMessage.setAdapter(adapter);
    }

    /** The presenter's message list is shown here and kept in step with it. */
    public void setPresenter(C2CChatPresenter presenter) {
        // A null presenter is still stored, which makes sendMessage do nothing.
        this.presenter = presenter;
        if (presenter == null) {
            return;
        }
        // The adapter keeps the list it is handed as its items. notifyDataSetChanged rebinds every
        // row, since no change positions are reported.
        presenter.setMessageListListener(messages -> {
            adapter.items = messages;
            adapter.notifyDataSetChanged();
            // Skipped for an empty list, where size - 1 would be -1.
            if (!messages.isEmpty()) {
                rvMessage.scrollToPosition(messages.size() - 1);
            }
        });
    }

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
    }

    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    /** Sends through the presenter, which adds the message to the list. */
    public void sendMessage(TUIMessageBean msg, boolean retry) {
        if (presenter != null) {
            // The null third argument passes no callback for the send result.
            presenter.sendMessage(msg, retry, null);
        }
    }

    public InputView getInputLayout() {
        return inputLayout;
    }

    public TextView getIc_yuyin() {
        return icYuyin;
    }

    public TextView getIc_gift() {
        return icGift;
    }

    public TextView getIc_game() {
        return icGame;
    }

    public TextView getTv_qinmidu() {
        return tvQinmidu;
    }

    public TextView getIv_add() {
        return ivAdd;
    }

    public SVGAImageView getSvgaImageView() {
        return svgaImageView;
    }

    /**
     * Each row is an item_chat_message layout whose root must be a LinearLayout, because
     * onBindViewHolder casts it to one to set the gravity.
     */
    private static class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<TUIMessageBean> items = new ArrayList<>();

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_message, parent, false);
            return new RecyclerView.ViewHolder(v) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TUIMessageBean msg = items.get(position);
            ((LinearLayout) holder.itemView).setGravity(msg.isSelf() ? Gravity.END : Gravity.START);
            TextView tv = holder.itemView.findViewById(R.id.tv_msg);
            // Falls back to the message's extra when it has no plain text.
            String text = msg.getText() != null ? msg.getText() : msg.getExtra();
            // A failed send keeps its text, with a send-failed note appended.
            if (msg.getStatus() == TUIMessageBean.MSG_STATUS_SEND_FAIL) {
                text = text + "（发送失败）";
            }
            tv.setText(text);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}

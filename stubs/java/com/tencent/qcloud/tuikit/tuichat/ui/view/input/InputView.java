// Stand-in for TUIKit TUIChat (com.tencent.qcloud.tuikit.tuichat.ui.view.input.InputView), written from this app's calls.
package com.tencent.qcloud.tuikit.tuichat.ui.view.input;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;

/** A text box with a send button; a send hands a text message to the MessageHandler. */
public class InputView extends LinearLayout {

    public interface MessageHandler {
        void sendMessage(TUIMessageBean msg);
    }

    private final EditText editText;
    private MessageHandler messageHandler;

    public InputView(Context context) {
        this(context, null);
    }

    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        editText = new EditText(context);
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(v -> {
            String text = editText.getText().toString().trim();
            if (text.isEmpty() || messageHandler == null) {
                return;
            }
            messageHandler.sendMessage(ChatMessageBuilder.buildTextMessage(text));
            editText.setText("");
        });
        addView(send, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setMessageHandler(MessageHandler handler) {
        this.messageHandler = handler;
    }

    public EditText getInputText() {
        return editText;
    }
}

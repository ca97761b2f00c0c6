// Stand-in for TUIKit TUIChat (com.tencent.qcloud.tuikit.tuichat.ui.view.input.InputView), written from this app's calls.
package com.tencent.qcloud.tuikit.tuichat.ui.view.input;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * The chat's input bar: a hold-to-talk button, a text box with a send button, and a picture button
 * that picks a picture from the gallery. Each hands its message to the MessageHandler. The
 * microphone is a stand-in: holding the button records a silent WAV file of the time held.
 */
public class InputView extends LinearLayout {

    public interface MessageHandler {
        void sendMessage(TUIMessageBean msg);
    }

    private final EditText editText;
    private MessageHandler messageHandler;
    private long recordStart;

    public InputView(Context context) {
        this(context, null);
    }

    @SuppressLint("ClickableViewAccessibility")
    public InputView(Context context, AttributeSet attrs) {
        // This builds only a hold-to-talk button, a text box, a picture button and a send button.
        // TUIKit's input bar also has emoji and more-actions panels, and its voice button records
        // from the microphone rather than writing silence.
        super(context, attrs);
        setOrientation(HORIZONTAL);
        Button voice = new Button(context);
        voice.setText("按住说话");
        voice.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                recordStart = SystemClock.uptimeMillis();
                voice.setText("松开发送");
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                voice.setText("按住说话");
                sendVoice((int) ((SystemClock.uptimeMillis() - recordStart) / 1000));
            }
            return true;
        });
        addView(voice, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        editText = new EditText(context);
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button picture = new Button(context);
        picture.setText("图片");
        picture.setOnClickListener(v -> pickPicture());
        addView(picture, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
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

    private void sendVoice(int seconds) {
        if (seconds < 1) {
            ToastUtil.toastShortMessage("说话时间太短");
            return;
        }
        try {
            File file = new File(getContext().getCacheDir(), "record_" + System.currentTimeMillis() + ".wav");
            writeSilentWav(file, seconds);
            if (messageHandler != null) {
                messageHandler.sendMessage(ChatMessageBuilder.buildAudioMessage(file.getPath(), seconds));
            }
        } catch (IOException e) {
            ToastUtil.toastShortMessage("录音失败");
        }
    }

    /** 8 kHz, 16-bit mono PCM of silence. */
    private static void writeSilentWav(File file, int seconds) throws IOException {
        int rate = 8000;
        int data = rate * 2 * seconds;
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeBytes("RIFF");
            out.writeInt(Integer.reverseBytes(36 + data));
            out.writeBytes("WAVEfmt ");
            out.writeInt(Integer.reverseBytes(16));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeInt(Integer.reverseBytes(rate));
            out.writeInt(Integer.reverseBytes(rate * 2));
            out.writeShort(Short.reverseBytes((short) 2));
            out.writeShort(Short.reverseBytes((short) 16));
            out.writeBytes("data");
            out.writeInt(Integer.reverseBytes(data));
            out.write(new byte[data]);
        }
    }

    /** Opens the gallery through a fragment of the screen, which gets the picture back. */
    private void pickPicture() {
        FragmentActivity activity = activity(getContext());
        if (activity == null) {
            return;
        }
        PickFragment pick = new PickFragment();
        pick.input = this;
        activity.getSupportFragmentManager().beginTransaction().add(pick, "tuichat_pick").commitNow();
        pick.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PickFragment.REQUEST);
    }

    /** Copies the picked picture to this app's files and sends it. */
    void picked(Uri uri) {
        File file = new File(getContext().getCacheDir(), "image_" + System.currentTimeMillis() + ".png");
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException | RuntimeException e) {
            ToastUtil.toastShortMessage("图片读取失败");
            return;
        }
        if (messageHandler != null) {
            messageHandler.sendMessage(ChatMessageBuilder.buildImageMessage(file.getPath()));
        }
    }

    private static FragmentActivity activity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** The screen's part that starts the gallery and takes its answer. */
    public static class PickFragment extends Fragment {
        static final int REQUEST = 2001;
        InputView input;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == REQUEST && resultCode == Activity.RESULT_OK && data != null && data.getData() != null && input != null) {
                input.picked(data.getData());
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}

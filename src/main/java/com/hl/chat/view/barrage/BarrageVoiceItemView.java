/*
 * One bullet-comment item showing an avatar, a like count and a voice-wave decoration, inflated
 * from view_barrage_voice_item. Clicks on the liner_clic row and on the avatar are forwarded to
 * the Onclic callback's clic and clic2 respectively, and are ignored while no callback is set.
 * setAvatar loads the URL through GlideUtils and setVoiceLike writes the text, each also keeping
 * the value for its getter.
 */
package com.hl.chat.view.barrage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.request.RequestOptions;
import com.hl.chat.R;
import com.hl.chat.utils.GlideUtils;
import com.hl.chat.view.CircleImageView;
import com.hl.chat.view.wave.VoiceWaveView;

import java.util.Random;

public class BarrageVoiceItemView extends FrameLayout {

    private CircleImageView avatarImageView;
    private AppCompatTextView voiceLikeTextView;
    private LinearLayout liner_clic;


    private String avatar;
    private String voiceLike;
    /**
     * Set through setOnclic; null means both click listeners do nothing.
     */
    public Onclic onclic;

    public BarrageVoiceItemView(Context context) {
        this(context, null);
    }

    public BarrageVoiceItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarrageVoiceItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflated with no parent, so the XML root's layout_ attributes are dropped and addView
        // gives it FrameLayout's default params.
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_barrage_voice_item, null);
        // Clears any earlier children so the item holds exactly one content view.
        removeAllViews();
        addView(contentView);

        VoiceWaveView voiceWaveView = (VoiceWaveView)contentView.findViewById(R.id.wave_voice);
        // Looking these up on this view works only because contentView was added just above.
        avatarImageView = (CircleImageView)findViewById(R.id.iv_avatar);
        voiceLikeTextView = (AppCompatTextView)findViewById(R.id.tv_voice_like);
        liner_clic = findViewById(R.id.liner_clic);

        liner_clic.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onclic != null)
                    onclic.clic();
            }
        });
        avatarImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onclic != null)
                    onclic.clic2();
            }
        });
        // Fills the wave with 16 random bar heights. nextInt(9) gives 0 to 8, so each value is 1
        // to 9.
        for (int i = 0; i < 16; i++) {
            int randomNum = new Random().nextInt(9) + 1;
            voiceWaveView.putValue(randomNum);
        }
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
        GlideUtils.load(this.getContext(), avatar, avatarImageView, new RequestOptions());
    }

    public String getVoiceLike() {
        return voiceLike;
    }

    public void setVoiceLike(String voiceLike) {
        this.voiceLike = voiceLike;
        voiceLikeTextView.setText(voiceLike);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setOnclic(Onclic onclic) {
        this.onclic = onclic;
    }

    /**
     * clic fires for the liner_clic row and clic2 for the avatar; other parts of the item reach
     * whatever listener is set on the item itself.
     */
    public interface Onclic {
        void clic();

        void clic2();
    }
}

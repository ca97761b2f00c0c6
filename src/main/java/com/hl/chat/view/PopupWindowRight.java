/*
 * A playback control panel shown as a popup 209 dp wide and as tall as the activity content. The
 * constructor inflates the layout, finds the views, wires the buttons to the Onclic callback and
 * loads the stored avatar. setPlay pushes play state, progress and texts into the views, and the
 * play/pause button later reports the state from the last setPlay back to the callback. Volume is
 * a local on/off toggle that sends 0 or 30 to the callback.
 */
package com.hl.chat.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hl.chat.R;
import com.hl.chat.utils.SPUtils;
import com.makeramen.roundedimageview.RoundedImageView;

public class PopupWindowRight extends PopupWindow {

    private static final String TAG = "PopupWindowRight";
    /**
     * iv_volue's image and the isVolue flag must change together, because the flag decides which
     * value the next tap sends.
     */
    private ImageView iv_zt, iv_next, iv_volue;
    private boolean isVolue = true;
    private TextView tv_name, tv_zz;

    private boolean mIsPlay;

    private ProgressBar progress_01;

    public PopupWindowRight(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_dialog_right, null);
        setContentView(contentView);

        initView();

        // The cast means context must be an Activity. The height is read once here, so if the
        // content view has not been laid out yet it is 0.
        int activityHeight = ((Activity) context).findViewById(android.R.id.content).getHeight();

        // 设置窗口宽高
        setWidth(dp2px(209.0f));
        setHeight(activityHeight);

        // 设置窗口外部可触摸
        setFocusable(false);
        // Because the popup is not focusable, outside touches reach the window beneath while still
        // dismissing the popup.
        setOutsideTouchable(true);

        // 设置窗口动画效果
        setAnimationStyle(R.style.popwin_anim_style);

        FrameLayout fl_root = contentView.findViewById(R.id.fl_root);
        RelativeLayout relative_clic = contentView.findViewById(R.id.relative_clic);
        ImageView iv_gb = contentView.findViewById(R.id.iv_gb);

        iv_zt = contentView.findViewById(R.id.iv_zt);
        iv_next = contentView.findViewById(R.id.iv_next);
        iv_volue = contentView.findViewById(R.id.iv_volue);
        tv_name = contentView.findViewById(R.id.tv_name);
        tv_zz = contentView.findViewById(R.id.tv_zz);

        progress_01 = contentView.findViewById(R.id.progress_01);

        RoundedImageView iv_anchor_head = contentView.findViewById(R.id.iv_anchor_head);

        ImageView iv_fragment = contentView.findViewById(R.id.iv_fragment);

        // Tapping the root area closes the panel. Clicks inside relative_clic do not reach it.
        fl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        iv_fragment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback set, this tap does nothing, not even dismiss.
                if (null != onclic) {
                    dismiss();
                    onclic.switchs();
                }
            }
        });

        iv_gb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        // 拦截点击，避免触发外层关闭
        relative_clic.setOnClickListener(v -> {
        });
        iv_zt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onclic) {
                    // This sends the current state, not a toggled one. The icon only changes when
                    // the caller answers with setPlay.
                    onclic.setPlay(mIsPlay);
                }
            }
        });

        iv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onclic) {
                    onclic.nextPlay();
                }
            }
        });


        iv_volue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onclic) {
                    // isVolue starts true, so the first tap mutes with 0 and the second restores
                    // 30. The flag and icon only change when a callback is set.
                    if (isVolue) {
                        onclic.onVolue(0);
                        iv_volue.setImageResource(R.drawable.iv_jy_t);
                        isVolue = false;
                    } else {
                        onclic.onVolue(30);
                        iv_volue.setImageResource(R.drawable.iv_jy);
                        isVolue = true;
                    }


                }
            }
        });

        // The avatar URL is read from SPUtils under "avatar", and gray1 is shown if loading fails.
        Glide.with(context)
                .load((String) SPUtils.get(context, "avatar", ""))
                .error(R.color.gray1)
                .into(iv_anchor_head);
    }

    public void setPlay(boolean isPlay, String name, String desc, long playTime) {
        mIsPlay = isPlay;


        if (mIsPlay) {
            iv_zt.setImageResource(R.mipmap.iv_zanting);
        } else {
            iv_zt.setImageResource(R.drawable.iv_play_big);
        }

        // The long is narrowed to int, so values beyond the int range keep only their low 32 bits.
        setProgress((int) playTime);
        tv_name.setText(name);
        tv_zz.setText(desc);
    }

    public void setProgress(int progress) {
        progress_01.setProgress(progress);
    }

    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        super.setOnDismissListener(onDismissListener);
    }

    /**
     * 获取屏幕宽高以数组形式返回
     *
     * @param context
     * @return
     */
    private static int[] getScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new int[]{dm.widthPixels, dm.heightPixels};
    }


    private void initView() {

    }

    /**
     * dp转px
     *
     * @param dpValues
     * @return
     */
    public static int dp2px(float dpValues) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before the truncating cast rounds to the nearest pixel. At density 2.75, 209
        // dp gives 574.75 + 0.5 = 575.25, which becomes 575. The system display density is used,
        // not the context's.
        return (int) (dpValues * scale + 0.5f);
    }


    public void setOnclic(Onclic onclic) {
        this.onclic = onclic;
    }

    /**
     * Public and null by default. Every button handler checks it before calling it.
     */
    public Onclic onclic;

    public interface Onclic {
        void setPlay(boolean mIsPlay);

        void onVolue(int volume);

        void nextPlay();

        void switchs();
    }

}

/*
 * Provides a music panel that holds two child track lists, one of the user's own music and one of
 * popular music, and shows whichever tab is selected. Both lists report playback back through
 * callbacks. Those callbacks update one shared control bar: the play icon, the elapsed and total
 * time, and the seek bar. They also pass play state and progress on to an optional host listener.
 * Each control command, whether play/pause, previous, next, seek, play mode or volume, goes to the
 * own-music list fragment. It uses the position and size from the latest callback of either list.
 * onCreateView must run first, because initview creates the child fragments that the public
 * methods use.
 */
package com.hl.chat.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.hl.chat.R;
import com.hl.chat.activity.UploadMusicActivity;
import com.hl.chat.beanv2.ListMusicBean;
import com.hl.chat.liteav.ui.utils.Utils;
import com.hl.chat.utils.FragmentHelper;
import com.hl.chat.utils.ToastUtils;
import com.hl.chat.view.VerticalSeekBar;

import java.util.List;

public class MusicFragment extends Fragment implements View.OnClickListener{
    private LinearLayout liner_1,liner_2;
    private View view_line1,view_line2;

    private LinearLayout liner_flag;
    private RelativeLayout relative_voice;

    private ImageView iv_play, iv_last, iv_next, iv_sj_play,iv_voice_dx;
    private TextView tv_bgm_start_time, tv_bgm_end_time;
    private SeekBar seek_bar;
    private VerticalSeekBar vertical_seekbar;
    private TextView tv_yl, tv_my_qk, tv_rm_qk, tv_up_load;
    private boolean mIsPlay;
    /**
     * position is the index of the current track as last reported by a list callback or changed by
     * previous/next. progress holds the volume percentage scaled to maxVolume.
     */
    private int maxVolume, progress,position;
    private Double voiceBs;
    private FragmentHelper fragmentHelper;
    private MyMusicListFragment myMusicListFragment;
    private HotMusicListFragment hotMusicListFragment;
    /**
     * Length of the track list from the most recent callback, used as the wrap and random bound.
     * It stays 0 until a list reports.
     */
    private int size;
    private int playMethod = 0; //  0:列表循环，1:随机播放，2：单曲循环
    /**
     * Tracks whether relative_voice, the volume panel, is currently shown, so iv_voice_dx can
     * toggle it.
     */
    private boolean isVoice;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_music, container, false);
        liner_1 = view.findViewById(R.id.liner_1);
        liner_2 = view.findViewById(R.id.liner_2);
        view_line1 = view.findViewById(R.id.view_line1);
        view_line2 = view.findViewById(R.id.view_line2);
        liner_flag = view.findViewById(R.id.liner_flag);
        relative_voice = view.findViewById(R.id.relative_voice);
        tv_bgm_start_time = view.findViewById(R.id.tv_bgm_start_time);
        tv_bgm_end_time = view.findViewById(R.id.tv_bgm_end_time);
        seek_bar = view.findViewById(R.id.seek_bar);
        iv_play = view.findViewById(R.id.iv_play);
        vertical_seekbar = view.findViewById(R.id.vertical_seekbar);
        tv_yl = view.findViewById(R.id.tv_yl);
        tv_my_qk = view.findViewById(R.id.tv_my_qk);
        tv_rm_qk = view.findViewById(R.id.tv_rm_qk);
        iv_last = view.findViewById(R.id.iv_last);
        iv_next = view.findViewById(R.id.iv_next);
        iv_voice_dx = view.findViewById(R.id.iv_voice_dx);
        iv_sj_play = view.findViewById(R.id.iv_sj_play);
        tv_up_load = view.findViewById(R.id.tv_up_load);
        liner_1.setOnClickListener(this);
        liner_2.setOnClickListener(this);
        iv_play.setOnClickListener(this);
        iv_last.setOnClickListener(this);
        iv_next.setOnClickListener(this);
        liner_flag.setOnClickListener(this);
        iv_sj_play.setOnClickListener(this);
        tv_up_load.setOnClickListener(this);
        iv_voice_dx.setOnClickListener(this);
        relative_voice.setOnClickListener(this);
        // Runs after every view above is found, because initview attaches listeners to seek_bar
        // and vertical_seekbar and sets their values.
        initview();
        return view;
    }

    public void initview() {

        myMusicListFragment = new MyMusicListFragment();
        hotMusicListFragment = new HotMusicListFragment();
        // Child fragments are swapped inside R.id.frameLayout through the child fragment manager.
        // The own-music list is shown first, which matches the initial tab styling.
        fragmentHelper = new FragmentHelper(getChildFragmentManager(), R.id.frameLayout);
        fragmentHelper.switchFragment(myMusicListFragment);
        myMusicListFragment.setMusicOnclic(new MyMusicListFragment.MusicOnclic() {
            @Override
            public void isPlay(boolean isPlay, int position, List<ListMusicBean.DataBean> mListdata) {
                MusicFragment.this.position = position;
                mIsPlay = isPlay;
                size=mListdata.size();
                if (mIsPlay) {
                    iv_play.setImageResource(R.mipmap.iv_zanting);
                } else {
                    iv_play.setImageResource(R.drawable.iv_play_big);
                }
                if (musicOnclic != null) {
                    musicOnclic.isPlay(isPlay, position, mListdata);
                }
            }

            @Override
            public void isProgress(long progress, int position, List<ListMusicBean.DataBean> mListdata) {
                size=mListdata.size();
                // The elapsed label and the seek bar thumb follow each progress report. Here
                // progress is given to Utils.formattedTime without being divided.
                tv_bgm_start_time.setText(Utils.formattedTime(progress));
                seek_bar.setProgress((int) progress);
                if (musicOnclic != null) {
                    musicOnclic.isProgress((int) progress, position, mListdata);
                }
            }

            @Override
            public void isEndProgress(long progress, int position, List<ListMusicBean.DataBean> mListdata) {
                // progress is in milliseconds. endProgress keeps whole seconds.
                endProgress = progress / 1000;
                size=mListdata.size();
                // The seek bar range is set in milliseconds while the label shows seconds. For
                // example, a 185000 ms track gives max 185000 and endProgress 185.
                seek_bar.setMax((int) progress);
                tv_bgm_end_time.setText(Utils.formattedTime(endProgress));
                myMusicListFragment.setStop();
            }
        });

        // Mirrors the own-music callbacks, so a track playing from either tab drives the same
        // control bar and host listener.
        hotMusicListFragment.setMusicOnclic(new HotMusicListFragment.MusicOnclic() {
            @Override
            public void isPlay(boolean isPlay, int position, List<ListMusicBean.DataBean> mListdata) {
                MusicFragment.this.position = position;
                mIsPlay = isPlay;
                size=mListdata.size();
                if (mIsPlay) {
                    iv_play.setImageResource(R.mipmap.iv_zanting);
                } else {
                    iv_play.setImageResource(R.drawable.iv_play_big);
                }
                if (musicOnclic != null) {
                    musicOnclic.isPlay(isPlay, position, mListdata);
                }
            }

            @Override
            public void isProgress(long progress, int position, List<ListMusicBean.DataBean> mListdata) {
                size=mListdata.size();
                tv_bgm_start_time.setText(Utils.formattedTime(progress));
                seek_bar.setProgress((int) progress);
                if (musicOnclic != null) {
                    musicOnclic.isProgress((int) progress, position, mListdata);
                }

            }

            @Override
            public void isEndProgress(long progress, int position, List<ListMusicBean.DataBean> mListdata) {
                endProgress = progress / 1000;
                size=mListdata.size();
                seek_bar.setMax((int) progress);
                tv_bgm_end_time.setText(Utils.formattedTime(endProgress));
                myMusicListFragment.setStop();
            }
        });

        // Only onStopTrackingTouch acts, so dragging the thumb seeks once, on release, and not
        // while moving.
        seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The bar's value is already the seek offset in milliseconds.
                myMusicListFragment.seekMusicToPosInMS(seekBar.getProgress());
            }
        });

        vertical_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The first change reported after this listener is attached is skipped. Each later
                // change shows the percentage in tv_yl and sends it to the list fragment as its
                // playout volume.
                if (isFirst) {
                    isFirst = false;
                } else {
                    tv_yl.setText(progress + "");
                    myMusicListFragment.setMusicPlayoutVolume(progress);
                    //音量处理
                    Double musicBs = Double.valueOf(progress) / Double.valueOf(100);
                    // Converts the 0–100 percentage into a share of maxVolume. For example, 40
                    // with a maxVolume of 15 gives 0.4 × 15 = 6.
                    MusicFragment.this.progress = (int) (musicBs * Double.valueOf(maxVolume));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        voiceBs = Double.valueOf(100) / Double.valueOf(maxVolume);
        // The volume bar works in percent, from 0 to 100, and starts at the midpoint, 50, with a
        // matching label.
        vertical_seekbar.setMax(100);
        vertical_seekbar.setProgress(50);
        tv_yl.setText("50");
        Log.e("音量调节", maxVolume+"----"+progress);
    }

    /**
     * Total track length in whole seconds, taken from the last isEndProgress report.
     */
    private long endProgress;
    private boolean isFirst = true;

    @Override
    public void onClick(View v) {
        // liner_flag has a listener, but its branch is empty, so taps on it do nothing here.
        if (v.getId() == R.id.liner_flag) {
        } else {
            // Tapping the volume panel itself hides it and clears isVoice, so the next iv_voice_dx
            // tap shows it again.
            if (v.getId() == R.id.relative_voice) {
                isVoice = false;
                relative_voice.setVisibility(View.GONE);
            }
            if (v.getId() == R.id.iv_voice_dx) {
                if (isVoice) {
                    isVoice = false;
                    relative_voice.setVisibility(View.GONE);
                } else {
                    isVoice = true;
                    relative_voice.setVisibility(View.VISIBLE);
                }
            }
            // The selected tab gets white, 18-size text and a visible underline. The other tab
            // gets grey, 14-size text and no underline, before its fragment is switched in.
            if (v.getId() == R.id.liner_1) {
                tv_my_qk.setTextColor(Color.parseColor("#FFFFFF"));
                tv_my_qk.setTextSize(18);
                tv_rm_qk.setTextColor(Color.parseColor("#A5A7AD"));
                tv_rm_qk.setTextSize(14);
                view_line1.setVisibility(View.VISIBLE);
                view_line2.setVisibility(View.GONE);
                fragmentHelper.switchFragment_RefreshData(myMusicListFragment);
            }
            if (v.getId() == R.id.liner_2) {
                tv_my_qk.setTextColor(Color.parseColor("#A5A7AD"));
                tv_my_qk.setTextSize(14);
                tv_rm_qk.setTextColor(Color.parseColor("#FFFFFF"));
                tv_rm_qk.setTextSize(18);
                view_line1.setVisibility(View.GONE);
                view_line2.setVisibility(View.VISIBLE);
                fragmentHelper.switchFragment_RefreshData(hotMusicListFragment);
            }
            if (v.getId() == R.id.tv_up_load) {

                startActivity(new Intent(getActivity(), UploadMusicActivity.class));
            }
            if (v.getId() == R.id.iv_play) {
                // Sends the last reported play state, and the list fragment decides whether that
                // means pause or resume.
                myMusicListFragment.setPlayMusic(mIsPlay);
            }
            if (v.getId() == R.id.iv_last) {
                // Previous stops at the first track instead of wrapping. Position 3 becomes 2, and
                // position 0 stays 0.
                if (position == 0) {
                    position = 0;
                } else {
                    position = position - 1;
                }
                myMusicListFragment.firstPlay(position);
            }
            if (v.getId() == R.id.iv_next) {
                // Next wraps to 0 once it reaches or passes size.
                position = position + 1;
                // For example, with size 5, position 4 becomes 5, which is at least 5, so it goes
                // back to 0. With size 0, it always resets to 0.
                if (position >= size) {//进入循环
                    position = 0;
                }
                myMusicListFragment.firstPlay(position);
            }
            if (v.getId() == R.id.iv_sj_play) {
                int pos = 0;
                // Each tap moves the mode one step: 0 goes to 1, 1 goes to 2, and 2 goes back to
                // 0. setSj receives the new mode together with the chosen start index.
                if (playMethod == 0) {
                    playMethod = 1;
                    iv_sj_play.setImageResource(R.drawable.iv_sj_play);
                    double sjIndex = Math.random();
                    // Math.random() is in [0, 1), so pos falls in 0..size−1. For example, 0.73 × 5
                    // = 3.65 gives 3. With size 0, pos is 0.
                    pos = (int) (sjIndex * size);//获取0~size之间的随机值
                    ToastUtils.showToast(getActivity(),"随机播放");
                } else if (playMethod == 1) {
                    playMethod = 2;
                    // Single loop and list loop both keep the current track as the start index.
                    pos = position;
                    ToastUtils.showToast(getActivity(),"单曲循环");
                    iv_sj_play.setImageResource(R.drawable.iv_dqxh);
                } else if (playMethod == 2) {
                    playMethod = 0;
                    pos = position;
                    ToastUtils.showToast(getActivity(),"列表循环");
                    iv_sj_play.setImageResource(R.drawable.ic_playrecycler);
                }
                myMusicListFragment.setSj(pos,playMethod);
            }
        }
    }

/**
 * Callback contract that the host can register. In this class, only isPlay and isProgress are
 * forwarded to it, with isProgress receiving the int-cast progress. isEndProgress is not called
 * from here.
 */
public interface MusicOnclic {
    void isPlay(boolean isPlay,int position,List<ListMusicBean.DataBean> mListdata);
    void isProgress(long progress,int position,List<ListMusicBean.DataBean> mListdata);
    void isEndProgress(long progress,int position,List<ListMusicBean.DataBean> mListdata);
}
    /**
     * This can stay null, and both forwarding sites check for null before calling it.
     */
    public MusicOnclic musicOnclic;
    public void setMusicOnclic(MusicOnclic musicOnclic) {
        this.musicOnclic = musicOnclic;
    }


    //播放或暂停
    public void setPlayMusic(boolean isPlay){
        // The null check covers calls made before onCreateView has created the child fragments.
        if (myMusicListFragment != null){
            myMusicListFragment.setPlayMusic(isPlay);
        }
    }


    /**
     * Same wrap rule as the next button: the index returns to 0 once it reaches or passes size.
     */
    public void setNextMusic(){
        // Follows the same wrap rule as the next button but has no null guard, so it needs
        // initview to have run already.
        position = position+1;
        if (position >= size) {//进入循环
            position = 0;
        }
        myMusicListFragment.firstPlay(position);
    }
    //停止播放
    public void setStopMusic(){
        // Stops through the own-music list fragment and does nothing when that fragment has not
        // been created yet.
        if (myMusicListFragment != null){
            myMusicListFragment.setStop();
        }
    }

    public void setVolue(int volue){
        // Passes the value straight to the own-music list fragment with no scaling. It needs
        // myMusicListFragment to exist, so initview must have run already.
        myMusicListFragment.setVolue(volue);
    }
}

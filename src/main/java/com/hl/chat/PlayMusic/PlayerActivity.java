/*
 * Player screen that reads a saved play list from the database, shows a song, and drives
 * MusicService through its binder. initData loads the list, shows the first entry and binds the
 * service. When the connection arrives, a song that is already playing is shown; otherwise index,
 * still 0, is played. Prev, next and play/pause buttons move index around the list and call the
 * binder. Those buttons only act once the binder is set and the list is not empty.
 */
package com.hl.chat.PlayMusic;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.request.RequestOptions;
import com.hl.chat.R;
import com.hl.chat.base.BaseActivity;
import com.hl.chat.utils.GlideUtils;
import com.hl.chat.utils.ToastUtils;
import com.hl.chat.utils.Utils;

import org.litepal.LitePal;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * The music player. Its play list is the PlayingMusic table that MyMusicActivity and
 * AllMusicActivity save before opening it; MusicService plays, so a song goes on after this screen
 * closes and is shown again when it reopens. Without a playing song it starts the first one.
 */
public class PlayerActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_music_name)
    TextView tvMusicName;
    @BindView(R.id.tv_singer)
    TextView tvSinger;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_play)
    TextView tvPlay;

    /**
     * Filled once by loadPlayList in initData, before the service connects.
     */
    private final List<PlayingMusic> musicList = new ArrayList<>();
    /**
     * Position in musicList of the song shown and played; prev and next step from it.
     */
    private int index;
    private MusicService.MusicServiceBinder serviceBinder;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            if (!(service instanceof MusicService.MusicServiceBinder)) {
                return;
            }
            serviceBinder = (MusicService.MusicServiceBinder) service;
            PlayingMusic current = serviceBinder.getCurrentMusic();
            if (current != null) {
                // A current song missing from the list gives -1, which Math.max turns into 0. prev
                // and next then count from the first entry.
                index = Math.max(indexOf(current), 0);
                show(current);
            } else if (!musicList.isEmpty()) {
                play(index);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            serviceBinder = null;
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_player;
    }

    @Override
    protected void initView() {
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        // Showing the first row before binding keeps the screen filled while the connection is
        // pending.
        loadPlayList();
        if (musicList.isEmpty()) {
            tvMusicName.setText("暂无歌曲");
        } else {
            show(musicList.get(0));
        }
        Intent intent = new Intent(this, MusicService.class);
        // Starting the service as well as binding keeps it running after unbindService in
        // onDestroy, so the song plays on.
        startService(intent);
        bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Reads the saved PlayingMusic rows in the order they were saved.
     */
    private void loadPlayList() {
        // Reads the table with raw SQL and looks columns up by name, so a row maps the same way
        // whatever the column order.
        try (Cursor c = LitePal.getDatabase().rawQuery("SELECT * FROM PlayingMusic ORDER BY id", null)) {
            while (c.moveToNext()) {
                // isOnlineMusic is stored as an integer; only the value 1 counts as true.
                PlayingMusic music = new PlayingMusic(text(c, "songUrl"), text(c, "title"), text(c, "artist"),
                        text(c, "imgUrl"), text(c, "path"), c.getLong(c.getColumnIndexOrThrow("duration")),
                        c.getInt(c.getColumnIndexOrThrow("isOnlineMusic")) == 1);
                music.setSongid(text(c, "songid"));
                musicList.add(music);
            }
        } catch (RuntimeException e) {
            // No song has been saved yet, so the table does not exist.
        }
    }

    /**
     * Returns null for a column the table does not have, rather than throwing.
     */
    private static String text(Cursor c, String column) {
        int i = c.getColumnIndex(column);
        return i < 0 ? null : c.getString(i);
    }

    /**
     * A song matches only when both path and songUrl are equal; TextUtils.equals treats two nulls
     * as equal.
     */
    private int indexOf(PlayingMusic music) {
        for (int i = 0; i < musicList.size(); i++) {
            PlayingMusic m = musicList.get(i);
            if (TextUtils.equals(m.path, music.path) && TextUtils.equals(m.songUrl, music.songUrl)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Needs a connected binder and a position within musicList; callers check both.
     */
    private void play(int position) {
        index = position;
        PlayingMusic music = musicList.get(position);
        show(music);
        serviceBinder.play(music);
        tvPlay.setText("暂停");
    }

    private void show(PlayingMusic music) {
        tvMusicName.setText(music.title);
        tvSinger.setText(music.artist);
        tvTime.setText(Utils.formatTime(music.duration));
        if (!TextUtils.isEmpty(music.imgUrl)) {
            GlideUtils.load(this, music.imgUrl, ivImage, new RequestOptions());
        }
        // The label follows the service state, and shows play when no binder is connected yet.
        tvPlay.setText(serviceBinder != null && serviceBinder.isPlaying() ? "暂停" : "播放");
    }

    @OnClick({R.id.tv_prev, R.id.tv_play, R.id.tv_next})
    public void onClick(View view) {
        // Covers clicks that arrive before onServiceConnected, as well as an empty list.
        if (musicList.isEmpty() || serviceBinder == null) {
            ToastUtils.showToast(this, "暂无可播放的歌曲");
            return;
        }
        switch (view.getId()) {
            case R.id.tv_prev:
                // Wraps around: with 3 songs and index 0, (0 - 1 + 3) % 3 = 2 selects the last
                // song.
                play((index - 1 + musicList.size()) % musicList.size());
                break;
            case R.id.tv_next:
                // With 3 songs and index 2, (2 + 1) % 3 = 0 goes back to the first.
                play((index + 1) % musicList.size());
                break;
            case R.id.tv_play:
                // A finished song is no longer current, so play starts it again.
                if (serviceBinder.getCurrentMusic() == null) {
                    play(index);
                } else {
                    serviceBinder.playOrPause();
                    // Read after the toggle, so the label shows the state playOrPause just set.
                    tvPlay.setText(serviceBinder.isPlaying() ? "暂停" : "播放");
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Only drops the binding; the service, started in initData, keeps playing.
        unbindService(connection);
        super.onDestroy();
    }
}

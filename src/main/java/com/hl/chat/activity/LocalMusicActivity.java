/*
 * Lists audio files from the device's media store and returns the one the user taps to the calling
 * screen. initView creates the adapter over the shared mList. initData then starts a background
 * task that queries the media store. The task skips rows not flagged as music and tracks shorter
 * than a minute, and it publishes each remaining row as a Music. Each published row is appended to
 * mList on the main thread and the adapter is refreshed, so the list fills in while the query
 * runs; onDestroy cancels the task.
 */
package com.hl.chat.activity;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hl.chat.PlayMusic.Music;
import com.hl.chat.R;
import com.hl.chat.adapter.LocalMusicListAdapter;
import com.hl.chat.base.BaseMvpActivity;
import com.hl.chat.base.Constants;
import com.hl.chat.base.IPresenter;
import com.hl.chat.utils.ProgressDialogUtils;
import com.yl.lib.privacy_proxy.PrivacyProxyResolver;

import java.util.ArrayList;
import java.util.List;

public class LocalMusicActivity extends BaseMvpActivity {

    View tvLine;
    TextView toolbarTitle;
    Toolbar toolbar;
    View vLine;
    RelativeLayout rl;
    RecyclerView recyclerView;
    /**
     * Backing list shared with localMusicListAdapter. Only onProgressUpdate adds to it, and it
     * does so on the main thread.
     */
    private List<Music> mList = new ArrayList<>();
    private LocalMusicListAdapter localMusicListAdapter;
    private MusicUpdateTask updateTask;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_local_music;
    }

    @Override
    protected void initData() {
        // The task's onProgressUpdate uses localMusicListAdapter, so initView must have created
        // the adapter before the first row is published.
        updateTask = new MusicUpdateTask();
        updateTask.execute();
    }

    @Override
    protected void initView() {
        toolbarTitle.setText("本地音乐");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        localMusicListAdapter = new LocalMusicListAdapter(R.layout.item_local_music,mList);
        recyclerView.setAdapter(localMusicListAdapter);
        localMusicListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Returns the tapped Music under the extra key "bean" with Constants.RESULT_CODE, then
            // finishes so the caller receives it.
            setResult(Constants.RESULT_CODE,new Intent().putExtra("bean",localMusicListAdapter.getItem(position)));
            finish();
        });
        findViewById(R.id.select_music).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens AllMusicActivity for a result with request code 1000.
                startActivityForResult(new Intent(LocalMusicActivity.this,AllMusicActivity.class),1000);
            }
        });
    }

    @Override
    public IPresenter createPresenter() {
        return null;
    }

    @Override
    protected void onDestroy() {
        if (updateTask != null) {
            // cancel(true) also interrupts the worker thread. The loop in doInBackground checks
            // isCancelled before each row, so it stops at the next row.
            updateTask.cancel(true);
        }
        super.onDestroy();
    }

    private class MusicUpdateTask extends AsyncTask<Object, Music, Void> {

        @Override
        protected void onPreExecute() {
            ProgressDialogUtils.createLoadingDialog((Activity) mContext);
        }

        @Override
        protected Void doInBackground(Object... voids) {
            // Builds the projection as one comma-joined string, then splits it back into the seven
            // column names passed to the query.
            String musicInfo = android.provider.MediaStore.Audio.Media._ID + "," +
                    MediaStore.Audio.Media.TITLE + "," +
                    MediaStore.Audio.Media.ARTIST + "," +
                    MediaStore.Audio.Media.ALBUM_ID + "," +
                    MediaStore.Audio.Media.DURATION + "," +
                    MediaStore.Audio.Media.DATA + "," +
                    MediaStore.Audio.Media.IS_MUSIC;
            String[] str = musicInfo.split(",");
            // The query goes through PrivacyProxyResolver.Proxy with no selection or sort order.
            // Every external audio row is therefore read, in the provider's order.
            final Cursor cursor = PrivacyProxyResolver.Proxy.query(getContentResolver(), MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, str, null, null, null);
            if (cursor != null) {
                while (cursor.moveToNext() && !isCancelled()) {
                    String id = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID));
                    // The playback URI is the external audio content URI with the row id appended.
                    Uri data = Uri.withAppendedPath(android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id);
                    String title = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE));
                    String artist = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST));
                    String path = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));
                    long duration = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION));
                    //专辑id
                    int album_id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID));
                    //如果不是音乐，不会添加到列表当中
                    if (cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.IS_MUSIC)) == 0) {
                        continue;
                    }
                    //过滤无效音乐
                    if (duration / (30 * 1000) < 2) {
                        continue;
                    }
                    Uri sArtworkUri = Uri.parse("content://media/external/audio/albumart");
                    // The cover is the album-art content URI with album_id appended; album 12
                    // gives .../albumart/12.
                    Uri cover = ContentUris.withAppendedId(sArtworkUri, album_id);
                    Music music = new Music(data.toString(), title, artist, cover.toString(), path, duration, false);
                    // publishProgress hands each track to onProgressUpdate on the main thread,
                    // because mList and the adapter are touched there rather than on this worker
                    // thread.
                    publishProgress(music);
                }
                cursor.close();
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Music... values) {
            Music music = values[0];
            mList.add(music);
            // Refreshes the whole list for every added track rather than only the inserted row.
            localMusicListAdapter.notifyDataSetChanged();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            ProgressDialogUtils.cancelLoadingDialog();
        }
    }

}

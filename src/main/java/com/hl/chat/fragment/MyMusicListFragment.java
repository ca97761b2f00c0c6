/*
 * Shows the user's background-music list fetched from the server and plays it through the voice
 * room's TXAudioEffectManager. getListsMusic fills listBeans when the view opens, on each search
 * edit and on pull-to-refresh. Item taps and the public control methods go through firstPlay or
 * pause/resume, and BGMListener chooses the next track when one finishes. The shared state is
 * mBGMId (list index of the current track, -1 for none), musicId (the server id of that track,
 * also used as the audio engine's music id) and mIsPlaying. After each change every row's play
 * flag is reset and only the row at mBGMId is marked, and a host registered through setMusicOnclic
 * receives the track length, play state and progress.
 */
package com.hl.chat.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.hl.chat.MyApplication;
import com.hl.chat.R;
import com.hl.chat.adapter.MyMusicAdapter;
import com.hl.chat.base.ApiV2Service.Apiv2Config;
import com.hl.chat.base.ApiV2Service.OkHttpCallBack;
import com.hl.chat.base.ApiV2Service.OkHttpManager;
import com.hl.chat.base.BaseJson;
import com.hl.chat.base.Constants;
import com.hl.chat.beanv2.ListMusicBean;
import com.hl.chat.liteav.model.TRTCVoiceRoom;
import com.hl.chat.utils.ProgressDialogUtils;
import com.hl.chat.utils.ToastUtils;
import com.hl.chat.view.dialog.ConfirmDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.liteav.audio.TXAudioEffectManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description:我得背景音乐
 **/
public class MyMusicListFragment extends Fragment implements View.OnClickListener {

    private RecyclerView recyclerview;
    private SmartRefreshLayout refreshLayout;
    private List<ListMusicBean.DataBean> listBeans = new ArrayList<>();
    private MyMusicAdapter adapter;
    private EditText et_name;
    /**
     * Observer callbacks from the audio engine are posted through this main-thread handler before
     * they touch the list, the adapter or the host callback.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    protected TRTCVoiceRoom mTRTCVoiceRoom;
    private TXAudioEffectManager mAudioEffectManager;
    private BGMListener mBGMPlayListenr;
    private boolean mIsPlaying;
    /**
     * Index in listBeans of the current track, -1 when none; every list access below uses it as a
     * position, so it is remapped whenever the list is reloaded or a row is removed.
     */
    private int mBGMId = -1;
    /**
     * Selects what onComplete plays next: 0 the following row with wraparound, 1 a random row, 2
     * the same row again.
     */
    private int playMethod = 0;
    private float mPitch = 0;
    /**
     * Applied to both local playout and room publish volume each time firstPlay starts a track;
     * setMusicPlayoutVolume updates it, setVolue does not.
     */
    public int mBGMVolume = 50;
    /**
     * Stays set after setStop, so later stop, seek and volume calls still target the last started
     * id.
     */
    private int musicId = -1;//正在播放音乐的id
    /**
     * Counts list requests; each response compares its captured number against this one so only
     * the latest request's result is applied.
     */
    private int mSearchSeq;
    private String path;//正在播放音乐的url
    public MusicOnclic musicOnclic;//点击操作，判断是否正在播放

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_music, container, false);
        recyclerview = view.findViewById(R.id.recyclerview);//音乐列表
        et_name = view.findViewById(R.id.et_name);//搜索
        refreshLayout = (SmartRefreshLayout)view.findViewById(R.id.refresh_layout);
        initview();
        return view;
    }

    @Override
    public void onClick(View v) {

    }
    /**
     * The first list request goes out before the audio manager is fetched; its response only
     * updates the list, and item clicks return early while mAudioEffectManager is null.
     */
    public void initview(){

        setAdapter();
        getListsMusic("");

        //获取播放句柄
        mTRTCVoiceRoom = TRTCVoiceRoom.sharedInstance(getActivity());
        mAudioEffectManager = mTRTCVoiceRoom.getAudioEffectManager();
        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit sends a new request; an emptied field asks for the full list with an
                // empty search, and mSearchSeq discards replies to earlier keystrokes.
                if(TextUtils.isEmpty(et_name.getText().toString())){
                    getListsMusic("");
                }else {
                    getListsMusic(et_name.getText()
                            .toString());
                }
            }
        });
        refreshLayout.setEnableLoadMore(false);
        // Pull-to-refresh reloads with an empty search term whatever is typed in et_name;
        // load-more is disabled because getListsMusic sends no page.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
           getListsMusic("");
        });
    }

    protected void setAdapter() {
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MyMusicAdapter(getContext());
        recyclerview.setAdapter(adapter);
        adapter.setOnClickListener(new MyMusicAdapter.OnClickListener() {
            @Override
            public void onItemClick(int position, String urlPath) {

                path = urlPath;//当前正在播放音乐的url赋值给path。

                if(mAudioEffectManager == null){return;}
                if (mBGMId == position && mIsPlaying) {
                    mAudioEffectManager.pausePlayMusic(musicId);
                    mIsPlaying = false;
                } else if (mBGMId == position){
                    mAudioEffectManager.resumePlayMusic(musicId);
                    mIsPlaying = true;
                } else {
                    firstPlay(position);
                }
                for (int i = 0; i < listBeans.size(); i++) {
                    listBeans.get(i).setPlay(false);
                }

                listBeans.get(mBGMId).setPlay(mIsPlaying);

                adapter.notifyDataSetChanged();

                // The int sent to the host is the list position, equal to mBGMId at this point.
                if(musicOnclic!=null){
                    musicOnclic.isPlay(mIsPlaying,position,listBeans);
                }
            }

            @Override
            public void onLongItemClick(int position) {
                    // Deletion is refused only when the row is the track currently playing; a
                    // paused current track can be deleted, and detailMessage then clears mBGMId.
                    ConfirmDialog dialog = new ConfirmDialog(getActivity(),R.style.DialogStyle,"你是否要删除该音乐？","提示");
                    dialog.show();
                    dialog.setClicklistener(new ConfirmDialog.ClickListenerInterface() {
                        @Override
                        public void doConfirm() {
                            dialog.dismiss();
                            if (musicId==listBeans.get(position).getId()&&mIsPlaying){
                                ToastUtils.showToast(MyApplication.getContext(),"该歌曲正在播放");
                            }else {
                                detailMessage(listBeans.get(position).getId(),position);
                            }

                        }

                        @Override
                        public void doCancel() {
                            dialog.dismiss();
                        }
                    });
            }
        });
    }

    /**删除音乐
     */
    public void detailMessage(int group_id,int position) {
        ProgressDialogUtils.createLoadingDialog(getActivity());
        Map<String, Object> map = new HashMap<>();
        // Only the server id is posted; position is used afterwards to update the local list.
        map.put("id",group_id);
        OkHttpManager.getInstance(getContext()).postByAsyn(Apiv2Config.deleteMusic, map, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String url, String json) {
                ProgressDialogUtils.cancelLoadingDialog();
                Gson gson = new Gson();
                BaseJson baseJson = gson.fromJson(json, BaseJson.class);
                if (baseJson.getCode() == Constants.SUCCESS) {
                    listBeans.remove(position);
                    // On a success code the row is removed locally without a reload, and mBGMId is
                    // shifted to keep pointing at the current track, e.g. deleting row 1 while
                    // mBGMId is 3 makes it 2, and deleting row 3 itself makes it -1.
                    if (position < mBGMId) {
                        mBGMId--;
                    } else if (position == mBGMId) {
                        mBGMId = -1;
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }


    /*
     *@description:获取音乐列表
     *@params: search
     */
    public void getListsMusic(String search) {
        Map<String, Object> map = new HashMap<>();
        map.put("search",search);
        // Captured per request, e.g. two quick edits send seq 1 and 2, and a late reply to seq 1
        // is then ignored.
        final int seq = ++mSearchSeq;
        OkHttpManager.getInstance(getActivity()).getByAsyn(Apiv2Config.listsMusic, map, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(String url, String json) {
                Gson gson = new Gson();
                BaseJson baseJson = gson.fromJson(json, BaseJson.class);
                // Refresh is finished before the staleness check so the spinner stops even when
                // this reply is discarded.
                refreshLayout.finishRefresh();
                if (seq != mSearchSeq) {
                    return;
                }
                if (baseJson.getCode() == Constants.SUCCESS) {
                    // listBeans is replaced in place by the server rows, whose play flags come
                    // from the response until the remap below marks the current one.
                    listBeans.clear();
                    ListMusicBean bean = gson.fromJson(json, ListMusicBean.class);
                    listBeans.addAll(bean.getData());

                    // An empty result skips the id remap and the path update below.
                    if (listBeans.size() == 0) {
                        // After an empty result the index is cleared only if a track was ever
                        // started; musicId is kept so the engine can still be stopped.
                        if (musicId != -1) {
                            mBGMId = -1;
                        }
                        adapter.setData(listBeans);
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    // Positions change after a search or refresh, so the playing track is found
                    // again by id and mBGMId is moved to its new index. If it is no longer
                    // listed, mBGMId becomes -1.
                    if (musicId != -1) {
                        mBGMId = -1;
                        for (int i = 0; i < listBeans.size(); i++) {
                            // E.g. track id 42 at row 5 before a search and at row 0 after it
                            // gives mBGMId 0 with its flag set to mIsPlaying.
                            if (listBeans.get(i).getId() == musicId) {
                                listBeans.get(i).setPlay(mIsPlaying);
                                mBGMId = i;
                            }
                        }
                    }
                    path=listBeans.get(0).getPath();
                    adapter.setData(listBeans);

                    adapter.notifyDataSetChanged();

                }
            }
        });
    }

    public void setMusicOnclic(MusicOnclic musicOnclic) {
        this.musicOnclic = musicOnclic;
    }

    /**
     * Host callbacks; in every call made in this class the int argument is a list index (position
     * or mBGMId), not the server track id.
     */
    public interface MusicOnclic{
        /**
         * Receives the track length stored in the list row, sent by firstPlay before playback
         * starts.
         */
        void isEndProgress(long totalTime,int musicId,List<ListMusicBean.DataBean> listsMusicBeans);
        void isPlay(boolean mIsPlaying,int musicId,List<ListMusicBean.DataBean> listsMusicBeans);
        /**
         * Receives elapsed playback in whole seconds.
         */
        void isProgress(long progress, int musicId,List<ListMusicBean.DataBean> listsMusicBeans);
    }

    /**
     * Plays (stop false) or pauses (stop true) the current track; with no current track it first
     * starts row 0 through firstPlay, so stop true then pauses it at once. The list must be
     * non-empty and the audio manager fetched, since both are used without checks.
     */
    public void setPlayMusic(boolean stop){
        if (mBGMId == -1) {
            firstPlay(0);
        }
        if (stop) {
            mAudioEffectManager.pausePlayMusic(musicId);
            mIsPlaying = false;
        }else {
            mAudioEffectManager.resumePlayMusic(musicId);
            mIsPlaying = true;
        }
        for (int i = 0; i < listBeans.size(); i++) {
            listBeans.get(i).setPlay(false);
        }

        listBeans.get(mBGMId).setPlay(mIsPlaying);

        adapter.notifyDataSetChanged();

        if(musicOnclic!=null){
            musicOnclic.isPlay(mIsPlaying,mBGMId,listBeans);
        }
    }

    /**
     *
     *@description:第一次开始播放音乐
     */
    public void firstPlay(int position){
        path =   listBeans.get(position).getPath();

        // Stops the previous id (on the first call, -1) before switching musicId to the row's id;
        // the id must change before the pitch, volume, start and observer calls, which are all
        // keyed by it.
        mAudioEffectManager.stopPlayMusic(musicId);
        musicId = listBeans.get(position).getId();
        if(musicOnclic!=null){
            Log.e("TAG",  "position =" + position);
            Log.e("TAG",  "listBeans.get(position).getLength() =" + listBeans.get(position).getLength());

            musicOnclic.isEndProgress(listBeans.get(position).getLength(),position,listBeans);
        }
        mBGMId = position;
        mAudioEffectManager.setMusicPitch(musicId, mPitch);
        mAudioEffectManager.setMusicPlayoutVolume(musicId, mBGMVolume);
        mAudioEffectManager.setMusicPublishVolume(musicId, mBGMVolume);
        // publish true sends the music into the voice room as well as playing it locally, with
        // pitch and both volumes already set for this id.
        TXAudioEffectManager.AudioMusicParam params = new TXAudioEffectManager.AudioMusicParam(musicId, path);
        params.publish = true;
        mAudioEffectManager.startPlayMusic(params);
        // A new observer is registered for each started id, so progress and completion come from
        // the current track.
        mBGMPlayListenr = new BGMListener();
        mAudioEffectManager.setMusicObserver(musicId, mBGMPlayListenr);
        mIsPlaying = true;

        for (int i = 0; i < listBeans.size(); i++) {
            listBeans.get(i).setPlay(false);
        }

        listBeans.get(mBGMId).setPlay(mIsPlaying);

        adapter.notifyDataSetChanged();

        if(musicOnclic!=null){
            musicOnclic.isPlay(mIsPlaying,mBGMId,listBeans);
        }
    }

    /**
     * Sets the current index and the play mode used by onComplete without starting, stopping or
     * remapping anything.
     */
    public void  setSj( int positions,int method){
        mBGMId=positions;
        playMethod=method;
    }

    /**
     * Changes both volumes of the current track only; mBGMVolume is left as is, so the next
     * firstPlay applies the stored volume again.
     */
    public void setVolue(int volue){
        mAudioEffectManager.setMusicPlayoutVolume(musicId, volue);
        mAudioEffectManager.setMusicPublishVolume(musicId, volue);
    }

    /**
     * position is in milliseconds from the start of the track.
     */
    public void  seekMusicToPosInMS(int position){
        mAudioEffectManager.seekMusicToPosInMS(musicId,position);
    }

    /**
     * Stops the engine track and clears the index and all row flags; musicId is kept, and nothing
     * is sent to the host here.
     */
    public void setStop(){
        if (mAudioEffectManager!=null){
            mAudioEffectManager.stopPlayMusic(musicId);
            mBGMId = -1;
            mIsPlaying = false;
            for (int i = 0; i < listBeans.size(); i++) {
                listBeans.get(i).setPlay(false);
            }
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Unlike setVolue, stores the value so later tracks also start at it.
     */
    public void setMusicPlayoutVolume(int volume){
        if (mAudioEffectManager!=null){
            mBGMVolume=volume;
            mAudioEffectManager.setMusicPlayoutVolume(musicId, volume);
            mAudioEffectManager.setMusicPublishVolume(musicId, volume);
        }

    }


    /**
     *@description:播放器监听
     */
    private class BGMListener implements TXAudioEffectManager.TXMusicPlayObserver {


        @Override
        public void onStart(int id, int errCode) {

        }

        @Override
        public void onPlayProgress(int id,  final long curPtsMS, final long durationMS) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if(musicOnclic!=null){
                        // curPtsMS is truncated to whole seconds, e.g. 65432 ms is reported as 65,
                        // and the index sent is mBGMId, not the engine id.
                        musicOnclic.isProgress(curPtsMS/1000,mBGMId,listBeans);
                    }
                }
            });
        }

        @Override
        public void onComplete(int id, int errCode) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Mode 0 example: with 4 rows and mBGMId 3 the next is 4, which wraps to 0,
                    // and from -1 it becomes 0. Mode 1 picks an index in 0 to size-1, and mode 2
                    // keeps mBGMId so the same row restarts.
                    if(playMethod==0){
                        mBGMId=mBGMId+1;
                        if(mBGMId== listBeans.size()){
                            mBGMId=0;
                        }
                    }else if (playMethod==1){
                        mBGMId = (int) (Math.random() *  listBeans.size());
                    }else if (playMethod==2){

                    }
                    Log.e("随机的位置", "" + mBGMId);
                    // After a search the finished track may be unlisted (-1 in single loop) or
                    // the list empty; then nothing plays next.
                    if (mBGMId < 0 || mBGMId >= listBeans.size()) {
                        // setStop clears every row flag, and the host is then told playing is
                        // false with index -1.
                        setStop();
                        if (musicOnclic != null) {
                            musicOnclic.isPlay(mIsPlaying, mBGMId, listBeans);
                        }
                        return;
                    }
                    firstPlay(mBGMId);
                }
            });
        }
    }
}

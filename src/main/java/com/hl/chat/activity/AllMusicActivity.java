/*
 * Shows a searchable music list: it fetches songs from the server with an OkHttp GET, turns each
 * result into a PlayingMusic, stores them with LitePal and shows them through AllMusicListAdapter.
 * The field musicList is handed to the adapter once in initData, and each fetch then clears and
 * refills it in place, so the adapter must be notified after every rebuild. Pull-to-refresh, the
 * search icon and the keyboard search key all lead to getListsMusic. Tapping a row's child view
 * posts that song's id through getDownMusic, which closes the screen when the server reports
 * success.
 */
package com.hl.chat.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.hl.chat.PlayMusic.PlayerActivity;
import com.hl.chat.PlayMusic.PlayingMusic;
import com.hl.chat.R;
import com.hl.chat.adapter.AllMusicListAdapter;
import com.hl.chat.base.ApiV2Service.Apiv2Config;
import com.hl.chat.base.ApiV2Service.OkHttpCallBack;
import com.hl.chat.base.ApiV2Service.OkHttpManager;
import com.hl.chat.base.BaseJson;
import com.hl.chat.base.BaseMvpActivity;
import com.hl.chat.base.BaseObserver;
import com.hl.chat.base.Constants;
import com.hl.chat.base.IPresenter;
import com.hl.chat.beanv2.ListMusicBean;
import com.hl.chat.http.ApiService;
import com.hl.chat.http.RetrofitClient;
import com.hl.chat.mvp.model.AllMusiAllBean;
import com.hl.chat.utils.ProgressDialogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

public class AllMusicActivity extends BaseMvpActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.et_name)
    EditText et_name;
    /**
     * Backing list for musicListAdapter. The adapter was built with this very instance, so it is
     * only cleared and refilled; assigning a new list would leave the adapter holding the old one.
     */
    private List<PlayingMusic> musicList = new ArrayList<>();
    public AllMusicListAdapter musicListAdapter;

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_all_music;
    }

    @Override
    protected void initData() {
        toolbarTitle.setText("音乐广场");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Loading more is turned off because each request replaces the whole list, so only
        // pull-to-refresh is active.
        refreshLayout.setEnableLoadMore(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        musicListAdapter = new AllMusicListAdapter(R.layout.item_music_list, musicList);
        recyclerView.setAdapter(musicListAdapter);
        // Tapping a row opens the player screen without passing any extra about the tapped row.
        musicListAdapter.setOnItemClickListener((adapter, view, position) -> {
            goToActivity(PlayerActivity.class);
        });
        // A tap on a child view inside a row posts that row's songid, which getListsMusic filled
        // from the server's numeric id.
        musicListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            getDownMusic(musicList.get(position).getSongid());
        });
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            getListsMusic("");
        });
        // First load sends an empty search term, the same request pull-to-refresh sends.
        getListsMusic("");
        findViewById(R.id.iv_search).setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {

                                                                // An empty field sends an empty search term, so
                                                                // clearing the box and searching repeats the initial
                                                                // request.
                                                                if (TextUtils.isEmpty(et_name.getText().toString())) {
                                                                    getListsMusic("");
                                                                } else {
                                                                    getListsMusic(et_name.getText().toString());
                                                                }
                                                            }
                                                        }
        );
        et_name.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //判断是否是搜索键
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(et_name.getText().toString())) {
                        getListsMusic("");
                    } else {
                        getListsMusic(et_name.getText().toString());
                    }
                }
                // Returning false leaves the action unconsumed, so the keyboard still runs its
                // default handling after the search starts.
                return false;
            }
        });
    }

    /**
     * Fetches the list for a search term and replaces both the shown list and the stored
     * PlayingMusic rows. Both callbacks close the loading dialog opened here and call
     * finishRefresh, so the pull indicator stops even when the request fails.
     */
    public void getListsMusic(String name) {
        ProgressDialogUtils.createLoadingDialog(this);
        Map<String, Object> map = new HashMap<>();
        map.put("search", name);
        OkHttpManager.getInstance(this).getByAsyn(Apiv2Config.hotListsMusic, map, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(String message, String body) {
                ProgressDialogUtils.cancelLoadingDialog();
                refreshLayout.finishRefresh();
                Gson gson = new Gson();
                // The body is parsed twice: first as BaseJson only to read the status code, then
                // as ListMusicBean for the data. A non-success code leaves the current list and
                // the stored rows untouched.
                BaseJson baseJson = gson.fromJson(body, BaseJson.class);
                if (baseJson.getCode() == Constants.SUCCESS) {
                    ListMusicBean listMusicBean = gson.fromJson(body, ListMusicBean.class);
                    refreshLayout.finishRefresh();
                    // Deleting every stored PlayingMusic before saving the new ones keeps the
                    // table holding exactly the last successful list. An empty data array
                    // therefore empties both the list and the table.
                    LitePal.deleteAll(PlayingMusic.class);
                    musicList.clear();
                    for (int j = 0; j < listMusicBean.getData().size(); j++) {
                        // The path fills both the first and the fifth constructor arguments. The
                        // fourth is an empty string because this response carries no image URL.
                        PlayingMusic playingMusic = new PlayingMusic(listMusicBean.getData().get(j).getPath(), listMusicBean.getData().get(j).getName(), listMusicBean.getData().get(j).getSinger(),
                                "", listMusicBean.getData().get(j).getPath(),
                                listMusicBean.getData().get(j).getLength(), true);
                        // Concatenating with an empty string turns the numeric id into the String
                        // songid that getDownMusic later sends as the id parameter.
                        playingMusic.setSongid("" + listMusicBean.getData().get(j).getId());
                        musicList.add(playingMusic);
                        playingMusic.save();
                    }
                    refreshLayout.finishRefresh();
                    musicListAdapter.notifyDataSetChanged();
                }

            }
        });
    }

    /**
     * Posts a song id to the downMusic endpoint. On a success code the activity finishes;
     * otherwise the screen stays open with no message. The name parameter carries the songid, not
     * a song name.
     */
    public void getDownMusic(String name) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", name);
        OkHttpManager.getInstance(this).postByAsyn(Apiv2Config.downMusic, map, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String message, String body) {
                Gson gson = new Gson();
                BaseJson baseJson = gson.fromJson(body, BaseJson.class);
                if (baseJson.getCode() == Constants.SUCCESS) {
                    finish();
                }

            }
        });
    }

    /**
     * Retrofit alternative to getListsMusic. The request runs on the IO scheduler and the
     * callbacks on the main thread, so the view and adapter updates inside onSuccess happen on the
     * UI thread.
     */
    private void getAllMusicList() {
        RetrofitClient.getInstance().getRetrofit()
                .create(ApiService.class)
                .getAllMusicList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AllMusiAllBean>() {
                    @Override
                    protected void onSuccess(AllMusiAllBean data, String message) {
                        refreshLayout.finishRefresh();
                        // finishRefresh runs before the null check so the pull indicator stops
                        // even when no data comes back.
                        if (data == null) {
                            return;
                        }
                        LitePal.deleteAll(PlayingMusic.class);
                        musicList.clear();
                        for (int j = 0; j < data.getData().size(); j++) {
                            // Entries without a voice object are skipped, so the shown count can
                            // be lower than the response size. For example, five entries with one
                            // missing voice give four rows, which the log below prints.
                            if (data.getData().get(j).getVoice() != null) {
                                // The voice URL fills both path arguments. The duration string
                                // goes through Long.parseLong, which throws NumberFormatException
                                // if the server sends a non-numeric duration.
                                PlayingMusic playingMusic = new PlayingMusic(data.getData().get(j).getVoice().getUrl(), data.getData().get(j).getName(), data.getData().get(j).getSinger(),
                                        data.getData().get(j).getImage().getImage_url(), data.getData().get(j).getVoice().getUrl(),
                                        Long.parseLong(data.getData().get(j).getVoice().getDuration()), true);
                                // Unlike getListsMusic, this path also records imageid and takes
                                // songid from voice_id; getUploadMusic sends both of these values.
                                playingMusic.setImageid(data.getData().get(j).getImage_id() + "");
                                playingMusic.setSongid(data.getData().get(j).getVoice_id() + "");
                                musicList.add(playingMusic);
                                playingMusic.save();
                            }

                        }
                        Log.d("==================", musicList.size() + "");
                        refreshLayout.finishRefresh();
                        musicListAdapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void onHttpError() {
                        ToastUtil.toastLongMessage("请求出错");
                    }


                    @Override
                    protected void onFail(int code, String msg) {
                        ToastUtil.toastLongMessage(msg);
                    }
                });

    }

    /**
     * Same as getAllMusicList except that the search string goes into the API call. The rebuild,
     * the skip rule and the storage steps are identical, so a change to one should be mirrored in
     * the other.
     */
    private void getAllMusicListSearch(String str) {
        RetrofitClient.getInstance().getRetrofit()
                .create(ApiService.class)
                .getAllMusicListSearch(str)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AllMusiAllBean>() {
                    @Override
                    protected void onSuccess(AllMusiAllBean data, String message) {
                        refreshLayout.finishRefresh();
                        if (data == null) {
                            return;
                        }
                        LitePal.deleteAll(PlayingMusic.class);
                        musicList.clear();
                        for (int j = 0; j < data.getData().size(); j++) {
                            if (data.getData().get(j).getVoice() != null) {
                                PlayingMusic playingMusic = new PlayingMusic(data.getData().get(j).getVoice().getUrl(), data.getData().get(j).getName(), data.getData().get(j).getSinger(),
                                        data.getData().get(j).getImage().getImage_url(), data.getData().get(j).getVoice().getUrl(),
                                        Long.parseLong(data.getData().get(j).getVoice().getDuration()), true);
                                playingMusic.setImageid(data.getData().get(j).getImage_id() + "");
                                playingMusic.setSongid(data.getData().get(j).getVoice_id() + "");
                                musicList.add(playingMusic);
                                playingMusic.save();
                            }

                        }
                        Log.d("==================", musicList.size() + "");
                        refreshLayout.finishRefresh();
                        musicListAdapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void onHttpError() {
                        ToastUtil.toastLongMessage("请求出错");
                    }


                    @Override
                    protected void onFail(int code, String msg) {
                        ToastUtil.toastLongMessage(msg);
                    }
                });

    }

    /**
     * Sends the song's songid, imageid, title and artist, and closes the screen on success. songid
     * and imageid are the string forms set by the Retrofit loaders.
     */
    private void getUploadMusic(PlayingMusic bean) {
        RetrofitClient.getInstance().getRetrofit()
                .create(ApiService.class)
                .getUploadMusic(bean.songid, bean.imageid, bean.title, bean.artist)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    protected void onSuccess(Object data, String message) {
                        finish();
                    }

                    @Override
                    protected void onHttpError() {
                        ToastUtil.toastLongMessage("请求出错");
                    }


                    @Override
                    protected void onFail(int code, String msg) {
                        ToastUtil.toastLongMessage(msg);
                    }
                });

    }

    /**
     * No presenter is created; this screen makes its requests directly.
     */
    @Override
    public IPresenter createPresenter() {
        return null;
    }
}

/*
 * Shows a list of music tracks fetched from the server, mirrors them into the local LitePal table
 * of PlayingMusic rows, and lets the user either open the player or pick a track to hand back to
 * the screen that started this one. Each onResume and each pull-to-refresh calls getListsMusic,
 * which requests the list asynchronously. On success it wipes the table and musicList, rebuilds
 * both from the response, and notifies the adapter that wraps that same list. getData performs the
 * same replacement from a MusicData object supplied by the presenter. Tapping a child view in a
 * row returns that track's path and name with result code 100 and closes the screen.
 */
package com.hl.chat.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hl.chat.PlayMusic.MusicService;
import com.hl.chat.PlayMusic.PlayerActivity;
import com.hl.chat.PlayMusic.PlayingMusic;
import com.hl.chat.R;
import com.hl.chat.adapter.MusicListAdapter;
import com.hl.chat.base.ApiV2Service.Apiv2Config;
import com.hl.chat.base.ApiV2Service.OkHttpCallBack;
import com.hl.chat.base.ApiV2Service.OkHttpManager;
import com.hl.chat.base.BaseJson;
import com.hl.chat.base.BaseMvpActivity;
import com.hl.chat.base.Constants;
import com.hl.chat.beanv2.ListMusicBean;
import com.hl.chat.mvp.contract.MusicListContract;
import com.hl.chat.mvp.model.MusicData;
import com.hl.chat.mvp.model.UploadImageOne;
import com.hl.chat.mvp.presenter.MusicListPresenter;
import com.hl.chat.utils.ProgressDialogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

public class MyMusicActivity extends BaseMvpActivity<MusicListPresenter> implements MusicListContract.View {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private MusicListAdapter musicListAdapter;
    /**
     * The adapter is built around this exact list instance, so refreshes must change it in place
     * with clear and add; assigning a new list would leave the adapter showing the old rows.
     */
    private List<PlayingMusic> musicList = new ArrayList<>();
    private MusicService.MusicServiceBinder serviceBinder;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_music;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches the list every time the screen becomes visible again, including on return from
        // UploadMusicActivity or AllMusicActivity, which this screen opens.
        getListsMusic("");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {


        toolbarTitle.setText("选择音乐");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Only pull-to-refresh is offered; the list request sends no page parameter, so load-more
        // would have nothing further to fetch.
        refreshLayout.setEnableLoadMore(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        musicListAdapter = new MusicListAdapter(R.layout.item_music_list, musicList);
        recyclerView.setAdapter(musicListAdapter);
        // Tapping the row body only opens the player screen; the tapped position is not passed
        // along.
        musicListAdapter.setOnItemClickListener((adapter, view, position) -> {

            goToActivity(PlayerActivity.class);
        });

        // A child-view tap returns the chosen track to the caller through the "path" and "name"
        // extras under result code 100, which the caller's result handling has to match; the
        // position indexes musicList directly.
        musicListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            intent.putExtra("path", musicList.get(position).path);
            intent.putExtra("name", musicList.get(position).title);
            setResult(100, intent);
            finish();
        });

        refreshLayout.setOnRefreshListener(refreshLayout -> {

            getListsMusic("");
        });


    }


    @Override
    public MusicListPresenter createPresenter() {
        return new MusicListPresenter();
    }


    /**
     * The tv_sure button leads to the upload screen; the list reloads via onResume on return.
     */
    @OnClick(R.id.tv_sure)
    public void onClick() {
        goToActivity(UploadMusicActivity.class);
    }

    @OnClick(R.id.select_music)
    public void select_music() {
        startActivity(new Intent(MyMusicActivity.this, AllMusicActivity.class));

    }

    /**
     * Shows a loading dialog, GETs Apiv2Config.listsMusic with an empty parameter map through
     * OkHttpManager, and handles the reply in the callback; on both failure and success the dialog
     * is dismissed and the refresh indicator is stopped.
     */
    public void getListsMusic(String searchContent) {


        //进行接口调用前，先添加一个进度提示
        ProgressDialogUtils.createLoadingDialog(MyMusicActivity.this);

        //请求参数
        Map<String, Object> params1 = new HashMap<>();
        OkHttpManager okHttpManager = OkHttpManager.getInstance(MyMusicActivity.this);
        //接口调用
        okHttpManager.getByAsyn(Apiv2Config.listsMusic, params1, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {

                //取消加载框
                ProgressDialogUtils.cancelLoadingDialog();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(String url, String result) {


                //取消加载框
                ProgressDialogUtils.cancelLoadingDialog();
                // The reply is parsed first as BaseJson only to read its status code; the full
                // ListMusicBean parse runs only when the code equals Constants.SUCCESS, and any
                // other code leaves both the list and the table as they were.
                BaseJson baseJson = new Gson().fromJson(result, BaseJson.class);
                refreshLayout.finishRefresh();
                if (baseJson.getCode() == Constants.SUCCESS) {
                    ListMusicBean bean = new Gson().fromJson(result, ListMusicBean.class);
                    refreshLayout.finishRefresh();
                    // Every stored PlayingMusic row is deleted before the new ones are saved, so
                    // the table holds exactly the latest server list instead of piling up copies
                    // on each refresh.
                    LitePal.deleteAll(PlayingMusic.class);
                    musicList.clear();
                    for (int i = 0; i < bean.getData().size(); i++) {
                        // The server path fills both the first and the fifth constructor
                        // arguments, and the fourth is an empty string, whereas getData passes an
                        // image URL in that slot.
                        PlayingMusic playingMusic = new PlayingMusic(bean.getData().get(i).getPath(),
                                bean.getData().get(i).getName(), bean.getData().get(i).getSinger(), "",
                                bean.getData().get(i).getPath(), bean.getData().get(i).getLength(), true);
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
     * Presenter-side counterpart of the success branch above: a null result only stops the refresh
     * indicator and keeps the current rows.
     */
    @Override
    public void getData(MusicData data) {
        refreshLayout.finishRefresh();
        if (data == null) {
            return;
        }
        LitePal.deleteAll(PlayingMusic.class);
        musicList.clear();
        for (int i = 0; i < data.getData().size(); i++) {
            // The duration arrives as a string and is converted with Long.parseLong, which throws
            // NumberFormatException for text such as "12.5" or ""; rows already saved earlier in
            // the loop stay in the table.
            PlayingMusic playingMusic = new PlayingMusic(data.getData().get(i).getVoice().getUrl(), data.getData().get(i).getName(),
                    data.getData().get(i).getSinger(), data.getData().get(i).getImage().getImage_url(),
                    data.getData().get(i).getVoice().getUrl(), Long.parseLong(data.getData().get(i).getVoice().getDuration()), true);
            musicList.add(playingMusic);
            playingMusic.save();
        }

        refreshLayout.finishRefresh();
        musicListAdapter.notifyDataSetChanged();
    }

    /**
     * The upload and delete callbacks of the contract have empty bodies here; this screen only
     * lists and selects tracks.
     */
    @Override
    public void uploadImage(UploadImageOne uploadImageOne) {

    }

    @Override
    public void uploadVoice(UploadImageOne uploadImageOne) {

    }

    @Override
    public void deleteMusic(Object data) {

    }

    @Override
    public void uploadMusic(Object data) {

    }
}

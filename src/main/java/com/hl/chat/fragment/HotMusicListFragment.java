/*
 * Shows a list of hot music tracks from the server, filtered by the text typed in the search box,
 * and downloads a track when it is tapped. onCreateView finds the views and calls initview, which
 * builds the adapter, loads the unfiltered list, and hooks search edits and pull-to-refresh to
 * getHotListsMusic. Each list request takes a new sequence number, so only the latest reply
 * replaces the list. A successful download reloads the full list. listBeans holds the same items
 * as the adapter, so a tapped position maps back to a track id.
 */
package com.hl.chat.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.hl.chat.R;
import com.hl.chat.adapter.HotMusicAdapter;
import com.hl.chat.base.ApiV2Service.Apiv2Config;
import com.hl.chat.base.ApiV2Service.OkHttpCallBack;
import com.hl.chat.base.ApiV2Service.OkHttpManager;
import com.hl.chat.base.BaseJson;
import com.hl.chat.base.Constants;
import com.hl.chat.beanv2.ListMusicBean;
import com.hl.chat.utils.ProgressDialogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotMusicListFragment extends Fragment implements View.OnClickListener {
    private RecyclerView recyclerview;
    private EditText et_name;
    /**
     * Holds the items last handed to the adapter, so an item click position can be turned into a
     * track id.
     */
    private List<ListMusicBean.DataBean> listBeans = new ArrayList<>();
    private String path;
    private HotMusicAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    public MusicOnclic musicOnclic;
    /**
     * Raised for each list request; a reply whose captured number no longer matches is stale and
     * its data is dropped.
     */
    private int hotListRequestSeq;

    public HotMusicListFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_music, container, false);

        recyclerview = view.findViewById(R.id.recyclerview);
        et_name = view.findViewById(R.id.et_name);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        initview();
        return view;
    }

    public void initview() {
        setAdapter();
        // Starts with an empty search, the same request the text watcher sends when the box is
        // cleared.
        getHotListsMusic("");

        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit sends a new request, so several can be in flight during fast typing;
                // the sequence check in getHotListsMusic keeps only the last one's result.
                if (TextUtils.isEmpty(et_name.getText().toString())) {
                    getHotListsMusic("");
                } else {
                    getHotListsMusic(et_name.getText().toString());
                }
            }
        });
        // Load-more is off because the whole list comes in one response; pull-to-refresh reloads
        // with an empty search, whatever the box holds.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener((refreshLayout) -> {
            getHotListsMusic("");
        });
    }

    protected void setAdapter() {
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new HotMusicAdapter(getContext());
        recyclerview.setAdapter(adapter);
        adapter.setOnClickListener(new HotMusicAdapter.OnClickListener() {
            @Override
            public void onItemClick(int position, String path) {
                // Looks up the item by position in listBeans rather than using the path passed in,
                // so listBeans must stay in step with the adapter's data.
                getDownMusic(listBeans.get(position).getId());
            }
        });
    }

    public void getDownMusic(int id) {
        // The dialog opened here is closed on failure or an error code; on success it stays up
        // until the list reload that follows closes it.
        ProgressDialogUtils.createLoadingDialog(getActivity());
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        OkHttpManager.getInstance(getActivity()).postByAsyn(Apiv2Config.downMusic, map, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String data, String json) {
                BaseJson baseJson = new Gson().fromJson(json, BaseJson.class);
                // After a successful download the list is fetched unfiltered, so any search typed
                // earlier no longer applies to what is shown.
                if (baseJson.getCode() == Constants.SUCCESS) {
                    ToastUtil.toastShortMessage("下载成功");
                    getHotListsMusic("");
                } else {
                    ProgressDialogUtils.cancelLoadingDialog();
                    ToastUtil.toastShortMessage(baseJson.getMsg());
                }
            }
        });
    }

    public void getHotListsMusic(String search) {
        Map<String, Object> map = new HashMap<>();
        map.put("search", search);
        // For example, two quick edits give seq 1 and 2; if reply 1 arrives after request 2 was
        // sent, 1 != 2 and reply 1 is ignored.
        final int seq = ++hotListRequestSeq;
        OkHttpManager.getInstance(getActivity()).getByAsyn(Apiv2Config.hotListsMusic, map, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(String data, String json) {
                // The refresh and dialog end before the staleness check, so even a stale reply
                // stops the spinner while a newer request may still be pending.
                refreshLayout.finishRefresh();
                ProgressDialogUtils.cancelLoadingDialog();
                if (seq != hotListRequestSeq) {
                    return;
                }
                BaseJson baseJson = new Gson().fromJson(json, BaseJson.class);
                if (baseJson.getCode() == Constants.SUCCESS) {
                    listBeans.clear();
                    ListMusicBean listMusicBean = new Gson().fromJson(json, ListMusicBean.class);
                    listBeans.addAll(listMusicBean.getData());
                    adapter.setData(listMusicBean.getData());
                    adapter.notifyDataSetChanged();
                    // On an empty result, path is left as it was.
                    if (listBeans.size() == 0) {
                        return;
                    }
                    // path keeps the first track's path from the latest non-empty list.
                    path = listBeans.get(0).getPath();

                }
            }
        });
    }

    public void setMusicOnclic(MusicOnclic musicOnclic) {
        this.musicOnclic = musicOnclic;
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Reports play state, progress and end of progress for the item at pos within the given list.
     */
    public interface MusicOnclic {
        void isPlay(boolean isPlay, int pos, List<ListMusicBean.DataBean> list);

        void isProgress(long d, int pos, List<ListMusicBean.DataBean> list);

        void isEndProgress(long d, int pos, List<ListMusicBean.DataBean> list);
    }

    private boolean mIsPlaying;
    private int mBGMId = -1;
    private int playMethod = -1;
    private float mPitch = 0;
    private int mBGMVolume = 100;

}

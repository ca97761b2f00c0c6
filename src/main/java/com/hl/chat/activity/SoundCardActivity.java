/*
 * Lists the user's voice cards and lets the user record and upload a new one, play or pause each
 * card, and delete a card by swiping. The presenter loads page `page`, 20 items per page, at start
 * and again after each upload or delete; getSoundCard copies the result into mList and the
 * adapter. All rows share one MediaPlayerHolder. The fields play, mPosition and currentSeconds
 * track whether a clip is paused mid-way, which row is loaded, and how many seconds have elapsed.
 * Player callbacks update the row's play flag, elapsed seconds and progress, then post a message
 * whose handler refreshes the whole list.
 */
package com.hl.chat.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hl.chat.MyApplication;
import com.hl.chat.R;
import com.hl.chat.adapter.MySoundCardAdapter;
import com.hl.chat.base.ApiV2Service.Apiv2Config;
import com.hl.chat.base.ApiV2Service.OkHttpCallBack;
import com.hl.chat.base.ApiV2Service.OkHttpManager;
import com.hl.chat.base.BaseJson;
import com.hl.chat.base.BaseMvpActivity;
import com.hl.chat.base.Constants;
import com.hl.chat.mvp.contract.MySoundCardContract;
import com.hl.chat.mvp.model.MySoundCardResult;
import com.hl.chat.mvp.model.UploadImageOne;
import com.hl.chat.mvp.presenter.MySoundCardPresenter;
import com.hl.chat.permission.PermissionsManager;
import com.hl.chat.utils.DensityUtil;
import com.hl.chat.utils.DialogUtils;
import com.hl.chat.utils.MediaPlayerHolder;
import com.hl.chat.utils.PlaybackInfoListener;
import com.hl.chat.utils.ProgressDialogUtils;
import com.hl.chat.utils.ToastUtils;
import com.hl.chat.view.RecyclerSpacingItemDecoration;
import com.hl.chat.view.dialog.RecordVioceDialog;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SoundCardActivity extends BaseMvpActivity<MySoundCardPresenter> implements MySoundCardContract.View {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.recyclerView)
    SwipeRecyclerView recyclerView;
    /**
     * Player callbacks index into this list by row position, so it must hold the same items, in
     * the same order, as the adapter's data.
     */
    private List<MySoundCardResult.DataDTO> mList = new ArrayList<>();
    private MySoundCardAdapter mySoundCardAdapter;
    private RecordVioceDialog recordVioceDialog;
    private String voice = "";
    /**
     * Nothing in this class changes page, so every reload asks for page 1 with 20 items.
     */
    private int page = 1;

    @Override
    protected void initData() {
        presenter.getSoundCard(page, 20);
    }

    SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            // The delete button is 70 dp wide, converted to pixels for this screen's density.
            int width = DensityUtil.dp2px(mContext, 70);
            SwipeMenuItem deleteItem = new SwipeMenuItem(mContext)
                .setBackground(R.drawable.bg_delete_sound_card)
                .setText("删除")
                .setTextColor(mContext.getResources().getColor(R.color.white))
                .setWidth(width)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(deleteItem);
        }
    };
    private OnItemMenuClickListener mItemMenuClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int position) {
            // The menu is closed first so the row slides back before the list reloads.
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection();
            menuPosition = menuBridge.getPosition();
            // Direction -1 is the right-side menu, where onCreateMenu placed its only item, the
            // delete button, at index 0.
            if (direction == -1 && menuPosition == 0) {//数字是Item中添加菜单的序号，从左到右，从0开始。
                // The card's numeric id is turned into a string and sent under the key "id".
                delVoice(mySoundCardAdapter.getItem(position).getId() + "");
            }
        }
    };


    private void delVoice(String id) {
        ProgressDialogUtils.createLoadingDialog(SoundCardActivity.this);
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        OkHttpManager.getInstance(SoundCardActivity.this).postByAsyn(Apiv2Config.delVoice, map, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException exception) {
                ProgressDialogUtils.cancelLoadingDialog();
                ToastUtils.showToast(MyApplication.getContext(), "删除失败");
            }

            @Override
            public void onSuccess(String url, String json) {
                BaseJson baseJson = new Gson().fromJson(json, BaseJson.class);
                ProgressDialogUtils.cancelLoadingDialog();
                if (baseJson.getCode() == Constants.SUCCESS) {
                    // Deleting a row shifts the positions of the rows after it. So the player is
                    // released and mPosition is set to -1, which makes the next tap on any row
                    // reload its clip.
                    mediaPlayerIngHolder.release();
                    play = false;
                    mPosition = -1;
                    presenter.getSoundCard(page, 20);
                } else {
                    ToastUtils.showToast(MyApplication.getContext(), baseJson.getMsg());
                }
            }
        });
    }

    @Override
    protected void initView() {
        toolbarTitle.setText("声音卡片");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 设置监听器。
        recyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        // Swipe-to-dismiss is turned off, so a horizontal swipe only reveals the delete menu.
        recyclerView.setItemViewSwipeEnabled(false);
        // 菜单点击监听。
        recyclerView.setOnItemMenuClickListener(mItemMenuClickListener);
        //适配器
        mySoundCardAdapter = new MySoundCardAdapter(mList);
        // The adapter shows this view in place of rows when the list is empty.
        View emptyView = View.inflate(mContext, R.layout.item_emptyview, null);
        mySoundCardAdapter.setEmptyView(emptyView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new RecyclerSpacingItemDecoration(mContext, 1, DensityUtil.dp2px(mContext, 8), 0, 0, mContext.getResources().getColor(R.color.main_color2)));
        recyclerView.setAdapter(mySoundCardAdapter);


        mySoundCardAdapter.setOnItemClickListener(new MySoundCardAdapter.OnItemClickListener() {
            @Override
            public void onItemChildClick(int position, String path, int type) {
                // A tap on a row other than the loaded one releases the player and resets the
                // progress and play flag of every row, so at most one row appears to be playing.
                // One refresh message is posted per row.
                if (mPosition != position) {//点击的不一样重置时间
                    mediaPlayerIngHolder.release();
                    for (int i = 0; i < mySoundCardAdapter.getData().size(); i++) {
                        mList.get(i).setCurrentProgress(0);
                        mList.get(i).setPlay(false);
                        play = false;
                        Message message = new Message();
                        message.what = 1;
                        message.arg1 = i;
                        handler.sendMessage(message);
                    }
                }
                // type 1 asks to play, which either resumes or loads the clip. Any other value
                // pauses the current clip.
                if (type == 1) {
                    mediaPlayerIngHolder.setmPlaybackInfoListener(new PlaybackInfoListener() {
                        @Override
                        public void onStateChanged(int state) {
                            Log.e("播放状态", "" + state);
                            // Playback starts, and the row is marked as playing, only when the
                            // holder reports PLAYSTATUS4 after loadMedia.
                            if (state == MediaPlayerHolder.PLAYSTATUS4) {
                                play = true;
                                mediaPlayerIngHolder.play();
                                mList.get(position).setPlay(true);
                                Message message = new Message();
                                message.what = 1;
                                message.arg1 = position;
                                handler.sendMessage(message);
                            }
                            if (state == MediaPlayerHolder.PLAYSTATUS3) {
                                // On PLAYSTATUS3 the row is reset 300 ms later. The delayed task
                                // runs on a Handler bound to the looper of the thread making this
                                // call.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mList.get(position).setCurrentLength(currentSeconds);
                                        mList.get(position).setCurrentProgress(0);
                                        mList.get(position).setPlay(false);
                                        play = false;
                                        Message message = new Message();
                                        message.what = 1;
                                        message.arg1 = position;
                                        handler.sendMessage(message);
                                    }
                                }, 300);

                            }
                        }

                        @Override
                        public void onPlaybackCompleted() {
                            // On completion the row shows 100 progress and the player is released.
                            // Because play is false and mPosition is unchanged, the next tap on
                            // this row goes to the reload branch.
                            mList.get(position).setCurrentLength(currentSeconds);
                            mList.get(position).setCurrentProgress(100);
                            mList.get(position).setPlay(false);
                            play = false;
                            Message message = new Message();
                            message.what = 1;
                            message.arg1 = position;
                            handler.sendMessage(message);
                            mediaPlayerIngHolder.release();
                        }

                        @Override
                        public void onTotalDuration(int durationMs) {


                        }

                        @Override
                        public void onPositionChanged(int positionMs) {
                            Log.e("播放位置", positionMs + "");
                            // Milliseconds become whole seconds, rounded half up through
                            // BigDecimal: 1499 ms gives 1.499, which rounds to 1; 1500 ms gives
                            // 1.5, which rounds to 2.
                            Double dMax = ((double) positionMs) / 1000;
                            BigDecimal bigDecimal = new BigDecimal(String.valueOf(dMax));
                            currentSeconds = bigDecimal.setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
                            mList.get(position).setCurrentLength(currentSeconds);
                            // Progress from the elapsed seconds and the duration. With a duration
                            // of 30, 30 s gives 100; a zero duration gives 0.
                            int duration = mList.get(position).getDuration();
                            int currentPosition = duration > 0 ? currentSeconds * 100 / duration : 0;
                            mList.get(position).setCurrentProgress(currentPosition);
                            Log.e("进度", "currentPosition==" + currentPosition + ",endTimeMs==" + mList.get(position).getDuration() + "--" + currentSeconds);
                            Message message = new Message();
                            message.what = 1;
                            message.arg1 = position;
                            handler.sendMessage(message);
                        }


                    });
                    // play is true here only when this same row was paused, so the clip resumes
                    // without reloading. Otherwise the path is loaded, and the state listener
                    // starts playback.
                    if (play) {
                        mList.get(position).setPlay(true);
                        Message message = new Message();
                        message.what = 1;
                        message.arg1 = position;
                        handler.sendMessage(message);
                        mediaPlayerIngHolder.play();
                    } else {
                        mPosition = position;
                        // reset runs before loadMedia so the holder drops any earlier clip before
                        // the new path is set.
                        mediaPlayerIngHolder.reset();
                        mediaPlayerIngHolder.loadMedia(path);
                    }
                } else {
                    // Setting play to true on pause makes the next play tap on this row resume
                    // instead of reloading.
                    play = true;
                    mediaPlayerIngHolder.pause();
                    mList.get(position).setPlay(false);
                    Message message = new Message();
                    message.what = 1;
                    message.arg1 = position;
                    handler.sendMessage(message);

                }
            }
        });
    }

    @Override
    public MySoundCardPresenter createPresenter() {
        return new MySoundCardPresenter();
    }

    int currentSeconds;
    /**
     * A single player is shared by all rows, and its listener is replaced on each tap, so
     * callbacks always update the row tapped last.
     */
    MediaPlayerHolder mediaPlayerIngHolder = new MediaPlayerHolder();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_sound_card;
    }

    boolean play = false;
    int mPosition = -1;


    int menuPosition;

    @OnClick(R.id.tv_sure)
    public void onClick() {
        showVoiceDialog();//打开录音dialog
    }

    /**
     * 打开录音dialog
     */
    private void showVoiceDialog() {
        // The recording dialog opens only when every permission in Constants.needPermissions3 is
        // granted; otherwise a dialog pointing to the settings is shown.
        if (PermissionsManager.getInstance().hasAllPermissions(mContext, Constants.needPermissions3)) {
            recordVioceDialog = new RecordVioceDialog(mContext, R.style.DialogStyle);
            recordVioceDialog.show();
            recordVioceDialog.setClicklistener(new RecordVioceDialog.ClickListenerInterface() {
                @Override
                public void doConfirm(String path, int duration) {
                    //确认
                    recordVioceDialog.dismiss();
                    // This loading dialog is closed in uploadSoundCard when the upload succeeds,
                    // or in onFail when it fails.
                    ProgressDialogUtils.createLoadingDialog(((Activity) mContext));
                    // The recorded file is sent as an "audio" part together with its duration. The
                    // presenter's reply arrives in uploadSoundCard, which reloads the list.
                    presenter.uploadSoundCard(2, duration, ReleaseDynamicsActivity.getBodyOne(path, "audio"));
                }

                @Override
                public void doCancel() {
                    //取消
                    recordVioceDialog.dismiss();
                }
            });
        } else {
            DialogUtils.showSettingDialog(this, 2, getResources().getString(R.string.storage_record));
        }
    }

    /**
     * The handler is bound to the looper of the thread that creates the activity, so list
     * refreshes posted from player callbacks run on that thread.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                //播放进度变化时刷新列表
                mySoundCardAdapter.notifyDataSetChanged();
            }
            // Returning false lets the message go on to Handler.handleMessage, which does nothing
            // more here.
            return false;
        }
    });


    @Override
    public void getSoundCard(MySoundCardResult myFollowResult) {
        // mList is refilled next to setNewData so that position-indexed player callbacks read the
        // same items the adapter shows.
        mList.clear();
        mList.addAll(myFollowResult.getData());
        mySoundCardAdapter.setNewData(myFollowResult.getData());
    }

    @Override
    public void uploadSoundCard(UploadImageOne uploadImageOne) {
        ProgressDialogUtils.cancelLoadingDialog();
        presenter.getSoundCard(page, 20);
    }

    @Override
    public void deleteSoundCard(Object object) {
        // Reloads the first page after a delete reported through the presenter.
        presenter.getSoundCard(page, 20);
    }


    @Override
    public void onFail() {
        super.onFail();
        // Closes any loading dialog left open by an upload or delete that failed.
        ProgressDialogUtils.cancelLoadingDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared player so audio stops and its resources are freed when the screen is
        // destroyed.
        if (mediaPlayerIngHolder != null) {
            mediaPlayerIngHolder.release();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}

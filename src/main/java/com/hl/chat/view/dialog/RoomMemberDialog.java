/*
 * Shows a bottom sheet listing the members of one room, with a search box and a popup of
 * moderation actions for each row. The constructor runs init, which builds the list, starts the
 * manager check and an unfiltered member fetch, sizes the window and then builds the popup. Each
 * search keystroke and each successful moderation call runs usersRoom again, which replaces the
 * adapter data. A sequence counter drops replies that arrive after a newer request was sent. The
 * popup actions act on the row index saved in pPosition by the last tap, and read the adapter data
 * at that index when they run.
 */
package com.hl.chat.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hl.chat.MyApplication;
import com.hl.chat.R;
import com.hl.chat.activity.FriendUserCenterActivity;
import com.hl.chat.activity.UserCenterActivity;
import com.hl.chat.adapter.RoomMemberListAdapter;
import com.hl.chat.base.ApiV2Service.Apiv2Config;
import com.hl.chat.base.ApiV2Service.OkHttpCallBack;
import com.hl.chat.base.ApiV2Service.OkHttpManager;
import com.hl.chat.base.BaseJson;
import com.hl.chat.base.Constants;
import com.hl.chat.beanv2.FgBean;
import com.hl.chat.beanv2.RoomMemberBean;
import com.hl.chat.utils.ProgressDialogUtils;
import com.hl.chat.utils.SPUtils;
import com.hl.chat.utils.ToastUtils;
import com.tencent.liteav.trtccalling.ui.videocall.videolayout.Utils2;
import com.zyyoona7.popup.EasyPopup;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RoomMemberDialog extends Dialog {
    Context mContext;
    /**
     * Last parsed member reply, replaced each time usersRoom accepts a response.
     */
    RoomMemberBean roomMemberBean;
    private RoomMemberListAdapter recentVisitorListAdapter;
    /**
     * Starts empty, so the adapter shows the empty view until the first reply arrives.
     */
    private List<RoomMemberBean.DataBean> mList = new ArrayList<>();
    private TextView tv_member_num;
    /**
     * Passed to the adapter unchanged; this dialog itself does not branch on it.
     */
    private boolean isFg;
    String room_id;
    private ClickListenerInterface clickListenerInterface;
    private EasyPopup easyPopup;
    /**
     * Popup items for block, mute toggle and manager toggle. They are set in initPop, and the last
     * two are relabelled on every tap of a more icon.
     */
    TextView one;
    TextView two;
    TextView three;

    /**
     * room_id and is_fb are stored before init runs, because init passes both to the adapter and
     * every request reads room_id.
     */
    public RoomMemberDialog(Context context, int themeResId, String room_id, boolean is_fb) {
        super(context, themeResId);
        this.mContext = context;
        this.room_id = room_id;
        this.isFg = is_fb;
        init(context);
    }

    public void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_room_member, null);
        setContentView(view);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        ImageView iv_cancel = view.findViewById(R.id.iv_cancel);
        EditText edit_room_ss = view.findViewById(R.id.edit_room_ss);
        tv_member_num = view.findViewById(R.id.tv_member_num);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recentVisitorListAdapter = new RoomMemberListAdapter(R.layout.item_room_member_list, mList, room_id, isFg);
        recentVisitorListAdapter.setEmptyView(View.inflate(mContext, R.layout.item_emptyview, null));
        recyclerView.setAdapter(recentVisitorListAdapter);
        // Child clicks: the more icon opens the moderation popup, and the avatar opens a profile
        // page.
        recentVisitorListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Saved for the popup handlers, which run later and look the member up again by
                // this index.
                pPosition = position;
                if (view.getId() == R.id.iv_room_more) {
                    // Labels are set from the row's flags just before the popup shows, so each
                    // popup handler can read the current state from its own text. Example:
                    // is_manage 1 gives the removal label, and tapping it then sends status 0 to
                    // setManageRoom.
                    if (recentVisitorListAdapter.getData().get(position).getIs_manage() == 1) {
                        three.setText("取消房管");
                    } else {
                        three.setText("房管");
                    }
                    if (recentVisitorListAdapter.getData().get(position).getIs_speak() == 1) {
                        two.setText("取消禁言");
                    } else {
                        two.setText("禁言");
                    }
                    easyPopup.showAtAnchorView(view, 2, 0, -120, -12);
                }
                if (view.getId() == R.id.iv_head) {
                    // The stored uid is compared with the member id as a string. A match opens the
                    // own-profile screen and anything else opens the other-user profile, both with
                    // the id in the uid extra.
                    if (SPUtils.get(mContext, "uid", "").equals(recentVisitorListAdapter.getData().get(position).getId() + "")) {
                        mContext.startActivity(new Intent(mContext, UserCenterActivity.class).putExtra("uid", recentVisitorListAdapter.getData().get(position).getId() + ""));
                    } else {
                        mContext.startActivity(new Intent(mContext, FriendUserCenterActivity.class).putExtra("uid", recentVisitorListAdapter.getData().get(position).getId() + ""));
                    }
                    // The member dialog closes after either profile launch.
                    dismiss();
                }
            }
        });
        //是否是房管
        isManageRoom();
        // Initial load with an empty search. isManageRoom above runs at the same time, and its
        // reply may arrive before or after this one.
        usersRoom("");
        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        edit_room_ss.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each text change sends a new request with the trimmed query; clearing the box
                // sends an empty search again.
                usersRoom(s.toString().trim());
            }
        });
        // Full width, 700dp high and pinned to the bottom, with the decor padding removed so the
        // sheet reaches the screen edges.
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = Utils2.dip2px(mContext, 700);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);
        // The popup and its three items exist only after this call; the row click handler and the
        // manager-check reply both use them.
        initPop();    //pop弹框
    }

    /**
     * Incremented on every usersRoom call so that each request carries its own number.
     */
    private int usersRoomSeq;

    //    房间人员列表
    public void usersRoom(String search) {
        final int seq = ++usersRoomSeq;
        Map<String, Object> params = new HashMap<>();
        params.put("room_id", room_id);
        params.put("search", search);
        OkHttpManager.getInstance(mContext).postByAsyn(Apiv2Config.usersRoom, params, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String url, String response) {
                // Example: typing a and then ab starts requests 1 and 2. If request 1 answers
                // last, its seq 1 differs from 2 and its reply is dropped, so an older result
                // cannot overwrite a newer list.
                if (seq != usersRoomSeq) {
                    return;
                }
                // Parsed first as BaseJson only to read code and msg; the full RoomMemberBean
                // parse happens only on success.
                BaseJson baseJson = new Gson().fromJson(response, BaseJson.class);
                if (baseJson.getCode() == Constants.SUCCESS) {
                    roomMemberBean = new Gson().fromJson(response, RoomMemberBean.class);
                    recentVisitorListAdapter.setNewData(roomMemberBean.getData());
                    recentVisitorListAdapter.notifyDataSetChanged();
                    // The count is the size of the returned list, so during a search it is the
                    // number of matches rather than of all members.
                    tv_member_num.setText(roomMemberBean.getData().size() + "人");
                } else {
                    ToastUtils.showToast(MyApplication.getContext(), baseJson.getMsg());
                }
            }
        });
    }

    /**
     * Index into the adapter data of the row whose more icon was last tapped.
     */
    private int pPosition;

    //    pop弹框
    private void initPop() {
        // Focusable and dismissed on an outside touch, sized from the dp_180 by dp_55 dimensions.
        easyPopup = EasyPopup.create()
                //加载布局
                .setContentView(mContext, R.layout.layout_room_pop)
                //是否允许点击PopupWindow之外的地方消失
                .setFocusAndOutsideEnable(true)
                .setWidth((int) mContext.getResources().getDimension(R.dimen.dp_180))
                .setHeight((int) mContext.getResources().getDimension(R.dimen.dp_55))
                .setBackgroundDimEnable(false)
                .setDimValue(0.4f)
                .setDimColor(Color.BLACK)
                //构建 EasyPopup
                .apply();
        one = easyPopup.findViewById(R.id.tv_one);
        two = easyPopup.findViewById(R.id.tv_two);
        three = easyPopup.findViewById(R.id.tv_three);
        // Block always sends status 0 for the member at pPosition.
        one.setOnClickListener(view -> {
            easyPopup.dismiss();
            setBlackRoom(recentVisitorListAdapter.getData().get(pPosition).getId() + "", "0");
        });
        two.setOnClickListener(view -> {
            easyPopup.dismiss();
            // Decides by the label set in the row click: the plain mute label sends status 0, and
            // the unmute label sends status 1.
            if (two.getText().toString().equals("禁言")) {
                setBannedRoom(recentVisitorListAdapter.getData().get(pPosition).getId() + "", "0");
            } else {
                setBannedRoom(recentVisitorListAdapter.getData().get(pPosition).getId() + "", "1");
            }

        });
        three.setOnClickListener(view -> {
            easyPopup.dismiss();
            // The plain manager label grants the role with status 1, and the removal label revokes
            // it with status 0.
            if (three.getText().toString().equals("房管")) {
                setManageRoom(recentVisitorListAdapter.getData().get(pPosition).getId() + "", "1");
            } else {
                setManageRoom(recentVisitorListAdapter.getData().get(pPosition).getId() + "", "0");
            }
        });
    }

    //    拉黑
    public void setBlackRoom(String black_id, String status) {
        // mContext is cast to Activity for the loading dialog, so this dialog has to be created
        // with an Activity context; setBannedRoom and setManageRoom do the same.
        ProgressDialogUtils.createLoadingDialog((Activity) mContext);
        Map<String, Object> params = new HashMap<>();
        params.put("room_id", room_id);
        params.put("black_id", black_id);
        params.put("status", status);
        OkHttpManager.getInstance(mContext).postByAsyn(Apiv2Config.setBlackRoom, params, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                // A network failure only closes the loading dialog and shows no message.
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String url, String response) {
                ProgressDialogUtils.cancelLoadingDialog();
                BaseJson baseJson = new Gson().fromJson(response, BaseJson.class);
                if (baseJson.getCode() == Constants.SUCCESS) {
                    // On success the list reloads with an empty search, which replaces any
                    // filtered result even if the search box still holds text. The server message
                    // is shown on both success and error.
                    usersRoom("");
                    ToastUtils.showToast(MyApplication.getContext(), baseJson.getMsg());
                } else {
                    ToastUtils.showToast(MyApplication.getContext(), baseJson.getMsg());
                }
            }
        });
    }

    //    禁言
    public void setBannedRoom(String banned_id, String status) {
        ProgressDialogUtils.createLoadingDialog((Activity) mContext);
        Map<String, Object> params = new HashMap<>();
        params.put("room_id", room_id);
        // The target id is sent under the key black_id, the same key used for blocking.
        params.put("black_id", banned_id);
        params.put("status", status);
        OkHttpManager.getInstance(mContext).postByAsyn(Apiv2Config.setBannedRoom, params, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String url, String response) {
                ProgressDialogUtils.cancelLoadingDialog();
                BaseJson baseJson = new Gson().fromJson(response, BaseJson.class);
                if (baseJson.getCode() == Constants.SUCCESS) {
                    usersRoom("");
                    ToastUtils.showToast(MyApplication.getContext(), baseJson.getMsg());
                } else {
                    ToastUtils.showToast(MyApplication.getContext(), baseJson.getMsg());
                }
            }
        });
    }

    //    房管
    public void setManageRoom(String user_id, String status) {
        ProgressDialogUtils.createLoadingDialog((Activity) mContext);
        Map<String, Object> params = new HashMap<>();
        params.put("room_id", room_id);
        params.put("user_id", user_id);
        params.put("status", status);
        OkHttpManager.getInstance(mContext).postByAsyn(Apiv2Config.setManageRoom, params, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String url, String response) {
                ProgressDialogUtils.cancelLoadingDialog();
                BaseJson baseJson = new Gson().fromJson(response, BaseJson.class);
                if (baseJson.getCode() == Constants.SUCCESS) {
                    usersRoom("");
                    ToastUtils.showToast(MyApplication.getContext(), baseJson.getMsg());
                } else {
                    ToastUtils.showToast(MyApplication.getContext(), baseJson.getMsg());
                }
            }
        });
    }

    //     是否是房管
    public void isManageRoom() {
        // Asks by GET whether the current user manages this room. The reply only changes the third
        // popup item.
        Map<String, Object> params = new HashMap<>();
        params.put("room_id", room_id);
        OkHttpManager.getInstance(mContext).getByAsyn(Apiv2Config.isManageRoom, params, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {

            }

            @Override
            public void onSuccess(String url, String response) {
                BaseJson baseJson = new Gson().fromJson(response, BaseJson.class);
                if (baseJson.getCode() == Constants.SUCCESS) {
                    FgBean fgBean = new Gson().fromJson(response, FgBean.class);
                    // Data 1 hides the manager-toggle item and any other value shows it. A failed
                    // request leaves the item as laid out.
                    if (fgBean.getData() == 1) {
                        three.setVisibility(View.GONE);
                    } else {
                        three.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Errors here use the utilcode toast rather than the app's ToastUtils.
                    com.blankj.utilcode.util.ToastUtils.showShort(baseJson.getMsg());
                }
            }
        });
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    /**
     * Callback contract the host can register through setClicklistener.
     */
    public interface ClickListenerInterface {
        void doCancel();

        void doConfirm(String zhiding);
    }
}

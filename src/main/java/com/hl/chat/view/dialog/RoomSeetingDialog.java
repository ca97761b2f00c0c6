/*
 * Shows a bottom settings menu for a chat room, and each entry reports a numeric choice to the
 * host through ClickListenerInterface. The chatRole given to the constructor decides which entries
 * appear. Role 2 hides the ll block and asks the server whether the user manages the room, which
 * decides whether tv_hmd is shown. Any other role shows tv_hmd and hides tv_jubao. The host must
 * call setClicklistener before any entry is tapped, because every handler calls the listener
 * directly.
 */
package com.hl.chat.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.hl.chat.R;
import com.hl.chat.base.ApiV2Service.Apiv2Config;
import com.hl.chat.base.ApiV2Service.OkHttpCallBack;
import com.hl.chat.base.ApiV2Service.OkHttpManager;
import com.hl.chat.base.BaseJson;
import com.hl.chat.base.Constants;
import com.hl.chat.beanv2.FgBean;
import com.yalantis.ucrop.util.ScreenUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class RoomSeetingDialog extends Dialog {
    Context mcontext;
    private ClickListenerInterface clickListenerInterface;
    private TextView tv_hmd;
    private String room_id;

    /**
     * room_id is stored before init runs, because isManageRoom reads it when role 2 triggers it.
     */
    public RoomSeetingDialog(Context context, int themeResId, int chatRole, String room_id) {
        super(context, themeResId);
        this.mcontext = context;
        this.room_id = room_id;
        init(context, chatRole);
    }

    public void init(Context context, int chatRole) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_room_setting, null);
        setContentView(view);
        TextView tv_back = view.findViewById(R.id.tv_back);
        tv_hmd = view.findViewById(R.id.tv_hmd);
        TextView tv_room_bg = view.findViewById(R.id.tv_room_bg);
        TextView tv_setting_notice = view.findViewById(R.id.tv_setting_notice);
        TextView tv_room_rank = view.findViewById(R.id.tv_room_rank);
        TextView tv_jubao = view.findViewById(R.id.tv_jubao);
        LinearLayout ll = view.findViewById(R.id.ll);
        // On the role 2 path, tv_hmd keeps its layout visibility until the manager reply arrives.
        if (chatRole == 2) {
            //是否是房管
            isManageRoom();
            ll.setVisibility(View.GONE);
        } else {
            tv_hmd.setVisibility(View.VISIBLE);
            tv_jubao.setVisibility(View.GONE);
        }
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListenerInterface.doCancel();
            }
        });
        // Codes sent to doConfirm: 1 for tv_room_bg, 2 for tv_setting_notice, 3 for tv_room_rank,
        // 4 for tv_jubao and 5 for tv_hmd.
        tv_room_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListenerInterface.doConfirm(1);
            }
        });
        tv_setting_notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListenerInterface.doConfirm(2);
            }
        });
        tv_room_rank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListenerInterface.doConfirm(3);
            }
        });
        tv_jubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListenerInterface.doConfirm(4);
            }
        });
        tv_hmd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListenerInterface.doConfirm(5);
            }
        });

        // Full width at the bottom, with 15dp side padding on the decor view so the sheet is inset
        // from the screen edges.
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        int yep = ScreenUtils.dip2px(mcontext, 15);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().getDecorView().setPadding(yep, 0, yep, 0);
        getWindow().setAttributes(params);
    }

    //     是否是房管
    public void isManageRoom() {
        Map<String, Object> params = new HashMap<>();
        params.put("room_id", room_id);
        OkHttpManager.getInstance(mcontext).getByAsyn(Apiv2Config.isManageRoom, params, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {

            }

            @Override
            public void onSuccess(String url, String response) {
                BaseJson baseJson = new Gson().fromJson(response, BaseJson.class);
                if (baseJson.getCode() == Constants.SUCCESS) {
                    FgBean fgBean = new Gson().fromJson(response, FgBean.class);
                    // Data 1 shows tv_hmd and any other value hides it. A network failure leaves
                    // its visibility unchanged, and a non-success code only shows the server
                    // message.
                    if (fgBean.getData() == 1) {
                        //是房管
                        tv_hmd.setVisibility(View.VISIBLE);
                    } else {
                        tv_hmd.setVisibility(View.GONE);
                    }
                } else {
                    ToastUtils.showShort(baseJson.getMsg());
                }
            }
        });
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    public interface ClickListenerInterface {
        void doCancel();

        /**
         * type is one of 1 to 5, as set by the click handlers in init.
         */
        void doConfirm(int type);
    }
}

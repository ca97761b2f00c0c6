/*
 * Shows a profile card for another user inside a voice room and lets the viewer follow them, open
 * their profile page, start a one-to-one chat or send them a gift. The constructor stores the room
 * context (seat lists, room id, gift animation layout, SVGA view and voice-room object) and then
 * calls init, which fills the views from the HimInfoBean passed in and wires each click. A follow
 * tap posts to the attention endpoint and, on success, fetches the user's info again to redraw the
 * follow label. The gift button goes through sss and posts a "chat" gift. The room-type giveGift,
 * reached from showGiveGiftsDialog, also plays the gift banner and an SVGA effect and sends a
 * custom room message. Each network call opens a loading dialog, and its callback closes it on
 * both success and failure.
 */
package com.hl.chat.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.hl.chat.MyApplication;
import com.hl.chat.R;
import com.hl.chat.activity.FriendUserCenterActivity;
import com.hl.chat.base.ApiV2Service.Apiv2Config;
import com.hl.chat.base.ApiV2Service.OkHttpCallBack;
import com.hl.chat.base.ApiV2Service.OkHttpManager;
import com.hl.chat.base.BaseJson;
import com.hl.chat.base.Constants;
import com.hl.chat.beanv2.HimInfoBean;
import com.hl.chat.beanv2.RoomGiftListBean;
import com.hl.chat.im.chat.page.TUIC2CChatActivity;
import com.hl.chat.liteav.basic.UserModelManager;
import com.hl.chat.liteav.model.TRTCVoiceRoom;
import com.hl.chat.liteav.model.TRTCVoiceRoomCallback;
import com.hl.chat.liteav.ui.base.VoiceRoomSeatEntity;
import com.hl.chat.liteav.ui.gift.GiftAnimatorLayout;
import com.hl.chat.liteav.ui.gift.GiftInfo;
import com.hl.chat.liteav.ui.gift.GiftSendJson;
import com.hl.chat.utils.ProgressDialogUtils;
import com.hl.chat.utils.ToastUtils;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.yalantis.ucrop.util.ScreenUtils;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The Context is cast to Activity for loading dialogs and gift dialogs, so callers must pass an
 * Activity.
 */
public class HeadDialog extends Dialog {

    Context mcontext;

    /**
     * Comes from the constructor's mine_id argument and is used only to open the profile page.
     * Follow, chat and gift calls take the id from himInfoBean instead.
     */
    private String him_id;
    private ClickListenerInterface clickListenerInterface;

    public GiftAnimatorLayout mGiftAnimatorLayout;
    private TextView tv_gz;
    /**
     * Must hold non-null data, since init and the click handlers call getData() without a check.
     */
    private HimInfoBean himInfoBean;

    /**
     * Supplied by the caller and only touched by showSvga, so the effect plays in the room's own
     * view rather than in this dialog.
     */
    SVGAImageView svgaImageView;
    TRTCVoiceRoom mTRTCVoiceRoom;

    /**
     * Both seat lists are only handed on to GivingGiftsDialog and are never read here.
     */
    protected List<VoiceRoomSeatEntity> mVoiceRoomSeatEntityList;
    public List<VoiceRoomSeatEntity> seatEntityList;

    public String mRoomId;
    private String roomHead;
    private String roomName;

    /**
     * init runs at the end, after every field it reads (himInfoBean, mcontext, him_id) is set.
     * Calling it earlier would make init read null fields.
     */
    public HeadDialog(Context context, int theme, HimInfoBean himInfoBean, List<VoiceRoomSeatEntity> mVoiceRoomSeatEntityList, List<VoiceRoomSeatEntity> mVoiceRoomSeatEntityList1, GiftAnimatorLayout mGiftAnimatorLayout, String mRoomId, String roomHead, String roomName, SVGAImageView svgaImageView, TRTCVoiceRoom instance, String mine_id) {
        super(context, theme);
        this.mcontext = context;
        this.mVoiceRoomSeatEntityList = mVoiceRoomSeatEntityList;
        this.seatEntityList = mVoiceRoomSeatEntityList1;
        this.mGiftAnimatorLayout = mGiftAnimatorLayout;
        this.himInfoBean = himInfoBean;
        this.mRoomId = mRoomId;
        this.svgaImageView = svgaImageView;
        this.mTRTCVoiceRoom = instance;
        this.him_id = mine_id;
        this.roomHead = roomHead;
        this.roomName = roomName;
        init(context);
    }

    public void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_head, null);
        setContentView(view);
        ImageView iv_cancel = view.findViewById(R.id.iv_cancel);
        ImageView iv_vip_is = view.findViewById(R.id.iv_vip_is);
        ImageView iv_lw = view.findViewById(R.id.iv_lw);
        ImageView iv_head = view.findViewById(R.id.iv_head);
        TextView tv_name = view.findViewById(R.id.tv_name);
        ImageView iv_xb = view.findViewById(R.id.iv_xb);
        LinearLayout line_flag = view.findViewById(R.id.line_flag);
        TextView tv_id = view.findViewById(R.id.tv_id);
        TextView tv_gz_num = view.findViewById(R.id.tv_gz_num);
        TextView tv_age = view.findViewById(R.id.tv_age);
        tv_gz = view.findViewById(R.id.tv_gz);
        TextView tv_sl = view.findViewById(R.id.tv_sl);
        TextView tv_sign = view.findViewById(R.id.tv_sign);

        // An is_guan_zhu of 1 selects the first label, and any other value selects the second.
        // himInfo repeats the same test after a follow request.
        if (himInfoBean.getData().getIs_guan_zhu() == 1) {
            tv_gz.setText("已关注");
        } else {
            tv_gz.setText("关注");
        }

        // Only 0 hides the VIP badge, and any non-zero value shows it.
        if (himInfoBean.getData().getIs_vip() == 0) {
            iv_vip_is.setVisibility(View.GONE);
        } else {
            iv_vip_is.setVisibility(View.VISIBLE);
        }

        // Appending "" turns the int into text. Passing the int straight to setText would make
        // TextView treat it as a string resource id.
        tv_age.setText(himInfoBean.getData().getAge() + "");
        // A sex of exactly 1 picks the first icon and background pair. Every other value,
        // including 0, falls to the second pair.
        if (himInfoBean.getData().getSex() == 1) {
            iv_xb.setImageResource(R.drawable.iv_nan);
            line_flag.setBackgroundResource(R.drawable.bg_shape_45);
        } else {
            iv_xb.setImageResource(R.drawable.iv_nv);
            line_flag.setBackgroundResource(R.drawable.bg_shape_35);
        }
        tv_id.setText("ID：" + himInfoBean.getData().getId() + "");
        tv_name.setText(himInfoBean.getData().getName());
        tv_sign.setText(himInfoBean.getData().getSign());
        tv_gz_num.setText(himInfoBean.getData().getGuan_zhu() + "人关注");
        RequestOptions requestOptions = RequestOptions.circleCropTransform();
        // circleCropTransform crops the avatar to a circle. If the load fails, the gray1 colour is
        // shown in its place.
        Glide.with(mcontext).load(himInfoBean.getData().getAvatar()).error(R.color.gray1).apply(requestOptions).into(iv_head);

        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        tv_gz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                attention();
            }
        });

        iv_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The profile page receives him_id under the "uid" extra. The dialog stays open
                // behind it.
                context.startActivity(new Intent(context, FriendUserCenterActivity.class).putExtra("uid", him_id));
            }
        });

        iv_lw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the gift picker for this user and then closes the card, so only the picker
                // stays on screen.
                sss(himInfoBean.getData().getId());
                dismiss();
            }
        });

        tv_sl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The card is dismissed before the chat opens. chatType 1 goes with the user's id,
                // sent as a string, and the name.
                dismiss();
                Bundle bundle = new Bundle();
                bundle.putInt("chatType", 1);
                bundle.putString("chatId", himInfoBean.getData().getId() + "");
                bundle.putString("chatName", himInfoBean.getData().getName());
                startActivity(TUIC2CChatActivity.class, bundle);
            }
        });

        // The window wraps its content and is centred. lp.y moves it 50dp from the centre,
        // converted to pixels (for example 150px at a density of 3).
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = ScreenUtils.dip2px(mcontext, 0f);
        lp.y = ScreenUtils.dip2px(mcontext, 50f);

        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        int marginSide = ScreenUtils.dip2px(mcontext, 30f);
        int marginBottom = ScreenUtils.dip2px(mcontext, 30f);

        getWindow().setGravity(Gravity.CENTER);
        // Clearing the decor view's padding lets the card's own background reach the window edges.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(lp);

    }

    /**
     * Posts friend_uid to the attention endpoint. A success code triggers himInfo to learn the new
     * follow state, another code shows the server's msg as a toast, and an IOException only closes
     * the loading dialog.
     */
    public void attention() {
        ProgressDialogUtils.createLoadingDialog((Activity) mcontext);
        Map<String, Object> parms = new HashMap<String, Object>();
        parms.put("friend_uid", himInfoBean.getData().getId());
        OkHttpManager.getInstance(mcontext).postByAsyn(Apiv2Config.attention, parms, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String tag, String reponse) {
                ProgressDialogUtils.cancelLoadingDialog();
                // Only code and msg are read here; the follow state itself comes from the later
                // himInfo call.
                BaseJson baseJson = new Gson().fromJson(reponse, BaseJson.class);
                if (baseJson.getCode() == Constants.SUCCESS) {
                    himInfo(himInfoBean.getData().getId());
                } else {
                    ToastUtils.showToast(MyApplication.getContext(), baseJson.getMsg());
                }
            }
        });
    }


    /**
     * Fetches only the listed fields and reads the follow state from the result. himInfoBean is
     * kept as it is. Only the follow label is redrawn. Name, avatar and the other views keep
     * their first values.
     */
    private void himInfo(String him_id) {
        ProgressDialogUtils.createLoadingDialog((Activity) mcontext);
        Map<String, Object> parms = new HashMap<String, Object>();
        parms.put("him_id", him_id);
        parms.put("info_str", "name,sex,guan_zhu,avatar,sign,is_guan_zhu,age");
        OkHttpManager.getInstance(mcontext).getByAsyn(Apiv2Config.himInfo, parms, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String tag, String reponse) {
                ProgressDialogUtils.cancelLoadingDialog();
                BaseJson baseJson = new Gson().fromJson(reponse, BaseJson.class);
                if (baseJson.getCode() == Constants.SUCCESS) {
                    // The same response is parsed a second time into HimInfoBean, and only
                    // is_guan_zhu is read from it.
                    HimInfoBean freshInfo = new Gson().fromJson(reponse, HimInfoBean.class);
                    if (freshInfo.getData().getIs_guan_zhu() == 1) {
                        tv_gz.setText("已关注");
                    } else {
                        tv_gz.setText("关注");
                    }
                } else {
                    ToastUtils.showToast(MyApplication.getContext(), baseJson.getMsg());
                }
            }
        });
    }

    public interface ClickListenerInterface {
        void doConfirm(String m, String m1);

        void doCancel();
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }


    GivingGiftsDialog givingGiftsDialog;

    /**
     * Opens the room gift dialog in mode 2 with the room and seat data. A confirm closes it
     * whatever its type, but only type 2 with a non-null gift sends anything.
     */
    private void showGiveGiftsDialog(String room_id) {
        givingGiftsDialog = new GivingGiftsDialog((Activity) mcontext, R.style.ActionSheetDialogStyle, mVoiceRoomSeatEntityList, room_id, roomHead, roomName, seatEntityList, 2);
        givingGiftsDialog.show();
        givingGiftsDialog.setClicklistener(new GivingGiftsDialog.ClickListenerInterface() {
            @Override
            public void doConfirm(int type, RoomGiftListBean.DataBean.DataBean2 dataBean2, String num, String uid, int switchType) {
                if (type == 2) {
                    if (dataBean2 != null) {
                        giveGift(dataBean2, num, uid, switchType);
                    }
                }
                givingGiftsDialog.dismiss();
            }

            @Override
            public void doCancel() {
                givingGiftsDialog.dismiss();
            }
        });
    }

    /**
     * Sends the gift to userId, the argument given here. The picker's own user_id and title are
     * ignored, and num and switchType are passed on as received.
     */
    public void sss(String userId) {
        GivingGiftsDialogOne mCustomDialog = new GivingGiftsDialogOne((Activity) mcontext, R.style.ActionSheetDialogStyle, null);
        mCustomDialog.show();
        mCustomDialog.setClicklistener(new GivingGiftsDialogOne.ClickListenerInterface() {
            @Override
            public void doConfirm(int type, String giftId, String num, String title, String user_id, int switchType) {
                ProgressDialogUtils.createLoadingDialog((Activity) mcontext);
                // Goes to the four-argument overload, which posts a "chat" gift with no room id.
                giveGift(giftId, userId, num, switchType);
                mCustomDialog.dismiss();
            }

            @Override
            public void doCancel() {
                mCustomDialog.dismiss();
            }
        });
    }

    /**
     * Posts a chat-type gift with no room_id. On any parsed response the server's msg is shown as
     * a toast, whether the code is a success or not.
     */
    private void giveGift(String giftId, String user_id, String num, int switchType) {
        ProgressDialogUtils.createLoadingDialog((Activity) mcontext);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("type", "chat");
        params.put("nums", num);
        params.put("receive_uid", user_id);
        params.put("gift_ids", giftId + "");
        // switchType is sent as the "switch" parameter without being checked or changed.
        params.put("switch", switchType);
        OkHttpManager.getInstance(mcontext).postByAsyn(Apiv2Config.giveGift, params, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String tag, String reponse) {
                ProgressDialogUtils.cancelLoadingDialog();
                BaseJson baseJson = new Gson().fromJson(reponse, BaseJson.class);
                ToastUtils.showToast(MyApplication.getContext(), baseJson.getMsg());
            }
        });
    }

    /**
     * Posts a room-type gift tagged with mRoomId. Only a success code shows the sender's banner,
     * plays the effect and sends the room message; any other code shows the msg as a toast.
     */
    private void giveGift(final RoomGiftListBean.DataBean.DataBean2 bean, String amount, String user_id, int switchType) {
        ProgressDialogUtils.createLoadingDialog((Activity) mcontext);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("type", "room");
        params.put("nums", amount);
        params.put("receive_uid", user_id);
        params.put("gift_ids", bean.getId() + "");
        params.put("room_id", mRoomId);
        params.put("switch", switchType);
        OkHttpManager.getInstance(mcontext).postByAsyn(Apiv2Config.giveGift, params, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String tag, String reponse) {
                ProgressDialogUtils.cancelLoadingDialog();
                BaseJson baseJson = new Gson().fromJson(reponse, BaseJson.class);
                if (baseJson.getCode() == Constants.SUCCESS) {
                    GiftInfo giftInfo = new GiftInfo();
                    // The local banner uses a fixed sender label. The room message below carries
                    // the real userName from UserModelManager.
                    giftInfo.sendUser = "我";
                    giftInfo.sendUserHeadIcon = UserModelManager.getInstance().getUserModel().userAvatar;
                    giftInfo.giftId = bean.getId() + "";
                    giftInfo.giftPicUrl = bean.getImage();
                    giftInfo.lottieUrl = bean.getEffects_image();
                    giftInfo.price = bean.getPrice();
                    giftInfo.title = bean.getName();
                    giftInfo.amount = amount;
                    mGiftAnimatorLayout.show(giftInfo);

                    // The effect URL is the same value stored as lottieUrl and as the message's
                    // gift field.
                    showSvga(bean.getEffects_image());

                    // Carries the same gift fields as the local banner so other room members can
                    // show the gift too. It is serialized to JSON with Gson.
                    GiftSendJson giftSendJson = new GiftSendJson();
                    giftSendJson.setSendUser(UserModelManager.getInstance().getUserModel().userName);
                    giftSendJson.setSendUserHeadIcon(UserModelManager.getInstance().getUserModel().userAvatar);
                    giftSendJson.setGiftId(bean.getId() + "");
                    giftSendJson.setAmount(amount);
                    giftSendJson.setImageUrl(bean.getImage());
                    giftSendJson.setName(bean.getName());
                    giftSendJson.setPrice(bean.getPrice());
                    giftSendJson.setGift(bean.getEffects_image());
                    final Gson gson = new Gson();
                    String giftJson = gson.toJson(giftSendJson);
                    // Sends the JSON as a room custom message with command "0". The result code
                    // and message are ignored.
                    mTRTCVoiceRoom.sendRoomCustomMsg(String.valueOf(0), giftJson, new TRTCVoiceRoomCallback.ActionCallback() {
                        @Override
                        public void onCallback(int code, String msg) {
                        }
                    });
                } else {
                    ToastUtils.showToast(MyApplication.getContext(), baseJson.getMsg());
                }
            }
        });
    }

    /**
     * SVGAParser downloads and decodes the file asynchronously, and onComplete sets the drawable
     * and starts playback. A malformed URL is only logged, and a decode error is silently ignored.
     */
    public void showSvga(String url) {
        try {
            SVGAParser parser = new SVGAParser(mcontext);
            parser.decodeFromURL(new URL(url), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    svgaImageView.setImageDrawable(drawable);
                    svgaImageView.startAnimation();
                }

                @Override
                public void onError() {
                }
            });
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        // The callback is set right after decoding starts, before onComplete can run. It stops the
        // animation on pause or finish so the last frame does not keep looping.
        svgaImageView.setCallback(new SVGACallback() {
            @Override
            public void onPause() {
                svgaImageView.stopAnimation();
            }

            @Override
            public void onFinished() {
                svgaImageView.stopAnimation();
            }

            @Override
            public void onRepeat() {
            }

            @Override
            public void onStep(int i, double v) {
            }
        });
    }

    /**
     * Dialog has no startActivity of its own, so this builds an explicit Intent on mcontext. A
     * null bundle simply adds no extras.
     */
    public void startActivity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(mcontext, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        mcontext.startActivity(intent);
    }

}

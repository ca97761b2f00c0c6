/*
 * Runs a one-to-one chat screen in which every outgoing message, voice call and gift first goes
 * through a server request, and the chat view only acts once the server replies with success.
 * onCreateView reads a ChatInfo from the arguments, and initView then wires the presenter and
 * view, registers with EventBus, sets the listeners and starts loading peer data (intimacy,
 * avatar, sex, follow status, the disturbance flag) and upload credentials. Image messages are
 * uploaded first and then pass through the msg2 queue into sendBefore2. A voice call runs
 * getBeforeChat, then startChat, then extracted, and a later call-end event runs endChat with the
 * saved dui. setPresenter must be called before the view is created, and onDestroyView removes the
 * EventBus registration.
 */
package com.hl.chat.im.chat.page;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.google.gson.Gson;
import com.hl.chat.MyApplication;
import com.hl.chat.R;
import com.hl.chat.activity.MyGoldCoinsActivity;
import com.hl.chat.base.ApiV2Service.Apiv2Config;
import com.hl.chat.base.ApiV2Service.OkHttpCallBack;
import com.hl.chat.base.ApiV2Service.OkHttpManager;
import com.hl.chat.base.BaseJson;
import com.hl.chat.base.BaseObserver;
import com.hl.chat.base.Constants;
import com.hl.chat.beanv2.BeforeChatBean;
import com.hl.chat.beanv2.ChatEndBean;
import com.hl.chat.beanv2.GetKeyBean;
import com.hl.chat.beanv2.HimInfoBean;
import com.hl.chat.beanv2.StartChatBean;
import com.hl.chat.http.ApiService;
import com.hl.chat.http.InitBean;
import com.hl.chat.http.RetrofitClient;
import com.hl.chat.im.chat.FriendQinmiData;
import com.hl.chat.im.chat3.TUICallingManager;
import com.hl.chat.liteav.ui.widget.RoomGameDetailsDialog;
import com.hl.chat.liteav.ui.widget.RoomGameDialog;
import com.hl.chat.mvp.model.FriendFollowResult;
import com.hl.chat.mvp.model.GiftListResult;
import com.hl.chat.mvp.model.PersonalDataResult;
import com.hl.chat.utils.CosServiceUtils;
import com.hl.chat.utils.ProgressDialogUtils;
import com.hl.chat.utils.SPUtils;
import com.hl.chat.utils.ToastUtils;
import com.hl.chat.utils.UpLoadCallBack;
import com.hl.chat.view.dialog.ChatEndDialog;
import com.hl.chat.view.dialog.ChatjinbiDialog;
import com.hl.chat.view.dialog.GivingGiftsDialogOne;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.tencent.liteav.trtccalling.model.TUICalling;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuichat.TUIChatConstants;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomHelloMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.SendGiftEvent;
import com.tencent.qcloud.tuikit.tuichat.bean.message.ImageMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.ui.view.input.InputView;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Per-conversation values such as avatar, minute_price, sex, isDisturb, tag and dui are filled in
 * by separate asynchronous callbacks, and later actions read whatever has arrived by then; for
 * example, getBeforeChat passes avatar to its dialog, and avatar is null until himInfo succeeds.
 */
public class TUIC2CChatFragment extends TUIBaseChatFragment {
    private static final String TAG = TUIC2CChatFragment.class.getSimpleName();
    /**
     * Set only through setPresenter and must be non-null before onCreateView reaches initView,
     * because initView calls setChatInfo on it directly.
     */
    private C2CChatPresenter c2CChatPresenter;

    /**
     * Taken from the "chatInfo" argument; its getId() is the peer user id that every request here
     * sends, under the keys to_id, to_user_id, receive_uid, him_id or dui-less query parameters.
     */
    ChatInfo chatInfo;
    /**
     * Handed as it stands to a fresh GivingGiftsDialogOne each time the gift icon is tapped.
     */
    private List<GiftListResult.DataDTO> giftList =new ArrayList<>();
     /**
      * Filled by getInfo6; it stays false until that response arrives, so getBeforeChat shows the
      * price dialog whenever the flag has not yet been set.
      */
     public boolean isDisturb;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TUIChatLog.i(TAG, "oncreate view " + this);
        baseView = super.onCreateView(inflater, container, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle == null) {
            return baseView;
        }
        chatInfo =(ChatInfo) bundle.getSerializable("chatInfo");
        if (chatInfo == null) {
            return baseView;
        }

        initView();

        return baseView;
    }

    @Override
    protected void initView() {
        super.initView();
        // The right title button opens the profile screen through TUICore, passing the peer id as
        // "chatId".
        titleBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("chatId", chatInfo.getId());
                TUICore.startActivity("FriendProfileActivity", bundle);
            }
        });
        chatView.setPresenter(c2CChatPresenter);
        c2CChatPresenter.setChatInfo(chatInfo);
        chatView.setChatInfo(chatInfo);
        initData();
        // Registration is paired with the unregister in onDestroyView; the two onMessageEvent
        // subscribers receive gift and call-end events on the main thread.
        EventBus.getDefault().register(this);
        initListener();
        init_get();
        cosServiceUtils = new CosServiceUtils();
        // On a failed upload the oldest queued image is still removed, so the queue stays in step
        // with the uploads in flight. The loading dialog opened in sendBefore is closed here on
        // failure and by sendBefore2's callbacks on success.
        cosServiceUtils.setUpLoadCallBack(new UpLoadCallBack() {
            @Override
            public void onSuccess(String path) {
                Log.e("上传图片",path);

                sendBefore2(chatInfo.getId(),msg2.poll(),path);
            }

            @Override
            public void onFail() {
                msg2.poll();
                ToastUtils.showToast(MyApplication.getContext(),"图片上传失败");
                ProgressDialogUtils.cancelLoadingDialog();
            }
        });
        getKey();
    }

    /**
     * Fetches temporary storage credentials. On success it sets cosReady and initialises the
     * upload service, and sendBefore calls it again whenever an image is sent while cosReady is
     * false. A network failure or a non-success code leaves cosReady unchanged.
     */
    public void getKey() {
        Map<String, Object> map = new HashMap<>();

        OkHttpManager.getInstance(getContext()).getByAsyn(Apiv2Config.getKey, map, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {

                ProgressDialogUtils.cancelLoadingDialog();

            }

            @Override
            public void onSuccess(String url, String result) {
                BaseJson baseJson = new Gson().fromJson(result, BaseJson.class);
                if (baseJson.getCode() == Constants.SUCCESS) {
                    GetKeyBean getKeyBean = new Gson().fromJson(result, GetKeyBean.class);
                    cosReady = true;
                    // The last argument is the current time in seconds plus 50000; for example,
                    // 2,000,000 ms gives 2,000 + 50,000 = 52,000.
                    cosServiceUtils.initCosService(getActivity(),getKeyBean.getData().getCredentials().getTmpSecretId(),
                           getKeyBean. getData().getCredentials().getTmpSecretKey(),getKeyBean. getData().getCredentials().getSessionToken(),
                            System.currentTimeMillis()/1000+50000
                            );

                } else {
                    ToastUtils.showToast(MyApplication.getContext(),baseJson.getMsg());
                }

            }
        });
    }

    /**
     * First step of the voice-call flow, reached only after the microphone permission is granted.
     * It posts the peer id, stores the returned per-minute price, and then either shows the price
     * dialog, whose confirm runs startChat, or shows a toast when isDisturb is true, in which case
     * no call is made.
     */
    final void getBeforeChat(){
        ProgressDialogUtils.createLoadingDialog(getActivity());
        Map<String, Object> map = new HashMap<>();
        map.put("to_id", chatInfo.getId());
        OkHttpManager.getInstance(getActivity()).postByAsyn(Apiv2Config.beforeChat, map, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();

            }

            @Override
            public void onSuccess(String url, String result) {
                ProgressDialogUtils.cancelLoadingDialog();
                BaseJson baseJson = new Gson().fromJson(result, BaseJson.class);
                if (baseJson.getCode() == Constants.SUCCESS) {
                    BeforeChatBean beforeChatBean = new Gson().fromJson(result, BeforeChatBean.class);
                    // The numeric price becomes a string by concatenation with an empty string;
                    // for example, 30 becomes "30", which the dialog then shows.
                    minute_price = beforeChatBean.getData().getMinute_price() + "";
                    if (!isDisturb){
                        ChatjinbiDialog dialog  = new ChatjinbiDialog(getActivity(), R.style.ActionSheetDialogStyle, avatar, minute_price);
                        dialog.setClicklistener(new ChatjinbiDialog.ClickListenerInterface() {
                                                    @Override
                                                    public void doConfirm() {
                                                        startChat();
                                                    }
                                                });
                        dialog.show();
                    }else {
                        ToastUtil.toastShortMessage("该用户已开启互扰");
                    }


                } else {
                    ToastUtils.showToast(MyApplication.getContext(),baseJson.getMsg());
                }
            }
        });
    }

    /**
     * Call identifier returned by startChat and also saved under the "dui" preference key; endChat
     * posts it back to settle the call, and it is null until a call has been started from this
     * fragment.
     */
    String dui;
    /**
     * On success it stores dui in both the field and the preferences before extracted places the
     * call, so the call-end event can refer to it; on a non-success code the server message is
     * shown and no call is made.
     */
    private void startChat() {
        ProgressDialogUtils.createLoadingDialog(getActivity());
        Map<String, Object> map = new HashMap<>();
        map.put("to_id", chatInfo.getId());
        OkHttpManager.getInstance(getActivity()).postByAsyn(Apiv2Config.startChat, map, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();

            }

            @Override
            public void onSuccess(String url, String result) {
                ProgressDialogUtils.cancelLoadingDialog();
                BaseJson baseJson = new Gson().fromJson(result, BaseJson.class);
                if (baseJson.getCode() == Constants.SUCCESS) {
                    StartChatBean startChatBean = new Gson().fromJson(result, StartChatBean.class);
                    dui = startChatBean.getData().getDui();
                    SPUtils.put(getActivity(),"dui",dui);
                    extracted();
                } else {
                    ToastUtils.showToast(MyApplication.getContext(),baseJson.getMsg());

                }
            }
        });
    }

    private void initListener() {
        // Voice button: the permission request comes first, and only a grant leads to any server
        // call; a denial shows the audio tip and stops there.
        chatView.getIc_yuyin().setOnClickListener(v -> {

            PermissionUtils.permission(PermissionConstants.MICROPHONE)
                    .callback(new PermissionUtils.FullCallback() {

                        @Override
                        public void onGranted(List<String> permissionsGranted) {
                            getBeforeChat();


                        }

                        @Override
                        public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                            com.blankj.utilcode.util.ToastUtils.showShort(R.string.trtccalling_tips_start_audio);
                        }
                    }).request();


        });
        // A new gift dialog is built on each tap and kept in the dialog field so its callbacks can
        // dismiss it. Label 1 opens the coin screen, any other label calls giveGift with the
        // chosen id, count, image, animation URL and switch value, and the dialog closes in both
        // cases.
        chatView.getIc_gift().setOnClickListener(v -> {
                dialog =  new GivingGiftsDialogOne(getActivity(), R.style.ActionSheetDialogStyle,giftList);

                dialog.show();
                dialog.setClicklistener(new GivingGiftsDialogOne.ClickListenerInterface() {
                                            @Override
                                            public void doConfirm(int label, String id, String nums,String image,String gift_url,int  switch_t) {

                                                if (label==1){

                                                    startActivity(new Intent(getActivity(), MyGoldCoinsActivity.class));
                                                }else {
                                                    giveGift(id,chatInfo.getId(),nums,image,gift_url,switch_t);
                                                }

                                                dialog.dismiss();

                                            }


                                            @Override
                                            public void doCancel() {

                                                dialog.dismiss();
                                            }
                                        }
                );

        });



        // Game labels 1, 2 and 3 map to three pages under Constants.GAME_URL. Only label 1 appends
        // the stored token and uid, for example "Turntable.html?usertoken=T&accessuid=U", and
        // other labels do nothing and leave the game dialog open. The url the dialog reports goes
        // in as the details dialog's title argument, and the built page address goes in as its
        // url.
        chatView.getIc_game().setOnClickListener(v -> {

                              gameDialog  =      new RoomGameDialog(getActivity(), R.style.ActionSheetDialogStyle);
                              gameDialog.show();
              gameDialog.setClicklistener(new RoomGameDialog.ClickListenerInterface() {
                                    @Override
                                    public void doConfirm(int label ,String url) {

                                        if (label==1){

                                            showGameDetails(label,url,Constants.GAME_URL+"Turntable.html?usertoken="+SPUtils.get(getActivity(),"ACCESS_TOKEN","")+"&accessuid="+SPUtils.get(getActivity(),"uid",""));

                                        }

                                        if (label==2){

                                            showGameDetails(label,url,Constants.GAME_URL+"Navigation.html");


                                        }

                                        if (label==3){
                                            showGameDetails(label,url,Constants.GAME_URL+"BlessingBag.html");

                                                   }

                                              }

                                    @Override
                                    public void doCancel() {

                                        gameDialog.dismiss();
                                    }
                                }
                      );
                      }

                            );

        // Replacing the input handler sends every typed, voice or image message through sendBefore
        // instead of straight to the chat view.
        chatView.getInputLayout().setMessageHandler(new InputView.MessageHandler() {
            @Override
            public void sendMessage(TUIMessageBean message) {
               sendBefore(chatInfo.getId(),message);
            }
        });
    }
    /**
     * Holds the image messages waiting for their uploads, oldest first. Each upload that finishes
     * takes the oldest one, so the upload callback in initView passes every image to sendBefore2
     * once, also when a second image is sent before the first upload finishes.
     */
    final Queue<TUIMessageBean> msg2 = new ConcurrentLinkedQueue<>();
    /**
     * Asks the server whether a message may be sent to toUserId, and calls chatView.sendMessage
     * only after a success reply; on a refusal the server message is shown and the message is
     * dropped. Images take a separate path: they are uploaded and queued, and the check happens
     * later in sendBefore2. The loading dialog opened here is closed by whichever step ends the
     * path.
     */
    public void sendBefore(String toUserId,TUIMessageBean msg) {
        ProgressDialogUtils.createLoadingDialog(getActivity());
        Map<String, Object> map = new HashMap<>();
        map.put("to_user_id", toUserId);
        // The message kind is told apart by its extra text, and the cast to ImageMessageBean
        // relies on "[图片]" marking an image; getExtra() must not be null here, because equals is
        // called on it.
        if (msg.getExtra().equals("[图片]")){
            ImageMessageBean imageMessageBean = (ImageMessageBean) msg;
            // Without storage credentials the upload can't start; the key is asked for again.
            if (!cosReady) {
                ProgressDialogUtils.cancelLoadingDialog();
                ToastUtils.showToast(MyApplication.getContext(),"图片上传失败");
                getKey();
                return;
            }
            msg2.add(msg);
            // Each image gets the key "userimg/" plus the current milliseconds plus ".png"; for
            // example, 1234 ms gives "userimg/1234.png".
            cosServiceUtils.upLoadFile(getActivity(),imageMessageBean.getDataPath(),"userimg/"+System.currentTimeMillis()+".png");
            return;
        }else {
            // For a "[语音]" message no text parameter is added, so the request carries only
            // to_user_id; every other non-image message sends its extra text as "text".
            if (!msg.getExtra().equals("[语音]")){
                map.put("text", msg.getExtra());
            }
        }

        OkHttpManager.getInstance(getContext()).getByAsyn(Apiv2Config.sendBefore, map, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();

            }

            @Override
            public void onSuccess(String url, String result) {
                ProgressDialogUtils.cancelLoadingDialog();
                BaseJson baseJson = new Gson().fromJson(result, BaseJson.class);
                if (baseJson.getCode() == Constants.SUCCESS) {
                    chatView.sendMessage(msg, false);
                } else {
                    ToastUtils.showToast(MyApplication.getContext(),baseJson.getMsg());
                }
            }
        });

    }

    /**
     * Called only from the upload success callback with the oldest queued message and the uploaded
     * path. It runs the same server check as sendBefore but with the path under "image", and on
     * success it sends the original queued image message; any failure just closes the loading
     * dialog.
     */
    public void sendBefore2(String toUserId,TUIMessageBean msg,String image) {
        Map<String, Object> map = new HashMap<>();
        map.put("to_user_id", toUserId);

        map.put("image",image);
        OkHttpManager.getInstance(getContext()).getByAsyn(Apiv2Config.sendBefore, map, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();

            }

            @Override
            public void onSuccess(String url, String result) {
                ProgressDialogUtils.cancelLoadingDialog();
                BaseJson baseJson = new Gson().fromJson(result, BaseJson.class);
                if (baseJson.getCode() == Constants.SUCCESS) {
                    chatView.sendMessage(msg, false);
                } else {
                    ToastUtils.showToast(MyApplication.getContext(),baseJson.getMsg());
                }
            }
        });

    }
    /**
     * Places a one-to-one audio call to the peer, and first stores "ly" = "TUIC2CChatFragment" so
     * that the call-end subscriber can tell the call started on this page and settle it.
     */
    private void extracted() {
        String[] mSelectedUsers = new String[1];
        mSelectedUsers[0]= chatInfo.getId();
        Bundle bundle = new Bundle();
        bundle.putString("type", "audio");
        bundle.putStringArray("userIDs", mSelectedUsers);
        SPUtils.put(getActivity(), "ly","TUIC2CChatFragment");
        TUICallingManager.sharedInstance().call(mSelectedUsers, TUICalling.Type.AUDIO);

    }
    /**
     * Sends a gift through the Retrofit ApiService instead of OkHttpManager. On success it plays
     * the animation and sends the same custom gift message that giveGift builds, and on failure it
     * shows the error message.
     */
    private void httpGiveGift(String giftId, String receiveUid, String num, String image, String gift_url) {
        RetrofitClient retrofitClient = RetrofitClient.getInstance();
        ApiService apiService = retrofitClient.getRetrofit().create(ApiService.class);
        apiService.getGiveGift(giftId, receiveUid, num)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<Object>() {
            @Override
            protected void onHttpError() {

            }

            @Override
            protected void onSuccess(Object result, String extra) {
                showSvga(gift_url);
               // The count is prefixed with "x"; for example, num "3" gives "x3", which becomes
               // the message text, its description and its raw bytes.
               String nums = "x"+num;
               Gson gson = new Gson();
                CustomHelloMessage data = new CustomHelloMessage();
                data.version = TUIChatConstants.version;
                data.text = nums;

                data.link = image;
                data.linkGif = gift_url;
                String content = gson.toJson(data);

                TUIMessageBean msgV2 = ChatMessageBuilder.buildCustomMessage(content, nums, nums.getBytes());
                chatView.sendMessage(msgV2, false);



            }

            @Override
            protected void onFail(int errorCode, String errorMessage) {
                ToastUtils.showToast(getActivity(), errorMessage);

            }
        });

    }

    GivingGiftsDialogOne dialog;
    /**
     * Posts the gift with type "chat", the count, the receiver, the gift id and the switch value.
     * On success it plays the animation locally and sends a custom message whose JSON holds the
     * version, "x"+count, the image link and the animation URL, so the gift also appears in the
     * conversation. The loading dialog is closed on both success and failure.
     */
    final void giveGift(String giftId, String receiveUid, String nums, String image, String gift_url,int  switch_t) {
        ProgressDialogUtils.createLoadingDialog(getActivity());
        Map map = new HashMap<String, Object>();
        map.put("type", "chat");
        map.put("nums",nums);
        map.put("receive_uid", receiveUid);
        map.put("gift_ids", giftId + "");
        map.put("switch",switch_t);
        OkHttpManager.getInstance(getContext()).postByAsyn(Apiv2Config.giveGift, map, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {

                ProgressDialogUtils.cancelLoadingDialog();

            }

            @Override
            public void onSuccess(String url, String result) {
                ProgressDialogUtils.cancelLoadingDialog();
                BaseJson baseJson = new Gson().fromJson(result, BaseJson.class);
                if (baseJson.getCode() == Constants.SUCCESS) {
                    showSvga(gift_url);
                    Gson gson = new Gson();
                    CustomHelloMessage data = new CustomHelloMessage();
                    data.version = TUIChatConstants.version;
                    data.text = "x"+nums;

                    data.link = image;
                    data.linkGif = gift_url;
                    String content = gson.toJson(data);

                    TUIMessageBean msgV2 = ChatMessageBuilder.buildCustomMessage(content, data.text, data.text.getBytes());
                    chatView.sendMessage(msgV2, false);
                } else {
                    ToastUtils.showToast(MyApplication.getContext(),baseJson.getMsg());
                }

            }
        });

    }


    /**
     * Downloads and parses the SVGA file in the background; on completion its drawable is set on
     * the chat view's image and started. A malformed URL only prints a stack trace, and parse
     * errors are ignored, so in either case nothing plays. The subscriber for SendGiftEvent also
     * calls this.
     */
    public void showSvga(String url) {
        try {
            SVGAParser parser = new SVGAParser(getActivity());
            parser.decodeFromURL(new URL(url), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                    chatView.getSvgaImageView().setImageDrawable(drawable);
                    chatView.getSvgaImageView().startAnimation();
                }

                @Override
                public void onError() {
                }
            });
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        // Set again on every call, replacing any earlier callback; both pause and finish stop the
        // animation so the last frame does not stay on screen.
        chatView.getSvgaImageView().setCallback(new SVGACallback() {
            @Override
            public void onPause() {

                chatView.getSvgaImageView().stopAnimation();
            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onStep(int i, double v) {

            }

            @Override
            public void onFinished() {


                chatView.getSvgaImageView().stopAnimation();

            }
        });


    }
  /**
   * Created in initView before getKey runs, because getKey's success handler and sendBefore's
   * image path both use it.
   */
  private   CosServiceUtils cosServiceUtils;
    /**
     * False until getKey succeeds, and nothing in this class sets it back to false; sendBefore
     * refuses image uploads while it is false.
     */
    private boolean cosReady;
    RoomGameDialog gameDialog;
    private RoomGameDetailsDialog detailsDialog;
    /**
     * Shows the chosen game page in a dialog. A confirm with label 2 opens the coin screen, and
     * any confirm or cancel dismisses the dialog; the inner label parameter shadows the outer one.
     */
    final void showGameDetails (int label,String title,String url){
             detailsDialog = new RoomGameDetailsDialog(getActivity(), R.style.ActionSheetDialogStyle,label,title,url);
        detailsDialog.show();
        detailsDialog.setClicklistener(new RoomGameDetailsDialog.ClickListenerInterface() {
                                           @Override
                                           public void doConfirm(int label) {
                                               if (label==2){

                                                   startActivity(new Intent(getActivity(), MyGoldCoinsActivity.class));
                                               }

                                               detailsDialog.dismiss();
                                           }

                                           @Override
                                           public void doCancel() {

                                            detailsDialog.dismiss();
                                           }
                                       }
        );



    }
    /**
     * Price text from the last successful getBeforeChat, null before that.
     */
    public String minute_price;

    /**
     * Starts independent requests whose replies can arrive in any order: intimacy goes into
     * tv_qinmidu, himInfo fills avatar, the personal data fills sex and the "sex_other"
     * preference, httpisFollow fills tag and the follow button, and getInfo6 fills isDisturb. The
     * follow button listener is attached last.
     */
    private void initData() {

                RetrofitClient.getInstance().getRetrofit().create(ApiService.class).getFriendQinMiData(chatInfo.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<FriendQinmiData>() {
                    @Override
                    protected void onSuccess(FriendQinmiData friendQinmiData, String message) {
                        // Intimacy is shown as text by concatenation with an empty string; for
                        // example, 12 becomes "12".
                        chatView.getTv_qinmidu().setText(friendQinmiData.getIntimacy()+"");
                        friendQinmiData.getIntimacy();
                    }

                    @Override
                    protected void onHttpError() {

                    }

                    @Override
                    protected void onFail(int errorCode, String errorMessage) {
                        ToastUtils.showToast(getActivity(), errorMessage+"亲密值");

                    }
                });
        himInfo(chatInfo.getId());
        RetrofitClient.getInstance().getRetrofit().create(ApiService.class).getPersonalData("info", chatInfo.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PersonalDataResult>() {
                    @Override
                    protected void onHttpError() {

                    }

                    @Override
                    protected void onSuccess(PersonalDataResult personalDataResult, String message) {

                        // A missing info object returns early and leaves sex and the "sex_other"
                        // preference as they were.
                        if (personalDataResult.getInfo() == null){
                            return;
                        }
                        // A NullPointerException while storing the preference is only logged, and
                        // sex is still assigned from the same info on the next line.
                        try {
                            SPUtils.put(getActivity(),"sex_other",personalDataResult.getInfo().getSex()+"");
                        }catch (NullPointerException e){
                            Log.e("检测崩溃","检测到聊天室崩溃");
                        }
                        sex = String.valueOf(personalDataResult.getInfo().getSex());

                    }

                    @Override
                    protected void onFail(int errorCode, String errorMessage) {
                        ToastUtils.showToast(getActivity(), errorMessage+"个人信息");

                    }
                });
                        httpisFollow();
                        getInfo6();
        chatView.getIv_add().setOnClickListener(v -> {
            // Acts only when tag is 0, meaning httpisFollow reported not following; tag is -1
            // until that reply arrives, so taps before then do nothing. After a successful follow,
            // tag becomes 1 and later taps send nothing.
            if (tag == 0) {
                RetrofitClient.getInstance().getRetrofit().create(ApiService.class).getAddFriend(chatInfo.getId(), "")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseObserver<Object>() {
                            @Override
                            protected void onHttpError() {

                            }

                            @Override
                            protected void onSuccess(Object o, String message) {
                                tag = 1 ;
                                chatView.getIv_add().setText("已关注");


                            }

                            @Override
                            protected void onFail(int errorCode, String errorMessage) {
                                ToastUtils.showToast(getActivity(), errorMessage);

                            }
                        })
                ;
            }



              });


    }
    /**
     * Requests several profile fields but keeps only the avatar, which the price dialog in
     * getBeforeChat and the end-of-call dialog in endChat display.
     */
    private void himInfo(String toUserId){
        ProgressDialogUtils.createLoadingDialog(getActivity());
        Map<String, Object> map = new HashMap<>();
        map.put("him_id", toUserId);
        map.put("info_str","name,sex,guan_zhu,avatar,sign,is_guan_zhu,age");
        OkHttpManager.getInstance(getContext()).getByAsyn(Apiv2Config.himInfo, map, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String code, String result) {
                ProgressDialogUtils.cancelLoadingDialog();
                BaseJson baseJson = new Gson().fromJson(result, BaseJson.class);

                if(baseJson.getCode()==Constants.SUCCESS){
                    HimInfoBean bean = new Gson().fromJson(result,HimInfoBean.class);
                    avatar=bean.getData().getAvatar();
                }else {
                    ToastUtils.showToast(MyApplication.getContext(),baseJson.getMsg());
                }

            }

        });

    }
 public String avatar;
    /**
     * Stores the returned status in tag and makes the follow button visible in both cases: status
     * 0 shows "关注" and any other value shows "已关注".
     */
    private void httpisFollow() {
        String friendUserId = chatInfo.getId();

        RetrofitClient.getInstance().getRetrofit().create(ApiService.class).getIsFollowFriend(friendUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<FriendFollowResult>() {
                    @Override
                    protected void onHttpError() {

                    }

                    @Override
                    protected void onSuccess(FriendFollowResult friendFollowResult, String message) {

                        tag = friendFollowResult.getStatus();
                        if (friendFollowResult.getStatus() == 0) {
                            chatView.getIv_add().setVisibility(View.VISIBLE);
                            chatView.getIv_add().setText("关注");
                        } else {
                            chatView.getIv_add().setVisibility(View.VISIBLE);
                            chatView.getIv_add().setText("已关注");
                        }
                    }

                    @Override
                    protected void onFail(int errorCode, String errorMessage) {
                        ToastUtils.showToast(getActivity(), errorMessage);

                    }
                })
        ;
    }



    /**
     * Must be called before the view is created, because initView uses the presenter without a
     * null check.
     */
    public void setPresenter(C2CChatPresenter presenter) {
        c2CChatPresenter = presenter;
    }

    @Override
    public C2CChatPresenter getPresenter() {
        return c2CChatPresenter;
    }

    @Override
    public ChatInfo getChatInfo() {
        return chatInfo;
    }
    /**
     * Follow state: -1 before httpisFollow replies, then the server status, and 1 after a
     * successful follow from the button.
     */
    int   tag = -1;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SendGiftEvent event) {
        showSvga(event.getGiftUrl());

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(com.tencent.liteav.trtccalling.http.PersonalDataResult event) {
      // Only settle the call if it was started from this chat page
      if (SPUtils.get(getActivity(),"ly","").equals("TUIC2CChatFragment")){
          endChat(event.isDialog());


      }

    }
    /**
     * Posts the stored dui to settle the call. When the flag is true and the reply is a success,
     * it copies the returned time, coins and intimacy into a PersonalDataResult, with coins and
     * intimacy as strings, and shows ChatEndDialog with the user's own face URL and the peer
     * avatar; when the flag is false the call is only settled. The parameter tag shadows the field
     * of the same name.
     */
    private void endChat(boolean tag) {
        ProgressDialogUtils.createLoadingDialog(getActivity());
        Map<String, Object> map = new HashMap<>();
        map.put("dui", dui);
        OkHttpManager.getInstance(getActivity()).postByAsyn(Apiv2Config.endChat, map, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();

            }

            @Override
            public void onSuccess(String url, String result) {
                ProgressDialogUtils.cancelLoadingDialog();
                BaseJson baseJson = new Gson().fromJson(result, BaseJson.class);
                if (baseJson.getCode() == Constants.SUCCESS) {

                    if (tag){
                        ChatEndBean chatEndBean = new Gson().fromJson(result, ChatEndBean.class);
                        com.tencent.liteav.trtccalling.http.PersonalDataResult personalDataResult = new com.tencent.liteav.trtccalling.http.PersonalDataResult();
                        personalDataResult.setMiao(chatEndBean.getData().getTime());
                        personalDataResult.setTotal_coin(chatEndBean.getData().getCoin()+"");
                        personalDataResult.setIntimate(chatEndBean.getData().getQin_mi()+"");
                 new ChatEndDialog(getActivity(), R.style.ActionSheetDialogStyle, personalDataResult, TUILogin.getFaceUrl(),avatar).show();

                    }
                } else {
                    ToastUtils.showToast(MyApplication.getContext(),baseJson.getMsg());
                }

            }
        });

    }
    public String sex;

    @Override
    public void onDestroyView() {
        // Called after super.onDestroyView so that EventBus delivers no more gift or call-end
        // events to this fragment once its view is gone.
        super.onDestroyView();
        /**
         * 解注册
         */
        EventBus.getDefault().unregister(this);
    }


    /**
     * Hides the game icon when show_room_game is 0 and shows it for any other value; on failure
     * the icon keeps its current visibility.
     */
    private void init_get() {
        RetrofitClient retrofitClient = RetrofitClient.getInstance();
        ApiService apiService = retrofitClient.getRetrofit().create(ApiService.class);
        apiService.init_get()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<InitBean>() {
            @Override
            protected void onHttpError() {
            }

            @Override
            protected void onSuccess(InitBean result, String extra) {
                if (result.show_room_game == 0) {
                    chatView.getIc_game().setVisibility(View.GONE);
                } else {
                    chatView.getIc_game().setVisibility(View.VISIBLE);
                }
            }

            @Override
            protected void onFail(int errorCode, String errorMessage) {

            }
        });
    }

    ///判断被叫人是否开启了互扰
    public void getInfo6() {


        // A null reply leaves isDisturb unchanged; 1 sets it true and any other value sets it
        // false, so 0 and 2 both allow the call dialog. HTTP and server errors only show a toast
        // and keep the previous value.
        RetrofitClient.getInstance().getRetrofit().create(ApiService.class).getInfo6(chatInfo.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Integer>() {

                    @Override
                    protected void onSuccess(Integer mutual_perturbation, String message) {
                        if (mutual_perturbation == null) {
                            return;
                        }
                        isDisturb = mutual_perturbation == 1;
                    }

                    @Override
                    protected void onHttpError() {
                        ToastUtil.toastLongMessage("请求出错");
                    }

                    @Override
                    protected void onFail(int errorCode, String errorMessage) {
                        ToastUtil.toastLongMessage(errorMessage);
                    }
                });
    }
}

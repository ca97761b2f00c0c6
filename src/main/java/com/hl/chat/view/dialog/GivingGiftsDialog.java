/*
 * Builds a full-width gift-giving dialog that sits at the bottom of the screen for a voice room,
 * and hands the user's choice to a caller-supplied listener. Construction runs init, which builds
 * the recipient list from room seats, wires the recipient, count, switch and tab controls, and
 * then loads the first gift tab. roomGiftList fetches one tab's gifts and splits them into pages
 * of a four-column grid inside a ViewPager with a circle indicator. A gift tap fills giftBean and
 * gift_id, the count popup fills amount and the switch fills bbq. The give button reads the
 * checked recipients at tap time and passes everything to doConfirm, so setClicklistener has to be
 * called before the user taps.
 */
package com.hl.chat.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.hl.chat.MyApplication;
import com.hl.chat.R;
import com.hl.chat.adapter.AllLiamaiMemeberAdapter;
import com.hl.chat.adapter.GiftNumSelectAdapter;
import com.hl.chat.adapter.SelectGiftListAdapter4;
import com.hl.chat.adapter.ViewPagerAdapter;
import com.hl.chat.base.ApiV2Service.Apiv2Config;
import com.hl.chat.base.ApiV2Service.OkHttpCallBack;
import com.hl.chat.base.ApiV2Service.OkHttpManager;
import com.hl.chat.base.BaseJson;
import com.hl.chat.base.BaseObserver;
import com.hl.chat.base.Constants;
import com.hl.chat.beanv2.RoomGiftListBean;
import com.hl.chat.http.ApiService;
import com.hl.chat.http.RetrofitClient;
import com.hl.chat.liteav.ui.base.VoiceRoomSeatEntity;
import com.hl.chat.mvp.PageData;
import com.hl.chat.mvp.model.GiftListResult;
import com.hl.chat.utils.CommonUtils;
import com.hl.chat.utils.DensityUtil;
import com.hl.chat.utils.ProgressDialogUtils;
import com.hl.chat.utils.SPUtils;
import com.hl.chat.utils.ToastUtils;
import com.hl.chat.view.GridSpacingItemDecoration;
import com.hl.chat.view.RecyclerSpacingItemDecoration;
import com.hl.chat.view.indicator.ScaleCircleNavigator;
import com.yalantis.ucrop.util.ScreenUtils;
import com.zyyoona7.popup.EasyPopup;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class GivingGiftsDialog extends Dialog {
    private final List<String> titles = new ArrayList<>();
    private final List<RoomGiftListBean.DataBean.DataBean2> mDatas = new ArrayList<>();
    private ClickListenerInterface clickListenerInterface;
    /**
     * Gifts per ViewPager page; with the four-column grid this gives two rows per page.
     */
    private int pageSize = 8;
    /**
     * Recomputed on every successful tab load from the size of mDatas.
     */
    private int pageCount;
    private int curIndex = 0;
    private List<View> mPagerList;
    private ViewPager viewPager;
    private MagicIndicator magicIndicator;
    private EasyPopup easyPopup;
    Activity mcontext;
    private RoomGiftListBean.DataBean.DataBean2 giftBean;
    private String gift_id = "";
    /**
     * The gift count, kept as the text sent to doConfirm; it starts at "1" until a value is picked
     * in the count popup.
     */
    private String amount = "1";
    private String receive_uid = "";
    private boolean isCheck = true;
    /**
     * Recipient candidates shown in the member strip; rebuilt from scratch on each init call.
     */
    private List<VoiceRoomSeatEntity> seatEntityList = new ArrayList<>();
    /**
     * Passed as the last argument of doConfirm; the switch listener sets it to 1 when checked and
     * 0 when unchecked.
     */
    private int bbq = 1;

    /**
     * All view setup happens here through init, so the first tab's network load starts as soon as
     * the dialog is constructed, before it is shown.
     */
    public GivingGiftsDialog(Activity context, int themeResId, List<VoiceRoomSeatEntity> list, String uid, String avter, String userName, List<VoiceRoomSeatEntity> entityList, int lianMai) {
        super(context, themeResId);
        mcontext = context;
        init(context, list, uid, avter, userName, entityList, lianMai);
    }

    /**
     * entityList and the uid, avter and userName values are only used when lianMai is 2; list
     * holds the room seats and is always scanned.
     */
    public void init(Context mContext, List<VoiceRoomSeatEntity> list, String uid, String avter, String userName, List<VoiceRoomSeatEntity> entityList, int lianMai) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_dialog_giving_gifts, null);
        //填充view
        setContentView(view);

        RadioGroup radioGroup = view.findViewById(R.id.radioGroup);
        RadioButton btnOne = view.findViewById(R.id.btn_one);
        RadioButton btnTwo = view.findViewById(R.id.btn_two);
        RadioButton btnThree = view.findViewById(R.id.btn_three);
        viewPager = view.findViewById(R.id.view_pager);
        magicIndicator = view.findViewById(R.id.magic_indicator);
        SwitchCompat sw = view.findViewById(R.id.sw);
        TextView tvMoney = view.findViewById(R.id.tv_money);
        TextView tvRecharge = view.findViewById(R.id.tv_recharge);
        TextView tvGive = view.findViewById(R.id.tv_give);
        TextView tvAllGive = view.findViewById(R.id.tv_all_give);
        TextView tvGiftNum = view.findViewById(R.id.tv_gift_num);
        LinearLayout llGiftNum = view.findViewById(R.id.ll_gift_num);
        LinearLayout llOne = view.findViewById(R.id.ll_one);
        RecyclerView memberRecycler = view.findViewById(R.id.recyclerView_member);
        tvMoney.setText("" + CommonUtils.intercept((String) SPUtils.get(mContext, "money", ""), 0));
        // init is public, so clearing first keeps a repeated call from stacking duplicate
        // recipients.
        seatEntityList.clear();
        if (entityList != null && lianMai == 2) {
            seatEntityList.addAll(entityList);
        }
        // The user built from uid, avter and userName goes to index 0, ahead of entityList. For
        // example, entityList [A, B] plus used seats [C, self] gives [U, A, B, C].
        if (lianMai == 2){
            VoiceRoomSeatEntity seatEntity = new VoiceRoomSeatEntity();
            seatEntity.userId = uid;
            seatEntity.userAvatar = avter;
            seatEntity.userName = userName;
            seatEntityList.add(0,seatEntity);
        }
        for (int i = 0; i < list.size(); i++) {
            // Only occupied seats are added, and a seat whose userId matches the stored "uid" is
            // skipped, so the current user never becomes a recipient through the seat list.
            if (list.get(i).isUsed && !list.get(i).userId.equals(SPUtils.get(mContext, "uid", ""))) {
                seatEntityList.add(list.get(i));
            }

        }
        // With nobody to choose, the select-all control is hidden.
        if (seatEntityList.size() == 0) {
            tvAllGive.setVisibility(View.GONE);
        }
        // Entities may arrive already checked from earlier use, so every check is reset before the
        // strip is shown.
        for (VoiceRoomSeatEntity seatEntity : seatEntityList) {
            seatEntity.setCheck(false);
        }
        memberRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

        memberRecycler.addItemDecoration(new RecyclerSpacingItemDecoration(mContext, 0, DensityUtil.dp2px(mContext, 6), 0, 0, mContext.getResources().getColor(R.color.main_color2)));
        AllLiamaiMemeberAdapter memberAdapter = new AllLiamaiMemeberAdapter(R.layout.item_all_lianmai_num, seatEntityList, lianMai);
        memberRecycler.setAdapter(memberAdapter);
        memberAdapter.notifyDataSetChanged();
        // A tap makes the selection single: every member is unchecked and then only the tapped one
        // is checked. The select-all control is the only way to check several members.
        memberAdapter.setOnItemClickListener((adapter1, view1, position) -> {
            VoiceRoomSeatEntity item = memberAdapter.getItem(position);
            for (int i = 0; i < memberAdapter.getData().size(); i++) {
                memberAdapter.getData().get(i).setCheck(false);
            }
            item.setCheck(true);
            memberAdapter.notifyDataSetChanged();
        });
        // The popup is anchored to llOne, not to the tapped view, and needs easyPopup, which
        // initPop creates later in init.
        llGiftNum.setOnClickListener(v -> {
            easyPopup.showAtAnchorView(llOne, 1, 0, 10, -12);
        });
        tvMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the balance calls doConfirm with code 1 and an empty uid. giftBean may
                // still be null here if no gift was tapped yet.
                clickListenerInterface.doConfirm(1, giftBean, amount, "", bbq);
            }
        });
        tvGive.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Joins the ids of checked members with commas and then drops the trailing one.
                // For example, checked ids 7 and 9 give "7,9," and then "7,9".
                StringBuffer uids = new StringBuffer();
                for (int i = 0; i < memberAdapter.getData().size(); i++) {
                    VoiceRoomSeatEntity item = memberAdapter.getItem(i);
                    if (item.isCheck) {
                        uids.append(item.userId + ",");
                    }
                }
                if (uids.length() > 0) {
                    receive_uid = uids.substring(0, uids.length() - 1);
                } else {
                    receive_uid = "";
                }

                // The recipient check comes before the gift check, so with neither chosen the
                // toast asks for a recipient.
                if (TextUtils.isEmpty(receive_uid)) {
                    ToastUtils.showToast(mContext, "请选择赠送对象");
                    return;
                }

                if (TextUtils.isEmpty(gift_id)) {
                    ToastUtils.showToast(mContext, "请选择礼物");
                    return;
                }
                // Gives with code 2. The gift check uses gift_id, which is reset together with
                // giftBean on each tab load.
                clickListenerInterface.doConfirm(2, giftBean, amount, receive_uid, bbq);
            }
        });
        tvAllGive.setOnClickListener(v -> {
            if (memberAdapter == null) return;
            if (memberAdapter.getData().size() == 0) return;
            // Toggles selection. If every member is checked, all are unchecked; otherwise all are
            // checked. For example, with 3 members and 1 checked, a tap checks all 3 and the next
            // tap clears them.
            boolean isAll = true;
            for (VoiceRoomSeatEntity entityDataBean : memberAdapter.getData()) {
                if (!entityDataBean.isCheck) {
                    isAll = false;
                    break;
                }
            }
            if (isAll) {
                for (VoiceRoomSeatEntity entityDataBean : memberAdapter.getData()) {
                    if (entityDataBean.isCheck) {
                        entityDataBean.setCheck(false);
                    }
                }
            } else {
                for (VoiceRoomSeatEntity entityDataBean : memberAdapter.getData()) {
                    if (!entityDataBean.isCheck) {
                        entityDataBean.setCheck(true);
                    }
                }
            }
            memberAdapter.notifyDataSetChanged();
        });
        String isVip = (String) SPUtils.get(mContext, "isVip", "");
        sw.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                bbq = 1;
            } else {
                bbq = 0;
            }
        });
        // Each tab maps to a type of "0", "1" or "2" and reloads from the network, which replaces
        // the pages and clears the chosen gift.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.btn_one:
                    roomGiftList("0");
                    break;
                case R.id.btn_two:
                    roomGiftList("1");
                    break;
                case R.id.btn_three:
                    roomGiftList("2");
                    break;
            }
        });

        //获取Dialog所在的窗体
        Window dialogWindow = getWindow();
        //获取窗体的属性
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        //设置窗口的宽度
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        int screenH = ScreenUtils.dip2px(mcontext, 40);

        // Bottom gravity, full width and zero decor padding together make the dialog span the
        // screen edge to edge at the bottom.
        dialogWindow.setGravity(Gravity.BOTTOM);
        //清除Dialog内布局的上下左右边距
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.setAttributes(layoutParams);
        //点击外部可取消
        setCanceledOnTouchOutside(true);

        // easyPopup is created here. The count click listener set earlier only dereferences it
        // when tapped, which happens after init has returned.
        initPop(mContext, tvGiftNum);
        // The first tab is loaded directly, because the radio listener only fires when the checked
        // button changes.
        roomGiftList("0");
    }


    /**
     * Shows a loading dialog and requests page 1 with a limit of 100 gifts of the given type, so
     * at most that many gifts are requested per tab. Both callbacks cancel the loading dialog
     * before doing anything else.
     */
    public void roomGiftList(String type) {
        //绑定加载对话框
        ProgressDialogUtils.createLoadingDialog(mcontext);
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("page", 1);
        params.put("limit", 100);
        OkHttpManager.getInstance(mcontext).getByAsyn(Apiv2Config.roomGiftList, params, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                //取消加载对话框
                ProgressDialogUtils.cancelLoadingDialog();
                ToastUtils.showToast(MyApplication.getContext(), "网络请求失败");
            }

            @Override
            public void onSuccess(String tag, String s) {
                //取消加载对话框
                ProgressDialogUtils.cancelLoadingDialog();
                // The body is parsed twice: first as BaseJson to read the code, and as the full
                // gift bean only when the code is a success.
                BaseJson baseJson = new Gson().fromJson(s, BaseJson.class);
                if (baseJson.getCode() == Constants.SUCCESS) {
                    RoomGiftListBean giftListBean = new Gson().fromJson(s, RoomGiftListBean.class);
                    // Each tab load replaces the gift list and clears the chosen gift, so only a
                    // gift shown as checked can be given.
                    mDatas.clear();
                    giftBean = null;
                    gift_id = "";
                    mDatas.addAll(giftListBean.getData().getData());
                    // Rounds up so a partial last page still gets a page. For example, 17 gifts
                    // give ceil(2.125) = 3 pages holding 8, 8 and 1; 0 gifts give no pages and no
                    // circles.
                    pageCount =  (int) Math.ceil(1.0 * mDatas.size() / pageSize);
                    mPagerList = new ArrayList<>();
                    List<List<RoomGiftListBean.DataBean.DataBean2>> lists = new ArrayList<>();
                    for (int i = 0; i < pageCount; i++) {
                        lists.add(new ArrayList<>());
                    }

                    for (int i = 0; i < mDatas.size(); i++) {
                        // Integer division picks the page. For example, gift index 9 goes to page
                        // 9 / 8 = 1.
                        int pageIndex = i / pageSize;
                        if (pageIndex < lists.size()) {
                            lists.get(pageIndex).add(mDatas.get(i));
                        }
                    }

                    for (int i = 0; i < pageCount; i++) {
                        RecyclerView recyclerView = (RecyclerView) LayoutInflater.from(mcontext).inflate(R.layout.layout_recycler, viewPager, false);
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(mcontext, 4);
                        recyclerView.setLayoutManager(gridLayoutManager);
                        // Each page adapter gets its own sublist plus the page index, page size
                        // and tab type.
                        SelectGiftListAdapter4 adapter = new SelectGiftListAdapter4(R.layout.item_select_gift_list, lists.get(i), i, pageSize, type);
                        recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, DensityUtil.dp2px(mcontext, 6), true, 0));
                        recyclerView.setAdapter(adapter);
                        mPagerList.add(recyclerView);
                        // Every item of the current tab is unchecked here. giftBean and gift_id
                        // follow the most recent tap on the shown tab.
                        adapter.setOnItemClickListener((adapter1, view, position) -> {
                            RoomGiftListBean.DataBean.DataBean2 item = adapter.getItem(position);
                            // Clears the check on every gift of the tab, across all pages, and
                            // then refreshes every page adapter, so a check left on another page
                            // disappears too.
                            for (RoomGiftListBean.DataBean.DataBean2 bean : mDatas) {
                                bean.setCheck(false);
                            }
                            item.setCheck(true);
                            for (View page : mPagerList) {
                                ((RecyclerView) page).getAdapter().notifyDataSetChanged();
                            }
                            giftBean = item;
                            // Stores the id as text; the give button checks gift_id rather than
                            // giftBean.
                            gift_id = item.getId() + "";
                        });
                    }

                    // A new pager adapter replaces the previous tab's pages completely.
                    viewPager.setAdapter(new ViewPagerAdapter(mPagerList));
                    ScaleCircleNavigator scaleCircleNavigator = new ScaleCircleNavigator(mcontext);
                    scaleCircleNavigator.setCircleCount(pageCount);
                    scaleCircleNavigator.setNormalCircleColor(mcontext.getResources().getColor(R.color.main_color4));
                    scaleCircleNavigator.setSelectedCircleColor(mcontext.getResources().getColor(R.color.line_color1));
                    scaleCircleNavigator.setCircleClickListener(new ScaleCircleNavigator.OnCircleClickListener() {
                        @Override
                        public void onClick(int index) {
                            viewPager.setCurrentItem(index);
                        }
                    });
                    magicIndicator.setNavigator(scaleCircleNavigator);
                    // Old page listeners are removed before binding, so listeners from earlier
                    // loads do not pile up and keep driving a navigator that is no longer shown.
                    viewPager.clearOnPageChangeListeners();
                    ViewPagerHelper.bind(magicIndicator, viewPager);
                } else {
                    // On an error code, mDatas, the pages and the chosen gift from the last
                    // successful load stay as they were, because all clearing happens only in the
                    // success branch.
                    ToastUtils.showToast(MyApplication.getContext(), baseJson.getMsg());
                }
            }
        });
    }

    private void httpGifts(String type, Context context) {
        RetrofitClient.getInstance()
                .getRetrofit().create(ApiService.class)
                .getGiftList(type, 1, 100)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GiftListResult>() {
                    @Override
                    protected void onSuccess(GiftListResult result, String msg) {
                    }

                    @Override
                    protected void onFail(int code, String msg) {
                    }

                    @Override
                    protected void onHttpError() {
                    }
                });

    }

    /**
     * Builds the count popup with a fixed list of counts from 1 to 1314. A pick updates the label,
     * closes the popup and stores the same text in amount, which the give button later sends.
     */
    private void initPop(Context context, TextView tvGiftNum) {
        easyPopup = EasyPopup.create()
                .setContentView(context, R.layout.layout_msg_type_pop4)
                .setFocusAndOutsideEnable(true)
                //设置宽高
                .setWidth((int) context.getResources().getDimension(R.dimen.dp_120))
                .setHeight((int) context.getResources().getDimension(R.dimen.dp_200))
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .setDimColor(Color.BLACK)
                .apply();
        List<PageData> pageDataList = new ArrayList<>();
        pageDataList.add(new PageData("1", false));
        pageDataList.add(new PageData("10", false));
        pageDataList.add(new PageData("20", false));
        pageDataList.add(new PageData("30", false));
        pageDataList.add(new PageData("66", false));
        pageDataList.add(new PageData("188", false));
        pageDataList.add(new PageData("1314", false));

        RecyclerView recyclerView = easyPopup.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        GiftNumSelectAdapter adapter = new GiftNumSelectAdapter(R.layout.item_gift_num_select, pageDataList);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            tvGiftNum.setText(adapter.getItem(position).getNum());
            easyPopup.dismiss();
            amount = adapter.getItem(position).getNum();
        });

    }

    /**
     * Has to be called before the user taps the balance or give controls, because both call
     * doConfirm on this listener.
     */
    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    /**
     * doConfirm receives 1 from the balance tap and 2 from the give button as its first argument.
     * doCancel is not called anywhere in this dialog.
     */
    public interface ClickListenerInterface {

        void doCancel();

        /**
         * uid is the comma-joined list of recipient ids, or empty for code 1; bb_status carries
         * the current bbq value.
         */
        void doConfirm(int bb, RoomGiftListBean.DataBean.DataBean2 giftBean, String num, String uid, int bb_status);
    }

}

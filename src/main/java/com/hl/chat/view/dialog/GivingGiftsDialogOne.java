/*
 * Bottom-anchored gift picker that loads gifts of one category from the API and lays them out in
 * pages of eight, shown four per row, in a ViewPager with a dot indicator. The choice is held in
 * fields: gift id and image URLs from a tapped grid item, quantity from a popup list, and the
 * broadcast flag from a switch. The give and balance buttons pass these fields to
 * ClickListenerInterface.doConfirm. Changing category tabs reloads the pages and clears the chosen
 * gift. A request still running when the dialog stops is cancelled and repeated for the same
 * category on the next start.
 */
package com.hl.chat.view.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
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

import com.hl.chat.R;
import com.hl.chat.adapter.GiftNumSelectAdapter;
import com.hl.chat.adapter.SelectGiftListAdapter;
import com.hl.chat.adapter.ViewPagerAdapter;
import com.hl.chat.base.BaseObserver;
import com.hl.chat.http.ApiService;
import com.hl.chat.http.RetrofitClient;
import com.hl.chat.mvp.PageData;
import com.hl.chat.mvp.model.GiftListResult;
import com.hl.chat.utils.CommonUtils;
import com.hl.chat.utils.DensityUtil;
import com.hl.chat.utils.SPUtils;
import com.hl.chat.utils.ToastUtils;
import com.hl.chat.view.GridSpacingItemDecoration;
import com.hl.chat.view.indicator.ScaleCircleNavigator;
import com.yalantis.ucrop.util.ScreenUtils;
import com.zyyoona7.popup.EasyPopup;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class GivingGiftsDialogOne extends Dialog {
    private List<View> mPagerList;
    private final List<String> titles = new ArrayList<>();

    private final List<GiftListResult.DataDTO> mDatas = new ArrayList<>();

    /**
     * Items per page: 19 gifts give ceil(19 / 8) = 3 pages holding 8, 8 and 3 gifts, and a full
     * page fills two rows of the 4-column grid.
     */
    private int pageSize = 8;
    private int pageCount;
    private int curIndex = 0;
    private ViewPager viewPager;
    private MagicIndicator magicIndicator;
    private ClickListenerInterface clickListenerInterface;
    Activity mcontext;
    private String gift_id = "";//礼物id
    private String amount = "1";//礼物数量
    private String image_url = "";//礼物静态图
    private String gift_url = "";//礼物动态图
    private int bbq = 1;//1:播报礼物 0：不播报
    private EasyPopup easyPopup;
    /**
     * Subscription of the gift request in flight; it is set on subscribe and cleared in doFinally,
     * so a non-null value means a response is still pending.
     */
    private Disposable giftDisposable;
    /**
     * Category of the latest request, kept so onStart can repeat it; "0" matches the first load in
     * init.
     */
    private String giftType = "0";
    /**
     * Set only when onStop cancelled a pending request, telling onStart to load again.
     */
    private boolean giftReload;

    /**
     * Views are built and the first gift request is started here, before show, so setClicklistener
     * must be called before the user can tap anything.
     */
    public GivingGiftsDialogOne(Activity mcontext, int themeResId, List<GiftListResult.DataDTO> mDatas) {
        super(mcontext, themeResId);
        this.mcontext = mcontext;
        init(mcontext,mDatas);
    }

    @SuppressLint("SetTextI18n")
    public void init(Context mContext, List<GiftListResult.DataDTO> mDatas) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.layout_dialog_giving_gifts_one, null);
        setContentView(inflate);

        viewPager = inflate.findViewById(R.id.view_pager);
        magicIndicator = inflate.findViewById(R.id.magic_indicator);

        RadioGroup radioGroup = inflate.findViewById(R.id.radioGroup);
        RadioButton btn_one = inflate.findViewById(R.id.btn_one);
        RadioButton btn_two = inflate.findViewById(R.id.btn_two);
        RadioButton btn_three = inflate.findViewById(R.id.btn_three);
        SwitchCompat swLeftNavigationDrawer = inflate.findViewById(R.id.sw);

        TextView tv_money = inflate.findViewById(R.id.tv_money);
        TextView tv_recharge = inflate.findViewById(R.id.tv_recharge);
        TextView tv_give = inflate.findViewById(R.id.tv_give);
        TextView tv_gift_num = inflate.findViewById(R.id.tv_gift_num);
        LinearLayout ll_gift_num = inflate.findViewById(R.id.ll_gift_num);
        LinearLayout ll_one = inflate.findViewById(R.id.ll_one);
        RecyclerView recyclerView_member =  inflate.findViewById(R.id.recyclerView_member);
        // Read once when the dialog is built, so the shown balance does not change while the
        // dialog stays open.
        tv_money.setText(""+ CommonUtils.intercept((String) SPUtils.get(mContext,"money",""),0));

        ll_gift_num.setOnClickListener(view -> {
            easyPopup.showAtAnchorView(ll_one, 1, 0, 10, -12);
        });

        tv_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // doType 1 carries no gift data, only the broadcast flag; callers tell the two
                // actions apart by doType.
                clickListenerInterface.doConfirm(1,"","","","",bbq);
            }
        });

        tv_give.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // gift_id is cleared on every successful reload, so this also blocks sending a
                // gift chosen under another tab.
                if (TextUtils.isEmpty(gift_id)){
                    ToastUtils.showToast(mContext,"请选择礼物");
                    return;
                }
                clickListenerInterface.doConfirm(2,gift_id,amount,image_url,gift_url,bbq);
            }
        });


        String isVip = (String) SPUtils.get(mContext,"isVip","");
        swLeftNavigationDrawer.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked){
                bbq = 1;
            }else{
                bbq = 0;
            }
        });

        // Each tab reloads the pages for its own category, "0", "1" or "2".
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId){
                case R.id.btn_one:
                    httpGifts("0",mContext);
                    break;
                case R.id.btn_two:
                    httpGifts("1",mContext);
                    break;
                case R.id.btn_three:
                    httpGifts("2",mContext);
                    break;
                default:
                    break;
            }
        });

        //其他设置
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        int dimensionPixelSize = ScreenUtils.dip2px(mcontext, 40);

        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().getDecorView().setPadding(0,0,0,0);
        getWindow().setAttributes(layoutParams);

        initPop(mContext,tv_gift_num);

        // First load uses category "0", the same value giftType starts with.
        httpGifts("0",mContext);

    }

    private void httpGifts(String type,Context mContext) {
        giftType = type;
        // Dropping the previous request keeps a slow response for an earlier tab from replacing
        // the list of the tab now selected.
        if (giftDisposable != null) giftDisposable.dispose();
        RetrofitClient.getInstance().getRetrofit().create(ApiService.class).getGiftList(type,1,100).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> giftDisposable = d).doFinally(() -> giftDisposable = null)
                .subscribe(new BaseObserver<GiftListResult>() {
                    @Override
                    protected void onSuccess(GiftListResult homeAdBean, String msg) {
                        // The selection is reset along with the list, so gift_id stays empty until
                        // a gift on the new pages is tapped.
                        mDatas.clear();
                        gift_id = ""; image_url = ""; gift_url = "";
                        mDatas.addAll(homeAdBean.getData());

                        // Zero gifts give zero pages, so the pager and indicator end up empty
                        // rather than failing.
                        pageCount = (int) Math.ceil(mDatas.size() * 1.0 / pageSize);
                        mPagerList = new ArrayList<View>();

                        List<List<GiftListResult.DataDTO>> splitList = new ArrayList<>();
                        for (int j = 0; j <pageCount; j++) {
                            splitList.add(new ArrayList<>());
                        }
                        // Gift k goes to page k / pageSize, so gift 9 (k = 8) starts page 1.
                        for (int k = 0; k < mDatas.size(); k++) {
                            int index = k / pageSize;
                            if (index < splitList.size()) {
                                splitList.get(index).add(mDatas.get(k));
                            }
                        }

                        for (int i = 0; i < pageCount; i++) {
                            @SuppressLint("InflateParams")
                            RecyclerView recyclerView = (RecyclerView) LayoutInflater.from(mContext).inflate(R.layout.layout_recycler, viewPager, false);
                            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);

                            recyclerView.setLayoutManager(layoutManager);

                            SelectGiftListAdapter adapter = new SelectGiftListAdapter(R.layout.item_select_gift_list,splitList.get(i),i,pageSize,type);

                            recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, DensityUtil.dp2px(mContext, 6), true,0));
                            recyclerView.setAdapter(adapter);
                            mPagerList.add(recyclerView);


                            // Marks the tapped gift as the only checked item on all pages and
                            // records its id and image URLs for the give button.
                            adapter.setOnItemClickListener((adapter1, view, position) -> {
                                GiftListResult.DataDTO dataDTO = adapter.getItem(position);
                                // Each page's list holds the same objects as mDatas, so clearing
                                // the flags here clears them on every page, and each page is
                                // redrawn below.
                                for (GiftListResult.DataDTO itme:mDatas){
                                    itme.setCheck(false);
                                    }
                                dataDTO.setCheck(true);
                                for (View page : mPagerList) ((RecyclerView) page).getAdapter().notifyDataSetChanged();
                                gift_id = dataDTO.getId()+"";
                                image_url = dataDTO.getImage();
                                gift_url = dataDTO.getEffects_image();
                            });
                        }

                        // A new pager adapter replaces the pages from any earlier load.
                        viewPager.setAdapter(new ViewPagerAdapter(mPagerList));

                        //创建indicator
                        ScaleCircleNavigator circleNavigator = new ScaleCircleNavigator(mContext);
                        // One dot per page, so the dot count follows pageCount of the current
                        // category.
                        circleNavigator.setCircleCount(pageCount);
                        circleNavigator.setNormalCircleColor(mContext.getResources().getColor(R.color.main_color4));
                        circleNavigator.setSelectedCircleColor(mContext.getResources().getColor(R.color.line_color1));
                        circleNavigator.setCircleClickListener(new ScaleCircleNavigator.OnCircleClickListener() {
                            @Override
                            public void onClick(int index) {
                                viewPager.setCurrentItem(index);
                            }
                        });
                        magicIndicator.setNavigator(circleNavigator);
                        // ViewPagerHelper.bind adds a page change listener, so clearing first
                        // keeps listeners from earlier loads from piling up.
                        viewPager.clearOnPageChangeListeners();
                        ViewPagerHelper.bind(magicIndicator, viewPager);
                    }

                    // On error or failure nothing changes: the old pages and any earlier choice
                    // stay as they were.
                    @Override
                    protected void onHttpError() {

                    }

                    @Override
                    protected void onFail(int errorCode, String error) {

                    }

                });

    }

    private void initPop(Context context, TextView tv_gift_num) {
        easyPopup = EasyPopup.create()
                .setContentView(context, R.layout.layout_msg_type_pop4)
                .setFocusAndOutsideEnable(true)
                .setWidth((int)context.getResources().getDimension(R.dimen.dp_120))
                .setHeight((int)context.getResources().getDimension(R.dimen.dp_200))
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .setDimColor(Color.BLACK)
                .apply();


        // Fixed quantity choices; amount starts at "1", which matches the first entry.
        List<PageData> mlist = new ArrayList<>();
        mlist.add(new PageData("1",false));
        mlist.add(new PageData("10",false));
        mlist.add(new PageData("20",false));
        mlist.add(new PageData("30",false));
        mlist.add(new PageData("66",false));
        mlist.add(new PageData("188",false));
        mlist.add(new PageData("1314",false));

        RecyclerView recyclerView = easyPopup.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        GiftNumSelectAdapter adapter = new GiftNumSelectAdapter(R.layout.item_gift_num_select,mlist);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // The label and the amount sent by the give button are updated together so they cannot
            // disagree.
            tv_gift_num.setText(adapter.getItem(position).getNum());
            amount = adapter.getItem(position).getNum();
            easyPopup.dismiss();
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The flag is cleared before reloading, so one stop causes at most one repeat.
        if (giftReload) {
            giftReload = false;
            httpGifts(giftType, mcontext);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only a request still pending is cancelled and marked for reload; a finished one has
        // already filled the pages.
        if (giftDisposable != null) {
            giftDisposable.dispose();
            giftReload = true;
        }
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    public interface ClickListenerInterface {

        void doCancel();
        /**
         * doType is 1 for the balance tap, with empty gift fields, and 2 for the give tap, with
         * the chosen gift, its quantity and the broadcast flag.
         */
        void doConfirm(int doType,String gift_id,String num,String image,String gift_url, int bbq);


    }

}

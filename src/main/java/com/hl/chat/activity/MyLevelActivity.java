/*
 * Shows the signed-in user's level page. initView fills the header from values stored in SPUtils
 * (avatar, name, VIP flag), and initData calls gradeLists, which fetches grade data asynchronously
 * and fills the amount label, the level badge and the list. The view fields are assigned by
 * MyLevelActivity_ViewBinding and nulled by its unbind, which is why the network callback checks a
 * view before using any of them. The back arrow and avatar clicks reach onClick through that
 * binding.
 */
package com.hl.chat.activity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hl.chat.MyApplication;
import com.hl.chat.R;
import com.hl.chat.adapter.MyLevelListAdapter;
import com.hl.chat.base.ApiV2Service.Apiv2Config;
import com.hl.chat.base.ApiV2Service.OkHttpCallBack;
import com.hl.chat.base.ApiV2Service.OkHttpManager;
import com.hl.chat.base.BaseJson;
import com.hl.chat.base.BaseMvpActivity;
import com.hl.chat.base.Constants;
import com.hl.chat.beanv2.GradeListsBean;
import com.hl.chat.mvp.contract.LevelDesContract;
import com.hl.chat.mvp.model.LevelDataResult;
import com.hl.chat.mvp.presenter.LevelDesPresenter;
import com.hl.chat.utils.ProgressDialogUtils;
import com.hl.chat.utils.SPUtils;
import com.hl.chat.utils.ToastUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyLevelActivity extends BaseMvpActivity<LevelDesPresenter> implements LevelDesContract.View {


    ImageView ivBack;
    TextView toolbarTitle;
    RoundedImageView ivHeadImage;
    TextView tvNickName;
    TextView tvLevel;
    TextView tvHaoqiAmount;
    TextView tvText;
    TextView tvHaoqiAmountOne;
    TextView tvShengjiLevel;
    TextView tv_555;
    RelativeLayout rlUser;
    RecyclerView recyclerView;
    /**
     * Backing list handed to the adapter in initView; it starts empty, and fetched rows arrive
     * through setNewData rather than by editing this list.
     */
    private List<GradeListsBean.DataBean.ListBean> mList = new ArrayList<>();

    private MyLevelListAdapter mAdapter;
    ImageView ivVip;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_level;
    }

    @Override
    protected void initData() {
        gradeLists();
    }

    @Override
    protected boolean isSetting() {
        return false;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false, 0.9f)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true, 0.7f)
                .init();

        toolbarTitle.setText("等级说明");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter = new MyLevelListAdapter(R.layout.item_my_level, mList);
        recyclerView.setAdapter(mAdapter);

        // The avatar URL comes from the "avatar" preference with an empty-string default; if
        // loading fails, the gray1 color is shown instead.
        Glide.with(mContext).load(SPUtils.get(mContext, "avatar", "")).error(R.color.gray1).into(ivHeadImage);
        tvNickName.setText((String) SPUtils.get(mContext, "name", ""));
        // Only the value "2" counts as VIP: the name and avatar border switch to vip_color and the
        // VIP icon becomes visible, while any other value, including the empty default, keeps the
        // layout's defaults. The cast assumes the preference was stored as a String.
        if (((String) SPUtils.get(mContext, "isVip", "")).equals("2")) {
            tvNickName.setTextColor(mContext.getResources().getColor(R.color.vip_color));
            ivVip.setVisibility(View.VISIBLE);
            ivHeadImage.setBorderColor(mContext.getResources().getColor(R.color.vip_color));
        }
    }

    /**
     * Opens a loading dialog, requests the grade list with an empty parameter map, and closes the
     * dialog on both the failure and the success path so it never stays up.
     */
    public void gradeLists() {
        ProgressDialogUtils.createLoadingDialog(this);
        HashMap<String, Object> map = new HashMap<>();
        OkHttpManager.getInstance(this).getByAsyn(Apiv2Config.gradeLists, map, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String url, String response) {
                ProgressDialogUtils.cancelLoadingDialog();
                // The body is parsed twice: first as BaseJson to read code and msg, then as
                // GradeListsBean only when code equals Constants.SUCCESS; any other code shows msg
                // as a toast and leaves the views untouched.
                BaseJson json1 = new Gson().fromJson(response, BaseJson.class);
                if (json1.getCode() == Constants.SUCCESS) {
                    GradeListsBean json = new Gson().fromJson(response, GradeListsBean.class);
                    // views are gone once the activity has been unbound
                    if (tv_555 == null){
                        return;
                    }
                    // The response's text picks the label: if it contains 魅力 the column header and
                    // amount use the 魅力值 label, otherwise the 豪气值 label; the value is appended
                    // after the colon, so a value of 120 shows as 豪气值:120.
                    if (json.getData().getText().contains("魅力")){
                        tv_555.setText("等级要求\n(魅力值)");
                        tvHaoqiAmount.setText("魅力值:"+json.getData().getValue());
                    }else {
                        tv_555.setText("等级要求\n(豪气值)");
                        tvHaoqiAmount.setText("豪气值:"+json.getData().getValue());
                    }
                    // The icon is loaded without disk caching into a custom target so the drawable
                    // becomes tvLevel's background rather than an image source; the empty
                    // onLoadCleared keeps whatever background was set.
                    Glide.with(mContext).load(json.getData().getNow_level_icon())
                            .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                            .into(new CustomTarget<Drawable>() {
                                @Override
                                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                    tvLevel.setBackground(resource);
                                }

                                @Override
                                public void onLoadCleared(Drawable placeholder) {
                                }
                            });
                    // The level number is taken from the stored "level" preference, not from this
                    // response; String.valueOf turns the empty default into an empty text.
                    tvLevel.setText(String.valueOf(SPUtils.get(mContext, "level", "")));
                    mAdapter.setNewData(json.getData().getList());
                } else {
                    ToastUtils.showToast(MyApplication.getContext(), json1.getMsg());
                }
            }
        });
    }


    @Override
    public LevelDesPresenter createPresenter() {
        return new LevelDesPresenter();
    }

    @Override
    public void getLevelData(LevelDataResult result) {

    }


    /**
     * Dispatches by view id; the back arrow finishes the activity.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_head_image:
                break;
        }
    }
}

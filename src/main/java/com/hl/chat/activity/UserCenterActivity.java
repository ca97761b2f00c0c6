/*
 * Shows another user's profile page, identified by the "uid" intent extra, built from three
 * asynchronous GET requests. initView sets up the banner and voice player and fires the "body"
 * request, while each onResume refetches the "header" request and the level info, so those parts
 * refresh whenever the page returns to the foreground. Each response is parsed twice with Gson:
 * first as BaseJson to check its code against Constants.SUCCESS, then into the matching bean. The
 * menu list mList is shared: onResume seeds two fixed entries and the body response appends two
 * gift entries before handing the list to the adapter. Clicks are routed through the single
 * onClick handler that the ViewBinding class wires up.
 */
package com.hl.chat.activity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.hl.chat.MyApplication;
import com.hl.chat.R;
import com.hl.chat.adapter.UserCenterMenuListAdapter;
import com.hl.chat.base.ApiV2Service.Apiv2Config;
import com.hl.chat.base.ApiV2Service.OkHttpCallBack;
import com.hl.chat.base.ApiV2Service.OkHttpManager;
import com.hl.chat.base.BaseJson;
import com.hl.chat.base.BaseMvpActivity;
import com.hl.chat.base.Constants;
import com.hl.chat.beanv2.BodyOtherHomeBean;
import com.hl.chat.beanv2.HimInfoBean;
import com.hl.chat.beanv2.MyOtherHomeBean;
import com.hl.chat.mvp.contract.PersonalDataContract;
import com.hl.chat.mvp.model.FindDynamicListResult;
import com.hl.chat.mvp.model.PersonalDataResult;
import com.hl.chat.mvp.model.UserCenterMenu;
import com.hl.chat.mvp.presenter.PersonalDataPresenter;
import com.hl.chat.utils.AppUtils;
import com.hl.chat.utils.CommonUtils;
import com.hl.chat.utils.DensityUtil;
import com.hl.chat.utils.MediaPlayerUtils;
import com.hl.chat.utils.ProgressDialogUtils;
import com.hl.chat.utils.ToastUtils;
import com.hl.chat.view.GlideImageLoader;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserCenterActivity extends BaseMvpActivity<PersonalDataPresenter> implements PersonalDataContract.View {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.age_tv)
    TextView ageTv;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_hao)
    TextView tvHao;
    @BindView(R.id.tv_meili)
    TextView tvMeili;
    @BindView(R.id.tv_guanzhu)
    TextView tvGuanzhu;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.ll_hao)
    LinearLayout llHao;
    @BindView(R.id.iv_cp_head)
    CircleImageView ivCpHead;
    @BindView(R.id.tv_cp_name)
    TextView tvCpName;
    @BindView(R.id.tv_qinmidu)
    TextView tvQinmidu;
    @BindView(R.id.tv_cp_tag)
    TextView tvCpTag;
    @BindView(R.id.iv_fang_yinyue)
    ImageView ivFangYinyue;
    @BindView(R.id.tv_voice_type)
    TextView tvVoiceType;
    @BindView(R.id.tv_vocie)
    TextView tvVocie;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.rl_cp)
    RelativeLayout rlCp;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.ll_cp)
    LinearLayout llCp;
    @BindView(R.id.iv_vip_is)
    ImageView iv_vip_is;
    @BindView(R.id.tv_level)
    TextView tv_level;

    /**
     * User id as text, filled from the header response and copied when tv_id is tapped; it stays
     * null until that response succeeds.
     */
    private String id;
    private UserCenterMenuListAdapter menuListAdapter;
    /**
     * Menu entries shown in recyclerView; the same list instance is passed to the adapter, so the
     * entries appended here are the ones it renders.
     */
    private List<UserCenterMenu> mList = new ArrayList<>();
    /**
     * Voice clip URL taken from the body response and played when tv_vocie is tapped.
     */
    private String voicePath="";
    /**
     * Created in initView and stopped in onPause, so playback ends when the page leaves the
     * foreground.
     */
    private MediaPlayerUtils mediaPlayerUtils;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_user_center;
    }

    @Override
    protected void onResume() {
        super.onResume();
        HeaderOtherHome();
        himInfo();
        // The fixed entries are added only while the list is empty, so later resumes do not
        // duplicate them; the two gift entries come from BodyOtherHome instead.
        if (mList.isEmpty()) {
            mList.add(new UserCenterMenu("基本信息", R.drawable.ic_jiben_xinxi));
            mList.add(new UserCenterMenu("相册", R.drawable.ic_sdlw_line));
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mediaPlayerUtils=new MediaPlayerUtils();
        // Sets the banner height to DensityUtil.getWith() before any images load; FIT_XY then
        // stretches each image to fill that box.
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        layoutParams.height = DensityUtil.getWith();
        banner.setLayoutParams(layoutParams);
        banner.setImageLoader(new GlideImageLoader(ImageView.ScaleType.FIT_XY, 0));
        // The body request is made only once here, unlike the header and level requests, which
        // repeat in onResume.
        BodyOtherHome();
    }

    /**
     * Requests the header section (type "header") for the uid extra and fills the banner, name,
     * ID, age, follower counts, hao and charm values, avatar and VIP styling.
     */
    public void HeaderOtherHome() {
        ProgressDialogUtils.createLoadingDialog(this);
        Map<String, Object> map = new HashMap<>();
        map.put("type", "header");
        map.put("id", getIntent().getStringExtra("uid"));
        OkHttpManager.getInstance(this).getByAsyn(Apiv2Config.otherHome, map, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String status, String str) {
                ProgressDialogUtils.cancelLoadingDialog();
                // The response is first parsed as BaseJson only to read code and msg; a
                // non-success code shows msg as a toast and changes no views.
                BaseJson baseJson = new Gson().fromJson(str, BaseJson.class);
                if (baseJson.getCode() == Constants.SUCCESS) {
                    MyOtherHomeBean myUserHomeBean = new Gson().fromJson(str, MyOtherHomeBean.class);
                    // The binding's unbind sets banner to null, so a response that arrives after
                    // the views are released stops here.
                    if (banner == null) {
                        return;
                    }
                    // Slide images take priority; when slide is null but info exists, the banner
                    // shows a one-image list holding just the avatar; when both are null the
                    // banner is not started.
                    if (myUserHomeBean.getData().getSlide() != null){
                        banner.setImages(myUserHomeBean.getData().getSlide());
                        banner.setBannerStyle(0);
                        banner.start();
                    }else if (myUserHomeBean.getData().getInfo() != null) {
                        List<String> images=new ArrayList<>();
                        images.add(myUserHomeBean.getData().getInfo().getAvatar());
                        banner.setImages(images);
                        banner.setBannerStyle(0);
                        banner.start();
                    }

                    if (myUserHomeBean.getData().getInfo() != null) {
                        tvName.setText(myUserHomeBean.getData().getInfo().getName());
                        id=myUserHomeBean.getData().getInfo().getId()+"";
                        tvId.setText("ID:" + myUserHomeBean.getData().getInfo().getId());
                        ageTv.setText("" + myUserHomeBean.getData().getInfo().getAgx());
                        // Sex 1 picks the male age background and 2 the female one; any other
                        // value keeps the layout's default background.
                        if (myUserHomeBean.getData().getInfo().getSex()==1) {
                            ageTv.setBackgroundResource(R.drawable.ic_man_age);
                        }
                        if (myUserHomeBean.getData().getInfo().getSex()==2) {
                            ageTv.setBackgroundResource(R.drawable.ic_woman_age);
                        }

                    tvFans.setText("粉丝: " + myUserHomeBean.getData().getInfo().getFen_si());
                    tvGuanzhu.setText("关注: " + myUserHomeBean.getData().getInfo().getGuan_zhu());
                    // Hao and charm values are formatted through CommonUtils.getDataFormate before
                    // display.
                    tvHao.setText(CommonUtils.getDataFormate(myUserHomeBean.getData().getInfo().getHao_value()));//当前号值
                    tvMeili.setText(CommonUtils.getDataFormate(myUserHomeBean.getData().getInfo().getMei_value()));//当前魅力值

                    RequestOptions options = RequestOptions.circleCropTransform();
                    // When getFormatName of the avatar URL returns "gif", Glide loads it with
                    // asGif so it animates; both branches crop it to a circle and show gray1 if
                    // loading fails.
                    if (AppUtils.getFormatName(myUserHomeBean.getData().getInfo().getAvatar()).equals("gif")) {
                        Glide.with(mContext).asGif().load(myUserHomeBean.getData().getInfo().getAvatar()).error(R.color.gray1).apply(options).into(ivHead);
                    } else {
                        Glide.with(mContext).load(myUserHomeBean.getData().getInfo().getAvatar()).error(R.color.gray1).apply(options).into(ivHead);
                    }
                    // An is_vip of 0 clears the avatar frame and hides the VIP badge; any other
                    // value tints the name with vip_color, frames the avatar with bg_shape_20 and
                    // shows the badge.
                    if (myUserHomeBean.getData().getInfo().getIs_vip()==0) {
                        ivHead.setBackground(null);
                        iv_vip_is.setVisibility(View.GONE);
                    } else {
                        tvName.setTextColor(mContext.getResources().getColor(R.color.vip_color));
                        ivHead.setBackgroundResource(R.drawable.bg_shape_20);
                        iv_vip_is.setVisibility(View.VISIBLE);
                    }
                    }
                } else {
                    ToastUtils.showToast(MyApplication.getContext(), baseJson.getMsg());
                }
            }
        });
    }

    /**
     * Fetches the target user's level (info_str lists the fields requested) and shows its number
     * on tv_level, with the level icon as that view's background.
     */
    private void himInfo(){
        ProgressDialogUtils.createLoadingDialog(this);
        Map<String, Object> map = new HashMap<>();
        map.put("him_id", getIntent().getStringExtra("uid"));
        map.put("info_str", "name,sex,qin_mi,level");
        OkHttpManager.getInstance(UserCenterActivity.this).getByAsyn(Apiv2Config.himInfo, map, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String status, String str) {
                ProgressDialogUtils.cancelLoadingDialog();

                BaseJson baseJson = new Gson().fromJson(str, BaseJson.class);
                if (baseJson.getCode() == Constants.SUCCESS) {
                    HimInfoBean himInfoBean=new Gson().fromJson(str,HimInfoBean.class);
                    // Same early return as in HeaderOtherHome, for views already released by
                    // unbind.
                    if (tv_level == null) {
                        return;
                    }
                    tv_level.setText(""+himInfoBean.getData().getLevel().getLevel());
                    // A CustomTarget is used because the icon becomes a background drawable rather
                    // than an ImageView image; RESOURCE caching stores the decoded result on disk.
                    Glide.with(mContext)
                            .load(himInfoBean.getData().getLevel().getIcon())
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .into(new CustomTarget<Drawable>() {
                                @Override
                                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                    tv_level.setBackground(resource);
                                }

                                @Override
                                public void onLoadCleared(Drawable placeholder) {

                                }
                            });
                } else {
                    ToastUtils.showToast(MyApplication.getContext(), baseJson.getMsg());
                }
            }
        });
    }

    /**
     * Requests the body section (type "body") once and fills in the voice clip, the gift menu
     * entries, privacy-driven visibility of the hao and charm values, and the CP block, then
     * attaches the menu adapter.
     */
    public void BodyOtherHome() {
        ProgressDialogUtils.createLoadingDialog(this);
        Map<String, Object> map = new HashMap<>();
        map.put("type", "body");
        map.put("id", getIntent().getStringExtra("uid"));
        OkHttpManager.getInstance(this).getByAsyn(Apiv2Config.otherHome, map, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String status, String str) {
                ProgressDialogUtils.cancelLoadingDialog();
                BaseJson baseJson = new Gson().fromJson(str, BaseJson.class);
                if (baseJson.getCode() == Constants.SUCCESS) {
                    BodyOtherHomeBean myUserHomeBean = new Gson().fromJson(str, BodyOtherHomeBean.class);
                    if (tvVoiceType == null) {
                        return;
                    }
                    tvVoiceType.setText(myUserHomeBean.getData().getHeader().getVoice().getName());
                    voicePath=myUserHomeBean.getData().getHeader().getVoice().getPath();
                    // The length is shown followed by a ″ mark; for example, a length of 15 reads
                    // 15″.
                    tvVocie.setText(myUserHomeBean.getData().getHeader().getVoice().getLength() + "″");

                    // Each gift list adds exactly one entry, a labeled one when the list is
                    // non-empty and otherwise a blank-label placeholder, so each successful
                    // response appends two entries.
                    if (myUserHomeBean.getData().getGift_giv().size() != 0) {
                        mList.add(new UserCenterMenu("送出礼物", R.drawable.ic_sclw_line));
                    } else {
                        mList.add(new UserCenterMenu("", R.drawable.ic_jineng_bf));
                    }
                    if (myUserHomeBean.getData().getAccept_gift().size() != 0) {
                        mList.add(new UserCenterMenu("收到礼物", R.drawable.ic_xc_line));
                    } else {
                        mList.add(new UserCenterMenu("", R.drawable.ic_jineng_bf));
                    }

                    // When is_vip is 0 both values are shown; otherwise show_charm 1 hides the
                    // charm value and show_level_integral 1 hides the hao value, and any other
                    // flag value shows it.
                    if (myUserHomeBean.getData().getUser_privacy().getIs_vip() == 0) {
                        tvHao.setVisibility(View.VISIBLE);
                        tvMeili.setVisibility(View.VISIBLE);
                    } else {
                        if (myUserHomeBean.getData().getUser_privacy().getShow_charm() == 1) {
                            tvMeili.setVisibility(View.GONE);
                        } else {
                            tvMeili.setVisibility(View.VISIBLE);
                        }
                        if (myUserHomeBean.getData().getUser_privacy().getShow_level_integral() == 1) {
                            tvHao.setVisibility(View.GONE);
                        } else {
                            tvHao.setVisibility(View.VISIBLE);
                        }
                    }


                    // With a CP present, its avatar, nick and intimacy are shown and tvSelect is
                    // hidden; without one, the CP block is hidden and tvSelect is shown instead.
                    if (myUserHomeBean.getData().getHeader().getCp() != null) {
                        rlCp.setVisibility(View.VISIBLE);
                        tvSelect.setVisibility(View.GONE);
                        Glide.with(mContext).load(myUserHomeBean.getData().getHeader().getCp().getAvatar()).error(R.color.gray1).into(ivCpHead);
                        tvCpName.setText(myUserHomeBean.getData().getHeader().getCp().getNick());
                        tvQinmidu.setText("亲密度: " + myUserHomeBean.getData().getHeader().getCp().getQin_mi());
                    } else {
                        rlCp.setVisibility(View.GONE);
                        tvSelect.setVisibility(View.VISIBLE);
                    }

                    recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                    // The adapter receives the whole body bean along with mList, and it is created
                    // only here, after the gift entries above have been appended.
                    menuListAdapter = new UserCenterMenuListAdapter(R.layout.rl_user_center_menu, mList,myUserHomeBean);
                    recyclerView.setAdapter(menuListAdapter);
                } else {
                    ToastUtils.showToast(MyApplication.getContext(), baseJson.getMsg());
                }
            }
        });
    }

    /**
     * The presenter is created for the base class, but the three contract callbacks below do
     * nothing; this page loads its data through the direct OkHttp calls above.
     */
    @Override
    public PersonalDataPresenter createPresenter() {
        return new PersonalDataPresenter();
    }

    @Override
    public void getData(PersonalDataResult body) {

    }

    @Override
    public void delDynamic(Object o) {

    }

    @Override
    public void getMyDynamicList(FindDynamicListResult body) {

    }

    @OnClick({R.id.iv_back, R.id.tv_id, R.id.tv_vocie, R.id.tv_sure, R.id.ll_cp})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_id:
                // Copies the id stored by HeaderOtherHome.
                CommonUtils.getCopyText(mContext,id);
                break;
            case R.id.tv_vocie:
                // Only a null path shows the toast; any other value is handed to
                // MediaPlayerUtils.playMedia.
                if (voicePath==null){
                    ToastUtils.showToast(MyApplication.getContext(),"音乐链接为空");
                }else {
                    mediaPlayerUtils.playMedia(voicePath);
                }
                break;
            case R.id.ll_cp:
                goToActivity(SelectCpActivity.class);
                break;
            case R.id.tv_sure:
                goToActivity(EditUserCenterActivity.class);
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mediaPlayerUtils.onStop();
    }
}

/*
 * Shows the list of users who recently viewed the current user, gated behind a VIP check. Each
 * time the screen resumes, userInfo fetches the profile. A successful reply always chains into
 * latelyLookMe, which loads one page of visitors into the adapter. For a non-VIP user the same
 * reply also opens an upgrade dialog and shows the blur overlay. The helpers at the end turn the
 * wallpaper into a blurred background by shrinking it, blurring it with RenderScript and enlarging
 * it again.
 */
package com.hl.chat.activity;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.github.mmin18.widget.RealtimeBlurView;
import com.google.gson.Gson;
import com.hl.chat.MyApplication;
import com.hl.chat.R;
import com.hl.chat.adapter.RecentVisitorListAdapter;
import com.hl.chat.base.ApiV2Service.Apiv2Config;
import com.hl.chat.base.ApiV2Service.OkHttpCallBack;
import com.hl.chat.base.ApiV2Service.OkHttpManager;
import com.hl.chat.base.BaseJson;
import com.hl.chat.base.BaseMvpActivity;
import com.hl.chat.base.Constants;
import com.hl.chat.beanv2.LatelyLookMeBean;
import com.hl.chat.beanv2.UserInfoBean;
import com.hl.chat.mvp.contract.RecentVisitorContract;
import com.hl.chat.mvp.model.notice.visitor.VisitorNoticeData;
import com.hl.chat.mvp.presenter.RecentVisitorPresenter;
import com.hl.chat.utils.MultiStateUtils;
import com.hl.chat.utils.ProgressDialogUtils;
import com.hl.chat.utils.SPUtils;
import com.hl.chat.utils.ToastUtils;
import com.hl.chat.view.dialog.OpenVipDialog;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class RecentVisitorsActivity extends BaseMvpActivity<RecentVisitorPresenter> implements RecentVisitorContract.View {
    @BindView(R.id.tv_line)
    View tvLine;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.bitt)
    ImageView bitt;
    /**
     * Overlay that userInfo makes visible when the user is not a VIP.
     */
    @BindView(R.id.iv_record)
    RealtimeBlurView iv_record;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.stateView)
    MultiStateView multiStateView;

    /**
     * Backing list handed to the adapter at construction; visitor replies go to the adapter
     * through setNewData rather than being appended here.
     */
    private List<LatelyLookMeBean.DataBean.DataBean2> mList = new ArrayList<>();
    /**
     * page starts at 1 and limit caps each request at 15 items; both are sent as query parameters
     * by latelyLookMe.
     */
    private int page = 1;
    private int limit = 15;
    private RecentVisitorListAdapter recentVisitorListAdapter;
    private OpenVipDialog openVipDialog;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_recent_visitors;
    }

    @Override
    protected void initData() {
        // Only the loading state is set here; the first request is made from onResume, which also
        // runs on first start.
        MultiStateUtils.toLoading(multiStateView);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from VipCenterActivity checks VIP status again,
        // reloads the list and reopens the dialog if the user is still not a VIP.
        userInfo();
    }
    public void userInfo() {
        Map<String, Object> map = new HashMap<>();
        OkHttpManager.getInstance(this).getByAsyn(Apiv2Config.userInfo, map, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                // A failed profile request only stops the refresh animation; the state view is not
                // changed and no visitor request follows.
                refreshLayout.finishRefresh();
            }
            @Override
            public void onSuccess(String url, String json) {
                BaseJson BaseJson = new Gson().fromJson(json, BaseJson.class);
                // The bound views are set to null when the bindings are cleared, so a reply
                // arriving after that returns before touching any view.
                if (bitt == null) return;
                if (BaseJson.getCode() == Constants.SUCCESS) {
                    UserInfoBean userInfoBean = new Gson().fromJson(json, UserInfoBean.class);
                    // Any is_vip value other than 1 counts as non-VIP; for example, 0 and 2 both
                    // open the dialog.
                    if (userInfoBean.getData().getIs_vip() != 1) {
                        openVipDialog = new OpenVipDialog(RecentVisitorsActivity.this, R.style.DialogStyle);
                        openVipDialog.show();
                        openVipDialog.setClicklistener(new OpenVipDialog.ClickListenerInterface() {
                            @Override
                            public void doConfirm(String confram) {
                                openVipDialog.dismiss();
                                goToActivity(VipCenterActivity.class);
                            }
                            @Override
                            public void doCancel() {
                                // Declining the upgrade closes this screen entirely.
                                finish();
                                openVipDialog.dismiss();
                            }
                        });
                        iv_record.setVisibility(View.VISIBLE);
                    }
                    // The visitor list is requested for VIP and non-VIP users alike; for a non-VIP
                    // user it loads beneath the dialog and the overlay.
                    latelyLookMe();
                } else {
                    ToastUtils.showToast(MyApplication.getContext(), BaseJson.getMsg());
                    MultiStateUtils.toError(multiStateView);
                    refreshLayout.finishRefresh();
                }
            }
        });
    }
    @Override
    public void onWindowFocusChanged(boolean b) {
        super.onWindowFocusChanged(b);
    }



    @Override
    protected void initView() {
        setSupportActionBar(toolbar);
        toolbarTitle.setText("最近访客");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(v -> finish());

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recentVisitorListAdapter = new RecentVisitorListAdapter(R.layout.item_recent_visitor_list, mList);
        recentVisitorListAdapter.setEmptyView(View.inflate(mContext,R.layout.item_emptyview,null));
        recyclerView.setAdapter(recentVisitorListAdapter);
        // Pull-to-refresh restarts at page 1.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            latelyLookMe();
        });
        // This listener would advance page, but load-more is switched off right below, so only
        // page 1 is actually requested.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page = page + 1;
            latelyLookMe();
        });
        refreshLayout.setEnableLoadMore(false);
        recentVisitorListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The stored uid (default empty string) is compared with the tapped visitor's id as
            // text. A match opens the user's own center with an empty uid extra, and any other id
            // opens that visitor's profile.
            if (SPUtils.get(mContext, "uid","").equals(String.valueOf(recentVisitorListAdapter.getItem(position).getId()))) {
                mContext.startActivity(new Intent(mContext, UserCenterActivity.class).putExtra("uid", ""));
            } else {
                String s = recentVisitorListAdapter.getItem(position).getId() + "";
                if (!TextUtils.isEmpty(s)) {
                    mContext.startActivity(new Intent(mContext, FriendUserCenterActivity.class).putExtra("uid", s));
                } else {
                    ToastUtils.show(this, "获取用户ID为空");
                }
            }
        });
    }

    public void latelyLookMe() {
        // A loading dialog is shown for each request, and both callbacks cancel it before any
        // other work.
        ProgressDialogUtils.createLoadingDialog(RecentVisitorsActivity.this);
        HashMap<String, Object> map = new HashMap<>();
        map.put("page",page);
        map.put("limit",limit);
        OkHttpManager.getInstance(RecentVisitorsActivity.this).getByAsyn(Apiv2Config.latelyLookMe, map, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
                if (refreshLayout == null) return;
                refreshLayout.finishRefresh();
                MultiStateUtils.toError(multiStateView);
            }

            @Override
            public void onSuccess(String url, String json) {
                ProgressDialogUtils.cancelLoadingDialog();
                BaseJson BaseJson = new Gson().fromJson(json, BaseJson.class);
                if (BaseJson.getCode() == Constants.SUCCESS) {
                    LatelyLookMeBean latelyLookMeBean = new Gson().fromJson(json, LatelyLookMeBean.class);
                    // Same guard as in userInfo; a reply that arrives after unbinding is dropped
                    // once the dialog has been cancelled.
                    if (refreshLayout == null) return;
                    refreshLayout.finishRefresh();
                    // A null or empty data list shows the empty state. A non-empty list replaces
                    // the adapter contents, so the screen always shows only the page just fetched.
                    if (latelyLookMeBean.getData().getData() != null && latelyLookMeBean.getData().getData().size() > 0){
                        MultiStateUtils.toContent(multiStateView);
                        recentVisitorListAdapter.setNewData(latelyLookMeBean.getData().getData());
                        recentVisitorListAdapter.notifyLoadMoreToLoading();
                    } else {
                        MultiStateUtils.toEmpty1(multiStateView);
                    }

                } else {
                    ToastUtils.showToast(MyApplication.getContext(), BaseJson.getMsg());
                    if (refreshLayout == null) return;
                    refreshLayout.finishRefresh();
                    MultiStateUtils.toError(multiStateView);
                }
            }
        });
    }

    /**
     * Marks the message with the given id as read. On success it posts a string event on the
     * default EventBus so that subscribers can refresh their unread counts; failures are ignored.
     */
    public void countMessage(String id) {
        Map<String,Object> map = new HashMap<>();
        map.put("id",id);
        OkHttpManager.getInstance(RecentVisitorsActivity.this).getByAsyn(Apiv2Config.readMessage, map, new OkHttpCallBack() {
            @Override
            public void onSuccess(String url, String json) {
                ProgressDialogUtils.cancelLoadingDialog();
                BaseJson BaseJson = new Gson().fromJson(json, BaseJson.class);
                if (BaseJson.getCode() == Constants.SUCCESS) {
                    EventBus.getDefault().post("ACTION_NOTICE_NUM_CHANGE");
                }
            }
            @Override
            public void onFailed(IOException e) {

            }
        });
    }

    /**
     * The cast requires the wallpaper drawable to be a BitmapDrawable; the blurred result ends up
     * as the background of bitt.
     */
    private void applyBlur() {
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(RecentVisitorsActivity.this);
        BitmapDrawable bd = (BitmapDrawable) wallpaperManager.getDrawable();
        Bitmap bit = bd.getBitmap();
        blur(bit);
    }

    @Override
    public void getData(VisitorNoticeData data) {

    }

    @Override
    public RecentVisitorPresenter createPresenter() {
        return new RecentVisitorPresenter();
    }

    @Override
    public void onFail() {
        // Failure path reported by the presenter; it stops both the refresh and the load-more
        // indicators as well as showing the error state.
        super.onFail();
        MultiStateUtils.toError(multiStateView);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * The blur runs on a quarter-size copy. A 1080x1920 wallpaper becomes 270x480, is blurred with
     * radius 20, then is enlarged four times back to 1080x1920. The visible spread is therefore
     * about four times the radius, while RenderScript only processes a sixteenth of the pixels.
     */
    private void blur(Bitmap bkg) {
        long startMs = System.currentTimeMillis();
        Bitmap bitmap = small(bkg);
        // A mutable copy is needed because out.copyTo writes the blurred pixels into it.
        Bitmap overlay = bitmap.copy(bitmap.getConfig(), true);
        RenderScript rs = RenderScript.create(this);
        Allocation overlayAlloc = Allocation.createFromBitmap(rs, bitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
        // The output allocation reuses the input's type, so its size and format match.
        Allocation out = Allocation.createTyped(rs, overlayAlloc.getType());
        // U8_4 matches four-channel 8-bit bitmaps such as ARGB_8888, and radius 20 is within the
        // intrinsic's limit of 25.
        ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        blur.setRadius(20);
        blur.setInput(overlayAlloc);
        blur.forEach(out);
        out.copyTo(overlay);
        Bitmap bitmap1 = big(overlay); //放大,显示背景
        BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), bitmap1);
        bitt.setBackground(bitmapDrawable);

        // A new RenderScript context is created on every call, so it is released here once the
        // result has been copied out.
        rs.destroy();
        Log.d("devlog", "blur take away:" + (System.currentTimeMillis() - startMs) + "ms");
    }

    /**
     * 放大缩小图片
     */
    private static Bitmap big(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        // Scales both width and height by 4 with filtering on, which smooths the enlarged pixels.
        matrix.postScale(4f, 4f); //长和宽放大缩小的比例
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
    /**
     * 放大缩小图片
     */
    private static Bitmap small(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        // Scales both sides by a quarter; width and height are rounded by createBitmap, so the
        // blur works on about a sixteenth of the original pixels.
        matrix.postScale(0.25f, 0.25f); //长和宽放大缩小的比例
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}

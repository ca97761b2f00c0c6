/*
 * Lets the user report another user, whose id comes from the "uid" intent extra. It loads report
 * categories into a three-column grid and the reported user's avatar and name, then takes a
 * description and pictures and posts them with reportSubmit. Pictures go through CosServiceUtils,
 * which getKey sets up with temporary credentials; each upload's returned URL is appended to
 * imageList1, and submit joins those URLs with commas. Submit refuses to send until a category
 * title, a non-blank description and at least one uploaded URL exist. Network results arrive
 * through OkHttpCallBack, and the shared loading dialog is shown and cancelled around the
 * requests.
 */
package com.hl.chat.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.hl.chat.MyApplication;
import com.hl.chat.R;
import com.hl.chat.adapter.GridImageAdapter;
import com.hl.chat.adapter.JuBaoContentSelectAdapter;
import com.hl.chat.base.ApiV2Service.Apiv2Config;
import com.hl.chat.base.ApiV2Service.OkHttpCallBack;
import com.hl.chat.base.ApiV2Service.OkHttpManager;
import com.hl.chat.base.BaseJson;
import com.hl.chat.base.BaseMvpActivity;
import com.hl.chat.base.Constants;
import com.hl.chat.beanv2.GetKeyBean;
import com.hl.chat.beanv2.ReportTypeBean;
import com.hl.chat.beanv2.ReportUserInfoBean;
import com.hl.chat.interfaces.LookMoreListener;
import com.hl.chat.manager.FullyGridLayoutManager;
import com.hl.chat.mvp.contract.JubaoContract;
import com.hl.chat.mvp.model.JubaoDataResult;
import com.hl.chat.mvp.model.UploadImageOne;
import com.hl.chat.mvp.presenter.JubaoPresenter;
import com.hl.chat.permission.PermissionsManager;
import com.hl.chat.utils.CosServiceUtils;
import com.hl.chat.utils.DensityUtil;
import com.hl.chat.utils.DialogUtils;
import com.hl.chat.utils.PictureSelectorUtils;
import com.hl.chat.utils.ProgressDialogUtils;
import com.hl.chat.utils.ToastUtils;
import com.hl.chat.utils.UpLoadCallBack;
import com.hl.chat.view.GridSpacingItemDecoration;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 举报
 */
public class JubaoActivity extends BaseMvpActivity<JubaoPresenter> implements JubaoContract.View, LookMoreListener, GridImageAdapter.OnItemClickListener {

    @BindView(R.id.tv_line)
    View tvLine;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.rl_image)
    RecyclerView rlImage;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.tv_name)
    TextView tv_name;
    private JuBaoContentSelectAdapter juBaoContentSelectAdapter;
    /**
     * Backing list handed to the category adapter; it starts empty and reportType replaces the
     * adapter data once the server answers.
     */
    private List<ReportTypeBean.DataBean> mList=new ArrayList<>();
    private FullyGridLayoutManager manager;
    private GridImageAdapter gridImageAdapter;
    private CosServiceUtils cosServiceUtils;
    /**
     * Cleared on each new pick and refilled only by upload callbacks, so it holds URLs that have
     * actually finished uploading; submit reads only this list.
     */
    private List<String> imageList1 = new ArrayList<>();        //添加图片url
    /**
     * onActivityResult replaces this reference rather than refilling it, which is why the adapter
     * is given the list again there.
     */
    private List<LocalMedia> selectList = new ArrayList<>();    //图片容器
    /**
     * Stays empty until a category is tapped; submit treats empty as "no category chosen".
     */
    private String title="";
    private String images="";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_jubao;
    }

    @Override
    protected void initData() {
        // Four-column grid for the picked pictures, separate from the three-column category grid.
        manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        rlImage.setLayoutManager(manager);
        gridImageAdapter = new GridImageAdapter(this);
        // Caps how many pictures the grid offers to hold; the same limit is passed to the picker
        // in look.
        gridImageAdapter.setSelectMax(Constants.selectMax);
        gridImageAdapter.setList(selectList);
        rlImage.setAdapter(gridImageAdapter);
        gridImageAdapter.setLookMoreListener(this);
        gridImageAdapter.setOnItemClickListener(this);
        // Both requests show the loading dialog and cancel it on success or failure.
        reportType();
        reportUserInfo();
        //上传图片
        cosServiceUtils = new CosServiceUtils();
        // Registered before getKey so every later upload reports back here.
        cosServiceUtils.setUpLoadCallBack(new UpLoadCallBack() {
            @Override
            public void onSuccess(String urlResutl) {
                Log.e("上传图片",urlResutl);
                imageList1.add(urlResutl);
                // Closes the dialog only when every picked picture has a URL, e.g. with 3 picked
                // it stays up after the 1st and 2nd success and closes on the 3rd.
                if (imageList1.size() >= selectList.size()) {
                    ProgressDialogUtils.cancelLoadingDialog();
                }
            }

            @Override
            public void onFail() {
                // A single failure closes the dialog at once, even if other uploads are still
                // running.
                ToastUtils.showToast(MyApplication.getContext(), "图片上传失败");
                ProgressDialogUtils.cancelLoadingDialog();
            }
        });
        getKey();
    }

    @Override
    protected void initView() {
        setSupportActionBar(toolbar);
        toolbarTitle.setText("举报");
        //左上角返回
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The item layout shows one category; the list is empty until reportType delivers data.
        juBaoContentSelectAdapter=new JuBaoContentSelectAdapter(R.layout.item_jubao_list,mList);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext,3));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dp2px(mContext,10.0F),false,0));
        recyclerView.setAdapter(juBaoContentSelectAdapter);
        // Keeps exactly one category selected: all items are cleared first, then the tapped one is
        // marked and its title stored for submit.
        juBaoContentSelectAdapter.setOnItemClickListener(((adapter, view, position) -> {
            ReportTypeBean.DataBean dataBean = juBaoContentSelectAdapter.getItem(position);
            List<ReportTypeBean.DataBean> mList = juBaoContentSelectAdapter.getData();
            for (ReportTypeBean.DataBean dataBean1 : mList) {
                dataBean1.setSelect(false);
            }
            dataBean.setSelect(true);
            title=dataBean.getTitle();
            // A full refresh is needed because the previously selected item must also redraw as
            // unselected.
            juBaoContentSelectAdapter.notifyDataSetChanged();
        }));

    }

    /**
     * 举报分类
     */
    public void reportType()
    {
        ProgressDialogUtils.createLoadingDialog(this);
        Map<String,Object> map=new HashMap<>();
        // Sends an empty parameter map; the category list needs no input.
        OkHttpManager.getInstance(this).getByAsyn(Apiv2Config.reportType, map,new OkHttpCallBack() {
            @Override
            public void onFailed(IOException exception)
            {
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String tag, String response) {
                ProgressDialogUtils.cancelLoadingDialog();
                // Parses the response twice, first as the common envelope to read code and msg,
                // then as the typed bean only when the code matches Constants.SUCCESS.
                BaseJson baseJson=new Gson().fromJson(response,BaseJson.class);
                if (baseJson.getCode()==Constants.SUCCESS)
                {
                    ReportTypeBean bean=new Gson().fromJson(response,ReportTypeBean.class);
                    juBaoContentSelectAdapter.setNewData(bean.getData());
                }
                else
                {
                    ToastUtils.showToast(MyApplication.getContext(), baseJson.getMsg());
                }
            }
        });
    }
    /**
     * 被举报人信息
     */
    public void reportUserInfo()
    {
        ProgressDialogUtils.createLoadingDialog(this);
        Map<String,Object> map=new HashMap<>();
        // The reported user's id comes from the launching Intent; the same extra is sent again as
        // "report" on submit.
        map.put("user_id",getIntent().getStringExtra("uid"));
        OkHttpManager.getInstance(this).getByAsyn(Apiv2Config.reportUserInfo, map,new OkHttpCallBack() {
            @Override
            public void onFailed(IOException exception)
            {
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String tag, String response) {
                ProgressDialogUtils.cancelLoadingDialog();
                BaseJson baseJson=new Gson().fromJson(response,BaseJson.class);
                if (baseJson.getCode()==Constants.SUCCESS)
                {
                    ReportUserInfoBean bean=new Gson().fromJson(response,ReportUserInfoBean.class);
                    RequestOptions cropOptions = RequestOptions.circleCropTransform();
                    // Shows the avatar cropped to a circle, falling back to the gray1 color if
                    // loading fails.
                    Glide.with(mContext).load(bean.getData().getAvatar()).error(R.color.gray1).apply(cropOptions).into(iv_image);
                    tv_name.setText(bean.getData().getName());
                }
                else
                {
                    ToastUtils.showToast(MyApplication.getContext(), baseJson.getMsg());
                }
            }
        });
    }

    @Override
    public JubaoPresenter createPresenter() {
        return new JubaoPresenter();
    }

    @Override
    public void getJubaoData(List<JubaoDataResult> list) {

    }

    @OnClick({R.id.tv_cancel, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_submit:
                // Checks run in order category, description, pictures, and the first one that
                // fails shows its toast and stops the submit.
                if (TextUtils.isEmpty(title))
                {
                    ToastUtils.showToast(mContext, "选择举报内容");
                    return;
                }
                if (TextUtils.isEmpty(etContent.getText().toString().trim()))
                {
                    ToastUtils.showToast(mContext, "请填写问题描述");
                    return;
                }
                // Joins the uploaded URLs with commas, e.g. ["a", "b"] becomes "a,b," and the
                // substring drops the trailing comma to give "a,b".
                StringBuffer url = new StringBuffer();
                // Reset on every click so a failed earlier attempt cannot leave stale URLs behind.
                images = "";
                if (imageList1.size() > 0) {
                    //多张图片上传
                    for (int i = 0; i < imageList1.size(); i++) {
                        url.append(imageList1.get(i) + ",");
                    }
                    images = url.substring(0, url.length() - 1);
                }
                // Empty here means no picture has finished uploading yet, so pictures are required
                // for a report.
                if (TextUtils.isEmpty(images)) {
                    ToastUtils.showToast(mContext, "请上传图片");
                    return;
                }
                ProgressDialogUtils.createLoadingDialog((Activity) mContext);
                reportSubmit(getIntent().getStringExtra("uid"),title,etContent.getText().toString().trim(),images);
                break;
        }
    }
    /**
     * 查看更多图片及视频
     *
     * @param i
     */
    @Override
    public void look(int i) {
        // Opens the picker with the current selection and the selectMax limit only when every
        // permission in Constants.needPermissions is granted; otherwise shows a dialog pointing to
        // settings.
        if (PermissionsManager.getInstance().hasAllPermissions(mContext, Constants.needPermissions)) {
            PictureSelectorUtils.getPic((FragmentActivity) mContext, selectList, Constants.selectMax, 2, 1, 1, false, false);
        } else {
            DialogUtils.showSettingDialog((FragmentActivity) mContext, 2, getResources().getString(R.string.camera_power));
        }
    }

    /**
     * 删除当前上传图片
     *
     * @param position
     */
    @Override
    public void onItemClick(int position, View v) {
        // Drops only the uploaded URL at that index, and only when the index exists in imageList1,
        // so a tap past the uploaded entries changes nothing here.
        if (position < imageList1.size())
            imageList1.remove(position);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so a cancelled pick leaves the current
        // pictures and URLs untouched.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    // 图片选择结果
                    case 188:
                        ProgressDialogUtils.createLoadingDialog((Activity) mContext);
                        selectList = PictureSelector.obtainMultipleResult(data);
                        if (selectList.size() > 0) {
                            // Old URLs are cleared because the whole new selection is uploaded
                            // again, and the count check in the upload callback compares against
                            // this new list.
                            imageList1.clear();
                            //多张图片
                            for (LocalMedia localMedia : selectList) {
                                // The compressed file is uploaded under a key built from the
                                // current time in milliseconds and its place in the pick.
                                cosServiceUtils.upLoadFile(this, localMedia.getCompressPath(), "userimg/" + System.currentTimeMillis() + "_" + selectList.indexOf(localMedia) + ".jpg");
                            }
                        }
                        // The adapter still holds the previous list object, so it must be pointed
                        // at the new one before refreshing.
                        gridImageAdapter.setList(selectList);
                        gridImageAdapter.notifyDataSetChanged();
                        break;
                }
                break;
        }
    }

    @Override
    public void getJubao(Object list) {
        // Presenter callback for a finished report: closes the dialog and the screen.
        ProgressDialogUtils.cancelLoadingDialog();
        finish();
    }

    //上传图片
    @Override
    public void uploadImage(UploadImageOne imageUrl) {
        ProgressDialogUtils.cancelLoadingDialog();
        // Only a non-null result with a non-empty URL is added to the list that submit joins.
        if (imageUrl != null && !imageUrl.getUrl().equals("")) {
            imageList1.add(imageUrl.getUrl());
        }
    }


    @Override
    public void onFail() {
        super.onFail();
        ProgressDialogUtils.cancelLoadingDialog();
    }

    /**
     * 用于获取COS服务的临时密钥参数
     */
    public void getKey() {
        Map<String, Object> map = new HashMap<>();
        OkHttpManager.getInstance(this).getByAsyn(Apiv2Config.getKey, map, new OkHttpCallBack() {

            @Override
            public void onFailed(IOException exception) {
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String tag, String response) {
                BaseJson baseJson = new Gson().fromJson(response, BaseJson.class);
                if (baseJson.getCode() == Constants.SUCCESS) {
                    GetKeyBean keyBean = new Gson().fromJson(response, GetKeyBean.class);
                    // The last argument is an expiry in Unix seconds, now plus 50000 s (about 13.9
                    // hours), e.g. 1000000 becomes 1050000.
                    cosServiceUtils.initCosService(JubaoActivity.this, keyBean.getData().getCredentials().getTmpSecretId(),
                            keyBean.getData().getCredentials().getTmpSecretKey(),
                            keyBean.getData().getCredentials().getSessionToken(),
                            System.currentTimeMillis() / 1000 + 50000L);

                }
            }
        });
    }

    /**
     * Posts the reported user's id as "report" together with the category title, the trimmed
     * description and the comma-joined image URLs; on success it shows the server message and
     * closes the screen, on a non-success code it only shows the message so the user can retry.
     */
    public void reportSubmit(String report,String title,String describe,String images)
    {
        ProgressDialogUtils.createLoadingDialog(this);
        Map<String,Object> map=new HashMap<>();
        map.put("report",report);
        map.put("title",title);
        map.put("describe",describe);
        map.put("images",images);
        OkHttpManager.getInstance(this).postByAsyn(Apiv2Config.reportSubmit, map,new OkHttpCallBack() {
            @Override
            public void onFailed(IOException exception)
            {
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String tag, String response) {
                ProgressDialogUtils.cancelLoadingDialog();
                BaseJson baseJson = new Gson().fromJson(response, BaseJson.class);
                if (baseJson.getCode()==Constants.SUCCESS)
                {
                    ToastUtils.showToast(MyApplication.getContext(), baseJson.getMsg());
                    finish();
                }
                else
                {
                    ToastUtils.showToast(MyApplication.getContext(), baseJson.getMsg());
                }
            }
        });
    }

}

/*
 * Lets the user report a room: report categories are loaded from the server into a three-column
 * single-choice grid, and the user adds a text description and optional pictures before everything
 * is posted with the room id from the launching intent's "mRoomId" extra. Picked pictures are
 * uploaded through CosServiceUtils, whose credentials come from the getKey request started in
 * initData, and each finished upload adds its URL to imageList1. On submit those URLs are joined
 * by commas and sent with the chosen category title and the description, and a successful reply
 * closes the screen. A shared loading dialog is opened and closed around each request and each
 * batch of uploads.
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

public class JubaoRoomActivity extends BaseMvpActivity<JubaoPresenter> implements JubaoContract.View, LookMoreListener, GridImageAdapter.OnItemClickListener {
    /**
     * These view fields are filled by JubaoRoomActivity_ViewBinding and set back to null by its
     * unbind, so they must stay non-private and are only usable while bound.
     */
    View tvLine;
    TextView toolbarTitle;
    Toolbar toolbar;
    View vLine;
    RelativeLayout rl;
    RecyclerView recyclerView;
    EditText etContent;
    RecyclerView rlImage;
    TextView tvSubmit;
    TextView tvCancel;
    ImageView iv_image;
    TextView tv_name;

    private GridImageAdapter gridImageAdapter;
    private FullyGridLayoutManager manager;

    private JuBaoContentSelectAdapter juBaoContentSelectAdapter;
    /**
     * Backing list handed to the category adapter; reportType later replaces the adapter's data
     * through setNewData.
     */
    private List<ReportTypeBean.DataBean> mList = new ArrayList<>();

    /**
     * Uploaded picture URLs in the order their upload callbacks arrive; this is what submit sends,
     * not selectList.
     */
    private List<String> imageList1 = new ArrayList<>();

    /**
     * Uploads of the current pick that have not reported yet.
     */
    private int pendingUploads;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_jubao_room;
    }

    @Override
    protected void initData() {
        // 圖片
        manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        rlImage.setLayoutManager(manager);
        gridImageAdapter = new GridImageAdapter(this);
        gridImageAdapter.setSelectMax(Constants.selectMax);
        // The adapter starts on the empty selectList; onActivityResult hands it each new pick.
        gridImageAdapter.setList(selectList);
        rlImage.setAdapter(gridImageAdapter);
        gridImageAdapter.setLookMoreListener(this);
        gridImageAdapter.setOnItemClickListener(this);

        // reportType opens a loading dialog that its own callbacks close.
        reportType();

        //腾讯云
        cosServiceUtils = new CosServiceUtils();
        // Each finished upload records its URL. The loading dialog closes once every file of the
        // pick has reported.
        cosServiceUtils.setUpLoadCallBack(new UpLoadCallBack() {
            @Override
            public void onSuccess(String s) {
                // Pre-decrement then test for <= 0: with a pick of 3 files, the third callback
                // takes the counter from 1 to 0 and closes the dialog, and any later callback
                // drives it negative and only cancels again.
                if (--pendingUploads <= 0) {
                    ProgressDialogUtils.cancelLoadingDialog();
                }
                Log.e("上传图片", s);
                imageList1.add(s);
            }

            @Override
            public void onFail() {
                ToastUtils.showToast(MyApplication.getContext(), "图片上传失败");
                if (--pendingUploads <= 0) {
                    ProgressDialogUtils.cancelLoadingDialog();
                }
            }
        });

        // Fetches temporary credentials for the uploader; see getKey.
        getKey();
    }

    @Override
    protected void initView() {

        setSupportActionBar(toolbar);
        toolbarTitle.setText("举报");
        // getSupportActionBar returns the toolbar here only because setSupportActionBar ran just
        // before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        juBaoContentSelectAdapter = new JuBaoContentSelectAdapter(R.layout.item_jubao_list, mList);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dp2px(mContext, 10), false, 0));
        recyclerView.setAdapter(juBaoContentSelectAdapter);
        // Single choice: every item is cleared, the tapped one is marked and its title stored for
        // submit, and notifyDataSetChanged redraws all cells since any of them may have lost its
        // mark.
        juBaoContentSelectAdapter.setOnItemClickListener((adapter, view, position) -> {
            ReportTypeBean.DataBean dat = juBaoContentSelectAdapter.getItem(position);
            for (ReportTypeBean.DataBean data : juBaoContentSelectAdapter.getData()) {
                data.setSelect(false);
            }
            dat.setSelect(true);
            title = dat.getTitle();
            juBaoContentSelectAdapter.notifyDataSetChanged();
        });
    }

    /**
     * 举报内容列表
     */
    public void reportType() {
        // The dialog opened here is closed in both callbacks, so a network failure leaves the
        // category grid empty with no message.
        ProgressDialogUtils.createLoadingDialog(this);
        HashMap<String, Object> map = new HashMap<>();

        OkHttpManager.getInstance(this).getByAsyn(Apiv2Config.reportType, map, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String tag, String response) {
                ProgressDialogUtils.cancelLoadingDialog();
                // The reply is parsed once as BaseJson only to read code and msg, then again as
                // ReportTypeBean only when code equals Constants.SUCCESS.
                BaseJson json = new Gson().fromJson(response, BaseJson.class);
                if (json.getCode() == Constants.SUCCESS) {
                    ReportTypeBean reportTypeBean = new Gson().fromJson(response, ReportTypeBean.class);
                    juBaoContentSelectAdapter.setNewData(reportTypeBean.getData());
                } else {
                    ToastUtils.showToast(MyApplication.getContext(), json.getMsg());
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

    /**
     * Bound to tv_submit and tv_cancel by the ViewBinding. Submit needs a chosen category and a
     * non-blank description; pictures are optional.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                if (TextUtils.isEmpty(title)) {
                    ToastUtils.showToast(mContext, "选择举报内容");
                    return;
                }
                if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
                    ToastUtils.showToast(mContext, "请填写问题描述");
                    return;
                }
                // Joins URLs with commas: for ["a", "b"] the buffer holds "a,b," and substring
                // drops the last character, giving "a,b". With no uploads images stays empty.
                StringBuffer stringBuffer = new StringBuffer();
                images = "";
                if (imageList1.size() > 0) {
                    for (int i = 0; i < imageList1.size(); i++) {
                        stringBuffer.append(imageList1.get(i) + ",");
                    }
                    images = stringBuffer.substring(0, stringBuffer.length() - 1);
                }
                if (TextUtils.isEmpty(images)) {
                    images = "";
                }
                // The description is trimmed again here, matching the check above.
                reportSubmit(getIntent().getStringExtra("mRoomId"), title, etContent.getText().toString().trim(), images);
                break;
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    /**
     * title stays empty until a grid item is tapped, which blocks submit; images is rebuilt on
     * every submit.
     */
    private String title = "";
    private String images = "";

    /**
     * 举报
     */
    public void reportSubmit(String roomId, String title, String body, String imgs) {
        // Sends room_id, title, body and imgs as a POST. A SUCCESS reply shows the server message
        // and closes the screen; any other code only shows the message, and a network failure only
        // closes the dialog.
        ProgressDialogUtils.createLoadingDialog(this);
        Map<String, Object> map = new HashMap<>();
        map.put("room_id", roomId);
        map.put("title", title);
        map.put("body", body);
        map.put("imgs", imgs);

        OkHttpManager.getInstance(this).postByAsyn(Apiv2Config.reportRoom, map, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String tag, String response) {
                ProgressDialogUtils.cancelLoadingDialog();
                BaseJson json = new Gson().fromJson(response, BaseJson.class);
                if (json.getCode() == Constants.SUCCESS) {
                    ToastUtils.showToast(MyApplication.getContext(), json.getMsg());
                    finish();
                } else {
                    ToastUtils.showToast(MyApplication.getContext(), json.getMsg());
                }
            }
        });
    }


    /**
     * Current pick; the adapter displays it, and onActivityResult replaces it with the picker's
     * result instead of filling it.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    @Override
    public void look(int i) {
        // Opens the picker only when every permission in Constants.needPermissions is granted,
        // passing the current selection and the limit Constants.selectMax; otherwise a settings
        // dialog with the camera_power text is shown.
        if (PermissionsManager.getInstance().hasAllPermissions(mContext, Constants.needPermissions)) {
            PictureSelectorUtils.getPic((FragmentActivity) mContext, selectList, Constants.selectMax, 2, 1, 1, false, false);
        } else {
            DialogUtils.showSettingDialog((FragmentActivity) mContext, 2, getResources().getString(R.string.camera_power));
        }
    }

    @Override
    public void onItemClick(int position, View v) {
        // Removes the URL at the clicked grid position. It does nothing while that upload has not
        // finished yet.
        if (position >= 0 && position < imageList1.size()) {
            imageList1.remove(position);
        }
    }

    /**
     * 腾讯云上传图片
     */
    private CosServiceUtils cosServiceUtils;

    /**
     * 接收选择的图片或者视频返回的结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188://选择图片
                    selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList.size() > 0) {
                        // Set before any upload starts so each callback can count it down; picking
                        // 2 files sets it to 2.
                        pendingUploads = selectList.size();
                        ProgressDialogUtils.createLoadingDialog((Activity) mContext);
                        // The URL list is emptied and every picked file is uploaded again, so the
                        // URLs follow the newest selection. The file name is the current time in
                        // milliseconds and the picture's place in the pick under "userimg/".
                        imageList1.clear();
                        for (LocalMedia localMedia : selectList) {
                            cosServiceUtils.upLoadFile(this, localMedia.getCompressPath(), "userimg/" + System.currentTimeMillis() + "_" + selectList.indexOf(localMedia) + ".jpg");
                        }
                    }
                    // The adapter gets the new list object, since reassigning selectList does not
                    // change the list it held before; this also runs for an empty pick.
                    gridImageAdapter.setList(selectList);
                    gridImageAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }


    @Override
    public void getJubao(Object object) {
        ProgressDialogUtils.cancelLoadingDialog();
        finish();
    }

    /**
     * Adds a single returned URL only when the result is non-null and its URL is not empty, after
     * closing the dialog.
     */
    @Override
    public void uploadImage(UploadImageOne uploadImageOne) {
        ProgressDialogUtils.cancelLoadingDialog();
        //上传图片
        if (uploadImageOne != null && !uploadImageOne.getUrl().equals("")) {
            imageList1.add(uploadImageOne.getUrl());
        }
    }

    @Override
    public void onFail() {
        // Base failure handling runs first, then any open loading dialog is closed.
        super.onFail();
        ProgressDialogUtils.cancelLoadingDialog();
    }

    /**
     * 获取密匙
     */
    public void getKey() {
        // Only a SUCCESS reply initialises the uploader; any other code leaves it untouched. A
        // network failure closes any loading dialog still open, such as the one from reportType.
        HashMap<String, Object> map = new HashMap<>();

        OkHttpManager.getInstance(this).getByAsyn(Apiv2Config.getKey, map, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String tag, String response) {
                BaseJson json = new Gson().fromJson(response, BaseJson.class);
                if (json.getCode() == Constants.SUCCESS) {
                    GetKeyBean getKeyBean = new Gson().fromJson(response, GetKeyBean.class);
                    // The last argument is the current time in seconds plus 50000: if
                    // currentTimeMillis returns 2,000,000, it is 2,000 + 50,000 = 52,000.
                    cosServiceUtils.initCosService(JubaoRoomActivity.this, getKeyBean.getData().getCredentials().getTmpSecretId(), getKeyBean.getData().getCredentials().getTmpSecretKey(), getKeyBean.getData().getCredentials().getSessionToken(), (System.currentTimeMillis() / 1000 + 50000));
                }
            }
        });
    }
}

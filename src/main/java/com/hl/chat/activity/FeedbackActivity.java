/*
 * Collects a written feedback message plus pictures and posts them to the server. On start it
 * fetches temporary storage credentials and hands them to cosServiceUtils. Each picked picture is
 * then uploaded through that service, and every URL that comes back is appended to imageList1. The
 * confirm button joins those URLs with commas and sends them with the text through addFeedback. On
 * a success code that swaps the form panel liner_1 for the result panel liner_2.
 */
package com.hl.chat.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.hl.chat.MyApplication;
import com.hl.chat.R;
import com.hl.chat.adapter.GridImageAdapter;
import com.hl.chat.aop.SingleClick;
import com.hl.chat.base.ApiV2Service.Apiv2Config;
import com.hl.chat.base.ApiV2Service.OkHttpCallBack;
import com.hl.chat.base.ApiV2Service.OkHttpManager;
import com.hl.chat.base.BaseJson;
import com.hl.chat.base.BaseMvpActivity;
import com.hl.chat.base.Constants;
import com.hl.chat.beanv2.GetKeyBean;
import com.hl.chat.interfaces.LookMoreListener;
import com.hl.chat.manager.FullyGridLayoutManager;
import com.hl.chat.mvp.contract.FeedBackContract;
import com.hl.chat.mvp.presenter.FeedBackPresenter;
import com.hl.chat.permission.PermissionsManager;
import com.hl.chat.utils.CosServiceUtils;
import com.hl.chat.utils.DialogUtils;
import com.hl.chat.utils.PictureSelectorUtils;
import com.hl.chat.utils.ProgressDialogUtils;
import com.hl.chat.utils.ToastUtils;
import com.hl.chat.utils.UpLoadCallBack;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * The activity is its own grid listener (onItemClick and look) and its own presenter view
 * (feedBack and onFail).
 */
public class FeedbackActivity extends BaseMvpActivity<FeedBackPresenter> implements FeedBackContract.View, GridImageAdapter.OnItemClickListener, LookMoreListener {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.rl_image)
    RecyclerView rlImage;
    @BindView(R.id.liner_2)
    LinearLayout liner_2;
    @BindView(R.id.liner_1)
    LinearLayout liner_1;
    private GridImageAdapter gridImageAdapter;

    private FullyGridLayoutManager manager;
    /**
     * Upload URLs in the order the uploads finish; cleared on each new pick and read when the
     * confirm button is pressed.
     */
    private List<String> imageList1 = new ArrayList<>();
    /**
     * The pictures from the latest pick. A pick result replaces this with a new list, so the
     * adapter must be handed it again after each pick.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private String title = "";
    /**
     * This is rebuilt on every submit from imageList1, and is empty when imageList1 has no
     * entries.
     */
    private String images = "";
    private CosServiceUtils cosServiceUtils;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void initView() {
        setSupportActionBar(toolbar);
        toolbarTitle.setText("意见反馈");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);//设置不显示标题
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Four-column vertical grid for the picked pictures.
        manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        rlImage.setLayoutManager(manager);
        gridImageAdapter = new GridImageAdapter(this);
        gridImageAdapter.setSelectMax(Constants.selectMax);
        // The adapter starts with the empty initial list and is re-pointed in onActivityResult,
        // because selectList is a different object after a pick.
        gridImageAdapter.setList(selectList);
        rlImage.setAdapter(gridImageAdapter);
        gridImageAdapter.setLookMoreListener(this);
        gridImageAdapter.setOnItemClickListener(this);
        cosServiceUtils = new CosServiceUtils();
        // Every successful upload appends its URL. With several pictures, the loading dialog
        // closes when the last one finishes.
        cosServiceUtils.setUpLoadCallBack(new UpLoadCallBack() {
            @Override
            public void onSuccess(String s) {
                Log.e("上传图片", s);
                imageList1.add(s);
                // Example: with three picked pictures the dialog closes when the third URL
                // arrives, since 3 >= 3; the first two only append.
                if (imageList1.size() >= selectList.size()) {
                    ProgressDialogUtils.cancelLoadingDialog();
                }
            }

            @Override
            public void onFail() {
                ToastUtils.showToast(MyApplication.getContext(), "图片上传失败");
                // A failed upload adds no URL and closes the dialog at once, so a later submit
                // sends only the URLs that did arrive.
                ProgressDialogUtils.cancelLoadingDialog();
            }
        });
        // The credential request runs asynchronously and nothing here waits for it, so uploads
        // depend on it having succeeded before a pick.
        getKey();
    }

    @Override
    protected void initData() {
    }

    @Override
    public FeedBackPresenter createPresenter() {
        return new FeedBackPresenter();
    }


    @SingleClick
    @OnClick({R.id.tv_back, R.id.tv_clear_all, R.id.tv_sure})
    public void onViewClicked(View view) {
        // Routes the three bound buttons: back closes the screen, tv_clear_all opens the feedback
        // record list, tv_sure validates and submits.
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_clear_all:
                startActivity(new Intent(FeedbackActivity.this, FeedbackListActivity.class));
                break;
            case R.id.tv_sure:
                StringBuffer stringBuffer = new StringBuffer();
                images = "";
                if (imageList1.size() > 0) {
                    for (int i = 0; i < imageList1.size(); i++) {
                        stringBuffer.append(imageList1.get(i) + ",");
                    }
                    // Example: URLs "a" and "b" build "a,b," and the substring drops the trailing
                    // comma, giving "a,b".
                    images = stringBuffer.substring(0, stringBuffer.length() - 1);
                }
                // Pictures are checked before the text, so with neither present only the picture
                // toast shows.
                if (TextUtils.isEmpty(images)) {
                    ToastUtils.showToast(mContext, "请上传图片");
                    return;
                }
                if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
                    ToastUtils.showToast(mContext, "请填写您的反馈意见");
                    return;
                }
                // addFeedback closes the loading dialog in each of its callbacks.
                ProgressDialogUtils.createLoadingDialog((Activity) mContext);
                addFeedback(etContent.getText().toString().trim(), images);
                break;
        }
    }


    /**
     * Rejects empty content with a toast; otherwise it shows the loading dialog and sends the text
     * through the presenter, whose result arrives in feedBack or onFail.
     */
    private void judge(String content) {
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast(mContext, getResources().getString(R.string.input_feed_back));
            return;
        }
        ProgressDialogUtils.createLoadingDialog(this);
        presenter.feedBack(content);
    }

    @Override
    public void feedBack(Object o) {
        ProgressDialogUtils.cancelLoadingDialog();
        finish();
    }

    @Override
    public void onFail() {
        super.onFail();
        ProgressDialogUtils.cancelLoadingDialog();
    }


    /**
     * This removes the URL at the same index as the grid item. An index at or beyond
     * imageList1.size() is ignored.
     */
    @Override
    public void onItemClick(int position, View v) {
        if (position >= 0 && position < imageList1.size()) {
            imageList1.remove(position);
        }
    }


    @Override
    public void look(int state) {
        if (PermissionsManager.getInstance().hasAllPermissions(mContext, Constants.needPermissions)) {
            PictureSelectorUtils.getPic((FragmentActivity) mContext, selectList, Constants.selectMax, 2, 1, 1, false, false);
        } else {
            DialogUtils.showSettingDialog((FragmentActivity) mContext, 2, getResources().getString(R.string.camera_power));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful picker result is handled; a cancelled pick or any other request
        // reaches the superclass only.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            ProgressDialogUtils.createLoadingDialog((Activity) mContext);
            // 图片选择结果回调
            selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList.size() > 0) {
                // URLs from the earlier pick are dropped because the new selectList replaces the
                // old one entirely.
                imageList1.clear();
                for (LocalMedia media : selectList) {
                    // The compressed file is uploaded. The key is the current millisecond and the
                    // picture's place in the pick, so pictures of one pick keep their own keys.
                    cosServiceUtils.upLoadFile(FeedbackActivity.this, media.getCompressPath(), "userimg/" + System.currentTimeMillis() + "_" + selectList.indexOf(media) + ".jpg");
                }
            }
            // The grid is refreshed even when the pick came back empty.
            gridImageAdapter.setList(selectList);
            gridImageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Requests temporary credentials with no parameters. On a success code it passes the temporary
     * id, key and session token to cosServiceUtils, plus the current Unix time in seconds plus
     * 50000; for example 2,000,000 ms gives 2,000 + 50,000 = 52,000. On a failure code or a
     * network error, initCosService is not called.
     */
    public void getKey() {
        HashMap<String, Object> map = new HashMap<>();
        OkHttpManager.getInstance(this).getByAsyn(Apiv2Config.getKey, map, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String url, String res) {
                // The response is parsed twice: first as BaseJson only for the code, then as
                // GetKeyBean for the credentials.
                if (new Gson().fromJson(res, BaseJson.class).getCode() == Constants.SUCCESS) {
                    GetKeyBean getKeyBean = new Gson().fromJson(res, GetKeyBean.class);
                    cosServiceUtils.initCosService(FeedbackActivity.this, getKeyBean.getData().getCredentials().getTmpSecretId(),
                            getKeyBean.getData().getCredentials().getTmpSecretKey(),
                            getKeyBean.getData().getCredentials().getSessionToken(),
                            System.currentTimeMillis() / 1000 + 50000);
                }
            }
        });
    }

    /**
     * 添加反馈
     */
    public void addFeedback(String body, String imgs) {
        // Posts the trimmed text as body and the comma-joined URLs as imgs. The loading dialog is
        // closed on every outcome, network failure included.
        ProgressDialogUtils.createLoadingDialog(this);
        Map<String, Object> params = new HashMap<>();
        params.put("body", body);
        params.put("imgs", imgs);
        OkHttpManager.getInstance(this).postByAsyn(Apiv2Config.addFeedback, params, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String url, String res) {
                ProgressDialogUtils.cancelLoadingDialog();
                BaseJson baseJson = new Gson().fromJson(res, BaseJson.class);
                if (baseJson.getCode() == Constants.SUCCESS) {
                    // On success the form is hidden and the result panel shown while the activity
                    // stays open; in both branches the server message is toasted.
                    liner_1.setVisibility(View.GONE);
                    liner_2.setVisibility(View.VISIBLE);
                    ToastUtils.showToast(MyApplication.getContext(), baseJson.getMsg());
                } else {
                    ToastUtils.showToast(MyApplication.getContext(), baseJson.getMsg());
                }
            }
        });
    }
}

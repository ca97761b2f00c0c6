/*
 * Profile-editing screen that shows the current user's avatar, nickname, gender, age, timbre,
 * signature, album, location and voice introduction, and sends each change to the server. Every
 * edit first sets the shared integer `tag` to the item being changed, and the shared callbacks
 * (the upload callback, editSuccess, uploadImage) branch on it, so `tag` must be set before the
 * upload or request it belongs to finishes. Images and recordings are first sent to object storage
 * through cosServiceUtils, which getKey initialises with temporary credentials. The returned URL
 * is then posted through userSet. After each successful userSet, and on every onResume, userInfo
 * and getEcho reload the profile and album, rebuilding selectList and imageList1.
 */
package com.hl.chat.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hl.chat.MyApplication;
import com.hl.chat.R;
import com.hl.chat.adapter.GridImageAdapter;
import com.hl.chat.base.ApiV2Service.Apiv2Config;
import com.hl.chat.base.ApiV2Service.OkHttpCallBack;
import com.hl.chat.base.ApiV2Service.OkHttpManager;
import com.hl.chat.base.BaseJson;
import com.hl.chat.base.BaseMvpActivity;
import com.hl.chat.base.Constants;
import com.hl.chat.beanv2.EchoBean;
import com.hl.chat.beanv2.GetKeyBean;
import com.hl.chat.beanv2.UserInfoBean;
import com.hl.chat.interfaces.LookMoreListener;
import com.hl.chat.manager.FullyGridLayoutManager;
import com.hl.chat.mvp.contract.UserCenterContract;
import com.hl.chat.mvp.model.AreaBean;
import com.hl.chat.mvp.model.CityBean;
import com.hl.chat.mvp.model.PersonalDataResult;
import com.hl.chat.mvp.model.ProvinceBean;
import com.hl.chat.mvp.model.UploadImageOne;
import com.hl.chat.mvp.presenter.UserCenterPresenter;
import com.hl.chat.permission.PermissionsManager;
import com.hl.chat.utils.AppUtils;
import com.hl.chat.utils.CitySelectUtils;
import com.hl.chat.utils.CosServiceUtils;
import com.hl.chat.utils.DialogUtils;
import com.hl.chat.utils.MediaPlayerUtils;
import com.hl.chat.utils.PictureSelectorUtils;
import com.hl.chat.utils.ProgressDialogUtils;
import com.hl.chat.utils.SPUtils;
import com.hl.chat.utils.SoftInputUtils;
import com.hl.chat.utils.ToastUtils;
import com.hl.chat.utils.UpLoadCallBack;
import com.hl.chat.view.dialog.ChangeNikeDialog;
import com.hl.chat.view.dialog.GxqmDialog;
import com.hl.chat.view.dialog.RecordVioceDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.yl.lib.privacy_replace.PrivacyFile;
import com.yl.lib.privacy_replace.PrivacyFileInputStream;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class EditUserCenterActivity extends BaseMvpActivity<UserCenterPresenter> implements UserCenterContract.View, LookMoreListener, GridImageAdapter.OnItemClickListener, CitySelectUtils.SelectAddressListener {
    /**
     * Age picker, created once in initData and reconfigured with the age list on each tap of the
     * age row.
     */
    public OptionsPickerView pvOptions;
    Toolbar toolbar;
    TextView toolbarTitle;
    ImageView ivHeadImage;
    TextView tvNickName;
    LinearLayout llNickName;
    TextView tvSexy;
    LinearLayout llSexy;
    TextView tvAge;
    LinearLayout llAge;
    TextView tvAddYinse;
    LinearLayout llZhuyinse;
    TextView tvQianming;
    LinearLayout llQianming;
    LinearLayout llBiaoqian;
    RecyclerView rlImage;
    LinearLayout llYuyinJieshao;
    TextView tvWeizhi;
    LinearLayout llWeizhi;
    RelativeLayout rl;
    LinearLayout ll;
    TextView tvTime;
    TextView tvAddYuyin;
    LinearLayout ll_voice_skill;
    LinearLayout ll_game_skill;
    View tvLine;
    private FullyGridLayoutManager manager;
    private GridImageAdapter gridImageAdapter;
    private ChangeNikeDialog dialog;
    /**
     * Backs the album grid. It is also replaced by the picker result in onActivityResult, so the
     * avatar flow and the album flow share this list.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private String image = "";
    private String address;
    private CosServiceUtils cosServiceUtils;
    private String ablumImage = "";
    private String yinse = "";
    /**
     * Shared by all callbacks. It starts at 1, so an upload made before any other edit is handled
     * as an avatar change.
     */
    private int tag = 1;//当前编辑项: 1头像 2相册 3昵称 4年龄 5音色 6音频介绍 7签名 8位置
    /**
     * Remote album URLs in the same order as the grid. onItemClick removes entries by grid
     * position, so this list must stay in step with selectList.
     */
    private List<String> imageList1 = new ArrayList<>();
    /**
     * Position string returned by the timbre picker and sent to the presenter's editTimbre.
     */
    private String pos;
    private MediaPlayerUtils mediaPlayerUtils;
    private TimePickerView timePickerView;
    /**
     * These three lists hold province, city and area levels. CitySelectUtils fills them in
     * initData and uses them for the location picker.
     */
    private ArrayList<ProvinceBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<CityBean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<AreaBean>>> options3Items = new ArrayList<>();
    private RecordVioceDialog recordVioceDialog;
    private PersonalDataResult personalDataResult;
    /**
     * Labels from "18岁" to "60岁", 43 entries, so index 0 is age 18 and index 7 is age 25.
     */
    private ArrayList<String> options1Age = new ArrayList<>();
    private String age;
    private String voice = "";//音频介绍
    private String constellation = "";
    /**
     * Index of the last age picked, used as the picker's default selection the next time it opens.
     */
    private int options = 0;
    /**
     * Recording duration from the voice dialog. It is sent as "length" only with the
     * set_voice_desc request.
     */
    private int length=0;//音频时长
    /**
     * Refreshed by userInfo. A value of 1 allows GIF images to be uploaded in onActivityResult.
     */
    private int isVip;
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_usercenter;

    }

    @Override
    protected void initData() {
        // Loads region data into the three option lists and registers this activity, so a chosen
        // address arrives in listener().
        CitySelectUtils.getInstance().getCityData(mContext, options1Items, options2Items, options3Items, tvWeizhi);
        CitySelectUtils.getInstance().setSelectAddressListener(this);
        // Builds the age labels 18 through 60 inclusive, each followed by the "岁" suffix that the
        // picker callback strips off again.
        for (int i = 18; i <= 60; i++) {
            options1Age.add(i + "岁");
        }

        pvOptions = new OptionsPickerView(mContext);
        pvOptions.setCancelable(true);
    }

    @Override
    protected void onResume() {
        // Reloads profile and album each time the screen returns to the foreground, for example
        // after the timbre picker or a skill certification screen.
        super.onResume();
        userInfo();
        getEcho();
    }


    @Override
    protected boolean isSetting() {
        return false;
    }

    @Override
    protected void initView() {
        //初始化音频工具类
        mediaPlayerUtils = new MediaPlayerUtils();
        ImmersionBar.with((Activity) mContext).
                statusBarColor(R.color.main_color)
                .statusBarDarkFont(false, 0.9f)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true, 0.7f)
                .init();

        toolbarTitle.setText(mContext.getResources().getString(R.string.person_data));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Album grid with 4 columns. Constants.selectMax caps how many items the adapter shows as
        // selectable.
        manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        rlImage.setLayoutManager(manager);
        gridImageAdapter = new GridImageAdapter(this);
        gridImageAdapter.setSelectMax(Constants.selectMax);
        gridImageAdapter.setList(selectList);
        rlImage.setAdapter(gridImageAdapter);
        gridImageAdapter.setLookMoreListener(this);
        gridImageAdapter.setOnItemClickListener(this);
        //初始化cos
        cosServiceUtils = new CosServiceUtils();
        // Routes each uploaded file's URL by tag: 2 adds it to the album as "photo", 6 sets the
        // voice introduction under "path", and any other value, including 1, sets the avatar.
        cosServiceUtils.setUpLoadCallBack(new UpLoadCallBack() {
            @Override
            public void onSuccess(String url) {
                Log.e("上传图片", url);
                if (tag == 2) {
                    //相册
                    userSet("photo", url, "album");
                } else if (tag == 6) {
                    //音频介绍
                    userSet("set_voice_desc", url, "path");
                } else {
                    //头像
                    userSet("avatar", url, "avatar");

                }

            }

            @Override
            public void onFail() {
                // A failed upload only shows a toast and closes the loading dialog. The tag stays
                // as it was.
                ToastUtils.showToast(MyApplication.getContext(), "图片上传失败");

                ProgressDialogUtils.cancelLoadingDialog();
            }
        });
        // Fetches upload credentials once per creation. Uploads rely on initCosService having run
        // in getKey's success callback.
        getKey();
    }

    @Override
    public UserCenterPresenter createPresenter() {
        return new UserCenterPresenter();
    }

    @Override
    public void onFail() {
        // Closes the loading dialog opened by the upload or edit that failed.
        super.onFail();
        ProgressDialogUtils.cancelLoadingDialog();
    }

    @Override
    protected ImmersionBar createStatusBarConfig() {
        // Lets the status-bar helper adjust the layout when the soft keyboard opens.
        return super.createStatusBarConfig()
                .keyboardEnable(true);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList.size() > 0) {
                        imageList1.clear();
                        ProgressDialogUtils.createLoadingDialog(this);
                        for (LocalMedia media : selectList) {
                            // The GIF check looks at the compressed file itself. For non-VIP users
                            // a GIF is skipped with a toast, while the other files in the
                            // selection are still uploaded.
                            if (AppUtils.isGifFile(new PrivacyFile(media.getCompressPath()))) {
                                if (isVip == 1) {
                                    cosServiceUtils.upLoadFile(this, media.getCompressPath(), "userimg/" + System.currentTimeMillis() + ".gif");

                                } else {
                                    ToastUtils.showToast(MyApplication.getContext(), "只有vip用户可以上传动态头像");
                                }
                                Log.e("dsda动图", "动图");

                            } else {
                                cosServiceUtils.upLoadFile(this, media.getCompressPath(), "userimg/" + System.currentTimeMillis() + ".png");
                                Log.e("dsda动图", "非动图");


                            }
                        }

                    }

                    break;
                // Result of SelectYinseActivity, started with request code 2. It sets tag 5, so
                // editSuccess shows the chosen timbre name stored in yinse.
                case 2:
                    //选择音色后 获取音色位置
                    tag = 5;
                    //通过intent里面的bundle得到Bundle
                    Bundle bundle = data.getExtras();
                    //解析Bundle
                    yinse = bundle.getString("bean");
                    pos = bundle.getString("pos");
                    presenter.editTimbre("" + pos);
                    break;
            }
        }
    }

    /**
     * 将图片文件封装成上传用的 multipart 表单项
     */
    public static MultipartBody.Part getBody(String path) {
        RequestBody requestBody = null;
        try {
            requestBody = RequestBody.create(MediaType.parse("image/jpeg"), readStream(path));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return MultipartBody.Part.createFormData("file", "images.jpg", requestBody);
    }

    /**
     * 读取图片到字节数组中
     */
    public static byte[] readStream(String imagePath) throws Exception {
        FileInputStream fs = new PrivacyFileInputStream(imagePath);
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int length = -1;
        while ((length = fs.read(buffer)) != -1) {
            outStream.write(buffer, 0, length);
        }
        outStream.close();
        fs.close();
        return outStream.toByteArray();
    }

    @Override
    public void uploadImage(UploadImageOne uploadImage) {
        ProgressDialogUtils.cancelLoadingDialog();
        if (uploadImage != null) {
            if (tag == 1) {
                image = uploadImage.getUrl();
                //头像
                presenter.editHeadImage(image);
            }
            if (tag == 2) {
                if (!uploadImage.getUrl().equals("")) {
                    imageList1.add(uploadImage.getUrl());
                    StringBuffer stringBuffer = new StringBuffer();
                    if (imageList1.size() > 0) {
                        for (int i = 0; i < imageList1.size(); i++) {
                            stringBuffer.append(imageList1.get(i) + ",");
                        }
                        // Drops the trailing comma left by the loop. For example, ["a","b"] builds
                        // "a,b," and becomes "a,b".
                        ablumImage = stringBuffer.substring(0, stringBuffer.length() - 1);
                    }
                    //相册
                    presenter.editAlbum(ablumImage);
                }
            }
        }

    }

    @Override
    public void getData(PersonalDataResult personalDataResult) {
        this.personalDataResult = personalDataResult;
        tvNickName.setText(personalDataResult.getInfo().getName());
        image = personalDataResult.getInfo().getAvatar();
        Glide.with(this).load(image).error(R.color.white).into(ivHeadImage);
        if (personalDataResult.getInfo().getSex() == 1) {
            tvSexy.setText("男");
        }
        if (personalDataResult.getInfo().getSex() == 2) {
            tvSexy.setText("女");
        }
        tvAge.setText(personalDataResult.getInfo().getAge() + "岁");
        tvAddYinse.setText(personalDataResult.getInfo().getTimbre());
        if (personalDataResult.getInfo().getAutograph() != null) {
            tvQianming.setText(personalDataResult.getInfo().getAutograph());
        }
        // Album URLs are wrapped as LocalMedia with only a path, so the grid can display remote
        // images alongside picked ones.
        if (personalDataResult.getInfo().getAlbum() != null) {
            selectList.clear();
            for (String url : personalDataResult.getInfo().getAlbum()) {
                LocalMedia media = new LocalMedia();
                media.setPath(url);
                selectList.add(media);
                imageList1.add(url);
            }
            gridImageAdapter.setList(selectList);
            gridImageAdapter.notifyDataSetChanged();
        }
        if (!TextUtils.isEmpty(personalDataResult.getInfo().getAddress())) {
            tvWeizhi.setText(personalDataResult.getInfo().getAddress());
        }

        // The voice introduction is shown as a playable duration only when its URL contains
        // "http". Otherwise voice keeps its previous value.
        if (personalDataResult.getInfo().getVoice_introduction().getUrl().contains("http")) {
            voice = personalDataResult.getInfo().getVoice_introduction().getUrl();
            tvTime.setVisibility(View.VISIBLE);
            tvTime.setText(personalDataResult.getInfo().getVoice_introduction().duration + "″");
        }


    }

    @Override
    public void editSuccess(String baseUrl) {
        ProgressDialogUtils.cancelLoadingDialog();
        if (tag == 1) {
            //修改头像
            SPUtils.put(mContext, "avatar", image);
            Glide.with(mContext).load(image).error(R.color.white).into(ivHeadImage);
        }

        if (tag == 3) {
            tvNickName.setText(baseUrl);
            SPUtils.put(mContext, "name", baseUrl);
        }

        if (tag == 4) {
            tvAge.setText(baseUrl + "岁");
            SPUtils.put(mContext, "name", baseUrl);
        }

        if (tag == 5) {
            //修改音色
            tvAddYinse.setText(yinse);
        }

        if (tag == 6) {
            //修改音频 介绍
            voice = baseUrl;
            tvTime.setVisibility(View.GONE);
            tvAddYuyin.setText("已设置");

        }

        if (tag == 7) {
            tvQianming.setText(baseUrl);

        }

        if (tag == 8) {
            tvWeizhi.setText(baseUrl);
        }

    }

    @Override
    public void uploadVoice(UploadImageOne uploadImage) {

        //音频上传文件成功
        tag = 6;
        presenter.editVoiceIntroduction(uploadImage.getId());
    }

    /**
     * Opens the single-image picker only when all needPermissions1 are granted. Otherwise it shows
     * a dialog pointing the user to storage permission settings.
     */
    private void selectImage() {
        //图片选择
        if (PermissionsManager.getInstance().hasAllPermissions(mContext, Constants.needPermissions1)) {
            PictureSelectorUtils.getPic(this, null, 1, 1, 1, 1, false, true);
        } else {
            DialogUtils.showSettingDialog(EditUserCenterActivity.this, 2, getResources().getString(R.string.storage));
        }
    }


    /**
     * Dispatches taps by view id. Most branches set tag inside their confirm callbacks, so
     * cancelling a dialog leaves the previous tag in place.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_head_image:
                // selectList is shared with the album grid, so leaving album mode clears it before
                // the avatar picker replaces it.
                if (tag == 2) {
                    selectList.clear();
                }
                tag = 1;
                selectImage();
                break;

            case R.id.ll_age:

                SoftInputUtils.hideSoftInput((FragmentActivity) mContext);
                // 条件选择器
                pvOptions.setPicker(options1Age);

                pvOptions.setTitle("");
                pvOptions.setCyclic(false);

                //设置默认选中的项目
                pvOptions.setSelectOptions(options);
                //监听确定选择按钮
                pvOptions.setOnoptionsSelectListener((options1, option2, options3) -> {
                    tag = 4;
                    options = options1;
                    age = options1Age.get(options).substring(0, options1Age.get(options).length() - 1);
                    tvAge.setText(age + "岁");
                    userSet("set_age", age, "age");

                });
                pvOptions.show();
                break;

            case R.id.ll_nick_name:
                // The dialog is prefilled with the current nickname. The field dialog is kept so
                // the confirm and cancel callbacks can dismiss it.
                dialog = new ChangeNikeDialog(EditUserCenterActivity.this, R.style.ActionSheetDialogStyle, tvNickName.getText().toString().trim(), "请输入昵称", "请输入昵称");
                dialog.show();
                dialog.setClicklistener(new ChangeNikeDialog.ClickListenerInterface() {
                    @Override
                    public void doConfirm(String text) {
                        tag = 3;
                        SoftInputUtils.hideSoftInput((FragmentActivity) mContext);
                        dialog.dismiss();
                        //修改名字
                        userSet("nick", text, "nick");
                    }

                    @Override
                    public void doCancel() {
                        dialog.dismiss();
                    }
                });
                break;

            case R.id.ll_qianming:
                // This local GxqmDialog is separate from the nickname dialog held in the field.
                GxqmDialog dialog = new GxqmDialog(this, R.style.ActionSheetDialogStyle, tvQianming.getText().toString().trim(), "请输入签名", "请输入签名");
                dialog.show();
                dialog.setClicklistener(new GxqmDialog.ClickListenerInterface() {
                    @Override
                    public void doConfirm(String text) {
                        SoftInputUtils.hideSoftInput((FragmentActivity) mContext);
                        dialog.dismiss();
                        tag = 7;
                        //修改签名
                        userSet("set_sign", text, "sign");
                    }

                    @Override
                    public void doCancel() {
                        dialog.dismiss();
                    }
                });
                break;

            case R.id.ll_zhuyinse:
                Intent intent = new Intent(mContext, SelectYinseActivity.class);
                //设置requestCode
                startActivityForResult(intent, 2);
                break;

            case R.id.ll_yuyin_jieshao:
                //音频介绍
                if (PermissionsManager.getInstance().hasAllPermissions(mContext, Constants.needPermissions3)) {

                    recordVioceDialog = new RecordVioceDialog(mContext, R.style.DialogStyle);
                    recordVioceDialog.show();
                    recordVioceDialog.setClicklistener(new RecordVioceDialog.ClickListenerInterface() {
                        @Override
                        public void doConfirm(String text, int l) {
                            recordVioceDialog.dismiss();
                            ProgressDialogUtils.createLoadingDialog(((Activity) mContext));
                            cosServiceUtils.upLoadFile(EditUserCenterActivity.this, text, "userimg/" + System.currentTimeMillis() + ".audio");
                            length = l;
                            tag = 6;
                        }

                        @Override
                        public void doCancel() {
                            recordVioceDialog.dismiss();
                        }
                    });
                } else {
                    DialogUtils.showSettingDialog(EditUserCenterActivity.this, 2, getResources().getString(R.string.storage_record));
                }

                break;
            // The visibility of these two skill rows is set in userInfo from the stored sex and
            // the is_mak flag.
            case R.id.ll_game_skill:
                startActivity(new Intent(EditUserCenterActivity.this, GameSkillAuthenticationActivity.class).putExtra("title", "游戏技能"));

                break;
            case R.id.ll_voice_skill:
                startActivity(new Intent(EditUserCenterActivity.this, VoiceSkillCertificationActivity.class).putExtra("title", "语音技能"));

                break;
            case R.id.ll_weizhi:
                SoftInputUtils.hideSoftInput(EditUserCenterActivity.this);
                // The chosen address comes back through listener(), which sends it as the
                // "address" edit.
                CitySelectUtils.getInstance().showDialo();
                break;

            case R.id.tv_time:
                // voice is set by getData or a tag-6 editSuccess. Until then it is an empty string.
                mediaPlayerUtils.playMedia(voice);
                break;
            default:
                break;

        }
    }


    @Override
    public void look(int position) {
        if (tag == 1) {
            selectList.clear();
        }
        tag = 2;
        //图片预览及删除
        if (PermissionsManager.getInstance().hasAllPermissions(mContext, Constants.needPermissions)) {
            PictureSelectorUtils.getPic(this, null, 1, 1, 1, 1, false, false);
        } else {
            DialogUtils.showSettingDialog((FragmentActivity) mContext, 2, getResources().getString(R.string.camera_power));
        }

    }

    @Override
    public void onItemClick(int position, View v) {

        if (imageList1.size() >= 1) {
            imageList1.remove(position);
            StringBuilder stringBuffer = new StringBuilder();
            // The loading dialog is opened only when items remain. Either way, userSet's callback
            // closes any open dialog.
            if (imageList1.size() > 0) {
                ProgressDialogUtils.createLoadingDialog(this);

                for (int i = 0; i < imageList1.size(); i++) {
                    stringBuffer.append(imageList1.get(i) + ",");
                }

                ablumImage = stringBuffer.substring(0, stringBuffer.length() - 1);
            } else {
                ablumImage = "";
            }
            userSet("del_photo", position + "", "index");

        }
    }

    @Override
    public void listener(String address) {
        tag = 8;
        userSet("address", address, "address");
    }

    @Override
    protected void onPause() {
        // Stops any voice playback started from tv_time when the screen leaves the foreground.
        super.onPause();
        mediaPlayerUtils.onStop();
    }

    public void getKey() {
        HashMap<String, Object> params = new HashMap<>();
        // Requests temporary storage credentials. On a success code, the upload helper is
        // initialised with them and an expiry of the current epoch seconds plus 50000, about 13.9
        // hours.
        OkHttpManager.getInstance(this).getByAsyn(Apiv2Config.getKey, params, new OkHttpCallBack() {

            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String call, String response) {

                BaseJson baseJson = new Gson().fromJson(response, BaseJson.class);
                if (baseJson.getCode() == Constants.SUCCESS) {

                    GetKeyBean getKeyBean = new Gson().fromJson(response, GetKeyBean.class);
                    //初始化cos
                    cosServiceUtils.initCosService(EditUserCenterActivity.this, getKeyBean.getData().getCredentials().getTmpSecretId(), getKeyBean.getData().getCredentials().getTmpSecretKey(), getKeyBean.getData().getCredentials().getSessionToken(), System.currentTimeMillis() / 1000 + 50000);
                }
            }
        });
    }

    public void userInfo() {

        // Opens a loading dialog that is closed on both success and failure. A non-success code
        // leaves the views unchanged.
        ProgressDialogUtils.createLoadingDialog(this);
        HashMap<String, Object> params = new HashMap<>();
        OkHttpManager.getInstance(this).getByAsyn(Apiv2Config.userInfo, params, new OkHttpCallBack() {

            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String call, String response) {
                ProgressDialogUtils.cancelLoadingDialog();
                BaseJson baseJson = new Gson().fromJson(response, BaseJson.class);
                if (baseJson.getCode() == Constants.SUCCESS) {

                    // Returns without touching the views when the nickname view reference is not
                    // set.
                    if (tvNickName == null) {
                        return;
                    } else {
                        UserInfoBean userInfoBean = new Gson().fromJson(response, UserInfoBean.class);
                        tvNickName.setText(userInfoBean.getData().getName());
                        image = userInfoBean.getData().getAvatar();

                        RequestOptions requestOptions = RequestOptions.circleCropTransform();
                        // GIF avatars are loaded with asGif so they animate. Both paths crop the
                        // image to a circle and fall back to gray on error.
                        if (AppUtils.getFormatName(image).equals("gif")) {
                            Glide.with(MyApplication.getContext()).asGif().load(image).error(R.color.gray1).apply(requestOptions).into(ivHeadImage);

                        } else {
                            Glide.with(MyApplication.getContext()).load(image).error(R.color.gray1).apply(requestOptions).into(ivHeadImage);

                        }   //显示内容
                        if (userInfoBean.getData().getSex() == 1) {
                            tvSexy.setText("男");
                        }
                        if (userInfoBean.getData().getSex() == 2) {
                            tvSexy.setText("女");
                        }
                        tvAge.setText(userInfoBean.getData().getAge() + "岁");
                        isVip = userInfoBean.getData().getIs_vip();
                        if (userInfoBean.getData().getSignature() != null) {
                            tvQianming.setText(userInfoBean.getData().getSignature());
                        }

                        //认证
                        if (SPUtils.get(mContext, "sex", "").equals("1")) {
                            //男
                            ll_voice_skill.setVisibility(View.GONE);
                            ll_game_skill.setVisibility(View.GONE);
                        }
                        if (SPUtils.get(mContext, "sex", "").equals("2")) {
                            //女
                            if (userInfoBean.getData().getIs_mak() == 0) {
                                ll_voice_skill.setVisibility(View.GONE);
                                ll_game_skill.setVisibility(View.GONE);
                            } else {
                                ll_voice_skill.setVisibility(View.VISIBLE);
                                ll_game_skill.setVisibility(View.VISIBLE);
                            }

                        }

                    }

                }
            }
        });

    }

    public void getEcho() {
        ProgressDialogUtils.createLoadingDialog(this);

        Map<String, Object> params = new HashMap<>();
        // Sends index 0 as the only parameter.
        params.put("index", 0);
        OkHttpManager.getInstance(this).getByAsyn(Apiv2Config.getEcho, params, new OkHttpCallBack() {

            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String call, String response) {

                ProgressDialogUtils.cancelLoadingDialog();
                BaseJson baseJson = new Gson().fromJson(response, BaseJson.class);
                if (baseJson.getCode() == Constants.SUCCESS) {
                    EchoBean echoBean = new Gson().fromJson(response, EchoBean.class);

                    if (tvAddYinse == null) {
                        return;
                    } else {
                        tvAddYinse.setText(echoBean.getData().getTimbre_zh());
                        // Clears both lists and rebuilds them from the response album in the same
                        // order, so deletion indices in onItemClick match the server's order.
                        selectList.clear();
                        imageList1.clear();
                        for (int i = 0; i < echoBean.getData().getAlbum().size(); i++) {
                            LocalMedia localMedia = new LocalMedia();
                            localMedia.setPath(echoBean.getData().getAlbum().get(i));
                            selectList.add(localMedia);
                            imageList1.add(echoBean.getData().getAlbum().get(i));
                        }
                        gridImageAdapter.setList(selectList);
                        gridImageAdapter.notifyDataSetChanged();

                        tvAddYuyin.setText(echoBean.getData().getVoice_introduction());
                        if (!TextUtils.isEmpty(echoBean.getData().getAddress())) {
                            tvWeizhi.setText(echoBean.getData().getAddress());
                        }
                    }


                }
            }
        });
    }

    /**
     * Posts a single edit as {type, key: data}; for example, userSet("set_age","25","age") sends
     * type=set_age and age=25. set_voice_desc also sends the recorded length.
     */
    public void userSet(String type, String data, String key) {

        Map<String, Object> params = new HashMap<>();
        params.put("type", type);

        params.put(key,data);

        if(type.equals("set_voice_desc")){
            params.put("length",length);
        }
        OkHttpManager.getInstance(this).postByAsyn(Apiv2Config.userSet, params, new OkHttpCallBack() {

            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String call, String response) {

                ProgressDialogUtils.cancelLoadingDialog();
                BaseJson baseJson = new Gson().fromJson(response, BaseJson.class);
                // On success, the whole profile and album are reloaded instead of calling
                // editSuccess. On failure or another code, only the dialog is closed, and any view
                // text already set locally stays.
                if (baseJson.getCode() == Constants.SUCCESS) {

                   userInfo();
                   getEcho();
                }
            }
        });
    }

}

/*
 * Collects a new user's avatar, nickname, age and sex, then registers the profile and signs the
 * user into the IM SDK. On start, getKey fetches temporary storage credentials and initializes
 * cosServiceUtils; a picked photo is uploaded with it, and the upload callback passes the URL
 * through handler into the image field. The pickers and the random-avatar and random-nickname
 * requests write the shared image, age and sex fields, and the sure button reads them. Submitting
 * runs saveInfo, then userInfo, then setDataUser, which caches the profile, logs into IM, opens
 * MainActivity and calls AppManager's finishAllActivity. The presenter callbacks
 * uploadHeadAndNickName and getData form a second route that ends the same way.
 */
package com.hl.chat.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hl.chat.MainActivity;
import com.hl.chat.MyApplication;
import com.hl.chat.R;
import com.hl.chat.base.ApiV2Service.Apiv2Config;
import com.hl.chat.base.ApiV2Service.OkHttpCallBack;
import com.hl.chat.base.ApiV2Service.OkHttpManager;
import com.hl.chat.base.BaseJson;
import com.hl.chat.base.BaseMvpActivity;
import com.hl.chat.base.BaseObserver;
import com.hl.chat.base.Constants;
import com.hl.chat.beanv2.GetKeyBean;
import com.hl.chat.beanv2.RandomAvatarBean;
import com.hl.chat.beanv2.UserInfoBean;
import com.hl.chat.http.ApiService;
import com.hl.chat.http.RetrofitClient;
import com.hl.chat.im.GenerateTestUserSig;
import com.hl.chat.im.TUIUtils;
import com.hl.chat.liteav.basic.UserModel;
import com.hl.chat.liteav.basic.UserModelManager;
import com.hl.chat.manager.AppManager;
import com.hl.chat.mvp.contract.PerfectPersonalDataContract;
import com.hl.chat.mvp.model.PersonalDataResult;
import com.hl.chat.mvp.model.UploadImageOne;
import com.hl.chat.mvp.presenter.PerfectPersonalDataPresenter;
import com.hl.chat.permission.PermissionsManager;
import com.hl.chat.utils.CosServiceUtils;
import com.hl.chat.utils.DialogUtils;
import com.hl.chat.utils.PictureSelectorUtils;
import com.hl.chat.utils.ProgressDialogUtils;
import com.hl.chat.utils.SPUtils;
import com.hl.chat.utils.SoftInputUtils;
import com.hl.chat.utils.ToastUtils;
import com.hl.chat.utils.UpLoadCallBack;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PerfectPersonalDataActivity extends BaseMvpActivity<PerfectPersonalDataPresenter> implements PerfectPersonalDataContract.View {
    /**
     * Index i holds the sign that begins in month i + 1, so index 0 starts in January and index 11
     * starts in December.
     */
    public static final String[] constellationArray = {"水瓶座", "双鱼座", "牡羊座", "金牛座", "双子座",
            "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "魔羯座"};

    /**
     * Entry i is the day of month i + 1 on which the sign at the same index begins; days before it
     * belong to the previous sign.
     */
    public static final int[] constellationDay = {20, 19, 21, 21, 21, 22, 23, 23, 23, 24, 23, 22};

    Toolbar toolbar;
    TextView toolbarTitle;
    LinearLayout llNickName, llAge;
    CircleImageView ivHeadImage;
    EditText etNicheng;
    TextView tvAge;
    TextView tvSure;
    public OptionsPickerView pvOptions;
    /**
     * Index of the last age picked in options1Age, used as the age picker's starting selection; 0
     * selects "18".
     */
    private int options = 0;
    private boolean isPermissions = false;
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Avatar URL sent on submit; an empty value stops submission. It is set by the upload handler,
     * uploadImage, randomAvatar and the WeChat prefill.
     */
    private String image = "";
    /**
     * Chosen age as a digit string; it stays empty until the picker or the WeChat prefill sets it,
     * and submission requires it.
     */
    private String age = "";
    private CosServiceUtils cosServiceUtils;

    TextView tv_sex;
    LinearLayout ll_sex;

    private int tag = 1;

    /**
     * Besides saveInfo, randomAvatar and randomNick send this value, so they use "0" until a sex
     * is picked.
     */
    private String sex = "0";   //0默认 1男 2女

    /**
     * Refilled with the two sex labels each time the sex picker opens, so the picker's option
     * index maps straight onto it.
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    /**
     * Filled once in initView with "18" to "60"; the age picker's option index reads from it
     * directly.
     */
    private ArrayList<String> options1Age = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_perfect_personal_data;
    }

    @Override
    protected void initData() {

        // The upload callback is attached before getKey runs; initCosService on this same object
        // happens only when the credentials response succeeds.
        cosServiceUtils = new CosServiceUtils();
        //上传
        cosServiceUtils.setUpLoadCallBack(new UpLoadCallBack() {
            @Override
            public void onSuccess(String path) {
                // The path goes through handler instead of being applied here, so the field write
                // and Glide load run on the handler's thread.
                Message message = new Message();
                message.what = 1;
                message.obj = path;
                handler.sendMessage(message);
                Log.e("上传图片", path);
            }

            @Override
            public void onFail() {
                // On failure the toast appears and the dialog closes, but image keeps its previous
                // value.
                ToastUtils.showToast(MyApplication.getContext(), "图片上传失败");
                ProgressDialogUtils.cancelLoadingDialog();
            }
        });
        getKey();
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, which is
     * Android's main thread, so handleMessage can touch views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what == 1, sent by the upload success callback, is handled; it stores the URL,
            // shows it and closes the upload dialog.
            if (msg.what == 1) {
                image = (String) msg.obj;
                Glide.with(mContext).load((String) msg.obj).error(R.color.white).into(ivHeadImage);
                ProgressDialogUtils.cancelLoadingDialog();
            }
        }
    };

    /**
     * Requests temporary credentials with no parameters and uses them to initialize
     * cosServiceUtils, which onActivityResult later uses to upload the avatar.
     */
    public void getKey() {
        HashMap<String, Object> params = new HashMap<>();
        OkHttpManager.getInstance(this).getByAsyn(Apiv2Config.getKey, params, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
                ToastUtils.showToast(MyApplication.getContext(), "获取上传配置失败");
            }

            @Override
            public void onSuccess(String url, String response) {
                BaseJson baseJson = new Gson().fromJson(response, BaseJson.class);
                // A non-success code produces no message, and cosServiceUtils is not initialized.
                if (baseJson.getCode() == Constants.SUCCESS) {
                    GetKeyBean getKeyBean = new Gson().fromJson(response, GetKeyBean.class);
                    // The last argument is the current Unix time in seconds plus 50000; for
                    // example, 1,000,000 becomes 1,050,000, about 13.9 hours later.
                    cosServiceUtils.initCosService(mContext,
                            getKeyBean.getData().getCredentials().getTmpSecretId(),
                            getKeyBean.getData().getCredentials().getTmpSecretKey(),
                            getKeyBean.getData().getCredentials().getSessionToken(), System.currentTimeMillis() / 1000 + 50000);
                }
            }
        });
    }

    @Override
    protected void initView() {
        ImmersionBar.with((Activity) mContext)//状态栏
                .statusBarColor(R.color.main_color)
                .statusBarDarkFont(false, 0.9f)
                .navigationBarColor(R.color.white)//底部导航栏颜色
                .navigationBarDarkIcon(true, 0.7f)
                .init();
        toolbarTitle.setText("完善个人信息");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // When the cached "is_wx" flag is "1", the form is prefilled from cached sex, age, avatar
        // and name. An empty cached sex is changed to "0" so the sex check still asks for a
        // choice.
        if (SPUtils.get(mContext, "is_wx", "").equals("1")) {
            sex = (String) SPUtils.get(mContext, "sex", "");
            if (TextUtils.isEmpty(sex)) {
                sex = "0";
            }
            age = (String) SPUtils.get(mContext, "age", "");
            image = (String) SPUtils.get(mContext, "avatar", "");
            etNicheng.setText((String) SPUtils.get(mContext, "name", ""));
            Glide.with(mContext).load(image).error(R.color.gray1).into(ivHeadImage);
            // Any sex other than "1" or "2" leaves the label as the layout set it.
            if (sex.equals("1")) {
                tv_sex.setText("男");
            } else if (sex.equals("2")) {
                tv_sex.setText("女");
            }
            tvAge.setText(age + "岁");
        }

        // Gives 43 entries: index 0 is "18" and index 42 is "60".
        for (int i = 18; i <= 60; i++) {
            options1Age.add(i + "");
        }

        // One picker serves both age and sex; each click replaces its data, selection and listener
        // before show, so the last setup decides what a choice does.
        pvOptions = new OptionsPickerView(mContext);
        pvOptions.setCancelable(true);
    }

    /**
     * Month is 1 to 12 and indexes the arrays directly. For month 3, day 25: index 2, and 25 ≥ 21
     * keeps index 2. For month 1, day 10: index 0, and 10 < 20 gives -1, which maps to index 11.
     */
    public static String date2Constellation(int month, int day) {
        int index = month - 1;
        if (day < constellationDay[index]) {
            index = index - 1;
        }
        //返回星座
        if (index >= 0) {
            return constellationArray[index];
        } else {
            return constellationArray[11];
        }
    }

    /**
     * Returns whole years between birthDate and now, or 0 for null. Birth month 8, day 15, current
     * month 5, day 10, year gap 30: monthSpace is -3, so the result is 29.
     */
    public static int getAgeFromBirthTime(Date birthDate) {
        if (birthDate != null) {
            // 获取当前系统时间
            Calendar calendar = Calendar.getInstance();

            // 当前日期是几号
            int nowDayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
            // 当前月份是几月-月份是从0开始的，所以很容易出错，要加1
            int nowMonth = calendar.get(Calendar.MONTH) + 1;
            int nowYear = calendar.get(Calendar.YEAR);

            calendar.setTime(birthDate);// 输入出生日期
            // 输入日期的月份分量:
            int monthOfYear = calendar.get(Calendar.MONTH) + 1;
            // 输入日期的“日”分量:
            int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
            // 输入日期的“年”分量:
            int year = calendar.get(Calendar.YEAR);
            int age = nowYear - year;
            int monthSpace = nowMonth - monthOfYear;
            int daySpace = nowDayOfMonth - dayOfMonth;
            // Negative year gaps are clamped to 0 before the not-yet-had-birthday decrement.
            age = age > 0 ? age : 0;
            //还未到生日
            if (monthSpace < 0 || (monthSpace == 0 && daySpace < 0)) {
                age--;
            }
            return age;
        } else {
            return 0;
        }
    }


    @Override
    protected boolean isSetting() {
        return false;
    }

    @Override
    public PerfectPersonalDataPresenter createPresenter() {
        return new PerfectPersonalDataPresenter();
    }

    public void onClick(View v) {
        // Dispatches by view id for the avatar, random avatar, random nickname, age, sex and
        // confirm views; other ids do nothing.
        switch (v.getId()) {
            case R.id.iv_head_image:
                selectImage();
                break;
            case R.id.iv_sj_tx:
                randomAvatar();
                break;

            case R.id.iv_nick:
                randomNick();
                break;

            case R.id.ll_age:
                // The keyboard is hidden before the picker appears.
                SoftInputUtils.hideSoftInput((FragmentActivity) mContext);
                pvOptions.setPicker(options1Age);
                pvOptions.setTitle("");
                pvOptions.setCyclic(false);
                // Reopens the age picker on the previously chosen entry.
                pvOptions.setSelectOptions(options);
                pvOptions.setOnoptionsSelectListener((option1, option2, options3) -> {
                    options = option1;
                    age = options1Age.get(options);
                    tvAge.setText(options1Age.get(option1) + "岁");
                });
                pvOptions.show();
                break;

            case R.id.ll_sex:
                options1Items.clear();
                options1Items.add("男");
                options1Items.add("女");
                pvOptions.setPicker(options1Items);
                pvOptions.setTitle("");
                pvOptions.setCyclic(false);
                // The sex picker always opens on "男", whatever sex is already chosen.
                pvOptions.setSelectOptions(0);
                pvOptions.setOnoptionsSelectListener((option1, option2, options3) -> {
                    tv_sex.setText(options1Items.get(option1));
                    // Picker index 0 ("男") maps to "1" and index 1 ("女") to "2", matching the
                    // codes on the sex field.
                    if (option1 == 0) {
                        sex = "1";
                    } else {
                        sex = "2";
                    }
                });
                pvOptions.show();
                break;

            case R.id.tv_sure:
                // Checks run in this order: avatar, nickname, age, sex. The first failing check
                // shows a toast and returns before any request.
                if (TextUtils.isEmpty(image)) {
                    ToastUtils.showToast(mContext, "请上传头像");
                    return;
                }
                if (TextUtils.isEmpty(etNicheng.getText().toString().trim())) {
                    ToastUtils.showToast(mContext, "请填写昵称");
                    return;
                }
                if (TextUtils.isEmpty(age)) {
                    ToastUtils.showToast(mContext, "请选择年龄");
                    return;
                }
                if (sex.equals("0")) {
                    ToastUtils.showToast(mContext, "请选择性别");
                    return;
                }
                // A loading dialog is opened here and again at the start of saveInfo.
                ProgressDialogUtils.createLoadingDialog(this);
                saveInfo(etNicheng.getText().toString().trim(), age, image, sex);

                break;
        }
    }

    /**
     * Posts nick, age, avatar and sex. A success code continues to userInfo; a network failure or
     * any other code shows "保存失败" and stops.
     */
    public void saveInfo(String nick, String age, String avatar, String sex) {
        ProgressDialogUtils.createLoadingDialog(this);
        Map<String, Object> params = new HashMap<>();
        params.put("nick", nick);
        params.put("age", age);
        params.put("avatar", avatar);
        params.put("sex", sex);
        OkHttpManager.getInstance(this).postByAsyn(Apiv2Config.saveInfo, params, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
                ToastUtils.showToast(mContext, "保存失败");
            }

            @Override
            public void onSuccess(String url, String response) {
                ProgressDialogUtils.cancelLoadingDialog();
                BaseJson baseJson = new Gson().fromJson(response, BaseJson.class);
                if (baseJson.getCode() == Constants.SUCCESS) {
                    userInfo();
                } else {
                    ToastUtils.showToast(mContext, "保存失败");
                }
            }
        });
    }

    /**
     * Fetches the saved profile. A success code goes to setDataUser; on another code the response
     * is only logged, and a network failure just closes the dialog.
     */
    public void userInfo() {
        ProgressDialogUtils.createLoadingDialog(this);
        HashMap<String, Object> params = new HashMap<>();
        OkHttpManager.getInstance(this).getByAsyn(Apiv2Config.userInfo, params, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();

            }

            @Override
            public void onSuccess(String url, String response) {
                ProgressDialogUtils.cancelLoadingDialog();
                BaseJson baseJson = new Gson().fromJson(response, BaseJson.class);
                if (baseJson.getCode() == Constants.SUCCESS) {
                    UserInfoBean userInfoBean = new Gson().fromJson(response, UserInfoBean.class);
                    setDataUser(userInfoBean);
                }
                Log.e("请求成功参数获取个人中心", response);
            }
        });
    }

    /**
     * Caches the profile, then reads uid and name back from the cache to build the IM user model.
     * The signature comes from genTestUserSig for that uid, and the model is stored before login
     * so the signature can be read back from UserModelManager.
     */
    public void setDataUser(UserInfoBean userInfoBean) {
        SPUtils.put(mContext, "mobile", userInfoBean.getData().getPhone());
        SPUtils.put(mContext, "name", userInfoBean.getData().getName());
        SPUtils.put(mContext, "real_name", userInfoBean.getData().getName());
        // The numeric id and sex are stored as strings by appending "".
        SPUtils.put(mContext, "uid", userInfoBean.getData().getId() + "");
        SPUtils.put(mContext, "avatar", userInfoBean.getData().getAvatar());
        SPUtils.put(mContext, "sex", userInfoBean.getData().getSex() + "");
        //imsdk
        String userId = (String) SPUtils.get(mContext, "uid", "");
        String userName = (String) SPUtils.get(mContext, "name", "");
        UserModel userModel = new UserModel();
        userModel.userId = userId;
        userModel.userName = userName;
        userModel.userAvatar = userInfoBean.getData().getAvatar();
        userModel.userSig = GenerateTestUserSig.genTestUserSig(userId);
        UserModelManager.getInstance().setUserModel(userModel);
        //登陆imsdk
        TUIUtils.login(userId, UserModelManager.getInstance().getUserModel().userSig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                UserModel model = UserModelManager.getInstance().getUserModel();
                // autoLogin is set on the stored model only after IM login succeeds; the model is
                // then saved again.
                model.autoLogin = true;
                UserModelManager.getInstance().setUserModel(model);
                ProgressDialogUtils.cancelLoadingDialog();
                Intent intent = new Intent(mContext, MainActivity.class);
                startActivity(intent);
                // MainActivity is started before finishAllActivity is called.
                AppManager.getAppManager().finishAllActivity();
            }

            @Override
            public void onError(int code, String desc) {
                ProgressDialogUtils.cancelLoadingDialog();
                ToastUtils.showToast(mContext, "登录失败");
            }
        });
    }

    /**
     * Requests a random avatar for the current sex; a success code replaces image and shows it,
     * and any other result only closes the dialog.
     */
    public void randomAvatar() {
        ProgressDialogUtils.createLoadingDialog(this);
        Map<String, Object> params = new HashMap<>();
        params.put("sex", sex);
        OkHttpManager.getInstance(this).postByAsyn(Apiv2Config.randomAvatar, params, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String url, String response) {
                ProgressDialogUtils.cancelLoadingDialog();
                BaseJson baseJson = new Gson().fromJson(response, BaseJson.class);
                if (baseJson.getCode() == Constants.SUCCESS) {
                    RandomAvatarBean randomAvatarBean = new Gson().fromJson(response, RandomAvatarBean.class);
                    image = randomAvatarBean.getData();
                    Glide.with(mContext).load(randomAvatarBean.getData()).error(R.color.gray1).into(ivHeadImage);
                }
            }
        });
    }


    /**
     * Requests a random nickname for the current sex. The reply has the same shape as the avatar
     * reply, so RandomAvatarBean parses it and its data string fills the nickname field.
     */
    public void randomNick() {
        ProgressDialogUtils.createLoadingDialog(this);
        Map<String, Object> params = new HashMap<>();
        params.put("sex", sex);
        OkHttpManager.getInstance(this).postByAsyn(Apiv2Config.randomNick, params, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String url, String response) {
                ProgressDialogUtils.cancelLoadingDialog();
                BaseJson baseJson = new Gson().fromJson(response, BaseJson.class);
                if (baseJson.getCode() == Constants.SUCCESS) {
                    RandomAvatarBean randomAvatarBean = new Gson().fromJson(response, RandomAvatarBean.class);
                    etNicheng.setText(randomAvatarBean.getData());
                }
            }
        });

    }

    /**
     * With all permissions in Constants.needPermissions1 granted, the picker opens and its result
     * arrives in onActivityResult; otherwise a settings dialog about storage access is shown.
     */
    private void selectImage() {
        if (PermissionsManager.getInstance().hasAllPermissions(mContext, Constants.needPermissions1)) {
            PictureSelectorUtils.getPic(this, selectList, 1, 1, 1, 1, true, false);
        } else {
            image = "xxxxx";
            DialogUtils.showSettingDialog(this, 2, getResources().getString(R.string.storage));
        }
    }

    /**
     * Presenter callback: asks for the listed profile sections, and the result comes back through
     * getData.
     */
    @Override
    public void uploadHeadAndNickName(Object data) {
        presenter.getData("privacy,info,card,cp,accept_gift,gift_giv,account", "");
    }

    /**
     * Presenter callback with the same effect as the handler's upload path: stores and shows the
     * URL and closes the dialog.
     */
    @Override
    public void uploadImage(UploadImageOne uploadImage) {
        image = uploadImage.getUrl();
        Glide.with(mContext).load(uploadImage.getUrl()).error(R.color.white).into(ivHeadImage);
        ProgressDialogUtils.cancelLoadingDialog();
    }

    @Override
    public void selectSex(Object data) {

    }

    /**
     * Presenter callback that mirrors setDataUser with a PersonalDataResult; it also caches
     * isAuth, does not cache sex, and closes the dialog before marking autoLogin.
     */
    @Override
    public void getData(PersonalDataResult personalDataBean) {
        SPUtils.put(mContext, "mobile", personalDataBean.getAccount().getPhone());
        SPUtils.put(mContext, "isAuth", personalDataBean.getAccount().getIs_auth());
        SPUtils.put(mContext, "name", personalDataBean.getInfo().getName());
        SPUtils.put(mContext, "real_name", personalDataBean.getInfo().getName());
        SPUtils.put(mContext, "uid", personalDataBean.getInfo().getUid());
        SPUtils.put(mContext, "avatar", personalDataBean.getInfo().getAvatar());
        //imsdk
        String userId = (String) SPUtils.get(mContext, "uid", "");
        String userName = (String) SPUtils.get(mContext, "name", "");
        UserModel userModel = new UserModel();
        userModel.userId = userId;
        userModel.userName = userName;
        userModel.userAvatar = personalDataBean.getInfo().getAvatar();
        userModel.userSig = GenerateTestUserSig.genTestUserSig(userId);
        UserModelManager.getInstance().setUserModel(userModel);
        //登陆imsdk
        TUIUtils.login(userId, UserModelManager.getInstance().getUserModel().userSig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                ProgressDialogUtils.cancelLoadingDialog();
                UserModel model = UserModelManager.getInstance().getUserModel();
                model.autoLogin = true;
                UserModelManager.getInstance().setUserModel(model);
                Intent intent = new Intent(mContext, MainActivity.class);
                startActivity(intent);
                AppManager.getAppManager().finishAllActivity();
            }

            @Override
            public void onError(int code, String desc) {
                ProgressDialogUtils.cancelLoadingDialog();
                ToastUtils.showToast(mContext, "登录失败");
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; a cancelled pick leaves image unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // Each picked item opens a dialog and uploads its compressed file under
                    // "userimg/" as the current millisecond time, an underscore, the item's index
                    // in selectList, then ".jpg"; the URL comes back through the upload callback.
                    for (LocalMedia localMedia : selectList) {
                        ProgressDialogUtils.createLoadingDialog(this);
                        cosServiceUtils.upLoadFile(mContext, localMedia.getCompressPath(), "userimg/" + System.currentTimeMillis() + "_" + selectList.indexOf(localMedia) + ".jpg");
                    }
                    break;
            }
        }
    }

    /**
     * Base failure handling runs first, then any open loading dialog is closed.
     */
    @Override
    public void onFail() {
        super.onFail();
        ProgressDialogUtils.cancelLoadingDialog();

    }


    /**
     * Sends the sex code through the Retrofit ApiService on an io thread and handles the result on
     * the main thread; success does nothing, and errors show a long toast.
     */
    public void setSex(String str) {
        RetrofitClient.getInstance().getRetrofit().create(ApiService.class)
                .editSex(str)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onHttpError() {
                        ToastUtil.toastLongMessage("请求出错");
                    }

                    @Override
                    protected void onFail(int errCode, String errMsg) {
                        ToastUtil.toastLongMessage(errMsg);
                    }

                    @Override
                    protected void onSuccess(String json, String responesMsg) {
                    }
                });
    }
}

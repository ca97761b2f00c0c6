/*
 * Sets the background of the room whose id arrives in the room_id intent extra, either from a
 * server list or from a picture the user uploads. initData sets up the upload helper, which getKey
 * then initialises with temporary credentials, and it also loads the list. Tapping a list item
 * posts that image as the background; on success the activity returns its URL to the caller and
 * finishes. The tvSure button opens the picture picker: each picked file is uploaded, its path is
 * posted with upBackgroundRoom, and the list is reloaded. The presenter callbacks uploadImage and
 * getRoomBg form a second route, which also ends by returning imageUrl.
 */
package com.hl.chat.activity;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.hl.chat.MyApplication;
import com.hl.chat.R;
import com.hl.chat.adapter.RoomBgListAdapterOne;
import com.hl.chat.base.ApiV2Service.Apiv2Config;
import com.hl.chat.base.ApiV2Service.OkHttpCallBack;
import com.hl.chat.base.ApiV2Service.OkHttpManager;
import com.hl.chat.base.BaseJson;
import com.hl.chat.base.BaseMvpActivity;
import com.hl.chat.base.Constants;
import com.hl.chat.beanv2.GetKeyBean;
import com.hl.chat.beanv2.RoomBgListBean;
import com.hl.chat.mvp.contract.RoomDetailsContract;
import com.hl.chat.mvp.model.RoomBgList;
import com.hl.chat.mvp.model.UploadImageOne;
import com.hl.chat.mvp.presenter.RoomDetailsPresenter;
import com.hl.chat.permission.PermissionsManager;
import com.hl.chat.utils.AppUtils;
import com.hl.chat.utils.CosServiceUtils;
import com.hl.chat.utils.DialogUtils;
import com.hl.chat.utils.PictureSelectorUtils;
import com.hl.chat.utils.ProgressDialogUtils;
import com.hl.chat.utils.ToastUtils;
import com.hl.chat.utils.UpLoadCallBack;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RoomBgActivity extends BaseMvpActivity<RoomDetailsPresenter> implements RoomDetailsContract.View {
    /**
     * Package-private so RoomBgActivity_ViewBinding, in the same package, can assign these views.
     * They are null before binding runs and after unbind.
     */
    View tvLine;
    TextView toolbarTitle;
    Toolbar toolbar;
    View vLine;
    RelativeLayout rl;
    RecyclerView recyclerView;
    TextView tvSure;
    private RoomBgListAdapterOne roomBgListAdapterOne;
    /**
     * The backing list handed to the adapter when it is built. Later data reaches the adapter
     * through setNewData, not by filling this list.
     */
    private List<RoomBgListBean.DataBean> mList = new ArrayList<>();
    /**
     * Passed to the picker as the current selection, and replaced by each pick result in
     * onActivityResult.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private String room_id;

    @Override
    protected void initData() {
        // Null if the starting intent carries no room_id extra. It is sent unchanged with both the
        // upload request and the set request.
        room_id = getIntent().getStringExtra("room_id");
        cosServiceUtils = new CosServiceUtils();
        // Success hands the stored path to upBackgroundRoom. Failure only shows a toast and closes
        // the loading dialog opened in onActivityResult.
        cosServiceUtils.setUpLoadCallBack(new UpLoadCallBack() {
            @Override
            public void onSuccess(String imagePath) {
                upBackgroundRoom(imagePath);
                Log.e("上传图片", imagePath);
            }

            @Override
            public void onFail() {
                ToastUtils.showToast(MyApplication.getContext(), "图片上传失败");
                ProgressDialogUtils.cancelLoadingDialog();
            }
        });
        // Both requests run asynchronously, with no ordering between them.
        getKey();
        getBackgroundRoom();

    }

    /**
     * The URL reported back to the caller in the RESULT_CODE intent. It must be set before a set
     * request completes, because the success handlers read it at that moment.
     */
    private String imageUrl = "";

    @Override
    protected void initView() {
        toolbarTitle.setText("选择背景");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        roomBgListAdapterOne = new RoomBgListAdapterOne(R.layout.item_room_bg_list, mList, 8);
        recyclerView.setAdapter(roomBgListAdapterOne);
        // A tap stores the item's URL in imageUrl first and then posts the same URL. The loading
        // dialog opened here is closed by setBackgroundRoom's callbacks.
        roomBgListAdapterOne.setOnItemClickListener((adapter, view, position) -> {
            ProgressDialogUtils.createLoadingDialog((Activity) mContext);
            imageUrl = roomBgListAdapterOne.getItem(position).getImage_url();
            setBackgroundRoom(roomBgListAdapterOne.getItem(position).getImage_url());
        });
    }


    /**
     * Fetches temporary credentials and passes them to the upload helper. The last argument is the
     * current epoch second plus 50000, which is about 13.9 hours ahead. A reply with a non-success
     * code is ignored, so the helper gets no credentials from this call.
     */
    public void getKey() {
        HashMap<String, Object> params = new HashMap<>();
        OkHttpManager.getInstance(this).getByAsyn(Apiv2Config.getKey, params, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String TAG, String result) {
                // The reply is parsed twice: first as BaseJson to check the code, then as
                // GetKeyBean to read the credentials.
                BaseJson json = new Gson().fromJson(result, BaseJson.class);
                if (json.getCode() == Constants.SUCCESS) {
                    GetKeyBean bean = new Gson().fromJson(result, GetKeyBean.class);
                    cosServiceUtils
                            .initCosService(
                                    RoomBgActivity.this,
                                    bean.getData().getCredentials().getTmpSecretId(),//用户秘钥
                                    bean.getData().getCredentials().getTmpSecretKey(),//安全秘钥
                                    bean.getData().getCredentials().getSessionToken(),
                                    System.currentTimeMillis() / 1000 + 50000
                            );
                }
            }
        });
    }
    //获取房间背景list
    private void getBackgroundRoom() {
        // Either callback closes this loading dialog; on success it closes before the code is
        // checked.
        ProgressDialogUtils.createLoadingDialog(RoomBgActivity.this);
        HashMap<String, Object> params = new HashMap<>();
        OkHttpManager.getInstance(this).getByAsyn(Apiv2Config.getBackgroundRoom, params, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String TAG, String result) {
                BaseJson json = new Gson().fromJson(result, BaseJson.class);
                ProgressDialogUtils.cancelLoadingDialog();
                if (json.getCode() == Constants.SUCCESS) {
                    RoomBgListBean bean = new Gson().fromJson(result, RoomBgListBean.class);
                    // setNewData replaces the adapter's items instead of appending, so a reload
                    // after an upload does not duplicate entries.
                    roomBgListAdapterOne.setNewData(bean.getData());
                } else {
                    ToastUtils.showToast(MyApplication.getContext(), json.getMsg());
                }
            }
        });
    }

    //上传图片
    private void upBackgroundRoom(String path ) {
        // Registers an uploaded file's storage path with the room. On success the list is fetched
        // again instead of finishing, so the new image still has to be tapped to become the
        // background.
        Map<String, Object> params = new HashMap<>();
        params.put("path", path);
        params.put("room_id", room_id);
        OkHttpManager.getInstance(this).postByAsyn(Apiv2Config.upBackgroundRoom, params, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String TAG, String result) {
                ProgressDialogUtils.cancelLoadingDialog();
                BaseJson json = new Gson().fromJson(result, BaseJson.class);
                if (json.getCode() == Constants.SUCCESS) {
                    getBackgroundRoom();
                } else {
                    ToastUtils.showToast(MyApplication.getContext(), json.getMsg());
                }
            }
        });
    }
    //设置房间背景
    private void setBackgroundRoom(String imagePath ) {
        // On success, returns RESULT_CODE with imageUrl (set by the item tap) and finishes. On
        // failure, the activity stays open and shows the server's message.
        Map<String, Object> params = new HashMap<>();
        params.put("image_path", imagePath);
        params.put("room_id", room_id);
        OkHttpManager.getInstance(this).postByAsyn(Apiv2Config.setBackgroundRoom, params, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String TAG, String result) {
                ProgressDialogUtils.cancelLoadingDialog();
                BaseJson json = new Gson().fromJson(result, BaseJson.class);
                if (json.getCode() == Constants.SUCCESS) {
                    setResult(Constants.RESULT_CODE, new Intent().putExtra("imageUrl", imageUrl));
                    finish();
                } else {
                    ToastUtils.showToast(MyApplication.getContext(), json.getMsg());
                }
            }
        });
    }

    @Override
    public RoomDetailsPresenter createPresenter() {
        return new RoomDetailsPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_room_bg;
    }

    /**
     * Click target for tvSure, wired up by RoomBgActivity_ViewBinding.
     */
    public void onClick() {
        selectImage();
    }


    /**
     * Created in initData and used by getKey and onActivityResult, so those paths depend on
     * initData having run first.
     */
    private CosServiceUtils cosServiceUtils;

    private void selectImage() {
        //动态权限申请
        if (PermissionsManager.getInstance().hasAllPermissions(mContext, Constants.needPermissions1)) {
            PictureSelectorUtils.getPic(this, selectList, 1, 1, 1, 1, false, true);
        } else {
            DialogUtils.showSettingDialog(this, 2, getResources().getString(R.string.storage));
        }
    }

    @Override
    public void getRoomBgList(List<RoomBgList> bean) {

    }


    @Override
    public void getEditRoomName(Object data) {

    }

    @Override
    public void getEditRoomNotice(Object data) {

    }

    @Override
    public void getRoomBg(Object data) {
        // The presenter's success path, started by uploadImage. It closes the dialog that
        // uploadImage opened and returns imageUrl, just as setBackgroundRoom does.
        ProgressDialogUtils.cancelLoadingDialog();
        setResult(Constants.RESULT_CODE, new Intent().putExtra("imageUrl", imageUrl));
        finish();
    }

    @Override
    public void uploadImage(UploadImageOne one) {
        // A null upload result is ignored, and no dialog is opened for it.
        if (one == null) {
            return;
        }
        // imageUrl is stored before the request, so getRoomBg can return it.
        imageUrl = one.getUrl();
        ProgressDialogUtils.createLoadingDialog((Activity) mContext);
        presenter.getRoomBg(one.getId());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A return with null data is ignored entirely.
        if (data != null)
            switch (requestCode) {
                case 188:
                    // Results under request code 188 are read as picker results, and they replace
                    // selectList.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList.size() > 0) {
                        for (LocalMedia media : selectList) {
                            // One loading dialog is opened per file, and the upload helper's
                            // callback or upBackgroundRoom's callbacks close it.
                            ProgressDialogUtils.createLoadingDialog(RoomBgActivity.this);
                            // A compressed file whose format name is gif keeps a .gif suffix, and
                            // any other file gets .png. Each is stored as userimg/<current
                            // milliseconds> plus that suffix.
                            if (AppUtils.getFormatName(media.getCompressPath()).equals("gif")) {
                                cosServiceUtils.upLoadFile(this, media.getCompressPath(), "userimg/" + System.currentTimeMillis() + ".gif");
                            } else {
                                cosServiceUtils.upLoadFile(this, media.getCompressPath(), "userimg/" + System.currentTimeMillis() + ".png");
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
    }
}

/*
 * Poster screen that loads an invite image from the server and saves it to the gallery on long
 * press. initData starts the GET request and installs the long-press handler. The success callback
 * decodes the response's data into bitmap and shows it. bitmap stays null until that callback
 * runs, so a long press before then passes null to the save helper.
 */
package com.hl.chat.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hl.chat.R;
import com.hl.chat.base.ApiV2Service.Apiv2Config;
import com.hl.chat.base.ApiV2Service.OkHttpCallBack;
import com.hl.chat.base.ApiV2Service.OkHttpManager;
import com.hl.chat.base.BaseActivity;
import com.hl.chat.base.BaseJson;
import com.hl.chat.base.Constants;
import com.hl.chat.utils.CommonUtils;
import com.hl.chat.utils.ImageUtils;
import com.hl.chat.utils.ProgressDialogUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class InvitePostActivity extends BaseActivity {

    /**
     * Shared between the request callback, which sets it, and the long-press handler, which saves
     * it.
     */
    Bitmap bitmap = null;

    @BindView(R.id.iv_yq)
    ImageView iv_yq;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_invite_post;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        poster();

        iv_yq.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                ImageUtils.saveImageToGallery(InvitePostActivity.this, bitmap);
                // Returning false reports the long press as not consumed.
                return false;
            }
        });
    }

    @OnClick({R.id.iv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    public void poster(){
        ProgressDialogUtils.createLoadingDialog(this);
        Map<String, Object> mapU = new HashMap<>();
        OkHttpManager.getInstance(this).getByAsyn(Apiv2Config.poster, mapU, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String result, String json) {
                ProgressDialogUtils.cancelLoadingDialog();
                BaseJson back = new Gson().fromJson(json, BaseJson.class);
                // Other response codes leave the image empty; the dialog is already closed at this
                // point.
                if (back.getCode() == Constants.SUCCESS) {
                    // String.valueOf turns a null data value into the text "null" before decoding.
                    bitmap = CommonUtils.stringtoBitmap(String.valueOf(back.getData()));
                    iv_yq.setImageBitmap(bitmap);
                }
            }
        });
    }

    /**
     * Takes the text between the first and second commas, for example the base64 part of
     * "data:image/png;base64,AAAA", and decodes it into a bitmap. If there is no comma, the index
     * throws, the exception is caught, and null is returned. Any decode failure also returns null.
     */
    public Bitmap stringToBitmap(String string) {
        Bitmap bitmap = null;
        try {
            byte[] bitmapArray;
            bitmapArray = Base64.decode(string.split(",")[1], Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }
}

/*
 * Lets the user publish a song with a cover image. A cover picked through the picture selector is
 * uploaded through the presenter, and its returned id is kept in image. A song picked in
 * LocalMusicActivity fills the name and singer fields, and CosServiceUtils uploads its file to
 * cloud object storage; the upload callback stores the resulting URL in accessUrls. Storage
 * credentials reach cosServiceUtils only in the success branch of getKey, which initView starts.
 * Confirm checks the URL and both text fields, then addMusic posts everything and closes the
 * screen on success.
 */
package com.hl.chat.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hl.chat.MyApplication;
import com.hl.chat.PlayMusic.Music;
import com.hl.chat.R;
import com.hl.chat.base.ApiV2Service.Apiv2Config;
import com.hl.chat.base.ApiV2Service.OkHttpCallBack;
import com.hl.chat.base.ApiV2Service.OkHttpManager;
import com.hl.chat.base.BaseJson;
import com.hl.chat.base.BaseMvpActivity;
import com.hl.chat.base.Constants;
import com.hl.chat.beanv2.GetKeyBean;
import com.hl.chat.mvp.contract.MusicListContract;
import com.hl.chat.mvp.model.MusicData;
import com.hl.chat.mvp.model.UploadImageOne;
import com.hl.chat.mvp.presenter.MusicListPresenter;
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
import com.tencent.qcloud.tuicore.util.ToastUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UploadMusicActivity extends BaseMvpActivity<MusicListPresenter> implements MusicListContract.View {
  @BindView(R.id.toolbar_title)
  TextView toolbarTitle;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.iv_upload)
  ImageView ivUpload;
  @BindView(R.id.tv_song)
  TextView tvSong;
  @BindView(R.id.ll_select_music)
  LinearLayout llSelectMusic;
  @BindView(R.id.et_song_name)
  TextView etSongName;
  @BindView(R.id.et_singer)
  EditText etSinger;
  @BindView(R.id.tv_sure)
  TextView tvSure;
  /**
   * Result of the last image pick; each new result replaces it, and it is passed back to the
   * selector.
   */
  private List<LocalMedia> selectList = new ArrayList<>();
  /**
   * Cover id from uploadImage; it stays empty when no cover was uploaded.
   */
  private String image = "";
  private String song = "";
  /**
   * Storage URL of the picked song; only the upload callback sets it, and each new pick clears it.
   */
  private String accessUrls = "";
  private CosServiceUtils cosServiceUtils;

  @Override
  protected void initData() {

  }

  @Override
  protected void initView() {

    toolbarTitle.setText("上传音乐");
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });

    cosServiceUtils = new CosServiceUtils();
    // Both outcomes close the loading dialog opened when the song was picked.
    cosServiceUtils.setUpLoadCallBack(new UpLoadCallBack() {
      @Override
      public void onSuccess(String urls) {
        accessUrls = urls;
        ProgressDialogUtils.cancelLoadingDialog();
        Log.e("上传音乐",urls);
      }

      @Override
      public void onFail() {
        ToastUtils.showToast(MyApplication.getContext(),"图片上传失败");
        ProgressDialogUtils.cancelLoadingDialog();

      }
    });

    getKey();
  }
  @Override
  public MusicListPresenter createPresenter() {
    return new MusicListPresenter();
  }
  @SuppressLint("NonConstantResourceId")
  @OnClick({R.id.iv_upload, R.id.ll_select_music, R.id.tv_sure})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_upload:
        selectImage();
        break;
      case R.id.ll_select_music:
        // Request code 2 is matched in onActivityResult to read the chosen song.
        startActivityForResult(new Intent(mContext,LocalMusicActivity.class),2);

        break;
      case R.id.tv_sure:
        // Checks run in order: uploaded song URL, then song name, then singer. The first one that
        // fails shows its message and stops.
        if(TextUtils.isEmpty(accessUrls)){
          ToastUtils.showToast(mContext,"请选择歌曲");
          return;
        }
        if(TextUtils.isEmpty(etSongName.getText().toString().trim())){
          ToastUtils.showToast(mContext,"请输入歌曲名");
          return;
        }
        if(TextUtils.isEmpty(etSinger.getText().toString().trim())){
          ToastUtils.showToast(mContext,"请输入歌手名字");
          return;
        }
        // addMusic closes this dialog on its failure paths; on success the activity finishes
        // instead.
        ProgressDialogUtils.createLoadingDialog((Activity) mContext);
        // The name and singer sent are the ones typed (filled from songBean when a song is picked).
        addMusic(accessUrls);
        break;
    }
  }
  private void selectImage() {
    // Without every listed permission, a dialog leading to settings is shown instead of the
    // selector.
    if (PermissionsManager.getInstance().hasAllPermissions(mContext, Constants.needPermissions1)) {
      PictureSelectorUtils.getPic(this, selectList, 1, 1, 1, 1, true, false);
    } else {
      DialogUtils.showSettingDialog(this, 2, getResources().getString(R.string.storage));
    }
  }
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Without result data there is nothing to read, so both request codes return early.
    if (data == null) return;
    switch (requestCode) {
      case PictureConfig.CHOOSE_REQUEST:
        selectList = PictureSelector.obtainMultipleResult(data);
        if (selectList.size() > 0) {
          // Each picked image opens a loading dialog and is uploaded from its compressed path;
          // uploadImage or onFail closes it.
          for (LocalMedia li : selectList) {
            ProgressDialogUtils.createLoadingDialog((Activity) mContext);
            presenter.uploadImage(6, EditUserCenterActivity.getBody(li.getCompressPath()));
          }
        }
        break;
      case 2:
        // Clearing the URL first makes confirm wait until this song's upload succeeds.
        accessUrls = "";
        ProgressDialogUtils.createLoadingDialog((Activity) mContext);
        songBean= (Music) data.getExtras().getSerializable("bean");
        etSongName.setText(songBean.getTitle());
        etSinger.setText(songBean.getArtist());
        long length=songBean.getDuration();
        // Stores the file under usermusic/, named with the current time in milliseconds.
        cosServiceUtils.upLoadFile(this,songBean.getPath(),"usermusic/"+System.currentTimeMillis()+".mp3");
        break;
    }
  }

  /**
   * Song picked in LocalMusicActivity; addMusic reads its duration. Confirm is refused while
   * accessUrls is empty, and accessUrls is only set by an upload started right after this field is
   * assigned, so addMusic never runs before it is set.
   */
  private Music songBean;

  /**
   * Only a parsed code equal to Constants.SUCCESS counts as success; it shows a toast and finishes
   * the screen. Any other code, or a network failure, closes the dialog and shows a failure toast.
   */
  public void addMusic(String path) {
    Map<String, Object> map = new HashMap<>();
    map.put("name",etSongName.getText().toString().trim());
    map.put("path",path);
    map.put("singer",etSinger.getText().toString().trim());
    map.put("length",songBean.getDuration());
    // The id of the uploaded cover, under the name the room music upload gives it.
    map.put("image_id",image);
    OkHttpManager.getInstance(this).postByAsyn(Apiv2Config.addMusic, map, new OkHttpCallBack() {

      @Override
      public void onSuccess(String callUrl, String response) {
        BaseJson baseJson = new Gson().fromJson(response, BaseJson.class);
        if (baseJson.getCode() == Constants.SUCCESS) {
          ToastUtil.toastShortMessage("上传成功");
          finish();
        } else {
          ProgressDialogUtils.cancelLoadingDialog();
          ToastUtil.toastShortMessage("上传失败");
        }
      }

      @Override
      public void onFailed(IOException e) {
        ProgressDialogUtils.cancelLoadingDialog();
        ToastUtil.toastShortMessage("上传失败");
      }
    });
  }
  /**
   * On a success code, passes the temporary id, key and session token to initCosService. The
   * expiry given is the current time in seconds plus 50000, about 13.9 hours ahead. A failure only
   * closes any open dialog, and any other code leaves the storage service without credentials.
   */
  public void getKey() {
    HashMap<String, Object> params = new HashMap<>();

    OkHttpManager.getInstance(this).getByAsyn(Apiv2Config.getKey, params, new OkHttpCallBack() {
      @Override
      public void onFailed(IOException e) {
        ProgressDialogUtils.cancelLoadingDialog();
      }

      @Override
      public void onSuccess(String callUrl, String response) {
        BaseJson baseJson = new Gson().fromJson(response, BaseJson.class);
        if (baseJson.getCode() == Constants.SUCCESS) {
          GetKeyBean bean=new Gson().fromJson(response,GetKeyBean.class);
          cosServiceUtils.initCosService(UploadMusicActivity.this, bean.getData().getCredentials().getTmpSecretId(),
            bean.getData().getCredentials().getTmpSecretKey(), bean.getData().getCredentials().getSessionToken(),
            System.currentTimeMillis() / 1000 + 50000);
        }
      }
    });
  }
  @Override
  public void getData(MusicData musicData) {

  }
  @Override
  public void uploadVoice(UploadImageOne model) {
    ProgressDialogUtils.cancelLoadingDialog();
    if (model == null) return;
    song = model.getId();
  }


  /**
   * Closes the dialog opened for the pick, keeps the id for image_id and shows the returned URL in
   * ivUpload, with white if loading fails.
   */
  @Override
  public void uploadImage(UploadImageOne model) {
    ProgressDialogUtils.cancelLoadingDialog();
    if (model == null) return;
    image = model.getId();
    Glide.with(mContext).load(model.getUrl()).error(R.color.white).into(ivUpload);
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.activity_upload_music;
  }
  @Override
  public void onFail() {
    super.onFail();
    ProgressDialogUtils.cancelLoadingDialog();
  }

  @Override
  public void deleteMusic(Object object) {

  }

  @Override
  public void uploadMusic(Object object) {
    finish();
    ProgressDialogUtils.cancelLoadingDialog();
  }

}

/*
 * Edits a room's notice. initData prefills the text box from the "roomNotice" intent extra, and
 * submit sends the trimmed text through a Retrofit call made directly from this activity, not
 * through the presenter. On success it returns the text to the caller with RESULT_CODE1 under
 * "content" and closes; a failure only shows a toast. The other contract callbacks are empty.
 */
package com.hl.chat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hl.chat.R;
import com.hl.chat.base.BaseMvpActivity;
import com.hl.chat.base.BaseObserver;
import com.hl.chat.base.Constants;
import com.hl.chat.http.ApiService;
import com.hl.chat.http.RetrofitClient;
import com.hl.chat.mvp.contract.RoomDetailsContract;
import com.hl.chat.mvp.model.RoomBgList;
import com.hl.chat.mvp.model.UploadImageOne;
import com.hl.chat.mvp.presenter.RoomDetailsPresenter;
import com.hl.chat.utils.ToastUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 房间公告
 */
public class RoomNoticeActivity extends BaseMvpActivity<RoomDetailsPresenter> implements RoomDetailsContract.View {


    /**
     * These fields are filled by ButterKnife.bind in onCreate.
     */
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.tv_line)
    View tvLine;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_room_notice;
    }

    @Override
    protected void initData() {
        String roomNotice = getIntent().getStringExtra("roomNotice");
        // A null or empty extra leaves the text box as defined in the layout.
        if (!TextUtils.isEmpty(roomNotice)) {
            etContent.setText(roomNotice);
        }
    }

    @Override
    protected void initView() {
        setSupportActionBar(toolbar);
        toolbarTitle.setText("房间公告");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public RoomDetailsPresenter createPresenter() {
        return new RoomDetailsPresenter();
    }

    /**
     * 提交
     */
    @OnClick({R.id.tv_submit})
    public void onClick() {
        // Whitespace-only input counts as empty; the text box's hint is reused as the toast
        // message, so a hint must be set in the layout.
        if (etContent.getText().toString().trim().equals("")) {
            ToastUtils.show(mContext, etContent.getHint().toString());
            return;
        } else {
            editRoomNotice(etContent.getText().toString().trim());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler against this activity's view tree.
        ButterKnife.bind(this);
    }

    @Override
    public void getEditRoomName(Object baseEntity) {

    }

    @Override
    public void getEditRoomNotice(Object baseEntity) {
        // Re-reads and trims the text box when the response arrives, so the returned "content" is
        // whatever the box holds at that moment.
        setResult(Constants.RESULT_CODE1, new Intent().putExtra("content", etContent.getText().toString().trim()));
        finish();
    }

    @Override
    public void uploadImage(UploadImageOne uploadImageOne) {

    }

    @Override
    public void getRoomBg(Object result) {

    }

    @Override
    public void getRoomBgList(List<RoomBgList> roomBgList) {

    }

    private void editRoomNotice(String content) {
        // The request runs on the io scheduler and results arrive on the main thread, because the
        // callbacks show toasts and finish the activity.
        RetrofitClient.getInstance().getRetrofit().create(ApiService.class)
                .editRoomNotice(content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    protected void onSuccess(Object t, String msg) {
                        // getEditRoomNotice hands the text back to the room and closes the screen.
                        getEditRoomNotice(t);
                    }

                    @Override
                    protected void onHttpError() {
                        ToastUtil.toastLongMessage("修改公告失败");
                    }

                    @Override
                    protected void onFail(int code, String msg) {
                        ToastUtil.toastLongMessage(msg);
                    }
                });
    }
}

/*
 * Fetches the allowed range and current price once in initData and keeps the answer in range,
 * which onClick later uses to check the typed price. Both requests run on an io thread, answer on
 * the main thread and are composed with bindToLife. Both use the inner Answer observer, which
 * handles failures the same way. A loading dialog opens before each request and is closed on
 * success and on every failure path.
 */
package com.hl.chat.activity.gold.voice;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.hl.chat.R;
import com.hl.chat.base.BaseMvpActivity;
import com.hl.chat.base.BaseObserver;
import com.hl.chat.base.IPresenter;
import com.hl.chat.http.ApiService;
import com.hl.chat.http.RetrofitClient;
import com.hl.chat.mvp.model.MaxMinnBean;
import com.hl.chat.utils.ProgressDialogUtils;
import com.hl.chat.utils.ToastUtils;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Sets the gold a caller pays per minute of voice call (women, Settings ▸ ll_voice_gold). Loads
 * the allowed range and the current price (api/voice_label_salary_value: min, max, now) and saves
 * a price inside that range (api/update_voice_label_salary: salary); a save closes the screen.
 */
public class VoiceGoldActivity extends BaseMvpActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.tv_range)
    TextView tvRange;
    /**
     * Stays null until a load succeeds with data, including when the server returns null data.
     * While it is null, onClick skips the range check and sends any integer.
     */
    private MaxMinnBean range;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_voice_gold;
    }

    @Override
    public IPresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        ProgressDialogUtils.createLoadingDialog(this);
        RetrofitClient.getInstance().getRetrofit().create(ApiService.class).getSalaryValue()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLife())
                .subscribe(new Answer<MaxMinnBean>() {
                    @Override
                    protected void onSuccess(MaxMinnBean data, String message) {
                        ProgressDialogUtils.cancelLoadingDialog();
                        // With null data the dialog still closes, but the range text and price
                        // stay empty and range stays null.
                        if (data == null) {
                            return;
                        }
                        range = data;
                        tvRange.setText("可设置范围: " + data.min + "-" + data.max + "金币/分钟");
                        // Moves the cursor to the end of the current price. For example, now = 30
                        // shows "30" with the cursor at position 2.
                        etPrice.setText(String.valueOf(data.now));
                        etPrice.setSelection(etPrice.getText().length());
                    }
                });
    }

    @OnClick(R.id.tv_sure)
    public void onClick() {
        String price = etPrice.getText().toString().trim();
        if (TextUtils.isEmpty(price)) {
            ToastUtils.showToast(mContext, "请输入价格");
            return;
        }
        // The check below is inclusive. With min 10 and max 50, both 10 and 50 are accepted, while
        // 9 and 51 get the toast.
        int value = Integer.parseInt(price);
        if (range != null && (value < range.min || value > range.max)) {
            ToastUtils.showToast(mContext, "价格需在" + range.min + "-" + range.max + "金币之间");
            return;
        }
        ProgressDialogUtils.createLoadingDialog(this);
        // The parsed int is turned back into text, so a typed "007" is sent as "7".
        RetrofitClient.getInstance().getRetrofit().create(ApiService.class).updateVoiceGold(String.valueOf(value))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLife())
                .subscribe(new Answer<Object>() {
                    @Override
                    protected void onSuccess(Object data, String message) {
                        ProgressDialogUtils.cancelLoadingDialog();
                        // Shows the server's message, then closes the screen.
                        ToastUtils.showToast(mContext, message);
                        finish();
                    }
                });
    }

    /**
     * Failures close the loading dialog and show the server's message or a network error.
     */
    private abstract class Answer<T> extends BaseObserver<T> {
        /**
         * errMsg is shown exactly as BaseObserver passes it.
         */
        @Override
        protected void onFail(int errCode, String errMsg) {
            ProgressDialogUtils.cancelLoadingDialog();
            ToastUtils.showToast(mContext, errMsg);
        }

        @Override
        protected void onHttpError() {
            ProgressDialogUtils.cancelLoadingDialog();
            ToastUtils.showToast(mContext, "请求出错");
        }
    }
}

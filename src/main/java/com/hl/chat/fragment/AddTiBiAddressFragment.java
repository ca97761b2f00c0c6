/*
 * Collects an address and a note, then saves them through the presenter. The address can be typed
 * or filled by scanning a code. The scan button starts CaptureActivity when the needed permissions
 * are granted, and onActivityResult writes the scanned text into etAddress. The add button runs
 * judge, which validates both fields, opens a loading dialog and calls the presenter. The
 * presenter answers with addAddress on success or onFail on failure, and both close the dialog.
 */
package com.hl.chat.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hl.chat.R;
import com.hl.chat.aop.SingleClick;
import com.hl.chat.base.BaseMvpFragment;
import com.hl.chat.base.Constants;
import com.hl.chat.mvp.contract.AddNewAddressContract;
import com.hl.chat.mvp.presenter.AddNewAddressPresenter;
import com.hl.chat.permission.PermissionsManager;
import com.hl.chat.utils.DialogUtils;
import com.hl.chat.utils.EventBusHelper;
import com.hl.chat.utils.ProgressDialogUtils;
import com.hl.chat.utils.ToastUtils;
import com.skateboard.zxinglib.CaptureActivity;

public class AddTiBiAddressFragment extends BaseMvpFragment<AddNewAddressPresenter> implements AddNewAddressContract.View {

    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.iv_scanner)
    ImageView ivScanner;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.et_beizhu)
    EditText etBeizhu;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    private String type = "";

    /**
     * Stores type in the arguments bundle under "type".
     */
    @SuppressLint("ValidFragment")
    public static AddTiBiAddressFragment newInstance(String type) {
        AddTiBiAddressFragment fragment = new AddTiBiAddressFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {

    }

    @Override
    public AddNewAddressPresenter createPresenter() {
        return new AddNewAddressPresenter();
    }

    @Override
    public void onFail() {
        super.onFail();
        ProgressDialogUtils.cancelLoadingDialog();
    }

    @Override
    public void addAddress() {
        // Success path: closes the loading dialog, posts "changeAddressList" and finishes the host
        // activity.
        ProgressDialogUtils.cancelLoadingDialog();
        EventBusHelper.post("changeAddressList");
        mContext.finish();
    }

    @SingleClick
    @OnClick({R.id.iv_scanner, R.id.tv_add})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_scanner:
                // Request code 2 is what onActivityResult matches to pick out the scan result.
                Intent scanIntent = new Intent(mContext, CaptureActivity.class);
                scanIntent.putExtra("text", mContext.getResources().getString(R.string.scan_text));
                // The scanner starts only when every permission in Constants.needPermissions is
                // granted; otherwise a settings dialog shows the camera permission message.
                if (PermissionsManager.getInstance().hasAllPermissions(mContext, Constants.needPermissions)) {
                    startActivityForResult(scanIntent, 2);
                } else {
                    DialogUtils.getInstance();
                    DialogUtils.showSettingDialog(mContext, 2, getResources().getString(R.string.camera_power));
                }
                break;
            case R.id.tv_add:
                judge(etAddress.getText().toString().trim(), etBeizhu.getText().toString().trim());
                break;
        }
    }

    /**
     * Both values arrive trimmed, so input made only of whitespace counts as empty. The address is
     * checked before the note, and only the first failure shows a toast.
     */
    private void judge(String address, String beizhu) {
        if (TextUtils.isEmpty(address)) {
            ToastUtils.showToast(mContext, getResources().getString(R.string.input_or_add_address));
            return;
        }
        if (TextUtils.isEmpty(beizhu)) {
            ToastUtils.showToast(mContext, getResources().getString(R.string.input_beizhu));
            return;
        }
        ProgressDialogUtils.createLoadingDialog(mContext);
        presenter.addAddress(address, beizhu);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only scan results are handled. The returned intent and the scanned text are each checked
        // for null before use.
        if (requestCode == 2) {
            if (data != null) {
                String content = data.getStringExtra(CaptureActivity.KEY_DATA);
                if (content != null) {
                    etAddress.setText(content);
                    // Moves the cursor to the end of the scanned text.
                    etAddress.setSelection(content.length());
                }
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_addnewaddress;
    }
}

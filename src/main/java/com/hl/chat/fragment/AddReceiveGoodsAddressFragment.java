/*
 * Collects a shipping address: name, phone, a province/city/area choice and a detail address, plus
 * a default flag. When the host activity's intent carries an existing address, the form is filled
 * from it for editing. initData caches the province JSON asset into SP on a background thread.
 * onClick on ll_address parses that cache once and opens a picker dialog whose choice fills
 * etArea. onClick on tv_sure validates the form, opens a loading dialog and asks the presenter to
 * save. The presenter then calls addAddress on success or onFail on failure, and both close that
 * dialog.
 */
package com.hl.chat.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hl.chat.R;
import com.hl.chat.aop.SingleClick;
import com.hl.chat.base.BaseMvpFragment;
import com.hl.chat.mvp.contract.AddNewAddressContract;
import com.hl.chat.mvp.model.AreaBeanResult;
import com.hl.chat.mvp.model.ReceiveGoodsAddressResult;
import com.hl.chat.mvp.presenter.AddNewAddressPresenter;
import com.hl.chat.utils.CommonUtils;
import com.hl.chat.utils.EventBusHelper;
import com.hl.chat.utils.ProgressDialogUtils;
import com.hl.chat.utils.SPUtils;
import com.hl.chat.utils.ToastUtils;
import com.hl.chat.view.dialog.CheckAddressDialog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.List;

public class AddReceiveGoodsAddressFragment extends BaseMvpFragment<AddNewAddressPresenter> implements AddNewAddressContract.View {

    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_area)
    TextView etArea;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.check)
    CheckBox check;
    private CheckAddressDialog dialog;
    /**
     * Built from the cached JSON on the first tap of ll_address and reused on every later tap.
     */
    private List<AreaBeanResult> contactList;//城市结果
    /**
     * The address handed in by the host activity for editing; null when a new address is being
     * added.
     */
    private ReceiveGoodsAddressResult receiveGoodsAddressResult;
    private int isCheck = 1;//是否默认
    /**
     * Stays empty unless initData loaded an existing address, in which case it holds that
     * address's id as text.
     */
    private String addressId = "";
    /**
     * Set by the picker dialog or from the loaded address. Only province is checked before saving;
     * the text sent is etArea's, not these three fields.
     */
    private String province = "";//省
    private String city = "";//市
    private String area = "";//县区

    /**
     * Stores type in the arguments bundle under the key "type".
     */
    @SuppressLint("ValidFragment")
    public static AddReceiveGoodsAddressFragment newInstance(String type) {
        AddReceiveGoodsAddressFragment fragment = new AddReceiveGoodsAddressFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        //将省市区数据缓存到SP
        new Thread(new Runnable() {
            @Override
            public void run() {
                //获取json文件内容
                String result = getFromAssets("province.json");
                SPUtils.put(mContext, "province", result);
            }
        }).start();

        // The address comes from the host activity's intent, not from this fragment's arguments.
        receiveGoodsAddressResult = (ReceiveGoodsAddressResult) mContext.getIntent().getSerializableExtra("receiveGoodsAddressBean");
        if (receiveGoodsAddressResult != null) {
            // Only the province is shown and stored, so an edited address passes the province
            // check without reopening the picker.
            etArea.setText(receiveGoodsAddressResult.getProvince() );
            etAddress.setText(receiveGoodsAddressResult.getDetail_address());
            etName.setText(receiveGoodsAddressResult.getName());
            etPhone.setText(receiveGoodsAddressResult.getMobile());
            province = receiveGoodsAddressResult.getProvince();
            if (receiveGoodsAddressResult.getIs_default()==1){
                check.setChecked(true);
            }else {
                check.setChecked(false);
            }
            // Copies is_default as it is, so the flag sent matches the stored one until the box is
            // toggled.
            isCheck = receiveGoodsAddressResult.getIs_default();
            addressId = receiveGoodsAddressResult.getId()+"";
        }
        // Keeps isCheck in step with the box: checked gives 1, unchecked gives 0.
        check.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                isCheck = 1;
            } else {
                isCheck = 0;
            }

        });
    }

    //读取Assets中的省市区数据
    public String getFromAssets(String fileName) {
        try (InputStreamReader inputReader = new InputStreamReader(getResources().getAssets().open(fileName));
             BufferedReader bufReader = new BufferedReader(inputReader)) {
            String line = "";
            String Result = "";
            while ((line = bufReader.readLine()) != null) {
                Result += line;
            }
            return Result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    protected void initView(View view) {
        // Hides rl; the form fields themselves are filled in initData.
        rl.setVisibility(View.GONE);
    }

    @Override
    public AddNewAddressPresenter createPresenter() {
        return new AddNewAddressPresenter();
    }

    @Override
    public void onFail() {
        super.onFail();
        // Closes the loading dialog opened before the request, so the form is usable again after a
        // failed save.
        ProgressDialogUtils.cancelLoadingDialog();
    }

    @Override
    public void addAddress() {
        // Called by the presenter after a successful save. The event string posted here differs
        // from the "changeAddressList" string that AddTiBiAddressFragment posts.
        ProgressDialogUtils.cancelLoadingDialog();
        EventBusHelper.post("changeAddressList1");
        mContext.finish();
    }

    @SingleClick
    @OnClick({R.id.ll_address, R.id.tv_sure})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_address:
                // The province JSON is parsed only once; later taps reuse contactList.
                if (contactList == null) {
                    //获取城市数据
                    String json = SPUtils.get(mContext, "province", "") + "";
                    // An empty value, which is what getFromAssets stores when the asset read
                    // fails, stops here with a toast.
                    if (TextUtils.isEmpty(json)) {
                        ToastUtils.show(mContext, "获取地址信息失败");
                        return;
                    }

                    Gson gson = new Gson();
                    Type type = new TypeToken<List<AreaBeanResult>>() {
                    }.getType();
                    contactList = gson.fromJson(json, type);
                }
                // A new dialog is created on each tap, each one built from the same parsed list.
                dialog = new CheckAddressDialog(mContext, R.style.DialogStyle, contactList);
                dialog.show();
                dialog.setCanceledOnTouchOutside(true);
                //监听
                dialog.setClicklistener(new CheckAddressDialog.ClickListenerInterface() {
                    @Override
                    public void doConfirm(String province, String city, String area) {
                        // Joins the names with single spaces: province "X", city "Y" and area "Z"
                        // show as "X Y Z". This combined text is what gets submitted as the area.
                        etArea.setText(province + " " + city + " " + area);
                        AddReceiveGoodsAddressFragment.this.province = province;
                        AddReceiveGoodsAddressFragment.this.city = city;
                        AddReceiveGoodsAddressFragment.this.area = area;
                        dialog.dismiss();
                    }

                    @Override
                    public void doCancel() {
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.tv_sure:
                // Checks run in a fixed order: name, phone present, phone format on the trimmed
                // text, province, then detail address. The first failure shows its toast and
                // returns before any loading dialog opens.
                if (TextUtils.isEmpty(etName.getText().toString())) {
                    ToastUtils.showToast(mContext, getResources().getString(R.string.input_consignee));
                    return;
                }
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    ToastUtils.showToast(mContext, getResources().getString(R.string.input_phoneNum));
                    return;
                }
                if (!CommonUtils.isPhoneNumberValid(etPhone.getText().toString().trim())) {
                    ToastUtils.showToast(mContext, getResources().getString(R.string.phoneNum_error));
                    return;
                }
                if (TextUtils.isEmpty(province)) {
                    ToastUtils.showToast(mContext, getResources().getString(R.string.select_province_city));
                    return;
                }
                if (TextUtils.isEmpty(etAddress.getText().toString())) {
                    ToastUtils.showToast(mContext, getResources().getString(R.string.input_details_address));
                    return;
                }
                // Opened here and closed by addAddress or onFail.
                ProgressDialogUtils.createLoadingDialog(mContext);
                // Both calls send the same arguments. addressId is empty for a new address and
                // holds the existing id when editing.
                if (addressId.equals(""))
                    presenter.addReceiveGoodsAddress(etName.getText().toString(), etPhone.getText().toString(),
                            etArea.getText().toString(), etAddress.getText().toString(), isCheck,addressId);
                else
                    presenter.addReceiveGoodsAddress(etName.getText().toString(), etPhone.getText().toString(), etArea.getText().toString(),
                            etAddress.getText().toString(), isCheck,addressId);
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_add_receive_goods_address;
    }


}

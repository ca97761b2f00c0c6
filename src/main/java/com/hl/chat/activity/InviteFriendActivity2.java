/*
 * Invite page that shows the reward percentage, the invite code, two rule lists, the invited-user
 * count and the earned amount, all from one POST request. initData creates both list adapters
 * before invitePage runs, because the success callback writes straight into them. strCode and
 * qrCode hold values from the response: strCode feeds the copy button, and qrCode is stored only.
 * Tapping the invite row opens InvitePostActivity.
 */
package com.hl.chat.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.hl.chat.R;
import com.hl.chat.adapter.InviteAdapter;
import com.hl.chat.adapter.InviteAdapter2;
import com.hl.chat.base.ApiV2Service.Apiv2Config;
import com.hl.chat.base.ApiV2Service.OkHttpCallBack;
import com.hl.chat.base.ApiV2Service.OkHttpManager;
import com.hl.chat.base.BaseActivity;
import com.hl.chat.base.BaseJson;
import com.hl.chat.base.Constants;
import com.hl.chat.beanv2.InviteBean;
import com.hl.chat.utils.ProgressDialogUtils;
import com.yl.lib.privacy_proxy.PrivacyProxyCall;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class InviteFriendActivity2 extends BaseActivity {
    @BindView(R.id.tv_bf)
    TextView tv_bf;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;
    @BindView(R.id.recyclerview2)
    public RecyclerView recyclerview2;
    @BindView(R.id.tv_ren)
    TextView tv_ren;
    @BindView(R.id.tv_yuan)
    TextView tv_yuan;

    /**
     * Created in setAdapter and setAdapter2, and filled with rule lists in invitePage's success
     * callback.
     */
    private InviteAdapter adapter;
    private InviteAdapter2 adapter2;
    /**
     * Stays null until the invite page request succeeds; the copy button reads it.
     */
    private String strCode;
    private String qrCode;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity2_invite_friend;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // The adapters must exist before invitePage, otherwise its callback would call setData on
        // null.
        setAdapter();
        setAdapter2();
        invitePage();
    }

    /**
     * All three clickable views arrive here through the binding class and are told apart by id.
     */
    @OnClick({R.id.tv_copy,R.id.iv_back,R.id.liner_yq})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_copy:
                copy(this,strCode);
                break;
            case R.id.liner_yq:
                startActivity(new Intent(this, InvitePostActivity.class));
                break;
        }
    }

    public void invitePage(){
        // The loading dialog is cancelled in both callbacks, so it closes on failure as well as on
        // success.
        ProgressDialogUtils.createLoadingDialog(this);
        // The map stays empty, so the request carries no parameters.
        Map<String, Object> mapU = new HashMap<>();
        OkHttpManager.getInstance(this).postByAsyn(Apiv2Config.invitePage, mapU, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String result, String json) {
                ProgressDialogUtils.cancelLoadingDialog();
                // The body is first parsed as BaseJson only to check the code. Only when it equals
                // Constants.SUCCESS is the same json parsed again as InviteBean. Any other code
                // leaves the screen unchanged and shows no message.
                BaseJson back = new Gson().fromJson(json, BaseJson.class);
                if (back.getCode() == Constants.SUCCESS) {
                    InviteBean inviteBean = new Gson().fromJson(json, InviteBean.class);
                    // A percent sign is appended, so a value of 10 is shown as "10%".
                    tv_bf.setText(inviteBean.getData().getInvite_user_pay()+"%");
                    tv_code.setText(inviteBean.getData().getInvitation_code());
                    strCode = inviteBean.getData().getInvitation_code();
                    qrCode = inviteBean.getData().getQrcode();
                    adapter.setData(inviteBean.getData().getActivity_rule());
                    adapter.notifyDataSetChanged();
                    adapter2.setData(inviteBean.getData().getActivity_rule_2());
                    adapter2.notifyDataSetChanged();
                    // Appending "" turns the value into a String before it is set as text.
                    tv_ren.setText(inviteBean.getData().getInvite_user_number()+"");
                    tv_yuan.setText(inviteBean.getData().getInvite_money());
                }
            }
        });
    }

    protected void setAdapter() {
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new InviteAdapter(this);
        recyclerview.setAdapter(adapter);
    }

    protected void setAdapter2() {
        recyclerview2.setLayoutManager(new LinearLayoutManager(this));
        adapter2 = new InviteAdapter2(this);
        recyclerview2.setAdapter(adapter2);
    }

    /**
     * 复制内容到剪贴板
     */
    public static void copy(Context context, String sb) {
        // Writes sb to the clipboard as plain text with no label, through the privacy proxy rather
        // than calling the clipboard manager directly. The success toast is shown without any
        // check of the result.
        ClipboardManager cmb = (ClipboardManager) context
                .getSystemService(context.CLIPBOARD_SERVICE);
        PrivacyProxyCall.Proxy.setPrimaryClip(cmb, ClipData.newPlainText(null, sb));
        ToastUtils.showShort("复制成功");

    }
}

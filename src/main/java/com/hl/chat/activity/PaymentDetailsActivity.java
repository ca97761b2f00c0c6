/*
 * Shows the receiving account for one payment channel, selected by the intent extra "tag", using
 * the list passed in "bean". The toolbar title comes from "title". initView picks the layout
 * variant for the tag (bank card or image), then fills the name, account and number fields from
 * list entries of the matching type. Copy icons put a field's text on the clipboard, and tapping
 * the code image opens an ImageDialog with the stored value. No presenter is created, so this
 * screen makes no requests.
 */
package com.hl.chat.activity;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.hl.chat.R;
import com.hl.chat.base.BaseMvpActivity;
import com.hl.chat.base.Constants;
import com.hl.chat.base.IPresenter;
import com.hl.chat.mvp.model.NewPayDataResult;
import com.hl.chat.utils.CommonUtils;
import com.hl.chat.utils.GlideUtils;
import com.hl.chat.view.dialog.ImageDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：支付详情
 */

public class PaymentDetailsActivity extends BaseMvpActivity {
    View tvLine;
    TextView toolbarTitle;
    Toolbar toolbar;
    View vLine;
    RelativeLayout rl;
    TextView tvName;
    ImageView ivCopy;
    TextView tvAccountText;
    TextView tvAccount;
    ImageView ivCopy1;
    TextView tvBankcardNum;
    ImageView ivCopy2;
    LinearLayout llBankNum;
    ImageView ivCode;
    LinearLayout llImage;
    /**
     * "1", "2" or "3" as sent by PaymentActivity; each value selects list entries of the same
     * numeric type.
     */
    private String tag;
    private ImageDialog imageDialog;
    /**
     * Set from the matching entry's getZhanghao and handed to ImageDialog when the code image is
     * tapped; it stays empty if no entry matches.
     */
    private String iamge = "";
    /**
     * Starts empty and is replaced only when the intent carries a "bean" extra.
     */
    private List<NewPayDataResult> mList = new ArrayList<>();

    @Override
    protected boolean isSetting() {
        return false;
    }

    @Override
    protected void initView() {
        ImmersionBar.with((Activity) mContext)
                .statusBarColor(R.color.main_color)
                .statusBarDarkFont(false, 0.9f)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true, 0.7f)
                .init();
        setSupportActionBar(toolbar);
        toolbarTitle.setText(getIntent().getStringExtra("title"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tag = getIntent().getStringExtra("tag");
        if (getIntent().getSerializableExtra("bean") != null) {
            mList = (List<NewPayDataResult>) getIntent().getSerializableExtra("bean");
        }
        // With no entries the screen keeps the toolbar setup but leaves every field and the
        // layout's default visibility as they are.
        if (mList.size() == 0) {
            return;
        }
        // Tag "3" shows the bank-number row, hides the image block, labels the account field with
        // the bank text and shows the first two copy icons. Every other tag does the reverse,
        // apart from the copy icons.
        if (tag.equals("3")) {
            llBankNum.setVisibility(View.VISIBLE);
            llImage.setVisibility(View.GONE);
            tvAccountText.setText("开户行");
            ivCopy.setVisibility(View.VISIBLE);
            ivCopy1.setVisibility(View.VISIBLE);
        } else {
            llBankNum.setVisibility(View.GONE);
            llImage.setVisibility(View.VISIBLE);
            tvAccountText.setText("账号");

        }
        // Every entry of the matching type is applied in list order, so when several match, the
        // last one's values remain. For example, with two type-1 entries, the second one's name
        // and account stay on screen.
        if (tag.equals("1")) {
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).getType() == 1) {
                    tvName.setText(mList.get(i).getName());
                    tvAccount.setText(mList.get(i).getKaihu());
                    tvBankcardNum.setText(mList.get(i).getZhanghao());
                    this.iamge = mList.get(i).getZhanghao();
                    // The same getZhanghao value is shown as text and, prefixed with Constants.IP,
                    // loaded as the code image.
                    GlideUtils.load(mContext, Constants.IP + mList.get(i).getZhanghao(), ivCode, new RequestOptions());
                }
            }

        }
        if (tag.equals("2")) {
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).getType() == 2) {
                    tvName.setText(mList.get(i).getName());
                    tvAccount.setText(mList.get(i).getKaihu());
                    tvBankcardNum.setText(mList.get(i).getZhanghao());
                    this.iamge = mList.get(i).getZhanghao();
                    GlideUtils.load(mContext, Constants.IP + mList.get(i).getZhanghao(), ivCode, new RequestOptions());
                }
            }
        }
        if (tag.equals("3")) {
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).getType() == 3) {
                    tvName.setText(mList.get(i).getName());
                    tvAccount.setText(mList.get(i).getKaihu());
                    tvBankcardNum.setText(mList.get(i).getZhanghao());
                    this.iamge = mList.get(i).getZhanghao();
                    GlideUtils.load(mContext, Constants.IP + mList.get(i).getZhanghao(), ivCode, new RequestOptions());

                }

            }
        }
    }

    @Override
    public void onFail() {
        super.onFail();
    }

    /**
     * Each copy icon copies the current text of its own field, so it copies whatever initView last
     * set there, or the layout default if nothing matched.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_copy:
                CommonUtils.getCopyText(mContext, tvName.getText().toString());
                break;
            case R.id.iv_copy1:
                CommonUtils.getCopyText(mContext, tvAccount.getText().toString());
                break;
            case R.id.iv_copy2:
                CommonUtils.getCopyText(mContext, tvBankcardNum.getText().toString());
                break;
            case R.id.iv_code:
                // A new dialog is created on each tap and stored in imageDialog, so the cancel
                // callback dismisses the one most recently shown.
                imageDialog = new ImageDialog(mContext, R.style.DialogStyle, iamge);
                imageDialog.show();
                imageDialog.setClicklistener(new ImageDialog.ClickListenerInterface() {
                    @Override
                    public void doConfirm() {

                    }

                    @Override
                    public void doCancel() {
                        imageDialog.dismiss();
                    }
                });
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_payment_details;
    }

    @Override
    protected void initData() {

    }

    @Override
    public IPresenter createPresenter() {
        // A null presenter is returned because the screen works only from the intent extras.
        return null;
    }

}

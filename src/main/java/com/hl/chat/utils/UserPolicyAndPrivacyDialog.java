/*
 * A consent dialog built on BaseDialogFragment. initComponent fills a sentence with two tappable
 * links that open RegisterAgreementActivity, and onViewClicked, wired by the view binder, switches
 * the dialog between its normal wording and its confirm-refusal wording. The result reaches the
 * caller only through OnAgreeListener.onAgree, so the listener must be set first, because taps
 * that would end the dialog do nothing without it. show commits the fragment with
 * commitAllowingStateLoss after setting superclass flags by reflection.
 */
package com.hl.chat.utils;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.hl.chat.R;
import com.hl.chat.activity.RegisterAgreementActivity;

import java.lang.reflect.Field;

public class UserPolicyAndPrivacyDialog extends BaseDialogFragment {
    /**
     * Package-private so the view binder can assign these four views by id; they stay null until
     * binding and become null again after unbind.
     */
    TextView userPolicyInfo;
    TextView userRead;
    TextView userDisagree;
    TextView userAgree;
    private OnAgreeListener onAgreeListener;

    @Override
    protected int setContentView() {
        return R.layout.dialog_user_policy_and_privacy_layout;
    }

    @Override
    protected void initComponent(View view, Bundle savedInstanceState) {


            SpannableString userPolicyAndPrivacy = new SpannableString("《用户使用协议》");
            SpannableString privacyPolicy = new SpannableString("《隐私政策》");

        // Each link's onClick passes type, title and tag extras to RegisterAgreementActivity; only
        // type and title differ between the two links.
        ClickableSpan protocol = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle args = new Bundle();
                args.putString("type", "2");
                args.putString("title", "用户协议");
                args.putString("tag", "url");
                Intent intent = new Intent(getActivity(), RegisterAgreementActivity.class);
                intent.putExtras(args);
                startActivity(intent);
            }

            // Overriding without calling super only sets the colour, so the link text is not
            // underlined.
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getActivity().getResources().getColor(R.color.blue));
            }

        };
        ClickableSpan privacy = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle args = new Bundle();
                args.putString("type","5");
                args.putString("title","隐私政策");
                args.putString("tag","url");
                Intent intent = new Intent(getActivity(), RegisterAgreementActivity.class);
                intent.putExtras(args);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getActivity().getResources().getColor(R.color.blue));
            }
        };
        userPolicyAndPrivacy.setSpan(protocol, 0, userPolicyAndPrivacy.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        userPolicyAndPrivacy.setSpan(new ForegroundColorSpan(Color.parseColor("#0066cc")), 0, userPolicyAndPrivacy.length(), 0);
        privacyPolicy.setSpan(privacy, 0, privacyPolicy.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        privacyPolicy.setSpan(new ForegroundColorSpan(Color.parseColor("#0066cc")), 0, privacyPolicy.length(), 0);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("您可以通过阅读完整的").append(userPolicyAndPrivacy).append("和").append(privacyPolicy).append("来了解详细信息。");
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpans.
        userRead.setMovementMethod(LinkMovementMethod.getInstance());


        userRead.setText(spannableStringBuilder);

    }

    @Override
    protected boolean setCanceledOnTouchOutside() {
        return false;
    }

    @Override
    protected boolean onKeyBack() {
        return false;
    }

    /**
     * A two-state toggle driven by the current button labels. In the normal state, a disagree tap
     * swaps in the refusal wording and hides the links, and an agree tap ends with true. In the
     * refusal state, the agree button restores the normal wording, and a second disagree tap ends
     * with false.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.user_disagree:
                if (userDisagree.getText().equals("不同意")) {
                    userDisagree.setText("不同意并退出");
                    userAgree.setText("我在想想");
                    userRead.setVisibility(View.GONE);
                    userPolicyInfo.setText("您需要同意用户协议与隐私政策后才能使用。如您不同意，很遗憾我们无法为您提供服务。");
                } else {
                    // cancel() runs before the callback, and with no listener set the tap leaves
                    // the dialog open.
                    if (onAgreeListener != null) {
                        cancel();
                        onAgreeListener.onAgree(false);
                    }
                }
                break;
            case R.id.user_agree:
                if (userAgree.getText().equals("同意")) {
                    if (onAgreeListener != null) {
                        cancel();
                        onAgreeListener.onAgree(true);
                    }
                } else {
                    userDisagree.setText("不同意");
                    userAgree.setText("同意");
                    userRead.setVisibility(View.VISIBLE);
                    userPolicyInfo.setText("在您使用过程中，我们可能会获取您设备相机权限、相册权限、位置权限、存储权限等信息。您可以在相关页面访问、修改、删除您的个人信息或管理您的授权。");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Stores the single receiver of the result; a later call replaces the earlier one.
     */
    public void setOnAgreeListener(OnAgreeListener onAgreeListener) {
        this.onAgreeListener = onAgreeListener;
    }

    public interface OnAgreeListener {
        void onAgree(boolean result);

        void goActivity();
    }


    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            Class dlg = getClass().getSuperclass();
            if (dlg == null) {
                return;
            } else {
                // getDeclaredField looks only at the direct superclass; if either field is missing
                // there, the exception is logged and the transaction still runs.
                Field mDismissed = dlg.getDeclaredField("mDismissed");
                Field mShownByMe = dlg.getDeclaredField("mShownByMe");
                mDismissed.setAccessible(true);
                mShownByMe.setAccessible(true);
                mDismissed.setBoolean(this, false);
                mShownByMe.setBoolean(this, true);
            }
        } catch (Exception e) {
            Log.e("DialogFragment", "show", e.fillInStackTrace());
        }

        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        // Unlike commit, commitAllowingStateLoss does not throw when the host's state has already
        // been saved.
        transaction.commitAllowingStateLoss();
    }
}

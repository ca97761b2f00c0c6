/*
 * Shows a tappable call-status bubble whose text is set through text(). A tap starts
 * TRTCAudioCallActivity as an audio call, passing the stored role, user IDs and, for the called
 * side, the sponsor ID. If PermissionUtil reports the permission missing, it shows a toast and
 * opens a settings screen instead. All touches are intercepted at this view, so its own click
 * listener handles taps anywhere on it.
 */
package com.hl.chat.im.chat3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.hl.chat.R;
import com.hl.chat.utils.PermissionPageManagement;
import com.tencent.liteav.trtccalling.model.TUICalling;
import com.tencent.liteav.trtccalling.model.util.PermissionUtil;

public class FloatCallView extends FrameLayout {

    protected Context          mContext;
    private String[]           mUserIDs;
    protected String           mSponsorID;
    private TUICalling.Role    mRole;
 	private TextView mTextViewWaiting;
    /**
     * initView runs first so mTextViewWaiting exists before text() is called; role, user IDs and
     * sponsor are only read later, on a tap.
     */
    public FloatCallView(Context context,TUICalling.Role role, String[] userIds, String sponsorID, String txt) {
        super(context);
        this.mContext = context;
        initView();

        mRole = role;
        mUserIDs = userIds;
        mSponsorID = sponsorID;

        initListener();
    }

    protected void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.home_chat, this);
        mTextViewWaiting = findViewById(R.id.tv_zt);
    }

    public void text(String txt) {
    	mTextViewWaiting.setText(txt);
    }

    private void initListener() {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //语音通话
            	if (PermissionUtil.hasPermission(mContext)) {
                    Intent intent = new Intent(mContext, TRTCAudioCallActivity.class);
                    intent.putExtra("type", TUICalling.Type.AUDIO);
                    intent.putExtra("role", mRole);
                	// Only the called side adds sponsorID and isFromGroup; a caller's intent
                	// carries just type, role, userIDs and an empty groupId.
                	if (TUICalling.Role.CALLED == mRole) {
                        intent.putExtra("sponsorID", mSponsorID);
                        intent.putExtra("isFromGroup", false);
                    }
                    intent.putExtra("userIDs", mUserIDs);
                    intent.putExtra("groupId", "");
                    // NEW_TASK lets startActivity work when mContext is not an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                } else {
                    ToastUtils.showShort("请允许应用后台弹出界面权限");
                    // An Activity context uses PermissionPageManagement; any other context falls
                    // back to the system app-details screen for this package.
                    if (mContext instanceof Activity) {
                        PermissionPageManagement.goToSetting((Activity) mContext);
                    } else {
                        Intent settings = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", mContext.getPackageName(), null));
                        settings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(settings);
                    }
                }
            	

            }
        });
    }
    

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }
}

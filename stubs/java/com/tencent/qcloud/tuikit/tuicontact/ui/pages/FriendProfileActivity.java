// Stand-in for TUIKit TUIContact (com.tencent.qcloud.tuikit.tuicontact.ui.pages.FriendProfileActivity), written from this app's calls.
package com.tencent.qcloud.tuikit.tuicontact.ui.pages;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hl.chat.R;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.Collections;
import java.util.List;

/** The friend-profile screen TUICore starts by name: the IM profile (avatar, nickname, ID) of the user in "chatId". */
public class FriendProfileActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This only shows the avatar, the nickname and the ID. TUIKit's friend profile screen also
        // offers actions such as editing the remark, deleting the friend and starting a chat.
        setContentView(R.layout.contact_friend_profile_activity);
        String chatId = getIntent().getStringExtra("chatId");
        V2TIMManager.getInstance().getUsersInfo(Collections.singletonList(chatId), new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> list) {
                V2TIMUserFullInfo info = list.get(0);
                ((TextView) findViewById(R.id.tv_name)).setText(info.getNickName());
                ((TextView) findViewById(R.id.tv_id)).setText("ID：" + info.getUserID());
                Glide.with(FriendProfileActivity.this).load(info.getFaceUrl()).error(R.drawable.ic_header)
                        .into((ImageView) findViewById(R.id.iv_head));
            }

            @Override
            public void onError(int code, String desc) {
                Log.w("FriendProfileActivity", code + " " + desc);
            }
        });
    }
}

/*
 * Lists team members with their account, a direct-referral count, a level with a "V" prefix, their
 * total consumption, and an avatar loaded with Glide into a caller-chosen layout.
 */
package com.hl.chat.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hl.chat.R;
import com.hl.chat.base.Constants;
import com.hl.chat.mvp.model.MyTeamResult;

import java.util.List;

public class MyTeamListAdapter extends BaseQuickAdapter<MyTeamResult.UsersDTO, BaseViewHolder> {
    public MyTeamListAdapter(int layoutResId, List<MyTeamResult.UsersDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyTeamResult.UsersDTO item) {
        helper.setText(R.id.tv_nickname, item.getAccount())
                .setText(R.id.tv_zhi_num, "直推人数 " + item.getDir_num() + "人");
        // A level of 3 is shown as "V3".
        helper.setText(R.id.tv_level, "V" + item.getLevel());
        helper.setText(R.id.tv_personal_income, item.getTotal_consume());
        // The avatar value is appended to Constants.IP, so items are expected to hold a path
        // relative to that base; if loading fails, the theme colour is drawn instead.
        Glide.with(mContext).load(Constants.IP + item.getAvatar()).error(R.color.theme).into((ImageView) helper.getView(R.id.iv_head_image));
    }
}

/*
 * Binds each master record: name, age, the master time formatted by CommonUtils from its value as
 * a string, the avatar through GlideUtils, and an age badge background chosen by sex.
 */
package com.hl.chat.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hl.chat.R;
import com.hl.chat.mvp.model.MyMasterResult;
import com.hl.chat.utils.CommonUtils;
import com.hl.chat.utils.GlideUtils;

import java.util.List;

public class MyMasterWorkListAdapter extends BaseQuickAdapter<MyMasterResult, BaseViewHolder> {
    public MyMasterWorkListAdapter(int idRes) {
        super(idRes);
    }

    public MyMasterWorkListAdapter(int layoutResId, List<MyMasterResult> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyMasterResult item) {
        // Age and master_time are concatenated with an empty string so they are handled as text,
        // not as a resource id.
        helper.setText(R.id.item_name, item.getName())

                .setText(R.id.age_tv, item.getAge() + "")
                .setText(R.id.item_time, "拜师时间: " + CommonUtils.getStrTime(item.getMaster_time() + ""));

        RequestOptions options = new RequestOptions();
        GlideUtils.load(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.iv_head), options);

        TextView tv_age = helper.getView(R.id.age_tv);
        // Only sex 1 and 2 set a background. Other values clear it.
        if (item.getSex() == 1) {
            tv_age.setBackgroundResource(R.drawable.ic_man_age);
        }
        if (item.getSex() == 2) {
            tv_age.setBackgroundResource(R.drawable.ic_woman_age);
        } else if (item.getSex() != 1) {
            tv_age.setBackgroundResource(0);
        }

    }
}

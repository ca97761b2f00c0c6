/*
 * Binds a ranking row with name, age, an avatar loaded through GlideUtils, a value line whose
 * label depends on tag, and an age badge whose background depends on sex. The rank number comes
 * from the adapter position rather than from the data.
 */
package com.hl.chat.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hl.chat.R;
import com.hl.chat.mvp.model.HaoqiRankList;
import com.hl.chat.utils.CommonUtils;
import com.hl.chat.utils.GlideUtils;

import java.util.List;

public class RankListDetailsListAdapter extends BaseQuickAdapter<HaoqiRankList, BaseViewHolder> {
    /**
     * Selects the value label: 1, 2 or 3 picks one of three prefixes. The single-argument
     * constructor leaves it at 0, which sets no label.
     */
    private int tag;
    public RankListDetailsListAdapter(int layoutResId) {
        super(layoutResId );
    }

    public RankListDetailsListAdapter(int layoutResId, List<HaoqiRankList> data,int tag) {
        super(layoutResId, data);
        this.tag=tag;
    }

    @Override
    protected void convert(BaseViewHolder helper, HaoqiRankList item) {

        // The list holds the entries after the top three, so the rank shown is adapter position
        // plus 4: the first row shows 4 and the fifth shows 8.
        helper.setText(R.id.item_name,item.getName()).
                setText(R.id.age_tv,""+item.getAge()).
                setText(R.id.item_num,""+(helper.getAdapterPosition()+4));

        ImageView view = helper.getView(R.id.iv_head);
        GlideUtils.load(mContext, item.getAvatar(), view, new RequestOptions());

        if (tag==1){
            // getNumerical is passed through CommonUtils.getDataFormate before display, and the
            // same formatting is used for all three labels.
            helper.setText(R.id.item_des,"豪气值: "+ CommonUtils.getDataFormate(item.getNumerical()) );
        }
        if (tag==2){
            helper.setText(R.id.item_des,"魅力值: "+ CommonUtils.getDataFormate(item.getNumerical()) );
        }
        if (tag==3){
            helper.setText(R.id.item_des,"亲密值: "+ CommonUtils.getDataFormate(item.getNumerical()) );
        }

        TextView age=helper.getView(R.id.age_tv);
        // Sex 1 selects ic_man_age and sex 2 selects ic_woman_age; any other value keeps whatever
        // background the recycled view had.
        if (item.getSex()==1){
            age.setBackgroundResource(R.drawable.ic_man_age);
        }
        if (item.getSex()==2){
            age.setBackgroundResource(R.drawable.ic_woman_age);
        }
    }
}

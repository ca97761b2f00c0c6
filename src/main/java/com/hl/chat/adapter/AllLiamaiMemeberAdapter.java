/*
 * Binds one seat entry per row: a label from the seat index, the seat user's avatar, and
 * backgrounds chosen by the checked state. With type 1, every row shows its index followed by 号麦.
 * With any other type, the row at adapter position 0 shows 房主 instead.
 */
package com.hl.chat.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hl.chat.R;
import com.hl.chat.liteav.ui.base.VoiceRoomSeatEntity;
import com.hl.chat.utils.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AllLiamaiMemeberAdapter  extends BaseQuickAdapter<VoiceRoomSeatEntity, BaseViewHolder> {

    /**
     * Only the three-argument constructor sets this. The one-argument constructor leaves it 0,
     * which takes the non-1 branch.
     */
    private int type;
    public AllLiamaiMemeberAdapter(int productId) {
        super(productId);
    }

    public AllLiamaiMemeberAdapter(int layoutResId, List<VoiceRoomSeatEntity> datas,int type) {
        super(layoutResId, datas);
        this.type=type;
    }

    @Override
    protected void convert(BaseViewHolder helper, VoiceRoomSeatEntity item) {

        if (type == 1) {
            helper.setText(R.id.item_name, item.index + "号麦");
        }else {
            if (helper.getAdapterPosition()==0){
                helper.setText(R.id.item_name, "房主");
            }else {
                helper.setText(R.id.item_name, item.index + "号麦");
            }

        }


        GlideUtils.load(mContext, item.userAvatar, (ImageView) helper.getView(R.id.iv_head),new RequestOptions());

        CircleImageView imageView = (CircleImageView) helper.getView(R.id.iv_head);
        TextView view = (TextView) helper.getView(R.id.item_name);
        // Both backgrounds are set on every bind, checked or not, so a recycled row never keeps
        // the look of its previous item.
        imageView.setBackgroundResource(item.isCheck()? R.drawable.shape_circle_mai_check:R.drawable.shape_circle_mai);
        view.setBackgroundResource(item.isCheck()? R.drawable.ic_fangzhgu_bg:R.drawable.shape_guanzhong_bg);
    }
}

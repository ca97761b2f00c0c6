/*
 * Binds each room member row: nickname, "id：" plus id, a circle-cropped avatar, a role badge, a
 * management button and a sex icon. The badge and button visibility depend on four things: whether
 * the member id equals roomId, the member's is_manage flag, the viewer's uid read from SPUtils
 * under "uid", and isFg. Taps on the button and on the avatar are registered as child clicks, so
 * they reach whatever child-click listener is set on the adapter.
 */
package com.hl.chat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hl.chat.R;
import com.hl.chat.beanv2.RoomMemberBean;
import com.hl.chat.utils.SPUtils;

import java.util.List;

public class RoomMemberListAdapter extends BaseQuickAdapter<RoomMemberBean.DataBean, BaseViewHolder> {

    private String roomId;
    /**
     * When false and the viewer's uid is not roomId, the management button is hidden on every
     * non-host row.
     */
    private boolean isFg;

    public RoomMemberListAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * convert compares roomId with each member id, so rows can only be bound once this constructor
     * has set it; the one-argument constructor leaves it null.
     */
    public RoomMemberListAdapter(int layoutResId, List<RoomMemberBean.DataBean> data, String roomId, boolean IsFg) {
        super(layoutResId, data);
        this.roomId = roomId;
        this.isFg = IsFg;
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomMemberBean.DataBean item) {
        helper.setText(R.id.item_name, item.getNick())
                .setText(R.id.item_id, "id：" + item.getId())
                .addOnClickListener(R.id.iv_room_more)
                .addOnClickListener(R.id.iv_head);//给内部条目设置点击事件
        TextView tvSf = helper.getView(R.id.tv_sf);
        ImageView ivHead = helper.getView(R.id.iv_head);
        ImageView ivRoomMore = helper.getView(R.id.iv_room_more);

        RequestOptions requestOptions = RequestOptions.circleCropTransform();
        Glide.with(mContext).load(item.getAvatar()).error(R.color.gray1)
                .apply(requestOptions).into(ivHead);

        // The member whose id equals roomId is the host. That row gets the "主播" badge and no
        // button, and skips the viewer checks below.
        if (roomId.equals(String.valueOf(item.getId()))) {
            tvSf.setVisibility(View.VISIBLE);
            tvSf.setText("主播");
            ivRoomMore.setVisibility(View.GONE);
            tvSf.setBackgroundResource(R.drawable.bg_shape_37);
        } else {
            if (item.getIs_manage() == 1) {
                tvSf.setText("房管");
                tvSf.setBackgroundResource(R.drawable.bg_shape_38);
                tvSf.setVisibility(View.VISIBLE);
                ivRoomMore.setVisibility(View.GONE);
            } else {
                ivRoomMore.setVisibility(View.VISIBLE);
                tvSf.setVisibility(View.GONE);
            }
            // This check runs after the manager branch, so a viewer who owns the room sees the
            // button even on manager rows. Example: uid "100", roomId "100", member 7 with
            // is_manage 1 ends with "房管" and a visible button.
            if (SPUtils.get(mContext, "uid", "").equals(roomId)) {
                ivRoomMore.setVisibility(View.VISIBLE);
            }

            //同时满足房主不是本人和不是房管本人,直接去除管理
            if (!SPUtils.get(mContext, "uid", "").equals(roomId) && !isFg) {
                ivRoomMore.setVisibility(View.GONE);
            }

        }

        ImageView ivSex = helper.getView(R.id.iv_xb);
        // Only sex 1 and 2 set an icon and background.
        if (item.getSex() == 1) {
            ivSex.setImageResource(R.drawable.iv_nan);
            ivSex.setBackgroundResource(R.drawable.bg_shape_30);
        }
        if (item.getSex() == 2) {
            ivSex.setImageResource(R.drawable.iv_nv);
            ivSex.setBackgroundResource(R.drawable.bg_shape_31);
        }
    }
}

/*
 * Shows the top-level comments of a post, each with name, text, time, avatar and a nested
 * RecyclerView of its replies, which DynamicDetailsCommentListAdapterTwo renders. A tap on an
 * avatar opens the viewer's own user center or another user's center, depending on the uid stored
 * in SPUtils. A tap on a reply row is passed to ItemHfClickListener with both the reply's index
 * and the parent comment's row position. Taps on tv_hf_1 reach the base adapter's child click
 * listener instead.
 */
package com.hl.chat.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hl.chat.R;
import com.hl.chat.activity.FriendUserCenterActivity;
import com.hl.chat.activity.UserCenterActivity;
import com.hl.chat.beanv2.CommentDyAllBean;
import com.hl.chat.utils.GlideUtils;
import com.hl.chat.utils.SPUtils;

import java.util.List;

public class DynamicDetailsCommentListAdapterOne extends BaseQuickAdapter<CommentDyAllBean.DataBean.DataBean2, BaseViewHolder> {
    /**
     * Holds the reply adapter made by the latest convert call. Each row binds its own instance, so
     * this field does not match any particular row.
     */
    private DynamicDetailsCommentListAdapterTwo dynamicDetailsCommentListAdapterTwo;
    public DynamicDetailsCommentListAdapterOne(int layoutResId) {
        super(layoutResId);
    }

    public DynamicDetailsCommentListAdapterOne(int layoutResId, List<CommentDyAllBean.DataBean.DataBean2> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentDyAllBean.DataBean.DataBean2 item) {
        // Registers tv_hf_1 with the base adapter, so its taps reach the adapter's
        // OnItemChildClickListener rather than a listener set here.
        helper.setText(R.id.item_name, item.getNick())
                .setText(R.id.item_des, item.getContent())
                .setText(R.id.item_time, item.getCreated_at())
                .addOnClickListener(R.id.tv_hf_1);

        GlideUtils.load(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.iv_head), new RequestOptions());

        helper.getView(R.id.iv_head).setOnClickListener(view -> {
            // Compares the saved uid with the author id, both as strings. A match opens the own
            // profile with an empty uid extra. Any other id opens the friend profile with the
            // author id.
            if (SPUtils.get(mContext, "uid", "").equals(String.valueOf(item.getUser_id()))) {
                mContext.startActivity(new Intent(mContext, UserCenterActivity.class).putExtra("uid", ""));
            } else {
                mContext.startActivity(new Intent(mContext, FriendUserCenterActivity.class).putExtra("uid", item.getUser_id() + ""));
            }
        });

        RecyclerView recyclerView2 = helper.getView(R.id.recyclerView2);
         // A new reply adapter and layout manager are made on every bind, so a recycled row never
         // keeps the replies of a comment it showed before.
         dynamicDetailsCommentListAdapterTwo = new DynamicDetailsCommentListAdapterTwo(R.layout.item_biaobai_comment_list_two, item.getSon());
        recyclerView2.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView2.setAdapter(dynamicDetailsCommentListAdapterTwo);
        dynamicDetailsCommentListAdapterTwo.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (itemHfClickListener != null) {
                    // position is the reply's index within item.getSon(). getLayoutPosition() is
                    // read at tap time, so it gives the parent row's current place; for example,
                    // tapping the second reply under the third comment reports (1, 2) when the
                    // list has no header views.
                    itemHfClickListener.itemHf(position,helper.getLayoutPosition());
                }
            }
        });
    }

    /**
     * @描述 list点击回复监听
     */
    public ItemHfClickListener itemHfClickListener;
    /**
     * Callback for a tap on a nested reply row. It gets the reply index and the parent comment's
     * position.
     */
    public interface ItemHfClickListener {
        void itemHf(int position,int positionone);
    }

    public void setOnItemHfClickListener(ItemHfClickListener itemHfClickListener) {
        this.itemHfClickListener = itemHfClickListener;
    }
}

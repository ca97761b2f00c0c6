/*
 * Shows top-level comments, each with a nested list of replies, and reports reply taps to an
 * outside listener. convert binds nick, content and time, registers tv_hf_1 for child clicks and
 * links the avatar to a user center. It then fills the row's inner RecyclerView through a
 * BiaobaiCommentListAdapterTwo over item.getSon(). A tv_hf_2 tap there goes to itemHfClickListener
 * with the reply's position and the parent row's position.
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
import com.hl.chat.beanv2.CommentAllListBean;
import com.hl.chat.utils.GlideUtils;
import com.hl.chat.utils.SPUtils;

import java.util.List;

public class BiaobaiCommentListAdapterOne extends BaseQuickAdapter<CommentAllListBean.DataBean.DataBean2, BaseViewHolder> {
    public BiaobaiCommentListAdapterOne(int productId) {
        super(productId);
    }

    public BiaobaiCommentListAdapterOne(int layoutResId, List<CommentAllListBean.DataBean.DataBean2> data) {
        super(layoutResId, data);
    }

    /**
     * This field is replaced on every bind, so it only ever refers to the inner adapter of the
     * most recently bound row.
     */
    private BiaobaiCommentListAdapterTwo biaobaiCommentListAdapterTwo;

    @Override
    protected void convert(BaseViewHolder helper, CommentAllListBean.DataBean.DataBean2 item) {

        helper.setText(R.id.item_name, item.getNick()).setText(R.id.item_des, item.getContent()).setText(R.id.item_time, item.getCreated_at()).addOnClickListener(R.id.tv_hf_1);
        GlideUtils.load(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.iv_head), new RequestOptions());
        helper.getView(R.id.iv_head).setOnClickListener(view1 -> {
            if (SPUtils.get(mContext, "uid", "").equals(String.valueOf(item.getUser_id()))) {
                mContext.startActivity(new Intent(mContext, UserCenterActivity.class).putExtra("uid", "").putExtra("name", item.getNick()));
            } else {
                mContext.startActivity(new Intent(mContext, FriendUserCenterActivity.class).putExtra("uid", "" + item.getUser_id()).putExtra("name", item.getNick()));
            }
        });

        // A new inner adapter and layout manager are made on each bind, so a recycled row shows
        // the replies of its current item.
        RecyclerView recyclerView2 = helper.getView(R.id.recyclerView2);
        biaobaiCommentListAdapterTwo = new BiaobaiCommentListAdapterTwo(R.layout.item_biaobai_comment_list_two, item.getSon());
        recyclerView2.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView2.setAdapter(biaobaiCommentListAdapterTwo);


        biaobaiCommentListAdapterTwo.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_hf_2:
                        // The listener is looked up when the click happens, so one set after
                        // binding still receives taps; with no listener, the tap does nothing.
                        if (itemHfClickListener != null) {
                            // The layout position is read at click time, not at bind time.
                            // Example: tapping the reply at inner position 1 under the row at
                            // layout position 3 calls itemHf(1, 3).
                            itemHfClickListener.itemHf(position, helper.getLayoutPosition());
                        }
                        break;

                }

            }
        });
    }

    public void setOnItemHfClickListener(ItemHfClickListener itemHfClickListener) {
        this.itemHfClickListener = itemHfClickListener;
    }

    /**
     * Callback for reply taps in a nested list: secondPosition indexes the reply, and
     * parentPosition indexes the top-level row.
     */
    public interface ItemHfClickListener {
        void itemHf(int secondPosition, int parentPosition);
    }

    public ItemHfClickListener itemHfClickListener;
}

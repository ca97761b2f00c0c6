/*
 * Binds a notice row whose layout depends on getType and marks unread notices with the view_read
 * dot. Taps on tv_dzh and tv_content are forwarded to the adapter's item-child click listener. For
 * type 3, tv_content is disabled and shows the sub-title while tv_dzh is shown. Every other type
 * enables tv_content with a prompt text and hides tv_dzh.
 */
package com.hl.chat.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hl.chat.R;
import com.hl.chat.beanv2.NoticeBean;

import java.util.List;

public class NoticeAdapter extends BaseQuickAdapter<NoticeBean.DataBean.DataBean2, BaseViewHolder> {

    public NoticeAdapter(int layoutResId) {
        super(layoutResId);
    }

    public NoticeAdapter(int layoutResId, List<NoticeBean.DataBean.DataBean2> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeBean.DataBean.DataBean2 item) {
        TextView tv_dzh = helper.getView(R.id.tv_dzh);
        View view_read = helper.getView(R.id.view_read);
        helper.setText(R.id.tv_time, item.getCreated_at())
                .addOnClickListener(R.id.tv_dzh)
                .addOnClickListener(R.id.tv_content);
        // Type 1 and the final else branch produce the same result and differ only in the order of
        // their calls.
        if (item.getType() == 1) {
            helper.setText(R.id.tv_content,"点击查看详细内容>>");
            tv_dzh.setVisibility(View.GONE);
            helper.setEnabled(R.id.tv_content, true);
            helper.setText(R.id.tv_type, item.getTitle());
        } else if (item.getType() == 3) {
            helper.setText(R.id.tv_type, item.getTitle());
            // Type 3 titles longer than ten characters are cut to the first ten plus "..."; for
            // example, a 12-character title keeps 10 characters.
            if (item.getTitle().length() > 10) {
                helper.setText(R.id.tv_type, item.getTitle().substring(0, 10) + "...");
            }
            // A disabled view does not fire its click listener, so for type 3 the sub-title in
            // tv_content is not clickable and only tv_dzh responds.
            helper.setEnabled(R.id.tv_content, false);
            tv_dzh.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_content, item.getSub_title());
        } else {
            helper.setText(R.id.tv_type, item.getTitle());
            tv_dzh.setVisibility(View.GONE);
            helper.setEnabled(R.id.tv_content, true);
            helper.setText(R.id.tv_content,"点击查看详细内容>>");
        }
        if (item.getIs_read() == 1) {//已读
            view_read.setVisibility(View.GONE);
        } else {//未读
            view_read.setVisibility(View.VISIBLE);
        }
    }
}

/*
 * Works like the first invite adapter but for the second rule list (ActivityRule2Bean). It reuses
 * the same item_invite layout, so both lists look identical. Each row shows its one-based index
 * next to the rule's description, and the ViewHolder finds the two TextViews once per inflated
 * view.
 */
package com.hl.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hl.chat.R;
import com.hl.chat.beanv2.InviteBean;

import java.util.ArrayList;
import java.util.List;

public class InviteAdapter2 extends RecyclerView.Adapter<InviteAdapter2.ViewHolder> {
    private List<InviteBean.DataBean.ActivityRule2Bean> listBeans = new ArrayList<>();
    public Context mContext;
    public InviteAdapter2(Context mContext) { this.mContext =mContext; }
    /**
     * Replaces the backing list by reference with no copy and no change notification, so the
     * caller must refresh the view afterwards; a null argument would break getItemCount.
     */
    public void setData(List<InviteBean.DataBean.ActivityRule2Bean> listBeans){
        this.listBeans = listBeans;
    }
    @Override
    public InviteAdapter2.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_invite, parent, false);
        return new InviteAdapter2.ViewHolder(v);//当没有复用的view时则调用该构造函数创建新的view
    }

    @Override
    public void onBindViewHolder(InviteAdapter2.ViewHolder holder, int position) {
        // The integer sum is computed before joining with "", so the row at position 4 is labelled
        // "5".
        holder.tv_position.setText(position+1+"");
        holder.tv_content.setText(listBeans.get(position).getDesc());
    }

    @Override
    public int getItemCount() {
        return listBeans.size();
    }


    /**
     * Keeps the looked-up position and content views with the recycled row so onBindViewHolder
     * only sets text.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_position,tv_content;

        public ViewHolder(View view) {
            super(view);
            tv_position=view.findViewById(R.id.tv_position);
            tv_content=view.findViewById(R.id.tv_content);
        }
    }

    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Listener type taking a position and a state value; the adapter only stores an instance
     * through setOnClickListener.
     */
    public interface OnClickListener {
        void onItemClick(int position, int state);
    }
}

/*
 * Lists music entries by name and singer, each row with a play button. setData replaces listBeans
 * by reference without notifying, so the list changes on screen only after the adapter is
 * refreshed. A tap on the play button reports the row's position and that entry's path to the
 * registered OnClickListener, or does nothing when none is set.
 */
package com.hl.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hl.chat.R;
import com.hl.chat.beanv2.ListMusicBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class HotMusicAdapter extends RecyclerView.Adapter<HotMusicAdapter.ViewHolder> {
    private SimpleDateFormat df = new SimpleDateFormat("MM-dd HH:mm");
    public Context mContext;
    private List<ListMusicBean.DataBean> listBeans = new ArrayList<>();
    private OnClickListener onClickListener;

    public HotMusicAdapter(Context mContext) {
        this.mContext = mContext;
    }


    public void setData(List<ListMusicBean.DataBean> data) {
        listBeans = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hot_music_list, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The click reads listBeans at tap time, using the position this row was bound at, so the
        // path comes from whatever list is set at that moment.
        holder.iv_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener!=null){
                    onClickListener.onItemClick(position,listBeans.get(position).getPath());
                }
            }
        });
        holder.tv_name.setText(listBeans.get(position).getName());
        holder.tv_singer.setText(listBeans.get(position).getSinger());
    }

    @Override
    public int getItemCount() {
        // One row per entry; an empty list shows no rows.
        return listBeans.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_singer;
        ImageView iv_play;
        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_singer = (TextView) itemView.findViewById(R.id.tv_singer);
            iv_play = (ImageView) itemView.findViewById(R.id.iv_play);
        }
    }

    /**
     * Receives the tapped row's position and the path of its music entry.
     */
    public interface OnClickListener {
        public void onItemClick(int position,String path);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}

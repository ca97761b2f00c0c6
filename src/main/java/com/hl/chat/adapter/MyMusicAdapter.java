/*
 * Plain RecyclerView adapter for a music list. Each row shows the name and singer, with a play
 * icon that reflects isPlay. Taps on the play icon and long presses on the row go to a single
 * OnClickListener. setData only swaps the list and does not notify, so the caller must call a
 * notify method afterwards for rows to refresh.
 */
package com.hl.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hl.chat.R;
import com.hl.chat.beanv2.ListMusicBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class MyMusicAdapter extends RecyclerView.Adapter<MyMusicAdapter.ViewHolder> {
    public Context mContext;
    private SimpleDateFormat df = new SimpleDateFormat("MM-dd HH:mm");

    public MyMusicAdapter(Context context) {
        mContext = context;
    }

    /**
     * The list starts empty, so getItemCount returns 0 until setData is called. Passing null to
     * setData would make getItemCount throw.
     */
    private List<ListMusicBean.DataBean> listBeans = new ArrayList<>();

    /**
     * Keeps the caller's list reference rather than a copy, so later edits to that list show up at
     * the next bind.
     */
    public void setData(List<ListMusicBean.DataBean> listBeans) {
        this.listBeans = listBeans;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_music_list, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {


        // Listeners are reattached on each bind and capture the position from that bind, so
        // callbacks report the index as of the last bind.
        holder.iv_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null) {
                    // The row's path is passed as the URL. The callback is skipped while no
                    // listener is set.
                    onClickListener.onItemClick(position, listBeans.get(position).getPath());
                }
            }
        });


        holder.rl.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (onClickListener != null) {
                    onClickListener.onLongItemClick(position);
                }

                // Returning false reports the long press as not consumed.
                return false;
            }
        });


        // isPlay picks the playing image from mipmap, and any other state picks the idle icon from
        // drawable, so a recycled row always gets one of the two.
        if (listBeans.get(position).isPlay()) {
            holder.iv_play.setImageResource(R.mipmap.iv_playing);
        } else {
            holder.iv_play.setImageResource(R.drawable.iv_play);
        }


        holder.tv_name.setText(listBeans.get(position).getName());
        holder.tv_singer.setText(listBeans.get(position).getSinger());

    }

    @Override
    public int getItemCount() {
        return listBeans.size();
    }

    /**
     * Looks up the four child views once per created holder. Binds reuse them instead of searching
     * the layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_singer;
        ImageView iv_play;
        RelativeLayout rl;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_singer = itemView.findViewById(R.id.tv_singer);
            iv_play = itemView.findViewById(R.id.iv_play);
            rl = itemView.findViewById(R.id.rl);
        }
    }

    private OnClickListener onClickListener;

    /**
     * The same listener serves both actions: a play-icon tap with the position and path, and a row
     * long press with the position only.
     */
    public interface OnClickListener {
        void onItemClick(int position, String url);

        void onLongItemClick(int position);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

}

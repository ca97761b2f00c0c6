/*
 * Shows a grid of picked media as rounded thumbnails, each with a delete button, plus a trailing
 * add tile while fewer than selectMax items are picked. getItemCount and getItemViewType both read
 * the shared list, selectMax and tag, and isShowAddItem marks the slot just past the last item as
 * the add tile. Tapping the add tile calls lookMoreListener with its position. Tapping delete
 * removes that item from list, notifies RecyclerView, then calls mItemClickListener with the
 * removed index. With tag set to 1 the grid only displays: there is no add tile and no visible
 * delete button.
 */
package com.hl.chat.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.hl.chat.R;
import com.hl.chat.base.Constants;
import com.hl.chat.interfaces.LookMoreListener;
import com.hl.chat.utils.DensityUtil;
import com.hl.chat.utils.GlideUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.yl.lib.privacy_replace.PrivacyFile;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:多图选择适配器
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    /**
     * View types returned by getItemViewType; both inflate the same layout, and onBindViewHolder
     * uses the type to choose between the add icon and a thumbnail.
     */
    public final static int TYPE_CAMERA = 1;
    public final static int TYPE_PICTURE = 2;
    private LayoutInflater mInflater;
    protected OnItemClickListener mItemClickListener;

    /**
     * Kept by reference from setList, so deleting in this grid also removes the entry from the
     * caller's list.
     */
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Once list.size() reaches this value, the add tile is dropped from the count.
     */
    private int selectMax = Constants.selectMax;
    private int tag=2;//1表示显示已经选择的图片，并且不能编辑刷新
    private Context context;

    private LookMoreListener lookMoreListener;

    public void setLookMoreListener(LookMoreListener lookMoreListener) {
        this.lookMoreListener = lookMoreListener;
    }

    /**
     * 更新最大张数
     *
     * @param selectMax
     */
    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * 更新数据
     *
     * @param list
     */
    public void setList(List<LocalMedia> list) {
        // Stores the caller's list itself, not a copy; no notify call is made here, so the grid
        // changes only when the adapter is next refreshed.
        this.list = list;
    }

    /**
     * 更新显示类型
     *
     * @param tag
     */
    public void setTag(int tag) {
        this.tag = tag;
    }


    public GridImageAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * In edit mode, counts one extra slot for the add tile while room is left: with selectMax 9, 3
     * items give 4 slots and 9 items give 9. With tag 1, 3 items give 3.
     */
    @Override
    public int getItemCount() {
        if (tag==1) {
            return list.size();
        }else {
            return list.size() < selectMax ? list.size() + 1 : list.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (tag==1){
            return TYPE_PICTURE;
        }else {
            return isShowAddItem(position) ? TYPE_CAMERA : TYPE_PICTURE;
        }
    }

    @Override
    public GridImageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.gv_filter_image, parent, false);
        return new GridImageAdapter.ViewHolder(view);
    }

    /**
     * 创建ViewHolder
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        LinearLayout ll_del;
        TextView tv_duration;

        public ViewHolder(View view) {
            super(view);
            mImg = (ImageView) view.findViewById(R.id.fiv);
            ll_del = (LinearLayout) view.findViewById(R.id.ll_del);
            tv_duration = (TextView) view.findViewById(R.id.tv_duration);
        }
    }

    /**
     * 判断是否显示添加按钮
     *
     * @param position
     * @return
     */
    public boolean isShowAddItem(int position) {
        // The add tile sits at index list.size(), so with 3 items position 3 is the add tile and
        // positions 0 to 2 are pictures.
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }

    /**
     * 设置值
     */
    @Override
    public void onBindViewHolder(final GridImageAdapter.ViewHolder viewHolder, final int position) {
        //未达到最大张数时，显示继续添加的图标
        if (getItemViewType(position) == TYPE_CAMERA) {
            viewHolder.mImg.setImageResource(R.drawable.iv_add_pictrue);
            viewHolder.mImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   // Passes the add tile's bound position, which equals list.size() at bind time.
                   lookMoreListener.look(position);
                }
            });
            viewHolder.ll_del.setVisibility(View.INVISIBLE);

        } else {
            if (tag==1){
                viewHolder.ll_del.setVisibility(View.INVISIBLE);
            }else {
                viewHolder.ll_del.setVisibility(View.VISIBLE);
            }
            // The listener is attached to every picture row, even when tag 1 hides the button.
            viewHolder.ll_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = viewHolder.getAdapterPosition();
                    // getAdapterPosition()可能返回-1，此时忽略以免下标越界
                    if (index != RecyclerView.NO_POSITION) {
                        // Uses the holder's current adapter position rather than the bound
                        // position, since earlier deletions shift rows without rebinding every
                        // holder.
                        list.remove(index);
                        notifyItemRemoved(index);
                        // Rebinds the rows from index onward so that their captured positions and
                        // the add tile's position match the shortened list.
                        notifyItemRangeChanged(index, list.size());
                        mItemClickListener.onItemClick(index, v);
                    }
                }
            });
            // Picks the file to show: a cropped, uncompressed item shows its crop path; any
            // compressed item shows its compressed path; anything else shows its original path.
            LocalMedia media = list.get(position);
            String path = "";
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath();
            } else {
                // 原图
                path = media.getPath();
            }
            if (media.isCompressed()) {
                // Logs the compressed file size in KB using integer division, so 204800 bytes logs
                // as 200k.
                Log.i("compress image result:", new PrivacyFile(media.getCompressPath()).length() / 1024 + "k");
                Log.i("压缩地址::", media.getCompressPath());
            }
            Log.i("原图地址::", media.getPath());

            // Rounds the thumbnail corners by 8dp, converted to pixels for this context.
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dp2px(context, 8)));
            GlideUtils.load(viewHolder.itemView.getContext(), path, viewHolder.mImg, options);

        }
    }


    /**
     * Called after a delete with the index the item had before removal and the delete view that
     * was clicked.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }


}

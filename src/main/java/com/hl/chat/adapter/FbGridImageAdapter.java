/*
 * Grid adapter for picked LocalMedia images, with an optional add-picture cell at the end. tag
 * picks the mode. With tag 1 the grid only displays images, with no add cell and no delete
 * buttons. Any other tag adds the add cell while there are fewer images than selectMax. A tap on
 * the add cell calls LookMoreListener.look. A tap on delete removes the item from the shared list,
 * notifies the RecyclerView and then calls OnItemClickListener. Both listeners are called directly
 * on tap, so they are expected to be set before the user taps.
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

public class FbGridImageAdapter extends RecyclerView.Adapter<FbGridImageAdapter.ViewHolder> {
    private Context context;
    /**
     * setList stores the caller's list itself, so deletions made here change that same list.
     */
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Starts from Constants.selectMax and can be changed with setSelectMax. It decides when the
     * add cell disappears.
     */
    private int selectMax = Constants.selectMax;
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    private LayoutInflater mInflater;
    protected OnItemClickListener mItemClickListener;
    private LookMoreListener lookMoreListener;
    /**
     * 2 by default, which gives the editable grid. 1 gives the display-only mode.
     */
    private int tag=2;

    public FbGridImageAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setLookMoreListener(LookMoreListener lookMoreListener) {
        this.lookMoreListener = lookMoreListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    @Override
    public int getItemCount() {
        // Example with selectMax 9: 3 images give 4 cells (3 pictures plus the add cell), and 9
        // images give 9 cells. With tag 1, 3 images always give 3 cells.
        if(tag==1){
            return list.size();
        }else if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // In display-only mode every cell is a picture, so the add cell is never built.
        if(tag==1){
            return TYPE_PICTURE;
        }else if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.fb_gv_filter_image, parent, false);
        return new ViewHolder(view);
    }

    /**
     * 判断是否显示添加图片按钮
     */
    public boolean isShowAddItem(int position) {
        // The add cell is the one right after the last image; for example, with 3 images it is at
        // position 3.
        int size = list.size() == 0 ? 0 : list.size();
        Log.e("大大大",size+"-----"+position);
        return position == size;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        Log.e("大大大","-----"+position);
        // The add cell is only ever the last position, so list.get(position) is reached only in
        // the picture branch, where position is in range.
        if (getItemViewType(position) == TYPE_CAMERA) {
            viewHolder.mImg.setImageResource(R.drawable.iv_add_pictrue);
            viewHolder.mImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    lookMoreListener.look(position);
                }
            });
            // INVISIBLE hides the delete button but keeps its space in the cell.
            viewHolder.ll_del.setVisibility(View.INVISIBLE);
        } else {
            // Delete visibility is set in every branch, so a recycled cell never keeps the other
            // cell type's state.
            if(tag==1){
                viewHolder.ll_del.setVisibility(View.INVISIBLE);
            }else{
                viewHolder.ll_del.setVisibility(View.VISIBLE);
            }
            viewHolder.ll_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The holder's current position is read at tap time instead of the bound
                    // position, because earlier deletions shift items without rebinding every
                    // cell.
                    int index = viewHolder.getAdapterPosition();
                    // 这里有时会返回-1造成数据下标越界
                    if (index != RecyclerView.NO_POSITION) {
                        list.remove(index);
                        notifyItemRemoved(index);
                        // Rebinds from the removed index to the end. Later cells and the add cell
                        // then capture their new positions in their click listeners.
                        notifyItemRangeChanged(index, list.size());
                        // The listener gets the index the item had before it was removed; the list
                        // no longer holds that item.
                        mItemClickListener.onItemClick(index, v);
                    }
                }
            });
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
                // Logs the compressed file size in whole kilobytes using integer division; for
                // example, 2560 bytes logs "2k".
                Log.i("compress image result:", new PrivacyFile(media.getCompressPath()).length() / 1024 + "k");
                Log.i("压缩地址::", media.getCompressPath());
            }
            Log.i("原图地址::", media.getPath());

            // Corner radius is 8dp, converted to pixels for the device's density.
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dp2px(context,8)));
            GlideUtils.load(viewHolder.itemView.getContext(), path, viewHolder.mImg, options );
        }
    }

    /**
     * Caches the views of fb_gv_filter_image: the image, the delete container and a duration text
     * view.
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
     * Told the index of a deleted image after the list and the RecyclerView have been updated.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }
}

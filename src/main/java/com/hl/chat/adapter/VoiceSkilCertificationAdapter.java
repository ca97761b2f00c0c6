/*
 * Binds voice-label tags as text chips. A chosen tag gets a background image fetched from its URL
 * on a worker thread and applied back on the UI thread. An unchosen tag gets a plain theme shape.
 */
package com.hl.chat.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.http.EasyUtils;
import com.hl.chat.R;
import com.hl.chat.beanv2.VoiceLabelBean;

import java.util.List;
import java.util.concurrent.ExecutionException;

public class VoiceSkilCertificationAdapter extends BaseQuickAdapter<VoiceLabelBean.DataBean, BaseViewHolder> {


    private String sex = "男";

    public VoiceSkilCertificationAdapter(int layoutResId, @Nullable List<VoiceLabelBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VoiceLabelBean.DataBean item) {
        helper.setText(R.id.item_name, item.getTitle());
        TextView textView = helper.getView(R.id.item_name);
        // Storing the bound item on the view lets the delayed callback detect that a recycled view
        // now shows another item.
        textView.setTag(R.id.item_name, item);
        if (item.isIs_choose()) {
            // Load the background image off the main thread, then apply it on the UI thread
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Drawable drawable = getDrawableGlide(item.getImage());
                    EasyUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The background is applied only if the view is still bound to this
                            // item and the item is still chosen. Otherwise a slow load could paint
                            // a stale image.
                            if (textView.getTag(R.id.item_name) == item && item.isIs_choose()) {
                                textView.setBackground(drawable);
                            }
                        }
                    });
                }
            }).start();

        } else {
            textView.setBackgroundResource(R.drawable.shape_theme_two);
        }
    }

    /**
     * Blocks until Glide finishes the load, so it must not run on the main thread. It returns null
     * on failure or interruption, and that null becomes the background.
     */
    public Drawable getDrawableGlide(String url) {
        try {
            return Glide.with(mContext).load(url).submit().get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }

}

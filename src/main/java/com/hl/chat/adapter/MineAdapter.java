/*
 * Builds a personal menu in which each entry shows a name from PersonalMenu next to an icon.
 */
package com.hl.chat.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hl.chat.R;
import com.hl.chat.mvp.model.PersonalMenu;

import java.util.List;

public class MineAdapter extends BaseQuickAdapter<PersonalMenu, BaseViewHolder> {

    public MineAdapter(int layoutResId) {
        super(layoutResId);
    }

    public MineAdapter(int layoutResId, @Nullable List<PersonalMenu> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonalMenu item) {

        helper.setText(R.id.item_name, item.getName());
        ImageView imageView = helper.getView(R.id.iamge);
        // getImage is passed straight to setImageResource, so it has to be a drawable resource id,
        // not a URL or a file path.
        imageView.setImageResource(item.getImage());


    }

}

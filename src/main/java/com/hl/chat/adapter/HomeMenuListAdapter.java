/*
 * Binds each home-menu entry as a label plus an icon, taking the text from getName and the icon
 * from getImage.
 */
package com.hl.chat.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hl.chat.R;
import com.hl.chat.mvp.model.PersonalMenu;

import java.util.List;

/**
 * 首页菜单列表
 */
public class HomeMenuListAdapter extends BaseQuickAdapter<PersonalMenu, BaseViewHolder> {
    public HomeMenuListAdapter(int layoutResId, List<PersonalMenu> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonalMenu item) {
        helper.setText(R.id.item_name, item.getName());
       ImageView ivMenu= helper.getView(R.id.iamge);
        // getImage supplies a drawable resource id, so the icon is set directly rather than loaded
        // through Glide.
        ivMenu.setImageResource(item.getImage());
    }
}

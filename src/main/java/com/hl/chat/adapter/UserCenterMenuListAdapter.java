/*
 * Shows a profile page as a vertical list of titled sections, each row holding its own nested
 * RecyclerView whose content depends on the row's adapter position. The constructor builds the
 * basic-info rows and photo list once from the given BodyOtherHomeBean. convert then binds
 * position 0 as a list, 1 as a photo grid, and 2 and 3 as four-column gift grids capped at eight
 * items with an expand/collapse toggle. The gift lists and the two expand flags are fields shared
 * by every bind of this adapter, so the toggle state survives rebinding.
 */
package com.hl.chat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hl.chat.R;
import com.hl.chat.beanv2.BodyOtherHomeBean;
import com.hl.chat.mvp.model.MyJIbenXinxiResult;
import com.hl.chat.mvp.model.UserCenterMenu;
import com.hl.chat.utils.DensityUtil;
import com.hl.chat.view.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Each UserCenterMenu supplies only the section title and icon; the section body comes from the
 * BodyOtherHomeBean held here.
 */
public class UserCenterMenuListAdapter extends BaseQuickAdapter<UserCenterMenu, BaseViewHolder> {

    /**
     * Basic-info rows filled once in the constructor, holding only the entries that are not
     * hidden.
     */
    private List<MyJIbenXinxiResult> myJIbenXinxiResults = new ArrayList<>();
    private List<String> mImagesList = new ArrayList<>();
    /**
     * Backing list handed to the nested received-gift adapter; it is cleared and refilled in place
     * so that adapter sees each change.
     */
    private List<BodyOtherHomeBean.DataBean.AcceptGiftBean> acceptGiftDTOS = new ArrayList<>();
    /**
     * Backing list for the nested given-gift adapter, refilled in place the same way.
     */
    private List<BodyOtherHomeBean.DataBean.GiftGivBean> giftGivDTOS = new ArrayList<>();
    private BodyOtherHomeBean personalDataResult;
    /**
     * Expand state of the given-gift grid; true means the full list is shown.
     */
    private boolean isXl = false;
    /**
     * Expand state of the received-gift grid, kept apart from isXl so each grid toggles on its
     * own.
     */
    private boolean isSq = false;


    /**
     * personalDataResult must be non-null and its base list must hold at least five entries,
     * because indexes 0 to 4 are read without checks.
     */
    public UserCenterMenuListAdapter(int layoutResId, @Nullable List<UserCenterMenu> data, BodyOtherHomeBean personalDataResult) {
        super(layoutResId, data);
        this.personalDataResult = personalDataResult;

        // An entry is added only when is_hide is 0, so hidden fields leave no gap. For example, if
        // entry 1 has is_hide 1, the list holds four rows: gender, age, weekly call time and
        // signature.
        if (this.personalDataResult.getData().getBase().get(0).getIs_hide() == 0) {
            myJIbenXinxiResults.add(new MyJIbenXinxiResult("性别: ", this.personalDataResult.getData().getBase().get(0).getValue()));
        }
        if (this.personalDataResult.getData().getBase().get(1).getIs_hide() == 0) {
            myJIbenXinxiResults.add(new MyJIbenXinxiResult("地区: ", this.personalDataResult.getData().getBase().get(1).getValue()));
        }
        if (this.personalDataResult.getData().getBase().get(2).getIs_hide() == 0) {
            myJIbenXinxiResults.add(new MyJIbenXinxiResult("年龄: ", this.personalDataResult.getData().getBase().get(2).getValue()));
        }
        if (this.personalDataResult.getData().getBase().get(3).getIs_hide() == 0) {
            myJIbenXinxiResults.add(new MyJIbenXinxiResult("本周通话时长:", this.personalDataResult.getData().getBase().get(3).getValue()));
        }
        if (this.personalDataResult.getData().getBase().get(4).getIs_hide() == 0) {
            myJIbenXinxiResults.add(new MyJIbenXinxiResult("个性签名:", this.personalDataResult.getData().getBase().get(4).getValue()));
        }
        // A null photo list leaves mImagesList empty, giving an empty album grid.
        if (this.personalDataResult.getData().getPhoto() != null) {
            mImagesList.addAll(this.personalDataResult.getData().getPhoto());
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, UserCenterMenu item) {
        helper.setText(R.id.tv_name, item.getName());
        ImageView ivTag = helper.getView(R.id.iv_tag);
        LinearLayout linerRoom = helper.getView(R.id.liner_room);
        ImageView ivXlSq = helper.getView(R.id.iv_xl_sq);
        ivTag.setImageResource(item.getImage());
        RecyclerView rvList = helper.getView(R.id.recyclerView);
        // The toggle starts hidden on every bind so a recycled view from a gift row does not show
        // it on rows 0 or 1; the gift branches turn it back on.
        ivXlSq.setVisibility(View.GONE);
        // Recycled views keep earlier decorations, so without this loop each rebind would stack
        // another GridSpacingItemDecoration and widen the spacing.
        while (rvList.getItemDecorationCount() > 0) {
            rvList.removeItemDecorationAt(0);
        }
        // A section with an empty title hides both its header and its list.
        if (item.getName().equals("")) {
            linerRoom.setVisibility(View.GONE);
            rvList.setVisibility(View.GONE);
        } else {
            linerRoom.setVisibility(View.VISIBLE);
            rvList.setVisibility(View.VISIBLE);
        }

        if (helper.getAdapterPosition() == 0) {//基本信息
            rvList.setLayoutManager(new LinearLayoutManager(mContext));
            MyJibenXinxiAdapter myJibenXinxiAdapter = new MyJibenXinxiAdapter(myJIbenXinxiResults);
            rvList.setAdapter(myJibenXinxiAdapter);
            myJibenXinxiAdapter.notifyDataSetChanged();
        }

        if (helper.getAdapterPosition() == 1) {//相册
            // Three-column grid with 8dp spacing, converted to pixels, and no outer edge spacing.
            rvList.setLayoutManager(new GridLayoutManager(mContext, 3));
            rvList.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dp2px(mContext, 8), false, 0));
            MyXiangceAdapter myXiangceAdapter = new MyXiangceAdapter(mImagesList);
            rvList.setAdapter(myXiangceAdapter);
            myXiangceAdapter.notifyDataSetChanged();
        }

        if (helper.getAdapterPosition() == 2) {//赠送的礼物
            rvList.setBackgroundResource(R.drawable.shape_theme_one);
            rvList.setLayoutManager(new GridLayoutManager(mContext, 4));
            giftGivDTOS.clear();
            // More than 8 gifts shows only the first 8 (two rows of four) and reveals the toggle.
            // With 8 or fewer, all are shown and the toggle stays hidden.
            if (personalDataResult.getData().getGift_giv().size() > 8) {
                ivXlSq.setVisibility(View.VISIBLE);
                giftGivDTOS.addAll(personalDataResult.getData().getGift_giv().subList(0, 8));
            } else {
                ivXlSq.setVisibility(View.GONE);
                giftGivDTOS.addAll(personalDataResult.getData().getGift_giv());
            }
            MyGiveGiftListAdapter giftListAdapter = new MyGiveGiftListAdapter(giftGivDTOS);
            rvList.addItemDecoration(new GridSpacingItemDecoration(4, DensityUtil.dp2px(mContext, 8), true, 0));
            rvList.setAdapter(giftListAdapter);
            // The listener is set again on every bind and replaces the previous one, so it always
            // refers to this bind's giftListAdapter.
            ivXlSq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isXl) {
                        isXl = true;
                        giftGivDTOS.clear();
                        ivXlSq.setImageResource(R.drawable.iv_xl);
                        giftGivDTOS.addAll(personalDataResult.getData().getGift_giv());
                        giftListAdapter.notifyDataSetChanged();
                    } else {
                        isXl = false;
                        giftGivDTOS.clear();
                        ivXlSq.setImageResource(R.drawable.iv_sq);
                        // Collapsing takes subList(0, 8). The toggle is only visible when there
                        // are more than 8 gifts, so this range exists.
                        giftGivDTOS.addAll(personalDataResult.getData().getGift_giv().subList(0, 8));
                        giftListAdapter.notifyDataSetChanged();
                    }
                }
            });

        }

        if (helper.getAdapterPosition() == 3) {//收到的礼物
            // Same cap-at-8 and toggle logic as position 2, but it uses acceptGiftDTOS and the
            // isSq flag.
            acceptGiftDTOS.clear();
            if (personalDataResult.getData().getAccept_gift().size() > 8) {
                ivXlSq.setVisibility(View.VISIBLE);
                acceptGiftDTOS.addAll(personalDataResult.getData().getAccept_gift().subList(0, 8));
            } else {
                ivXlSq.setVisibility(View.GONE);
                acceptGiftDTOS.addAll(personalDataResult.getData().getAccept_gift());
            }
            rvList.setBackgroundResource(R.drawable.shape_theme_one);
            rvList.setLayoutManager(new GridLayoutManager(mContext, 4));
            MyShoudaoGiftListAdapter giftListAdapter = new MyShoudaoGiftListAdapter(acceptGiftDTOS);
            rvList.addItemDecoration(new GridSpacingItemDecoration(4, DensityUtil.dp2px(mContext, 8), true, 0));
            rvList.setAdapter(giftListAdapter);

            ivXlSq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isSq) {
                        isSq = true;
                        acceptGiftDTOS.clear();
                        ivXlSq.setImageResource(R.drawable.iv_xl);
                        acceptGiftDTOS.addAll(personalDataResult.getData().getAccept_gift());
                        giftListAdapter.notifyDataSetChanged();
                    } else {
                        isSq = false;
                        acceptGiftDTOS.clear();
                        ivXlSq.setImageResource(R.drawable.iv_sq);
                        acceptGiftDTOS.addAll(personalDataResult.getData().getAccept_gift().subList(0, 8));
                        giftListAdapter.notifyDataSetChanged();
                    }
                }
            });

        }


    }


}

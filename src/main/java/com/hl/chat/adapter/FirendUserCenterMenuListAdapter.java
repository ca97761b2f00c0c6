/*
 * Builds a friend's profile page as a list of menu sections. Each row holds a title, an icon and a
 * nested RecyclerView whose content depends on the row's adapter position. The constructor builds
 * the basic info list and the photo list once from the BodyOtherHomeBean. convert then picks the
 * section by position: 1 shows the info list, 2 a three-column photo grid, and 3 and 4 the given
 * and received gifts in four-column grids. Each gift section shows at most eight entries until the
 * iv_xl_sq toggle expands it, and its expanded state is kept in isXl or isSq.
 */
package com.hl.chat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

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

public class FirendUserCenterMenuListAdapter extends BaseQuickAdapter<UserCenterMenu, BaseViewHolder> {

    /**
     * Label/value pairs for the basic info section, filled once in the constructor and reused by
     * every bind of position 1.
     */
    private List<MyJIbenXinxiResult> myJIbenXinxiResults = new ArrayList<>();
    private List<String> mImagesList = new ArrayList<>();
    private List<String> mJinengList = new ArrayList<>();
    /**
     * Backing lists for the two gift grids. They are cleared and refilled on each bind, and the
     * nested adapters hold these same instances, so the toggle listeners change the grids by
     * editing the lists in place.
     */
    private List<BodyOtherHomeBean.DataBean.AcceptGiftBean> acceptGiftDTOS = new ArrayList<>();
    private List<BodyOtherHomeBean.DataBean.GiftGivBean> giftGivDTOS = new ArrayList<>();

    private BodyOtherHomeBean personalDataResult;

    public FirendUserCenterMenuListAdapter(int layoutResId, List<UserCenterMenu> data, BodyOtherHomeBean personalDataResult) {
        super(layoutResId, data);
        this.personalDataResult = personalDataResult;

        // The base list is read by fixed index, so it must hold at least five entries in this
        // order: sex, region, age, weekly call duration, signature. An entry is listed only when
        // is_hide is 0, so if only age is hidden, four rows remain.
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

        // A null photo list leaves mImagesList empty, which gives an empty photo grid.
        if (this.personalDataResult.getData().getPhoto() != null) {
            mImagesList.addAll(this.personalDataResult.getData().getPhoto());
        }


    }

    @Override
    protected void convert(BaseViewHolder helper, UserCenterMenu item) {
        helper.setText(R.id.tv_name, item.getName());
        ImageView oval_img = helper.getView(R.id.iv_tag);
        LinearLayout llRoom = helper.getView(R.id.liner_room);
        oval_img.setImageResource(item.getImage());
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        ImageView iv_xl_sq = helper.getView(R.id.iv_xl_sq);
        iv_xl_sq.setVisibility(View.GONE);
        // Rows are recycled, and positions 2 to 4 add a spacing decoration on every bind. Removing
        // the old decorations first keeps the spacing from stacking when a row is bound again.
        while (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }

        // An empty menu name hides the room block and the nested list. Positions 1 to 4 switch the
        // list back on below.
        if (item.getName().equals("")) {
            llRoom.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        } else {
            llRoom.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        if (helper.getAdapterPosition() == 1) {
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            MyJibenXinxiAdapter myJibenXinxiAdapter = new MyJibenXinxiAdapter(myJIbenXinxiResults);
            recyclerView.setAdapter(myJibenXinxiAdapter);
            myJibenXinxiAdapter.notifyDataSetChanged();
        }
        if (helper.getAdapterPosition() == 2) {
            recyclerView.setVisibility(View.VISIBLE);
            // Three-column photo grid with 8 dp spacing from GridSpacingItemDecoration.
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dp2px(mContext, 8), false, 0));
            MyXiangceAdapter myXiangceAdapter = new MyXiangceAdapter(mImagesList);
            recyclerView.setAdapter(myXiangceAdapter);
            myXiangceAdapter.notifyDataSetChanged();
        }
        if (helper.getAdapterPosition() == 3) {
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setBackgroundResource(R.drawable.shape_theme_one);
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));

            giftGivDTOS.clear();
            // More than eight given gifts shows the toggle and only the first eight. With 11
            // gifts, the grid starts with 8 and the toggle reveals all 11. Eight or fewer shows
            // every gift and hides the toggle.
            if (personalDataResult.getData().getGift_giv().size() > 8) {
                iv_xl_sq.setVisibility(View.VISIBLE);
                giftGivDTOS.addAll(personalDataResult.getData().getGift_giv()
                        .subList(0, 8));
            } else {
                iv_xl_sq.setVisibility(View.GONE);
                giftGivDTOS.addAll(personalDataResult.getData().getGift_giv());
            }

            MyGiveGiftListAdapter giftListAdapter = new MyGiveGiftListAdapter(giftGivDTOS);
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, DensityUtil.dp2px(mContext, 8), true, 0));
            recyclerView.setAdapter(giftListAdapter);
            iv_xl_sq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // isXl is false while the grid is collapsed. A click refills the full list and
                    // sets iv_xl, and the next click cuts back to the first eight and sets iv_sq.
                    // The toggle is only visible with more than eight gifts, so subList(0, 8)
                    // stays in range.
                    if (!isXl) {
                        isXl = true;
                        giftGivDTOS.clear();
                        iv_xl_sq.setImageResource(R.drawable.iv_xl);
                        giftGivDTOS.addAll(personalDataResult.getData().getGift_giv());
                        giftListAdapter.notifyDataSetChanged();
                    } else {
                        isXl = false;
                        giftGivDTOS.clear();
                        iv_xl_sq.setImageResource(R.drawable.iv_sq);
                        giftGivDTOS.addAll(personalDataResult.getData().getGift_giv()
                                .subList(0, 8));
                        giftListAdapter.notifyDataSetChanged();
                    }

                }
            });
        }
        if (helper.getAdapterPosition() == 4) {
            // Same rule as the given gifts, applied to the accept_gift list, with isSq as this
            // section's own expanded flag.
            acceptGiftDTOS.clear();
            if (personalDataResult.getData().getAccept_gift().size() > 8) {
                iv_xl_sq.setVisibility(View.VISIBLE);
                acceptGiftDTOS.addAll(personalDataResult.getData().getAccept_gift()
                        .subList(0, 8));
            } else {
                iv_xl_sq.setVisibility(View.GONE);
                acceptGiftDTOS.addAll(personalDataResult.getData().getAccept_gift());
            }
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setBackgroundResource(R.drawable.shape_theme_one);
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));


            MyShoudaoGiftListAdapter myShoudaoGiftListAdapter = new MyShoudaoGiftListAdapter(acceptGiftDTOS);
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, DensityUtil.dp2px(mContext, 8), true, 0));
            recyclerView.setAdapter(myShoudaoGiftListAdapter);

            iv_xl_sq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!isSq) {
                        isSq = true;
                        acceptGiftDTOS.clear();
                        iv_xl_sq.setImageResource(R.drawable.iv_xl);
                        acceptGiftDTOS.addAll(personalDataResult.getData().getAccept_gift());
                        myShoudaoGiftListAdapter.notifyDataSetChanged();
                    } else {
                        isSq = false;
                        acceptGiftDTOS.clear();
                        iv_xl_sq.setImageResource(R.drawable.iv_sq);
                        acceptGiftDTOS.addAll(personalDataResult.getData().getAccept_gift()
                                .subList(0, 8));
                        myShoudaoGiftListAdapter.notifyDataSetChanged();
                    }

                }
            });
        }
    }

    /**
     * Expanded flags for the given and received gift grids, flipped by their toggle listeners.
     * Both start collapsed.
     */
    private boolean isXl = false;   //是否是展开的
    private boolean isSq = false;
}

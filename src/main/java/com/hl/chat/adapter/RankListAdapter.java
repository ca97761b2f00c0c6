package com.hl.chat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hl.chat.R;
import com.hl.chat.beanv2.ListsRankBean;

import java.util.List;

/**
 * Binds one ranking-board row per DataBean. The row layout holds two alternative panels: a
 * three-slot single-user board inside relativelayout1 and a three-slot pair board inside
 * relativelayout2. convert decides from the item's title which panel to fill and which container
 * to show.
 */
public class RankListAdapter extends BaseQuickAdapter<ListsRankBean.DataBean, BaseViewHolder> {

    /**
     * A single circle-crop option is shared by every avatar load in both panels, so each head
     * image is cropped to a circle. It is built once per adapter instance and reused across all
     * rows.
     */
    private RequestOptions mRequestOptions = RequestOptions.circleCropTransform();

    /**
     * layoutResId must inflate a layout that contains every view id convert looks up. A missing id
     * makes getView return null, and the first setter called on that view then throws.
     */
    public RankListAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Same as the other constructor, but with an initial list handed to BaseQuickAdapter, which
     * holds it and calls convert once per bound row.
     */
    public RankListAdapter(int layoutResId, List<ListsRankBean.DataBean> data) {
        super(layoutResId, data);
    }

    /**
     * BaseQuickAdapter calls convert each time a row is bound, including when a recycled holder is
     * reused for another item, and views keep whatever state they were last given. That is why
     * each size branch below sets the visibility of every slot in its panel, not just the slots it
     * fills. The title must be non-null, because it is compared with equals.
     */
    @Override
    protected void convert(BaseViewHolder helper, ListsRankBean.DataBean item) {
        // Sets the board title and registers the head images as child-click targets: three in the
        // single-user panel, and six (left and right of each pair) in the pair panel.
        // BaseQuickAdapter forwards those taps to the adapter's item-child-click listener with the
        // view and the row position. That listener must use the view id to tell which slot was
        // tapped, then pick the matching entry from the item's data list.
        helper.setText(R.id.tv_meili_rank, item.getTitle())
                .addOnClickListener(R.id.iv_meili_head_one1)
                .addOnClickListener(R.id.iv_meili_head_two1)
                .addOnClickListener(R.id.iv_meili_head_three1)
                .addOnClickListener(R.id.iv_cp_head_one)
                .addOnClickListener(R.id.iv_cp_head_one_other)
                .addOnClickListener(R.id.iv_cp_head_two)
                .addOnClickListener(R.id.iv_cp_head_two_other)
                .addOnClickListener(R.id.iv_cp_head_three)
                .addOnClickListener(R.id.iv_cp_head_three_other);

        // Single-user panel: each of its three slots is a head image, a gender icon, a nickname
        // and a value label. The views ending in one1, two1 and three1 map to data indices 0, 1
        // and 2.
        ImageView iv_meili_head_one = helper.getView(R.id.iv_meili_head_one1);
        ImageView iv_meili_sex_one = helper.getView(R.id.iv_meili_sex_one1);
        TextView tv_meili_nickname_one = helper.getView(R.id.tv_meili_nickname_one1);
        TextView tv_meili_zhi_one = helper.getView(R.id.tv_meili_zhi_one1);
        ImageView iv_meili_head_two = helper.getView(R.id.iv_meili_head_two1);
        ImageView iv_meili_sex_two = helper.getView(R.id.iv_meili_sex_two1);
        TextView tv_meili_nickname_two = helper.getView(R.id.tv_meili_nickname_two1);
        TextView tv_meili_zhi_two = helper.getView(R.id.tv_meili_zhi_two1);
        ImageView iv_meili_head_three = helper.getView(R.id.iv_meili_head_three1);
        ImageView iv_meili_sex_three = helper.getView(R.id.iv_meili_sex_three1);
        TextView tv_meili_nickname_three = helper.getView(R.id.tv_meili_nickname_three1);
        TextView tv_meili_zhi_three = helper.getView(R.id.tv_meili_zhi_three1);

        // Pair slot one, filled from data index 0. Its gender icons are iv_cp_sex_two and
        // iv_cp_sex_two_other, not the views named "one", which belong to slot two.
        TextView tv_cp_nickname_one = helper.getView(R.id.tv_cp_nickname_one);
        TextView tv_cp_nickname_one_one = helper.getView(R.id.tv_cp_nickname_one_one);
        TextView tv_and_one = helper.getView(R.id.tv_and_one);
        TextView tv_cp_zhi_one = helper.getView(R.id.tv_cp_zhi_one);
        ImageView iv_cp_head_one = helper.getView(R.id.iv_cp_head_one);
        ImageView iv_cp_sex_two = helper.getView(R.id.iv_cp_sex_two);
        ImageView iv_cp_head_one_other = helper.getView(R.id.iv_cp_head_one_other);
        ImageView iv_cp_sex_two_other = helper.getView(R.id.iv_cp_sex_two_other);

        // Pair slot two, filled from data index 1. Its gender icons are iv_cp_sex_one and
        // iv_cp_sex_one_other.
        TextView tv_cp_nickname_two = helper.getView(R.id.tv_cp_nickname_two);
        TextView tv_cp_nickname_two_two = helper.getView(R.id.tv_cp_nickname_two_two);
        TextView tv_and_two = helper.getView(R.id.tv_and_two);
        TextView tv_cp_zhi_two = helper.getView(R.id.tv_cp_zhi_two);
        ImageView iv_cp_head_two = helper.getView(R.id.iv_cp_head_two);
        ImageView iv_cp_sex_one = helper.getView(R.id.iv_cp_sex_one);
        ImageView iv_cp_head_two_other = helper.getView(R.id.iv_cp_head_two_other);
        ImageView iv_cp_sex_one_other = helper.getView(R.id.iv_cp_sex_one_other);

        // Pair slot three, filled from data index 2. Its gender icons are iv_cp_sex_three and
        // iv_cp_sex_three_other, so only this slot's numbering matches.
        TextView tv_cp_nickname_three = helper.getView(R.id.tv_cp_nickname_three);
        TextView tv_cp_nickname_three_three = helper.getView(R.id.tv_cp_nickname_three_three);
        TextView tv_and_three = helper.getView(R.id.tv_and_three);
        TextView tv_cp_zhi_three = helper.getView(R.id.tv_cp_zhi_three);
        ImageView iv_cp_head_three = helper.getView(R.id.iv_cp_head_three);
        ImageView iv_cp_sex_three = helper.getView(R.id.iv_cp_sex_three);
        ImageView iv_cp_head_three_other = helper.getView(R.id.iv_cp_head_three_other);
        ImageView iv_cp_sex_three_other = helper.getView(R.id.iv_cp_sex_three_other);
        // The joiner shown between the two nicknames of each pair is set on every bind, whatever
        // the title or list size.
        tv_and_one.setText("&");
        tv_and_two.setText("&");
        tv_and_three.setText("&");
        // The title alone picks the branch. Exactly "CP热度榜" fills the pair panel from left and
        // right users. Every other title, including one that matches none of the names checked at
        // the end, goes to the single-user branch. Only the chosen panel's views are written here;
        // the other panel is hidden by the container switch at the end.
        if (item.getTitle().equals("CP热度榜")) {
            // The four size checks are separate ifs, so at most one of them matches, and each one
            // sets all 24 pair views (8 per slot times 3 slots). A list of four or more entries
            // matches none of them, so the panel keeps the visibility and content the holder last
            // had. An empty list hides all three slots and loads no images.
            if (item.getData().size() == 0) {
                tv_cp_nickname_one.setVisibility(View.GONE);
                tv_cp_nickname_one_one.setVisibility(View.GONE);
                tv_and_one.setVisibility(View.GONE);
                tv_cp_zhi_one.setVisibility(View.GONE);
                iv_cp_head_one.setVisibility(View.GONE);
                iv_cp_sex_two.setVisibility(View.GONE);
                iv_cp_head_one_other.setVisibility(View.GONE);
                iv_cp_sex_two_other.setVisibility(View.GONE);

                tv_cp_nickname_two.setVisibility(View.GONE);
                tv_cp_nickname_two_two.setVisibility(View.GONE);
                tv_and_two.setVisibility(View.GONE);
                tv_cp_zhi_two.setVisibility(View.GONE);
                iv_cp_head_two.setVisibility(View.GONE);
                iv_cp_sex_one.setVisibility(View.GONE);
                iv_cp_head_two_other.setVisibility(View.GONE);
                iv_cp_sex_one_other.setVisibility(View.GONE);

                tv_cp_nickname_three.setVisibility(View.GONE);
                tv_cp_nickname_three_three.setVisibility(View.GONE);
                tv_and_three.setVisibility(View.GONE);
                tv_cp_zhi_three.setVisibility(View.GONE);
                iv_cp_head_three.setVisibility(View.GONE);
                iv_cp_sex_three.setVisibility(View.GONE);
                iv_cp_head_three_other.setVisibility(View.GONE);
                iv_cp_sex_three_other.setVisibility(View.GONE);

            }

            // One pair: slot one is made visible and filled, and slots two and three are gone. For
            // a list holding a single entry p, slot one shows p's left nickname, the joiner, p's
            // right nickname, and p's value.
            if (item.getData().size() == 1) {
                tv_cp_nickname_one.setVisibility(View.VISIBLE);
                tv_cp_nickname_one_one.setVisibility(View.VISIBLE);
                tv_and_one.setVisibility(View.VISIBLE);
                tv_cp_zhi_one.setVisibility(View.VISIBLE);
                iv_cp_head_one.setVisibility(View.VISIBLE);
                iv_cp_sex_two.setVisibility(View.VISIBLE);
                iv_cp_head_one_other.setVisibility(View.VISIBLE);
                iv_cp_sex_two_other.setVisibility(View.VISIBLE);

                tv_cp_nickname_two.setVisibility(View.GONE);
                tv_cp_nickname_two_two.setVisibility(View.GONE);
                tv_and_two.setVisibility(View.GONE);
                tv_cp_zhi_two.setVisibility(View.GONE);
                iv_cp_head_two.setVisibility(View.GONE);
                iv_cp_sex_one.setVisibility(View.GONE);
                iv_cp_head_two_other.setVisibility(View.GONE);
                iv_cp_sex_one_other.setVisibility(View.GONE);

                tv_cp_nickname_three.setVisibility(View.GONE);
                tv_cp_nickname_three_three.setVisibility(View.GONE);
                tv_and_three.setVisibility(View.GONE);
                tv_cp_zhi_three.setVisibility(View.GONE);
                iv_cp_head_three.setVisibility(View.GONE);
                iv_cp_sex_three.setVisibility(View.GONE);
                iv_cp_head_three_other.setVisibility(View.GONE);
                iv_cp_sex_three_other.setVisibility(View.GONE);

                // Each pair entry carries a left user and a right user. The left nickname goes to
                // tv_cp_nickname_one and the right one to tv_cp_nickname_one_one. The value gets a
                // fixed "亲密值：" prefix, so a value of 88 shows as "亲密值：88".
                tv_cp_nickname_one.setText(item.getData().get(0).getLeft_user().getNick());
                tv_cp_nickname_one_one.setText(item.getData().get(0).getRight_user().getNick());
                tv_cp_zhi_one.setText("亲密值：" + item.getData().get(0).getValue());
                // Gender code 1 selects ic_rank_man; any other code, such as 0 or 2, falls through
                // to ic_women_rank. The avatar load that follows targets the head view itself, so
                // Glide drops any request still pending on that view from an earlier row. A failed
                // load shows the transparent colour resource.
                if (item.getData().get(0).getLeft_user().getSex() == 1) {
                    iv_cp_sex_two.setImageResource(R.drawable.ic_rank_man);
                } else {
                    iv_cp_sex_two.setImageResource(R.drawable.ic_women_rank);
                }
                /* 使用Glide加载网络图片 */
                Glide.with(mContext).load(item.getData().get(0).getLeft_user().getAvatar())
                        .error(R.color.transparent) //请求失败现实的图片
                        .apply(mRequestOptions)
                        .into(iv_cp_head_one);

                // The right user of the pair gets the same gender rule and avatar load, written
                // into the views ending in "_other".
                if (item.getData().get(0).getRight_user().getSex() == 1) {
                    iv_cp_sex_two_other.setImageResource(R.drawable.ic_rank_man);
                } else {
                    iv_cp_sex_two_other.setImageResource(R.drawable.ic_women_rank);
                }
                /* 使用Glide加载网络图片 */
                Glide.with(mContext).load(item.getData().get(0).getRight_user().getAvatar())
                        .error(R.color.transparent) //请求失败现实的图片
                        .apply(mRequestOptions)
                        .into(iv_cp_head_one_other);
            }

            // Two pairs: slots one and two are visible and slot three is gone. Slot one is filled
            // exactly as in the one-pair branch, and slot two repeats the same steps with index 1.
            if (item.getData().size() == 2) {
                tv_cp_nickname_one.setVisibility(View.VISIBLE);
                tv_cp_nickname_one_one.setVisibility(View.VISIBLE);
                tv_and_one.setVisibility(View.VISIBLE);
                tv_cp_zhi_one.setVisibility(View.VISIBLE);
                iv_cp_head_one.setVisibility(View.VISIBLE);
                iv_cp_sex_two.setVisibility(View.VISIBLE);
                iv_cp_head_one_other.setVisibility(View.VISIBLE);
                iv_cp_sex_two_other.setVisibility(View.VISIBLE);

                tv_cp_nickname_two.setVisibility(View.VISIBLE);
                tv_cp_nickname_two_two.setVisibility(View.VISIBLE);
                tv_and_two.setVisibility(View.VISIBLE);
                tv_cp_zhi_two.setVisibility(View.VISIBLE);
                iv_cp_head_two.setVisibility(View.VISIBLE);
                iv_cp_sex_one.setVisibility(View.VISIBLE);
                iv_cp_head_two_other.setVisibility(View.VISIBLE);
                iv_cp_sex_one_other.setVisibility(View.VISIBLE);

                tv_cp_nickname_three.setVisibility(View.GONE);
                tv_cp_nickname_three_three.setVisibility(View.GONE);
                tv_and_three.setVisibility(View.GONE);
                tv_cp_zhi_three.setVisibility(View.GONE);
                iv_cp_head_three.setVisibility(View.GONE);
                iv_cp_sex_three.setVisibility(View.GONE);
                iv_cp_head_three_other.setVisibility(View.GONE);
                iv_cp_sex_three_other.setVisibility(View.GONE);


                // Same fill for index 0 as in the one-pair branch. Each size branch writes its
                // slots on its own, so any change to how a pair is shown has to be repeated in
                // every branch that fills that slot.
                tv_cp_nickname_one.setText(item.getData().get(0).getLeft_user().getNick());
                tv_cp_nickname_one_one.setText(item.getData().get(0).getRight_user().getNick());
                tv_cp_zhi_one.setText("亲密值：" + item.getData().get(0).getValue());
                if (item.getData().get(0).getLeft_user().getSex() == 1) {
                    iv_cp_sex_two.setImageResource(R.drawable.ic_rank_man);
                } else {
                    iv_cp_sex_two.setImageResource(R.drawable.ic_women_rank);
                }
                /* 使用Glide加载网络图片 */
                Glide.with(mContext).load(item.getData().get(0).getLeft_user().getAvatar())
                        .error(R.color.transparent) //请求失败现实的图片
                        .apply(mRequestOptions)
                        .into(iv_cp_head_one);

                if (item.getData().get(0).getRight_user().getSex() == 1) {
                    iv_cp_sex_two_other.setImageResource(R.drawable.ic_rank_man);
                } else {
                    iv_cp_sex_two_other.setImageResource(R.drawable.ic_women_rank);
                }
                /* 使用Glide加载网络图片 */
                Glide.with(mContext).load(item.getData().get(0).getRight_user().getAvatar())
                        .error(R.color.transparent) //请求失败现实的图片
                        .apply(mRequestOptions)
                        .into(iv_cp_head_one_other);

                // Index 1 goes into slot two, whose gender icons are the iv_cp_sex_one views. So
                // the second entry's left-user gender appears in iv_cp_sex_one.
                tv_cp_nickname_two.setText(item.getData().get(1).getLeft_user().getNick());
                tv_cp_nickname_two_two.setText(item.getData().get(1).getRight_user().getNick());
                tv_cp_zhi_two.setText("亲密值：" + item.getData().get(1).getValue());
                if (item.getData().get(1).getLeft_user().getSex() == 1) {
                    iv_cp_sex_one.setImageResource(R.drawable.ic_rank_man);
                } else {
                    iv_cp_sex_one.setImageResource(R.drawable.ic_women_rank);
                }
                /* 使用Glide加载网络图片 */
                Glide.with(mContext).load(item.getData().get(1).getLeft_user().getAvatar())
                        .error(R.color.transparent) //请求失败现实的图片
                        .apply(mRequestOptions)
                        .into(iv_cp_head_two);

                if (item.getData().get(1).getRight_user().getSex() == 1) {
                    iv_cp_sex_one_other.setImageResource(R.drawable.ic_rank_man);
                } else {
                    iv_cp_sex_one_other.setImageResource(R.drawable.ic_women_rank);
                }
                /* 使用Glide加载网络图片 */
                Glide.with(mContext).load(item.getData().get(1).getRight_user().getAvatar())
                        .error(R.color.transparent) //请求失败现实的图片
                        .apply(mRequestOptions)
                        .into(iv_cp_head_two_other);
            }

            // Three pairs: all 24 views are visible, and each slot is filled from its own index 0,
            // 1 and 2. Nothing is hidden in this branch.
            if (item.getData().size() == 3) {
                tv_cp_nickname_one.setVisibility(View.VISIBLE);
                tv_cp_nickname_one_one.setVisibility(View.VISIBLE);
                tv_and_one.setVisibility(View.VISIBLE);
                tv_cp_zhi_one.setVisibility(View.VISIBLE);
                iv_cp_head_one.setVisibility(View.VISIBLE);
                iv_cp_sex_two.setVisibility(View.VISIBLE);
                iv_cp_head_one_other.setVisibility(View.VISIBLE);
                iv_cp_sex_two_other.setVisibility(View.VISIBLE);

                tv_cp_nickname_two.setVisibility(View.VISIBLE);
                tv_cp_nickname_two_two.setVisibility(View.VISIBLE);
                tv_and_two.setVisibility(View.VISIBLE);
                tv_cp_zhi_two.setVisibility(View.VISIBLE);
                iv_cp_head_two.setVisibility(View.VISIBLE);
                iv_cp_sex_one.setVisibility(View.VISIBLE);
                iv_cp_head_two_other.setVisibility(View.VISIBLE);
                iv_cp_sex_one_other.setVisibility(View.VISIBLE);

                tv_cp_nickname_three.setVisibility(View.VISIBLE);
                tv_cp_nickname_three_three.setVisibility(View.VISIBLE);
                tv_and_three.setVisibility(View.VISIBLE);
                tv_cp_zhi_three.setVisibility(View.VISIBLE);
                iv_cp_head_three.setVisibility(View.VISIBLE);
                iv_cp_sex_three.setVisibility(View.VISIBLE);
                iv_cp_head_three_other.setVisibility(View.VISIBLE);
                iv_cp_sex_three_other.setVisibility(View.VISIBLE);

                tv_cp_nickname_one.setText(item.getData().get(0).getLeft_user().getNick());
                tv_cp_nickname_one_one.setText(item.getData().get(0).getRight_user().getNick());
                tv_cp_zhi_one.setText("亲密值：" + item.getData().get(0).getValue());
                if (item.getData().get(0).getLeft_user().getSex() == 1) {
                    iv_cp_sex_two.setImageResource(R.drawable.ic_rank_man);
                } else {
                    iv_cp_sex_two.setImageResource(R.drawable.ic_women_rank);
                }
                /* 使用Glide加载网络图片 */
                Glide.with(mContext).load(item.getData().get(0).getLeft_user().getAvatar())
                        .error(R.color.transparent) //请求失败现实的图片
                        .apply(mRequestOptions)
                        .into(iv_cp_head_one);

                if (item.getData().get(0).getRight_user().getSex() == 1) {
                    iv_cp_sex_two_other.setImageResource(R.drawable.ic_rank_man);
                } else {
                    iv_cp_sex_two_other.setImageResource(R.drawable.ic_women_rank);
                }
                /* 使用Glide加载网络图片 */
                Glide.with(mContext).load(item.getData().get(0).getRight_user().getAvatar())
                        .error(R.color.transparent) //请求失败现实的图片
                        .apply(mRequestOptions)
                        .into(iv_cp_head_one_other);

                tv_cp_nickname_two.setText(item.getData().get(1).getLeft_user().getNick());
                tv_cp_nickname_two_two.setText(item.getData().get(1).getRight_user().getNick());
                tv_cp_zhi_two.setText("亲密值：" + item.getData().get(1).getValue());
                if (item.getData().get(1).getLeft_user().getSex() == 1) {
                    iv_cp_sex_one.setImageResource(R.drawable.ic_rank_man);
                } else {
                    iv_cp_sex_one.setImageResource(R.drawable.ic_women_rank);
                }
                /* 使用Glide加载网络图片 */
                Glide.with(mContext).load(item.getData().get(1).getLeft_user().getAvatar())
                        .error(R.color.transparent) //请求失败现实的图片
                        .apply(mRequestOptions)
                        .into(iv_cp_head_two);

                if (item.getData().get(1).getRight_user().getSex() == 1) {
                    iv_cp_sex_one_other.setImageResource(R.drawable.ic_rank_man);
                } else {
                    iv_cp_sex_one_other.setImageResource(R.drawable.ic_women_rank);
                }
                /* 使用Glide加载网络图片 */
                Glide.with(mContext).load(item.getData().get(1).getRight_user().getAvatar())
                        .error(R.color.transparent) //请求失败现实的图片
                        .apply(mRequestOptions)
                        .into(iv_cp_head_two_other);

                // Index 2 fills slot three, with the same nickname, "亲密值：" value, gender and
                // circle-cropped avatar steps as the other two slots.
                tv_cp_nickname_three.setText(item.getData().get(2).getLeft_user().getNick());
                tv_cp_nickname_three_three.setText(item.getData().get(2).getRight_user().getNick());
                tv_cp_zhi_three.setText("亲密值：" + item.getData().get(2).getValue());
                if (item.getData().get(2).getLeft_user().getSex() == 1) {
                    iv_cp_sex_three.setImageResource(R.drawable.ic_rank_man);
                } else {
                    iv_cp_sex_three.setImageResource(R.drawable.ic_women_rank);
                }
                /* 使用Glide加载网络图片 */
                Glide.with(mContext).load(item.getData().get(2).getLeft_user().getAvatar())
                        .error(R.color.transparent) //请求失败现实的图片
                        .apply(mRequestOptions)
                        .into(iv_cp_head_three);

                if (item.getData().get(2).getRight_user().getSex() == 1) {
                    iv_cp_sex_three_other.setImageResource(R.drawable.ic_rank_man);
                } else {
                    iv_cp_sex_three_other.setImageResource(R.drawable.ic_women_rank);
                }
                /* 使用Glide加载网络图片 */
                Glide.with(mContext).load(item.getData().get(2).getRight_user().getAvatar())
                        .error(R.color.transparent) //请求失败现实的图片
                        .apply(mRequestOptions)
                        .into(iv_cp_head_three_other);
            }
        } else {
            // Single-user boards: each entry is one user with an avatar, gender code, nickname and
            // value. The pattern matches the pair branch: separate size checks, each setting all
            // twelve slot views (4 per slot times 3 slots). A list of more than three entries
            // again matches no check and leaves the slots as they were.
            if (item.getData().size() == 0) {

                iv_meili_head_one.setVisibility(View.GONE);
                iv_meili_sex_one.setVisibility(View.GONE);
                tv_meili_nickname_one.setVisibility(View.GONE);
                tv_meili_zhi_one.setVisibility(View.GONE);
                iv_meili_head_two.setVisibility(View.GONE);
                iv_meili_sex_two.setVisibility(View.GONE);
                tv_meili_nickname_two.setVisibility(View.GONE);
                tv_meili_zhi_two.setVisibility(View.GONE);
                iv_meili_head_three.setVisibility(View.GONE);
                iv_meili_sex_three.setVisibility(View.GONE);
                tv_meili_nickname_three.setVisibility(View.GONE);
                tv_meili_zhi_three.setVisibility(View.GONE);

            }
            // One entry: slot one is shown and filled from index 0, and slots two and three are
            // gone.
            if (item.getData().size() == 1) {

                iv_meili_head_one.setVisibility(View.VISIBLE);
                iv_meili_sex_one.setVisibility(View.VISIBLE);
                tv_meili_nickname_one.setVisibility(View.VISIBLE);
                tv_meili_zhi_one.setVisibility(View.VISIBLE);
                iv_meili_head_two.setVisibility(View.GONE);
                iv_meili_sex_two.setVisibility(View.GONE);
                tv_meili_nickname_two.setVisibility(View.GONE);
                tv_meili_zhi_two.setVisibility(View.GONE);
                iv_meili_head_three.setVisibility(View.GONE);
                iv_meili_sex_three.setVisibility(View.GONE);
                tv_meili_nickname_three.setVisibility(View.GONE);
                tv_meili_zhi_three.setVisibility(View.GONE);
                /* 使用Glide加载网络图片 */
                Glide.with(mContext).load(item.getData().get(0).getAvatar())
                        .error(R.color.transparent) //请求失败现实的图片
                        .apply(mRequestOptions)
                        .into(iv_meili_head_one);


                // Same gender rule as the pair board: code 1 gives ic_rank_man, and any other code
                // gives ic_women_rank.
                if (item.getData().get(0).getSex() == 1) {
                    iv_meili_sex_one.setImageResource(R.drawable.ic_rank_man);
                } else {
                    iv_meili_sex_one.setImageResource(R.drawable.ic_women_rank);
                }
                // The nickname is written only after the avatar load has been queued. The image
                // arrives asynchronously, so the text may appear before the avatar does.
                tv_meili_nickname_one.setText(item.getData().get(0).getNick());
                // The value label takes its prefix from the item's text field, not a fixed string,
                // so one layout serves every single-user board. With text "T" and value 120 it
                // shows "T：120", joined by a full-width colon.
                tv_meili_zhi_one.setText(item.getText() + "：" + item.getData().get(0).getValue());

            }

            // Two entries: slots one and two are filled from indices 0 and 1, and slot three is
            // gone.
            if (item.getData().size() == 2) {

                iv_meili_head_one.setVisibility(View.VISIBLE);
                iv_meili_sex_one.setVisibility(View.VISIBLE);
                tv_meili_nickname_one.setVisibility(View.VISIBLE);
                tv_meili_zhi_one.setVisibility(View.VISIBLE);
                iv_meili_head_two.setVisibility(View.VISIBLE);
                iv_meili_sex_two.setVisibility(View.VISIBLE);
                tv_meili_nickname_two.setVisibility(View.VISIBLE);
                tv_meili_zhi_two.setVisibility(View.VISIBLE);
                iv_meili_head_three.setVisibility(View.GONE);
                iv_meili_sex_three.setVisibility(View.GONE);
                tv_meili_nickname_three.setVisibility(View.GONE);
                tv_meili_zhi_three.setVisibility(View.GONE);
                /* 使用Glide加载网络图片 */
                Glide.with(mContext).load(item.getData().get(0).getAvatar())
                        .error(R.color.transparent) //请求失败现实的图片
                        .apply(mRequestOptions)
                        .into(iv_meili_head_one);


                if (item.getData().get(0).getSex() == 1) {
                    iv_meili_sex_one.setImageResource(R.drawable.ic_rank_man);
                } else {
                    iv_meili_sex_one.setImageResource(R.drawable.ic_women_rank);
                }
                tv_meili_nickname_one.setText(item.getData().get(0).getNick());
                tv_meili_zhi_one.setText(item.getText() + "：" + item.getData().get(0).getValue());

                /* 使用Glide加载网络图片 */
                Glide.with(mContext).load(item.getData().get(1).getAvatar())
                        .error(R.color.transparent) //请求失败现实的图片
                        .apply(mRequestOptions)
                        .into(iv_meili_head_two);
                if (item.getData().get(1).getSex() == 1) {
                    iv_meili_sex_two.setImageResource(R.drawable.ic_rank_man);
                } else {
                    iv_meili_sex_two.setImageResource(R.drawable.ic_women_rank);
                }
                tv_meili_nickname_two.setText(item.getData().get(1).getNick());
                tv_meili_zhi_two.setText(item.getText() + "：" + item.getData().get(1).getValue());
            }
            // Three entries: all twelve views are shown, and index 2 goes into the views ending in
            // "three1".
            if (item.getData().size() == 3) {

                iv_meili_head_one.setVisibility(View.VISIBLE);
                iv_meili_sex_one.setVisibility(View.VISIBLE);
                tv_meili_nickname_one.setVisibility(View.VISIBLE);
                tv_meili_zhi_one.setVisibility(View.VISIBLE);
                iv_meili_head_two.setVisibility(View.VISIBLE);
                iv_meili_sex_two.setVisibility(View.VISIBLE);
                tv_meili_nickname_two.setVisibility(View.VISIBLE);
                tv_meili_zhi_two.setVisibility(View.VISIBLE);
                iv_meili_head_three.setVisibility(View.VISIBLE);
                iv_meili_sex_three.setVisibility(View.VISIBLE);
                tv_meili_nickname_three.setVisibility(View.VISIBLE);
                tv_meili_zhi_three.setVisibility(View.VISIBLE);
                /* 使用Glide加载网络图片 */
                Glide.with(mContext).load(item.getData().get(0).getAvatar())
                        .error(R.color.transparent) //请求失败现实的图片
                        .apply(mRequestOptions)
                        .into(iv_meili_head_one);


                if (item.getData().get(0).getSex() == 1) {
                    iv_meili_sex_one.setImageResource(R.drawable.ic_rank_man);
                } else {
                    iv_meili_sex_one.setImageResource(R.drawable.ic_women_rank);
                }
                tv_meili_nickname_one.setText(item.getData().get(0).getNick());
                tv_meili_zhi_one.setText(item.getText() + "：" + item.getData().get(0).getValue());

                /* 使用Glide加载网络图片 */
                Glide.with(mContext).load(item.getData().get(1).getAvatar())
                        .error(R.color.transparent) //请求失败现实的图片
                        .apply(mRequestOptions)
                        .into(iv_meili_head_two);
                if (item.getData().get(1).getSex() == 1) {
                    iv_meili_sex_two.setImageResource(R.drawable.ic_rank_man);
                } else {
                    iv_meili_sex_two.setImageResource(R.drawable.ic_women_rank);
                }
                tv_meili_nickname_two.setText(item.getData().get(1).getNick());
                tv_meili_zhi_two.setText(item.getText() + "：" + item.getData().get(1).getValue());

                /* 使用Glide加载网络图片 */
                Glide.with(mContext).load(item.getData().get(2).getAvatar())
                        .error(R.color.transparent) //请求失败现实的图片
                        .apply(mRequestOptions)
                        .into(iv_meili_head_three);
                if (item.getData().get(2).getSex() == 1) {
                    iv_meili_sex_three.setImageResource(R.drawable.ic_rank_man);
                } else {
                    iv_meili_sex_three.setImageResource(R.drawable.ic_women_rank);
                }
                tv_meili_nickname_three.setText(item.getData().get(2).getNick());
                tv_meili_zhi_three.setText(item.getText() + "：" + item.getData().get(2).getValue());

            }
        }

        // The two panel containers. For each known title exactly one of them is made visible,
        // which keeps the unwritten panel, and any stale content in it, off screen.
        RelativeLayout relativeLayout1 = helper.getView(R.id.relativelayout1);
        RelativeLayout relativeLayout2 = helper.getView(R.id.relativelayout2);

        // Each known title sets its container's background and switches visibility. "新人豪气排行榜" and
        // "豪气排行榜" share ic_haoqi_rank, "新人魅力排行榜" and "魅力排行榜" share ic_meili_rank, and "亲密排行榜" uses
        // ic_qinmi_rank, all on relativelayout1. A title matching none of these leaves both
        // containers' background and visibility as the holder last had them, even though the
        // single-user views inside were written above.
        if (item.getTitle().equals("新人豪气排行榜")) {
            relativeLayout1.setBackgroundResource(R.drawable.ic_haoqi_rank);
            relativeLayout1.setVisibility(View.VISIBLE);
            relativeLayout2.setVisibility(View.GONE);
        } else if (item.getTitle().equals("新人魅力排行榜")) {
            relativeLayout1.setBackgroundResource(R.drawable.ic_meili_rank);
            relativeLayout1.setVisibility(View.VISIBLE);
            relativeLayout2.setVisibility(View.GONE);
        } else if (item.getTitle().equals("豪气排行榜")) {
            relativeLayout1.setBackgroundResource(R.drawable.ic_haoqi_rank);
            relativeLayout1.setVisibility(View.VISIBLE);
            relativeLayout2.setVisibility(View.GONE);
        } else if (item.getTitle().equals("魅力排行榜")) {
            relativeLayout1.setBackgroundResource(R.drawable.ic_meili_rank);
            relativeLayout1.setVisibility(View.VISIBLE);
            relativeLayout2.setVisibility(View.GONE);
        } else if (item.getTitle().equals("亲密排行榜")) {
            relativeLayout1.setBackgroundResource(R.drawable.ic_qinmi_rank);
            relativeLayout1.setVisibility(View.VISIBLE);
            relativeLayout2.setVisibility(View.GONE);
        } else if (item.getTitle().equals("CP热度榜")) {
            // Only the pair board uses the second container, and its background is set there.
            // relativelayout1 keeps whatever background it had, but it is hidden on the next line.
            relativeLayout2.setBackgroundResource(R.drawable.ic_cp_rank);
            relativeLayout1.setVisibility(View.GONE);
            relativeLayout2.setVisibility(View.VISIBLE);
        }
    }
}

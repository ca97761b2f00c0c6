/*
 * Shows a leaderboard summary screen with the top three entries of several rankings, and opens the
 * full lists from there. Data reaches the screen by two paths. The presenter's getRankList returns
 * one combined result whose heroic, charm, intimacy and CP lists fill their view groups in
 * getRankList(RankListResult). loadRankRick and getRankCharm call ApiService directly through
 * RetrofitClient and fill two further three-row blocks on the main thread. initData starts all
 * three requests, and so does each pull-to-refresh. Every avatar shown gets a listener from
 * onClick(ImageView, String) that opens a profile, and tapping a section header opens
 * RankListDetailsActivity with a title and a numeric tag.
 */
package com.hl.chat.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hl.chat.R;
import com.hl.chat.R2;
import com.hl.chat.activity.FriendUserCenterActivity;
import com.hl.chat.activity.RankListDetailsActivity;
import com.hl.chat.activity.UserCenterActivity;
import com.hl.chat.base.BaseMvpFragment;
import com.hl.chat.base.BaseObserver;
import com.hl.chat.http.ApiService;
import com.hl.chat.http.RetrofitClient;
import com.hl.chat.mvp.contract.RankListContract;
import com.hl.chat.mvp.model.CpRankList;
import com.hl.chat.mvp.model.HaoqiRankList;
import com.hl.chat.mvp.model.RankListResult;
import com.hl.chat.mvp.model.rank.rich.RichRankEntity;
import com.hl.chat.mvp.presenter.RankListPresenter;
import com.hl.chat.utils.CommonUtils;
import com.hl.chat.utils.GlideUtils;
import com.hl.chat.utils.SPUtils;
import com.hl.chat.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;
import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Locale;

/**
 * Fragment paired with RankListPresenter through BaseMvpFragment. It implements
 * RankListContract.View so the presenter can deliver the combined result and the four per-board
 * lists. Butterknife injects all views from fragment_rank_list using the R2 ids.
 */
public class RankingListFragment extends BaseMvpFragment<RankListPresenter> implements RankListContract.View {

    /**
     * CP section views: each of the three slots has a left partner (head, nickname, sex) and a
     * right partner (the *Other and doubled-name fields), joined by a tv_and text view; all are
     * filled from result.getCp().
     */
    @BindView(R2.id.iv_cp_head_one)
    CircleImageView ivCpHeadOne;
    @BindView(R2.id.rl_cp)
    RelativeLayout llCp;
    @BindView(R2.id.tv_cp_nickname_one)
    TextView tvCpNicknameOne;
    @BindView(R2.id.tv_cp_zhi_one)
    TextView tvCpZhiOne;
    @BindView(R2.id.iv_cp_sex_one)
    ImageView ivCpSexOne;
    @BindView(R2.id.tv_cp_nickname_two)
    TextView tvCpNicknameTwo;
    @BindView(R2.id.tv_cp_zhi_two)
    TextView tvCpZhiTwo;
    @BindView(R2.id.iv_cp_sex_two)
    ImageView ivCpSexTwo;
    @BindView(R2.id.tv_cp_nickname_three)
    TextView tvCpNicknameThree;
    @BindView(R2.id.tv_cp_zhi_three)
    TextView tvCpZhiThree;
    @BindView(R2.id.iv_cp_sex_three)
    ImageView ivCpSexThree;
    @BindView(R2.id.iv_cp_head_two)
    CircleImageView ivCpHeadTwo;
    @BindView(R2.id.iv_cp_head_three)
    CircleImageView ivCpHeadThree;
    @BindView(R2.id.iv_cp_head_one_other)
    CircleImageView ivCpHeadOneOther;
    @BindView(R2.id.iv_cp_head_two_other)
    CircleImageView ivCpHeadTwoOther;
    @BindView(R2.id.iv_cp_head_three_other)
    CircleImageView ivCpHeadThreeOther;
    @BindView(R2.id.tv_cp_nickname_two_two)
    TextView tvCpNicknameTwoTwo;
    @BindView(R2.id.tv_cp_nickname_one_one)
    TextView tvCpNicknameOneOne;
    @BindView(R2.id.tv_cp_nickname_three_three)
    TextView tvCpNicknameThreeThree;
    @BindView(R2.id.iv_cp_sex_one_other)
    ImageView ivCpSexOneOther;
    @BindView(R2.id.iv_cp_sex_two_other)
    ImageView ivCpSexTwoOther;
    @BindView(R2.id.iv_cp_sex_three_other)
    ImageView ivCpSexThreeOther;
    @BindView(R2.id.tv_and_one)
    TextView tvAndOne;
    @BindView(R2.id.tv_and_two)
    TextView tvAndTwo;
    @BindView(R2.id.tv_and_three)
    TextView tvAndThree;
    TextView tvCpRank;


    /**
     * Pull-to-refresh container; initView turns load-more off, and only getRankList stops its
     * refresh animation.
     */
    @BindView(R2.id.smart_refresh)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Section containers; the field names follow the section they hold rather than the layout id,
     * e.g. llHaoqi binds ll_two and llQinmi binds ll_four.
     */
    @BindView(R2.id.ll_one)
    LinearLayout llOne;
    @BindView(R2.id.ll_two)
    RelativeLayout llHaoqi;
    @BindView(R2.id.ll_three)
    RelativeLayout llMeili;
    @BindView(R2.id.ll_four)
    RelativeLayout llQinmi;

    /**
     * Heroic block filled from result.getHeroic_spirit(); the One/Two/Three suffixes name layout
     * slots, not rank order, as getRankList maps them.
     */
    @BindView(R2.id.iv_haoqi_head_one)
    CircleImageView ivHaoqiHeadOne;
    @BindView(R2.id.iv_haoqi_head_two)
    CircleImageView ivHaoqiHeadTwo;
    @BindView(R2.id.iv_haoqi_head_three)
    CircleImageView ivHaoqiHeadThree;
    @BindView(R2.id.tv_haoqi_rank)
    TextView tvHaoqiRank;
    @BindView(R2.id.tv_haoqi_nickname_one)
    TextView tvHaoqiNicknameOne;
    @BindView(R2.id.tv_haoqi_nickname_two)
    TextView tvHaoqiNicknameTwo;
    @BindView(R2.id.tv_haoqi_nickname_three)
    TextView tvHaoqiNicknameThree;
    @BindView(R2.id.iv_haoqi_sex_one)
    ImageView ivHaoqiSexOne;
    @BindView(R2.id.iv_haoqi_sex_two)
    ImageView ivHaoqiSexTwo;
    @BindView(R2.id.iv_haoqi_sex_three)
    ImageView ivHaoqiSexThree;
    @BindView(R2.id.tv_haoqi_zhi_one)
    TextView tvHaoqiZhiOne;
    @BindView(R2.id.tv_haoqi_zhi_two)
    TextView tvHaoqiZhiTwo;
    @BindView(R2.id.tv_haoqi_zhi_three)
    TextView tvHaoqiZhiThree;

    /**
     * Charm block filled from result.getCharm() with the same slot mapping as the heroic block.
     */
    @BindView(R2.id.iv_meili_head_one)
    CircleImageView ivMeiliHeadOne;
    @BindView(R2.id.iv_meili_head_two)
    CircleImageView ivMeiliHeadTwo;
    @BindView(R2.id.iv_meili_head_three)
    CircleImageView ivMeiliHeadThree;
    @BindView(R2.id.tv_meili_rank)
    TextView tvMeiliRank;
    @BindView(R2.id.tv_meili_nickname_one)
    TextView tvMeiliNicknameOne;
    @BindView(R2.id.tv_meili_nickname_two)
    TextView tvMeiliNicknameTwo;
    @BindView(R2.id.tv_meili_nickname_three)
    TextView tvMeiliNicknameThree;
    @BindView(R2.id.iv_meili_sex_one)
    ImageView ivMeiliSexOne;
    @BindView(R2.id.iv_meili_sex_two)
    ImageView ivMeiliSexTwo;
    @BindView(R2.id.iv_meili_sex_three)
    ImageView ivMeiliSexThree;
    @BindView(R2.id.tv_meili_zhi_one)
    TextView tvMeiliZhiOne;
    @BindView(R2.id.tv_meili_zhi_two)
    TextView tvMeiliZhiTwo;
    @BindView(R2.id.tv_meili_zhi_three)
    TextView tvMeiliZhiThree;


    /**
     * Intimacy block filled from result.getIntimacy(); its sex icons are applied as view
     * backgrounds rather than image sources.
     */
    @BindView(R2.id.iv_qinmi_head_one)
    CircleImageView ivQinmiHeadOne;
    @BindView(R2.id.iv_qinmi_head_two)
    CircleImageView ivQinmiHeadTwo;
    @BindView(R2.id.iv_qinmi_head_three)
    CircleImageView ivQinmiHeadThree;
    @BindView(R2.id.tv_qinmi_rank)
    TextView tvQinmiRank;
    @BindView(R2.id.tv_qinmi_nickname_one)
    TextView tvQinmiNicknameOne;
    @BindView(R2.id.tv_qinmi_nickname_two)
    TextView tvQinmiNicknameTwo;
    @BindView(R2.id.tv_qinmi_nickname_three)
    TextView tvQinmiNicknameThree;
    @BindView(R2.id.iv_qinmi_sex_one)
    ImageView ivQinmiSexOne;
    @BindView(R2.id.iv_qinmi_sex_two)
    ImageView ivQinmiSexTwo;
    @BindView(R2.id.iv_qinmi_sex_three)
    ImageView ivQinmiSexThree;
    @BindView(R2.id.tv_qinmi_zhi_one)
    TextView tvQinmiZhiOne;
    @BindView(R2.id.tv_qinmi_zhi_two)
    TextView tvQinmiZhiTwo;
    @BindView(R2.id.tv_qinmi_zhi_three)
    TextView tvQinmiZhiThree;
    /**
     * Rows filled by loadRankRick: suffixes 1 to 3 match list indexes 0 to 2 directly, and
     * llCharm1 to llCharm3 are the row containers shown or hidden per entry.
     */
    @BindView(R2.id.iv_head_1)
    CircleImageView ivHead1;
    @BindView(R2.id.iv_sex_1)
    AppCompatImageView ivSex1;
    @BindView(R2.id.tv_user_name_1)
    AppCompatTextView tvUserName1;
    @BindView(R2.id.tv_rich_num_1)
    AppCompatTextView tvRichNum1;
    @BindView(R2.id.iv_head_2)
    CircleImageView ivHead2;
    @BindView(R2.id.iv_sex_2)
    AppCompatImageView ivSex2;
    @BindView(R2.id.tv_user_name_2)
    AppCompatTextView tvUserName2;
    @BindView(R2.id.tv_rich_num_2)
    AppCompatTextView tvRichNum2;
    @BindView(R2.id.iv_head_3)
    CircleImageView ivHead3;
    @BindView(R2.id.iv_sex_3)
    AppCompatImageView ivSex3;
    @BindView(R2.id.tv_user_name_3)
    AppCompatTextView tvUserName3;
    @BindView(R2.id.tv_rich_num_3)
    AppCompatTextView tvRichNum3;
    @BindView(R2.id.ll_charm_1)
    LinearLayout llCharm1;
    @BindView(R2.id.ll_charm_2)
    LinearLayout llCharm2;
    @BindView(R2.id.ll_charm_3)
    LinearLayout llCharm3;
    /**
     * Rows filled by getRankCharm; the _1 suffix keeps them apart from the presenter-driven charm
     * block, and ll_one1 to ll_three1 are their containers.
     */
    @BindView(R2.id.iv_meili_head_one_1)
    CircleImageView ivMeiliHeadOne1;
    @BindView(R2.id.iv_meili_head_two_1)
    CircleImageView ivMeiliHeadTwo1;
    @BindView(R2.id.iv_meili_head_three_1)
    CircleImageView ivMeiliHeadThree1;
    @BindView(R2.id.tv_meili_nickname_one_1)
    TextView tvMeiliNicknameOne1;
    @BindView(R2.id.tv_meili_zhi_one_1)
    TextView tvMeiliZhiOne1;
    @BindView(R2.id.iv_meili_sex_one_1)
    ImageView ivMeiliSexOne1;
    @BindView(R2.id.tv_meili_nickname_two_1)
    TextView tvMeiliNicknameTwo1;
    @BindView(R2.id.tv_meili_zhi_two_1)
    TextView tvMeiliZhiTwo1;
    @BindView(R2.id.iv_meili_sex_two_1)
    ImageView ivMeiliSexTwo1;
    @BindView(R2.id.tv_meili_nickname_three_1)
    TextView tvMeiliNicknameThree1;
    @BindView(R2.id.tv_meili_zhi_three_1)
    TextView tvMeiliZhiThree1;
    @BindView(R2.id.iv_meili_sex_three_1)
    ImageView ivMeiliSexThree1;
    @BindView(R2.id.ll_one_1)
    LinearLayout ll_one1;
    @BindView(R2.id.ll_two_1)
    LinearLayout ll_two1;
    @BindView(R2.id.ll_three_1)
    LinearLayout ll_three1;




    private int id = 1;
    private int page = 1;


    /**
     * Starts at 1, but initView overwrites it whenever arguments exist; a bundle without a "type"
     * key sets it to 0.
     */
    private int type=1;
    /**
     * 初始化实例.
     */
    public static RankingListFragment newInstance(int type) {
        RankingListFragment fragment = new RankingListFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected RankListPresenter createPresenter() {
        return new RankListPresenter();
    }

    @Override
    protected int getLayoutResId() {
        // Every @BindView and @OnClick id in this class must exist in this layout.
        return R.layout.fragment_rank_list;
    }

    @Override
    protected void initData() {
        presenter.getRankList();

        loadRankRick();
        getRankCharm();


    }

    @Override
    protected void initView(View view) {
        // A null bundle, as when the fragment is built without newInstance, leaves type at its
        // default of 1.
        Bundle b = getArguments();
        if (b != null) {
            type = b.getInt("type", 0);
        }

        // Only pull-down refresh is used; the lambda repeats the same three loads as initData, so
        // a change to one list of calls must be made in the other as well.
        smartRefreshLayout.setEnableLoadMore(false);//加载更多
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            presenter.getRankList();
            loadRankRick();
            getRankCharm();



        });
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    public void onFail() {
        super.onFail();

    }

    /**
     * Butterknife routes taps on the listed header ids here, while the switch itself compares R.id
     * values. Each case opens RankListDetailsActivity with a display title and a numeric tag:
     * heroic 1, charm 2, intimacy 3, CP 4, new-user heroic 7, new-user charm 8.
     */
    @OnClick({R2.id.ll_cp, R2.id.ll_haoqi, R2.id.ll_meili, R2.id.ll_qinmi, R2.id.ll_new_meili, R2.id.ll_new_haoqi})
    public void onClick(View view) {
        // A fresh bundle for each tap, so a title or tag from an earlier tap is never carried into
        // the next launch.
        Bundle b = new Bundle();
        switch (view.getId()) {
            case R.id.ll_cp:
                b.putString("title", "CP热度榜");
                b.putInt("tag", 4);
                mContext.startActivity(RankListDetailsActivity.class, b);
                break;
            case R.id.ll_haoqi:
                b.putString("title", "豪气排行榜");
                b.putInt("tag", 1);
                mContext.startActivity(RankListDetailsActivity.class, b);
                break;
            case R.id.ll_meili:
                b.putString("title", "魅力排行榜");
                b.putInt("tag", 2);
                mContext.startActivity(RankListDetailsActivity.class, b);
                break;

            case R.id.ll_qinmi:
                b.putString("title", "亲密排行榜");
                b.putInt("tag", 3);
                mContext.startActivity(RankListDetailsActivity.class, b);
                break;
            case R.id.ll_new_meili:
                b.putString("title", "新人魅力榜");
                b.putInt("tag", 8);
                mContext.startActivity(RankListDetailsActivity.class, b);
                break;
            case R.id.ll_new_haoqi:
                b.putString("title", "新人豪气榜");
                b.putInt("tag", 7);
                mContext.startActivity(RankListDetailsActivity.class, b);
                break;
        }


    }
    /**
     * Presenter callback with the combined result. It stops the refresh animation, then fills four
     * sections in turn. In each section, entry 0 goes into the *Two views, entry 1 into *One and
     * entry 2 into *Three. With a two-entry heroic list, for example, the Two and One slots are
     * filled and the Three slot keeps whatever it showed before, because nothing here clears or
     * hides unfilled slots. Each filled avatar gets a profile listener for that entry's uid.
     */
    @Override
    public void getRankList(RankListResult result) {
        smartRefreshLayout.finishRefresh();

        // The size checks (>0, >=2, >=3) guard each index, and entries past the third are not
        // shown here.
        if(result.getHeroic_spirit().size()>0){

            Glide.with(mContext)
                    .load(result.getHeroic_spirit().get(0).getAvatar())
                    .error(R.color.gray1).into(ivHaoqiHeadTwo);
            // Sex code 1 shows the male icon; any other value shows the female icon.
            if(result.getHeroic_spirit().get(0).getSex()==1){
                ivHaoqiSexTwo.setImageResource(R.drawable.ic_rank_man);
            }else{
                ivHaoqiSexTwo.setImageResource(R.drawable.ic_women_rank);
            }
            tvHaoqiNicknameTwo.setText(result.getHeroic_spirit().get(0).getName());
            // The label is joined with whatever CommonUtils.getDataFormate returns for the raw
            // heroic value.
            tvHaoqiZhiTwo.setText("豪气值: "+CommonUtils.getDataFormate(result.getHeroic_spirit().get(0).getHeroic_spirit()));
            // Appending "" turns the uid into text, e.g. 42 becomes "42", which onClick compares
            // with the stored uid.
            onClick(ivHaoqiHeadTwo, result.getHeroic_spirit().get(0).getUid()+"");

        }
        if(result.getHeroic_spirit().size()>=2){
            Glide.with(mContext)
                    .load(result.getHeroic_spirit().get(1).getAvatar())
                    .error(R.color.gray1).into(ivHaoqiHeadOne);
            if(result.getHeroic_spirit().get(1).getSex()==1){
                ivHaoqiSexOne.setImageResource(R.drawable.ic_rank_man);
            }else{
                ivHaoqiSexOne.setImageResource(R.drawable.ic_women_rank);
            }
            tvHaoqiNicknameOne.setText(result.getHeroic_spirit().get(1).getName());
            tvHaoqiZhiOne.setText("豪气值: "+CommonUtils.getDataFormate(result.getHeroic_spirit().get(1).getHeroic_spirit()));
            onClick(ivHaoqiHeadOne, result.getHeroic_spirit().get(1).getUid()+"");

        }
        if(result.getHeroic_spirit().size()>=3){
            Glide.with(mContext)
                    .load(result.getHeroic_spirit().get(2).getAvatar())
                    .error(R.color.gray1).into(ivHaoqiHeadThree);
            if(result.getHeroic_spirit().get(2).getSex()==1){
                ivHaoqiSexThree.setImageResource(R.drawable.ic_rank_man);
            }else{
                ivHaoqiSexThree.setImageResource(R.drawable.ic_women_rank);
            }
            tvHaoqiNicknameThree.setText(result.getHeroic_spirit().get(2).getName());
            tvHaoqiZhiThree.setText("豪气值: "+CommonUtils.getDataFormate(result.getHeroic_spirit().get(2).getHeroic_spirit()));
            onClick(ivHaoqiHeadThree, result.getHeroic_spirit().get(2).getUid()+"");

        }


        // Charm list, with the same index-to-slot mapping: entry 0 in Two, entry 1 in One, entry 2
        // in Three.
        if(result.getCharm().size()>0){
            Glide.with(mContext)
                    .load(result.getCharm().get(0).getAvatar())
                    .error(R.color.gray1).into(ivMeiliHeadTwo);
            if(result.getCharm().get(0).getSex()==1){
                ivMeiliSexTwo.setImageResource(R.drawable.ic_rank_man);
            }else{
                ivMeiliSexTwo.setImageResource(R.drawable.ic_women_rank);
            }
            tvMeiliNicknameTwo.setText(result.getCharm().get(0).getName());
            tvMeiliZhiTwo.setText("魅力值: "+CommonUtils.getDataFormate(result.getCharm().get(0).getCharm()));
            onClick(ivMeiliHeadTwo, result.getCharm().get(0).getUid()+"");

        }
        if(result.getCharm().size()>=2){
            Glide.with(mContext)
                    .load(result.getCharm().get(1).getAvatar())
                    .error(R.color.gray1).into(ivMeiliHeadOne);
            if(result.getCharm().get(1).getSex()==1){
                ivMeiliSexOne.setImageResource(R.drawable.ic_rank_man);
            }else{
                ivMeiliSexOne.setImageResource(R.drawable.ic_women_rank);
            }
            tvMeiliNicknameOne.setText(result.getCharm().get(1).getName());
            tvMeiliZhiOne.setText("魅力值: "+CommonUtils.getDataFormate(result.getCharm().get(1).getCharm()));
            onClick(ivMeiliHeadOne, result.getCharm().get(1).getUid()+"");

        }
        if(result.getCharm().size()>=3){
            Glide.with(mContext)
                    .load(result.getCharm().get(2).getAvatar())
                    .error(R.color.gray1).into(ivMeiliHeadThree);
            if(result.getCharm().get(2).getSex()==1){
                ivMeiliSexThree.setImageResource(R.drawable.ic_rank_man);
            }else{
                ivMeiliSexThree.setImageResource(R.drawable.ic_women_rank);
            }
            tvMeiliNicknameThree.setText(result.getCharm().get(2).getName());
            tvMeiliZhiThree.setText("魅力值: "+CommonUtils.getDataFormate(result.getCharm().get(2).getCharm()));
            onClick(ivMeiliHeadThree, result.getCharm().get(2).getUid()+"");

        }
        // Intimacy list, same slot mapping; the sex icon goes in as a background here, so an image
        // set on these views elsewhere would be drawn over it.
        if(result.getIntimacy().size()>0){
            Glide.with(mContext)
                    .load(result.getIntimacy().get(0).getAvatar())
                    .error(R.color.gray1).into(ivQinmiHeadTwo);
            if(result.getIntimacy().get(0).getSex()==1){
                ivQinmiSexTwo.setBackgroundResource(R.drawable.ic_rank_man);
            }else{
                ivQinmiSexTwo.setBackgroundResource(R.drawable.ic_women_rank);
            }
            tvQinmiNicknameTwo.setText(result.getIntimacy().get(0).getName());
            tvQinmiZhiTwo.setText("亲密值: "+CommonUtils.getDataFormate(result.getIntimacy().get(0).getIntimacy()));
            onClick(ivQinmiHeadTwo, result.getIntimacy().get(0).getUid()+"");

        }
        if(result.getIntimacy().size()>=2){
            Glide.with(mContext)
                    .load(result.getIntimacy().get(1).getAvatar())
                    .error(R.color.gray1).into(ivQinmiHeadOne);
            if(result.getIntimacy().get(1).getSex()==1){
                ivQinmiSexOne.setBackgroundResource(R.drawable.ic_rank_man);
            }else{
                ivQinmiSexOne.setBackgroundResource(R.drawable.ic_women_rank);
            }
            tvQinmiNicknameOne.setText(result.getIntimacy().get(1).getName());
            tvQinmiZhiOne.setText("亲密值: "+CommonUtils.getDataFormate(result.getIntimacy().get(1).getIntimacy()));
            onClick(ivQinmiHeadOne, result.getIntimacy().get(1).getUid()+"");

        }
        if(result.getIntimacy().size()>=3){
            Glide.with(mContext)
                    .load(result.getIntimacy().get(2).getAvatar())
                    .error(R.color.gray1).into(ivQinmiHeadThree);
            if(result.getIntimacy().get(2).getSex()==1){
                ivQinmiSexThree.setBackgroundResource(R.drawable.ic_rank_man);
            }else{
                ivQinmiSexThree.setBackgroundResource(R.drawable.ic_women_rank);
            }
            tvQinmiNicknameThree.setText(result.getIntimacy().get(2).getName());

            tvQinmiZhiThree.setText("亲密值: "+CommonUtils.getDataFormate(result.getIntimacy().get(2).getIntimacy()));
            onClick(ivQinmiHeadThree, result.getIntimacy().get(2).getUid()+"");

        }
        // Each CP entry holds a left and a right user, and both avatars, sexes and names are
        // shown, joined by "&". Sex is tested for 1 and 2 separately, so any other code leaves the
        // icon background as it was.
        if(result.getCp().size()>0){
            Glide.with(mContext)
                    .load(result.getCp().get(0).getLeft().getAvatar())
                    .error(R.color.gray1).into(ivCpHeadTwo);
            if(result.getCp().get(0).getLeft().getSex()==1){
                ivCpSexTwo.setBackgroundResource(R.drawable.ic_rank_man);
            }
            if(result.getCp().get(0).getLeft().getSex()==2){
                ivCpSexTwo.setBackgroundResource(R.drawable.ic_women_rank);
            }
            Glide.with(mContext)
                    .load(result.getCp().get(0).getRight().getAvatar())
                    .error(R.color.gray1).into(ivCpHeadTwoOther);
            if(result.getCp().get(0).getRight().getSex()==1) {
                ivCpSexTwoOther.setBackgroundResource(R.drawable.ic_rank_man);
            }
            if(result.getCp().get(0).getRight().getSex()==2){
                ivCpSexTwoOther.setBackgroundResource(R.drawable.ic_women_rank);
            }
            tvCpNicknameTwo.setText(result.getCp().get(0).getLeft().getName());
            tvCpNicknameTwoTwo.setText(result.getCp().get(0).getRight().getName());
            tvAndTwo.setText("&");
            // The heat value shown comes from the entry's getIntimacy().
            tvCpZhiTwo.setText("热度值: "+CommonUtils.getDataFormate(result.getCp().get(0).getIntimacy()));
            // The left avatar links to the entry's getUid() and the right avatar to
            // getIntimate_uid(), not to ids on the left and right user objects.
            onClick(ivCpHeadTwo, result.getCp().get(0).getUid()+"");
            onClick(ivCpHeadTwoOther, result.getCp().get(0).getIntimate_uid()+"");
        }
        // Second CP entry goes into the One slot, following the same Two/One/Three order as the
        // other sections.
        if(result.getCp().size()>=2){
            Glide.with(mContext)
                    .load(result.getCp().get(1).getLeft().getAvatar())
                    .error(R.color.gray1).into(ivCpHeadOne);
            if(result.getCp().get(1).getLeft().getSex()==1){
                ivCpSexOne.setBackgroundResource(R.drawable.ic_rank_man);
            }
            if(result.getCp().get(1).getLeft().getSex()==2){
                ivCpSexOne.setBackgroundResource(R.drawable.ic_women_rank);
            }
            Glide.with(mContext)
                    .load(result.getCp().get(1).getRight().getAvatar())
                    .error(R.color.gray1).into(ivCpHeadOneOther);
            if(result.getCp().get(1).getRight().getSex()==1) {
                ivCpSexOneOther.setBackgroundResource(R.drawable.ic_rank_man);
            }
            if(result.getCp().get(1).getRight().getSex()==2){
                ivCpSexOneOther.setBackgroundResource(R.drawable.ic_women_rank);
            }
            tvCpNicknameOne.setText(result.getCp().get(1).getLeft().getName());
            tvCpNicknameOneOne.setText(result.getCp().get(1).getRight().getName());
            tvAndOne.setText("&");
            tvCpZhiOne.setText("热度值: "+CommonUtils.getDataFormate(result.getCp().get(1).getIntimacy()));
            onClick(ivCpHeadOne, result.getCp().get(1).getUid()+"");
            onClick(ivCpHeadOneOther, result.getCp().get(1).getIntimate_uid()+"");

        }
        // Third CP entry fills the Three slot; "&" is set before the names here, which changes
        // nothing because each call writes a different view.
        if(result.getCp().size()>=3){
            Glide.with(mContext)
                    .load(result.getCp().get(2).getLeft().getAvatar())
                    .error(R.color.gray1).into(ivCpHeadThree);
            if(result.getCp().get(2).getLeft().getSex()==1){
                ivCpSexThree.setBackgroundResource(R.drawable.ic_rank_man);
            }
            if(result.getCp().get(2).getLeft().getSex()==2){
                ivCpSexThree.setBackgroundResource(R.drawable.ic_women_rank);
            }

            Glide.with(mContext)
                    .load(result.getCp().get(2).getRight().getAvatar())
                    .error(R.color.gray1).into(ivCpHeadThreeOther);
            if(result.getCp().get(2).getRight().getSex()==1) {
                ivCpSexThreeOther.setBackgroundResource(R.drawable.ic_rank_man);
            }
            if(result.getCp().get(2).getRight().getSex()==2){
                ivCpSexThreeOther.setBackgroundResource(R.drawable.ic_women_rank);
            }
            tvAndThree.setText("&");
            tvCpNicknameThree.setText(result.getCp().get(2).getLeft().getName());
            tvCpNicknameThreeThree.setText(result.getCp().get(2).getRight().getName());
            tvCpZhiThree.setText("热度值: "+CommonUtils.getDataFormate(result.getCp().get(2).getIntimacy()));
            onClick(ivCpHeadThree, result.getCp().get(2).getUid()+"");
            onClick(ivCpHeadThreeOther, result.getCp().get(2).getIntimate_uid()+"");

        }

    }

    /**
     * Required by RankListContract.View; this screen draws only the combined result, so this
     * per-board callback and the three below do nothing.
     */
    @Override
    public void getRankListOne(List<HaoqiRankList> result) {

    }
    /**
     * Attaches a listener that reads the stored "uid" from SPUtils when tapped, not when attached,
     * so a later login change takes effect. A match opens UserCenterActivity, otherwise
     * FriendUserCenterActivity, each with the uid as the "uid" extra. Calling this again for the
     * same view replaces the earlier listener, which is how each refresh points avatars at the new
     * entries.
     */
    public void onClick(ImageView iv, String uid) {
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored value is cast to String and compared as text with the passed uid, so
                // both sides must hold the same string form.
                if (((String) SPUtils.get(mContext, "uid", "")).equals(uid)) {
                    mContext.startActivity(new Intent(mContext, UserCenterActivity.class).putExtra("uid", uid));
                } else {
                    mContext.startActivity(new Intent(mContext, FriendUserCenterActivity.class).putExtra("uid", uid));
                }
            }
        });
    }
    @Override
    public void getRankListTwo(List<HaoqiRankList> result) {

    }

    @Override
    public void getRankListThree(List<HaoqiRankList> result) {

    }

    @Override
    public void getRankListFour(List<CpRankList> result) {

    }



    /**
     * Fetches the rich board straight from ApiService, bypassing the presenter. The request runs
     * on the io scheduler and the result arrives on the main thread, where the callbacks may touch
     * views. Up to three entries fill rows 1 to 3 by index, and any row without an entry is set
     * GONE: a two-entry list shows rows 1 and 2 and hides row 3. The refresh animation is not
     * stopped here.
     */
    private void loadRankRick() {
        RetrofitClient.getInstance().getRetrofit().create(ApiService.class).getRankRich(30)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<RichRankEntity>>() {
                    @Override
                    protected void onSuccess(List<RichRankEntity> res, String msg) {
                        // Row 1 is made VISIBLE again when data exists, so a row hidden by an
                        // earlier short list comes back once an entry arrives.
                        if (res.size() > 0) {
                            RichRankEntity richRankEntity = res.get(0);
                            GlideUtils.load(getContext(), richRankEntity.getAvatar(), ivHead1, new RequestOptions());
                            if (richRankEntity.getSex() == 1) {
                                ivSex1.setImageResource(R.drawable.ic_rank_man);
                            } else {
                                ivSex1.setImageResource(R.drawable.ic_women_rank);
                            }
                            tvUserName1.setText(richRankEntity.getName());
                            // TextUtils.isEmpty treats null and "" alike, so a missing number
                            // yields the label with nothing after the colon instead of the text
                            // "null".
                            String richNumber = TextUtils.isEmpty(richRankEntity.getNumerical()) ? "" : richRankEntity.getNumerical();
                            // The format has only a %s argument, so Locale.CHINA does not change
                            // the digits, which come preformatted from getNumerical().
                            tvRichNum1.setText(String.format(Locale.CHINA, "魅力值：%s", richNumber));
                            onClick(ivHead1, richRankEntity.getUid()+"");
                            llCharm1.setVisibility(View.VISIBLE);
                        }else{
                            llCharm1.setVisibility(View.GONE);
                        }
                        // Index 1 is read only when the list has at least two entries; otherwise
                        // row 2 is hidden.
                        if (res.size() > 1) {
                            //加载数据
                            RichRankEntity richRankEntity = res.get(1);
                            GlideUtils.load(getActivity(), richRankEntity.getAvatar(), ivHead2, new RequestOptions());
                            if (richRankEntity.getSex() == 1) {
                                ivSex2.setImageResource(R.drawable.ic_rank_man);
                            } else {
                                ivSex2.setImageResource(R.drawable.ic_women_rank);
                            }
                            tvUserName2.setText(richRankEntity.getName());
                            String richNumber = TextUtils.isEmpty(richRankEntity.getNumerical()) ? "" : richRankEntity.getNumerical();
                            tvRichNum2.setText(String.format(Locale.CHINA, "魅力值：%s", richNumber));

                            onClick(ivHead2, richRankEntity.getUid()+"");
                            llCharm2.setVisibility(View.VISIBLE);

                        }else{
                            llCharm2.setVisibility(View.GONE);
                        }

                        // Index 2 is read only when the list has at least three entries; otherwise
                        // row 3 is hidden.
                        if (res.size() > 2) {
                            //加载数据
                            RichRankEntity richRankEntity = res.get(2);
                            GlideUtils.load(getActivity(), richRankEntity.getAvatar(), ivHead3, new RequestOptions());
                            if (richRankEntity.getSex() == 1) {
                                ivSex3.setImageResource(R.drawable.ic_rank_man);
                            } else {
                                ivSex3.setImageResource(R.drawable.ic_women_rank);
                            }
                            tvUserName3.setText(richRankEntity.getName());
                            String richNumber = TextUtils.isEmpty(richRankEntity.getNumerical()) ? "" : richRankEntity.getNumerical();
                            tvRichNum3.setText(String.format(Locale.CHINA, "魅力值：%s", richNumber));
                            onClick(ivHead3, richRankEntity.getUid()+"");
                            llCharm3.setVisibility(View.VISIBLE);

                        }else{
                            llCharm3.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    protected void onHttpError() {
                        ToastUtils.show(getActivity(), "请求失败，请重试");
                    }

                    @Override
                    protected void onFail(int code, String msg) {
                        ToastUtils.show(getActivity(), msg);
                    }
                });
    }

    /**
     * Same flow as loadRankRick but calls getRankCharm and fills the *_1 charm rows, hiding
     * ll_one1 to ll_three1 when their entries are missing. Each row's avatar also gets a profile
     * listener.
     */
    private void getRankCharm() {
        RetrofitClient.getInstance().getRetrofit().create(ApiService.class).getRankCharm(30)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<RichRankEntity>>() {
                    @Override
                    protected void onSuccess(List<RichRankEntity> res, String msg) {
                        if (res.size() > 0) {
                            RichRankEntity richRankEntity = res.get(0);
                            GlideUtils.load(getContext(), richRankEntity.getAvatar(), ivMeiliHeadOne1, new RequestOptions());
                            if (richRankEntity.getSex() == 1) {
                                ivMeiliSexOne1.setImageResource(R.drawable.ic_rank_man);
                            } else {
                                ivMeiliSexOne1.setImageResource(R.drawable.ic_women_rank);
                            }
                            tvMeiliNicknameOne1.setText(richRankEntity.getName());
                            // A null or empty value leaves the label bare, as in the rich rows.
                            String richNumber = TextUtils.isEmpty(richRankEntity.getNumerical()) ? "" : richRankEntity.getNumerical();
                            tvMeiliZhiOne1.setText(String.format(Locale.CHINA, "魅力值：%s", richNumber));
                            onClick(ivMeiliHeadOne1, richRankEntity.getUid()+"");
                            ll_one1.setVisibility(View.VISIBLE);
                        }else{
                            ll_one1.setVisibility(View.GONE);
                        }
                        if (res.size() > 1) {
                            //加载数据
                            RichRankEntity richRankEntity = res.get(1);
                            GlideUtils.load(getActivity(), richRankEntity.getAvatar(), ivMeiliHeadTwo1, new RequestOptions());
                            if (richRankEntity.getSex() == 1) {
                                ivMeiliSexTwo1.setImageResource(R.drawable.ic_rank_man);
                            } else {
                                ivMeiliSexTwo1.setImageResource(R.drawable.ic_women_rank);
                            }
                            tvMeiliNicknameTwo1.setText(richRankEntity.getName());
                            String richNumber = TextUtils.isEmpty(richRankEntity.getNumerical()) ? "" : richRankEntity.getNumerical();
                            tvMeiliZhiTwo1.setText(String.format(Locale.CHINA, "魅力值：%s", richNumber));

                            onClick(ivMeiliHeadTwo1, richRankEntity.getUid()+"");
                            ll_two1.setVisibility(View.VISIBLE);

                        }else{
                            ll_two1.setVisibility(View.GONE);
                        }

                        // The third row appears only for a list of three or more entries.
                        if (res.size() > 2) {
                            //加载数据
                            RichRankEntity richRankEntity = res.get(2);
                            GlideUtils.load(getActivity(), richRankEntity.getAvatar(), ivMeiliHeadThree1, new RequestOptions());
                            if (richRankEntity.getSex() == 1) {
                                ivMeiliSexThree1.setImageResource(R.drawable.ic_rank_man);
                            } else {
                                ivMeiliSexThree1.setImageResource(R.drawable.ic_women_rank);
                            }
                            tvMeiliNicknameThree1.setText(richRankEntity.getName());
                            String richNumber = TextUtils.isEmpty(richRankEntity.getNumerical()) ? "" : richRankEntity.getNumerical();
                            tvMeiliZhiThree1.setText(String.format(Locale.CHINA, "魅力值：%s", richNumber));
                            onClick(ivMeiliHeadThree1, richRankEntity.getUid()+"");
                            ll_three1.setVisibility(View.VISIBLE);

                        }else{
                           ll_three1.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    protected void onHttpError() {
                        ToastUtils.show(getActivity(), "请求失败，请重试");
                    }

                    @Override
                    protected void onFail(int code, String msg) {
                        ToastUtils.show(getActivity(), msg);
                    }
                });
    }
}

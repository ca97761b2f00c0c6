/*
 * Shows one charm ranking page as a fragment: the first three entries fill fixed podium slots and
 * any further entries go to a list. initData sets up the list's spacing and adapter, then
 * detailRank fetches the ranking using the type and index stored by newInstance. The response is
 * checked through a generic envelope first and, only on a success code, parsed again into the
 * ranking bean, whose entries are spread over the slots and the adapter. Failures only close the
 * loading dialog; a non-success code shows the server message as a toast.
 */
package com.hl.chat.activity.rank.charm;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.hl.chat.MyApplication;
import com.hl.chat.R;
import com.hl.chat.adapter.rank.rich.RichRankAdapter2;
import com.hl.chat.base.ApiV2Service.Apiv2Config;
import com.hl.chat.base.ApiV2Service.OkHttpCallBack;
import com.hl.chat.base.ApiV2Service.OkHttpManager;
import com.hl.chat.base.BaseJson;
import com.hl.chat.base.BaseMvpFragment;
import com.hl.chat.base.Constants;
import com.hl.chat.base.IPresenter;
import com.hl.chat.beanv2.RankDetailBean;
import com.hl.chat.utils.DensityUtil;
import com.hl.chat.utils.GlideUtils;
import com.hl.chat.utils.LinearDividerItemDecoration;
import com.hl.chat.utils.ProgressDialogUtils;
import com.hl.chat.utils.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Extends a fragment base class, so despite its name it is hosted inside an activity and created
 * through newInstance.
 */
public class CharmRankActivity extends BaseMvpFragment {


    /**
     * Views for the first podium slot, filled from entry 0 of the response.
     */
    @BindView(R.id.iv_head_m)
    CircleImageView ivHead1;
    @BindView(R.id.iv_sex_m)
    AppCompatImageView ivSex1;
    @BindView(R.id.tv_user_name1)
    AppCompatTextView tvUserName1;
    @BindView(R.id.tv_rich_num1)
    AppCompatTextView tvRichNum1;
    /**
     * Second slot, filled from entry 1; its ids are iv_head and iv_sex, without a number.
     */
    @BindView(R.id.iv_head)
    CircleImageView ivHead2;
    @BindView(R.id.iv_sex)
    AppCompatImageView ivSex2;
    @BindView(R.id.tv_user_name2)
    AppCompatTextView tvUserName2;
    @BindView(R.id.tv_rich_num2)
    AppCompatTextView tvRichNum2;
    /**
     * Third slot, filled from entry 2, bound to iv_head2 and iv_sex2.
     */
    @BindView(R.id.iv_head2)
    CircleImageView ivHead3;
    @BindView(R.id.iv_sex2)
    AppCompatImageView ivSex3;
    @BindView(R.id.tv_user_name3)
    AppCompatTextView tvUserName3;
    @BindView(R.id.tv_rich_num3)
    AppCompatTextView tvRichNum3;
    /**
     * Holds the entries after the first three.
     */
    @BindView(R.id.ry_charm_rank1)
    RecyclerView ryCharmRank;

    private RichRankAdapter2 richRankAdapter;
    /**
     * Containers toggled with each slot's data: shown when the entry exists, hidden otherwise.
     */
    @BindView(R.id.view_head1)
    ConstraintLayout clHeadSex1;
    @BindView(R.id.ll_head_sex2)
    ConstraintLayout clHeadSex2;
    @BindView(R.id.ll_head_sex3)
    ConstraintLayout clHeadSex3;
    @BindView(R.id.ll_charm1)
    LinearLayoutCompat llCharm1;
    @BindView(R.id.ll_charm2)
    LinearLayoutCompat llCharm2;
    @BindView(R.id.ll_charm3)
    LinearLayoutCompat llCharm3;


    @Override
    public IPresenter createPresenter() {
        // No presenter is used; the fragment calls the network layer directly.
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_rank_charm;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData() {
        // Inserts a 16dp fully transparent divider, so it only adds spacing between list rows.
        LinearDividerItemDecoration decoration = new LinearDividerItemDecoration(DensityUtil.dp2px(getActivity(), 16), Color.parseColor("#00000000"));
        ryCharmRank.addItemDecoration(decoration);

        richRankAdapter = new RichRankAdapter2();
        ryCharmRank.setAdapter(richRankAdapter);

        // Runs after the adapter is attached, since the response handler writes into
        // richRankAdapter.
        detailRank();
    }

    public void detailRank() {

        // Both callback paths cancel this dialog before doing anything else.
        ProgressDialogUtils.createLoadingDialog(getActivity());

        Map<String, Object> map = new HashMap<>();
        // Both query values default to 1 when missing from the arguments, but the arguments
        // themselves must exist, so build this fragment with newInstance.
        map.put("type", getArguments().getInt("type", 1));
        map.put("index", getArguments().getInt("index", 1));

        OkHttpManager.getInstance(getContext()).getByAsyn(Apiv2Config.detailRank, map, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String url, String json2) {
                ProgressDialogUtils.cancelLoadingDialog();

                // Parsed into the generic envelope first so the code and message can be read
                // before mapping the full ranking bean.
                BaseJson baseJson = new Gson().fromJson(json2, BaseJson.class);
                if (baseJson.getCode() == Constants.SUCCESS) {
                    RankDetailBean beans = new Gson().fromJson(json2, RankDetailBean.class);

                    FragmentActivity activity = getActivity();

                    // Example: with 5 entries, slots 1 to 3 get entries 0, 1 and 2, and the list
                    // gets entries 3 and 4.
                    if (beans.getData().size() > 0)
                    {
                        RankDetailBean.DataBean bean = beans.getData().get(0);
                        GlideUtils.load(activity, bean.getAvatar(), ivHead1, new RequestOptions());
                        // Any sex value other than 1 gets the women icon.
                        if (bean.getSex() == 1) {
                            ivSex1.setImageResource(R.drawable.ic_rank_man);
                        } else {
                            ivSex1.setImageResource(R.drawable.ic_women_rank);
                        }
                        tvUserName1.setText(bean.getNick());
                        // A null or empty value leaves the label with nothing after it rather than
                        // printing null.
                        String s = "";
                        if (!TextUtils.isEmpty(bean.getValue())) {
                            s = bean.getValue();
                        }
                        tvRichNum1.setText(String.format(Locale.CHINA, "魅力值：%s", s));
                        clHeadSex1.setVisibility(View.VISIBLE);
                        llCharm1.setVisibility(View.VISIBLE);
                    } else {
                        // Unlike slots 2 and 3, an empty first slot is made INVISIBLE so it keeps
                        // its layout space.
                        clHeadSex1.setVisibility(View.INVISIBLE);
                        llCharm1.setVisibility(View.GONE);
                    }

                    if (beans.getData().size() > 1)
                    {
                        RankDetailBean.DataBean bean = beans.getData().get(1);
                        GlideUtils.load(activity, bean.getAvatar(), ivHead2, new RequestOptions());
                        if (bean.getSex() == 1) {
                            ivSex2.setImageResource(R.drawable.ic_rank_man);
                        } else {
                            ivSex2.setImageResource(R.drawable.ic_women_rank);
                        }
                        tvUserName2.setText(bean.getNick());
                        String s = "";
                        if (!TextUtils.isEmpty(bean.getValue())) {
                            s = bean.getValue();
                        }
                        tvRichNum2.setText(String.format(Locale.CHINA, "魅力值：%s", s));
                        clHeadSex2.setVisibility(View.VISIBLE);
                        llCharm2.setVisibility(View.VISIBLE);
                    } else {
                        clHeadSex2.setVisibility(View.GONE);
                        llCharm2.setVisibility(View.GONE);
                    }

                    if (beans.getData().size() > 2)
                    {
                        RankDetailBean.DataBean bean = beans.getData().get(2);
                        GlideUtils.load(activity, bean.getAvatar(), ivHead3, new RequestOptions());
                        if (bean.getSex() == 1) {
                            ivSex3.setImageResource(R.drawable.ic_rank_man);
                        } else {
                            ivSex3.setImageResource(R.drawable.ic_women_rank);
                        }
                        tvUserName3.setText(bean.getNick());
                        String s = "";
                        if (!TextUtils.isEmpty(bean.getValue())) {
                            s = bean.getValue();
                        }
                        tvRichNum3.setText(String.format(Locale.CHINA, "魅力值：%s", s));

                        clHeadSex3.setVisibility(View.VISIBLE);
                        llCharm3.setVisibility(View.VISIBLE);
                    } else {
                        clHeadSex3.setVisibility(View.GONE);
                        llCharm3.setVisibility(View.GONE);
                    }

                    // subList(3, size) returns entries from the fourth on, backed by the response
                    // list; with three or fewer entries the adapter is left unchanged.
                    if (beans.getData().size() >= 4) {
                        List<RankDetailBean.DataBean> dataBeans = beans.getData().subList(3, beans.getData().size());
                        richRankAdapter.setNewData(dataBeans);
                        richRankAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Shows the server's message for any code other than Constants.SUCCESS.
                    ToastUtils.showToast(MyApplication.getContext(), baseJson.getMsg());
                }
            }
        });
    }

    /**
     * Stores type and index in the arguments that detailRank reads; creating the fragment this way
     * ensures those reads find a bundle.
     */
    public static CharmRankActivity newInstance(int type, int index) {

        CharmRankActivity fragment = new CharmRankActivity();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("index", index);
        fragment.setArguments(args);
        return fragment;
    }
}

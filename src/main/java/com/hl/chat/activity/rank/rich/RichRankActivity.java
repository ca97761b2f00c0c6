/*
 * Loads a ranked list of RichRankEntity for the "type" argument and shows it. The first three
 * entries fill fixed slots with avatar, sex icon, name and value, and the rest go into a
 * RecyclerView. Build the fragment with newInstance so the argument exists. initData then sets up
 * the list and starts the request. The request is captured as a Disposable and cancelled in
 * onDestroyView.
 */
package com.hl.chat.activity.rank.rich;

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

import com.bumptech.glide.request.RequestOptions;
import com.hl.chat.R;
import com.hl.chat.adapter.rank.rich.RichRankAdapter;
import com.hl.chat.base.BaseMvpFragment;
import com.hl.chat.base.BaseObserver;
import com.hl.chat.http.ApiService;
import com.hl.chat.http.RetrofitClient;
import com.hl.chat.mvp.model.rank.rich.RichRankEntity;
import com.hl.chat.mvp.presenter.RankListPresenter;
import com.hl.chat.utils.DensityUtil;
import com.hl.chat.utils.GlideUtils;
import com.hl.chat.utils.LinearDividerItemDecoration;
import com.hl.chat.utils.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Locale;

/**
 * Supplies no presenter. The view fields are package-private because RichRankActivity_ViewBinding
 * assigns them.
 */
public class RichRankActivity extends BaseMvpFragment<RankListPresenter> {

    /**
     * Views for first place; the groups numbered 2 and 3 mirror it for second and third place. The
     * binding class sets all of them and nulls them on unbind.
     */
    CircleImageView ivHead1;
    AppCompatImageView ivSex1;
    AppCompatTextView tvUserName1;
    AppCompatTextView tvRichNum1;
    CircleImageView ivHead2;
    AppCompatImageView ivSex2;
    AppCompatTextView tvUserName2;
    AppCompatTextView tvRichNum2;
    CircleImageView ivHead3;
    AppCompatImageView ivSex3;
    AppCompatTextView tvUserName3;
    AppCompatTextView tvRichNum3;
    RecyclerView ryRickRank;

    /**
     * For each place, this container and the matching llRich group are hidden when the result has
     * no entry for that place.
     */
    ConstraintLayout clHeadSex1;
    ConstraintLayout clHeadSex2;
    ConstraintLayout clHeadSex3;
    LinearLayoutCompat llRich1;
    LinearLayoutCompat llRich2;
    LinearLayoutCompat llRich3;
    private RichRankAdapter richRankAdapter;
    /**
     * Set in doOnSubscribe so that onDestroyView can cancel a request still in flight.
     */
    private Disposable rankDisposable;

    @Override
    public void onDestroyView() {
        // Disposing stops a late response from reaching onSuccess and touching the view fields
        // after the view is gone. The field is null if no request was ever subscribed.
        if (rankDisposable != null) {
            rankDisposable.dispose();
        }
        super.onDestroyView();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_rank_rich;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData() {
        // The divider is fully transparent, so it only adds a 16dp gap, converted to pixels for
        // the screen density.
        LinearDividerItemDecoration itemDecoration =new LinearDividerItemDecoration(DensityUtil.dp2px(getContext(),16),
                Color.parseColor("#00000000"));
        ryRickRank.addItemDecoration(itemDecoration);
        richRankAdapter =new RichRankAdapter();
        ryRickRank.setAdapter(richRankAdapter);
        // The adapter must exist before the request starts, because onSuccess hands it the entries
        // after third place.
        loadRankRick();
    }
    private void loadRankRick(){
        // Reads the type stored by newInstance, falling back to 1 if the key is absent;
        // getArguments() must be non-null. Work runs on the io scheduler and results arrive on the
        // main thread, where views may be changed.
        RetrofitClient.getInstance().getRetrofit().create(ApiService.class).getRankRich(getArguments().getInt("type", 1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> rankDisposable = d)
                .subscribe(new BaseObserver<List<RichRankEntity>>() {
                    @Override
                    protected void onSuccess(List<RichRankEntity> result, String msg) {
                        FragmentActivity mContext = getActivity();
                        // Each of the three blocks fills one place only if the list is long
                        // enough, and otherwise hides that place. Example: with 2 entries, first
                        // and second place are filled, third is hidden and the adapter is not
                        // touched.
                        if (result.size() > 0) {
                            RichRankEntity richRankEntity = result.get(0);
                            GlideUtils.load(mContext, richRankEntity.getAvatar(), ivHead1, new RequestOptions());
                            // Sex 1 selects the man icon; any other value, including 0, gets the
                            // women icon.
                            if (richRankEntity.getSex()==1){
                                ivSex1.setImageResource(R.drawable.ic_rank_man);
                            }else {
                                ivSex1.setImageResource(R.drawable.ic_women_rank);
                            }
                            tvUserName1.setText(richRankEntity.getName());

                            // TextUtils.isEmpty also covers null, so a missing value shows the
                            // label followed by nothing instead of "null".
                            String str = TextUtils.isEmpty(richRankEntity.getNumerical()) ? "" : richRankEntity.getNumerical();
                            tvRichNum1.setText(String.format(Locale.CHINA, "豪气值：%s", str));
                        }else {
                            clHeadSex1.setVisibility(View.GONE);
                            llRich1.setVisibility(View.GONE);
                        }

                        if (result.size() >1) {
                            RichRankEntity richRankEntity2 = result.get(1);
                            GlideUtils.load(mContext, richRankEntity2.getAvatar(), ivHead2, new RequestOptions());
                            if (richRankEntity2.getSex()==1){
                                ivSex2.setImageResource(R.drawable.ic_rank_man);
                            }else {
                                ivSex2.setImageResource(R.drawable.ic_women_rank);
                            }
                            tvUserName2.setText(richRankEntity2.getName());
                            String str = TextUtils.isEmpty(richRankEntity2.getNumerical()) ? "" : richRankEntity2.getNumerical();
                            tvRichNum2.setText(String.format(Locale.CHINA, "豪气值：%s", str));
                        }else {
                            clHeadSex2.setVisibility(View.GONE);
                            llRich2.setVisibility(View.GONE);
                        }

                        if (result.size() > 2) {
                            RichRankEntity richRankEntity3 = result.get(2);
                            GlideUtils.load(mContext, richRankEntity3.getAvatar(), ivHead3, new RequestOptions());
                            if (richRankEntity3.getSex()==1){
                                ivSex3.setImageResource(R.drawable.ic_rank_man);
                            }else {
                                ivSex3.setImageResource(R.drawable.ic_women_rank);
                            }
                            tvUserName3.setText(richRankEntity3.getName());
                            String str =  !TextUtils.isEmpty(richRankEntity3.getNumerical()) ? richRankEntity3.getNumerical() : "";
                            tvRichNum3.setText(String.format(Locale.CHINA, "豪气值：%s", str));
                        }else {
                            clHeadSex3.setVisibility(View.GONE);
                            llRich3.setVisibility(View.GONE);
                        }
                        // Entries from index 3 onward fill the list. Example: 5 results give
                        // subList(3, 5), so two rows. With 3 or fewer results, the adapter keeps
                        // the data it already had.
                        if (result.size()>3) {
                            List<RichRankEntity> richRankEntities = result.subList(3, result.size());
                            richRankAdapter.setNewData(richRankEntities);
                            richRankAdapter.notifyDataSetChanged();
                        }


                    }

                    @Override
                    protected void onHttpError() {
                        // Network-level failures show a fixed retry message, while server-reported
                        // failures in onFail show the server's own text.
                        ToastUtils.show(getActivity(), "请求失败，请重试");
                    }

                    @Override
                    protected void onFail(int errCode, String errMsg) {
                        ToastUtils.show(getActivity(), errMsg);
                    }
                });
    }
    /**
     * Stores type in the arguments Bundle, which loadRankRick reads later.
     */
    public static RichRankActivity newInstance(int type) {
        RichRankActivity fragment = new RichRankActivity();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected RankListPresenter createPresenter() {
        // With no presenter, the data is fetched directly in loadRankRick.
        return null;
    }
}

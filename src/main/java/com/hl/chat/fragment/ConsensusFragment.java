/*
 * Shows two paged lists of consensus rounds, switched by a two-button radio group, and lets the
 * user join a running round in the first list. The presenter fetches a page for the current type
 * and page. Its callbacks getData, buy and onFail share the page, type and loadingMore fields with
 * the refresh, load-more and tab listeners, so a response goes into the adapter of whichever type
 * is current when it arrives. Each adapter runs one CountDownTimer per row view, keyed by the hash
 * code of that row's hour TextView, so rebinding a row cancels its earlier timer. onDestroy
 * cancels the timers that remain.
 */
package com.hl.chat.fragment;

import android.app.Activity;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hl.chat.R;
import com.hl.chat.base.BaseMvpFragment;
import com.hl.chat.mvp.contract.ConsensusContract;
import com.hl.chat.mvp.model.ConsensusResult;
import com.hl.chat.mvp.presenter.ConsensusPresenter;
import com.hl.chat.utils.CommonUtils;
import com.hl.chat.utils.CountdownUtils;
import com.hl.chat.utils.ProgressDialogUtils;
import com.hl.chat.utils.SPUtils;
import com.hl.chat.utils.TimeTools;
import com.hl.chat.utils.ToastUtils;
import com.hl.chat.view.dialog.ConsensusBuyDialog;
import com.hl.chat.view.recycler.BannerLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ConsensusFragment extends BaseMvpFragment<ConsensusPresenter> implements ConsensusContract.View, RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.banner_recycler)
    RecyclerView banner_recycler;

    @BindView(R.id.btn_one)
    RadioButton btnOne;
    @BindView(R.id.btn_two)
    RadioButton btnTwo;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_quanqiu)
    TextView tvQuanqiu;
    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView1;

    private BannerLayoutManager mLayoutManager;
    private MyConsensusAdapter adapter;
    private MyConsensusAdapter1 adapter1;
    /**
     * These lists are the adapters' starting backing lists; getData later hands each adapter the
     * response list through setNewData.
     */
    private List<ConsensusResult.CangsDTO.DataDTO> mList = new ArrayList<>();
    private List<ConsensusResult.CangsDTO.DataDTO> mList1 = new ArrayList<>();
    /**
     * Page number for the current type, starting at 1. It is reset to 1 on refresh, tab switch,
     * purchase and a finished timer in the second list, raised on load more, and lowered again in
     * onFail.
     */
    private int page = 1;
    /**
     * 1 selects the first list (adapter, recyclerView) and 2 the second (adapter1, recyclerView1).
     * The presenter receives it and getData uses it to choose which adapter gets the rows.
     */
    private int type = 1;
    /**
     * Set only by a load-more request and cleared by its response or failure, so onFail can tell
     * whether the page increment must be undone.
     */
    private boolean loadingMore = false;
    private boolean isFirst = true;
    /**
     * The purchase dialog from the latest click on a join button; each click replaces it.
     */
    ConsensusBuyDialog consensusBuyDialog;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_consensus;
    }

    @Override
    protected ConsensusPresenter createPresenter() {
        return new ConsensusPresenter();
    }

    @Override
    protected void initData() {
        // Requests page 1 of type 1, which matches the button that initListener checks.
        presenter.getData(type, page);
    }


    @Override
    protected void initView(View view) {
        // Both lists use the same row layout and each has its own empty-state view;
        // onCheckedChanged shows only one of them at a time.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new MyConsensusAdapter(R.layout.item_consensus, mList,type);
        adapter.setEmptyView(View.inflate(mContext, R.layout.layout_state_empty, null));
        recyclerView.setAdapter(adapter);

        recyclerView1.setLayoutManager(new LinearLayoutManager(mContext));
        adapter1 = new MyConsensusAdapter1(R.layout.item_consensus, mList1,type);
        adapter1.setEmptyView(View.inflate(mContext, R.layout.layout_state_empty, null));
        recyclerView1.setAdapter(adapter1);
        initListener();
    }

    /**
     * Cancels both lists' timers so they stop writing into views of a destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        adapter.cancelAllTimers();
        // adapter1 has no cancel helper, so its stored timers are cancelled straight from its map.
        for (int i = 0; i < adapter1.countDownCounters.size(); i++) {
            adapter1.countDownCounters.valueAt(i).cancel();
        }
    }

    private void initListener() {
        // The check happens before the listener is registered, so it does not fire
        // onCheckedChanged and send a second page-1 request on top of initData's.
        radioGroup.check(R.id.btn_one);
        radioGroup.setOnCheckedChangeListener(this);
        // Pull to refresh reloads the current type from page 1.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            presenter.getData(type, page);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page is raised before the request is sent, and onFail lowers it again if the
            // request fails.
            page++;
            loadingMore = true;
            presenter.getData(type, page);
        });
    }

    /**
     * Binds rows of the second list (type 2). It shows the same text and progress as the first
     * list, but it does not change backgrounds or attach a join handler. When a row's countdown
     * ends, it reloads page 1.
     */
    class MyConsensusAdapter1 extends BaseQuickAdapter<ConsensusResult.CangsDTO.DataDTO, BaseViewHolder> {
        /**
         * Maps the hash code of each row's hour TextView to that row's running timer. A reused row
         * view finds its old timer under the same key.
         */
        private SparseArray<CountDownTimer> countDownCounters = new SparseArray<>();
        public MyConsensusAdapter1(int layoutResId, List<ConsensusResult.CangsDTO.DataDTO> data,int type) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ConsensusResult.CangsDTO.DataDTO item) {
            helper.setText(R.id.tv_name, "和氏通证第" + item.getId() + "期")
                    .setText(R.id.tv_title_name, item.getStore_id() + "号共识仓")
                    .setText(R.id.tv_tz, "1000通证=" + Float.parseFloat((String) SPUtils.get(mContext, "day_price", ""))* 1000 +"USDT")
                    .setText(R.id.tv_yuliang, "余量："+ item.getLast_hsbi())
                    .setText(R.id.tv_my_limit, item.getMy_join());
            TextView view = helper.getView(R.id.tv_status);
            view.setText(item.getStatusText());
            // The joined share is has_join / total_hsbi * 100, passed through
            // CommonUtils.intercept with 1 before % is appended. For example, "30" of "120" gives
            // 25.0.
            helper.setText(R.id.tv_proportion, CommonUtils.intercept(String.valueOf( (Float.parseFloat(item.getHas_join())/Float.parseFloat(item.getTotal_hsbi()))*100),1)+"%") ;
            // The round counts as complete only when the two strings are identical, so "30" and
            // "30.0" do not match.
            if(item.getHas_join().equals(item.getTotal_hsbi())){
                helper.setText(R.id.participate_tv,"共识成功");
            }else{
                // A recycled row drops the result text of the round it showed before.
                helper.setText(R.id.participate_tv,"参与");
            }
            ProgressBar progressBar=helper.getView(R.id.progress);
            // The cast truncates the share, so 99.6 shows as a progress of 99.
            progressBar.setProgress( (int)((Float.parseFloat(item.getHas_join())/Float.parseFloat(item.getTotal_hsbi()))*100));
            TextView hour = helper.getView(R.id.tv_hours);
            TextView fen = helper.getView(R.id.tv_minutes);
            TextView miao = helper.getView(R.id.tv_seconds);

            // A recycled row keeps its hour view, so the timer of the item it showed before is
            // found under the same key and cancelled. Without this, two timers would write into
            // the same digits.
            CountDownTimer countDownTimer = countDownCounters.get(hour.hashCode());
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            // Statuses 0 and 2 show zero digits, and only status 1 can start a timer.
            if (item.getStatus()==0){
                hour.setText("00");
                fen.setText("00");
                miao.setText("00");
            }
            if (item.getStatus()==1){
                // The value from CountdownUtils for the formatted end_time is used as the timer's
                // length in milliseconds. A value of zero or less only shows zeros.
                long toMillis = CountdownUtils.getSecond(mContext, CommonUtils.getStrTime2(item.getEnd_time()));
                if(toMillis>0){
                    CountDownTimer timer = new CountDownTimer(toMillis, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // The formatted time is split at its first and last colon, so
                            // "01:02:03" sets 01, 02 and 03.
                            String countTimeByLong1 = TimeTools.getCountTimeByLong(millisUntilFinished);
                            hour.setText(countTimeByLong1.substring(0,countTimeByLong1.indexOf(":")));
                            fen.setText(countTimeByLong1.substring(countTimeByLong1.indexOf(":") + 1, countTimeByLong1.lastIndexOf(":")));
                            miao.setText(countTimeByLong1.substring(countTimeByLong1.lastIndexOf(":") + 1, countTimeByLong1.length()));
                        }

                        @Override
                        public void onFinish() {
                            hour.setText("00");
                            fen.setText("00");
                            miao.setText("00");
                            // When a round ends, page 1 of whichever type is current at that
                            // moment is requested again, which refreshes the statuses.
                            page = 1;
                            presenter.getData(type, page);
                        }
                    }.start();
                    // The timer is stored under the hour view's key, replacing the cancelled one,
                    // so the next bind of this row can stop it.
                    countDownCounters.put(hour.hashCode(), timer);
                }else{
                    hour.setText("00");
                    fen.setText("00");
                    miao.setText("00");
                }
            }
            if (item.getStatus()==2){
                hour.setText("00");
                fen.setText("00");
                miao.setText("00");
            }
        }
    }

    /**
     * Binds rows of the first list (type 1). Besides text and progress, it sets greyed or active
     * backgrounds by status. For a running round with time left, it wires the join button to a
     * purchase dialog.
     */
    class MyConsensusAdapter extends BaseQuickAdapter<ConsensusResult.CangsDTO.DataDTO, BaseViewHolder> {
        private SparseArray<CountDownTimer> countDownCounters = new SparseArray<>();

        public MyConsensusAdapter(int layoutResId, List<ConsensusResult.CangsDTO.DataDTO> data,int type) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ConsensusResult.CangsDTO.DataDTO item) {
            helper.setText(R.id.tv_name, "和氏通证第" + item.getId() + "期")
                    .setText(R.id.tv_title_name, item.getStore_id() + "号共识仓")
                    .setText(R.id.tv_tz, Float.parseFloat((String) SPUtils.get(mContext, "day_price", ""))* 1000 +"USDT" +  "1000通证")
                    .setText(R.id.tv_yuliang, "余量："+ item.getLast_hsbi())
                    .setText(R.id.tv_my_limit, item.getMy_join());
            TextView view = helper.getView(R.id.tv_status);
            // The limit row is hidden for every item in this list.
            LinearLayout limitLayout = helper.getView(R.id.ll_limit);
            view.setText(item.getStatusText());
            helper.setText(R.id.tv_proportion, CommonUtils.intercept(String.valueOf((Float.parseFloat(item.getHas_join())/Float.parseFloat(item.getTotal_hsbi()))*100),1)+"%") ;
            if(item.getHas_join().equals(item.getTotal_hsbi())){
                helper.setText(R.id.participate_tv,"共识成功");
            }else{
                // A recycled row drops the result text of the round it showed before.
                helper.setText(R.id.participate_tv,"参与");
            }
            float v = (Float.parseFloat(item.getHas_join()) / Float.parseFloat(item.getTotal_hsbi()))*100;
            ProgressBar progressBar=helper.getView(R.id.progress);
            progressBar.setProgress( (int)v);
            limitLayout.setVisibility(View.GONE);
            TextView hour = helper.getView(R.id.tv_hours);
            TextView fen = helper.getView(R.id.tv_minutes);
            TextView miao = helper.getView(R.id.tv_seconds);

            CountDownTimer oldTimer = countDownCounters.get(hour.hashCode());
            if (oldTimer != null) {
                oldTimer.cancel();
            }
            // Clearing the listener first means a recycled row gets a join handler only if the new
            // item is running with time left.
            helper.getView(R.id.participate_tv).setOnClickListener(null);
            // Status 0 uses the grey button and backgrounds.
            if (item.getStatus()==0){
                helper.getView(R.id.participate_tv).setBackgroundResource(R.drawable.btn_login_hui);
                helper.getView(R.id.ll_bg).setBackgroundResource(R.drawable.ic_gs_bg_hui);
                helper.getView(R.id.tv_title_name).setBackgroundResource(R.drawable.ic_gsc_bg_hui);
            }
            if (item.getStatus()==1){
                helper.getView(R.id.participate_tv).setBackgroundResource(R.drawable.btn_login);
                helper.getView(R.id.ll_bg).setBackgroundResource(R.drawable.ic_gs_bg);
                helper.getView(R.id.tv_title_name).setBackgroundResource(R.drawable.ic_gsc_bg);
                // Re-enables the button in case an earlier item's onFinish disabled it in this
                // reused row.
                helper.getView(R.id.participate_tv).setEnabled(true);
                CountDownTimer countDownTimer = countDownCounters.get(hour.hashCode());
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                long toMillis = CountdownUtils.getSecond(mContext, CommonUtils.getStrTime2(item.getEnd_time()));
                if(toMillis>0){
                    CountDownTimer timer = new CountDownTimer(toMillis+50, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            String countTimeByLong1 = TimeTools.getCountTimeByLong(millisUntilFinished);
                            hour.setText(countTimeByLong1.substring(0,countTimeByLong1.indexOf(":")));
                            fen.setText(countTimeByLong1.substring(countTimeByLong1.indexOf(":") + 1, countTimeByLong1.lastIndexOf(":")));
                            miao.setText(countTimeByLong1.substring(countTimeByLong1.lastIndexOf(":") + 1, countTimeByLong1.length()));
                        }

                        @Override
                        public void onFinish() {
                            // The captured helper belongs to this row, but a rebind cancels this
                            // timer first, so onFinish only changes the row while it still shows
                            // this item. An incomplete round gets the failure text and a disabled
                            // button.
                            if(!item.getHas_join().equals(item.getTotal_hsbi())){
                                helper.setText(R.id.participate_tv,"共识失败");
                                helper.getView(R.id.participate_tv).setEnabled(false);
                            }
                            hour.setText("00");
                            fen.setText("00");
                            miao.setText("00");
                        }
                    }.start();
                    countDownCounters.put(hour.hashCode(), timer);

                    // A full round only shows its popText as a toast, when present. Otherwise a
                    // purchase dialog opens for this item.
                    helper.getView(R.id.participate_tv).setOnClickListener(v1 -> {
                        if(item.getHas_join().equals(item.getTotal_hsbi())){
                            if(!TextUtils.isEmpty(item.getPopText())){
                                ToastUtils.showToast(mContext,item.getPopText());
                            }
                            return;
                        }
                        consensusBuyDialog = new ConsensusBuyDialog(mContext, R.style.DialogStyle, item, "", null);
                        consensusBuyDialog.show();
                        consensusBuyDialog.setCanceledOnTouchOutside(true);
                        consensusBuyDialog.setClicklistener(new ConsensusBuyDialog.ClickListenerInterface() {
                            @Override
                            public void doConfirm(String number, String surePayPassword) {
                                // The cast requires mContext to be an Activity. The loading dialog
                                // stays up until buy() or onFail() closes it.
                                ProgressDialogUtils.createLoadingDialog((Activity) mContext);
                                // The item id is sent as a string together with the entered amount
                                // and pay password.
                                presenter.buy(item.getId() + "", number, surePayPassword);
                                consensusBuyDialog.dismiss();
                            }

                            @Override
                            public void doCancel() {
                                consensusBuyDialog.dismiss();
                            }
                        });
                    });
                }else{
                    // The end time has already passed, so the row shows zeros and grey backgrounds
                    // and has no click handler.
                    hour.setText("00");
                    fen.setText("00");
                    miao.setText("00");
                    helper.getView(R.id.participate_tv).setBackgroundResource(R.drawable.btn_login_hui);
                    helper.getView(R.id.ll_bg).setBackgroundResource(R.drawable.ic_gs_bg_hui);
                    helper.getView(R.id.tv_title_name).setBackgroundResource(R.drawable.ic_gsc_bg_hui);
                }
            }
            // Status 2 uses the same grey styling as status 0.
            if (item.getStatus()==2){
                helper.getView(R.id.participate_tv).setBackgroundResource(R.drawable.btn_login_hui);
                helper.getView(R.id.ll_bg).setBackgroundResource(R.drawable.ic_gs_bg_hui);
                helper.getView(R.id.tv_title_name).setBackgroundResource(R.drawable.ic_gsc_bg_hui);
            }
        }

        /**
         * Cancels every timer stored in the map but leaves the entries in place. onDestroy calls
         * it.
         */
        public void cancelAllTimers() {
            if (countDownCounters == null) {
                return;
            }
            Log.e("TAG", "size :  " + countDownCounters.size());
            int size = countDownCounters.size();
            for (int i = 0; i < size; i++) {
                CountDownTimer cdt = countDownCounters.get(countDownCounters.keyAt(i));
                if (cdt != null) {
                    cdt.cancel();
                }
            }
        }
    }

    /**
     * Applies one page to the adapter of the current type. Page 1 replaces the list and later
     * pages append to it. A page of fewer than 10 rows, or an empty one, stops further load more.
     * For example, 7 rows on page 1 replace the list and end paging, while 0 rows on page 3 keep
     * the list and end paging.
     */
    @Override
    public void getData(ConsensusResult consensusResult) {
        // Refresh and loadingMore are reset before the null check, so a null result still ends the
        // refresh spinner.
        refreshLayout.finishRefresh();
        loadingMore = false;
        if (consensusResult == null) {
            return;
        }
        if (type == 1) {
            if (consensusResult.getCangs().getData().size() > 0) {
                if (page == 1) {
                    adapter.setNewData(consensusResult.getCangs().getData());
                    // A page of fewer than 10 rows is treated as the last one.
                    if (consensusResult.getCangs().getData().size() < 10) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    refreshLayout.finishLoadMore();
                    adapter.addData(consensusResult.getCangs().getData());
                }
            } else {
                // An empty first page clears the list so the empty-state view shows.
                if (page == 1) {
                    adapter.setNewData(consensusResult.getCangs().getData());
                }
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        // The same rules as type 1, applied to adapter1.
        if (type == 2) {
            if (consensusResult.getCangs().getData().size() > 0) {
                if (page == 1) {
                    adapter1.setNewData(consensusResult.getCangs().getData());
                    if (consensusResult.getCangs().getData().size() < 10) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    refreshLayout.finishLoadMore();
                    adapter1.addData(consensusResult.getCangs().getData());
                }
            } else {
                if (page == 1) {
                    adapter1.setNewData(consensusResult.getCangs().getData());
                }
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }

    }

    @Override
    public void buy() {
        // A successful purchase closes the loading dialog and reloads page 1 so the amounts shown
        // are current.
        ProgressDialogUtils.cancelLoadingDialog();
        page = 1;
        presenter.getData(type, page);
    }

    @Override
    public void onFail() {
        // This also closes the loading dialog after a failed purchase.
        ProgressDialogUtils.cancelLoadingDialog();
        // Only a failed load-more gives its page back. For example, if page 3 fails, page becomes
        // 2 and the next load-more asks for 3 again.
        if (loadingMore && page > 1) {
            page--;
        }
        loadingMore = false;
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Switching tabs resets to page 1, requests data for the new type and shows only that
        // type's list. The response goes to the newly current adapter.
        switch (checkedId) {
            case R.id.btn_one:
                type = 1;
                page = 1;
                presenter.getData(type, page);
                recyclerView.setVisibility(View.VISIBLE);
                recyclerView1.setVisibility(View.GONE);
                break;
            case R.id.btn_two:
                type = 2;
                page = 1;
                presenter.getData(type, page);
                recyclerView1.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                break;
        }
    }

}

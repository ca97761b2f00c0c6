/*
 * Shows a paged list of KC records through KCPresenter, optionally filtered by an address typed
 * into the search box. initData asks for page 1, then maps load-more to the next page,
 * pull-to-refresh back to page 1, and the keyboard search action to a new filtered search. The
 * search icon's click does the same search through onClick. Results come back in getData, which
 * replaces or appends rows depending on the current page, and onFail steps the page back. All
 * these paths share page and address, so each request uses whatever values were set last.
 */
package com.hl.chat.fragment;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hl.chat.R;
import com.hl.chat.adapter.KCRecordListAdapter;
import com.hl.chat.base.BaseMvpFragment;
import com.hl.chat.mvp.contract.KCContract;
import com.hl.chat.mvp.model.KCResult;
import com.hl.chat.mvp.presenter.KCPresenter;
import com.hl.chat.utils.ProgressDialogUtils;
import com.hl.chat.utils.SoftInputUtils;
import com.hl.chat.utils.ToastUtils;
import com.hl.chat.view.dialog.GivingGiftsDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class KCFragment extends BaseMvpFragment<KCPresenter> implements KCContract.View {


    TextView tvConversion;
    TextView buyTv;
    TextView tvCycle;
    TextView tvEarningsRate;
    LinearLayout ll;
    ImageView ivBg;
    ImageView ivSearch;
    LinearLayout llSearch;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    EditText etSearch;
    ImageView ivTitleBg;
    TextView tvSellPrice;


    private GivingGiftsDialog dialog;
    private KCRecordListAdapter mAdapter;
    /**
     * Page of the most recent request; it starts at 1 and is reset to 1 by a refresh or a new
     * search.
     */
    private int page = 1;
    /**
     * Filter sent with every request; empty means no filter.
     */
    private String address = "";

    private List<KCResult> mList = new ArrayList<>();

    @Override
    protected KCPresenter createPresenter() {
        return new KCPresenter();
    }


    @Override
    protected void initData() {
        presenter.searchKCData(address, page);
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page is raised before the request so that onFail can step it back if the load
            // fails.
            page++;
            presenter.searchKCData(address, page);
        });
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            // A refresh keeps the last searched address unless the box is now empty; text typed
            // but not yet submitted is not sent.
            if (etSearch.getText().toString().equals("")) {
                address = "";
            }
            presenter.searchKCData(address, page);
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(etSearch.getText().toString())) {
                        // An empty query shows the field's hint as a toast instead of searching.
                        ToastUtils.showToast(mContext, etSearch.getHint().toString());
                    } else {
                        SoftInputUtils.hideSoftInput(mContext);
                        ProgressDialogUtils.createLoadingDialog(mContext);
                        page = 1;
                        address = etSearch.getText().toString();
                        presenter.searchKCData(address, page);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void initView(View view) {
        // 1 is LinearLayoutManager's vertical orientation, not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, 1, false));
        mAdapter = new KCRecordListAdapter(R.layout.rl_item_kc_record, mList);
        mAdapter.setEmptyView(View.inflate(mContext, R.layout.item_emptyview, null));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_k_c;
    }


    @Override
    public void getData(List<KCResult> list) {
        ProgressDialogUtils.cancelLoadingDialog();
        refreshLayout.finishRefresh();
        // For example, page 1 with rows replaces the list and page 3 with rows appends. An empty
        // reply on page 1 clears the list to the empty view, and any empty reply marks that there
        // is no more data.
        if (list.size() > 0) {
            if (page == 1) {
                mAdapter.setNewData(list);
            } else {
                refreshLayout.finishLoadMore();
                mAdapter.addData(list);
            }
        } else {
            if (page == 1) {
                mAdapter.setNewData(list);
            }
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void buySuccess(Object s) {

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.buy_tv:
                break;
            case R.id.iv_search:
                if (TextUtils.isEmpty(etSearch.getText().toString())) {
                    ToastUtils.showToast(mContext, etSearch.getHint().toString());
                } else {
                    SoftInputUtils.hideSoftInput(mContext);
                    ProgressDialogUtils.createLoadingDialog(mContext);
                    page = 1;
                    address = etSearch.getText().toString();
                    presenter.searchKCData(address, page);
                }
                break;
        }
    }

    @Override
    public void onFail() {
        super.onFail();
        ProgressDialogUtils.cancelLoadingDialog();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // For example, if load-more from page 2 to 3 fails, page returns to 2 and the next
        // load-more asks for 3 again; page 1 never goes below 1.
        if (page > 1) {
            page--;
        }
    }
}

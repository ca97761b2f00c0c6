/*
 * Shows who the user's master is, or lets the user bind one. initView sets up the toolbar and an
 * initially empty list with an empty-state view; initData asks the presenter for the current
 * master, and getMyMasterWorker either shows it as the single row or reveals the binding controls.
 * Tapping tvSure opens a dialog whose confirm path hides the keyboard, shows a loading dialog and
 * sends the entered code to the presenter; bindMasterWorker and onFail both close that loading
 * dialog. The casts of mContext rely on it being a FragmentActivity.
 */
package com.hl.chat.activity;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hl.chat.R;
import com.hl.chat.adapter.MyMasterWorkListAdapter;
import com.hl.chat.base.BaseMvpActivity;
import com.hl.chat.mvp.contract.BindMasterWorkerContract;
import com.hl.chat.mvp.model.MyMasterResult;
import com.hl.chat.mvp.presenter.BindMasterWorkerPresenter;
import com.hl.chat.utils.ProgressDialogUtils;
import com.hl.chat.utils.SoftInputUtils;
import com.hl.chat.view.dialog.BindMasterWorkerDialog;

import java.util.ArrayList;
import java.util.List;

public class MyMasterWorkerActivity extends BaseMvpActivity<BindMasterWorkerPresenter> implements BindMasterWorkerContract.View {
    View tvLine;
    TextView toolbarTitle;
    Toolbar toolbar;
    View vLine;
    RelativeLayout rl;
    RecyclerView recyclerView;
    TextView tvSure;

    private List<MyMasterResult> mList = new ArrayList<>();
    private MyMasterWorkListAdapter myMasterWorkListAdapter;
    LinearLayout ll;
    LinearLayout llOne;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_master_worker;
    }


    @Override
    protected void initData() {
        presenter.getMyMasterWorker();
    }

    @Override
    protected void initView() {
        // Must follow setSupportActionBar so getSupportActionBar returns this toolbar; the
        // built-in title is hidden so toolbarTitle carries the text.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText("我的师傅");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        myMasterWorkListAdapter = new MyMasterWorkListAdapter(R.layout.item_master_work_list, mList);
        // Shown while mList is empty, that is, before a bound master has been received.
        View stateEmpty = View.inflate(mContext, R.layout.layout_state_empty_one, null);
        myMasterWorkListAdapter.setEmptyView(stateEmpty);
        recyclerView.setAdapter(myMasterWorkListAdapter);
    }

    @Override
    public BindMasterWorkerPresenter createPresenter() {
        return new BindMasterWorkerPresenter();
    }

    /**
     * Replaced on every tap, so the callbacks dismiss the dialog created by the latest tap.
     */
    private BindMasterWorkerDialog dialog;

    public void onClick() {
        dialog = new BindMasterWorkerDialog(mContext, R.style.DialogStyle);
        dialog.show();
        dialog.setClicklistener(new BindMasterWorkerDialog.ClickListenerInterface() {
            @Override
            public void doConfirm(String code) {
                SoftInputUtils.hideSoftInput(((FragmentActivity)mContext));
                dialog.dismiss();
                // This loading dialog stays open until bindMasterWorker or onFail closes it.
                ProgressDialogUtils.createLoadingDialog((Activity) mContext);
                presenter.bindMasterWorker(code);
            }

            @Override
            public void doCancel() {
                dialog.dismiss();
            }
        });

    }

    @Override
    public void getMyMasterWorker(MyMasterResult result) {
        // is_bind 1 hides the binding controls and replaces the list with the single result; any
        // other value, e.g. 0, shows the controls and leaves the list as it was.
        if (result.getIs_bind() == 1) {
            ll.setVisibility(View.GONE);
            llOne.setVisibility(View.GONE);
            tvSure.setVisibility(View.GONE);
            mList.clear();
            mList.add(result);
            myMasterWorkListAdapter.notifyDataSetChanged();
        } else {
            ll.setVisibility(View.VISIBLE);
            llOne.setVisibility(View.VISIBLE);
            tvSure.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void bindMasterWorker(Object myMasterResult) {
        ProgressDialogUtils.cancelLoadingDialog();
    }

    @Override
    public void onFail() {
        // Calls the base handling first, then closes the loading dialog that a failed bind request
        // would otherwise leave open.
        super.onFail();
        ProgressDialogUtils.cancelLoadingDialog();
    }
}

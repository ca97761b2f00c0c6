/*
 * Shows a list of users the current user can bind to or unbind from as a CP, and performs the
 * chosen action against the v2 HTTP API. listsCp fills the adapter and switches multiStateView
 * between loading, content, empty and error states. A row's child click calls cancelCp when the
 * row is already bound (getIs_cp() == 1) and submitCp otherwise. Either call finishes the screen
 * when the server answers with Constants.SUCCESS. The adapter is built in initView and read inside
 * listsCp's callback, so it must exist before that response arrives.
 */
package com.hl.chat.activity;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.hl.chat.MyApplication;
import com.hl.chat.R;
import com.hl.chat.adapter.SelectCPListAdapter;
import com.hl.chat.base.ApiV2Service.Apiv2Config;
import com.hl.chat.base.ApiV2Service.OkHttpCallBack;
import com.hl.chat.base.ApiV2Service.OkHttpManager;
import com.hl.chat.base.BaseJson;
import com.hl.chat.base.BaseMvpActivity;
import com.hl.chat.base.Constants;
import com.hl.chat.beanv2.ListCpBean;
import com.hl.chat.mvp.contract.SelectCPContract;
import com.hl.chat.mvp.model.MyCpListResult;
import com.hl.chat.mvp.presenter.SelectCPPresenter;
import com.hl.chat.utils.MultiStateUtils;
import com.hl.chat.utils.ProgressDialogUtils;
import com.hl.chat.utils.ToastUtils;
import com.hl.chat.utils.Utils;
import com.jaeger.library.StatusBarUtil;
import com.kennyc.view.MultiStateView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 绑定cp
 */

public class SelectCpActivity extends BaseMvpActivity<SelectCPPresenter> implements SelectCPContract.View {

    /**
     * These view fields are package-private because SelectCpActivity_ViewBinding, in the same
     * package, assigns them directly; they stay null until that binding has run.
     */
    View viewStatusBar;
    TextView tvToolbarTitle;
    Toolbar toolbar;
    RecyclerView recyclerView;
    MultiStateView multiStateView;
    private SelectCPListAdapter selectCPListAdapter;
    /**
     * Starts empty and is handed to the adapter as its backing list; the server list is later
     * supplied through setNewData rather than added here.
     */
    private List<ListCpBean.DataBean.ListBean> mList = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_select_cp;
    }

    @Override
    protected void initData() {
        // Starts in the loading state; listsCp moves it to content or empty when the server
        // answers with code 200, and to the error view when the request fails.
        MultiStateUtils.toLoading(multiStateView);
        listsCp();
    }

    @Override
    protected void initView() {
        // Makes the status bar transparent so the layout draws under it; the spacer view sized on
        // the next step keeps the toolbar clear of it.
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);

        // Sets the spacer view's height to the device's status bar height, so the toolbar begins
        // just below the status bar.
        viewStatusBar.getLayoutParams().height = Utils.getStatusBarHeight(this);
        tvToolbarTitle.setText("选择CP");
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The navigation (up) icon simply closes the screen, with no result set.
        toolbar.setNavigationOnClickListener(view -> {
            finish();
        });

        // Vertical, non-reversed list; nested scrolling is turned off on the next line.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        selectCPListAdapter = new SelectCPListAdapter(R.layout.item_select_cp_list, mList);
        recyclerView.setAdapter(selectCPListAdapter);

        selectCPListAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            // is_cp == 1 marks a row that is already bound, so the click becomes an unbind
            // request; any other value becomes a bind request. Either way the partner id is turned
            // into a string with + "".
            if (selectCPListAdapter.getItem(position).getIs_cp() == 1) {
                //取消绑定
                cancelCp(selectCPListAdapter.getItem(position).getIntimate_uid() + "");
            } else {
                //绑定
                submitCp(selectCPListAdapter.getItem(position).getIntimate_uid() + "");
            }
            ProgressDialogUtils.createLoadingDialog((Activity) mContext);
        });
    }


    /**
     * Loads the candidate list with no parameters. Code 200 with items shows them, code 200 with
     * none shows the empty state, any other code only toasts the server message, and a network
     * failure closes the dialog, shows the error view and toasts a message.
     */
    public void listsCp() {
        ProgressDialogUtils.createLoadingDialog(SelectCpActivity.this);
        Map<String, Object> map = new HashMap<>();
        OkHttpManager.getInstance(SelectCpActivity.this).getByAsyn(Apiv2Config.listsCp, map, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
                MultiStateUtils.toError(multiStateView);
                ToastUtils.showToast(MyApplication.getContext(), "网络错误，请稍后重试");
            }

            @Override
            public void onSuccess(String url, String json) {
                ProgressDialogUtils.cancelLoadingDialog();
                // The body is parsed twice: first as BaseJson for code and msg, then, only when
                // code matches Constants.SUCCESS, as ListCpBean for the typed list.
                BaseJson baseJson = new Gson().fromJson(json, BaseJson.class);
                if (baseJson.getCode() == Constants.SUCCESS) {
                    ListCpBean listCpBean = new Gson().fromJson(json, ListCpBean.class);

                    if (listCpBean.getData().getList().size() > 0) {
                        MultiStateUtils.toContent(multiStateView);
                        // The adapter receives the server's list directly, replacing the initial
                        // empty list.
                        selectCPListAdapter.setNewData(listCpBean.getData().getList());
                    } else MultiStateUtils.toEmpty1(multiStateView);

                } else {
                    ToastUtils.showToast(MyApplication.getContext(), baseJson.getMsg());
                }
            }
        });


    }

    /**
     * Posts to_id to the submitCp endpoint. A SUCCESS code closes the screen, and the server
     * message is toasted for every parsed reply, success or not. A network failure only closes the
     * dialog, with no toast.
     */
    public void submitCp(String to_id) {
        ProgressDialogUtils.createLoadingDialog(SelectCpActivity.this);
        Map<String, Object> map = new HashMap<>();
        map.put("to_id", to_id);

        OkHttpManager.getInstance(SelectCpActivity.this).postByAsyn(Apiv2Config.submitCp, map, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String url, String json) {
                ProgressDialogUtils.cancelLoadingDialog();
                BaseJson baseJson = new Gson().fromJson(json, BaseJson.class);
                if (baseJson.getCode() == Constants.SUCCESS) {
                    // finish() runs before the toast; the toast uses MyApplication's context
                    // rather than this activity's, so the message can still show while the screen
                    // closes.
                    finish();
                }
                ToastUtils.showToast(MyApplication.getContext(), baseJson.getMsg());

            }
        });
    }


    /**
     * Same flow as submitCp, but against the cancelCp endpoint. It finishes on SUCCESS, toasts the
     * server message for any parsed reply, and only closes the dialog on network failure.
     */
    public void cancelCp(String to_id) {
        ProgressDialogUtils.createLoadingDialog(SelectCpActivity.this);
        Map<String, Object> map = new HashMap<>();
        map.put("to_id", to_id);

        OkHttpManager.getInstance(SelectCpActivity.this).postByAsyn(Apiv2Config.cancelCp, map, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String url, String json) {
                ProgressDialogUtils.cancelLoadingDialog();
                BaseJson baseJson = new Gson().fromJson(json, BaseJson.class);
                if (baseJson.getCode() == Constants.SUCCESS) {
                    finish();
                }
                ToastUtils.showToast(MyApplication.getContext(), baseJson.getMsg());

            }
        });
    }


    @Override
    public SelectCPPresenter createPresenter() {
        return new SelectCPPresenter();
    }

    /**
     * Contract callback with an empty body; this screen loads its list through listsCp instead of
     * the presenter.
     */
    @Override
    public void getData(List<MyCpListResult> data) {

    }


    /**
     * Runs the base failure handling first, then closes any loading dialog still shown.
     */
    @Override
    public void onFail() {
        super.onFail();
        ProgressDialogUtils.cancelLoadingDialog();
    }

    /**
     * Presenter success callbacks for binding and unbinding both close the dialog and leave the
     * screen.
     */
    @Override
    public void selectCP(Object data) {
        ProgressDialogUtils.cancelLoadingDialog();
        finish();
    }

    @Override
    public void deleteCP(Object data) {
        ProgressDialogUtils.cancelLoadingDialog();
        finish();
    }
}

/*
 * Lists the user's earlier feedback entries and opens the detail screen for the one tapped.
 * initData fetches the list with a GET that has no parameters. A success code replaces the adapter
 * data with the response's data, any other code toasts the server message, and a network failure
 * toasts a retry notice. The tapped entry itself goes to FeedbackDetailActivity as a Serializable
 * extra.
 */
package com.hl.chat.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hl.chat.MyApplication;
import com.hl.chat.R;
import com.hl.chat.adapter.FeedBackListAdapter;
import com.hl.chat.base.ApiV2Service.Apiv2Config;
import com.hl.chat.base.ApiV2Service.OkHttpCallBack;
import com.hl.chat.base.ApiV2Service.OkHttpManager;
import com.hl.chat.base.BaseJson;
import com.hl.chat.base.BaseMvpActivity;
import com.hl.chat.base.Constants;
import com.hl.chat.base.IPresenter;
import com.hl.chat.beanv2.FeedBackListBean;
import com.hl.chat.utils.ProgressDialogUtils;
import com.hl.chat.utils.ToastUtils;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;

public class FeedbackListActivity extends BaseMvpActivity {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private FeedBackListAdapter feedBackListAdapter;
    /**
     * The adapter's starting list; setNewData later hands the adapter the response list in its
     * place.
     */
    private List<FeedBackListBean.DataBean> mList = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_feedback_list;
    }

    @Override
    protected void initView() {
        setSupportActionBar(toolbar);
        toolbarTitle.setText("反馈记录");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);//设置不显示标题
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        feedBackListAdapter = new FeedBackListAdapter(R.layout.item_feed_back_lsit, mList);
        feedBackListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the entry from the adapter's current data rather than mList, since
                // setNewData swaps the list. The entry must be Serializable or the cast throws,
                // and the key must match the one FeedbackDetailActivity reads.
                startActivity(new Intent(mContext, FeedbackDetailActivity.class).putExtra("feedBackListBean", (Serializable) feedBackListAdapter.getData().get(position)));
            }
        });
        recyclerView.setAdapter(feedBackListAdapter);
    }

    @Override
    protected void initData() {
        feedbackList();
    }

    @Override
    public IPresenter createPresenter() {
        return null;
    }

    /**
     * 反馈列表
     */
    private void feedbackList() {
        // The loading dialog is closed in both the failure and the success callback.
        ProgressDialogUtils.createLoadingDialog(this);
        HashMap<String, Object> map = new HashMap<>();

        OkHttpManager.getInstance(this).getByAsyn(Apiv2Config.feedbackList, map, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
                ToastUtils.showToast(MyApplication.getContext(), "网络请求失败，请稍后重试");
            }

            @Override
            public void onSuccess(String url, String res) {
                ProgressDialogUtils.cancelLoadingDialog();
                // The response is parsed twice: first as BaseJson for the code and message, then
                // as FeedBackListBean for the entries.
                BaseJson baseJson = new Gson().fromJson(res, BaseJson.class);
                if (baseJson.getCode() == Constants.SUCCESS) {
                    FeedBackListBean feedBackListBean = new Gson().fromJson(res, FeedBackListBean.class);
                    feedBackListAdapter.setNewData(feedBackListBean.getData());
                } else {
                    ToastUtils.showToast(MyApplication.getContext(), baseJson.getMsg());
                }
            }
        });
    }
}

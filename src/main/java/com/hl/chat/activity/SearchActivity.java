/*
 * Lets the user look up other users by the ID typed into etName and act on the results. A search
 * can start from the keyboard's search action, the search icon or pull-to-refresh, and each of
 * them goes through friendSearch, whose successful reply clears and refills mList before the
 * adapter is notified. In a result row, the add button either sends a follow request through
 * attention or opens a one-to-one chat. A successful follow repeats the current search so the row
 * is redrawn. initData attaches listeners to the adapter that initView creates, so initView has to
 * have run first.
 */
package com.hl.chat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.transition.Fade;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hl.chat.MyApplication;
import com.hl.chat.R;
import com.hl.chat.adapter.SearchFriendListAdapter;
import com.hl.chat.aop.SingleClick;
import com.hl.chat.base.ApiV2Service.Apiv2Config;
import com.hl.chat.base.ApiV2Service.OkHttpCallBack;
import com.hl.chat.base.ApiV2Service.OkHttpManager;
import com.hl.chat.base.BaseJson;
import com.hl.chat.base.BaseMvpActivity;
import com.hl.chat.base.Constants;
import com.hl.chat.beanv2.SearchBean;
import com.hl.chat.im.chat.page.TUIC2CChatActivity;
import com.hl.chat.mvp.contract.FriendListDataContract;
import com.hl.chat.mvp.model.FriendListData;
import com.hl.chat.mvp.model.SearchFriendData;
import com.hl.chat.mvp.presenter.FriendListPresenter;
import com.hl.chat.utils.MediaPlayerUtils;
import com.hl.chat.utils.ProgressDialogUtils;
import com.hl.chat.utils.SPUtils;
import com.hl.chat.utils.SoftInputUtils;
import com.hl.chat.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchActivity extends BaseMvpActivity<FriendListPresenter> implements FriendListDataContract.View {


    /**
     * These view fields are filled in by SearchActivity_ViewBinding from the layout and set back
     * to null on unbind, so they can only be used between binding and unbinding.
     */
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    View vLine;
    RelativeLayout rlBack;
    LinearLayout llSearch;
    EditText etName;
    ImageView ivSearch;
    View tvLine;
    /**
     * This list is passed to the adapter when it is built. friendSearch clears and refills this
     * same object before calling notifyDataSetChanged, and the item-click listener reads rows from
     * it by position.
     */
    private List<SearchBean.DataBean> mList = new ArrayList<>();
    private SearchFriendListAdapter searchFriendListAdapter;
    private int page = 1;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_search;
    }


    @Override
    protected void initData() {
        // Handles clicks on views inside a row: the add button and the row container. Each branch
        // reads the row's data again from the adapter at the clicked position.
        searchFriendListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @SingleClick
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_add_friend:
                        // A getIs_show_add_btn() value of 0 sends a follow request for that user.
                        // Any other value opens a chat instead, passing chatType 1, the user's id
                        // as chatId and their name as chatName.
                        if (searchFriendListAdapter.getItem(position).getIs_show_add_btn() == 0) {
                            attention(searchFriendListAdapter.getItem(position).getId()+"");
                        } else {
                            Bundle bundle=new Bundle();
                            bundle.putInt("chatType",1);
                            bundle.putString("chatId",searchFriendListAdapter.getItem(position).getId() + "");
                            bundle.putString("chatName",searchFriendListAdapter.getItem(position).getName());
                            startActivity(TUIC2CChatActivity.class,bundle);

                        }
                        break;
                    case R.id.rl:
                        // Compares the stored login uid (which defaults to "" when absent) with
                        // the row's id as text. For example, a stored "1024" and an id of 1024
                        // match, so the user's own profile page opens; otherwise the other-user
                        // profile page opens. Both pages get the id as a string extra.
                        if(SPUtils.get(mContext,"uid","").equals(String.valueOf(searchFriendListAdapter.getItem(position).getId()))){
                            startActivity(new Intent(mContext,UserCenterActivity.class).putExtra("uid",""+searchFriendListAdapter.getItem(position).getId()));
                        }else{
                            startActivity(new Intent(mContext,FriendUserCenterActivity.class).putExtra("uid",""+searchFriendListAdapter.getItem(position).getId()));
                        }
                        break;
                }
            }
        });

        // Focuses the field and sets the keyboard to show a search key, so the editor action below
        // receives IME_ACTION_SEARCH.
        etName.requestFocus();
        etName.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        etName.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search action is handled. Returning true consumes it, while returning false
            // leaves every other action to the default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                SoftInputUtils.hideSoftInput(SearchActivity.this);

                // Input that is only whitespace counts as empty: a prompt toast is shown and no
                // request is sent.
                if (etName.getText().toString().trim().equals("")) {
                    ToastUtils.showToast(mContext, "输入好友ID");
                } else {
                    ProgressDialogUtils.createLoadingDialog(this);
                    // The trimmed text is searched, so "  88 " is sent as "88".
                    friendSearch(etName.getText().toString().trim());
                }
                return true;
            }
            return false;
        });
    }

    /**
     * Sends a GET with the typed text as "id". On code 200 the result list replaces the shown
     * list; on any other code the server message is shown. A network failure only dismisses the
     * loading dialog and stops the refresh indicator.
     */
    public void friendSearch(String uid) {
        ProgressDialogUtils.createLoadingDialog(this);
        // The query carries a single parameter, "id", holding the text the caller passes in.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("id", uid);
        OkHttpManager.getInstance(this).getByAsyn(Apiv2Config.friendSearch, paramsMap, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(String onSuccess, String result) {
                // The body is parsed first as BaseJson, only to read the code and message. The
                // typed SearchBean parse happens only when the code equals Constants.SUCCESS.
                BaseJson baseJson = new Gson().fromJson(result, BaseJson.class);
                ProgressDialogUtils.cancelLoadingDialog();
                if (baseJson.getCode() == Constants.SUCCESS) {
                    SearchBean searchBean = new Gson().fromJson(result, SearchBean.class);
                    // finishRefresh runs on every reply path, so the pull-to-refresh spinner stops
                    // whether or not this search was started by a pull.
                    refreshLayout.finishRefresh();
                    mList.clear();
                    mList.addAll(searchBean.getData());
                    searchFriendListAdapter.notifyDataSetChanged();

                } else {
                    refreshLayout.finishRefresh();
                    ToastUtils.showToast(MyApplication.getContext(), baseJson.getMsg());
                }
            }
        });
    }


    @Override
    protected void initView() {
        // Sets a 200 ms fade for entering and leaving this screen.
        getWindow().setEnterTransition(new Fade().setDuration(200));
        getWindow().setExitTransition(new Fade().setDuration(200));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is built over mList, with an empty-state layout shown while the list has no
        // rows.
        searchFriendListAdapter = new SearchFriendListAdapter(R.layout.item_search_friend_list, mList);
        searchFriendListAdapter.setEmptyView(View.inflate(mContext, R.layout.item_emptyview, null));
        recyclerView.setAdapter(searchFriendListAdapter);
        // Pull-to-refresh reruns friendSearch with whatever text is in the field at that moment.
        refreshLayout.setOnRefreshListener(layout -> {
            page = 1;
            friendSearch(etName.getText().toString().trim());
        });
        // Tapping an item plays that user's voice introduction
        searchFriendListAdapter.setOnItemClickListener(new SearchFriendListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                new MediaPlayerUtils().playMedia(mList.get(position).getVoice_introduction());
            }
        });
        // friendSearch always replaces the whole list, so load-more is turned off and only
        // pull-to-refresh remains.
        refreshLayout.setEnableLoadMore(false);
    }




    @Override
    public FriendListPresenter createPresenter() {
        return new FriendListPresenter();
    }


    /**
     * This click target is wired by SearchActivity_ViewBinding for both rl_back and iv_search.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.iv_search:
                SoftInputUtils.hideSoftInput(SearchActivity.this);
                // Uses the same empty-input check as the keyboard path, but here the toast shows
                // the field's hint text.
                if (etName.getText().toString().trim().equals("")) {
                    ToastUtils.showToast(mContext, etName.getHint().toString().trim());
                } else {
                    ProgressDialogUtils.createLoadingDialog(this);
                    page = 1;
                    friendSearch(etName.getText().toString().trim());

                }

                break;
        }
    }

    @Override
    public void getFriendData(List<FriendListData> items) {

    }



    /**
     * On a presenter failure, closes the loading dialog and stops both the refresh and load-more
     * indicators.
     */
    @Override
    public void onFail() {
        super.onFail();
        ProgressDialogUtils.cancelLoadingDialog();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void getAddFriend(Object object) {
        ProgressDialogUtils.cancelLoadingDialog();
    }

    @Override
    public void getSearchFriend(SearchFriendData data) {

    }

    /**
     * Sends a POST with friend_uid set to the row's id. On success the current search is repeated
     * so the row is redrawn from fresh server data; otherwise the server message is shown. A
     * network failure only closes the dialog.
     */
    public void attention(String uid){
        ProgressDialogUtils.createLoadingDialog(this);
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("friend_uid", uid);
        OkHttpManager.getInstance(this).postByAsyn(Apiv2Config.attention, paramsMap, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String onSuccess, String result) {
                ProgressDialogUtils.cancelLoadingDialog();
                BaseJson baseJson=new Gson().fromJson(result,BaseJson.class);
                if(baseJson.getCode()==Constants.SUCCESS){
                    // Reuses the field's current text, so if it was edited since the last search,
                    // this refresh returns results for the new text.
                    friendSearch(etName.getText().toString().trim());
                }else{
                    ToastUtils.showToast(MyApplication.getContext(),baseJson.getMsg());
                }
            }
        });


    }
}

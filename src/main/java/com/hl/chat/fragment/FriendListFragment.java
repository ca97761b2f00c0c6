/*
 * Lists friends in a RecyclerView and opens a friend's profile when a row is tapped. The
 * presenter's getFriendData request runs on the lazy load and again on every onResume. Its result
 * comes back through getFriendData and replaces the adapter's data, so the list refreshes after
 * returning from another screen. The contact list view callbacks do nothing.
 */
package com.hl.chat.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hl.chat.R;
import com.hl.chat.activity.FriendUserCenterActivity;
import com.hl.chat.adapter.FriendsListAdapter;
import com.hl.chat.base.BaseLazyFragment;
import com.hl.chat.mvp.contract.FriendListDataContract;
import com.hl.chat.mvp.model.FriendListData;
import com.hl.chat.mvp.model.SearchFriendData;
import com.hl.chat.mvp.presenter.FriendListPresenter;
import com.hl.chat.utils.DensityUtil;
import com.hl.chat.view.RecyclerSpacingItemDecoration;
import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean;
import com.tencent.qcloud.tuikit.tuicontact.presenter.ContactPresenter;
import com.tencent.qcloud.tuikit.tuicontact.ui.interfaces.IContactListView;

import java.util.ArrayList;
import java.util.List;

public class FriendListFragment extends BaseLazyFragment<FriendListPresenter> implements FriendListDataContract.View, IContactListView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Only the adapter's starting list; setNewData later replaces the adapter's data, and this
     * list is not updated.
     */
    private List<FriendListData> mList = new ArrayList<>();
    private FriendsListAdapter friendsListAdapter;

    @Override
    protected void loadData() {
        presenter.getFriendData("");

    }
    public static FriendListFragment newInstance(int uid) {
        FriendListFragment fragment = new FriendListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", uid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected FriendListPresenter createPresenter() {
        return new FriendListPresenter();
    }
    private ContactPresenter presenter1;
    @Override
    protected void initData() {
        // Relies on friendsListAdapter having been created in initView. A tap opens
        // FriendUserCenterActivity with the friend's friend_uid, as a string under uid.
        friendsListAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("uid",  "" + friendsListAdapter.getItem(position).getFriend_uid());
            mContext.startActivity(FriendUserCenterActivity.class, bundle);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the fragment resumes, so changes made on other screens show up; the first
        // resume can repeat the request made by loadData.
        presenter.getFriendData("");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_friends_list;
    }



    @Override
    protected void initView(View view) {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // Row dividers are built from sizes converted from dp to pixels and the main_color5
        // colour.
        recyclerView.addItemDecoration(new RecyclerSpacingItemDecoration(mContext, 1, DensityUtil.dp2px(mContext, 0.5f),DensityUtil.dp2px(mContext, 0f),DensityUtil.dp2px(mContext, 0f),  getResources().getColor(R.color.main_color5)));
        friendsListAdapter = new FriendsListAdapter(R.layout.item_friend_list_one, mList);
        // Shown whenever the list has no rows, including after an empty result.
        friendsListAdapter.setEmptyView(View.inflate(mContext, R.layout.item_emptyview, null));
        recyclerView.setAdapter(friendsListAdapter);
    }


    @Override
    public void onDataSourceChanged(List<ContactItemBean> dataSource) {

    }

    @Override
    public void onFriendApplicationChanged() {

    }

    @Override
    public void getFriendData(List<FriendListData> listData) {
        // Replaces the whole list with the presenter's result, with no paging.
        friendsListAdapter.setNewData(listData);
    }

    @Override
    public void getSearchFriend(SearchFriendData searchFriendData) {

    }

    @Override
    public void getAddFriend(Object o) {

    }

}

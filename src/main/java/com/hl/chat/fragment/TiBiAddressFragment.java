/*
 * Shows the user's saved addresses in a swipeable list and lets the user add, delete or pick one.
 * presenter.getRealAddress() fills the shared list through the getRealAddress callback, and it
 * runs again on pull-to-refresh and when a "changeAddressList" string arrives over EventBus. A
 * delete goes from the right-side swipe menu through a confirmation dialog to presenter.delete,
 * and deleteSuccess then removes the row stored in menuPosition. If the host activity was started
 * with tag "select_tibi", tapping a row returns its address as the activity result.
 */
package com.hl.chat.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.hl.chat.R;
import com.hl.chat.activity.AddNewAddressActivity1;
import com.hl.chat.adapter.TiBiAddressAdapter;
import com.hl.chat.base.BaseMvpFragment;
import com.hl.chat.base.Constants;
import com.hl.chat.mvp.contract.AddressManagerContract;
import com.hl.chat.mvp.model.RealAddressResult;
import com.hl.chat.mvp.model.ReceiveGoodsAddressResult;
import com.hl.chat.mvp.presenter.AddressManagerPresenter;
import com.hl.chat.utils.DensityUtil;
import com.hl.chat.utils.ProgressDialogUtils;
import com.hl.chat.view.RecyclerSpacingItemDecoration;
import com.hl.chat.view.dialog.DeleteAddressDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TiBiAddressFragment extends BaseMvpFragment<AddressManagerPresenter> implements AddressManagerContract.View {
    @BindView(R.id.recyclerView)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    /**
     * Rows given to the adapter in initView; the fragment edits this list in place and then calls
     * notifyDataSetChanged, and it never reassigns the field.
     */
    private List<RealAddressResult> list = new ArrayList<>();
    private TiBiAddressAdapter tiBiAddressAdapter;
    private String tag = "";
    private String type = "";
    private DeleteAddressDialog deleteAddressDialog;

    public static TiBiAddressFragment newInstance(String type) {
        TiBiAddressFragment fragment = new TiBiAddressFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initData() {
        presenter.getRealAddress();
        // Pull-to-refresh repeats the same request; getRealAddress or onFail then stops the
        // spinner.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            presenter.getRealAddress();
        });
        tvAdd.setOnClickListener((v)->{
            Bundle bundle=new Bundle();
            bundle.putInt("pos", 1);
            mContext.startActivity(AddNewAddressActivity1.class,bundle);
        });
    }

    @Override
    protected void initView(View view) {
        recyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        // Whole-row swipe gestures are off, so deleting goes through the right-side swipe menu set
        // above.
        recyclerView.setItemViewSwipeEnabled(false);
        recyclerView.setOnItemMenuClickListener(mItemMenuClickListener);
        // The addresses come back as one complete list, so load-more is disabled and only
        // pull-to-refresh is offered.
        refreshLayout.setEnableLoadMore(false);
        tiBiAddressAdapter = new TiBiAddressAdapter(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new RecyclerSpacingItemDecoration(mContext, 1, DensityUtil.dp2px(mContext,10), 0, 0,mContext.getResources().getColor(R.color.main_color)));
        tiBiAddressAdapter.setEmptyView(View.inflate(mContext, R.layout.item_emptyview, null));
        recyclerView.setAdapter(tiBiAddressAdapter);
        tiBiAddressAdapter.setOnItemClickListener((adapter, view1, position) -> {
                // Row taps act only in selection mode, when the host intent carries tag
                // "select_tibi"; otherwise they do nothing. The null check comes first so a
                // missing extra can't throw on equals.
                if (mContext.getIntent().getStringExtra("tag") != null && mContext.getIntent().getStringExtra("tag").equals("select_tibi")) {
                    // Sends the tapped row's address back under "address" with
                    // Constants.RESULT_CODE, then closes the host activity.
                    mContext.setResult(Constants.RESULT_CODE, new Intent().putExtra("address", tiBiAddressAdapter.getItem(position).getAddress()));
                    mContext.finish();
                }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_addressmanager1;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public AddressManagerPresenter createPresenter() {
        return new AddressManagerPresenter();
    }

    @Override
    public void getRealAddress(List<RealAddressResult> formats) {
        refreshLayout.finishRefresh();
        // Every response replaces the rows on screen, an empty one included.
        list.clear();
        if (formats.size() > 0) {
            list.addAll(formats);
        }
        tiBiAddressAdapter.notifyDataSetChanged();
    }

    @Override
    public void getReceiveGoodsAddress(List<ReceiveGoodsAddressResult> formats) {

    }

    @Override
    public void onFail() {
        super.onFail();
        // Stops the spinner after a failed request so it doesn't keep spinning; rows already shown
        // are kept.
        refreshLayout.finishRefresh();
    }

    @Override
    public void setDefaultAddress() {

    }

    @Override
    public void deleteSuccess(int code) {
        // Closes the loading dialog opened in doConfirm and removes the row at menuPosition
        // locally instead of fetching the list again.
        ProgressDialogUtils.cancelLoadingDialog();
        list.remove(menuPosition);
        tiBiAddressAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnEvent(String action) {
        // Only the exact string "changeAddressList" triggers a reload; every other String event is
        // ignored.
        if (action.equals("changeAddressList")) {
            presenter.getRealAddress();
        }
    }

    SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            // The single delete item fills the row's height, and its width comes from
            // DensityUtil.dp2px(mContext, 80).
            int width = DensityUtil.dp2px(mContext, 80);
            // 添加右侧的，如果不添加，则右侧不会出现菜单。
            {
                SwipeMenuItem deleteItem = new SwipeMenuItem(mContext)
                        .setBackground(R.drawable.bg_login_blue)
                        .setImage(R.mipmap.address_delete)
                        .setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                rightMenu.addMenuItem(deleteItem);// 添加菜单到右侧。
            }

        }


    };
    /**
     * Adapter position of the last tapped swipe-menu item. It is written on every tap, even when
     * the delete is later cancelled, and deleteSuccess reads it.
     */
    int menuPosition;
    private OnItemMenuClickListener mItemMenuClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int position) {
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection();
            menuPosition = position;
            if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
                // The dialog is built once and reused, but its listener is set again on every tap
                // so that doConfirm uses this tap's position.
                if (deleteAddressDialog == null)
                    deleteAddressDialog = new DeleteAddressDialog(mContext, R.style.DialogStyle);
                deleteAddressDialog.show();
                deleteAddressDialog.setClicklistener(new DeleteAddressDialog.ClickListenerInterface() {
                    @Override
                    public void doConfirm() {
                        deleteAddressDialog.dismiss();
                        ProgressDialogUtils.createLoadingDialog(mContext);
                        // The id is sent as a string, for example 42 becomes "42", together with
                        // the position; a success comes back through deleteSuccess.
                        presenter.delete(list.get(position).getId() + "", position);
                    }

                    @Override
                    public void doCancel() {
                        deleteAddressDialog.dismiss();
                    }
                });
            }
        }
    };
}

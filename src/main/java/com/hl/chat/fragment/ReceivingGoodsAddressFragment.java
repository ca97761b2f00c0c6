/*
 * Lists the user's shipping addresses and lets them pick, edit, delete, add or mark one as
 * default. Requests go through AddressManagerPresenter, which calls back into this view's methods:
 * getReceiveGoodsAddress with rows, deleteSuccess, setDefaultAddress or onFail. The field list is
 * shared with the adapter and changed in place, followed by notifyDataSetChanged. The list is
 * reloaded on pull, after a default change, and when the "changeAddressList1" string event
 * arrives. In select mode, tapping a row posts the address over EventBus, returns it as the
 * activity result and closes the host activity.
 */
package com.hl.chat.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hl.chat.R;
import com.hl.chat.activity.AddNewAddressActivity1;
import com.hl.chat.adapter.ReceivingGoodsAddressAdapter;
import com.hl.chat.base.BaseMvpFragment;
import com.hl.chat.base.Constants;
import com.hl.chat.manager.MessageBean1;
import com.hl.chat.mvp.contract.AddressManagerContract;
import com.hl.chat.mvp.model.RealAddressResult;
import com.hl.chat.mvp.model.ReceiveGoodsAddressResult;
import com.hl.chat.mvp.presenter.AddressManagerPresenter;
import com.hl.chat.utils.EventBusHelper;
import com.hl.chat.utils.ProgressDialogUtils;
import com.hl.chat.view.dialog.DeleteAddressDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReceivingGoodsAddressFragment extends BaseMvpFragment<AddressManagerPresenter> implements AddressManagerContract.View {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    /**
     * The adapter holds this same list instance, so it is only cleared, filled or shrunk, never
     * reassigned.
     */
    private List<ReceiveGoodsAddressResult> list = new ArrayList<>();
    private ReceivingGoodsAddressAdapter receivingGoodsAddressAdapter;

    private DeleteAddressDialog deleteAddressDialog;
    private String tag = "";
    private String type = "";

    /**
     * Stores type under the "type" key in the fragment's arguments.
     */
    public static ReceivingGoodsAddressFragment newInstance(String type) {
        ReceivingGoodsAddressFragment f = new ReceivingGoodsAddressFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        f.setArguments(args);
        return f;
    }

    @Override
    protected void initData() {
        // The first load and every pull use the same presenter call, whose rows arrive in
        // getReceiveGoodsAddress(List).
        presenter.getReceiveGoodsAddress();
        refreshLayout.setOnRefreshListener(refreshlayout -> presenter.getReceiveGoodsAddress());
    }

    @Override
    protected void initView(View view) {
        refreshLayout.setEnableLoadMore(false);
        receivingGoodsAddressAdapter = new ReceivingGoodsAddressAdapter(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Shown by the adapter whenever the list is empty.
        receivingGoodsAddressAdapter.setEmptyView(View.inflate(mContext, R.layout.item_emptyview, null));
        recyclerView.setAdapter(receivingGoodsAddressAdapter);
        receivingGoodsAddressAdapter.setOnItemClickListener((adapter, view12, i) -> {
            // Selection mode is read from the host activity's intent. The null check keeps equals
            // from failing when no type extra was passed, and any value other than
            // "select_address" makes a tap do nothing.
            if (mContext.getIntent().getStringExtra("type") != null) {
                if (mContext.getIntent().getStringExtra("type").equals("select_address")) {
                    // The address text is the province and the detail address joined with no
                    // separator; the id is sent as a String.
                    EventBusHelper.post(new MessageBean1(receivingGoodsAddressAdapter.getItem(i).getName(), receivingGoodsAddressAdapter.getItem(i).getMobile(),
                            receivingGoodsAddressAdapter.getItem(i).getProvince() + receivingGoodsAddressAdapter.getItem(i).getDetail_address(), receivingGoodsAddressAdapter.getItem(i).getId() + ""));
                    // The same address object also goes back as the "bean" extra under
                    // Constants.RESULT_CODE before the host activity finishes.
                    mContext.setResult(Constants.RESULT_CODE, new Intent().putExtra("bean",  receivingGoodsAddressAdapter.getItem(i)));
                    mContext.finish();
                }
            }
        });
        receivingGoodsAddressAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_default:
                        // A request is sent only when is_default is 0, so tapping the current
                        // default does nothing. The loading dialog is closed in setDefaultAddress
                        // or onFail.
                        if (receivingGoodsAddressAdapter.getItem(position).getIs_default() == 0) {
                            ProgressDialogUtils.createLoadingDialog(mContext);
                            presenter.setDefaultAddress(receivingGoodsAddressAdapter.getItem(position).getId() + "");
                        }
                        break;
                    case R.id.iv_bianji:
                        Bundle bundle = new Bundle();
                        // The edit screen gets pos 0 plus the tapped address. The cast assumes the
                        // row type is Serializable.
                        bundle.putInt("pos", 0);
                        bundle.putSerializable("receiveGoodsAddressBean", (Serializable) receivingGoodsAddressAdapter.getItem(position));
                        Intent intent = new Intent(mContext, AddNewAddressActivity1.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    case R.id.iv_delete:
                        // The dialog is created once and reused. A new listener is set on every
                        // tap, so confirming deletes the row tapped last.
                        if (deleteAddressDialog == null)
                            deleteAddressDialog = new DeleteAddressDialog(mContext, R.style.DialogStyle);
                        deleteAddressDialog.show();
                        deleteAddressDialog.setClicklistener(new DeleteAddressDialog.ClickListenerInterface() {
                            @Override
                            public void doConfirm() {
                                deleteAddressDialog.dismiss();
                                // The position is passed along so deleteSuccess can drop that same
                                // row locally without reloading.
                                presenter.deleteReceiveGoodsAddress(receivingGoodsAddressAdapter.getItem(position).getId() + "", position);
                            }

                            @Override
                            public void doCancel() {
                                deleteAddressDialog.dismiss();
                            }
                        });
                        break;
                }
            }
        });
        tvAdd.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("pos", 0);
            // Adding uses the same screen as editing, with pos 0 and no address bean.
            mContext.startActivity(AddNewAddressActivity1.class, bundle);
        });
    }

    @Override
    public AddressManagerPresenter createPresenter() {
        return new AddressManagerPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_my_address;
    }

    @Override
    public void deleteSuccess(int position) {
        ProgressDialogUtils.cancelLoadingDialog();
        list.remove(position);
        receivingGoodsAddressAdapter.notifyDataSetChanged();
    }

    @Override
    public void getReceiveGoodsAddress(List<ReceiveGoodsAddressResult> list) {
        refreshLayout.finishRefresh();
        // Every response replaces the rows on screen, an empty one included.
        this.list.clear();
        this.list.addAll(list);
        receivingGoodsAddressAdapter.notifyDataSetChanged();
    }


    @Override
    public void getRealAddress(List<RealAddressResult> list) {
    }

    /**
     * Reloads the whole list so every row's is_default flag reflects the new default.
     */
    @Override
    public void setDefaultAddress() {
        ProgressDialogUtils.cancelLoadingDialog();
        presenter.getReceiveGoodsAddress();
    }

    @Override
    public void onFail() {
        super.onFail();
        ProgressDialogUtils.cancelLoadingDialog();
        refreshLayout.finishRefresh();
    }

    /**
     * Runs on the main thread when another screen posts the string "changeAddressList1", and then
     * fetches the list again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnEvent(String tag) {
        if (tag.equals("changeAddressList1")) {
            presenter.getReceiveGoodsAddress();
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Returns true; the OnEvent subscriber above relies on this to receive events.
        return true;
    }
}

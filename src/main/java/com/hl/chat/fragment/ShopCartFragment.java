/*
 * Shows the user's shopping cart as a list where entries can be selected, their quantities
 * changed, selected entries deleted, or the selection sent to checkout. The presenter loads the
 * cart on every onResume, on pull-to-refresh and after a delete, and getDataList puts the result
 * into mList and the adapter. Selection and quantity events arrive through the CheckChildListener
 * and EditShopCartNumListener callbacks, change the entries in mList, and call calculation to
 * recompute the total price and the count on the balance button. A quantity request saves the row
 * position and the target quantity in fields before calling the presenter, and the success
 * callback reads them back, so a second request sent before the first returns overwrites them.
 */
package com.hl.chat.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hl.chat.R;
import com.hl.chat.activity.SubmitOrderActivity;
import com.hl.chat.adapter.ShopCartListAdapter;
import com.hl.chat.base.BaseMvpFragment;
import com.hl.chat.interfaces.CheckChildListener;
import com.hl.chat.interfaces.EditShopCartNumListener;
import com.hl.chat.mvp.contract.ShopCartContract;
import com.hl.chat.mvp.model.ShopCartListBean;
import com.hl.chat.mvp.presenter.ShopCartPresenter;
import com.hl.chat.utils.DensityUtil;
import com.hl.chat.utils.MultiStateUtils;
import com.hl.chat.utils.ProgressDialogUtils;
import com.hl.chat.utils.ToastUtils;
import com.hl.chat.view.RecyclerSpacingItemDecoration;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 购物车
 */
public class ShopCartFragment extends BaseMvpFragment<ShopCartPresenter> implements ShopCartContract.View, CheckChildListener, EditShopCartNumListener {

    /**
     * ShopCartFragment_ViewBinding assigns these view fields from the layout, so they are
     * package-private rather than private.
     */
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    MultiStateView stateView;
    CheckBox allCheckBox;
    TextView tvTotalPrice;
    Button btnBalance;
    Button btnDelete;
    LinearLayout llBottom;
    View tvLine;
    TextView toolbarTitle;
    TextView editTv;
    RelativeLayout toolbar;
    ImageView ivBack;
    TextView tvGoodsNum;
    LinearLayout llTotalPrice;
    private ShopCartListAdapter adapter;
    /**
     * The entries that selection, totals, delete and checkout all read; a page-1 response replaces
     * its contents.
     */
    private List<ShopCartListBean.DataDTO> mList = new ArrayList<>();
    /**
     * At 1 a response replaces the list and at any higher value it is appended; only the load-more
     * listener raises it.
     */
    private int page = 1;
    /**
     * Set in settlement from getArea of each selected entry, so the last selected entry's value is
     * the one passed on.
     */
    private int paytype = 0;
    private double mTotalPrice = 0.00;
    private int mTotalCount = 0;
    /**
     * True in normal mode, where the total and balance button show; false in edit mode, where the
     * delete button shows instead.
     */
    private boolean flag = true;

    @Override
    protected ShopCartPresenter createPresenter() {
        return new ShopCartPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_shop_cart;
    }

    @Override
    protected void initView(View view) {
        toolbarTitle.setText("购物车");
        editTv.setText("管理");
        editTv.setTextColor(mContext.getResources().getColor(R.color.brown));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Draws a 1dp gray divider between rows.
        recyclerView.addItemDecoration(new RecyclerSpacingItemDecoration(mContext, LinearLayoutManager.VERTICAL, DensityUtil.dp2px(mContext, 1), 0, 0, getResources().getColor(R.color.gray1)));
        adapter = new ShopCartListAdapter(R.layout.lv_item_shop_cart_goods, mList);
        recyclerView.setAdapter(adapter);
        adapter.setCheckChildListener(this);
        adapter.setEditShopCartNumListener(this);
        // Load more is off, so the listener below does not run unless it is switched back on;
        // refresh reloads the current page.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> getData());
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            page++;
            getData();
        });
        // Tapping the empty or error view retries the same request.
        MultiStateUtils.setEmptyAndErrorClick(stateView, () -> getData());
    }

    @Override
    protected void initData() {
        // Only shows the loading state; the first request comes from onResume.
        MultiStateUtils.toLoading(stateView);

    }

    private void getData() {
        presenter.getDataList(page);
    }


    /**
     * On a null response the view leaves the loading state and the list stays unchanged. A page-1
     * response with 3 entries clears mList, refills it, shows the bottom bar, unchecks select-all
     * and sets the total to 0.00. An empty page-1 response shows the empty state and resets the
     * totals, and any empty response marks the list as having no more data.
     */
    @Override
    public void getDataList(ShopCartListBean data) {
        refreshLayout.finishRefresh();
        MultiStateUtils.toContent(stateView);
        if (data == null) {
            return;
        }
        if (data.getData().size() > 0) {
            if (page == 1) {
                mList.clear();
                mList.addAll(data.getData());
                adapter.setNewData(data.getData());
                setCheckState();
            } else {
                refreshLayout.finishLoadMore();
                adapter.addData(data.getData());
            }
        } else {
            if (page == 1) {
                MultiStateUtils.toEmpty1(stateView);
                mList.clear();
                adapter.setNewData(data.getData());
                setButtonState();
            }
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Saved by doIncrease/doDecrease and read back when the matching response arrives: the row,
     * the quantity to set after a decrease, and the quantity to set after an increase.
     */
    private int pos;
    private int goods_num;
    private int add_num;


    /**
     * The response body is ignored; the row is updated with the saved add_num, then the list is
     * redrawn and the totals recomputed.
     */
    @Override
    public void addShopCartNum(Object data) {
        ProgressDialogUtils.cancelLoadingDialog();
        mList.get(pos).setGoods_num(add_num + "");
        adapter.notifyDataSetChanged();
        calculation();
    }

    @Override
    public void reduceShopCartNum(Object data) {
        ProgressDialogUtils.cancelLoadingDialog();
        mList.get(pos).setGoods_num(goods_num + "");
        adapter.notifyDataSetChanged();
        calculation();
    }


    /**
     * Shows the bottom bar, then resets the totals.
     */
    private void setCheckState() {
        llBottom.setVisibility(View.VISIBLE);
        setButtonState();
    }

    /**
     * Resets only the totals and labels; the entries' own selected flags are left as they are.
     */
    private void setButtonState() {
        mTotalPrice = 0.00;
        mTotalCount = 0;
        allCheckBox.setChecked(false);
        tvTotalPrice.setText("0.00");
        btnBalance.setText(getResources().getString(R.string.settlement));
    }

    /**
     * Closes any loading dialog and stops both refresh indicators, so a failed add, reduce, delete
     * or load all end in the error view.
     */
    @Override
    public void onFail() {
        ProgressDialogUtils.cancelLoadingDialog();
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        MultiStateUtils.toError(stateView);
    }

    @Override
    public void checkChild(int position, boolean b) {
        setAllCheckStatus(position);
    }

    //根据各商品选中状态更新全选
    private void setAllCheckStatus(int pos) {
        // Select-all ends up checked only if no entry is unselected, so an empty mList also checks
        // it.
        boolean code = true;
        for (int i = 0; i < mList.size(); i++) {
            if (!mList.get(i).isChoosed()) {
                code = false;
                break;
            }
        }
        if (code) {
            allCheckBox.setChecked(true);
        } else {
            allCheckBox.setChecked(false);
        }
        adapter.notifyDataSetChanged();
        calculation();
    }

    @Override
    public void doIncrease(int pos, View v, boolean flag) {
        this.pos = pos;
        String value = ((TextView) v).getText().toString();
        int num = Integer.parseInt(value);
        add_num = num + 1;
        add(mList.get(pos).getGoods_ext_id() + "");
    }

    private void add(String goods_ext_id) {
        ProgressDialogUtils.createLoadingDialog(mContext);
        presenter.addShopCartNum(goods_ext_id, "1");
    }

    @Override
    public void doUpdate(int pos, View v, boolean flag) {
    }

    @Override
    public void doDecrease(int pos, View v, boolean flag) {
        this.pos = pos;
        String value = ((TextView) v).getText().toString();
        goods_num = Integer.parseInt(value);

        if (goods_num > 1) {
            goods_num = goods_num - 1;
            reduce(mList.get(pos).getGoods_ext_id() + "");
        }

    }

    private void reduce(String goods_ext_id) {
        ProgressDialogUtils.createLoadingDialog(mContext);
        presenter.reduceShopCartNum(goods_ext_id, "2");
    }

    @Override
    public void childDelete(int position) {

    }

    /**
     * Receives clicks on the five views that ShopCartFragment_ViewBinding wires up.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // finish() here requires mContext to be an Activity.
                mContext.finish();
                break;
            case R.id.edit_tv:
                if (flag) {
                    editTv.setText(getResources().getString(R.string.complete));
                    flag = false;
                    // INVISIBLE keeps the total's space in the bar while the balance and delete
                    // buttons swap.
                    llTotalPrice.setVisibility(View.INVISIBLE);
                    btnBalance.setVisibility(View.GONE);
                    btnDelete.setVisibility(View.VISIBLE);
                } else {
                    editTv.setText(getResources().getString(R.string.management));
                    flag = true;
                    llTotalPrice.setVisibility(View.VISIBLE);
                    btnBalance.setVisibility(View.VISIBLE);
                    btnDelete.setVisibility(View.GONE);
                }
                break;
            case R.id.all_checkBox:
                //全选
                checkAll();
                break;
            case R.id.btn_balance:
                //结算
                if (mList.size() == 0) {
                    return;
                }
                settlement();
                break;
            case R.id.btn_delete:
                //删除
                if (mList.size() == 0) {
                    return;
                }
                // Joins the chosen entries' getId values. Ids 5 and 9 give "5,9,", and the
                // trailing comma is cut to "5,9". When nothing is chosen, a toast appears and no
                // dialog opens.
                StringBuilder goodsId = new StringBuilder();
                for (int i = 0; i < mList.size(); i++) {
                    ShopCartListBean.DataDTO bean = mList.get(i);
                    if (bean.isChoosed()) {
                        goodsId.append(bean.getId() + ",");
                    }
                }
                if (goodsId.length() == 0) {
                    ToastUtils.showToast(mContext, getResources().getString(R.string.delete_goods));
                    return;
                }
                String substring = goodsId.substring(0, goodsId.length() - 1);
                showDialogs(substring);

                break;
            default:
                break;
        }
    }

    /**
     * Confirmation dialog set to 85% of the screen width. Confirm starts the delete and closes it;
     * close or an outside tap only closes it.
     */
    private void showDialogs(String da_id) {
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_deleteaddress, null);
        TextView content = (TextView) dialogView.findViewById(R.id.tv_content);
        TextView tvClose = (TextView) dialogView.findViewById(R.id.iv_close);
        TextView tvSure = (TextView) dialogView.findViewById(R.id.tv_sure);
        content.setText(getResources().getString(R.string.sure_delete_goods));
        Dialog dialog = new Dialog(mContext, R.style.transparentFrameWindowStyle);
        tvSure.setOnClickListener(v -> {
            delete(da_id);
            dialog.dismiss();
        });
        tvClose.setOnClickListener(v -> dialog.dismiss());
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        dialog.setContentView(dialogView);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.85);
        window.setAttributes(wlp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * The loading dialog opened here is closed by deleteShopCartNum or onFail.
     */
    private void delete(String da_id) {
        ProgressDialogUtils.createLoadingDialog(getActivity());

        presenter.deleteShopCartNum(da_id);
    }


    //结算
    private void settlement() {

        // Unlike delete, checkout joins getGoods_ext_id values. It passes them as cart_ids, with
        // the saved paytype and an empty goods_num, to SubmitOrderActivity.
        StringBuilder goodsId = new StringBuilder();
        for (int i = 0; i < mList.size(); i++) {
            ShopCartListBean.DataDTO bean = mList.get(i);
            if (bean.isChoosed()) {
                goodsId.append(bean.getGoods_ext_id() + ",");
                paytype = bean.getArea();
            }
        }
        if (goodsId.length() > 0) {
            String substring = goodsId.substring(0, goodsId.length() - 1);
            if (substring.length() > 0) {
                startActivity(new Intent(mContext, SubmitOrderActivity.class).putExtra("type", 1).putExtra("tag", "shopCart").putExtra("cart_ids", substring).putExtra("pay_type", paytype).putExtra("goods_num", ""));
            }
        } else {
            ToastUtils.showToast(mContext, getResources().getString(R.string.pay_goods));
        }


    }

    //全选
    private void checkAll() {
        // Copies the box's new state onto every entry, then redraws and recomputes the totals.
        boolean isTrue = allCheckBox.isChecked();
        for (ShopCartListBean.DataDTO bean : mList) {
            if (isTrue) {
                bean.setChoosed(true);
            } else {
                bean.setChoosed(false);
            }
        }
        adapter.notifyDataSetChanged();
        calculation();
    }

    //计算选中商品数量和总价
    private void calculation() {
        // mTotalCount counts selected entries, not units. Two selected entries at 12.50×2 and
        // 3.00×1 give 28.00 and a count of 2, so the button shows the settlement text followed by
        // "(2)". A price or quantity string that does not parse throws.
        mTotalPrice = 0.00;
        mTotalCount = 0;
        for (int i = 0; i < mList.size(); i++) {
            ShopCartListBean.DataDTO bean = mList.get(i);
            if (bean.isChoosed()) {
                double price = Double.parseDouble(bean.getGoods_cny_price());
                int goods_num = Integer.parseInt(bean.getGoods_num());
                mTotalCount++;
                mTotalPrice += price * goods_num;
            }
        }
        //商品总价
        tvTotalPrice.setText(new DecimalFormat("#0.00").format(mTotalPrice) + "");
        if (mTotalCount == 0) {
            btnBalance.setText(getResources().getString(R.string.settlement));
        } else {
            btnBalance.setText(getResources().getString(R.string.settlement) + "(" + mTotalCount + ")");
        }
    }

    @Override
    public void deleteShopCartNum(Object data) {
        ProgressDialogUtils.cancelLoadingDialog();
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        getData();
    }
}

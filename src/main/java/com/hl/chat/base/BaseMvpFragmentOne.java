/*
 * Base fragment for MVP screens that can sit in any Activity. It follows the same flow as
 * BaseMvpFragment: per view creation it binds, swaps the presenter, optionally registers for
 * EventBus, then runs initView and initData. It does not provide bindToLife.
 */
package com.hl.chat.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Fragment基类
 */
public abstract class BaseMvpFragmentOne<P extends IPresenter> extends Fragment implements IBaseView {

    /**
     * Set in onAttach by casting the context to Activity; it stays null before attachment.
     */
    protected Activity mContext;
    protected P presenter;
    private Unbinder unbinder;

    @Subscribe
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(), container, false);
        unbinder = ButterKnife.bind(this, view);

        // A view recreated on a retained instance would otherwise leave the previous presenter
        // attached.
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        // Skips registration when this fragment is already registered, for example on a second
        // onCreateView.
        if (isRegisterEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);  //注册eventbus
        }

        initView(view);
        initData();
        initStatusBar();
        return view;
    }


    protected abstract P createPresenter();

    protected abstract void initView(View view);

    protected abstract void initData();

    private void initStatusBar() {
    }

    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = (Activity) context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();//取消订阅
            presenter = null;
        }

        if (unbinder != null) {
            unbinder.unbind();
        }

        // Unregistering happens only here, so the subscription stays across view recreations until
        // the fragment is destroyed.
        if (isRegisterEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onFail() {

    }

    protected abstract int getLayoutResId();
}

/*
 * Base activity that sets up layout, view binding, the activity stack, an optional EventBus
 * subscription and a network-change receiver in onCreate, then hands off to subclass hooks.
 * Subclasses give the layout through getLayoutResId and fill in initView and initData, which run
 * in that order after binding. onDestroy undoes each setup step. The navigation helpers add a
 * slide-in-from-right transition to each launch.
 */
package com.hl.chat.base;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hl.chat.R;
import com.hl.chat.manager.AppManager;
import com.hl.chat.manager.NetWorkChangeReceiver;
import com.hl.chat.utils.EventBusHelper;

/**
 * Activity基类
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Set to this activity in onCreate for subclasses that need a Context.
     */
    protected Context mContext;
    private Unbinder unbinder;
    private NetWorkChangeReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind below, or there would be no views to
        // bind.
        setContentView(getLayoutResId());

        mContext = this;
        //添加activity到堆栈
        AppManager.getAppManager().addActivity(this);
        // Off by default; a subclass that subscribes must override isRegisterEventBus to return
        // true, and the same value is checked again in onDestroy to unregister.
        if (isRegisterEventBus()) {
            EventBusHelper.register(this);//注册eventbus
        }
        // The receiver is built with this activity and listens for connectivity broadcasts until
        // onDestroy.
        registerNetWorkChangeReceiver();

        // Binding runs before initView so that subclasses can use their injected views there.
        unbinder = ButterKnife.bind(this);
        initView();
        initData();
    }

    private void registerNetWorkChangeReceiver() {
        receiver = new NetWorkChangeReceiver(this);
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        this.registerReceiver(receiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered in onCreate and then nulls it, so a second pass
        // through this block does nothing.
        if (receiver != null) {
            unregisterReceiver(receiver);
            receiver.onDestroy();
            receiver = null;
        }
        if (unbinder != null)
            unbinder.unbind();
        if (isRegisterEventBus()) {
            EventBusHelper.unregister(this);//取消注册eventbus
        }
        // Removes this activity from the stack it was added to in onCreate.
        AppManager.getAppManager().finishActivity(this);
    }

    /**
     * 设置布局文件
     *
     * @return
     */
    protected abstract int getLayoutResId();

    /**
     * 是否注册eventbus
     *
     * @return
     */
    protected boolean isRegisterEventBus() {
        return false;
    }

    /**
     * 是否沉浸式
     *
     * @return
     */
    protected boolean isSetting() {
        return true;
    }

    protected abstract void initView();

    protected abstract void initData();

    public void goToActivity(Class<?> clazz) {
        Intent i = new Intent(this, clazz);
        startActivity(i);
        // The transition must follow startActivity to apply to this launch.
        overridePendingTransition(R.anim.translate_in_right, R.anim.translate_out_left);
    }
    
    public void startActivityForResult(Class<?> clazz, Bundle bundle, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(this, clazz);
        // A null bundle just starts the activity with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.translate_in_right, R.anim.translate_out_left);
    }

    public void startActivity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        overridePendingTransition(R.anim.translate_in_right, R.anim.translate_out_left);
    }
}

/*
 * Base activity for the MVP screens. It creates and attaches a presenter, binds views, joins the
 * activity stack, registers for EventBus by default and listens for network changes. It then runs
 * initView, initData and finally the status bar setup. bindToLife lets subclasses and presenters
 * end Rx streams when this activity is destroyed. onDestroy detaches the presenter and undoes each
 * registration, and every onStart attaches the two floating views to this activity.
 */
package com.hl.chat.base;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.hl.chat.R;
import com.hl.chat.manager.AppManager;
import com.hl.chat.manager.NetWorkChangeReceiver;
import com.hl.chat.utils.floatingview.FloatingView;
import com.hl.chat.utils.floatingview.FloatingView2;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity基类
 */
public abstract class BaseMvpActivity<P extends IPresenter> extends RxAppCompatActivity implements IBaseView {

    public Context mContext;
    /**
     * Created by createPresenter in onCreate and set to null in onDestroy. It may be null if the
     * subclass returns none, so callers should check.
     */
    public P presenter;
    private Unbinder unbinder;
    private NetWorkChangeReceiver receiver;
    private ImmersionBar mImmersionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView so the layout inflates with it.
        setTheme(R.style.AppTheme);
        setContentView(getLayoutResId());
        mContext = this;

        //添加activity到堆栈
        AppManager.getAppManager().addActivity(this);
        unbinder = ButterKnife.bind(this);
        presenter = createPresenter();
        if (presenter != null) {
            // Attaching happens after ButterKnife.bind, so the presenter can call back into views
            // that are already bound.
            presenter.attachView(this);
        }
        // Unlike BaseActivity, registration is on by default here. The empty onEvent below gives
        // every subclass at least one subscriber method, which EventBus needs in order to
        // register.
        if (isRegisterEventBus()) {
            EventBus.getDefault().register(this);  //注册eventbus
        }

        registerNetWork();
        initView();
        initData();
        // The status bar is set up last, after the subclass has built its views and started its
        // data load.
        initStatusBar();
    }


    private void initStatusBar() {
        if (isSetting()) {
            createStatusBarConfig().init();  //所有子类都将继承这些相同的属性
        }
    }

    /**
     * Subclasses can override this to change the colours. The result is only applied when
     * isSetting returns true.
     */
    protected ImmersionBar createStatusBarConfig() {
        mImmersionBar = ImmersionBar.with(this)
                .statusBarColor(R.color.main_color2)     //状态栏颜色，不写默认透明色
                .statusBarDarkFont(false, 1f) //状态栏字体为亮色
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true, 0.7f);
        return mImmersionBar;
    }

    private void registerNetWork() {
        receiver = new NetWorkChangeReceiver(this);
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        this.registerReceiver(receiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            unregisterReceiver(receiver);
            receiver.onDestroy();
            receiver = null;
        }

        if (presenter != null) {
            // Detaching before nulling lets the presenter drop its reference to this view.
            presenter.detachView();//取消订阅
            presenter = null;
        }

        if (unbinder != null) {
            unbinder.unbind();
        }

        if (isRegisterEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        AppManager.getAppManager().finishActivity(this);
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

    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
        // Streams composed with this transformer end when the activity reaches DESTROY.
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    protected abstract int getLayoutResId();

    public abstract P createPresenter();

    protected abstract void initView();

    protected abstract void initData();

    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * 是否沉浸式
     *
     * @return
     */
    protected boolean isSetting() {
        return true;
    }


    /**
     * Unlike BaseActivity, these helpers launch with no custom transition.
     */
    public void goToActivity(Class<?> clazz) {
        Intent i = new Intent(this, clazz);
        startActivity(i);
    }

    public void startActivityForResult(Class<?> clazz, Bundle bundle, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * Does nothing here; subclasses override it to handle MessageBean events on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageBean messageBean) {

    }

    public void startActivity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, so the floating views move to whichever activity is currently
        // visible.
        FloatingView.get().attach(this);
        FloatingView2.get().attach(this);
    }
}

/*
 * Shows the online customer service page in a WebView. initView sets up the WebView and then
 * fetches the page address with an asynchronous GET through OkHttpManager. On success the JSON
 * reply is parsed, and its data is loaded as the URL only when its code equals Constants.SUCCESS.
 * initData sets the title and the back action. No presenter is created, so the screen makes its
 * network call directly.
 */
package com.hl.chat.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.hl.chat.R;
import com.hl.chat.base.ApiV2Service.Apiv2Config;
import com.hl.chat.base.ApiV2Service.OkHttpCallBack;
import com.hl.chat.base.ApiV2Service.OkHttpManager;
import com.hl.chat.base.BaseJson;
import com.hl.chat.base.BaseMvpActivity;
import com.hl.chat.base.Constants;
import com.hl.chat.mvp.contract.RegisterAgreementContract;
import com.hl.chat.mvp.model.RegisterAgreementResult;
import com.hl.chat.mvp.presenter.RegisterAgreementPresenter;
import com.hl.chat.utils.ProgressDialogUtils;

import java.io.IOException;
import java.util.HashMap;

public class HelpCenterDetailActivity extends BaseMvpActivity<RegisterAgreementPresenter> implements RegisterAgreementContract.View {
    Toolbar toolbar;
    TextView toolbarTitle;

    public TextView tv_title;

    public WebView webview;

    @Override
    protected void initData() {
        // The generated binding binds only the toolbar, so the title view is looked up here.
        toolbarTitle = findViewById(R.id.toolbar_title);
        toolbarTitle.setText("在线客服");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initView() {
        webview = findViewById(R.id.web);

        webview.getSettings().setJavaScriptEnabled(true);
        /**
         * 设置是否显示水平滚动条。
         */
        webview.setHorizontalScrollBarEnabled(false);
        webview.setVerticalScrollBarEnabled(false);
        webview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        //设置WebViewClient类
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //重写此方法表明点击网页里面的链接还是在当前的webview里跳转，不跳到浏览器那边
                view.loadUrl(url);
                return true;
            }
        });

        // Requested only after the WebViewClient is set, so links on the loaded page open inside
        // this WebView.
        getKefuUrl();
    }


    public void getKefuUrl() {
        // The request sends no parameters.
        HashMap<String, Object> paramsMap = new HashMap<>();
        OkHttpManager.getInstance(this).getByAsyn(Apiv2Config.getKefuUrl, paramsMap, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                // On a network failure only a loading dialog is closed; the WebView stays empty
                // and nothing is retried.
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            public void onSuccess(String url, String body) {
                BaseJson data = new Gson().fromJson(body, BaseJson.class);
                if (data.getCode() == Constants.SUCCESS) {
                    // data is turned into a string with String.valueOf before loading, and a reply
                    // with any other code is ignored without notice.
                    webview.loadUrl(String.valueOf(data.getData()));
                }

            }
        });
    }

    @Override
    public RegisterAgreementPresenter createPresenter() {
        // Returns no presenter; this screen makes its network call itself in getKefuUrl.
        return null;
    }

    @Override
    public void getData(RegisterAgreementResult data) {

    }
}

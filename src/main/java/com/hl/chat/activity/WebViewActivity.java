/*
 * Picks one of two ways to fill the WebView from the intent: a non-empty "url" is loaded directly
 * and "content" is then ignored; otherwise the content is wrapped in a small HTML page. Separately
 * from what is shown, a notice id can be reported read through the v2 GET stack, which broadcasts
 * a string event on success. The view is looked up in initView, used in initData, and destroyed in
 * onDestroy.
 */
package com.hl.chat.activity;

import android.text.TextUtils;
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
import com.hl.chat.base.BaseActivity;
import com.hl.chat.base.BaseJson;
import com.hl.chat.base.Constants;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Shows one page in a WebView under the "title" extra: the HTML in "content", or the address in
 * "url". With "isReadNotice" the notice "id" is marked read on the server.
 */
public class WebViewActivity extends BaseActivity {
    /**
     * Assigned in initView. initData and onDestroy both use it, so initView must have run before
     * either.
     */
    private WebView web;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initView() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView toolbarTitle = findViewById(R.id.toolbar_title);
        web = findViewById(R.id.web);
        toolbarTitle.setText(getIntent().getStringExtra("title"));
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(v -> finish());
        web.getSettings().setJavaScriptEnabled(true);
        web.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        web.setBackgroundColor(getResources().getColor(R.color.white));
        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links open in this page, not in a browser.
                view.loadUrl(url);
                // Returning true tells the WebView the app has handled the address, so the loadUrl
                // above is the only navigation that happens.
                return true;
            }
        });
    }

    @Override
    protected void initData() {
        String url = getIntent().getStringExtra("url");
        // An empty "url" counts as absent, so "" falls through to the content page.
        if (!TextUtils.isEmpty(url)) {
            web.loadUrl(url);
        } else {
            String content = getIntent().getStringExtra("content");
            // Images fit the screen width and the page cannot be zoomed.
            String html = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                    + "<style>img{max-width:100%;height:auto;}</style></head><body>"
                    + (content == null ? "" : content) + "</body></html>";
            // loadDataWithBaseURL takes the HTML as is. Plain loadData would need characters such
            // as '#' or '%' in the content to be encoded first.
            web.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        }
        // Runs right after loading starts, whether or not the page loads.
        if (getIntent().getBooleanExtra("isReadNotice", false)) {
            readMessage(getIntent().getStringExtra("id"));
        }
    }

    /**
     * Marks the notice read; on success the unread counters are told to refresh.
     */
    private void readMessage(String id) {
        // No id means no request, so nothing is marked read.
        if (TextUtils.isEmpty(id)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        OkHttpManager.getInstance(this).getByAsyn(Apiv2Config.readMessage, map, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
            }

            @Override
            public void onSuccess(String url, String body) {
                // Only a code equal to Constants.SUCCESS triggers the event. The event is a plain
                // string, so receivers must match that exact text.
                if (new Gson().fromJson(body, BaseJson.class).getCode() == Constants.SUCCESS) {
                    EventBus.getDefault().post("ACTION_NOTICE_NUM_CHANGE");
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Releases the WebView's resources. web must not be used after this point.
        web.destroy();
        super.onDestroy();
    }
}

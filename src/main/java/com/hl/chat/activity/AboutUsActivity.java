/*
 * Shows the app logo and version, plus a text page fetched through the presenter and shown in a
 * WebView. initView sets the title and version line, initData asks for the page by type, and the
 * getData callback renders whatever HTML content comes back. Missing extras fall back to the
 * about-us title and type "3".
 */
package com.hl.chat.activity;

import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.hl.chat.R;
import com.hl.chat.base.BaseMvpActivity;
import com.hl.chat.mvp.contract.RegisterAgreementContract;
import com.hl.chat.mvp.model.RegisterAgreementResult;
import com.hl.chat.mvp.presenter.RegisterAgreementPresenter;
import com.hl.chat.utils.AppUtils;

import butterknife.BindView;

/**
 * "About us": the app logo and version, then the text page the caller names. SettingActivity
 * passes "title", "tag" = "data" (fetch the text as data) and "type" = "3", which is sent to
 * api/app_notice_content through RegisterAgreementPresenter.
 */
public class AboutUsActivity extends BaseMvpActivity<RegisterAgreementPresenter> implements RegisterAgreementContract.View {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.web)
    WebView web;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_about_us;
    }

    @Override
    public RegisterAgreementPresenter createPresenter() {
        return new RegisterAgreementPresenter();
    }

    @Override
    protected void initView() {
        toolbar.setNavigationOnClickListener(v -> finish());
        String title = getIntent().getStringExtra("title");
        // With no "title" extra, the default about-us caption is used.
        toolbarTitle.setText(title == null ? "关于我们" : title);
        // The version line is the app name plus " v" and the version name, for example "MyApp
        // v1.2".
        tvVersion.setText(getString(R.string.app_name) + " v" + AppUtils.getVersionName(this));
    }

    @Override
    protected void initData() {
        String type = getIntent().getStringExtra("type");
        // The second argument is always sent as an empty string from this screen.
        presenter.getData(type == null ? "3" : type, "");
    }

    @Override
    public void getData(RegisterAgreementResult data) {
        // A null answer or null content leaves the WebView blank instead of loading an empty page.
        if (data == null || data.getContent() == null) {
            return;
        }
        // The viewport meta and img max-width rule make wide images fit the screen width. A null
        // base URL means relative links in the content do not resolve.
        web.loadDataWithBaseURL(null, "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">"
                + "<style>img{max-width:100%;height:auto;}</style></head><body>" + data.getContent() + "</body></html>",
                "text/html", "utf-8", null);
    }
}

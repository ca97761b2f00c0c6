/*
 * Displays one platform notice. initData takes the DetailMessageBean passed under
 * "detailMessageBean" and fills the title view, the creation-time view and the WebView body.
 * getHtmlData wraps the body HTML in a page with a device-width viewport and CSS that fits images
 * to the screen and removes margins. The page is then loaded with no base URL. initView turns on
 * hardware rendering for the WebView and sets its background colour.
 */
package com.hl.chat.activity.notice.sys;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.hl.chat.R;
import com.hl.chat.base.BaseMvpActivity;
import com.hl.chat.base.IPresenter;
import com.hl.chat.beanv2.DetailMessageBean;

//平台公告页面
public class PlatformNoticeActivity extends BaseMvpActivity {


    Toolbar toolbar;
    TextView tv_time;
    TextView tv_title;
    WebView web;
    DetailMessageBean detailMessageBean;

    @Override
    public IPresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_platform_notice;
    }

    @Override
    protected void initData() {
        toolbar.setNavigationOnClickListener(view -> finish());
        // Callers must pass the bean under this key, because getData() is dereferenced without a
        // null check.
        detailMessageBean = (DetailMessageBean) getIntent().getSerializableExtra("detailMessageBean");
        tv_title.setText(detailMessageBean.getData().getTitle());
        tv_time.setText(detailMessageBean.getData().getCreated_at());
        setWebData(detailMessageBean.getData().getBody());
    }

    private void setWebData(String data) {
        // With a null base URL the page resolves against about:blank. The content is declared as
        // UTF-8 HTML.
        web.loadDataWithBaseURL(null, getHtmlData(data), "text/html", "utf-8", null);
    }

    private String getHtmlData(String bodyHTML) {
        // The img rule scales every image to the viewport width with proportional height, and the
        // viewport meta disables user zoom.
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:100%; height:auto;}" +
                "*{margin:0px;}" +
                "</style>" +
                "</head><body>";
        String end = "</body></html>";
        return head + bodyHTML + end;
    }

    @Override
    protected void initView() {
        web.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        web.setBackgroundColor(getResources().getColor(R.color.main_color2));
    }
}

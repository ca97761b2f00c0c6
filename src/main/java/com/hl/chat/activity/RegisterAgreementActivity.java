/*
 * Shows text or a page in a WebView, chosen by the intent extras "tag", "type" and "url". Rule
 * text is fetched with OkHttpManager, checked against Constants.SUCCESS, wrapped in a mobile HTML
 * shell and loaded as data. The "coin" page comes through Retrofit on an io thread and is loaded
 * without that shell, with its own title. Presenter results reaching getData are wrapped the same
 * way as rule text.
 */
package com.hl.chat.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.hl.chat.R;
import com.hl.chat.base.ApiV2Service.Apiv2Config;
import com.hl.chat.base.ApiV2Service.OkHttpCallBack;
import com.hl.chat.base.ApiV2Service.OkHttpManager;
import com.hl.chat.base.BaseJson;
import com.hl.chat.base.BaseMvpActivity;
import com.hl.chat.base.BaseObserver;
import com.hl.chat.base.Constants;
import com.hl.chat.beanv2.RuleBean;
import com.hl.chat.http.ApiService;
import com.hl.chat.http.RetrofitClient;
import com.hl.chat.mvp.contract.RegisterAgreementContract;
import com.hl.chat.mvp.model.RegisterAgreementResult;
import com.hl.chat.mvp.presenter.RegisterAgreementPresenter;
import com.hl.chat.utils.ProgressDialogUtils;
import com.hl.chat.utils.SPUtils;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class RegisterAgreementActivity extends BaseMvpActivity<RegisterAgreementPresenter> implements RegisterAgreementContract.View {
    TextView toolbarTitle;
    Toolbar toolbar;
    WebView web;
    View tvLine;
    private String type;
    private String url;
    private String tag;
    @Override
    protected void initData() {
        // "tag" must always be present, since equals is called on it. "type" must be present
        // whenever tag is "url".
        type = getIntent().getStringExtra("type");
        tag = getIntent().getStringExtra("tag");
        url = getIntent().getStringExtra("url");
        if (tag.equals("url")){
            if(type.equals("101")){
                // Type "101" loads a fixed support page with the stored uid appended as the id
                // parameter.
                String iP = "http://www.support.example/kefu?id=" + SPUtils.get(mContext, "uid", "");
                web.loadUrl(iP);
            }else if (type.equals("2")){
                rule("reg_xie_yi");
            }else if (type.equals("5")){
                rule("y_s_xie_yi");
            }else if (type.equals("6")){
                // Type "6" treats the "url" extra as an HTML body, while type "7" loads it as an
                // address.
                setWebData(url);
            }else if (type.equals("7")){
                web.loadUrl(url);
            }else {
                // Any other type loads the notice page from Constants.IP, for example type "3"
                // requests app_notice_content?type=3.
                String iP = Constants.IP + "/api/app_notice_content?type=" + type;
                web.loadUrl(iP);
            }
        }else if (tag.equals("coin")){
            getH5();
        }else{
            // Any tag other than "url" or "coin" shows the platform rules.
            rule("ping_tai_gui_ze");
        }
    }

    /**
     * 设置 web_view
     * @param data
     */
    private void setWebData(String data) {
        // A null base URL is used together with "about:blank" as the history entry.
        String text = getHtmlData(data);
        web.loadDataWithBaseURL(null, text, "text/html",
                "utf-8", "about:blank");
    }

    private String getHtmlData(String bodyHTML) {
        // The viewport blocks zooming, and the CSS removes all margins and stretches images to the
        // page width. A 1200-pixel image on a 400-pixel-wide screen is therefore drawn 400 pixels
        // wide with its aspect ratio kept.
        String head = "<html><head>" +
                "<meta name=\"viewport\" content=\"width=device-width, " +
                "initial-scale=1.0, user-scalable=no\">" +
                " <style>img{max-width: 100%; width:100%; height:auto;}*{margin:0px;}</style>" +
                "</head><body>";
        String foot ="</body></html>";
        return head + bodyHTML + foot;
    }

    public void getH5(){
        // The request runs on Schedulers.io and its result is observed on the main thread, so the
        // views can be touched in the callbacks.
        RetrofitClient.getInstance().getRetrofit().create(ApiService.class)
                .getCoin()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RegisterAgreementResult>() {
                    @Override
                    protected void onSuccess(RegisterAgreementResult data, String message) {
                     // A null result or null content leaves the page empty. Otherwise the server
                     // title replaces the one set from the "title" extra.
                     if (data==null){return;}
                        if (data.getContent() != null) {
                            toolbarTitle.setText(data.getTitle());
                            web.getSettings().setDefaultTextEncodingName("UTF-8");
                            web.loadDataWithBaseURL(null, data.getContent(), "text/html", "UTF-8", null);
                        }
                    }

                    @Override
                    protected void onHttpError() {
                        ToastUtil.toastLongMessage("请求出错");
                    }

                    @Override
                    protected void onFail(int code, String message) {
                        ToastUtil.toastLongMessage(message);
                    }
                });
    }

    @Override
    protected void initView() {
        // The toolbar becomes the action bar with its default title hidden, so only toolbarTitle
        // shows the "title" extra.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);//设置返回键可用
        getSupportActionBar().setDisplayShowTitleEnabled(false);//去除默认Title显示
        toolbarTitle.setText(getIntent().getStringExtra("title"));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The white background shows behind the page while it loads.
        web.setLayerType(View.LAYER_TYPE_HARDWARE,null);
        web.setBackgroundColor(getResources().getColor(R.color.white));

    }

    @Override
    public RegisterAgreementPresenter createPresenter() {
        return new RegisterAgreementPresenter();
    }
    @Override
    public void onFail() {
        super.onFail();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_web_view;
    }
    /**
     * The parameter shadows the type field and is sent as the rule key in a GET request. The
     * loading dialog is closed on both outcomes.
     */
    public void rule(String type){
        ProgressDialogUtils.createLoadingDialog(this);
        Map<String, Object> map = new HashMap<>();
        map.put("type",type);
        OkHttpManager.getInstance(this).getByAsyn(Apiv2Config.rule, map, new OkHttpCallBack() {
            @Override
            public void onFailed(IOException e) {
                ProgressDialogUtils.cancelLoadingDialog();
                ToastUtil.toastLongMessage("请求出错");
            }
            @Override
            public void onSuccess(String url, String response) {
                ProgressDialogUtils.cancelLoadingDialog();
                // The response is parsed twice: first as BaseJson to check the code, then as
                // RuleBean for the content. Any other code leaves the page blank and shows no
                // message.
                if (new Gson().fromJson(response, BaseJson.class).getCode() == Constants.SUCCESS) {
                    RuleBean ruleBean = new Gson().fromJson(response, RuleBean.class);
                    setWebData(ruleBean.getData().getContent());
                }
            }

        });

    }
@Override
public void getData(RegisterAgreementResult result) {
        if (result==null){return;}
        if (result.getContent() != null) {
            setWebData(result.getContent());
        }
    }

}

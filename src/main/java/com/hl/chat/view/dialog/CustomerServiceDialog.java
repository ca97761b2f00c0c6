/*
 * Shows a centered customer-service dialog filled from a KefuBean, with a phone number, a weixin
 * line, and cancel and confirm controls. The bean is read during construction, so it must be
 * non-null when passed in. Tapping the number opens the system dialer, and tapping the weixin line
 * passes that value to CommonUtils.getCopyText; each does nothing when its value is null or empty.
 * Cancel and confirm go to the listener set by setClicklistener, which has to be set before either
 * is tapped.
 */
package com.hl.chat.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.hl.chat.R;
import com.hl.chat.mvp.model.KefuBean;
import com.hl.chat.utils.CommonUtils;

/**
 * 公共客服拨打电话 dialog
 */

public class CustomerServiceDialog extends Dialog {


    Context mcontext;

    private ClickListenerInterface clickListenerInterface;
    private KefuBean bean;

    public interface ClickListenerInterface {

        void doCancel();

        void doConfirm(String content);
    }

    public CustomerServiceDialog(Context context, int themeId, KefuBean bean) {
        super(context, themeId);
      this.mcontext = context;
      this.bean = bean;
        init(context);

    }

    public void init(Context context) {
        //填充对话框的布局
    final View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_customer_service, null);
    //初始化控件
        setContentView(inflate);
    TextView tvCancel = (TextView) inflate.findViewById(R.id.tv_cancel);
    TextView tvSure = (TextView) inflate.findViewById(R.id.tv_sure);

    TextView phoneNum = (TextView) inflate.findViewById(R.id.tv_customer_service_phone);
    TextView tvWx = (TextView) inflate.findViewById(R.id.tv_wx);
    // Confirm later reads back the text shown here and sends it trimmed; a null number leaves the
    // view empty, so confirm then sends an empty string.
    phoneNum.setText(bean.getDianhua());
    tvWx.setText("微信: "+bean.getWeixin());
    phoneNum.setOnClickListener(v -> {
      if (bean.getDianhua() == null || TextUtils.isEmpty(bean.getDianhua())) return;

      // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
      // call.
      Intent phoneIntent = new Intent(Intent.ACTION_DIAL);
      Uri data = Uri.parse("tel:" + bean.getDianhua());
      phoneIntent.setData(data);
      context.startActivity(phoneIntent);
    });
    tvWx.setOnClickListener(v -> {
      if (bean.getWeixin() == null || TextUtils.isEmpty(bean.getWeixin())) return;
      CommonUtils.getCopyText(context, bean.getWeixin());
    });
    tvCancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        clickListenerInterface.doCancel();
      }
    });
    tvSure.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        clickListenerInterface.doConfirm(phoneNum.getText().toString().trim());
      }
    });
    Window dialogWindow = getWindow();
    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
    int width = context.getResources().getDisplayMetrics().widthPixels;
    // Width is 90% of the screen width in pixels, e.g. a 1080 px screen gives 972.
    lp.width = (int) (width * 0.9);//宽度


        dialogWindow.setGravity(Gravity.CENTER);//设置弹窗位置
        dialogWindow.setAttributes(lp);
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

}

/*
 * Shows a centered confirmation dialog with a close control and a confirm control, and forwards
 * each to a ClickListenerInterface without any data. The view is built in the constructor through
 * init. setClicklistener has to run before the user taps either control, because the handlers call
 * the listener without a null check. The dialog does not dismiss itself, so the listener decides
 * what happens next.
 */
package com.hl.chat.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.hl.chat.R;
import com.yalantis.ucrop.util.ScreenUtils;

public class DeleteAddressDialog extends Dialog {


    Context mcontext;

    private ClickListenerInterface clickListenerInterface;

    private int check = 0;

    public interface ClickListenerInterface {

        void doCancel();

        void doConfirm();
    }




    public DeleteAddressDialog(Context context, int themeId) {
        super(context, themeId);
      this.mcontext = context;
        init(context);

    }

    public void init(Context context) {
        //填充对话框的布局
    final View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_deleteaddress, null);
        //初始化控件
        setContentView(inflate);
    TextView ivClose = (TextView) inflate.findViewById(R.id.iv_close);
    TextView tvSure = (TextView) inflate.findViewById(R.id.tv_sure);
    ivClose.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        clickListenerInterface.doCancel();
      }
    });
    tvSure.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        clickListenerInterface.doConfirm();
      }
    });
    Window dialogWindow = getWindow();
    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
    int width = context.getResources().getDisplayMetrics().widthPixels;
    // The window takes the full screen width in pixels, and the 20 dp padding on each side insets
    // the content; at density 3 on a 1080 px screen that is 60 px per side, leaving 960 px.
    lp.width = width*1;//宽度
    int px = ScreenUtils.dip2px(mcontext,20);
      dialogWindow.setGravity(Gravity.CENTER);//设置弹窗位置
      dialogWindow.getDecorView().setPadding(px,0,px,0);
      dialogWindow.setAttributes(lp);
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

}

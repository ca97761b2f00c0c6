/*
 * Shows a centered dialog that collects a room name through a text field, with a close control and
 * a confirm control. The constructor builds the whole view through init. setClicklistener must be
 * called before the user taps either control, because both handlers call the listener without a
 * null check. Confirm passes the trimmed text to the listener only when it is non-empty; otherwise
 * a toast asks for a room name. The dialog never dismisses itself, so closing it is left to the
 * listener.
 */
package com.hl.chat.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.hl.chat.R;
import com.hl.chat.utils.ToastUtils;
import com.yalantis.ucrop.util.ScreenUtils;

public class CreateRoomDialog extends Dialog {


    Context mcontext;

    /**
     * Receives the close and confirm events; it stays null until setClicklistener runs.
     */
    private ClickListenerInterface clickListenerInterface;

    public interface ClickListenerInterface {

        void doCancel();

        void doConfirm(String content);
    }

    public CreateRoomDialog(Context context, int themeId) {
        super(context, themeId);
        this.mcontext = context;
        init(context);

    }

    public void init(Context context) {
        //填充对话框的布局
        final View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_create_room, null);
        //初始化控件
        setContentView(inflate);
        EditText editText = (EditText) inflate.findViewById(R.id.et_content);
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
                // Whitespace-only input counts as empty, so "   " shows the toast and never
                // reaches doConfirm.
                if (TextUtils.isEmpty(editText.getText().toString().trim())){
                    ToastUtils.showToast(context,"请输入房间名");
                }else {
                    clickListenerInterface.doConfirm(editText.getText().toString().trim());
                }
            }
        });
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // -1 is MATCH_PARENT, so the window spans the screen width, and the side padding set below
        // narrows the visible dialog.
        lp.width = -1;//宽度
        int px = ScreenUtils.dip2px(mcontext,20);

        dialogWindow.setGravity(Gravity.CENTER);//设置弹窗位置
        dialogWindow.getDecorView().setPadding(px,0,px,0);
        dialogWindow.setAttributes(lp);
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

}

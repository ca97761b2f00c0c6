/*
 * Bottom-anchored input dialog that shows a title, a hint and a text field prefilled with the
 * given nickname. The sure button rejects text that is blank after trimming with a toast;
 * otherwise it passes the trimmed text to doConfirm. The close icon calls doCancel, and dismissing
 * is left to the listener. setClicklistener must be called before either tap, since both handlers
 * call the listener directly.
 */
package com.hl.chat.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.hl.chat.R;
import com.hl.chat.utils.ToastUtils;
import com.yalantis.ucrop.util.ScreenUtils;

public class GxqmDialog extends Dialog {
    private String nickname;
    private String title;

    private String inputHintName;

    private ClickListenerInterface clickListenerInterface;
    Context mcontext;
    private int check = 0;

    /**
     * Title, hint and nickname are applied in init, which runs here, so they must be passed in
     * rather than set after construction.
     */
    public GxqmDialog(Context mcontext, int themeResId, String nickname,String title,String inputHintName) {
        super(mcontext, themeResId);
        this.mcontext = mcontext;
        this.nickname = nickname;
        this.title = title;
        this.title = title;
        this.inputHintName = inputHintName;
        init(mcontext);
    }

    public void init(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_gxqm, null);
        setContentView(inflate);

        EditText et_nicheng = inflate.findViewById(R.id.et_nicheng);
        ImageView iv_close = inflate.findViewById(R.id.iv_close);

        TextView tv_sure = inflate.findViewById(R.id.tv_sure);
        TextView tv_title = inflate.findViewById(R.id.tv_title);
        et_nicheng.setHint(inputHintName);
        tv_title.setText(title);
        et_nicheng.setText(nickname);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListenerInterface.doCancel();
            }
        });

        tv_sure.setOnClickListener(view -> {
            // Text of spaces alone counts as empty, so a whitespace-only nickname is never passed
            // on.
            if (TextUtils.isEmpty(et_nicheng.getText().toString().trim())){
                ToastUtils.showToast(context,"昵称内容不能为空");
                return;
            }
            clickListenerInterface.doConfirm(et_nicheng.getText().toString().trim());


        });

        //其他设置
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        // dip2px of 0 yields no side padding, so with MATCH_PARENT width the dialog spans the
        // whole screen width.
        int dimensionPixelSize = ScreenUtils.dip2px(mcontext, 0);

        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().getDecorView().setPadding(dimensionPixelSize,0,dimensionPixelSize,0);
        getWindow().setAttributes(layoutParams);


    }


    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    public interface ClickListenerInterface {

        void doCancel();
        /**
         * nickName is always trimmed and never empty.
         */
        void doConfirm(String nickName);

    }

}

/*
 * Builds a full-width dialog anchored to the bottom of the screen that shows a title and a web
 * page for one room game, with a close button and a recharge button. The constructor inflates the
 * layout and wires all of it at once. The caller creates the dialog, then registers a listener
 * through setClicklistener; tapping recharge reports position 2 to that listener.
 */
package com.hl.chat.liteav.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.hl.chat.R;
import com.hl.chat.view.ProgressWebView;
import com.yalantis.ucrop.util.ScreenUtils;

public class RoomGameDetailsDialog extends Dialog {

    Context mcontext;
    private ClickListenerInterface clickListenerInterface;

    public RoomGameDetailsDialog(Context context, int themeResId,int startPosition, String nameStr, String content) {
        super(context, themeResId);
        this.mcontext = context;
        init(context,startPosition,nameStr,content);
    }

    public void init(Context context, int startPosition, String nameStr, String content){
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_room_game_details, null);
        setContentView(view);

        TextView one = view.findViewById(R.id.tv_exchange);
        TextView two = view.findViewById(R.id.tv_money);
        TextView tree = view.findViewById(R.id.tv_recharge);
        TextView title = view.findViewById(R.id.tv_title);
        ProgressWebView webView = view.findViewById(R.id.web);
        title.setText(nameStr);
        // The content argument is loaded as a URL, not as markup, so callers pass an address here.
        webView.loadUrl(content);

        one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The listener is looked up only when the button is tapped, so it can be set after
        // construction. tv_exchange, by contrast, closes the dialog itself.
        tree.setOnClickListener(v -> clickListenerInterface.doConfirm(2));
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // MATCH_PARENT width plus zero decor padding lets the sheet fill the screen width. The
        // edited params take effect only through setAttributes below.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        int padding = ScreenUtils.dip2px(mcontext, 0);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.getDecorView().setPadding(padding, 0, padding, 0);
        dialogWindow.setAttributes(lp);
    }


    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    public interface ClickListenerInterface {
        void doConfirm(int position);
        void doCancel();
    }
}

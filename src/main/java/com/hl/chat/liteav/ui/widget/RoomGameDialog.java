/*
 * Shows a full-width menu of three room games plus a close control, anchored to the bottom of the
 * screen, and reports the user's choice to a listener. Inflation and click wiring happen in the
 * constructor. The caller then registers a ClickListenerInterface, which receives doConfirm with a
 * page index and the game's display name, or doCancel from the close control.
 */
package com.hl.chat.liteav.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hl.chat.R;
import com.yalantis.ucrop.util.ScreenUtils;

public class RoomGameDialog extends Dialog {

    Context mcontext;
    private ClickListenerInterface clickListenerInterface;

    public RoomGameDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mcontext = context;
        init(context);
    }

    public void init(Context context){
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_room_game, null);
        setContentView(view);

        TextView one = view.findViewById(R.id.iv_close);
        RelativeLayout two = view.findViewById(R.id.rl_feibiao);
        RelativeLayout tree = view.findViewById(R.id.rl_fudai);
        RelativeLayout four = view.findViewById(R.id.rl_xunbao);

        one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing does not dismiss the dialog here; hiding it is left to the listener's
                // doCancel.
                clickListenerInterface.doCancel();
            }
        });
        // Each game row passes the index its page has in the listeners (2 Navigation, 3 BlessingBag)
        // with its display name. The listener is read at click time and must be set first.
        two.setOnClickListener(v -> clickListenerInterface.doConfirm(1,"飞镖转盘"));
        tree.setOnClickListener(v -> clickListenerInterface.doConfirm(3,"幸运福袋"));
        // The indices follow the listener's page numbering rather than the order the rows are
        // bound here: rl_feibiao sends 1, rl_fudai sends 3 and rl_xunbao sends 2.
        four.setOnClickListener(v -> clickListenerInterface.doConfirm(2,"航海寻宝"));
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Full width with zero decor padding makes the panel span the screen along its bottom
        // edge. Changes to lp apply only once they are passed back through setAttributes.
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
        void doConfirm(int position,String name);
        void doCancel();
    }
}

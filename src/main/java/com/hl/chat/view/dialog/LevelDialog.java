/*
 * Shows a list of LevelResult entries in a full-width dialog at the bottom of the screen and
 * reports the user's pick through a callback. The constructor keeps the list and runs init. init
 * inflates the layout, binds a LevelAdapter to the RecyclerView and routes cancel-text taps and
 * item taps to the ClickListenerInterface. setClicklistener supplies that listener, which is read
 * only when a tap happens, so it must be set before the user touches the dialog.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hl.chat.R;
import com.hl.chat.adapter.LevelAdapter;
import com.hl.chat.mvp.model.LevelResult;
import com.yalantis.ucrop.util.ScreenUtils;

import java.util.List;

public class LevelDialog extends Dialog {

    Context mcontext;
    private ClickListenerInterface clickListenerInterface;
    List<LevelResult> contactList;
    int position1 =-1;

    /**
     * Caller's hooks: doConfirm receives the tapped entry's id as text, and doCancel is raised by
     * the cancel text.
     */
    public interface ClickListenerInterface {
        void doConfirm(String level);
        void doCancel();
    }

    public LevelDialog(Context context,int themeResId, List<LevelResult> list) {
        super(context,themeResId);
        mcontext = context;
        contactList = list;
        // Runs from the constructor, so the content view, adapter and window settings are in place
        // before show is called.
        init(mcontext,list);
    }

    public void init( Context context,  List<LevelResult> list) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_level, null);
        setContentView(view);
        TextView tv_cancle = (TextView) view.findViewById(R.id.tv_cancle);
        RecyclerView recyclerView_address = (RecyclerView) view.findViewById(R.id.recyclerView_address);
        LinearLayoutManager llm = new LinearLayoutManager(context);
        LevelAdapter mAdapter = new LevelAdapter(list);
        recyclerView_address.setLayoutManager(llm);
        recyclerView_address.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListenerInterface.doCancel();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The id becomes text by concatenation with an empty string, so an id of 7 reaches
                // the caller as "7". The dialog is not dismissed here, so closing it is up to the
                // callback or the caller.
                clickListenerInterface.doConfirm(mAdapter.getItem(position).getId()+"");

            }
        });

        Window dialogWindow = getWindow();
        //获得dialog的window窗口
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //设置窗口宽度为充满全屏
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        //设置窗口高度为包裹内容
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // dip > px
        int width = ScreenUtils.dip2px(mcontext, 30);
        int height = ScreenUtils.dip2px(mcontext, 60);

        // Bottom gravity together with zero decor padding lets the MATCH_PARENT width reach both
        // screen edges.
        dialogWindow.setGravity( Gravity.BOTTOM);
        //将属性设置给窗体
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        // Writes the changed width and height back so the window applies them.
        dialogWindow.setAttributes(lp);
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }
}

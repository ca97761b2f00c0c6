/*
 * Match dialog that shows another user's avatar, nickname and id and offers two choices: tv_js
 * reports doConfirm and tv_jj reports doCancel. The three values come from the nested data inside
 * the ConfimOrderBean passed to the constructor. Because init runs in the constructor, that bean
 * and its nested data must already be non-null, and the listener must be set before either button
 * is tapped. The window has a fixed size of 300 by 235 dp and sits in the centre.
 */
package com.hl.chat.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hl.chat.R;
import com.hl.chat.utils.ConfimOrderBean;
import com.hl.chat.utils.DensityUtil;

public class PiPeiDialog extends Dialog {
    Context mContext;
    private ClickListenerInterface clickListenerInterface;
    ConfimOrderBean confimOrderBea;

    public PiPeiDialog(Context context, int themeResId, ConfimOrderBean confimOrderBea) {
        super(context, themeResId);
        this.mContext = context;
        this.confimOrderBea = confimOrderBea;
        init(context);
    }


    public void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_pipei, null);
        setContentView(view);


        TextView tv_jj = (TextView) view.findViewById(R.id.tv_jj);
        TextView tv_js = (TextView) view.findViewById(R.id.tv_js);
        TextView tv_name = view.findViewById(R.id.tv_name);
        TextView tv_id = view.findViewById(R.id.tv_id);
        ImageView iv_head = view.findViewById(R.id.iv_head);

        RequestOptions requestOptions = RequestOptions.circleCropTransform();
        // The avatar is cropped to a circle, and if loading fails the gray1 colour resource is
        // shown instead.
        Glide.with(mContext).load(confimOrderBea.getData().getData().getAvatar())
                .error(R.color.gray1)
                .apply(requestOptions)
                .into(iv_head);
        // Shown explicitly here, so the avatar view is visible whatever visibility the layout
        // gives it.
        iv_head.setVisibility(View.VISIBLE);
        tv_name.setText(confimOrderBea.getData().getData().getNick());
        // The prefix uses a full-width colon, so a user id of 1024 is shown as "id：1024".
        tv_id.setText("id：" + confimOrderBea.getData().getData().getUser_id());


        tv_jj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListenerInterface.doCancel();
            }
        });

        tv_js.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListenerInterface.doConfirm();
            }
        });


        //获取当前Dialog所在的窗体
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();  //获取对应窗体的属性
        // Unlike the other dialogs, which follow the screen width, both sides are fixed and
        // converted from dp with DensityUtil. The layout content therefore has to fit inside 300
        // by 235 dp.
        lp.width = DensityUtil.dp2px(mContext, 300); //宽度为300dp
        lp.height = DensityUtil.dp2px(mContext, 235); //高度为235dp
        dialogWindow.setGravity(Gravity.CENTER); //显示在中央
        dialogWindow.setAttributes(lp);
    }

    public interface ClickListenerInterface {

        public void doConfirm();

        public void doCancel();


    }


    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

}

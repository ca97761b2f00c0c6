/*
 * Shows a bottom sheet with a video's comments, its comment count and an input box for posting a
 * new comment. The list and the count are fixed at construction, and the dialog does not refresh
 * them itself. Close and release taps are passed on through ClickListenerInterface. The dialog
 * never dismisses itself, so the caller decides when to close it or reload the list.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hl.chat.R;
import com.hl.chat.adapter.CommentListAdapter;
import com.hl.chat.mvp.model.VideoCommentList;
import com.hl.chat.mvp.model.VideoListResult;
import com.hl.chat.utils.ToastUtils;
import com.yalantis.ucrop.util.ScreenUtils;

import java.util.List;

public class CommentDialog extends Dialog {
    private ClickListenerInterface clickListenerInterface;
    Context mcontext;
    private List<VideoCommentList.DataDTO> contactList;
    private VideoListResult.DataDTO bean;

    public CommentDialog(@NonNull Context context, @StyleRes int themeResId, List<VideoCommentList.DataDTO> contactList,VideoListResult.DataDTO bean) {
        super(context, themeResId);
        this.mcontext = context;
        this.contactList = contactList;
        this.bean = bean;
        // The fields are set first; init receives contactList and bean as arguments and builds
        // every view in one pass.
        init(mcontext, contactList, this.bean);
    }


    public void init(Context mcontext, List<VideoCommentList.DataDTO> contactList, VideoListResult.DataDTO bean) {
        View view = LayoutInflater.from(mcontext).inflate(R.layout.dialog_comment, null);
        setContentView(view);

        ImageView ivClose = view.findViewById(R.id.iv_close);
        TextView tvCommentNum = view.findViewById(R.id.tv_comment_num);
        EditText etContent = view.findViewById(R.id.et_content);
        ImageView ivRelease = view.findViewById(R.id.iv_release);

        // The header count comes from the video bean, not from contactList.size(), so it can
        // differ from the number of rows shown.
        tvCommentNum.setText(bean.getComment_nums() + "条评论");

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mcontext);

        CommentListAdapter commentListAdapter = new CommentListAdapter(R.layout.rl_user_center_menu, contactList);

        View inflate = View.inflate(mcontext, R.layout.layout_comment_empty, null);
        // The adapter shows this empty layout in place of rows when contactList has no items.
        commentListAdapter.setEmptyView(inflate);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(commentListAdapter);
        commentListAdapter.notifyDataSetChanged();

        ivClose.setOnClickListener(v -> {
            clickListenerInterface.doCancel();
        });

        ivRelease.setOnClickListener(v -> {
            // Input made only of whitespace counts as empty: a toast is shown and nothing is sent.
            if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
                ToastUtils.show(mcontext, "请输入评论内容");
                return;
            }
            // The trimmed text is passed on, and the input field is not cleared here.
            clickListenerInterface.doConfirm(etContent.getText().toString().trim());
        });

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The width spans the screen and the height wraps the content; with zero decor padding,
        // the sheet sits flush against the bottom edge.
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        int margin_30 = ScreenUtils.dip2px(mcontext, 30);
        int margin_60 = ScreenUtils.dip2px(mcontext, 60);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.setAttributes(lp);
    }

    public void setClicklistener(CommentDialog.ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    public interface ClickListenerInterface {

        void doCancel();

        void doConfirm(String content);

    }

}

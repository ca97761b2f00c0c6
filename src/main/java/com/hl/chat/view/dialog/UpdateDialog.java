/*
 * Builder collects the version text, update log, download URL and force flag, and show creates,
 * fills and displays a new dialog on each call. The force flag decides three things together:
 * whether the close button is visible, whether the update tap dismisses the dialog, and whether
 * the back key can cancel it.
 */
package com.hl.chat.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.hl.chat.R;
import com.yalantis.ucrop.util.ScreenUtils;

/**
 * New-version dialog. "立即更新" opens the download address; a forced update can't be closed.
 */
public class UpdateDialog extends Dialog {

    /**
     * Private, so dialogs can only be made through Builder.show.
     */
    private UpdateDialog(Context context) {
        super(context, R.style.DialogStyle);
    }

    public static class Builder {
        private final Context context;
        private String versionName = "";
        private String upDateTime = "";
        private boolean forceUpdate;
        private String updateLog = "";
        private String downloadUrl = "";

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setVersionName(String versionName) {
            this.versionName = versionName;
            return this;
        }

        public Builder setUpDateTime(String upDateTime) {
            this.upDateTime = upDateTime;
            return this;
        }

        public Builder setForceUpdate(boolean forceUpdate) {
            this.forceUpdate = forceUpdate;
            return this;
        }

        public Builder setUpdateLog(String updateLog) {
            this.updateLog = updateLog;
            return this;
        }

        public Builder setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
            return this;
        }

        public UpdateDialog show() {
            UpdateDialog dialog = new UpdateDialog(context);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_update, null);
            dialog.setContentView(view);
            ((TextView) view.findViewById(R.id.tv_update_name)).setText("发现新版本 " + versionName);
            ((TextView) view.findViewById(R.id.tv_update_time)).setText(upDateTime);
            ((TextView) view.findViewById(R.id.tv_update_content)).setText(updateLog);
            TextView close = view.findViewById(R.id.tv_update_close);
            // A forced update hides the close button.
            close.setVisibility(forceUpdate ? View.GONE : View.VISIBLE);
            close.setOnClickListener(v -> dialog.dismiss());
            view.findViewById(R.id.tv_update_update).setOnClickListener(v -> {
                // Opens the download address with whichever app handles ACTION_VIEW for it. On a
                // forced update the dialog stays up afterwards, so the user can't get past it.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)));
                if (!forceUpdate) {
                    dialog.dismiss();
                }
            });
            // Stops the back key from cancelling a forced update.
            dialog.setCancelable(!forceUpdate);
            Window window = dialog.getWindow();
            int dp = ScreenUtils.dip2px(context, 40);
            window.setGravity(Gravity.CENTER);
            // 40 dp of side padding on the decor view keeps the centred dialog that far from each
            // screen edge.
            window.getDecorView().setPadding(dp, 0, dp, 0);
            dialog.show();
            return dialog;
        }
    }
}

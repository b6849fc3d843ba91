// Stand-in for Mob SecVerify (com.mob.secverify): the SDK's "please wait" dialog, one at a time.
package com.mob.secverify.ui.component;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

public final class CommonProgressDialog {

    private static Dialog dialog;

    private CommonProgressDialog() {
    }

    public static void showProgressDialog(Context context) {
        dismissProgressDialog();
        Dialog progress = new Dialog(context);
        progress.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progress.setContentView(new ProgressBar(context));
        if (progress.getWindow() != null) {
            progress.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        progress.setCanceledOnTouchOutside(false);
        progress.show();
        dialog = progress;
    }

    public static void dismissProgressDialog() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                try {
                    dialog.dismiss();
                } catch (IllegalArgumentException e) {
                    // its activity's window is already gone
                }
            }
            dialog = null;
        }
    }
}

/*
 * Keeps at most one modal, non-cancelable loading dialog in a static field. Showing a new dialog
 * first dismisses any earlier one, and cancelling always clears the field.
 */
package com.ralrevik.drugpin.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * One progress dialog for the whole app.
 */
public class ProgressUtils {
    private static ProgressDialog dialog;

    public static void showProgressDialog(Context context) {
        cannelProgressDialog();
        dialog = new ProgressDialog(context);
        dialog.setMessage("加载中...");
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void cannelProgressDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // The field is cleared even when the dialog was not showing, so the next show always
        // starts from a fresh dialog.
        dialog = null;
    }
}

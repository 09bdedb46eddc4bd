/*
 * Wraps AlertDialog building so each instance shows at most one dialog: every show first dismisses
 * the previous one. The update dialog chooses between a custom URL and the store page, and in its
 * cancelable mode it adds a button that writes a preference.
 */
package com.pelvavex.photosuit.dialogs;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.android.utils.ChangeConstants;
import com.android.utils.Debug;
import com.android.utils.Utils;
import com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R;

/**
 * Message, alert, service and update dialogs. Each helper keeps the dialog it showed last.
 */
public class DialogHelper {
    /**
     * The last dialog created; isShowing and dismiss act only on it.
     */
    private AlertDialog dialog;

    public void showMessage(Activity activity, String message) {
        // A null listener on OK just closes the dialog.
        show(new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(android.R.string.ok, null));
    }

    public void showAlert(Activity activity, String title, String message) {
        show(new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setPositiveButton(android.R.string.ok, null));
    }

    /**
     * The service notice: OK closes the screen when finishActivity is set.
     */
    public void showMessage(final Activity activity, String message, boolean cancelable, final boolean finishActivity) {
        // With cancelable set to false, back presses and outside taps cannot close it, so OK is
        // the only way out.
        show(new AlertDialog.Builder(activity).setMessage(message).setCancelable(cancelable)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    if (finishActivity) {
                        activity.finish();
                    }
                }));
    }

    /**
     * updateApp 1 offers the update with a "Later" button; 2 asks for it and cannot be cancelled.
     * Update opens updateUrl, or the app's store page when it is empty.
     */
    public void showUpdateDialog(final Activity activity, int updateApp, final String updateUrl) {
        // Only mode 1 is cancelable; any other value, not just 2, gives the forced form without
        // Later.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(R.string.app_name)
                .setMessage(R.string.update_message).setCancelable(updateApp == 1)
                .setPositiveButton(R.string.btn_update, (d, which) -> {
                    try {
                        // A null or empty URL falls back to the store link. A failing launch is
                        // caught and only logged.
                        if (updateUrl == null || updateUrl.length() == 0) {
                            ChangeConstants.openMarketLink(activity);
                        } else {
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl)));
                        }
                    } catch (Exception e) {
                        Debug.PrintException(e);
                    }
                });
        if (updateApp == 1) {
            // Later ends the offer: the home screen no longer repeats it on every resume
            builder.setNegativeButton(R.string.btn_later, (d, which) -> Utils.setPref(activity, "isshowupdateDialog", false));
        }
        show(builder);
    }

    private void show(AlertDialog.Builder builder) {
        // Dismissing first keeps one dialog per helper before the field is replaced.
        dismiss();
        dialog = builder.create();
        dialog.show();
    }

    public boolean isShowing() {
        // Returns false before any dialog has been shown.
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (isShowing()) {
            dialog.dismiss();
        }
    }
}

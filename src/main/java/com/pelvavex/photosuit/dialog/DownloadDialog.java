/*
 * Builds a plain dialog in code: a horizontal progress bar with a maximum of 100 sits above a
 * Cancel button in a vertical layout.
 */
package com.pelvavex.photosuit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R;

/**
 * Progress of a download (0 to 100) under a title, with a Cancel button that tells the listener.
 */
public class DownloadDialog extends Dialog {
    private final ProgressBar progressBar;
    private AsyncTask<?, ?, ?> task;

    public DownloadDialog(Context context, String title, final DialogCancelListener listener) {
        super(context);
        setTitle(title);
        // A determinate bar needs the horizontal style; setProgress values are read against the
        // maximum of 100.
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        Button cancel = new Button(context);
        cancel.setText(R.string.btn_cancel);
        // The dialog is dismissed before the callback runs, and the listener always receives true.
        cancel.setOnClickListener(v -> {
            dismiss();
            listener.responce(true);
        });
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // The padding is in raw pixels, not dp.
        layout.setPadding(32, 32, 32, 32);
        layout.addView(progressBar);
        layout.addView(cancel);
        setContentView(layout);
    }

    /** The task this dialog shows; the listener cancels it. */
    public void setTask(AsyncTask<?, ?, ?> task) {
        this.task = task;
    }

    /**
     * ProgressBar clamps values outside 0..100 to that range.
     */
    public void setProgress(int progress) {
        progressBar.setProgress(progress);
    }
}

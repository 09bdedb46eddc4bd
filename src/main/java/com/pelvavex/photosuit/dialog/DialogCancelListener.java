/*
 * Callback with one boolean; DownloadDialog's Cancel button passes true after dismissing.
 */
package com.pelvavex.photosuit.dialog;

/**
 * Told when the user cancels a DownloadDialog.
 */
public interface DialogCancelListener {
    void responce(Boolean cancelled);
}

/*
 * Callback that reports a success flag along with the MyQueue entry the download belonged to.
 */
package com.pelvavex.photosuit.download;

import com.android.objects.MyQueue;

/**
 * Told by DownloadTask whether the queued image was stored.
 */
public interface DownloadCallback {
    void onDownloadFinished(Boolean isSuccess, MyQueue queue);
}

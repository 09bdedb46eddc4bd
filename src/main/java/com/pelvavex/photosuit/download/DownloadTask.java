/*
 * Fetches one image from the server on a background thread and saves it to the app's picture
 * folder, reporting a Boolean result. onPreExecute, doInBackground and onPostExecute tell the
 * listener, in that order, that the task started, is running and completed. The callback receives
 * the result together with the queue item the task was built with.
 */
package com.pelvavex.photosuit.download;

import android.app.Activity;
import android.os.AsyncTask;

import com.android.objects.MyQueue;
import com.android.utils.ChangeConstants;
import com.android.utils.Debug;
import com.android.utils.Utils;
import com.pelvavex.photosuit.network.ApiRequests;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the server image of queue.photo into Pictures/Echo Mirror Magic as
 * "image_<id>_<file>.jpg" (the name Utils.getFromSdcard reads back). The callback hears the result
 * before the listener hears that the task completed.
 */
public class DownloadTask extends AsyncTask<Void, Void, Boolean> {

    private final Activity activity;
    private final MyQueue queue;
    private final DownloadCallback callback;
    private final DownloadTaskListener listener;

    public interface DownloadTaskListener {
        void onTaskStarted();

        void onTaskRunning();

        void onTaskCompleted();
    }

    // type: the kind of download; every caller passes 1 (the full image)
    public DownloadTask(Activity activity, MyQueue queue, int type, DownloadCallback callback, DownloadTaskListener listener) {
        this.activity = activity;
        this.queue = queue;
        this.callback = callback;
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        listener.onTaskStarted();
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        // AsyncTask calls this on its worker thread, not the main thread, so a listener that
        // touches views here must post to the UI thread.
        listener.onTaskRunning();
        String dir = Utils.CreateDir(activity, false);
        // An empty path means the folder could not be made, so nothing is downloaded and the
        // result is false.
        if (dir.length() == 0) {
            return false;
        }
        // Built before the request so that the catch block can delete a partly written file.
        File target = new File(dir, "image_" + queue.photo.id + "_" + queue.photo.file + ".jpg");
        try {
            // With local set to false, the address is the server's image/<id> path.
            String url = ApiRequests.getImageUrl(activity, queue.photo, ChangeConstants.getDefaultThumbImageWidth(activity), false);
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(60000);
            connection.setReadTimeout(60000);
            connection.setRequestProperty("User-Agent", Utils.getPref(activity, "User_Agent", ""));
            // Any status other than 200 ends the task before the file is opened, so no empty file
            // is created.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                connection.disconnect();
                return false;
            }
            // Try-with-resources closes both streams before the finally block disconnects. An
            // exception during the copy skips return true and reaches the catch.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                connection.disconnect();
            }
            return true;
        } catch (Exception e) {
            Debug.PrintException(e);
            // Removes any partly written file. File.delete just returns false when the file was
            // never created.
            target.delete();
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean result) {
        // Runs on the main thread, so the callback may update views.
        callback.onDownloadFinished(result, queue);
        listener.onTaskCompleted();
    }
}

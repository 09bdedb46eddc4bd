/*
 * Downloads one sticker zip chosen by position, then unpacks it into the sticker folder on a
 * second task. onPreExecute builds the paths and shows the optional progress dialog,
 * doInBackground streams the file from ChangeConstants.Sticker_zipUrl[position] to a local zip
 * named by Sticker_zipName[position] while publishing percent progress, and onPostExecute either
 * reports failure or starts extractZIP, whose own task calls extractFolder and then reports
 * completion. The listener must be non-null, since every stage calls it without a check; it hears
 * onTaskStarted, several onTaskRunning calls, then onTaskFail or onTaskCompleted.
 */
package com.pelvavex.async;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;

import com.android.utils.ChangeConstants;
import com.android.utils.Constant;
import com.android.utils.Debug;
import com.pelvavex.photosuit.dialog.DialogCancelListener;
import com.pelvavex.photosuit.dialog.DownloadDialog;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class DownloadStickerFromServerAsync extends AsyncTask<Void, String, Void> {

    private static final String TAG = "DownloadFramesFromServerAsync";
    private final Context context;
    private DownloadDialog dialog;
    private boolean dialogShow = false;

    private File audioFroot;
    private String frameRootFolder;
    private String UnZiproot, Ziproot;
    private String filename = "stickers";
    private ArrayList<File> fileList = new ArrayList<>();
    private int TotalFileCount = -1;
    private int TotalFileCountFromPref = 0;

    private final int position;
    /**
     * Set only in doInBackground's catch and read in onPostExecute to choose between failure and
     * extraction.
     */
    private boolean downloadFailed = false;

    public DownloadStickerFromServerAsync(Context context, boolean dialogShow, int position, OnTaskStateListner onTaskStateListner) {
        this.context = context;
        this.dialogShow = dialogShow;
        this.onTaskStateListner = onTaskStateListner;
        this.position = position;
        // Cancelling from the dialog calls cancel(true); AsyncTask then delivers onCancelled
        // instead of onPostExecute, so neither onTaskFail nor extraction runs.
        if (dialogShow) {
            this.dialog = new DownloadDialog(context, "Downloading...", new DialogCancelListener() {
                @Override
                public void responce(Boolean cancelled) {
                    Debug.e(TAG, "dialogCancelListener::" + cancelled);
                    if (cancelled) {
                        DownloadStickerFromServerAsync.this.cancel(true);
                    }
                }
            });
            dialog.setTask(this);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
        }
    }

    @SuppressLint("LongLogTag")
    private void initPathForFrames() {
        // The zip is saved inside the same folder it is later extracted into: RootDirPath +
        // "stickers" + "/" + the zip name.
        frameRootFolder = Constant.RootDirPath + filename;
        UnZiproot = frameRootFolder;
        Ziproot = UnZiproot + "/" + ChangeConstants.Sticker_zipName[position];
        audioFroot = new File(frameRootFolder);

        // The folder must exist before the download opens a FileOutputStream on Ziproot, which
        // fails if it is missing.
        if (!audioFroot.exists()) {
            audioFroot.mkdirs();
        }
    }


    public void extractFolder(String zipFile, String targetLocation) {

        final int BUFFER = 2048;
        File sourceZipFile = new File(zipFile);
        try {
            ZipFile zipFiles = new ZipFile(sourceZipFile);
            (new File(targetLocation)).mkdir();
            Enumeration zipFileEntries = zipFiles.entries();

            while (zipFileEntries.hasMoreElements()) {
                ZipEntry entry = (ZipEntry) zipFileEntries.nextElement();
                String currentEntry = entry.getName();
                File destFiles = new File(targetLocation, currentEntry);

                // only entries that stay inside the target folder are extracted
                String canonicalPath = destFiles.getCanonicalPath();
                // The trailing separator matters: with target /x/stickers, an entry "../evil.png"
                // resolves to /x/evil.png and a path such as /x/stickers2/a.png also fails the
                // prefix, so both are skipped.
                final boolean b = canonicalPath.startsWith(new File(targetLocation).getCanonicalPath() + File.separator);
                if (b) {
                    File destinationParents = destFiles.getParentFile();
                    // Each file entry creates its own parent folders here, so directory entries
                    // need no stream of their own.
                    destinationParents.mkdirs();
                    if (!entry.isDirectory()) {
                        BufferedInputStream is = new BufferedInputStream(zipFiles.getInputStream(entry));
                        int currentByte;
                        byte data[] = new byte[BUFFER];
                        FileOutputStream fos = new FileOutputStream(destFiles);
                        BufferedOutputStream dest = new BufferedOutputStream(fos, BUFFER);
                        while ((currentByte = is.read(data, 0, BUFFER)) != -1) {
                            dest.write(data, 0, currentByte);
                        }
                        dest.flush();
                        dest.close();
                        is.close();
                    }
                }
            }
        } catch (Exception e) {
            // An error stops the rest of the extraction and is only logged, so the listener still
            // receives onTaskCompleted afterwards.
            Debug.e(TAG, "ERROR: " + e.getMessage());
        }
    }

    public void extractZIP() {

        // Extraction runs on its own AsyncTask, so the caller's onPostExecute returns at once and
        // completion is reported only after unzipping ends.
        new AsyncTask<Void, String, Void>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                DownloadStickerFromServerAsync.this.onTaskStateListner.onTaskRunning();
                if (dialogShow) {
                    dialog.show();
                }
            }

            @Override
            protected Void doInBackground(Void... params) {
                // This listener call runs on the background thread, unlike the others in this
                // task.
                DownloadStickerFromServerAsync.this.onTaskStateListner.onTaskRunning();
                try {
                    extractFolder(Ziproot, UnZiproot);
                } catch (Exception e) {
                    Debug.PrintException(e);
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                DownloadStickerFromServerAsync.this.onTaskStateListner.onTaskCompleted();
                if (dialogShow) {
                    dialog.dismiss();
                }
            }

            @Override
            protected void onProgressUpdate(String... values) {
                Debug.d("Extract File Async", values[0]);
                if (dialogShow) {
                    dialog.setProgress(Integer.parseInt(values[0]));
                }
            }
        }.execute();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Paths must be set here, before doInBackground reads Ziproot.
        initPathForFrames();
        if (dialogShow) {
            dialog.show();
        }
        onTaskStateListner.onTaskStarted();
    }

    @Override
    protected Void doInBackground(Void... params) {
        onTaskStateListner.onTaskRunning();
        try {
            URL url = new URL(ChangeConstants.Sticker_zipUrl[position]);
            /** Length of the file which would download **/
            URLConnection connectionzz = url.openConnection();
            connectionzz.connect();

            /** Define the length and find out that from the connection **/
            int lenghtOfFile = connectionzz.getContentLength();
            Debug.d("ANDRO_ASYNC", "Lenght of file: " + lenghtOfFile);

            /** Defining InputStreams to read from internet **/
            InputStream input = new BufferedInputStream(url.openStream());
            OutputStream output = new FileOutputStream(Ziproot);
            byte data[] = new byte[1024];
            long total = 0;
            int count;
            while ((count = input.read(data)) != -1) {
                total += count;
                // Percent so far: after 512 of 2048 bytes, 512 * 100 / 2048 = 25; total is a long
                // so the product does not overflow int for large files.
                this.publishProgress("" + (int) ((total * 100) / lenghtOfFile));
                output.write(data, 0, count);

            }
            /** Close all connections **/
            output.flush();
            output.close();
            input.close();
            return null;

        } catch (Exception e) {
            Debug.PrintException(e);
            // The flag makes onPostExecute report onTaskFail instead of extracting.
            downloadFailed = true;
        }
        return null;
    }


    @Override
    protected void onPostExecute(Void aVoid) {

        onTaskStateListner.onTaskRunning();
        // The download dialog is dismissed here and extractZIP shows it again for the unzip stage.
        if (dialogShow) {
            dialog.dismiss();
        }

        if (downloadFailed) {
            onTaskStateListner.onTaskFail();
            return;
        }

        extractZIP();
    }

    @Override
    protected void onProgressUpdate(String... values) {
        Debug.d("Download File Async", values[0]);
        if (dialogShow) {
            // values[0] is the percent string from publishProgress, so parseInt gives 0 to 100
            // when the length is known.
            dialog.setProgress(Integer.parseInt(values[0]));
        }
    }

    private OnTaskStateListner onTaskStateListner;

    public interface OnTaskStateListner {
        void onTaskStarted();

        void onTaskRunning();

        void onTaskCompleted();

        void onTaskFail();

    }
}

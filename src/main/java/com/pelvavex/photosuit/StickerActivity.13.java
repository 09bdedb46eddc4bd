package com.pelvavex.photosuit;

import android.os.AsyncTask;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.android.utils.ChangeConstants;
import com.android.utils.Debug;
import com.android.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

public class StickerActivity extends AdBaseActivity {

    FrameLayout downloadButton;
    int currentIndex = 0;
    private int selectedIndex = 0;
    private View loadingView;
    private ImageView firstIcon, downloadIcon, cancelButton, previewIcon;
    private TextView hintText, statusText, infoText;
    private ArrayList<String> categoryNames = new ArrayList<>();
    private boolean stateY = false;

    /**
     * Rebuilds categoryNames from scratch and counts only subdirectories. A null listing (path not
     * a directory, or unreadable) leaves the list empty and returns 0.
     */
    public int listDirectories(File path) {
        categoryNames.clear();
        File[] list = path.listFiles();
        if (list != null && list.length > 0) {
            for (int i = 0; i < list.length; i++) {
                if (list[i].isDirectory()) {
                    categoryNames.add(list[i].getName());
                }
            }
        }
        return categoryNames.size();

    }

    // Reads the remote sticker zip's size and compares it with the size stored in preferences.
    class StickerDownloadTask extends AsyncTask<Void, Void, Float> {

        @Override
        protected Float doInBackground(Void... params) {

            URL url = null;
            URLConnection uconn = null;
            try {

                // selectedIndex must be a valid index in both Sticker_zipUrl and STICKER_ZIP_SIZE,
                // since the same slot pairs a URL with its stored size.
                url = new URL(ChangeConstants.Sticker_zipUrl[selectedIndex]);

            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            try {
                uconn = url.openConnection();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                uconn.connect();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // getContentLength reports -1 when the server sends no length.
            return (float) uconn.getContentLength();
        }

        @Override
        protected void onPostExecute(Float fileSize) {
            // Converts bytes to MB, e.g. 5242880 bytes gives 5.0.
            float fileSizeInMB = roundFloat(fileSize / 1024.0F / 1024.0F, 2);
            Debug.e(tag, "fileSizeInMB ::" + fileSizeInMB);

            if (currentIndex == 1) {
                showDownloadDialog("" + fileSizeInMB);
            } else {
                // Compares as strings. A float concatenated to "" always has a decimal point, so
                // the default "0" never matches and the button shows.
                if (!Utils.getPref(getActivityContext(), ChangeConstants.STICKER_ZIP_SIZE[selectedIndex], "0").equals("" + fileSizeInMB)) {
                    Debug.e(tag, "MMMMBBBB" + fileSizeInMB);
                    downloadButton.setVisibility(View.VISIBLE);
                } else {
                    downloadButton.setVisibility(View.GONE);
                    Debug.e(tag, "ELSE MMMMBBBB" + fileSizeInMB);
                }
            }
            // Hides the spinner from onPreExecute on both branches.
            showProgress(false);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgress(true);
        }
    }
}

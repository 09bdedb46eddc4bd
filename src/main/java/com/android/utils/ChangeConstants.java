package com.android.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R;

import java.io.File;

/**
 * Ad unit ids (replaced by the remote settings), sticker pack downloads, and the store and share
 * intents.
 */
public class ChangeConstants {
    public static String addUnitBannerId = "";
    public static String addUnitInterstitialId = "";
    public static String addUnitOpenadsId = "";
    public static String addUnitFbBannerId = "";
    public static String addUnitFbInterstitialId = "";
    public static String FbNativeAd = "";

    // Sticker packs: zip name, download URL, pref key of the folder count after unzipping, pref key
    // of the zip size; same index in each
    public static final String[] Sticker_zipName = {"stickers1.zip", "stickers2.zip"};
    public static final String[] Sticker_zipUrl = new String[Sticker_zipName.length];
    public static final String[] STICKER_COUNT = {"STICKER_COUNT_1", "STICKER_COUNT_2"};
    public static final String[] STICKER_ZIP_SIZE = {"STICKER_ZIP_SIZE_1", "STICKER_ZIP_SIZE_2"};

    // Store and share screens are started for a result, so the caller's onActivityResult hides its
    // progress on return
    static final int SHARE_REQUEST = 1212;

    // Called by MyApplication: the packs are served under the server address
    public static void setServerUrl(String base) {
        for (int i = 0; i < Sticker_zipName.length; i++) {
            Sticker_zipUrl[i] = base + "stickers/" + Sticker_zipName[i];
        }
    }

    public static int getDefaultThumbImageWidth(Context context) {
        return Utils.getDeviceWidth(context);
    }

    public static void openMarketLink(Activity activity) {
        openMarketLink(activity, activity.getPackageName());
    }

    public static void openMarketLink(Activity activity, String packageName) {
        openLink(activity, "market://details?id=" + packageName, "https://play.google.com/store/apps/details?id=" + packageName);
    }

    public static void openMoreAppsMarketLink(Activity activity) {
        String developer = Uri.encode(activity.getString(R.string.developer_name));
        openLink(activity, "market://search?q=pub:" + developer, "https://play.google.com/store/search?q=pub:" + developer);
    }

    // Opens the store app, or the store web page where no store app is installed
    private static void openLink(Activity activity, String marketUrl, String webUrl) {
        try {
            activity.startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl)), SHARE_REQUEST);
        } catch (ActivityNotFoundException e) {
            activity.startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl)), SHARE_REQUEST);
        }
    }

    public static void shareAppUrl(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivityForResult(Intent.createChooser(intent, activity.getString(R.string.app_name)), SHARE_REQUEST);
    }

    public static void shareImageDialog(Activity activity, String path, String title) {
        shareImageDialog(activity, path, title, null);
    }

    /**
     * Shares the image file; a packageName limits the choice to that app when it is installed.
     */
    public static void shareImageDialog(Activity activity, String path, String title, String packageName) {
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", new File(path));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.putExtra(Intent.EXTRA_TEXT, title);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (packageName != null) {
            Utils.filterByPackageName(activity, intent, packageName);
        }
        activity.startActivityForResult(Intent.createChooser(intent, title), SHARE_REQUEST);
    }
}

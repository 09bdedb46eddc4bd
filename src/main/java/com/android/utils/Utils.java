/*
 * Static helpers shared by the app's screens for preferences, ad pacing, image files, bitmaps and
 * device queries. Every preference helper reads and writes one SharedPreferences file named after
 * the package, and the ad gates canShowAd, canShowDirectAd and canShowRotateAd read counters that
 * their matching increment methods raise, so callers increment on each qualifying event and then
 * ask the gate. The saving and scanning methods share one folder under the public Pictures
 * directory plus a temp tree under Constant.RootDirPath, which DeleteTempImageArray deletes. Saved
 * and deleted pictures are reported to the gallery through the application object.
 */
package com.android.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.content.SharedPreferences.Editor;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings.Secure;
import android.view.ContextThemeWrapper;
import android.webkit.MimeTypeMap;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.android.alarmservice.AlarmReceiver;
import com.android.objects.FrameData;
import com.android.objects.ImageData;
import com.google.android.gms.common.GooglePlayServicesUtilLight;
import com.loopj.android.http.AsyncHttpClient;
import com.pelvavex.photosuit.MyApplication;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class Utils {
    /**
     * Same key string that incrementCommonCounter stores the running count under.
     */
    public static final String COMMON_COUNTER = "Common_Counter";
    /**
     * Action of the broadcast sent by incrementCommonCounter each time the common counter rises;
     * receivers read the new count from the "some_msg" extra.
     */
    public static final String COMMON_PREFERENCES_ACTION = "android.intent.action.SETCOMMONPREF";
    /**
     * Mutable log tag used by most helpers here; deletefromSDCard declares a local tag that
     * shadows it.
     */
    public static String TAG = "Utils";

    /**
     * Configures a shared HTTP client before requests. The user agent comes from the "User_Agent"
     * preference and is empty when never stored. The timeout is 60000 ms, one minute, and
     * redirects are followed.
     */
    public static void AddHeaderParamater(Activity act, AsyncHttpClient clientAsyncHttpClient) {
        clientAsyncHttpClient.setUserAgent(getPref(act, "User_Agent", ""));
        clientAsyncHttpClient.setTimeout(60000);
        clientAsyncHttpClient.setEnableRedirects(true);
    }

    /**
     * Joins the ids of the list into one comma-separated string, and every id must be non-null.
     * Each id is trimmed, then all remaining spaces, inner ones too, are removed, so ids " 4" and
     * "5 6" give "4,56". An empty list gives an empty string, and StringToArray splits such a
     * string back.
     */
    public static String ArrayImageDataToString(ArrayList<ImageData> arr) {
        StringBuilder out = new StringBuilder();
        Iterator iterator = arr.iterator();
        while (iterator.hasNext()) {
            ImageData s = (ImageData) iterator.next();
            // The comma goes before every item but the first, so there is no leading or trailing
            // separator.
            if (out.length() > 0) {
                out.append(",");
            }
            out.append(s.id.trim());
        }
        String value = out.toString().replace(" ", "");
        Debug.e("A", "" + value);
        return value;
    }

    /**
     * Same joining as ArrayImageDataToString; only the debug label differs.
     */
    public static String ArrayImageDataToString1(ArrayList<ImageData> userfavcdtnadminIds) {
        StringBuilder out = new StringBuilder();
        Iterator iterator = userfavcdtnadminIds.iterator();
        while (iterator.hasNext()) {
            ImageData s = (ImageData) iterator.next();
            if (out.length() > 0) {
                out.append(",");
            }
            out.append(s.id.trim());
        }
        String value = out.toString().replace(" ", "");
        Debug.e("B", "" + value);
        return value;
    }

    /**
     * Same comma joining for frame ids, without logging.
     */
    public static String ArrayToString(ArrayList<FrameData> arr) {
        StringBuilder out = new StringBuilder();
        Iterator iterator = arr.iterator();
        while (iterator.hasNext()) {
            FrameData s = (FrameData) iterator.next();
            if (out.length() > 0) {
                out.append(",");
            }
            out.append(s.id.trim());
        }
        return out.toString().replace(" ", "");
    }

    /**
     * Wipes every key of the package-named preference file, including the ad counters and
     * thresholds. apply commits in the background, but later reads in this process already see the
     * empty file.
     */
    public static void ClearAllPreference(Context context) {
        try {
            Editor editor = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit();
            editor.clear();
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts '_' characters; the SD card scanners use the count to accept only names of the
     * expected shape, and "a_12_b.jpg" gives 2.
     */
    public static int Count_under_Score(String str) {
        int count = 0;
        for (int i = 0; i < str.length(); i++) {
            if (str.charAt(i) == '_') {
                count++;
            }
        }
        return count;
    }

    /**
     * Makes sure the app folder under the public Pictures directory exists and returns its
     * absolute path. It returns an empty string when storage is not mounted or the folder still
     * cannot be made. The dialog is offered only when showScannerDialog is true, Pictures itself
     * exists and both creation attempts failed.
     */
    public static String CreateDir(final Activity act, boolean showScannerDialog) {
        Debug.e(TAG, "canReadWritePermission");
        String dirPath = "";
        if (isSDcardMounted()) {
            File file = new File(Environment.getExternalStoragePublicDirectory("Pictures").getAbsolutePath(), "Echo Mirror Magic");
            Debug.e(TAG, "External Storage: " + file.getAbsolutePath());
            // mkdirs is tried twice on a fresh File for the same path, and a failure is only
            // logged; the final exists check decides the result.
            if (!file.exists()) {
                Debug.e(TAG, "!file.exists() try 1");
                if (!file.mkdirs()) {
                    Debug.e(TAG, "Problem creating wallpaper folder");
                }
            }
            file = new File(Environment.getExternalStoragePublicDirectory("Pictures").getAbsolutePath(), "Echo Mirror Magic");
            if (!file.exists()) {
                Debug.e(TAG, "!file.exists() try 2");
                if (!file.mkdirs()) {
                    Debug.e(TAG, "Problem creating wallpaper folder");
                }
            }
            file = new File(Environment.getExternalStoragePublicDirectory("Pictures").getAbsolutePath(), "Echo Mirror Magic");
            if (file.exists()) {
                dirPath = file.getAbsolutePath();
                Debug.e(TAG, "External Storage dirPath: " + dirPath);
            }
            // Pictures existing while the app folder is still missing means the folder itself
            // could not be created.
            if (new File(Environment.getExternalStoragePublicDirectory("Pictures").getAbsolutePath()).exists() && !file.exists() && showScannerDialog) {
                try {
                    AlertDialog.Builder builderSingle = new AlertDialog.Builder(GetDialogContext(act));
                    builderSingle.setMessage(R.string.sdcard_scan_message);
                    builderSingle.setCancelable(true);
                    builderSingle.setPositiveButton(R.string.btn_sdcard_scan, new OnClickListener() {
                        public void onClick(DialogInterface dlg, int which) {
                            try {
                                if (dlg != null) {
                                    dlg.dismiss();
                                }
                                Intent shutdown = new Intent("android.intent.action.ACTION_REQUEST_SHUTDOWN");
                                shutdown.putExtra("android.intent.extra.KEY_CONFIRM", true);
                                shutdown.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                // The result comes back to act under the request code
                                // Constant.SD_SCANNER_PERMISSION.
                                act.startActivityForResult(shutdown, Constant.SD_SCANNER_PERMISSION);
                            } catch (Exception e) {
                                Debug.printStackTrace(act, "CreateDir", e);
                            }
                        }
                    });
                    builderSingle.setNegativeButton(R.string.btn_cancel, new OnClickListener() {
                        public void onClick(DialogInterface dialogInterface, int i) {
                            if (dialogInterface != null) {
                                try {
                                    dialogInterface.dismiss();
                                } catch (Exception e) {
                                    Debug.PrintException(e);
                                }
                            }
                        }
                    });
                    AlertDialog dialog = builderSingle.create();
                    dialog.show();
                    // The buttons are colored only after show, because an AlertDialog's buttons
                    // exist only once it is shown. An unparseable APP_COLOR_THEME string throws
                    // here and lands in the outer catch, so the dialog stays up with default
                    // colors.
                    int millstone_color = Color.parseColor(getPref(act, "APP_COLOR_THEME", "#424242"));
                    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(millstone_color);
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(millstone_color);
                } catch (Exception e2) {
                    Debug.PrintException(e2);
                }
            }
        }
        return dirPath;
    }

    /**
     * Recursively deletes the Temp folder under Constant.RootDirPath, which holds the TempImage
     * and AutoEraser outputs of SaveFinalEffectImage and saveCropBmp.
     */
    public static void DeleteTempImageArray() {
        removeDirectory(new File(Constant.RootDirPath + "Temp/"));
    }

    /**
     * Mirrors a bitmap. Type 1 negates the y scale for a top-bottom flip, type 2 negates x for a
     * left-right flip, and type 3 negates both, which equals a half turn. Any other type returns
     * src itself rather than a copy, so a caller that recycles src also loses the result. The
     * flipping cases build a new filtered bitmap of the same size.
     */
    public static Bitmap FlipBitmap(Bitmap src, int type) {
        Matrix matrix = new Matrix();
        if (type == 1) {
            matrix.preScale(1.0f, -1.0f);
        } else if (type == 2) {
            matrix.preScale(-1.0f, 1.0f);
        } else if (type != 3) {
            return src;
        } else {
            matrix.preScale(-1.0f, -1.0f);
        }
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }

    /**
     * Wraps the activity in a light Holo dialog theme so dialogs built from it take that styling;
     * the Context overload further down does the same.
     */
    public static ContextThemeWrapper GetDialogContext(Activity act) {
        return new ContextThemeWrapper(act, android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
    }

    /**
     * Reads the boolean under Constant.DISABLE_ACCOUNT, false when never set.
     */
    public static boolean IsAccountDisabled(Context act) {
        return getPref(act, Constant.DISABLE_ACCOUNT, Boolean.valueOf(false));
    }

    /**
     * Same pattern for Constant.DISABLE_AD; the preference is read once for the log and again for
     * the result.
     */
    public static boolean IsAdViewDisabled(Context act) {
        Debug.e(TAG, "IsAdViewDisabled:- " + act + " " + getPref(act, Constant.DISABLE_AD, Boolean.valueOf(false)));
        return getPref(act, Constant.DISABLE_AD, Boolean.valueOf(false));
    }

    /**
     * Writes b as a PNG at quality 100 to Temp/TempImage/Image_<name>.png under
     * Constant.RootDirPath and returns the path. A file already there is deleted first, so each
     * name keeps only its latest image. The path is returned even when writing failed, so the
     * return value does not show success.
     */
    public static String SaveFinalEffectImage(Context act, Bitmap b, String name) {
        File temp_file = new File(Constant.RootDirPath + "Temp/TempImage/");
        temp_file.mkdirs();
        File file = new File(temp_file, "Image_" + name + ".png");
        if (file.exists()) {
            file.delete();
        }
        try {
            FileOutputStream out = new FileOutputStream(file);
            b.compress(CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
        } catch (Exception extra) {
            extra.printStackTrace();
        }
        return file.getAbsolutePath();
    }

    /**
     * Long toast shown through the themed wrapper of GetDialogContext.
     */
    public static void ShowToast(Context act, String msg) {
        Toast.makeText(GetDialogContext(act), msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Inverse of the joining helpers: all spaces are removed and the text is split on commas, so
     * "4, 5" gives ["4", "5"]. An empty string yields a list holding one empty string, not an
     * empty list. The result is a modifiable ArrayList copy.
     */
    public static ArrayList<String> StringToArray(String str) {
        return new ArrayList(Arrays.asList(str.replace(" ", "").split(",")));
    }

    /**
     * Picks a power-of-two decode sample size from the bounds in options, which must come from an
     * inJustDecodeBounds pass. When the image exceeds the request, both sides are first divided by
     * 3, then the size doubles while both scaled sides still exceed the request. For 4000 x 3000
     * with a 500 x 500 request the sides become 1333 x 1000; 1000/1 > 500 gives 2, and 1000/2 is
     * not > 500, so 2 is returned. Images within the request get 1.
     */
    public static int calculateInSampleSize(Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            height /= 3;
            width /= 3;
            while (height / inSampleSize > reqHeight && width / inSampleSize > reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * Decides whether an interstitial may show now. incrementAdCounter raises progress_ad_counter
     * and ad_counter_progress on each event; interstitial_position, default 7, is the cycle
     * length, and progress_ad_count is the randomized point within it. When ad_counter_progress
     * equals the cycle length an ad shows and a new point is drawn. When progress_ad_counter
     * reaches it first, a new cycle starts without an ad. Otherwise an ad shows once
     * ad_counter_progress reaches the point, and any exception gives false.
     */
    public static boolean canShowAd(Context act) {
        try {
            int prev_counter;
            int after_counter = getPref(act, "progress_ad_counter", 0);
            int counter_value = getPref(act, "interstitial_position", 7);
            int progress_counter = getPref(act, "ad_counter_progress", 0);
            int show_at = getPref(act, "progress_ad_count", counter_value);
            Debug.e(TAG, "#### canShowAd progress_ad_counter:" + after_counter);
            Debug.e(TAG, "#### canShowAd interstitial_position:" + counter_value);
            Debug.e(TAG, "#### canShowAd ad_counter_progress:" + progress_counter);
            Debug.e(TAG, "#### canShowAd progress_ad_count:" + show_at);
            // With position 7 and ad_counter_progress exactly 7, progress_ad_counter resets to 0,
            // the next point comes from random(5, 7) and true is returned. ad_counter_progress
            // itself is not reset here; resetAdCounter does that.
            if (progress_counter == counter_value) {
                setPref(act, "progress_ad_counter", 0);
                // Positions above 3 draw the next point from the top three values; smaller
                // positions draw from 1 up to the position.
                if (counter_value > 3) {
                    setPref(act, "progress_ad_count", random(counter_value - 2, counter_value));
                } else {
                    setPref(act, "progress_ad_count", random(1, counter_value));
                }
                prev_counter = getPref(act, "progress_ad_count", 0);
                Debug.e(TAG, "canShowAd set after progress_ad_count:" + prev_counter);
                return true;
            } else if (after_counter >= counter_value) {
                setPref(act, "progress_ad_counter", 0);
                if (counter_value > 3) {
                    setPref(act, "progress_ad_count", random(counter_value - 2, counter_value));
                } else {
                    setPref(act, "progress_ad_count", random(1, counter_value));
                }
                prev_counter = getPref(act, "progress_ad_count", 0);
                Debug.e(TAG, "canShowAd set without progress_ad_count:" + prev_counter);
                return false;
            } else {
                prev_counter = getPref(act, "ad_counter_progress", 0);
                Debug.e(TAG, "canShowAd check ad_counter_progress:" + prev_counter);
                // With position 7, point 5 and ad_counter_progress 5, true is returned and the
                // point rises to 8. That is one past the position, so this branch cannot fire
                // again before the equality branch above does.
                if (prev_counter >= show_at) {
                    setPref(act, "progress_ad_count", counter_value + 1);
                    prev_counter = getPref(act, "progress_ad_count", 0);
                    Debug.e(TAG, "canShowAd set rotate progress_ad_count:" + prev_counter);
                    return true;
                }
            }
        } catch (Exception e) {
            Debug.PrintException(e);
        }
        return false;
    }

    /**
     * Same pacing scheme as canShowAd for direct ads. direct_position, default 5, is the cycle
     * length, direct_ad_count is the point, and incrementDirectAdCounter feeds the counters.
     * Unlike canShowAd, every branch that fires also resets ad_direct_counter_rotate.
     */
    public static boolean canShowDirectAd(Context act) {
        try {
            int prev_counter;
            int after_counter = getPref(act, "rotate_ad_direct_counter", 0);
            int counter_value = getPref(act, "direct_position", 5);
            int progress_counter = getPref(act, "ad_direct_counter_rotate", 0);
            int show_at = getPref(act, "direct_ad_count", counter_value);
            Debug.e(TAG, "canShowDirectAd #######################################");
            Debug.e(TAG, "canShowDirectAd rotate_ad_direct_counter:" + after_counter);
            Debug.e(TAG, "canShowDirectAd direct_position:" + counter_value);
            Debug.e(TAG, "canShowDirectAd ad_direct_counter_rotate:" + progress_counter);
            Debug.e(TAG, "canShowDirectAd direct_ad_count:" + show_at);
            // With position 5 and point 5, the counter equals 5 after five increments. Both
            // counters go to 0, the next point comes from random(3, 5) and true is returned.
            if (progress_counter == counter_value) {
                setPref(act, "rotate_ad_direct_counter", 0);
                setPref(act, "ad_direct_counter_rotate", 0);
                if (counter_value > 3) {
                    setPref(act, "direct_ad_count", random(counter_value - 2, counter_value));
                } else {
                    setPref(act, "direct_ad_count", random(1, counter_value));
                }
                prev_counter = getPref(act, "direct_ad_count", 0);
                Debug.e(TAG, "canShowDirectAd set after direct_ad_count:" + prev_counter);
                return true;
            } else if (after_counter >= counter_value) {
                setPref(act, "rotate_ad_direct_counter", 0);
                setPref(act, "ad_direct_counter_rotate", 0);
                if (counter_value > 3) {
                    setPref(act, "direct_ad_count", random(counter_value - 2, counter_value));
                } else {
                    setPref(act, "direct_ad_count", random(1, counter_value));
                }
                prev_counter = getPref(act, "direct_ad_count", 0);
                Debug.e(TAG, "canShowDirectAd set without direct_ad_count:" + prev_counter);
                return false;
            } else {
                prev_counter = getPref(act, "ad_direct_counter_rotate", 0);
                Debug.e(TAG, "canShowDirectAd check ad_direct_counter_rotate:" + prev_counter);
                // On showing here only the progress counter resets and the point jumps to position
                // + 1. rotate_ad_direct_counter keeps counting, so it later reaches the position
                // and triggers the no-ad restart branch above.
                if (prev_counter >= show_at) {
                    setPref(act, "ad_direct_counter_rotate", 0);
                    setPref(act, "direct_ad_count", counter_value + 1);
                    prev_counter = getPref(act, "direct_ad_count", 0);
                    Debug.e(TAG, "canShowDirectAd set rotate direct_ad_count:" + prev_counter);
                    return true;
                }
            }
        } catch (Exception e) {
            Debug.PrintException(e);
        }
        return false;
    }

    /**
     * Third copy of the pacing scheme, for rotating ads. rotate_position, default 7, is the cycle
     * length, rotate_ad_count is the point, and incrementRotateAdCounter feeds rotate_ad_counter
     * and ad_counter_rotate. Resets follow canShowDirectAd.
     */
    public static boolean canShowRotateAd(Context act) {
        try {
            int prev_counter;
            int after_counter = getPref(act, "rotate_ad_counter", 0);
            int counter_value = getPref(act, "rotate_position", 7);
            int progress_counter = getPref(act, "ad_counter_rotate", 0);
            int show_at = getPref(act, "rotate_ad_count", counter_value);
            Debug.e(TAG, "canShowRotateAd #######################################");
            Debug.e(TAG, "canShowRotateAd rotate_ad_counter:" + after_counter);
            Debug.e(TAG, "canShowRotateAd rotate_position:" + counter_value);
            Debug.e(TAG, "canShowRotateAd ad_counter:" + progress_counter);
            Debug.e(TAG, "canShowRotateAd rotate_ad_count:" + show_at);
            // With position 7, a counter equal to 7 shows an ad and restarts the cycle with a
            // point drawn from random(5, 7).
            if (progress_counter == counter_value) {
                setPref(act, "rotate_ad_counter", 0);
                setPref(act, "ad_counter_rotate", 0);
                if (counter_value > 3) {
                    setPref(act, "rotate_ad_count", random(counter_value - 2, counter_value));
                } else {
                    setPref(act, "rotate_ad_count", random(1, counter_value));
                }
                prev_counter = getPref(act, "rotate_ad_count", 0);
                Debug.e(TAG, "canShowRotateAd set after rotate_ad_count:" + prev_counter);
                return true;
            } else if (after_counter >= counter_value) {
                setPref(act, "rotate_ad_counter", 0);
                setPref(act, "ad_counter_rotate", 0);
                if (counter_value > 3) {
                    setPref(act, "rotate_ad_count", random(counter_value - 2, counter_value));
                } else {
                    setPref(act, "rotate_ad_count", random(1, counter_value));
                }
                prev_counter = getPref(act, "rotate_ad_count", 0);
                Debug.e(TAG, "canShowRotateAd set without rotate_ad_count:" + prev_counter);
                return false;
            } else {
                prev_counter = getPref(act, "ad_counter_rotate", 0);
                Debug.e(TAG, "canShowRotateAd check ad_counter:" + prev_counter);
                // With position 7, point 6 and ad_counter_rotate 6, the counter resets to 0, the
                // point becomes 8 and true is returned.
                if (prev_counter >= show_at) {
                    setPref(act, "ad_counter_rotate", 0);
                    setPref(act, "rotate_ad_count", counter_value + 1);
                    prev_counter = getPref(act, "rotate_ad_count", 0);
                    Debug.e(TAG, "canShowRotateAd set rotate rotate_ad_count:" + prev_counter);
                    return true;
                }
            }
        } catch (Exception e) {
            Debug.PrintException(e);
        }
        return false;
    }

    /**
     * Turns the alarm on, as a restart, or off through AlarmReceiver; the REPEAT_TIME preference
     * is read only for the log.
     */
    public static void changeCalLocationService(boolean status, Context context) {
        String repeate_time = getPref(context, "REPEAT_TIME", "N/A");
        Debug.e(TAG, "notification service previous repeated " + repeate_time);
        if (status) {
            restartChangingCalWallService(context);
        } else {
            stopChangingCalLocationService(context);
        }
    }

    /**
     * Returns true when ads may load. The stored last date and today are both dd-MM-yyyy strings
     * and are reordered to yyyy-MM-dd for getDayDifference. A show_ad_after_days of 0, the
     * default, always allows. Otherwise the gap must be strictly greater, so with 3 days a gap of
     * 3 gives false and 4 gives true. An unparseable stored date makes format return an empty
     * string and the difference 0, so then only the 0 setting allows.
     */
    public static boolean checkForAdLoad(Context context) {
        String last_update = getPref(context, "last_user_ad_update_date", "01-01-2016");
        String current_update = format(new Date().getTime(), "dd-MM-yyyy");
        int day_different = getDayDifference(format(last_update, "dd-MM-yyyy", "yyyy-MM-dd"), format(current_update, "dd-MM-yyyy", "yyyy-MM-dd"));
        Debug.e("checkForAdLoad", "last_update:" + last_update);
        Debug.e("checkForAdLoad", "current_update:" + current_update);
        Debug.e("checkForAdLoad", "day_different:" + day_different);
        if (getPref(context, "show_ad_after_days", 0) == 0) {
            return true;
        }
        if (day_different > getPref(context, "show_ad_after_days", 0)) {
            return true;
        }
        return false;
    }

    /**
     * isGooglePlayServicesAvailable returns 0, ConnectionResult.SUCCESS, only when Play services
     * are present and usable.
     */
    public static boolean checkPlayServices(Context context) {
        if (GooglePlayServicesUtilLight.isGooglePlayServicesAvailable(context) == 0) {
            return true;
        }
        return false;
    }

    /**
     * Decodes in two passes. The first pass, with inJustDecodeBounds, reads only the size into
     * options; calculateInSampleSize turns that into a sample size; then the flag is cleared so
     * the second pass decodes pixels. RGB_565 uses 2 bytes a pixel instead of 4 and has no alpha,
     * so transparent areas come out opaque.
     */
    public static Bitmap decodeSampledBitmapFromResource(Resources res, int resId, int reqWidth, int reqHeight) {
        Options options = new Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = Config.RGB_565;
        options.inDither = true;
        return BitmapFactory.decodeResource(res, resId, options);
    }

    /**
     * Removes one key from the shared file; a missing key changes nothing.
     */
    public static void delPref(Context context, String key) {
        try {
            Editor editor = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit();
            editor.remove(key);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes one file and, only when the delete succeeds, drops its gallery entry through the
     * application object. A missing file, a failed delete or any exception gives false.
     */
    public static boolean deletefromSDCard(Context context, File file) {
        String TAG = "removeFromDownload";
        try {
            if (file.exists()) {
                Debug.e(TAG, "exists");
                if (file.delete()) {
                    Debug.e(TAG, " deleted from download folder");
                    refreshdeleteGallery(context, file);
                    return true;
                }
                return false;
            }
            Debug.e(TAG, " file not exist to delete from download folder");
            return false;
        } catch (Exception e) {
            Debug.PrintException(e);
            return false;
        }
    }

    /**
     * Same test as isSDcardMounted; the literal "mounted" is Environment.MEDIA_MOUNTED.
     */
    public static boolean externalMemoryAvailable() {
        return Environment.getExternalStorageState().equals("mounted");
    }

    /**
     * Pins shareIntent to the first resolving activity whose lowercased package name starts with
     * packageName. packageName itself is not lowercased, so it must be given in lower case to
     * match. With no match the intent is left untouched.
     */
    public static void filterByPackageName(Context pContext, Intent shareIntent, String packageName) {
        for (ResolveInfo resInfo : pContext.getPackageManager().queryIntentActivities(shareIntent, 0)) {
            Debug.e("packageName:", "" + resInfo.activityInfo.packageName.toLowerCase());
            if (resInfo.activityInfo.packageName.toLowerCase().startsWith(packageName)) {
                shareIntent.setPackage(resInfo.activityInfo.packageName);
                return;
            }
        }
    }

    /**
     * Re-renders a date string from one pattern into another, both in the default locale, and
     * checkForAdLoad uses it to turn dd-MM-yyyy into yyyy-MM-dd. An invalid input pattern throws
     * to the caller, because that formatter is built before the try. Unparseable input or an
     * invalid output pattern returns an empty string, never null.
     */
    public static String format(String input_date, String get_currentFormate, String return_currentFormate) {
        DateFormat outputFormat = new SimpleDateFormat(get_currentFormate, Locale.getDefault());
        String formattedDate = "";
        try {
            return new SimpleDateFormat(return_currentFormate, Locale.getDefault()).format(outputFormat.parse(input_date));
        } catch (Exception e) {
            Debug.PrintException(e);
            return formattedDate;
        }
    }

    /**
     * Builds a readable size with at most two steps, bytes to KB to MB, using integer division
     * each time, so larger values stay in MB. Thousands commas are added: 5,368,709,120 bytes
     * becomes 5,242,880 KB, then 5120 MB, then "5,120MB". Below 1024 no suffix is added, so 900
     * gives "900".
     */
    public static String formatSize(long size) {
        String suffix = null;
        try {
            if (size >= 1024) {
                suffix = "KB";
                size /= 1024;
                if (size >= 1024) {
                    suffix = "MB";
                    size /= 1024;
                }
            }
            StringBuilder resultBuffer = new StringBuilder(Long.toString(size));
            // Commas are inserted from the right every three digits. The offset starts at length
            // minus 3 and stops at 0, so no comma leads; for "5120" one comma goes at index 1.
            int commaOffset = resultBuffer.length() - 3;
            while (commaOffset > 0) {
                resultBuffer.insert(commaOffset, ',');
                commaOffset -= 3;
            }
            if (suffix != null) {
                resultBuffer.append(suffix);
            }
            return resultBuffer.toString();
        } catch (Exception e) {
            Debug.PrintException(e);
            return "";
        }
    }

    /**
     * versionName of this package, or "Undefined" if the lookup throws.
     */
    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            Debug.PrintException(e);
            return "Undefined";
        }
    }

    /**
     * versionCode of this package, or 0 if the lookup throws.
     */
    public static int getAppVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            Debug.PrintException(e);
            return 0;
        }
    }

    /**
     * Free space on primary external storage. Both values are cast to long before the multiply,
     * because the product of two int block values exceeds int range past 2 GB. Returns an empty
     * string when storage is not mounted or on failure.
     */
    public static String getAvailableExternalMemorySize() {
        String str = "";
        try {
            if (!externalMemoryAvailable()) {
                return str;
            }
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            return formatSize(((long) stat.getAvailableBlocks()) * ((long) stat.getBlockSize()));
        } catch (Exception e) {
            Debug.PrintException(e);
            return str;
        }
    }

    /**
     * Free space on the data partition, with the same long product and empty-string fallback but
     * no mount check.
     */
    public static String getAvailableInternalMemorySize() {
        String str = "";
        try {
            StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
            return formatSize(((long) stat.getAvailableBlocks()) * ((long) stat.getBlockSize()));
        } catch (Exception e) {
            Debug.PrintException(e);
            return str;
        }
    }

    /**
     * Loads the font from assets on every call and returns null when loading fails, so callers
     * must handle null; getNormal and getSplashFont work the same way.
     */
    public static Typeface getBold(Context context) {
        try {
            return Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Medium.ttf");
        } catch (Exception e) {
            Debug.PrintException(e);
            return null;
        }
    }

    /**
     * Snapshots the layout's current drawing. The cache bitmap is copied with createBitmap before
     * destroyDrawingCache, so the result survives the cache being freed. A view of zero size has
     * no cache, the copy then throws, and null is returned. The FrameLayout and ImageView
     * overloads below do the same.
     */
    public static Bitmap getCacheBitMap(RelativeLayout layout) {
        try {
            layout.setDrawingCacheEnabled(true);
            layout.buildDrawingCache();
            Bitmap bitmap = Bitmap.createBitmap(layout.getDrawingCache());
            layout.destroyDrawingCache();
            layout.setDrawingCacheEnabled(false);
            return bitmap;
        } catch (Exception e) {
            Debug.PrintException(e);
            return null;
        }
    }

    public static int getColor(Context context, int value) {
        return ContextCompat.getColor(context, value);
    }

    /**
     * Counts whole days from last_update to current_update, both yyyy-MM-dd in the default time
     * zone. The millisecond gap is divided by 86,400,000, the milliseconds in a day, and
     * truncated, so partial days are dropped. An earlier current_update gives a negative count,
     * and parse errors give 0.
     */
    public static int getDayDifference(String last_update, String current_update) {
        DateFormat date = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Date date_last_update;
        Date date_current_update;
        int day_difference;
        try {
            date_last_update = date.parse(last_update);
            date_current_update = date.parse(current_update);
            if (date_last_update == null || date_current_update == null) {
                day_difference = 0;
                return day_difference;
            }
            day_difference = (int) ((date_current_update.getTime() - date_last_update.getTime()) / 86400000);
            return day_difference;
        } catch (Exception e) {
            Debug.PrintException(e);
            day_difference = 0;
        }
        return day_difference;
    }

    /**
     * Percentage of the screen height. The multiply and divide happen in int before the float
     * cast, so the result is truncated: 1920 at 15 gives 288.
     */
    public static int getDeviceHeight(Context context, int offset) {
        return (int) ((float) (getDeviceHeight(context) * offset / 100));
    }

    /**
     * Screen height in pixels from the display metrics, or 480 when they cannot be read.
     */
    public static int getDeviceHeight(Context context) {
        try {
            return context.getResources().getDisplayMetrics().heightPixels;
        } catch (Exception e) {
            Debug.PrintException(e);
            return 480;
        }
    }

    /**
     * Percentage of the screen width, truncated like getDeviceHeight.
     */
    public static int getDeviceWidth(Context context, int offset) {
        return (int) ((float) (getDeviceWidth(context) * offset / 100));
    }

    public static int getDeviceWidth(Context context) {
        try {
            return context.getResources().getDisplayMetrics().widthPixels;
        } catch (Exception e) {
            Debug.PrintException(e);
            return 480;
        }
    }

    /**
     * Text stating whether Play services are available, built from checkPlayServices.
     */
    public static String getFailAddDetails(Context applicationContext) {
        return (checkPlayServices(applicationContext) ? "" + "Google Play Services Util Available" : "" + "Google Play Services Util Not Available") + "";
    }

    /**
     * Returns epoch millis for an alarm freq days ahead at a random time of day. On Calendar,
     * field 6 is DAY_OF_YEAR, 11 HOUR_OF_DAY, 12 MINUTE, 13 SECOND and 14 MILLISECOND. The hour
     * comes from random(6, 18) and the minute from random(1, 59), with seconds and millis zeroed,
     * so freq 1 gives a moment tomorrow between 06:01 and 18:59. On failure
     * Constant.Repeat_Notification_Call is returned.
     */
    public static long getFirestUpdateAlarmTime(int freq) {
        long AlarmTime = Constant.Repeat_Notification_Call;
        try {
            Debug.e(TAG, "freq:" + freq);
            Calendar calendar = Calendar.getInstance();
            Date currentDate = calendar.getTime();
            calendar.add(6, freq);
            calendar.set(11, random(6, 18));
            calendar.set(12, random(1, 59));
            calendar.set(13, 0);
            calendar.set(14, 0);
            Date alarmDate = calendar.getTime();
            DateFormat sdf = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss.SSS aa", Locale.US);
            String currentText = sdf.format(currentDate);
            String alarmText = sdf.format(alarmDate);
            Debug.e(TAG, currentText);
            Debug.e(TAG, alarmText);
            return alarmDate.getTime();
        } catch (Exception e) {
            Debug.PrintException(e);
            return AlarmTime;
        }
    }

    /**
     * Lists images in the app's Pictures folder whose names have exactly two underscores, newest
     * first. Names with any other underscore count are skipped. When storage is not mounted or the
     * folder is missing, the list is empty.
     */
    public static ArrayList<ImageData> getFromSdcard() {
        ArrayList<ImageData> file_filterData = new ArrayList();
        if (isSDcardMounted()) {
            File directory_files = new File(Environment.getExternalStoragePublicDirectory("Pictures").getAbsolutePath(), "Echo Mirror Magic");
            if (directory_files.isDirectory()) {
                File[] files = directory_files.listFiles();
                for (int i = 0; i < files.length; i++) {
                    ImageData file_data = new ImageData();
                    if (files[i].getAbsolutePath().contains("Echo Mirror Magic")) {
                        String file_name = files[i].getName() + "";
                        if (Count_under_Score(file_name) == 2) {
                            // The limit 3 keeps any further text in the third part. With exactly
                            // two underscores, "a_12_photo.jpg" gives id "12" and file "photo",
                            // since every ".jpg" in the last part is removed.
                            String[] splitTextByUnderScore = file_name.split("_", 3);
                            String id = splitTextByUnderScore[1];
                            String file = splitTextByUnderScore[2].replace(".jpg", "");
                            if (!(id == null || file == null)) {
                                file_data.id = id;
                                file_data.file = file;
                                file_data.sdcardPath = files[i].getAbsolutePath();
                                file_data.lastModified = files[i].lastModified();
                                file_filterData.add(file_data);
                            }
                        }
                    }
                }
                // The comparator returns 1 when n1 is older, so entries sort by lastModified
                // descending. Taking the sign of the long difference avoids narrowing the gap to
                // int.
                Collections.sort(file_filterData, new Comparator<ImageData>() {
                    public int compare(ImageData n1, ImageData n2) {
                        long diff = n1.lastModified - n2.lastModified;
                        if (diff < 0) {
                            return 1;
                        } else if (diff == 0) {
                            return 0;
                        } else {
                            return -1;
                        }
                    }
                });
            }
        }
        return file_filterData;
    }

    /**
     * Counts installed apps without the system flag; flag 128 asks for meta-data. Updated system
     * apps also carry the system flag, so they are not counted. Returns 0 on failure.
     */
    public static int getInstalledAppCount(Context context) {
        try {
            int count = 0;
            for (ApplicationInfo preinstalled_app : context.getPackageManager().getInstalledApplications(128)) {
                if (!isSystemPackage(preinstalled_app)) {
                    count++;
                }
            }
            return count;
        } catch (Exception e) {
            Debug.PrintException(e);
            return 0;
        }
    }

    /**
     * MIME type looked up from the URL's extension in the platform map; null when the extension
     * has no mapping.
     */
    public static String getMimeType(String url) {
        String type = null;
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null) {
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return type;
    }

    /**
     * Lists saved works: files in the app's Pictures folder whose names have exactly one
     * underscore and start with the folder's own name, newest first. The folder is created when
     * missing, with one retry, and the list stays empty if it still cannot be made. Only
     * sdcardPath and lastModified are filled in each FrameData.
     */
    public static ArrayList<FrameData> getMyWorksFromSdcard(Context context) {
        ArrayList<FrameData> file_filterData = new ArrayList();
        File app_directory = new File(Environment.getExternalStoragePublicDirectory("Pictures").getAbsolutePath(), "Echo Mirror Magic");
        boolean create;
        if (app_directory.exists()) {
            create = true;
        } else {
            create = app_directory.mkdirs();
            if (create) {
                create = true;
            } else {
                Debug.e("savePicture", app_directory + " not success");
                app_directory = new File(Environment.getExternalStoragePublicDirectory("Pictures").getAbsolutePath(), "Echo Mirror Magic");
                if (app_directory.exists()) {
                    create = true;
                } else {
                    create = app_directory.mkdirs();
                }
            }
        }
        if (create && app_directory.isDirectory()) {
            File[] directory_files = app_directory.listFiles();
            for (int i = 0; i < directory_files.length; i++) {
                FrameData file_data = new FrameData();
                Debug.e(TAG, "path:" + directory_files[i].getAbsolutePath());
                if (directory_files[i].getAbsolutePath().contains("Echo Mirror Magic")) {
                    String file_name = directory_files[i].getName() + "";
                    // Both tests must hold: exactly one underscore and the folder-name prefix.
                    if (Count_under_Score(file_name) == 1 && directory_files[i].getName().startsWith("Echo Mirror Magic")) {
                        file_data.sdcardPath = directory_files[i].getAbsolutePath();
                        file_data.lastModified = directory_files[i].lastModified();
                        file_filterData.add(file_data);
                    }
                }
            }
            // Sorts by lastModified descending, as in getFromSdcard.
            Collections.sort(file_filterData, new Comparator<FrameData>() {
                public int compare(FrameData n1, FrameData n2) {
                    long diff = n1.lastModified - n2.lastModified;
                    if (diff < 0) {
                        return 1;
                    } else if (diff == 0) {
                        return 0;
                    } else {
                        return -1;
                    }
                }
            });
        }
        return file_filterData;
    }

    public static Typeface getNormal(Context context) {
        try {
            return Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Regular.ttf");
        } catch (Exception e) {
            Debug.PrintException(e);
            return null;
        }
    }

    /**
     * Creates an empty .jpg in the app's Pictures folder, making the folder first if needed.
     * createTempFile puts generated characters between the "JPEG_<yyyyMMdd_HHmmss>_" prefix and
     * the suffix, so two calls in the same second get different files. Returns null when the
     * folder cannot be made or creation throws.
     */
    public static File getOutputCameraFile() {
        File image_file;
        File mediaStorageDir;
        try {
            String imageFileName = "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + "_";
            image_file = null;
            mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory("Pictures") + "/Echo Mirror Magic");
            if (mediaStorageDir.exists()) {
                return File.createTempFile(imageFileName, ".jpg", mediaStorageDir);
            }
            if (mediaStorageDir.mkdirs()) {
                return File.createTempFile(imageFileName, ".jpg", mediaStorageDir);
            }
            return null;
        } catch (Exception e) {
            image_file = null;
        }
        return image_file;
    }

    /**
     * Path Image_<index>.png inside Temp/AutoEraser under Constant.RootDirPath, creating the
     * folder if needed, and null when it is missing and cannot be made. The same index always maps
     * to the same file, so a later save overwrites it.
     */
    private static File getOutputFilePath(Context context, int index) {
        File aqr_dir = new File(Constant.RootDirPath + "Temp//AutoEraser");
        if (!aqr_dir.exists() && !aqr_dir.mkdirs()) {
            return null;
        }
        return new File(aqr_dir.getPath() + File.separator + ("Image_" + index + ".png"));
    }

    /**
     * Target file named by the current epoch millis plus .jpg, in a folder on external storage
     * when mounted and otherwise under the system root directory. The file itself is not created.
     * Returns null if the folder cannot be made or anything throws.
     */
    public static File getOutputMediaFile() {
        File mediaStorageDir;
        try {
            if (isSDcardMounted()) {
                mediaStorageDir = new File(Environment.getExternalStorageDirectory(), "Echo Mirror Magic");
            } else {
                mediaStorageDir = new File(Environment.getRootDirectory(), "Echo Mirror Magic");
            }
            if (!mediaStorageDir.exists() && !mediaStorageDir.mkdirs()) {
                return null;
            }
            return new File(mediaStorageDir.getPath() + File.separator + new Date().getTime() + ".jpg");
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Every typed getPref overload reads the same file, named after the package, and the type of
     * defaultValue selects the overload. Reading a key that was stored with another type throws
     * ClassCastException.
     */
    public static String getPref(Context context, String key, String defaultValue) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    /**
     * Chooses the ad source by weight: 2 when random(1, sum of both ratios) exceeds
     * google_ad_ratio, otherwise 1. With ratios 70 and 30, draws of 71 to 100 give 2. With the
     * defaults 100 and 0 the draw never exceeds 100, so 1 is returned.
     */
    public static int getRandomAd(Context act) {
        int Google_Ratio = getPref(act, "google_ad_ratio", 100);
        int Facebook_Ratio = getPref(act, "facebook_ad_ratio", 0);
        int Random_Number = random(1, Google_Ratio + Facebook_Ratio);
        Debug.e("GetRandomAd", "Google Ratio: " + Google_Ratio);
        Debug.e("GetRandomAd", "Facebook Ratio: " + Facebook_Ratio);
        Debug.e("GetRandomAd", "Random Number: " + Random_Number);
        if (Random_Number > Google_Ratio) {
            return 2;
        }
        return 1;
    }

    /**
     * First file in the app's Pictures folder whose absolute path contains file_name as a
     * substring, so "1" also matches "12". listFiles order is not sorted. Returns null when
     * nothing matches or the folder is missing.
     */
    public static String getSDCardPath(Context context, String file_name) {
        File directory_files = new File(Environment.getExternalStoragePublicDirectory("Pictures").getAbsolutePath(), "Echo Mirror Magic");
        if (directory_files.isDirectory()) {
            File[] files = directory_files.listFiles();
            for (int i = 0; i < files.length; i++) {
                String sdcardPath = files[i].getAbsolutePath();
                if (sdcardPath.contains(file_name)) {
                    return sdcardPath;
                }
            }
        }
        return null;
    }

    public static Typeface getSplashFont(Context context) {
        try {
            return Typeface.createFromAsset(context.getAssets(), "fonts/Effortless Tattoo.otf");
        } catch (Exception e) {
            Debug.PrintException(e);
            return null;
        }
    }

    /**
     * Total size of external storage, with the same long product and fallbacks as
     * getAvailableExternalMemorySize.
     */
    public static String getTotalExternalMemorySize() {
        String str = "";
        try {
            if (!externalMemoryAvailable()) {
                return str;
            }
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            return formatSize(((long) stat.getBlockCount()) * ((long) stat.getBlockSize()));
        } catch (Exception e) {
            Debug.PrintException(e);
            return str;
        }
    }

    /**
     * Total size of the data partition, with the same long product and empty-string fallback.
     */
    public static String getTotalInternalMemorySize() {
        String str = "";
        try {
            StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
            return formatSize(((long) stat.getBlockCount()) * ((long) stat.getBlockSize()));
        } catch (Exception e) {
            Debug.PrintException(e);
            return str;
        }
    }

    /**
     * The Secure ANDROID_ID value, or "No DeviceId" when it is null, empty or the read throws.
     */
    public static String getUserId(Context context) {
        String androidId = "No DeviceId";
        try {
            String ANDROID_ID = Secure.getString(context.getContentResolver(), "android_id");
            if (ANDROID_ID != null && ANDROID_ID.length() > 0) {
                return ANDROID_ID;
            }
            return androidId;
        } catch (Exception e) {
            Debug.PrintException(e);
            return androidId;
        }
    }

    /**
     * True when the calling process or this app holds WRITE_EXTERNAL_STORAGE.
     */
    public static boolean hasExternalStoragePermission(Context context) {
        return context.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Raises both interstitial counters that canShowAd reads. apply updates memory at once, so the
     * logged values are already the new ones.
     */
    public static void incrementAdCounter(Context act) {
        setPref(act, "progress_ad_counter", getPref(act, "progress_ad_counter", 0) + 1);
        setPref(act, "ad_counter_progress", getPref(act, "ad_counter_progress", 0) + 1);
        Debug.e(TAG, "PROGRESS_AD_COUNTER *** " + getPref(act, "progress_ad_counter", 0));
        Debug.e(TAG, "AD_COUNTER_PROGRESS *** " + getPref(act, "ad_counter_progress", 0));
    }

    /**
     * Increments Common_Counter and broadcasts the new value under COMMON_PREFERENCES_ACTION; the
     * preference is updated even if sending fails.
     */
    public static void incrementCommonCounter(Activity act) {
        setPref(act, "Common_Counter", getPref(act, "Common_Counter", 0) + 1);
        try {
            act.sendBroadcast(new Intent(COMMON_PREFERENCES_ACTION).putExtra("some_msg", getPref(act, "Common_Counter", 0)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Raises both counters that canShowDirectAd reads.
     */
    public static void incrementDirectAdCounter(Context act) {
        setPref(act, "rotate_ad_direct_counter", getPref(act, "rotate_ad_direct_counter", 0) + 1);
        setPref(act, "ad_direct_counter_rotate", getPref(act, "ad_direct_counter_rotate", 0) + 1);
    }

    /**
     * Adds one to notification_generate_count.
     */
    public static void incrementNotificationCounter(Context act) {
        setPref(act, "notification_generate_count", getPref(act, "notification_generate_count", 0) + 1);
    }

    /**
     * Raises both counters that canShowRotateAd reads.
     */
    public static void incrementRotateAdCounter(Context act) {
        setPref(act, "rotate_ad_counter", getPref(act, "rotate_ad_counter", 0) + 1);
        setPref(act, "ad_counter_rotate", getPref(act, "ad_counter_rotate", 0) + 1);
    }

    /**
     * Initializes the shared ImageLoader singleton and returns it. The setup uses a disk cache in
     * a folder on external storage, a weak memory cache and RGB_565 decoding. If that throws, the
     * fallback sets the same display options with no disk cache. If both fail, the return value is
     * whichever instance was fetched last, possibly not initialized, or null.
     */
    public static ImageLoader initImageLoader(Context context) {
        ImageLoader imageLoader = null;
        try {
            File cacheDir = StorageUtils.getOwnCacheDirectory(context, Environment.getExternalStorageDirectory().getAbsolutePath() + "/Echo Mirror Magic");
            DisplayImageOptions options = new DisplayImageOptions.Builder().cacheOnDisk(true).cacheInMemory(true).imageScaleType(ImageScaleType.EXACTLY).resetViewBeforeLoading(false).bitmapConfig(Config.RGB_565).build();
            ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).defaultDisplayImageOptions(options).diskCache(new UnlimitedDiskCache(cacheDir)).memoryCache(new WeakMemoryCache()).build();
            imageLoader = ImageLoader.getInstance();
            imageLoader.init(config);
        } catch (Exception e) {
            // Retry without the disk cache
            try {
                DisplayImageOptions fallbackOptions = new DisplayImageOptions.Builder().cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY).cacheInMemory(true).resetViewBeforeLoading(false).bitmapConfig(Config.RGB_565).build();
                ImageLoaderConfiguration fallbackConfig = new ImageLoaderConfiguration.Builder(context).defaultDisplayImageOptions(fallbackOptions).memoryCache(new WeakMemoryCache()).build();
                imageLoader = ImageLoader.getInstance();
                imageLoader.init(fallbackConfig);
            } catch (Exception e2) {
            }
        }
        return imageLoader;
    }

    /**
     * Initializes the singleton only when it is non-null and not yet initialized, using the
     * library's cache directory with external storage preferred. Otherwise the existing instance
     * is returned untouched. This setup decodes ARGB_8888, applies EXIF orientation and resets
     * views before loading. It keeps one size per image in memory and serves the newest requests
     * first (LIFO).
     */
    public static ImageLoader initImageLoaderWithCacheFolder(Context context) {
        ImageLoader imageLoader = null;
        try {
            imageLoader = ImageLoader.getInstance();
            if (!(imageLoader == null || imageLoader.isInited())) {
                File cacheDir = StorageUtils.getCacheDirectory(context, true);
                Debug.e(TAG, "cacheDir:" + cacheDir.getAbsolutePath());
                DisplayImageOptions options = new DisplayImageOptions.Builder().cacheOnDisk(true).cacheInMemory(true).considerExifParams(true).imageScaleType(ImageScaleType.EXACTLY).resetViewBeforeLoading(true).bitmapConfig(Config.ARGB_8888).build();
                ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).threadPriority(3).denyCacheImageMultipleSizesInMemory().diskCache(new UnlimitedDiskCache(cacheDir)).defaultDisplayImageOptions(options).tasksProcessingOrder(QueueProcessingType.LIFO).memoryCache(new WeakMemoryCache()).build();
                imageLoader = ImageLoader.getInstance();
                imageLoader.init(config);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return imageLoader;
    }

    /**
     * Flag 1 is PackageManager.GET_ACTIVITIES. Only NameNotFoundException maps to false; other
     * exceptions reach the caller.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(packageName, 1);
            return true;
        } catch (NameNotFoundException e) {
            return false;
        }
    }

    /**
     * "android.hardware.camera" is PackageManager.FEATURE_CAMERA, the back-facing camera feature.
     */
    public static boolean isDeviceSupportCamera(Context context) {
        if (context.getPackageManager().hasSystemFeature("android.hardware.camera")) {
            return true;
        }
        return false;
    }

    /**
     * True when the mobile network (type 0) or Wi-Fi (type 1) is connected or connecting. Other
     * network types are not checked and give false. "connectivity" is
     * Context.CONNECTIVITY_SERVICE.
     */
    public static boolean isInternetConnected(Context context) {
        try {
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService("connectivity");
            if (connectivity != null) {
                NetworkInfo mobileInfo = connectivity.getNetworkInfo(0);
                NetworkInfo wifiInfo = connectivity.getNetworkInfo(1);
                if (mobileInfo != null && mobileInfo.isConnectedOrConnecting()) {
                    return true;
                }
                if (wifiInfo == null || !wifiInfo.isConnectedOrConnecting()) {
                    return false;
                }
                return true;
            }
        } catch (Exception e) {
            Debug.PrintException(e);
        }
        return false;
    }

    /**
     * True when any path in the app's Pictures folder contains file_name as a substring, so
     * partial names match; a missing folder gives false.
     */
    public static boolean isPhotoExistInSDCard(Context act, String file_name) {
        File directory_files = new File(Environment.getExternalStoragePublicDirectory("Pictures").getAbsolutePath(), "Echo Mirror Magic");
        if (directory_files.isDirectory()) {
            File[] files = directory_files.listFiles();
            int i = 0;
            while (i < files.length) {
                if (!files[i].getAbsolutePath().contains(file_name)) {
                    i++;
                } else {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Read-only media reports a state other than "mounted", so it counts as not mounted.
     */
    public static boolean isSDcardMounted() {
        if (Environment.getExternalStorageState().equals("mounted")) {
            return true;
        }
        return false;
    }

    /**
     * Bit 1 of flags is ApplicationInfo.FLAG_SYSTEM.
     */
    private static boolean isSystemPackage(ApplicationInfo applicationInfo) {
        return (applicationInfo.flags & 1) != 0;
    }

    /**
     * A package without a launch intent gives null here, and the resulting exception is only
     * logged.
     */
    public static void openApp(Activity activity, String packageName) {
        try {
            activity.startActivity(activity.getPackageManager().getLaunchIntentForPackage(packageName));
        } catch (Exception e) {
            Debug.PrintException(e);
        }
    }

    // Random number from BottomPadding up to value, never above value
    public static int random(int BottomPadding, int value) {
        // For random(5, 7), 5 + r * 3 lies in [5, 8). It rounds to 5 for [5, 5.5), 6 for [5.5,
        // 6.5), 7 for [6.5, 7.5) and 8 for [7.5, 8), which is clamped to 7. So 7 comes up about
        // half the time, 6 a third and 5 a sixth.
        int rand = Math.round((float) (((double) BottomPadding) + (Math.random() * ((double) ((value - BottomPadding) + 1)))));
        if (rand < value) {
            return rand;
        }
        return value;
    }

    /**
     * Hands the saved file to the application object for gallery indexing. An application context
     * that is not MyApplication throws ClassCastException, which is logged.
     */
    public static void refreshGallery(Context context, File file) {
        try {
            ((MyApplication) context.getApplicationContext()).refreshGallery(file);
        } catch (Exception e) {
            Debug.PrintException(e);
        }
    }

    /**
     * Counterpart for deleted files, called by deletefromSDCard.
     */
    public static void refreshdeleteGallery(Context context, File file) {
        try {
            ((MyApplication) context.getApplicationContext()).removeGalleryEntry(file);
        } catch (Exception e) {
            Debug.PrintException(e);
        }
    }

    /**
     * Deletes a directory tree. Null gives false, a missing path true, and a plain file false
     * without deleting it. The walk stops at the first child that cannot be deleted and leaves the
     * rest in place. The result tells whether the top folder itself was removed.
     */
    public static boolean removeDirectory(File fileOrDirectory) {
        if (fileOrDirectory == null) {
            return false;
        }
        if (!fileOrDirectory.exists()) {
            return true;
        }
        if (!fileOrDirectory.isDirectory()) {
            return false;
        }
        String[] children = fileOrDirectory.list();
        if (children != null) {
            for (int i = 0; i < children.length; i++) {
                File filetoDelete = new File(fileOrDirectory, children[i]);
                if (filetoDelete.isDirectory()) {
                    if (!removeDirectory(filetoDelete)) {
                        return false;
                    }
                } else if (!filetoDelete.delete()) {
                    return false;
                }
            }
        }
        boolean deleted = fileOrDirectory.delete();
        Debug.d(TAG, "Temp Image Dir Deleted :- " + deleted);
        return deleted;
    }

    /**
     * Zeroes both interstitial counters and sets the point to interstitial_position, so the next
     * ad comes after a full cycle.
     */
    public static void resetAdCounter(Context act) {
        int current_position = getPref(act, "interstitial_position", 7);
        setPref(act, "progress_ad_counter", 0);
        setPref(act, "ad_counter_progress", 0);
        if (current_position > 3) {
            setPref(act, "progress_ad_count", current_position);
        } else {
            setPref(act, "progress_ad_count", current_position);
        }
        int prev_counter = getPref(act, "progress_ad_count", 0);
        Debug.e(TAG, "canShowAd set after progress_ad_count:" + prev_counter);
    }

    /**
     * Cancels the alarm, then starts it, in that order.
     */
    public static void restartChangingCalWallService(Context context) {
        stopChangingCalLocationService(context);
        startChangingCalLocationService(context);
    }

    /**
     * Rounds number to the nearest multiple. 17 by 5 is round(3.4) = 3, giving 15; 17.5 by 5 is
     * round(3.5) = 4, giving 20. Math.round on a double gives a long, and the product is narrowed
     * to int.
     */
    public static int roundToNearestMultiple(double number, int multiple) {
        return (int) (Math.round(number / ((double) multiple)) * multiple);
    }

    /**
     * getOutputFilePath returns null when the folder cannot be made, and null is then returned
     * here.
     */
    public static String saveCropBmp(Context mContext, Bitmap bmp, int pos) {
        File file_comp = getOutputFilePath(mContext, pos);
        if (file_comp == null) {
            return null;
        }
        Debug.e(TAG, "file_path: " + file_comp.getAbsolutePath());
        try {
            FileOutputStream fo = new FileOutputStream(file_comp);
            bmp.compress(CompressFormat.PNG, 100, fo);
            fo.close();
        } catch (FileNotFoundException e) {
            Debug.PrintException(e);
            Debug.e(TAG, "FileNotFoundException " + e.getMessage());
        } catch (IOException e2) {
            Debug.PrintException(e2);
            Debug.e(TAG, "IOException " + e2.getMessage());
        }
        // Returned even when compress or close threw; the catches only log.
        return file_comp.getAbsolutePath();
    }

    /**
     * Writes bmp as PNG to stickers/00_my Work/cropped_<epoch seconds>.data and returns the path.
     * The folder is not created, and null is returned when it is missing. Two saves in the same
     * second share a name, so the later one overwrites. The path is returned even when writing
     * failed.
     */
    public static String saveCropTattoo(Context mContext, Bitmap bmp) {
        File aqr_dir = new File(Constant.RootDirPath + "stickers/00_my Work");
        if (!aqr_dir.exists()) {
            return null;
        }
        String file_path = aqr_dir.getPath() + "/cropped_" + (System.currentTimeMillis() / 1000) + ".data";
        Debug.e(TAG, "file_path: " + file_path);
        try {
            FileOutputStream fo = new FileOutputStream(file_path);
            bmp.compress(CompressFormat.PNG, 100, fo);
            fo.close();
        } catch (FileNotFoundException e) {
            Debug.PrintException(e);
            Debug.e(TAG, "FileNotFoundException " + e.getMessage());
        } catch (IOException e2) {
            Debug.PrintException(e2);
            Debug.e(TAG, "IOException " + e2.getMessage());
        }
        return file_path;
    }

    /**
     * Single-slot variant that always writes cropped.data directly under Constant.RootDirPath. The
     * old file is deleted first, so only the latest crop remains, and null is returned when the
     * root folder is missing.
     */
    public static String saveCropTattooTemp(Context mContext, Bitmap bmp) {
        File aqr_dir = new File(Constant.RootDirPath);
        if (!aqr_dir.exists()) {
            return null;
        }
        String file_path = aqr_dir.getPath() + "/cropped.data";
        File file = new File(file_path);
        if (file.exists()) {
            file.delete();
        }
        try {
            FileOutputStream fo = new FileOutputStream(file_path);
            bmp.compress(CompressFormat.PNG, 100, fo);
            fo.close();
        } catch (FileNotFoundException e) {
            Debug.PrintException(e);
            Debug.e(TAG, "FileNotFoundException " + e.getMessage());
        } catch (IOException e2) {
            Debug.PrintException(e2);
            Debug.e(TAG, "IOException " + e2.getMessage());
        }
        return file_path;
    }

    /**
     * Saves bitmap as <name>.<extension> in the app's Pictures folder and returns its path. It
     * returns null when the folder cannot be made, the file cannot be opened or encoding throws.
     * "jpg" in any case selects JPEG; "png" and every other extension write PNG but keep the given
     * extension in the name. The gallery is told about the file only after the stream closes.
     */
    public static String savePicture(Context context, Bitmap bitmap, String name, int Quality, String extension) {
        String file_path = Environment.getExternalStoragePublicDirectory("Pictures").getAbsolutePath();
        File app_directory = new File(file_path, "Echo Mirror Magic");
        // create stays true when the folder already exists or the first mkdirs works; only a
        // failed second attempt sets it false.
        boolean create = true;
        if (!app_directory.exists()) {
            boolean mkdirs = app_directory.mkdirs();
            if (!mkdirs) {
                Debug.e("savePicture", app_directory + " not success");
                // Second attempt at creating the folder
                app_directory = new File(file_path, "Echo Mirror Magic");
                if (!app_directory.exists()) {
                    create = app_directory.mkdirs();
                }
            }
        }
        if (!create) {
            Debug.e("savePicture", app_directory + " not success");
            return null;
        }
        Debug.e("savePicture", app_directory + " is success");
        File mypath = new File(app_directory, name + "." + extension);
        FileOutputStream fos;
        try {
            // An existing file of the same name is opened and overwritten.
            if (!mypath.exists()) {
                mypath.createNewFile();
            }
            fos = new FileOutputStream(mypath);
        } catch (IOException e) {
            Debug.e("savePicture", "cannot save picture");
            Debug.printStackTrace(context, "savePicture", e);
            return null;
        }
        try {
            if (extension.equalsIgnoreCase("png")) {
                // PNG is lossless, so the library ignores Quality for it.
                bitmap.compress(CompressFormat.PNG, Quality, fos);
            } else if (extension.equalsIgnoreCase("jpg")) {
                bitmap.compress(CompressFormat.JPEG, Quality, fos);
            } else {
                bitmap.compress(CompressFormat.PNG, Quality, fos);
            }
            fos.close();
            refreshGallery(context, mypath);
            return mypath.toString();
        } catch (Exception e2) {
            Debug.e("savePicture", "cannot save picture");
            Debug.printStackTrace(context, "savePicture", e2);
            return null;
        }
    }

    /**
     * Stores a string. apply writes to disk in the background, but getPref sees the value at once.
     * The int, long and Boolean overloads below work the same way.
     */
    public static void setPref(Context context, String key, String value) {
        try {
            Editor editor = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit();
            editor.putString(key, value);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies non-empty text to the clipboard under the label "Clip". Empty text is ignored, and
     * null text throws inside the try and is logged.
     */
    public static void settxtClipboardtoCopy(Activity act, String text) {
        try {
            if (text.length() != 0) {
                ((ClipboardManager) act.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("Clip", text));
            }
        } catch (Exception e) {
            Debug.printStackTrace(act, "settxtClipboardtoCopy", e);
        }
    }

    public static void showBannerToast(Context act) {
    }

    public static void showInterstitialToast(Context act) {
    }

    /**
     * Delegates to the application object's toast helper, and a ClassCastException from the cast
     * is logged; unlike ShowToast, it needs an Activity.
     */
    public static void showToast(Activity activity, String msg) {
        try {
            ((MyApplication) activity.getApplicationContext()).showToast(activity, msg);
        } catch (Exception e) {
            Debug.PrintException(e);
        }
    }

    /**
     * Shuffles the list in place and returns the same list. Each index i swaps with a random index
     * from i to the end, which makes every order equally likely (Fisher-Yates). The first nextInt
     * result is discarded. An empty or one-item list comes back unchanged.
     */
    public static List<Integer> shuffleList(List<Integer> list) {
        int listSize = list.size();
        Random random = new Random();
        random.nextInt();
        for (int i = 0; i < listSize; i++) {
            swap(list, i, random.nextInt(listSize - i) + i);
        }
        return list;
    }

    /**
     * Starts the alarm through a new AlarmReceiver; exceptions are logged with the same "Stop
     * Profile" text as the stop path.
     */
    public static void startChangingCalLocationService(Context context) {
        try {
            new AlarmReceiver().startAlarm(context);
        } catch (Exception e) {
            Debug.e(TAG, "In Stop Profile " + e.toString());
        }
    }

    public static void stopChangingCalLocationService(Context context) {
        try {
            new AlarmReceiver().cancelAlarm(context);
            Debug.e(TAG, "after stoping : Alarm is not active");
        } catch (Exception e) {
            Debug.e(TAG, "In Stop Profile " + e.toString());
        }
    }

    /**
     * Swaps two entries through list.set, so the list must support set.
     */
    private static void swap(List<Integer> list, int x, int y) {
        int temp = ((Integer) list.get(x)).intValue();
        list.set(x, Integer.valueOf(((Integer) list.get(y)).intValue()));
        list.set(y, Integer.valueOf(temp));
    }

    /**
     * Title-cases the first non-space character after each space and leaves every other character
     * as it is, so "hELLO  wORLD" becomes "HELLO  WORLD". Spaces are kept, and an empty input
     * gives an empty string.
     */
    public static String toTitleCase(String input) {
        StringBuilder titleCase = new StringBuilder();
        boolean nextTitleCase = true;
        for (char c : input.toCharArray()) {
            if (Character.isSpaceChar(c)) {
                nextTitleCase = true;
            } else if (nextTitleCase) {
                c = Character.toTitleCase(c);
                nextTitleCase = false;
            }
            titleCase.append(c);
        }
        return titleCase.toString();
    }

    /**
     * Context overload of GetDialogContext; ShowToast resolves to this one.
     */
    public static ContextThemeWrapper GetDialogContext(Context act) {
        return new ContextThemeWrapper(act, android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
    }

    /**
     * Int read from the shared file; the counters rely on 0 as the default.
     */
    public static int getPref(Context context, String key, int defaultValue) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getInt(key, defaultValue);
    }

    /**
     * Long read from the same file.
     */
    public static long getPref(Context context, String key, long defaultValue) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getLong(key, defaultValue);
    }

    /**
     * Counters are stored as int here, so they must be read back with the int getPref.
     */
    public static void setPref(Context context, String key, int value) {
        try {
            Editor editor = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit();
            editor.putInt(key, value);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Formats epoch millis with the pattern in the default locale and time zone. An invalid
     * pattern throws to the caller, because the formatter is built before the try.
     */
    public static String format(long origin_date, String new_format_date) {
        String formattedDate = "";
        DateFormat outputFormat = new SimpleDateFormat(new_format_date, Locale.getDefault());
        try {
            return outputFormat.format(new Date(origin_date));
        } catch (Exception e) {
            Debug.PrintException(e);
            return formattedDate;
        }
    }

    /**
     * Same snapshot as the RelativeLayout overload.
     */
    public static Bitmap getCacheBitMap(FrameLayout layout) {
        try {
            layout.setDrawingCacheEnabled(true);
            layout.buildDrawingCache();
            Bitmap bitmap = Bitmap.createBitmap(layout.getDrawingCache());
            layout.destroyDrawingCache();
            layout.setDrawingCacheEnabled(false);
            return bitmap;
        } catch (Exception e) {
            Debug.PrintException(e);
            return null;
        }
    }

    /**
     * Boolean overload; callers pass Boolean.valueOf to select it.
     */
    public static boolean getPref(Context context, String key, Boolean defaultValue) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getBoolean(key, defaultValue.booleanValue());
    }

    /**
     * Long write to the shared file.
     */
    public static void setPref(Context context, String key, long value) {
        try {
            Editor editor = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit();
            editor.putLong(key, value);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same snapshot for an ImageView.
     */
    public static Bitmap getCacheBitMap(ImageView imageView) {
        try {
            imageView.setDrawingCacheEnabled(true);
            imageView.buildDrawingCache();
            Bitmap bitmap = Bitmap.createBitmap(imageView.getDrawingCache());
            imageView.destroyDrawingCache();
            imageView.setDrawingCacheEnabled(false);
            return bitmap;
        } catch (Exception e) {
            Debug.PrintException(e);
            return null;
        }
    }

    /**
     * Boolean write; a null value throws on unboxing inside the try and is only logged.
     */
    public static void setPref(Context context, String key, Boolean value) {
        try {
            Editor editor = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit();
            editor.putBoolean(key, value.booleanValue());
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

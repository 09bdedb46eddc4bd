/*
 * Runs a start screen where the user picks one of three editing modes, gets a photo from the
 * camera or gallery, and passes it through a crop or orientation screen to the matching editor.
 * The mode flags are set in menuClickListener, kept across recreation by onSaveInstanceState, and
 * read again in onActivityResult, which routes each returned result by its request code. In the
 * background a delayed server fetch stores its reply in preferences as raw JSON. loadMoreAppsData
 * and checkAppUpdate reuse that JSON to fill three promoted-app slots and to raise update notices,
 * and the reply's handler also stores ad settings and raises no-service notices. A count of starts
 * kept in preferences drives a delayed in-app review prompt, and a two-press rule decides when the
 * back button leaves.
 */
package com.pelvavex.photosuit;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.android.objects.AddData;
import com.android.objects.ResponceData;
import com.android.utils.AddUtils;
import com.android.utils.ChangeConstants;
import com.android.utils.Constant;
import com.android.utils.CustomExceptionHandler;
import com.android.utils.Debug;
import com.android.utils.ExitStrategy;
import com.android.utils.UriHelper;
import com.android.utils.Utils;
import com.app.Ideas.DashboardActivity;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelvavex.photosuit.network.ApiRequests;
import com.google.gson.reflect.TypeToken;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.gms.tasks.Task;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.lang.reflect.Type;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class StartActivity extends AdBaseActivity {

    /**
     * Tag passed to Debug.e for most of this screen's log lines.
     */
    private String logTag = "SplashActivity";
    ImageView cameraImage;
    ImageView myWorkImage;
    ImageView shareAppImage;
    ImageView rateUsImage;
    ImageView feedbackImage;
    /**
     * Counts back presses since the last onResume; a press that finds the value 1 exits through
     * finishAffinity.
     */
    int backPressCount = 0;
    Activity hostActivity = this;
    /**
     * Image the current pick refers to: either the camera output file created in openCamera or the
     * file resolved from a gallery URI. It is saved and restored by path across recreation.
     */
    File photoFile;
    Context appContext;
    /**
     * Parsed copy of the cached updateappdata JSON, filled only by loadMoreAppsData when online;
     * checkAppUpdate does nothing while it is null.
     */
    private ResponceData responseData;
    private LinearLayout echoLayout, mirrorLayout, sliceLayout, ideasLayout, myWorkLayout;
    /**
     * Base names of PNG files in the private imageDir folder that onCreate deletes at every start
     * through deleteCachedImage.
     */
    final String imageFileName = "image";
    final String backupImageFileName = "image_backup";

    ArrayList<AddData> addDataList = new ArrayList<>();
    private ImageView moreAppsImageOne, moreAppsImageTwo, moreAppsImageThree;
    private TextView moreAppsTextOne, moreAppsTextTwo, moreAppsTextThree;

    /**
     * After a menu tap at most one of these flags is true, because resetModeFlags clears all three
     * before one is set; together they decide which screen a picked photo goes to.
     */
    private boolean echoModeSelected = false;
    private boolean mirrorModeSelected = false;
    private boolean sliceModeSelected = false;
    // Set once an editor screen has been started from here
    boolean returningFromEditor = false;
    private TextView policyText;
    private TextView moreAppsLabelOne;
    private TextView moreAppsLabelTwo;
    private LinearLayout moreAppsLayout;
    /**
     * Handles taps on the three promoted-app images and their labels. The target package comes
     * from the view tag set in loadMoreAppsData, so a null or empty tag, as on the debug
     * placeholders, makes the tap do nothing.
     */
    View.OnClickListener moreAppsClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                // A tap cancels the rate-us check posted in onCreate, so the review prompt does
                // not open after it.
                handler.removeCallbacks(rateUsCheckTask);
            } catch (Exception e) {
                Debug.PrintException(e);
            }
            String packageName = (String) v.getTag();
            if (packageName != null && packageName.length() != 0) {
                // When offline a tap only shows a toast; when online the store link is opened for
                // whichever slot matched the tapped view.
                if (Utils.isInternetConnected(getActivityContext())) {
                    if (v == moreAppsImageOne || v == moreAppsTextOne) {
                        try {
                            ChangeConstants.openMarketLink(getActivityContext(), packageName);
                        } catch (Exception e) {
                            Debug.PrintException(e);
                        }
                    } else if (v == moreAppsImageTwo || v == moreAppsTextTwo) {
                        try {
                            ChangeConstants.openMarketLink(getActivityContext(), packageName);
                        } catch (Exception e) {
                            Debug.PrintException(e);
                        }
                    } else if (v == moreAppsImageThree || v == moreAppsTextThree) {
                        try {
                            ChangeConstants.openMarketLink(getActivityContext(), packageName);
                        } catch (Exception e) {
                            Debug.PrintException(e);
                        }
                    }
                } else {
                    Utils.showToast(getActivityContext(), getString(R.string.connection_not_available));
                }
            }
        }
    };
    /**
     * Routes taps on the five menu tiles: the three editing tiles set their mode and open the
     * source dialog, while the ideas and my-works tiles go through their permission-checked flows.
     */
    View.OnClickListener menuClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            try {
                handler.removeCallbacks(rateUsCheckTask);
                // Common_Counter is set to 0 just before Utils.incrementCommonCounter, so each
                // menu tap starts that shared counter over before incrementing it.
                Utils.setPref(getActivityContext(), "Common_Counter", 0);
                Utils.incrementCommonCounter(getActivityContext());
            } catch (Exception e) {
                Debug.PrintException(e);
            }

            if (v == echoLayout) {
                resetModeFlags();
                echoModeSelected = true;
                showUploadDialog();
            } else if (v == mirrorLayout) {
                resetModeFlags();
                mirrorModeSelected = true;
                showUploadDialog();
            } else if (v == sliceLayout) {
                resetModeFlags();
                sliceModeSelected = true;
                showUploadDialog();
            } else if (v == ideasLayout) {
                startIdeasFlow();
            } else if (v == myWorkLayout) {
                startMyWorksFlow();
            }
        }
    };

    /**
     * Starts MyWorksActivity, after processDirectAd's callback when online or at once when
     * offline. The progress shown here is hidden again by the showProgress(false) at the top of
     * onActivityResult.
     */
    private void openMyWorks() {
        showProgress(true);
        final Intent intent = new Intent(getActivityContext(), MyWorksActivity.class);
        if (Utils.isInternetConnected(getActivityContext())) {
            processDirectAd(getActivityContext(), new InterstitialCallback() {
                @Override
                public void onFinished() {
                    startActivityForResult(intent, Constant.READ_WRITE_PERMISSION_TATTOOIDES);
                }
            });
        } else {
            this.startActivityForResult(intent, Constant.READ_WRITE_PERMISSION_TATTOOIDES);
        }
    }

    /**
     * Follows the same pattern as openMyWorks for DashboardActivity, using the same request code;
     * any exception from building or starting the intent is logged, not thrown.
     */
    private void openIdeas() {
        try {
            final Intent intent = new Intent(getActivityContext(), DashboardActivity.class);
            if (Utils.isInternetConnected(getActivityContext())) {
                processDirectAd(getActivityContext(), new InterstitialCallback() {
                    @Override
                    public void onFinished() {
                        startActivityForResult(intent, Constant.READ_WRITE_PERMISSION_TATTOOIDES);
                    }
                });
            } else {
                this.startActivityForResult(intent, Constant.READ_WRITE_PERMISSION_TATTOOIDES);
            }
        } catch (Exception e) {
            Debug.PrintException(e);
        }
    }

    private void resetModeFlags() {
        echoModeSelected = false;
        mirrorModeSelected = false;
        sliceModeSelected = false;
    }

    /**
     * Raises an update notice from the cached response. It needs statuscode 1 or 2, non-null
     * meta_values, update_app 1 or 2, and a server version code above the installed one: a server
     * code of 12 against an installed 10 qualifies, while 10 against 10 does not.
     */
    private void checkAppUpdate() {
        if (responseData != null) {
            if ((responseData.statuscode == 1 || responseData.statuscode == 2) && responseData.meta_values != null) {
                final String updateData = Utils.getPref(getActivityContext(), "updateappdata", "");
                if ((responseData.meta_values.update_app == 1 || responseData.meta_values.update_app == 2) && responseData.meta_values.current_version_code > Utils.getAppVersionCode(getActivityContext())) {
                    // Once an editor has been launched, the notice goes out 4000 ms later as a
                    // local broadcast carrying the raw cached JSON, instead of as a dialog on this
                    // screen.
                    if (returningFromEditor) {
                        try {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Debug.e(logTag, "UpdateAppData Call:" + updateData);
                                        Bundle data1 = new Bundle();
                                        // Both the extra key and the action are prefixed with the
                                        // package name, so a receiver must build the same two
                                        // strings to match.
                                        data1.putString(getActivityContext().getPackageName() + ".SPLASH_DATA", updateData);
                                        Intent intent2 = new Intent();
                                        intent2.setAction(getActivityContext().getPackageName() + ".UPDATE_ACTION");
                                        intent2.putExtras(data1);
                                        // LocalBroadcastManager delivers only to receivers
                                        // registered with it inside this app's process.
                                        LocalBroadcastManager.getInstance(getActivityContext()).sendBroadcast(intent2);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }, 4000);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Setting this flag makes onResume show the update dialog again on every
                        // resume, using the update_app and update_url prefs stored by the fetch
                        // handler.
                        Utils.setPref(getActivityContext(), "isshowupdateDialog", true);
                        sharedState.showUpdateDialog(getActivityContext(), responseData.meta_values.update_app, responseData.meta_values.update_url);
                    }
                }
            }
        }
    }

    /**
     * Launches the editor for the selected mode, passing the image path under image_uri and
     * counter set to true. All three launches use request code 9824 so onActivityResult can handle
     * the editor's result; with no mode flag set, nothing is launched.
     */
    private void startEditorWithImage(String fpath) {
        showProgress(true);
        String filePath = fpath;
        // A null or empty path shows the not-found message instead of opening an editor.
        if (filePath == null || filePath.length() == 0) {
            sharedState.showMessage(getActivityContext(), getString(R.string.Picture_not_exist_in_memory_card));
        } else if (echoModeSelected) {
            Debug.e(logTag, "cropp_path::" + filePath);
            // Marking the return from an editor makes later update and no-service notices use the
            // delayed broadcast path instead of dialogs.
            returningFromEditor = true;
            final Intent ie = new Intent(getActivityContext(), DashActivity.class);
            ie.putExtra("counter", true);
            ie.putExtra("image_uri", filePath);
            // When online the editor starts from processDirectAd's callback; when offline it
            // starts at once.
            if (Utils.isInternetConnected(getActivityContext())) {
                processDirectAd(getActivityContext(), new InterstitialCallback() {
                    @Override
                    public void onFinished() {
                        startActivityForResult(ie, 9824);
                    }
                });
            } else {
                this.startActivityForResult(ie, 9824);
            }
        } else if (mirrorModeSelected) {
            // Mirror and slice reset the stored ORIENTATION to 0 before launch, while echo leaves
            // it as it is.
            Utils.setPref(getActivityContext(), "ORIENTATION", 0);
            Debug.e(logTag, "cropp_path::" + filePath);
            returningFromEditor = true;
            final Intent i = new Intent(getActivityContext(), DashActivityMirror.class);
            i.putExtra("counter", true);
            i.putExtra("image_uri", filePath);
            if (Utils.isInternetConnected(getActivityContext())) {
                processDirectAd(getActivityContext(), new InterstitialCallback() {
                    @Override
                    public void onFinished() {
                        startActivityForResult(i, 9824);
                    }
                });
            } else {
                startActivityForResult(i, 9824);
            }
        } else if (sliceModeSelected) {
            Utils.setPref(getActivityContext(), "ORIENTATION", 0);
            Debug.e(logTag, "cropp_path::" + filePath);
            returningFromEditor = true;
            final Intent is = new Intent(getActivityContext(), DashActivitySlice.class);
            is.putExtra("counter", true);
            is.putExtra("image_uri", filePath);
            if (Utils.isInternetConnected(getActivityContext())) {
                processDirectAd(getActivityContext(), new InterstitialCallback() {
                    @Override
                    public void onFinished() {
                        startActivityForResult(is, 9824);
                    }
                });
            } else {
                startActivityForResult(is, 9824);
            }
        }
    }

    /**
     * Deletes name.png from the app-private imageDir directory, which getDir creates if absent,
     * and returns whether a file was removed; a missing file gives false.
     */
    private Boolean deleteCachedImage(String imageName) {
        boolean exists = false;
        ContextWrapper cw = new ContextWrapper(getApplicationContext());
        File directory = cw.getDir("imageDir", MODE_PRIVATE);
        try {
            File file = new File(directory, imageName + ".png");
            //Returns true if and only if the file was deleted
            exists = file.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return exists;
    }
    /**
     * Resumes a flow that asked for a permission once an ACTION_PERMISSION broadcast arrives. The
     * extras key names the flow, checked in the order my work, ideas, camera, gallery, and only
     * the first match runs. Each flow checks the permission again and requests it once more if it
     * is still missing.
     */
    public BroadcastReceiver permissionReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("ACTION_PERMISSION")) {
                Bundle bb = intent.getExtras();
                if (bb != null) {
                    if (bb.containsKey("ACTION_MY_WORK")) {
                        Debug.e(logTag, "permission_granted_000");
                        startMyWorksFlow();
                    } else if (bb.containsKey("ACTION_TATTO_IDEA")) {
                        Debug.e(logTag, "permission_granted_000");
                        startIdeasFlow();
                    } else if (bb.containsKey("ACTION_CAMERA")) {
                        Debug.e(logTag, "permission_granted_000");
                        startCameraFlow();
                    } else if (bb.containsKey("ACTION_GALLERY")) {
                        Debug.e(logTag, "permission_granted_000");
                        startGalleryFlow();
                    }
                }
            }
        }
    };

    /**
     * unregisterReceiver throws if the receiver is not registered, for example when registration
     * failed in onCreate, so the exception is only logged.
     */
    private void unregisterPermissionReceiver() {
        try {
            this.unregisterReceiver(permissionReceiver);
        } catch (Exception e) {
            Debug.e(logTag, "Exception in bc 2- " + e.getMessage());
        }
    }

    /**
     * Stores 1 or 0 depending on whether the launch intent carried notify_open; an intent with no
     * extras at all leaves the earlier stored value in place.
     */
    private void checkNotificationExtra() {
        if (this.getIntent() != null && this.getIntent().getExtras() != null) {
            if (getIntent().hasExtra("notify_open")) {
                Utils.setPref(getActivityContext(), "notification_open", 1);
            } else {
                Utils.setPref(getActivityContext(), "notification_open", 0);
            }
        }
    }

    private void registerPermissionReceiver() {
        try {
            // From API 33 on, the receiver is registered as not exported (API 34 refuses it
            // otherwise); the app's own broadcast still reaches it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                this.registerReceiver(permissionReceiver, new IntentFilter("ACTION_PERMISSION"), Context.RECEIVER_NOT_EXPORTED);
            } else {
                this.registerReceiver(permissionReceiver, new IntentFilter(
                        "ACTION_PERMISSION"));
            }
        } catch (Exception e) {
            Debug.e(logTag, "Exception in bc 1- " + e.getMessage());
        }
    }
    /**
     * Posted 3000 ms after onCreate. An app_open_count of -1, stored by the rate-us tap, stops it
     * for good; otherwise, when online, it asks for the in-app review once the count reaches
     * rate_us_count. With rate_us_count 5, the fifth and each later start prompt; before the
     * server stores rate_us_count, its default of 0 lets any count pass.
     */
    Runnable rateUsCheckTask = new Runnable() {

        @Override
        public void run() {
            if (Utils.getPref(getActivityContext(), "app_open_count", 0) == -1) {
                return;
            }
            if (Utils.isInternetConnected(getActivityContext())) {
                if (Utils.getPref(getActivityContext(), "app_open_count", 0) >= Utils.getPref(getActivityContext(), "rate_us_count", 0)) {
                    showReviewPrompt();
                }
            }
        }
    };

    /**
     * Empty completion listener for the review flow; the in-app review API does not report whether
     * a review was left, so there is nothing to act on.
     */
    private static void ignoreReviewResult(Task<Void> task) {
    }

    /**
     * Launches the review flow only if the request for ReviewInfo succeeded; a failed request ends
     * quietly.
     */
    private void handleReviewFlow(ReviewManager manager, Task<ReviewInfo> task) {
        if (task.isSuccessful()) {
            ReviewInfo reviewInfo = task.getResult();
            Task<Void> flow = manager.launchReviewFlow(getActivityContext(), reviewInfo);
            flow.addOnCompleteListener(StartActivity::ignoreReviewResult);
        }
    }

    /**
     * Asks the review manager for a ReviewInfo asynchronously and hands the finished task to
     * handleReviewFlow; exceptions during setup are logged.
     */
    public void showReviewPrompt() {
        try {
            ReviewManager manager = ReviewManagerFactory.create(this);
            Task<ReviewInfo> request = manager.requestReviewFlow();
            request.addOnCompleteListener(task -> handleReviewFlow(manager, task));
        } catch (Exception e) {
            Debug.PrintException(e);
        }
    }

    /**
     * Sends the path to CropActivity under image_path with request code 393; the crop result comes
     * back under cropp_path.
     */
    public void openCropActivity(String path) {
        Intent intent = new Intent(StartActivity.this, CropActivity.class);
        intent.putExtra("image_path", path);
        startActivityForResult(intent, 393);
    }

    /**
     * Fills the three promoted-app slots (image, name and package tag) from the cached
     * updateappdata JSON. It falls back to the bundled images and package strings when the device
     * is offline, when the cached reply is invalid, or when the ad list is empty. As a side effect
     * it refreshes responseData, which checkAppUpdate reads next.
     */
    public void loadMoreAppsData(boolean debug) {
        if (Utils.isInternetConnected(getActivityContext())) {
            if (Utils.getPref(getActivityContext(), "updateappdata", "").length() != 0) {
                String strData = Utils.getPref(getActivityContext(), "updateappdata", "");
                Type type = new TypeToken<ResponceData>(){}.getType();
                // Each call that finds cached data replaces responseData, so it reflects the last
                // reply stored by the fetch handler.
                responseData = new Gson().fromJson(strData, type);
                if (responseData != null && (responseData.statuscode == 1 || responseData.statuscode == 2)) {
                    if (responseData.meta_values != null && responseData.meta_values.addDatas != null && !responseData.meta_values.addDatas.isEmpty()) {
                        Debug.e(logTag, "adData::::" + responseData.meta_values.addDatas.size());
                        // A list of another size gets fresh indices, so no index points past its end.
                        if (shuffledAdIndices.size() != responseData.meta_values.addDatas.size()) {
                            shuffledAdIndices.clear();
                        }
                        // With more than three entries the indices are shuffled, and the shuffle
                        // is kept while the list size stays the same. For five ads, indices 0 to 4
                        // might become [3, 0, 4, 1, 2], putting entries 3, 0 and 4 in slots one to
                        // three. Lists of three or fewer keep their order.
                        if (responseData.meta_values.addDatas.size() > 3) {
                            if (shuffledAdIndices.size() < 1) {
                                for (int i = 0; i < responseData.meta_values.addDatas.size(); i++) {
                                    shuffledAdIndices.add(i);
                                }
                                System.out.println("Actual ArrayList:" + shuffledAdIndices);

                                // Utils.shuffleList returns the list to keep, so the field is
                                // reassigned to it.
                                shuffledAdIndices = Utils.shuffleList(shuffledAdIndices);
                                System.out.println("Random ArrayList:" + shuffledAdIndices);
                            }
                        } else {
                            for (int i = 0; i < responseData.meta_values.addDatas.size(); i++) {
                                shuffledAdIndices.add(i);
                            }
                        }
                        // Each slot uses the shuffled index at its position when the list is long
                        // enough, and its bundled default otherwise. With two ads, slots one and
                        // two show them and slot three gets the third bundled app.
                        if (responseData.meta_values.addDatas.size() >= 1) {
                            moreAppsTextOne.setText(responseData.meta_values.addDatas.get(shuffledAdIndices.get(0)).name);
                            // displayImage loads the entry's image URL into the slot's view.
                            imageLoader.displayImage(responseData.meta_values.addDatas.get(shuffledAdIndices.get(0)).image, moreAppsImageOne);
                            moreAppsImageOne.setTag(responseData.meta_values.addDatas.get(shuffledAdIndices.get(0)).package_name);
                            moreAppsTextOne.setTag(responseData.meta_values.addDatas.get(shuffledAdIndices.get(0)).package_name);
                        } else {
                            moreAppsImageOne.setImageResource(R.drawable.app_image_1);
                            moreAppsImageOne.setTag(getString(R.string.moreapps_package_1));
                            moreAppsTextOne.setText(R.string.moreapps_1);
                            moreAppsTextOne.setTag(getString(R.string.moreapps_package_1));
                        }

                        if (responseData.meta_values.addDatas.size() >= 2) {
                            moreAppsTextTwo.setText(responseData.meta_values.addDatas.get(shuffledAdIndices.get(1)).name);
                            imageLoader.displayImage(responseData.meta_values.addDatas.get(shuffledAdIndices.get(1)).image, moreAppsImageTwo);
                            moreAppsImageTwo.setTag(responseData.meta_values.addDatas.get(shuffledAdIndices.get(1)).package_name);
                            moreAppsTextTwo.setTag(responseData.meta_values.addDatas.get(shuffledAdIndices.get(1)).package_name);
                        } else {
                            moreAppsImageTwo.setImageResource(R.drawable.app_image_2);
                            moreAppsImageTwo.setTag(getString(R.string.moreapps_package_2));
                            moreAppsTextTwo.setText(R.string.moreapps_2);
                            moreAppsTextTwo.setTag(getString(R.string.moreapps_package_2));
                        }
                        if (responseData.meta_values.addDatas.size() >= 3) {
                            moreAppsTextThree.setText(responseData.meta_values.addDatas.get(shuffledAdIndices.get(2)).name);
                            imageLoader.displayImage(responseData.meta_values.addDatas.get(shuffledAdIndices.get(2)).image, moreAppsImageThree);
                            moreAppsImageThree.setTag(responseData.meta_values.addDatas.get(shuffledAdIndices.get(2)).package_name);
                            moreAppsTextThree.setTag(responseData.meta_values.addDatas.get(shuffledAdIndices.get(2)).package_name);
                        } else {
                            moreAppsImageThree.setImageResource(R.drawable.app_image_3);
                            moreAppsImageThree.setTag(getString(R.string.moreapps_package_3));
                            moreAppsTextThree.setText(R.string.moreapps_3);
                            moreAppsTextThree.setTag(getString(R.string.moreapps_package_3));
                        }
                    } else {
                        // A valid reply with no ad entries gives all three slots their bundled
                        // defaults.
                        moreAppsImageOne.setImageResource(R.drawable.app_image_1);
                        moreAppsImageOne.setTag(getString(R.string.moreapps_package_1));
                        moreAppsTextOne.setText(R.string.moreapps_1);
                        moreAppsTextOne.setTag(getString(R.string.moreapps_package_1));

                        moreAppsImageTwo.setImageResource(R.drawable.app_image_2);
                        moreAppsImageTwo.setTag(getString(R.string.moreapps_package_2));
                        moreAppsTextTwo.setText(R.string.moreapps_2);
                        moreAppsTextTwo.setTag(getString(R.string.moreapps_package_2));

                        moreAppsImageThree.setImageResource(R.drawable.app_image_3);
                        moreAppsImageThree.setTag(getString(R.string.moreapps_package_3));
                        moreAppsTextThree.setText(R.string.moreapps_3);
                        moreAppsTextThree.setTag(getString(R.string.moreapps_package_3));
                    }
                } else {
                    // Cached JSON that parsed to null, or whose statuscode is not 1 or 2, also
                    // falls back to the defaults.
                    moreAppsImageOne.setImageResource(R.drawable.app_image_1);
                    moreAppsImageOne.setTag(getString(R.string.moreapps_package_1));
                    moreAppsTextOne.setText(R.string.moreapps_1);
                    moreAppsTextOne.setTag(getString(R.string.moreapps_package_1));

                    moreAppsImageTwo.setImageResource(R.drawable.app_image_2);
                    moreAppsImageTwo.setTag(getString(R.string.moreapps_package_2));
                    moreAppsTextTwo.setText(R.string.moreapps_2);
                    moreAppsTextTwo.setTag(getString(R.string.moreapps_package_2));

                    moreAppsImageThree.setImageResource(R.drawable.app_image_3);
                    moreAppsImageThree.setTag(getString(R.string.moreapps_package_3));
                    moreAppsTextThree.setText(R.string.moreapps_3);
                    moreAppsTextThree.setTag(getString(R.string.moreapps_package_3));
                }
            } else {
                // With no cached reply yet, the startup call passes true and gets placeholder
                // images and labels with no tags, so taps on them do nothing until a later call
                // sets real tags. Calls from the fetch handler pass false and get the bundled
                // apps.
                if (debug) {
                    moreAppsImageOne.setImageResource(R.drawable.app_image_default);
                    moreAppsTextOne.setText(R.string.moreapps_default);
                    moreAppsImageTwo.setImageResource(R.drawable.app_image_default);
                    moreAppsTextTwo.setText(R.string.moreapps_default);
                    moreAppsImageThree.setImageResource(R.drawable.app_image_default);
                    moreAppsTextThree.setText(R.string.moreapps_default);
                } else {
                    moreAppsImageOne.setImageResource(R.drawable.app_image_1);
                    moreAppsImageOne.setTag(getString(R.string.moreapps_package_1));
                    moreAppsTextOne.setText(R.string.moreapps_1);
                    moreAppsTextOne.setTag(getString(R.string.moreapps_package_1));

                    moreAppsImageTwo.setImageResource(R.drawable.app_image_2);
                    moreAppsImageTwo.setTag(getString(R.string.moreapps_package_2));
                    moreAppsTextTwo.setText(R.string.moreapps_2);
                    moreAppsTextTwo.setTag(getString(R.string.moreapps_package_2));

                    moreAppsImageThree.setImageResource(R.drawable.app_image_3);
                    moreAppsImageThree.setTag(getString(R.string.moreapps_package_3));
                    moreAppsTextThree.setText(R.string.moreapps_3);
                    moreAppsTextThree.setTag(getString(R.string.moreapps_package_3));
                }
            }
        } else {
            // When offline the bundled defaults are shown, whatever the cache holds.
            moreAppsImageOne.setImageResource(R.drawable.app_image_1);
            moreAppsImageOne.setTag(getString(R.string.moreapps_package_1));
            moreAppsTextOne.setText(R.string.moreapps_1);
            moreAppsTextOne.setTag(getString(R.string.moreapps_package_1));

            moreAppsImageTwo.setImageResource(R.drawable.app_image_2);
            moreAppsImageTwo.setTag(getString(R.string.moreapps_package_2));
            moreAppsTextTwo.setText(R.string.moreapps_2);
            moreAppsTextTwo.setTag(getString(R.string.moreapps_package_2));

            moreAppsImageThree.setImageResource(R.drawable.app_image_3);
            moreAppsImageThree.setTag(getString(R.string.moreapps_package_3));
            moreAppsTextThree.setText(R.string.moreapps_3);
            moreAppsTextThree.setTag(getString(R.string.moreapps_package_3));
        }
    }

    /**
     * Creates a target file in the app's files directory, named by the current epoch milliseconds
     * with a .jpg suffix, and exposes it through FileProvider with the authority package name plus
     * .provider. It then launches the capture app with request code 191; if no app handles image
     * capture, nothing is launched.
     */
    public void openCamera() {
        try {
            showProgress(true);
            Intent takePictureIntent = new Intent(
                    MediaStore.ACTION_IMAGE_CAPTURE);
            photoFile = new File(getFilesDir() + File.separator + (new Date().getTime()) + ".jpg");
            if (takePictureIntent.resolveActivity(this.getPackageManager()) != null && photoFile != null) {
                Debug.e(logTag, "SDK >= N 24");
                // The read and write grant flags let the camera app write to the content URI of
                // this private file.
                takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                Uri photoURI = FileProvider.getUriForFile(getApplicationContext(), this.getApplicationContext().getPackageName() + ".provider", photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                // Launched through getActivityContext(), so the 191 result is delivered to that
                // activity's onActivityResult.
                getActivityContext().startActivityForResult(takePictureIntent, 191);
            }
        } catch (Exception e) {
            Debug.PrintException(e);
        }
    }

    /**
     * Opens a picker for any image type with request code 292; setFlags replaces earlier flags,
     * leaving only FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS.
     */
    public void openGallery() {
        try {
            showProgress(true);
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_PICK);
            intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            startActivityForResult(intent, 292);
        } catch (Exception e) {
            Debug.PrintException(e);
        }

    }

    /**
     * Checks the media-images permission on API 33 and up, or the storage permission below it. If
     * it is missing, the method requests it with the camera request code, and permissionReceiver
     * can re-enter this method once a broadcast reports the grant. Otherwise the camera opens at
     * once.
     */
    public void startCameraFlow() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!hasMediaPermission()) {
                requestMediaImagesPermission(Constant.READ_WRITE_PERMISSION_CAMERA);
            } else {
                try {
                    openCamera();
                } catch (Exception e) {
                    Debug.PrintException(e);
                }
            }
        } else {
            if (!hasStoragePermission()) {
                requestWriteStoragePermission(Constant.READ_WRITE_PERMISSION_CAMERA);
            } else {
                try {
                    openCamera();
                } catch (Exception e) {
                    Debug.PrintException(e);
                }
            }
        }
    }

    /**
     * Uses the same permission gate as startCameraFlow, with the gallery request code and
     * openGallery.
     */
    public void startGalleryFlow() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!hasMediaPermission()) {
                requestMediaImagesPermission(Constant.READ_WRITE_PERMISSION_GALLERY);
            } else {
                try {
                    openGallery();
                } catch (Exception e) {
                    Debug.PrintException(e);
                }
            }
        } else {
            if (!hasStoragePermission()) {
                requestWriteStoragePermission(Constant.READ_WRITE_PERMISSION_GALLERY);
            } else {
                try {
                    openGallery();
                } catch (Exception e) {
                    Debug.PrintException(e);
                }
            }
        }
    }

    /**
     * Uses the same gate for the my-works screen; the whole check is inside a try, so any
     * exception is logged.
     */
    public void startMyWorksFlow() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (!hasMediaPermission()) {
                    requestMediaImagesPermission(Constant.READ_WRITE_PERMISSION_MYWORKS);
                } else {
                    openMyWorks();
                }
            } else {
                if (!hasStoragePermission()) {
                    requestWriteStoragePermission(Constant.READ_WRITE_PERMISSION_MYWORKS);
                } else {
                    openMyWorks();
                }
            }
        } catch (Exception e) {
            Debug.PrintException(e);
        }
    }

    /**
     * Uses the same gate for the ideas screen, with its own request code passed to the permission
     * request.
     */
    public void startIdeasFlow() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!hasMediaPermission()) {
                requestMediaImagesPermission(Constant.READ_WRITE_PERMISSION_TATTOOIDES);
            } else {
                openIdeas();
            }
        } else {
            if (!hasStoragePermission()) {
                requestWriteStoragePermission(Constant.READ_WRITE_PERMISSION_TATTOOIDES);
            } else {
                openIdeas();
            }
        }
    }

    /**
     * Sends the path to OrientationActivity with request code 1254; the chosen path comes back
     * under image_path.
     */
    public void openOrientationActivity(String s) {
        Intent intent = new Intent(StartActivity.this, OrientationActivity.class);
        intent.putExtra("image_path", s);
        startActivityForResult(intent, 1254);
    }

    /**
     * Posts the common request params to the URL from ApiRequests.getDebugUrl, with a 60000 ms
     * timeout, redirects followed, and the stored User_Agent pref as user agent;
     * UpdateResponseHandler processes the reply. When offline it does nothing and schedules no
     * retry.
     */
    public void fetchAppData() {
        if (Utils.isInternetConnected(getActivityContext())) {
            try {
                RequestParams params = ApiRequests.getCommonParams(getActivityContext());
                AsyncHttpClient client = new AsyncHttpClient();
                client.setTimeout(60 * 1000);
                client.setEnableRedirects(true);
                client.setUserAgent(Utils.getPref(getActivityContext(), "User_Agent", ""));
                Debug.e("***", "User Agent :" + Utils.getPref(getActivityContext(), "User_Agent", ""));
                client.post(getActivityContext(), ApiRequests.getDebugUrl(getActivityContext()), params, new UpdateResponseHandler());
            } catch (Exception e) {
                Debug.PrintException(e);
            }
        }
    }

    /**
     * Posted 2000 ms after onCreate, and again 2000 ms after a request-code 111 result; it checks
     * connectivity once more before fetching.
     */
    Runnable fetchDataTask = new Runnable() {
        @Override
        public void run() {
            if (Utils.isInternetConnected(getActivityContext())) {
                fetchAppData();
            }
        }
    };

    /**
     * Dispatches each returned result by request code: 9824 editor, 111 refetch, 393 crop, 1254
     * orientation, 191 camera, 292 gallery. Other codes, such as the feedback mail's 108, only
     * hide the progress. Any exception during handling is logged and swallowed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Debug.e("OK", "OKKKKKKKKK");
        // Hides the progress shown before each launch, whatever the request code or result.
        showProgress(false);
        try {
            if (requestCode == 9824) {
                // A RESULT_OK editor result calls finish on getActivityContext(); any other result
                // goes to the ad counter and ad rotation instead.
                if (resultCode == RESULT_OK) {
                    getActivityContext().finish();
                } else {
                    incrementAndMaybeShowAd();
                    rotateAd();
                }
            } else if (requestCode == 111) {
                // Removing before posting keeps at most one pending fetch, even if several 111
                // results arrive.
                handler.removeCallbacks(fetchDataTask);
                handler.postDelayed(fetchDataTask, 2000);
            } else if (requestCode == 393) {
                showProgress(false);
                if (resultCode == RESULT_OK && data != null) {
                    Bundle b = data.getExtras();
                    // The value finish from the crop screen stops the flow, and only mirror mode
                    // continues from a crop to the editor.
                    if (b != null && b.containsKey("cropp_path")) {
                        String cppath = data.getStringExtra("cropp_path");
                        Debug.e(logTag, "cropp_path-->" + cppath);
                        if (!cppath.equals("finish")) {
                            if (mirrorModeSelected) {
                                startEditorWithImage(cppath);
                            }
                        }
                    }
                }
            } else if (requestCode == 1254) {
                showProgress(false);
                if (resultCode == RESULT_OK && data != null) {
                    Bundle b = data.getExtras();
                    if (b != null && b.containsKey("image_path")) {
                        String cppath = data.getStringExtra("image_path");
                        Debug.e(logTag, "cropp_path-->" + cppath);
                        // The same finish value from the orientation screen also stops the flow;
                        // any other path goes to the editor for the current mode.
                        if (!cppath.equals("finish")) {
                            startEditorWithImage(cppath);
                        }
                    }
                }
            } else if (requestCode == 191) {
                // Camera routing sends mirror to crop, echo to orientation, and slice straight to
                // the editor. photoFile may have been restored from saved state after recreation,
                // and Uri.fromFile(...).getPath() gives back its absolute path.
                if (resultCode == RESULT_OK) {
                    Debug.e("data", "check" + photoFile);
                    Uri fileUri = Uri.fromFile(photoFile);
                    Debug.e("data", "check" + fileUri);
                    if (mirrorModeSelected) {
                        openCropActivity(fileUri.getPath());
                    } else if (echoModeSelected) {
                        openOrientationActivity(fileUri.getPath());
                    } else if (sliceModeSelected) {
                        startEditorWithImage(fileUri.getPath());
                    }
                }
            } else if (requestCode == 292) {
                // 292 is the gallery. photoFile is set only when the URI resolves to a
                // non-empty path; otherwise a not-found message is shown.
                if (resultCode == RESULT_OK) {
                    // Clearing it first means a pick that cannot be resolved cannot fall back to
                    // an earlier camera or gallery file.
                    photoFile = null;
                    if (data != null && data.getData() != null) {
                        Uri tmp_fileUri = data.getData();
                        Debug.e(logTag, "tmp_fileUri : " + tmp_fileUri.getPath());
                        String picPath = UriHelper.getPath(getActivityContext(), tmp_fileUri);
                        if (picPath != null && picPath.length() != 0) {
                            String selectedImagePath = picPath;
                            Debug.e(logTag, "selectedImagePath : " + selectedImagePath);
                            photoFile = new File(selectedImagePath);
                            Debug.e(logTag, "fileUri : " + photoFile.getAbsolutePath());
                        }
                    }
                    if (photoFile == null) {
                        sharedState.showMessage(getActivityContext(), getString(R.string.Picture_not_exist_in_memory_card));
                    } else if (mirrorModeSelected) {
                        openCropActivity(photoFile.getAbsolutePath());
                    } else if (echoModeSelected) {
                        openOrientationActivity(photoFile.getAbsolutePath());
                    } else if (sliceModeSelected) {
                        startEditorWithImage(photoFile.getAbsolutePath());
                    }
                }
            }
        } catch (Exception e) {
            Debug.PrintException(e);
        }
    }

    /**
     * When ExitStrategy.canExit() is true, one press closes every activity in this task's
     * affinity; otherwise the first press shows a toast and the second exits. Trace: with count 0
     * the toast shows and the count becomes 1, then the next press sees 1 and calls
     * finishAffinity. onResume resets the count to 0.
     */
    @Override
    public void onBackPressed() {
        showProgress(false);
        if (ExitStrategy.canExit()) {
            finishAffinity();
        } else {
            if (backPressCount == 1) {
                showProgress(false);
                finishAffinity();
            } else {
                Toast.makeText(this, "Press Back twice to exit", Toast.LENGTH_SHORT)
                        .show();
            }
            backPressCount++;
        }
    }

    /**
     * Builds a plain-text send intent to the support address, with a subject naming the app and
     * the store, prefers a matching mail client, and uses request code 108, which onActivityResult
     * answers only by hiding the progress. When offline it just shows a toast.
     */
    public void onClickFeedback(View v) {
        try {
            if (!Utils.isInternetConnected(getActivityContext())) {
                Utils.showToast(getActivityContext(), getString(R.string.connection_not_available));
                return;
            }
            showProgress(true);
            String email = getString(R.string.support_address);
            String subject = "Feedback for " + getString(R.string.app_name) + " downloaded from ";
            Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
            emailIntent.setType("text/plain");
            emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{email});
            emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject + "Google Play Store");
            List<ResolveInfo> matches = this.getPackageManager().queryIntentActivities(emailIntent, 0);
            ResolveInfo best = null;
            // Prefer the Gmail client when it is installed
            for (final ResolveInfo info : matches) {
                if (info.activityInfo.packageName.endsWith(".gm")
                        || info.activityInfo.name.toLowerCase().contains("gmail")) {
                    // A later match overwrites an earlier one, so the last matching client in
                    // query order is used; with no match the intent resolves as usual.
                    best = info;
                }
            }
            if (best != null) {
                emailIntent.setClassName(best.activityInfo.packageName,
                        best.activityInfo.name);
            }
            this.startActivityForResult(emailIntent, 108);
        } catch (final Exception e) {
            Debug.PrintException(e);
        }
    }

    /**
     * Opens the more-apps store link from ChangeConstants when online; otherwise it shows a toast.
     */
    public void onClickMoreApps(View v) {
        try {
            if (!Utils.isInternetConnected(getActivityContext())) {
                Utils.showToast(getActivityContext(), getString(R.string.connection_not_available));
                return;
            }
            showProgress(true);
            ChangeConstants.openMoreAppsMarketLink(getActivityContext());
        } catch (final Exception e) {
            Debug.PrintException(e);
        }
    }

    /**
     * Storing -1 in app_open_count switches off both the open counter in onCreate and
     * rateUsCheckTask for good.
     */
    public void onClickRateUs(View v) {
        try {
            if (!Utils.isInternetConnected(getActivityContext())) {
                Utils.showToast(getActivityContext(), getString(R.string.connection_not_available));
            } else {
                Utils.setPref(getActivityContext(), "app_open_count", -1);
                showProgress(true);
                ChangeConstants.openMarketLink(getActivityContext());
            }
        } catch (final Exception e) {
            Debug.PrintException(e);
        }
    }

    /**
     * Shares the app link through ChangeConstants when online; otherwise it shows a toast.
     */
    public void onClickShareApp(View v) {
        try {
            if (!Utils.isInternetConnected(getActivityContext())) {
                Utils.showToast(getActivityContext(), getString(R.string.connection_not_available));
            } else {
                showProgress(true);
                ChangeConstants.shareAppUrl(getActivityContext());
            }
        } catch (final Exception e) {
            Debug.PrintException(e);
        }
    }

    /**
     * Restores the mode flags and photoFile, sets the layout, storage paths and logs, then wires
     * the menu and promoted-app views. It finishes by scheduling three delayed tasks: the
     * cached-data fill after 10 ms, the server fetch after 2000 ms and the review check after 3000
     * ms.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A saved state means the activity was recreated, possibly while the camera or gallery was
        // open, so the pending photo and the chosen mode are restored before that result arrives.
        if (savedInstanceState != null) {
            String savedPath = savedInstanceState.getString("photoFile");
            if (savedPath != null) {
                photoFile = new File(savedPath);
            }
            echoModeSelected = savedInstanceState.getBoolean("echoModeSelected");
            mirrorModeSelected = savedInstanceState.getBoolean("mirrorModeSelected");
            sliceModeSelected = savedInstanceState.getBoolean("sliceModeSelected");
        }
        setContentView(R.layout.activity_splash);
        // Both paths go into static fields of Constant: the external cache directory with a
        // trailing slash, and the internal cache directory without one.
        Constant.RootDirPath = getExternalCacheDir().getAbsolutePath() + "/";
        Constant.storagePath = getCacheDir().getAbsolutePath();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        initImageLoader();
        registerPermissionReceiver();
        appContext = this;

        try {
            PackageInfo info;
            // Logs a Base64 SHA digest of each signing certificate under the tag KeyHash:; any
            // failure is printed and startup goes on.
            info = getPackageManager().getPackageInfo(this.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest msgdigest = MessageDigest.getInstance("SHA");
                msgdigest.update(signature.toByteArray());
                Log.d("KeyHash:",
                        Base64.encodeToString(msgdigest.digest(), Base64.DEFAULT));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        checkNotificationExtra();
        try {
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // Screen size and density are stored as text such as " (1080 X 2340 Dpi-440)".
            String info = " (" + metrics.widthPixels + " X " + metrics.heightPixels + " Dpi-" + metrics.densityDpi + ")";
            Utils.setPref(getActivityContext(), "screen_information", info);
            String lastSavedUserTime = Utils.getPref(getActivityContext(), "last_user_ad_update_date", "");
            // The first-run day is stored once in dd-MM-yyyy form and is not overwritten here.
            if (lastSavedUserTime.length() == 0) {
                Utils.setPref(this.getApplicationContext(),
                        "last_user_ad_update_date",
                        Utils.format(new Date().getTime(), "dd-MM-yyyy"));
            }
        } catch (Exception e) {
            Debug.PrintException(e);
        }
        // From here on, uncaught exceptions on every thread go to CustomExceptionHandler.
        Thread.setDefaultUncaughtExceptionHandler(new CustomExceptionHandler(getActivityContext()));
        echoLayout = findViewById(R.id.lyStartEcho);
        mirrorLayout = findViewById(R.id.lyStartMirror);
        sliceLayout = findViewById(R.id.lyStartSlice);
        ideasLayout = findViewById(R.id.lyIdeas);
        myWorkLayout = findViewById(R.id.lymywork);
        echoLayout.setOnClickListener(menuClickListener);
        mirrorLayout.setOnClickListener(menuClickListener);
        sliceLayout.setOnClickListener(menuClickListener);
        ideasLayout.setOnClickListener(menuClickListener);
        myWorkLayout.setOnClickListener(menuClickListener);
        cameraImage = findViewById(R.id.imgCamera);
        myWorkImage = findViewById(R.id.imgMywork);
        shareAppImage = findViewById(R.id.imgShareApp);
        rateUsImage = findViewById(R.id.imgRateUs);
        feedbackImage = findViewById(R.id.imgFeedback);
        moreAppsImageOne = findViewById(R.id.img_moreapps_1);
        moreAppsImageTwo = findViewById(R.id.img_moreapps_2);
        moreAppsImageThree = findViewById(R.id.img_moreapps_3);
        moreAppsTextOne = findViewById(R.id.txt_moreapps_1);
        moreAppsTextOne.setTypeface(Utils.getNormal(getActivityContext()));
        moreAppsTextTwo = findViewById(R.id.txt_moreapps_2);
        moreAppsTextTwo.setTypeface(Utils.getNormal(getActivityContext()));
        moreAppsTextThree = findViewById(R.id.txt_moreapps_3);
        moreAppsTextThree.setTypeface(Utils.getNormal(getActivityContext()));
        moreAppsImageOne.setOnClickListener(moreAppsClickListener);
        moreAppsImageTwo.setOnClickListener(moreAppsClickListener);
        moreAppsImageThree.setOnClickListener(moreAppsClickListener);
        moreAppsTextOne.setOnClickListener(moreAppsClickListener);
        moreAppsTextTwo.setOnClickListener(moreAppsClickListener);
        moreAppsTextThree.setOnClickListener(moreAppsClickListener);
        // The 10 ms post runs after onCreate returns. loadMoreAppsData runs first because it sets
        // responseData, which checkAppUpdate then reads.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadMoreAppsData(true);
                checkAppUpdate();
            }
        }, 10);
        // The fetch is posted 2000 ms out, so the cached fill above runs before it.
        handler.postDelayed(fetchDataTask, 2000);
        // The app's folders are created only if the needed permission is already granted;
        // otherwise this step is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (hasMediaPermission()) {
                Utils.CreateDir(getActivityContext(), false);
            }
        } else {
            if (hasStoragePermission()) {
                Utils.CreateDir(getActivityContext(), false);
            }
        }
        checkDailyUserUpdate();
        // app_open_count grows by one per creation, so 4 becomes 5, but -1 marks the rate-us tap
        // and is never incremented.
        if (Utils.getPref(getActivityContext(), "app_open_count", 0) != -1) {
            Utils.setPref(getActivityContext(), "app_open_count", Utils.getPref(getActivityContext(), "app_open_count", 0) + 1);
        }
        // Removing before posting keeps at most one pending review check.
        handler.removeCallbacks(rateUsCheckTask);
        handler.postDelayed(rateUsCheckTask, 3000);
        // A DISABLE_ACCOUNT flag left by an earlier statuscode 3 reply shows the no-service
        // message at every start, until a reply with statuscode 1 or 2 clears it.
        if (Utils.getPref(getActivityContext(), Constant.DISABLE_ACCOUNT, false)) {
            sharedState.showMessage(getActivityContext(),
                    getString(R.string.no_service_available), false, true);
        }
        // Removes image.png and image_backup.png left from an earlier run; a missing file just
        // returns false.
        deleteCachedImage(imageFileName);
        deleteCachedImage(backupImageFileName);
        policyText = findViewById(R.id.tvpolicy);
        moreAppsLabelOne = findViewById(R.id.tv_1);
        moreAppsLabelTwo = findViewById(R.id.tv_2);
        policyText.setPaintFlags(policyText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        policyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(StartActivity.this, PrivacyPolicy.class);
                StartActivity.this.startActivity(intent);
            }
        });

        moreAppsLayout = findViewById(R.id.fm_allmoreaappp);
        // The moreeapp_show pref, true when unset, shows or hides the promoted-app block and both
        // of its labels together.
        if (Utils.getPref(this, "moreeapp_show", true)) {
            moreAppsLayout.setVisibility(View.VISIBLE);
            moreAppsLabelOne.setVisibility(View.VISIBLE);
            moreAppsLabelTwo.setVisibility(View.VISIBLE);
        } else {
            moreAppsLayout.setVisibility(View.GONE);
            moreAppsLabelOne.setVisibility(View.GONE);
            moreAppsLabelTwo.setVisibility(View.GONE);
        }

    }

    /**
     * Saves what onActivityResult needs to route a pending result, namely the photo path if there
     * is one and the three mode flags; onCreate reads them back.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (photoFile != null) {
            outState.putString("photoFile", photoFile.getAbsolutePath());
        }
        outState.putBoolean("echoModeSelected", echoModeSelected);
        outState.putBoolean("mirrorModeSelected", mirrorModeSelected);
        outState.putBoolean("sliceModeSelected", sliceModeSelected);
    }

    /**
     * Removes both pending tasks so they cannot run against the destroyed activity, then
     * unregisters the permission receiver. The ad cleanup call runs first, and an exception in any
     * step skips the steps after it in the try.
     */
    @Override
    public void onDestroy() {
        try {
            AddUtils.addDestory(getActivityContext());
            handler.removeCallbacks(rateUsCheckTask);
            handler.removeCallbacks(fetchDataTask);
            unregisterPermissionReceiver();
        } catch (Exception e) {
            Debug.PrintException(e);
        }
        super.onDestroy();
    }

    /**
     * While isshowupdateDialog is set, each resume shows the update dialog again from the stored
     * prefs, and this class never sets that flag back to false. The back-press count is reset, so
     * both exit presses must happen within one visit.
     */
    @Override
    protected void onResume() {
        try {
            if (Utils.getPref(getActivityContext(), "isshowupdateDialog", false)) {
                sharedState.showUpdateDialog(getActivityContext(), Utils.getPref(getActivityContext(), "update_app", 0), Utils.getPref(getActivityContext(), "update_url", ""));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Debug.e("in debug", "debug mode:::" + false);
        backPressCount = 0;
        super.onResume();
    }

    /**
     * Clears the image loader's memory and disk caches when more than 7 days have passed since the
     * stored last_user_update, then stores today. Both days are turned from dd-MM-yyyy into
     * yyyy-MM-dd before getDayDifference: 8 days gives 8 > 7 and clears, 7 does not. When the pref
     * is absent, its old default makes the first run clear as well.
     */
    public void checkDailyUserUpdate() {
        String last_update = Utils.getPref(this.getApplicationContext(), "last_user_update", "01-01-2016");
        String current_update = Utils.format(new Date().getTime(), "dd-MM-yyyy");
        int day_different = Utils.getDayDifference(Utils.format(last_update,
                "dd-MM-yyyy", "yyyy-MM-dd"), Utils
                .format(current_update, "dd-MM-yyyy", "yyyy-MM-dd"));
        Debug.e(logTag, "last_update:" + last_update);
        Debug.e(logTag, "current_update:" + current_update);
        Debug.e(logTag, "day_different:" + day_different);
        if (day_different > 7) {
            try {
                ImageLoader imageLoader = ImageLoader.getInstance();
                if (imageLoader != null) {
                    imageLoader.clearMemoryCache();
                    imageLoader.clearDiskCache();
                    // last_user_update is stored only when the loader instance is non-null, so a
                    // skipped clear is tried again at the next start.
                    Utils.setPref(this.getApplicationContext(), "last_user_update", Utils.format(new Date().getTime(), "dd-MM-yyyy"));
                }
            } catch (Exception e) {
                Debug.PrintException(e);
            }
        }
    }

    /**
     * Slot order for the promoted apps: indices into the server's ad list, rebuilt in
     * loadMoreAppsData when the list size changes and shuffled when there are more than three ads.
     */
    List<Integer> shuffledAdIndices = new ArrayList<>();

    /**
     * Full-screen transparent dialog. It asks for camera or gallery for the chosen mode.
     */
    public void showUploadDialog() {
        // The dialog is built on the context from Utils.GetDialogContext; if getWindow() returns
        // null, nothing is inflated or shown.
        final Dialog d = new Dialog(Utils.GetDialogContext(getActivityContext()));
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (d.getWindow() != null) {
            d.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            d.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            LayoutInflater inflater = getLayoutInflater();
            View v = inflater.inflate(R.layout.dialog_upload_photo, null);
            TextView tittle = v.findViewById(R.id.tvTitleText);
            tittle.setTypeface(Utils.getBold(getActivityContext()));
            ImageView close = v.findViewById(R.id.iv_close_dialog);
            LinearLayout camera = v.findViewById(R.id.ll_select_from_camera);
            LinearLayout gallery = v.findViewById(R.id.ll_select_from_gallery);
            TextView tv = v.findViewById(R.id.tvcamera);
            tv.setTypeface(Utils.getNormal(getActivityContext()));
            TextView tv1 = v.findViewById(R.id.tvgallery);
            tv1.setTypeface(Utils.getNormal(getActivityContext()));
            d.setContentView(v);
            d.show();
            close.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    d.dismiss();
                }
            });
            // Both choices dismiss the dialog first and then run their permission-gated flow; the
            // mode chosen in menuClickListener stays set for the result.
            gallery.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    d.dismiss();
                    startGalleryFlow();
                }
            });
            camera.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    d.dismiss();
                    // Devices without camera support get a message instead of the camera flow.
                    if (Utils.isDeviceSupportCamera(getActivityContext())) {
                        startCameraFlow();
                    } else {
                        sharedState.showMessage(getActivityContext(),
                                getString(R.string.camera_not_found));
                    }
                }
            });
        }
    }

    /**
     * Handles the server reply from fetchAppData. Success stores the raw JSON along with ad,
     * rating and update settings in prefs, while failure only refreshes the promoted-app slots
     * from whatever is cached.
     */
    private class UpdateResponseHandler extends AsyncHttpResponseHandler {
        @Override
        public void onFailure(int arg0, Header[] arg1, byte[] responseBody, Throwable e) {
            // Failure falls back to loadMoreAppsData(false), so an existing cache still fills the
            // slots and an empty one gives the bundled apps.
            Debug.e(logTag, "error:" + e.getMessage());
            loadMoreAppsData(false);
        }

        @Override
        public void onFinish() {
            super.onFinish();
        }

        @Override
        public void onStart() {
            Debug.e("*******", "on start");
            super.onStart();
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            try {
                // LAST_META_DATE is stamped with today before the body is parsed, so any reply,
                // valid or not, counts as today's fetch.
                Utils.setPref(StartActivity.this.getApplicationContext(), "LAST_META_DATE", Utils.format(new Date().getTime(), "dd-MM-yyyy"));
                Debug.e("****", "update App data");
                // A zero-length body stops here, with only that date stored.
                String res = new String(responseBody, "UTF-8");
                if (res.length() > 0) {
                    Debug.e(logTag, "UpdateAppData response:" + res);
                    Utils.setPref(getActivityContext(), "notification_generate_count", 0);
                    Type type1 = new TypeToken<ResponceData>(){}.getType();
                    ResponceData data = new Gson().fromJson(res, type1);
                    // A statuscode of 1 or 2 marks a usable reply: its raw text becomes the
                    // updateappdata cache and any earlier account block is lifted. A statuscode of
                    // 3 blocks the account, and any other code changes nothing beyond the date and
                    // the notification counter.
                    if (data != null && (data.statuscode == 1 || data.statuscode == 2)) {
                        Utils.setPref(getActivityContext(), "updateappdata", res);
                        Utils.setPref(getActivityContext(), Constant.DISABLE_ACCOUNT, false);
                        // disabled_ad 1 turns ads off through DISABLE_AD; any other value turns
                        // them on.
                        if (data.disabled_ad == 1) {
                            Utils.setPref(getActivityContext(), Constant.DISABLE_AD, true);
                        } else {
                            Utils.setPref(getActivityContext(), Constant.DISABLE_AD, false);
                        }

                        if (data.meta_values != null) {
                            // Each ad unit id is kept both in prefs and in the static
                            // ChangeConstants field, and only when it is non-blank after trimming,
                            // so a blank value keeps the previous id.
                            if (data.meta_values.admob_ad_id.appOpen != null && !TextUtils.isEmpty(data.meta_values.admob_ad_id.appOpen.trim())) {
                                Utils.setPref(StartActivity.this, Constant.addUnitOpenadsId, data.meta_values.admob_ad_id.appOpen);
                                ChangeConstants.addUnitOpenadsId = data.meta_values.admob_ad_id.appOpen;
                            }

                            if (data.meta_values.admob_ad_id.banner != null && !TextUtils.isEmpty(data.meta_values.admob_ad_id.banner.trim())) {
                                Utils.setPref(getActivityContext(), Constant.addUnitBannerId, data.meta_values.admob_ad_id.banner);
                                ChangeConstants.addUnitBannerId = data.meta_values.admob_ad_id.banner;
                            }
                            if (data.meta_values.admob_ad_id.interstitial != null && !TextUtils.isEmpty(data.meta_values.admob_ad_id.interstitial.trim())) {
                                Utils.setPref(getActivityContext(), Constant.addUnitInterstitialId, data.meta_values.admob_ad_id.interstitial);
                                ChangeConstants.addUnitInterstitialId = data.meta_values.admob_ad_id.interstitial;
                            }


                            if (data.meta_values.fb_ad_id.banner != null && !TextUtils.isEmpty(data.meta_values.fb_ad_id.banner.trim())) {
                                Utils.setPref(getActivityContext(), Constant.addUnitFbBannerId, data.meta_values.fb_ad_id.banner);
                                ChangeConstants.addUnitFbBannerId = data.meta_values.fb_ad_id.banner;
                            }
                            if (data.meta_values.fb_ad_id.interstitial != null && !TextUtils.isEmpty(data.meta_values.fb_ad_id.interstitial.trim())) {
                                Utils.setPref(getActivityContext(), Constant.addUnitFbInterstitialId, data.meta_values.fb_ad_id.interstitial);
                                ChangeConstants.addUnitFbInterstitialId = data.meta_values.fb_ad_id.interstitial;
                            }
                            if (data.meta_values.fb_ad_id.nativefb != null && !TextUtils.isEmpty(data.meta_values.fb_ad_id.nativefb.trim())) {
                                Utils.setPref(getActivityContext(), Constant.FbNativeAd, data.meta_values.fb_ad_id.nativefb);
                                ChangeConstants.FbNativeAd = data.meta_values.fb_ad_id.nativefb;
                            }

                            Utils.setPref(getActivityContext(), "google_ad_ratio", data.meta_values.ad_ratio.google_ad_ratio);
                            Utils.setPref(getActivityContext(), "facebook_ad_ratio", data.meta_values.ad_ratio.facebook_ad_ratio);

                            // Without Facebook unit ids, all traffic goes to Google ads
                            if ((ChangeConstants.addUnitFbBannerId.equals("") || ChangeConstants.addUnitFbInterstitialId.equals(""))
                                    && data.meta_values.ad_ratio.facebook_ad_ratio == 100) {
                                // For example, an empty interstitial id together with
                                // facebook_ad_ratio 100 overwrites the two stored ratios with 100
                                // and 0.
                                Utils.setPref(getActivityContext(), "google_ad_ratio", 100);
                                Utils.setPref(getActivityContext(), "facebook_ad_ratio", 0);
                            }

                            Utils.setPref(getActivityContext(), "rate_us_count", data.meta_values.rate_us_count);
                            Utils.setPref(getActivityContext(), "PROGRESS_DELAY", data.meta_values.progress_delay);
                            // rotate_data maps the other way round: 1 stores false and any other
                            // value stores true, whereas for show_progress and reload_ad_view
                            // below, 1 stores true.
                            if (data.meta_values.rotate_data == 1) {
                                Utils.setPref(getActivityContext(), "rotate_data", false);
                            } else {
                                Utils.setPref(getActivityContext(), "rotate_data", true);
                            }
                            if (data.meta_values.show_progress == 1) {
                                Utils.setPref(getActivityContext(), "show_progress", true);
                            } else {
                                Utils.setPref(getActivityContext(), "show_progress", false);
                            }
                            // When reload_ad_view is not 1, AddUtils.loadAdd is also called right
                            // away.
                            if (data.meta_values.reload_ad_view == 1) {
                                Utils.setPref(getActivityContext(), "reload_ad_view", true);
                            } else {
                                Utils.setPref(getActivityContext(), "reload_ad_view", false);
                                AddUtils.loadAdd(getActivityContext());
                            }
                            // The position settings arrive as strings, so "3" becomes 3, and a
                            // null or empty value uses the default written here (7, 5, 7 and 0). A
                            // non-numeric value makes parseInt throw, the outer catch logs it, and
                            // none of the later settings from this reply are stored.
                            if (data.meta_values.interstitial_position != null && data.meta_values.interstitial_position.length() > 0) {
                                Utils.setPref(getActivityContext(), "interstitial_position", Integer.parseInt(data.meta_values.interstitial_position));
                            } else {
                                Utils.setPref(getActivityContext(), "interstitial_position", 7);
                            }
                            if (data.meta_values.direct_position != null && data.meta_values.direct_position.length() > 0) {
                                Utils.setPref(getActivityContext(), "direct_position", Integer.parseInt(data.meta_values.direct_position));
                            } else {
                                Utils.setPref(getActivityContext(), "direct_position", 5);
                            }
                            if (data.meta_values.rotate_position != null && data.meta_values.rotate_position.length() > 0) {
                                Utils.setPref(getActivityContext(), "rotate_position", Integer.parseInt(data.meta_values.rotate_position));
                            } else {
                                Utils.setPref(getActivityContext(), "rotate_position", 7);
                            }
                            if (data.meta_values.show_ad_after_days != null && data.meta_values.show_ad_after_days.length() > 0) {
                                Utils.setPref(getActivityContext(), "show_ad_after_days", Integer.parseInt(data.meta_values.show_ad_after_days));
                            } else {
                                Utils.setPref(getActivityContext(), "show_ad_after_days", 0);
                            }
                            // update_app and update_url are stored for onResume, which shows the
                            // dialog again from them.
                            Utils.setPref(getActivityContext(), "update_app", data.meta_values.update_app);
                            Utils.setPref(getActivityContext(), "update_url", data.meta_values.update_url);
                            // Applies the same version test as checkAppUpdate, but to the fresh
                            // reply instead of the cache.
                            if ((data.meta_values.update_app == 1 || data.meta_values.update_app == 2) && data.meta_values.current_version_code > Utils.getAppVersionCode(getActivityContext())) {
                                if (returningFromEditor) {
                                    try {
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    // res is the whole raw reply, sent under the
                                                    // .SPLASH_DATA key so a listener can parse it again.
                                                    Debug.e(logTag, "UpdateAppData Call:" + res);
                                                    Bundle data = new Bundle();
                                                    data.putString(getActivityContext().getPackageName() + ".SPLASH_DATA", res);
                                                    Intent intent2 = new Intent();
                                                    intent2.setAction(getActivityContext().getPackageName() + ".UPDATE_ACTION");
                                                    intent2.putExtras(data);
                                                    LocalBroadcastManager.getInstance(getActivityContext()).sendBroadcast(intent2);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }, 4000);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    Utils.setPref(getActivityContext(), "isshowupdateDialog", true);
                                    sharedState.showUpdateDialog(getActivityContext(), data.meta_values.update_app, data.meta_values.update_url);
                                }

                            }
                            // Refreshes the promoted-app slots from the cache written above.
                            loadMoreAppsData(false);
                        }
                    } else if (data != null && data.statuscode == 3) {
                        // statuscode 3 stores the account block that the next start reads, and
                        // cancels the pending fetch and review check.
                        Utils.setPref(getActivityContext(), Constant.DISABLE_ACCOUNT, true);
                        handler.removeCallbacks(rateUsCheckTask);
                        handler.removeCallbacks(fetchDataTask);
                        // As with updates, after an editor launch the raw reply is broadcast after
                        // 4000 ms; otherwise the no-service message is shown here.
                        if (returningFromEditor) {
                            try {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            Debug.e(logTag, "UpdateAppData Call:" + res);
                                            Bundle data = new Bundle();
                                            data.putString(
                                                    getActivityContext().getPackageName()
                                                            + ".SPLASH_DATA",
                                                    res
                                            );
                                            Intent intent2 = new Intent();
                                            intent2.setAction(getActivityContext().getPackageName()
                                                    + ".UPDATE_ACTION");
                                            intent2.putExtras(data);
                                            LocalBroadcastManager
                                                    .getInstance(getActivityContext())
                                                    .sendBroadcast(intent2);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }, 4000);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            sharedState.showMessage(getActivityContext(),
                                    getString(R.string.no_service_available), false, true);
                        }
                    }
                }
            } catch (Exception e) {
                // Any failure in decoding, parsing or storing is logged, and settings stored
                // before the failure stay in place.
                Debug.PrintException(e);
            }
        }
    }
}

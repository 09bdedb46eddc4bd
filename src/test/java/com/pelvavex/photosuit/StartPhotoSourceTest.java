/*
 * Covers how the home screen gets a photo and where it sends it. Each tile opens an upload dialog,
 * the chosen row starts a gallery pick or a camera capture, and the test plays those screens by
 * feeding results back. Echo goes through the orientation screen, Mirror through cropping, and
 * Slice straight from the camera file, each ending in its editor with the photo's path. Share,
 * feedback, rate and the privacy page are checked too.
 */
package com.pelvavex.photosuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;

import com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/** The home screen's photo source (upload dialog, gallery, camera, permission) and its extras. */
@RunWith(RobolectricTestRunner.class)
public class StartPhotoSourceTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Idles once after setup, so work posted during start has run before a tile is tapped.
     */
    private StartActivity launch() {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        StartActivity activity = Robolectric.buildActivity(StartActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Taps a home tile, then the upload dialog's camera or gallery row. */
    private void pick(StartActivity activity, int tile, int source) {
        activity.findViewById(tile).performClick();
        ShadowDialog.getLatestDialog().findViewById(source).performClick();
        // Lets whatever the tap posted run, so the started activity or permission request is
        // recorded.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Takes the next activity started for a result, checks its class and request code, and returns
     * its intent so a result can be fed back against it.
     */
    private static Intent next(ShadowActivity shadow, String className, int requestCode) {
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(className, started.intent.getComponent().getClassName());
        assertEquals(requestCode, started.requestCode);
        return started.intent;
    }

    @Test
    public void galleryPhotoGoesThroughTheOrientationScreenToTheEchoEditor() throws Exception {
        // Granted before launch, so the gallery row starts the pick at once instead of asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        StartActivity activity = launch();
        ShadowActivity shadow = shadowOf(activity);
        pick(activity, R.id.lyStartEcho, R.id.ll_select_from_gallery);

        ShadowActivity.IntentForResult gallery = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        assertEquals(292, gallery.requestCode);
        File photo = new File(context.getCacheDir(), "photo.jpg");
        // The photo is a real file with a few bytes, reached through a file Uri.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        shadow.receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        Intent orientation = next(shadow, OrientationActivity.class.getName(), 1254);
        // The pick's Uri arrives at the orientation screen as a plain absolute path.
        assertEquals(photo.getAbsolutePath(), orientation.getStringExtra("image_path"));
        // Returning the orientation intent's own extras passes image_path back unchanged.
        shadow.receiveResult(orientation, Activity.RESULT_OK, new Intent().putExtras(orientation));
        shadowOf(Looper.getMainLooper()).idle();
        // 9824 is the request code every editor in this file is started with.
        Intent editor = next(shadow, "com.pelvavex.photosuit.DashActivity", 9824);
        assertEquals(photo.getAbsolutePath(), editor.getStringExtra("image_uri"));
        assertTrue(editor.getBooleanExtra("counter", false));
    }

    @Test
    public void aDeniedThenGrantedPermissionResumesTheMirrorFlow() throws Exception {
        StartActivity activity = launch();
        ShadowActivity shadow = shadowOf(activity);
        pick(activity, R.id.lyStartMirror, R.id.ll_select_from_gallery);
        // No permission is granted at this point, so choosing the gallery asks for one.
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, request.requestedPermissions[0]);
        shadow.getNextStartedActivity(); // the system's permission screen

        // The callback is invoked directly, as the framework would do after the permission screen.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadow.getNextStartedActivity());

        // The grant is made in the shadow as well as reported in the callback, so both views of
        // the permission agree.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        // The pick now starts without another tap on the tile.
        ShadowActivity.IntentForResult gallery = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());

        File photo = new File(context.getCacheDir(), "photo.jpg");
        Files.write(photo.toPath(), new byte[]{1});
        shadow.receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Mirror sends the picked photo to cropping rather than to the orientation screen.
        Intent crop = next(shadow, "com.pelvavex.photosuit.CropActivity", 393);
        assertEquals(photo.getAbsolutePath(), crop.getStringExtra("image_path"));
        // The crop screen's returned path is expected to reach the editor unchanged.
        shadow.receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("cropp_path", "/cropped.png"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("/cropped.png", next(shadow, "com.pelvavex.photosuit.DashActivityMirror", 9824).getStringExtra("image_uri"));
    }

    @Test
    public void cameraPhotoThroughTheFileProviderGoesToTheSliceEditor() throws Exception {
        // Clears the FileProvider root cache before anything builds a content Uri in this test.
        FileProviderRoots.forget();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // The device reports a camera, and a camera activity with a DEFAULT-category
        // ACTION_IMAGE_CAPTURE filter is registered, so the capture intent has an activity to
        // resolve to.
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        ComponentName cameraApp = new ComponentName("com.example.camera", "com.example.camera.Capture");
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(cameraApp);
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(cameraApp, capture);
        StartActivity activity = launch();
        ShadowActivity shadow = shadowOf(activity);
        pick(activity, R.id.lyStartSlice, R.id.ll_select_from_camera);

        ShadowActivity.IntentForResult camera = shadow.getNextStartedActivityForResult();
        assertEquals(191, camera.requestCode);
        // The capture target is handed out as a content Uri from the app's own provider.
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        assertEquals(context.getPackageName() + ".provider", output.getAuthority());
        // A null data intent, as cameras that write to EXTRA_OUTPUT may return; the path has to
        // come from the file behind the Uri.
        shadow.receiveResult(camera.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        String path = next(shadow, "com.pelvavex.photosuit.DashActivitySlice", 9824).getStringExtra("image_uri");
        // Compares only the tail from /files/ on, leaving the leading folders out. For example, a
        // path ending in /files/x.jpg needs a Uri whose last segment is x.jpg.
        assertEquals("/files/" + output.getLastPathSegment(), path.substring(path.lastIndexOf("/files/")));
    }

    @Test
    public void shareFeedbackRateAndPolicyStartTheirScreens() {
        StartActivity activity = launch();
        ShadowActivity shadow = shadowOf(activity);

        ((View) activity.findViewById(R.id.imgShareApp).getParent()).performClick();
        // The share is wrapped in a chooser; its inner intent is read.
        Intent share = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The text must end with the store query for this package.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=" + context.getPackageName()));

        ((View) activity.findViewById(R.id.imgFeedback).getParent()).performClick();
        Intent mail = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals(context.getString(R.string.support_address), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        ((View) activity.findViewById(R.id.imgRateUs).getParent()).performClick();
        // Rating opens the market scheme for this package.
        assertEquals("market://details?id=" + context.getPackageName(), shadow.getNextStartedActivity().getDataString());

        activity.findViewById(R.id.tvpolicy).performClick();
        Intent policy = shadow.getNextStartedActivity();
        // The policy intent is really started, so the page's WebView load can be read.
        PrivacyPolicy page = Robolectric.buildActivity(PrivacyPolicy.class, policy).setup().get();
        String url = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
        assertEquals("file:///android_asset/privacy_policy.html", url);
    }
}

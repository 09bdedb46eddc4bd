/*
 * Tests the My Works screen and holds helpers that other tests import. saveWork writes a picture
 * of a chosen size and age, launch reaches My Works from the home screen as a user would, and idle
 * lets background work settle. The tests check the newest-first grid, the extras handed to the
 * viewer, and the new-edit path from a gallery pick through the orientation choice to the editor.
 */
package com.pelvavex.photosuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.android.objects.FrameData;
import com.android.utils.Utils;
import com.google.gson.Gson;
import com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MyWorksActivityTest {

    /** Saves a work as the editors do; the later one is the newer. */
    static String saveWork(int n, int width, int height) {
        Context context = RuntimeEnvironment.getApplication();
        // A fresh ARGB_8888 bitmap of the given size; its width and height are what later asserts
        // use to tell works apart.
        String path = Utils.savePicture(context, Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888), "Echo Mirror Magic_" + n, 100, "png");
        // Sets the age explicitly so ordering does not depend on write timing: n = 2 gives
        // 2,000,000 ms, which is newer than n = 1 at 1,000,000 ms, and n = 0 is the oldest.
        new File(path).setLastModified(1_000_000L * n);
        return path;
    }

    /**
     * Runs the main looper 50 times with 20 ms sleeps between, about one second of real time, so
     * work finished on other threads can post back and be run.
     */
    static void idle() {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** From the home screen's My Works tile, which opens once the media permission is granted. */
    static MyWorksActivity launch() {
        Context context = RuntimeEnvironment.getApplication();
        // The permission is granted before the home screen starts, so the tile's click opens My
        // Works directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        StartActivity home = Robolectric.buildActivity(StartActivity.class, launch).setup().get();
        home.findViewById(R.id.lymywork).performClick();
        // Runs what the click posted before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent myWorks = shadowOf(home).getNextStartedActivity();
        assertEquals(MyWorksActivity.class.getName(), myWorks.getComponent().getClassName());
        MyWorksActivity activity = Robolectric.buildActivity(MyWorksActivity.class, myWorks).setup().get();
        idle();
        return activity;
    }

    @Test
    public void savedWorksAreListedAndOneOpensInTheViewer() {
        String older = saveWork(1, 40, 30);
        String newer = saveWork(2, 20, 50);
        MyWorksActivity activity = launch();

        assertEquals(View.GONE, activity.findViewById(R.id.ll_imgNoMedia).getVisibility());
        // Slots are filled newest first.
        assertEquals(newer, ((FrameData) activity.findViewById(R.id.image01).getTag()).sdcardPath);
        assertEquals(older, ((FrameData) activity.findViewById(R.id.image02).getTag()).sdcardPath);
        // Only two works exist, so the third slot has no tag.
        assertNull(activity.findViewById(R.id.image03).getTag());

        activity.findViewById(R.id.image02).performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ImageViewsActivity.class.getName(), viewer.getComponent().getClassName());
        // Position and count travel as strings; "1" is the zero-based slot of the older work.
        assertEquals("1", viewer.getStringExtra("start"));
        assertEquals("2", viewer.getStringExtra("total"));
        // The work itself travels as Gson JSON of FrameData.
        assertEquals(older, new Gson().fromJson(viewer.getStringExtra("FrameCategory"), FrameData.class).sdcardPath);
    }

    @Test
    public void newEchoEditFromTheGalleryReachesTheEditor() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        // An empty file is enough, since only its path is checked downstream.
        photo.createNewFile();
        MyWorksActivity activity = launch();
        // No work is saved in this test, so the empty-state view shows.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_imgNoMedia).getVisibility());

        activity.findViewById(R.id.lyStartEcho).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.ll_select_from_gallery).performClick();
        ShadowActivity shadow = shadowOf(activity);
        Intent pick = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent orientation = shadow.getNextStartedActivity();
        assertEquals(OrientationActivity.class.getName(), orientation.getComponent().getClassName());

        OrientationActivity orientationActivity = Robolectric.buildActivity(OrientationActivity.class, orientation).setup().get();
        orientationActivity.findViewById(R.id.ll_port).performClick();
        // Hands the orientation screen's own result code and intent back, as the framework would
        // after it finishes.
        shadow.receiveResult(orientation, shadowOf(orientationActivity).getResultCode(), shadowOf(orientationActivity).getResultIntent());

        Intent editor = shadow.getNextStartedActivity();
        assertEquals(DashActivity.class.getName(), editor.getComponent().getClassName());
        // The editor receives a plain file path, not the Uri.
        assertEquals(photo.getAbsolutePath(), editor.getStringExtra("image_uri"));
        assertTrue(editor.getBooleanExtra("counter", false));
    }
}

/*
 * Drives the full-screen viewer of saved works. Each test saves works with distinct heights, opens
 * the newest one from My Works and tells which work is shown by the displayed bitmap's height.
 * Deleting is checked in the viewer and then, after the viewer's result is handed back, in the My
 * Works grid. Sharing is checked through the chooser's inner send intent.
 */
package com.pelvavex.photosuit;

import static com.pelvavex.photosuit.MyWorksActivityTest.idle;
import static com.pelvavex.photosuit.MyWorksActivityTest.launch;
import static com.pelvavex.photosuit.MyWorksActivityTest.saveWork;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import com.android.objects.FrameData;
import com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ImageViewsActivityTest {

    /**
     * Paths of the two works that openNewest saves; later asserts compare against them.
     */
    private String older, newer;
    private MyWorksActivity myWorks;
    /**
     * Kept so the viewer's result can later be delivered to My Works against the intent that
     * started it.
     */
    private Intent viewerIntent;

    /** Opens the newest work from My Works, as a tap on the first thumbnail does. */
    private ImageViewsActivity openNewest() {
        // Heights 30 and 50 are what tell the two works apart when shownHeight reads the displayed
        // bitmap.
        older = saveWork(1, 40, 30);
        newer = saveWork(2, 20, 50);
        myWorks = launch();
        // image01 holds the newest work, so this opens the one saved with n = 2.
        myWorks.findViewById(R.id.image01).performClick();
        viewerIntent = shadowOf(myWorks).getNextStartedActivity();
        ImageViewsActivity viewer = Robolectric.buildActivity(ImageViewsActivity.class, viewerIntent).setup().get();
        idle();
        return viewer;
    }

    private static int shownHeight(Activity viewer) {
        return ((BitmapDrawable) ((ImageView) viewer.findViewById(R.id.imgFullPhoto)).getDrawable()).getBitmap().getHeight();
    }

    @Test
    public void viewerShowsTheOpenedWorkAndNextShowsTheOther() {
        ImageViewsActivity viewer = openNewest();
        assertEquals(50, shownHeight(viewer));
        viewer.findViewById(R.id.frm_next).performClick();
        idle();
        assertEquals(30, shownHeight(viewer));
    }

    @Test
    public void deleteRemovesTheFileAndTheWorkFromBothLists() {
        ImageViewsActivity viewer = openNewest();
        viewer.findViewById(R.id.frmDownload).performClick();
        idle();
        assertFalse(new File(newer).exists());
        assertEquals(30, shownHeight(viewer));

        // After the viewer's result is delivered, the My Works grid must reflect the deletion,
        // which the next asserts check.
        shadowOf(myWorks).receiveResult(viewerIntent, Activity.RESULT_CANCELED, null);
        idle();
        assertEquals(older, ((FrameData) myWorks.findViewById(R.id.image01).getTag()).sdcardPath);
        // Only one work is left, so the second slot has no FrameData tag.
        assertNull(myWorks.findViewById(R.id.image02).getTag());
    }

    @Test
    public void deletingTheFirstOfThreeShowsTheWorkThatMovedIntoItsPlace() {
        // n = 0 gives the oldest modification time, so the heights run 50, 30, 70 from newest to
        // oldest. Deleting the first must show the 30-high work that moves into its place, not the
        // third.
        saveWork(0, 10, 70);
        ImageViewsActivity viewer = openNewest();
        viewer.findViewById(R.id.frmDownload).performClick();
        idle();
        assertEquals(30, shownHeight(viewer));
    }

    @Test
    public void shareSendsTheShownFile() throws Exception {
        // Must run before any content Uri is built in this test.
        FileProviderRoots.forget();
        ImageViewsActivity viewer = openNewest();
        // as on a device, Pictures lies in the external storage that the FileProvider shares
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory("Pictures").getParentFile().toPath());
        viewer.findViewById(R.id.frmShare).performClick();
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(new File(newer).getName(), stream.getLastPathSegment());
    }
}

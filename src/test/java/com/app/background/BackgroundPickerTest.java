/*
 * Checks the background picker path under Robolectric. The dashboard, opened directly, loads a
 * first page of backgrounds. On the details screen, the next button fetches the following page
 * when it runs past the loaded items. Downloading the last background finishes both activities and
 * passes the stored path back in image_path. A local stub server on port 8765 serves the data and
 * is stopped in the finally block.
 */
package com.app.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.pelvavex.photosuit.MyApplication;
import com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class BackgroundPickerTest {

    /**
     * Polls up to 400 rounds of 25 ms, idling the main looper each round so callbacks from
     * background threads are delivered.
     */
    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void pickerReturnsTheDownloadedPathOfTheLastBackground() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        HttpServer server = AppServer.start(8765, new File("stubs/server/data"));
        try {
            // as the echo editor opens it (request 1235)
            Context context = RuntimeEnvironment.getApplication();
            DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, new Intent(context, DashboardActivity.class)).setup().get();
            // image06 is the last of the six slots, so once it has a tag the whole first page has
            // loaded.
            await(() -> dashboard.findViewById(R.id.image06).getTag() != null);
            dashboard.findViewById(R.id.image06).performClick();
            // The recorded intent is kept because receiveResult at the end needs the same request.
            Intent detailsIntent = shadowOf(dashboard).getNextStartedActivity();
            ImageDetailsDashActivity details = Robolectric.buildActivity(ImageDetailsDashActivity.class, detailsIntent).setup().get();

            // the 7th background is past the first page: the next page of backgrounds is fetched
            View download = details.findViewById(R.id.frmDownload);
            MyApplication app = (MyApplication) details.getApplication();
            details.findViewById(R.id.frm_next).performClick();
            // Both conditions are polled together so the next click is not made while the new page
            // is still loading.
            await(() -> app.getSecondCategories().size() == 8 && download.isEnabled());
            // the 8th is the last one, and next shows it
            details.findViewById(R.id.frm_next).performClick();
            await(download::isEnabled);
            download.performClick();
            await(details::isFinishing);

            assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());
            String path = shadowOf(details).getResultIntent().getStringExtra("image_path");
            assertTrue(path.endsWith("Echo Mirror Magic/image_nature-sun_sun.jpg"));
            assertTrue(new File(path).length() > 0);

            // the dashboard hands the path on to the echo editor
            shadowOf(dashboard).receiveResult(detailsIntent, Activity.RESULT_OK, shadowOf(details).getResultIntent());
            assertTrue(dashboard.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(dashboard).getResultCode());
            assertEquals(path, shadowOf(dashboard).getResultIntent().getStringExtra("image_path"));
        } finally {
            server.stop(0);
        }
    }
}

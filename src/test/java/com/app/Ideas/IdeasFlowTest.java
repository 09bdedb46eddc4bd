/*
 * Runs the Ideas screens end to end under Robolectric against a local HTTP server on port 8765
 * that serves stub image data. The home tile opens the dashboard, which fills six slots per page,
 * and the next button pages forward. A download stored under Pictures then appears in the gallery
 * and can be deleted there. Real network and download threads run, so each test polls with await
 * while idling the main looper. External storage is marked mounted before each test, and the
 * server is stopped after it.
 */
package com.app.Ideas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;

import com.android.objects.ImageData;
import com.pelvavex.photosuit.StartActivity;
import com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class IdeasFlowTest {

    /**
     * A slot counts as shown once the activity has set its tag to the ImageData it displays.
     */
    private static final int[] SLOTS = {R.id.image01, R.id.image02, R.id.image03, R.id.image04, R.id.image05, R.id.image06};
    private HttpServer server;

    @Before
    public void setUp() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @After
    public void stopServer() {
        if (server != null) server.stop(0);
    }

    /** Waits for the app's own threads (loopj, the download task), idling the main looper meanwhile. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // Polls at most 400 times 25 ms, about 10 seconds, idling the looper so results from other
        // threads are delivered.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked again after the loop, so a timeout fails here and not in a later, less clear
        // assertion.
        assertTrue(done.getAsBoolean());
    }

    private static int shownSlots(Activity activity) {
        int shown = 0;
        for (int id : SLOTS) {
            if (activity.findViewById(id).getTag() != null) shown++;
        }
        return shown;
    }

    /** From the home screen's Ideas tile, with the media permission granted. */
    private DashboardActivity openDashboard() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // The manifest's launcher intent is used so the test starts the same activity a user
        // would.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        StartActivity home = Robolectric.buildActivity(StartActivity.class, launch).setup().get();
        home.findViewById(R.id.lyIdeas).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DashboardActivity dashboard = startNext(home, DashboardActivity.class);
        await(() -> shownSlots(dashboard) > 0);
        return dashboard;
    }

    private static <T extends Activity> T startNext(Activity from, Class<T> type) {
        // Robolectric records started activities but does not start them, so the recorded intent
        // is checked and then built into a real activity.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    @Test
    public void dashboardShowsSixThenTheLastTwo() throws Exception {
        // The stub data holds eight ideas: six on the first page and two on the second, starting
        // with ideas-teal.
        server = AppServer.start(8765, new File("stubs/server/data"));
        DashboardActivity dashboard = openDashboard();
        assertEquals(6, shownSlots(dashboard));

        dashboard.findViewById(R.id.frm_next).performClick();
        await(() -> dashboard.findViewById(R.id.image01).getTag() != null);
        assertEquals(2, shownSlots(dashboard));
        assertEquals("ideas-teal", ((ImageData) dashboard.findViewById(R.id.image01).getTag()).id);
    }

    @Test
    public void noBlankPageWhenTheTotalIsAMultipleOfSix() throws Exception {
        File data = Files.createTempDirectory("ideas").toFile();
        File ideas = new File(data, "images/ideas");
        ideas.mkdirs();
        // Twelve copies, p10 to p21, make exactly two full pages. With p10 to p15 on the first
        // page, the second page starts at p16.
        for (int i = 10; i < 22; i++) {
            Files.copy(new File("stubs/server/data/images/ideas/blue.png").toPath(), new File(ideas, "p" + i + ".png").toPath());
        }
        server = AppServer.start(8765, data);
        DashboardActivity dashboard = openDashboard();
        dashboard.findViewById(R.id.frm_next).performClick();
        await(() -> dashboard.findViewById(R.id.image01).getTag() != null);

        // Pressing next on the last full page must keep it: six slots stay shown, starting with
        // ideas-p16, and no blank page opens.
        dashboard.findViewById(R.id.frm_next).performClick();
        // Only the looper is idled, because this press is expected to leave the page as it is.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(6, shownSlots(dashboard));
        assertEquals("ideas-p16", ((ImageData) dashboard.findViewById(R.id.image01).getTag()).id);
    }

    @Test
    public void downloadThenGalleryListsItAndDeleteRemovesIt() throws Exception {
        server = AppServer.start(8765, new File("stubs/server/data"));
        DashboardActivity dashboard = openDashboard();
        File stored = new File(Environment.getExternalStoragePublicDirectory("Pictures"), "Echo Mirror Magic/image_ideas-blue_blue.jpg");
        assertFalse(stored.exists());

        dashboard.findViewById(R.id.image01).performClick();
        ImageDetailsDashActivity details = startNext(dashboard, ImageDetailsDashActivity.class);
        details.findViewById(R.id.frmDownload).performClick();
        await(stored::exists);
        // the download button turns into delete
        ImageView button = details.findViewById(R.id.imgDownload);
        // The button's drawable resource id shows the switch from download to delete.
        await(() -> shadowOf(button.getDrawable()).getCreatedFromResId() == R.drawable.btn_delete);
        assertTrue(stored.length() > 0);

        dashboard.findViewById(R.id.gallery).performClick();
        MyGalleryActivity gallery = startNext(dashboard, MyGalleryActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shownSlots(gallery));
        ImageData listed = (ImageData) gallery.findViewById(R.id.image01).getTag();
        // The gallery entry points at the exact file that was just written.
        assertEquals(stored.getAbsolutePath(), listed.sdcardPath);

        gallery.findViewById(R.id.image01).performClick();
        ImageDetailsGalleryActivity viewer = startNext(gallery, ImageDetailsGalleryActivity.class);
        viewer.findViewById(R.id.frmDownload).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Deleting from the viewer removes the file on disk, not only the list entry.
        assertFalse(stored.exists());
        // the list is empty now: the viewer closes and asks the gallery to reload
        assertTrue(viewer.isFinishing());
        assertEquals(9876, shadowOf(viewer).getResultCode());
    }
}

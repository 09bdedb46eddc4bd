/*
 * Runs the home screen against the local test server. Each test serves a copy of settings.json
 * with chosen text swapped, then waits in real time for the fetch and its effects. The effects
 * checked are the stored ad ids and more-apps slots, the no-service dialog, an update dialog that
 * stays away after Later, and a crash report the server writes into its data folder.
 */
package com.pelvavex.photosuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.android.utils.Constant;
import com.android.utils.Utils;
import com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Properties;
import java.util.function.BooleanSupplier;

import server.AppServer;

/** The home screen against the server stand-in: remote settings and crash reports. */
@RunWith(RobolectricTestRunner.class)
public class StartSettingsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private HttpServer server;
    /**
     * Temporary folder the server serves from; crash reports are written here too.
     */
    private File data;

    /** Serves a copy of the stand-in's data whose settings.json has each edits[i] replaced by edits[i + 1]. */
    private void serve(String... edits) throws Exception {
        data = Files.createTempDirectory("data").toFile();
        String settings = new String(Files.readAllBytes(new File("stubs/server/data/settings.json").toPath()));
        // Edits come in pairs of text to find and text to put in. An odd count throws
        // ArrayIndexOutOfBoundsException, and text that is not found leaves the file unchanged
        // without failing.
        for (int i = 0; i < edits.length; i += 2) {
            settings = settings.replace(edits[i], edits[i + 1]);
        }
        Files.write(new File(data, "settings.json").toPath(), settings.getBytes());
        // Each test gets a new folder, so reports from one test never show up in another.
        server = AppServer.start(8765, data);
    }

    @After
    public void stop() {
        // Null when the test never called serve.
        if (server != null) {
            server.stop(0);
        }
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Polls up to 400 times at 25 ms, about ten seconds, stopping as soon as done holds; the
        // final assert fails the test on timeout.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Starts the home screen and lets its settings fetch (2 s after the start) run. */
    private ActivityController<StartActivity> launch() {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class, launch).setup();
        // Advances the looper's clock 2.5 s, past the fetch that is posted 2 s after start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        return controller;
    }

    @Test
    public void settingsFromTheServerSetTheAdIdsAndTheMoreAppsSlots() throws Exception {
        // Only the banner id changes, from empty to banner-1; the interstitial stays empty.
        serve("\"banner\": \"\", \"interstitial\": \"\"}", "\"banner\": \"banner-1\", \"interstitial\": \"\"}");
        // a cached list of four from an earlier start: the shorter list from the server replaces it
        Utils.setPref(context, "updateappdata", "{\"statuscode\":1,\"meta_values\":{\"addDatas\":["
                + "{\"name\":\"A\"},{\"name\":\"B\"},{\"name\":\"C\"},{\"name\":\"D\"}]}}");
        StartActivity activity = launch().get();
        // The stored banner id signals that the server's answer has been handled.
        idleUntil(() -> "banner-1".equals(Utils.getPref(context, Constant.addUnitBannerId, "")));

        assertTrue(activity.findViewById(R.id.fm_allmoreaappp).isShown());
        TextView slot = activity.findViewById(R.id.txt_moreapps_1);
        // The three slots take their names from the served list, not from the four cached ones.
        assertEquals("Notes", slot.getText().toString());
        assertEquals("Puzzle", ((TextView) activity.findViewById(R.id.txt_moreapps_2)).getText().toString());
        assertEquals("Sketch", ((TextView) activity.findViewById(R.id.txt_moreapps_3)).getText().toString());
        slot.performClick();
        // A slot click opens the store page of that slot's app.
        assertEquals("market://details?id=com.example.notes",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void aCachedAnswerWithoutMetaValuesStillStarts() {
        // status 1 with no meta section is cached as it came
        Utils.setPref(context, "updateappdata", "{\"statuscode\":1}");
        // Reaching this check at all means setup did not throw on the partial answer.
        assertFalse(launch().get().isFinishing());
    }

    @Test
    public void statusThreeShowsTheNoServiceDialog() throws Exception {
        // With status 3 served, the account is marked disabled and the dialog is shown, which the
        // next lines wait for.
        serve("\"statuscode\": 1", "\"statuscode\": 3");
        launch();
        idleUntil(() -> Utils.getPref(context, Constant.DISABLE_ACCOUNT, false));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(context.getString(R.string.no_service_available),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void anOptionalUpdateDeclinedWithLaterDoesNotComeBackOnResume() throws Exception {
        // Turns the update flag on and raises the served version code from 1 to 2.
        serve("\"update_app\": 0", "\"update_app\": 1", "\"current_version_code\": 1", "\"current_version_code\": 2");
        ActivityController<StartActivity> controller = launch();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(context.getString(R.string.update_message),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The negative button is the Later choice that declines the update.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The resume must not raise the dialog again, so the latest dialog is still the dismissed
        // one.
        controller.pause().resume();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Any read failure, such as a report that does not exist yet, yields empty properties, so the
     * size check keeps polling.
     */
    private static Properties load(File file) {
        Properties fields = new Properties();
        try (FileInputStream in = new FileInputStream(file)) {
            fields.load(in);
        } catch (Exception e) {
            fields.clear();
        }
        return fields;
    }

    @Test
    public void anUncaughtExceptionIsReportedToTheServer() throws Exception {
        serve();
        // The runner's handler is saved and a no-op is set before launch, so the handler called
        // below is whatever launch left in place. The runner's own handler is restored afterwards
        // whatever happens.
        Thread.UncaughtExceptionHandler platform = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> { });
        try {
            launch();
            // Calls the current default handler directly on the test thread instead of throwing.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(platform);
        }
        File report = new File(data, "crash/report-1.txt");
        // Ten fields means the report is complete enough to read.
        idleUntil(() -> load(report).size() == 10);
        Thread.sleep(200); // the stand-in may still be writing the last lines
        Properties fields = load(report);
        assertTrue(fields.getProperty("exception").contains("IllegalStateException: boom"));
        // The app name is formatted as the label followed by the package in parentheses.
        assertEquals(context.getString(R.string.app_name) + "(" + context.getPackageName() + ")", fields.getProperty("app_name"));
        assertEquals("1.0", fields.getProperty("app_version"));
        assertEquals("crash", fields.getProperty("report_type"));
    }
}

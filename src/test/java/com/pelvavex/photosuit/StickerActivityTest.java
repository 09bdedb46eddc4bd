/*
 * Robolectric tests that drive the sticker picker against the local server and then the sticker
 * editor, checking what each screen shows and what it hands back. downloadPack is the shared path:
 * it starts the server on port 8765, opens the picker, presses download more, accepts the size
 * dialog and waits for the recreated screen to show its first cell. Because that download
 * recreates the activity, the helpers read controller.get() each time instead of holding one
 * instance. waitFor links the two sides, idling the paused main looper between short sleeps while
 * download, unzip and image loads run on other threads. setUp sets Constant.RootDirPath before any
 * screen opens.
 */
package com.pelvavex.photosuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.android.utils.Constant;
import com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerActivityTest {
    /**
     * The Robolectric application, used for intents, resource lookups and the cache folder.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Set by open(); once the download recreates the picker, the tests expect controller.get() to
     * return the new instance, which title() and downloadPack rely on.
     */
    private ActivityController<StickerActivity> controller;

    /**
     * Runs before each test because JUnit does not reset a static field between tests, so every
     * test points the screens at its own application's cache folder.
     */
    @Before
    public void setUp() {
        // As StartActivity sets it
        Constant.RootDirPath = context.getExternalCacheDir().getAbsolutePath() + "/";
    }

    // Idles the main looper until the other threads (download, unzip, image loads) are done
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 1500 rounds of an idle and a 20 ms sleep, so a condition gets about 30 seconds;
        // each idle runs what the worker threads posted to the main looper, which is how their
        // results reach the views.
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One last idle runs callbacks posted since the final check, then the assertion fails the
        // test if the condition never held.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    private StickerActivity open() {
        // setup() takes the activity through create, start, postCreate, resume and visible; the
        // idle afterwards runs anything those steps posted, so the screen is settled when it is
        // returned.
        controller = Robolectric.buildActivity(StickerActivity.class, new Intent(context, StickerActivity.class)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private String title() {
        // Reads from controller.get(), so after a recreation it reports the new screen's title,
        // not that of the activity open() returned.
        return ((TextView) controller.get().findViewById(R.id.tv_title)).getText().toString();
    }

    private static Dialog sizeDialog() {
        // getShownDialogs keeps every dialog shown during the test, so the filter takes one that
        // is still showing and holds the txt_now button; null until it appears, which downloadPack
        // polls for.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.txt_now) != null) {
                return dialog;
            }
        }
        return null;
    }

    private StickerActivity downloadPack() throws Exception {
        HttpServer http = server.AppServer.start(8765, new File("stubs/server/data"));
        try {
            StickerActivity activity = open();
            activity.findViewById(R.id.sticker_frm_download_more).performClick();
            // The dialog comes up asynchronously after the click, so it is polled rather than
            // looked up at once.
            waitFor(() -> sizeDialog() != null);
            Dialog sizeDialog = sizeDialog();
            // Its message must end in " MB.", a size shown before the download starts.
            assertTrue(((TextView) sizeDialog.findViewById(R.id.txt_msg_mb)).getText().toString().endsWith(" MB."));
            sizeDialog.findViewById(R.id.txt_now).performClick();
            // The finished download recreates the screen
            waitFor(() -> controller.get() != activity);
        } finally {
            // Stopped in finally so port 8765 is free for the next test even when a wait above
            // fails; by here the download has already finished.
            http.stop(0);
        }
        // The recreated screen fills its first cell only after an image load, so the activity
        // returned already shows its first page.
        waitFor(() -> controller.get().findViewById(R.id.frmImage01).getVisibility() == View.VISIBLE);
        return controller.get();
    }

    @Test
    public void downloadingAPackShowsItsCategories() throws Exception {
        // Before any download the picker offers only download more and no category.
        StickerActivity activity = open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.sticker_frm_download_more).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.sticker_frm_category_1).getVisibility());

        activity = downloadPack();
        assertEquals(View.GONE, activity.findViewById(R.id.sticker_frm_download_more).getVisibility());
        String[] labels = {"Circles", "Squares", "Triangles"};
        for (int i = 0; i < labels.length; i++) {
            // Slots are named from 1, so label i goes with slot i + 1: "Triangles", at index 2,
            // must be in sticker_txt_category_3.
            int n = i + 1;
            assertEquals(View.VISIBLE, activity.findViewById(getId("sticker_frm_category_" + n)).getVisibility());
            assertEquals(labels[i], ((TextView) activity.findViewById(getId("sticker_txt_category_" + n))).getText().toString());
        }
        // The pack has three categories, so the fourth slot stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.sticker_frm_category_4).getVisibility());
        // The first category opens by default.
        assertEquals("Circles", title());
    }

    @Test
    public void pagesShowTheStickersAndNextMovesOn() throws Exception {
        StickerActivity activity = downloadPack();
        // 12 circles: a full first page, then 3 on the second, then the next category
        assertEquals(View.VISIBLE, activity.findViewById(R.id.frmImage09).getVisibility());
        // Two dots shown and the third hidden mean two pages: 9 circles on the first, up to
        // frmImage09, and 12 - 9 = 3 on the second.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.dot2).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.dot3).getVisibility());
        activity.findViewById(R.id.sticker_frm_next).performClick();
        // Cells of the second page change after their images load, so the test waits until the
        // fourth cell, past the 3 left, turns INVISIBLE; the third must then be visible.
        waitFor(() -> activity.findViewById(R.id.frmImage04).getVisibility() == View.INVISIBLE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.frmImage03).getVisibility());
        // Next on the last page of Circles moves on to Squares; this switch needs only one idle.
        activity.findViewById(R.id.sticker_frm_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Squares", title());
        // A category button jumps straight to that category, skipping any pages left.
        activity.findViewById(R.id.sticker_frm_category_3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Triangles", title());
    }

    @Test
    public void pickedStickerIsEditedAndItsPngReturned() throws Exception {
        StickerActivity activity = downloadPack();
        // The cell takes clicks once its image has loaded
        waitFor(() -> activity.findViewById(R.id.image02).hasOnClickListeners());
        // The second cell of the first Circles page opens the editor for result with that
        // sticker's path; the check fixes the folder and file name the unzipped pack gives it.
        activity.findViewById(R.id.image02).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(StickerEditActivity.class.getName(), edit.getComponent().getClassName());
        assertTrue(edit.getStringExtra("sticker_path").endsWith("/stickers/01_circles/10.data"));

        // The editor is built from the very intent the picker started, as the system would launch
        // it.
        StickerEditActivity editor = Robolectric.buildActivity(StickerEditActivity.class, edit).setup().get();
        // sourceBitmap is set once the sticker has loaded; a swatch clicked before that has no
        // effect, as the last test shows.
        waitFor(() -> editor.sourceBitmap != null);
        // the colour rows show, and a swatch recolours the sticker
        assertEquals(View.VISIBLE, editor.findViewById(R.id.ll_color_row_1).getVisibility());
        editor.findViewById(R.id.c1).performClick();
        // OK saves the tinted sticker and finishes with a result.
        editor.findViewById(R.id.btn_ok).performClick();
        assertTrue(editor.isFinishing());
        Intent result = shadowOf(editor).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        assertEquals("ACTION_DASHEcho Mirror Magic", result.getAction());
        File png = new File(result.getStringExtra("sticker_path"));
        byte[] head = Arrays.copyOf(Files.readAllBytes(png.toPath()), 4);
        assertEquals("\u0089PNG", new String(head, StandardCharsets.ISO_8859_1));
        Bitmap sticker = BitmapFactory.decodeFile(png.getPath());
        // An exact ARGB match at the centre, so any change to the tint or to swatch c1's colour
        // fails here.
        assertEquals(0xFF2C4A49, sticker.getPixel(sticker.getWidth() / 2, sticker.getHeight() / 2));

        // The picker hands the editor's result on to the editor that opened it
        shadowOf(activity).receiveResult(edit, Activity.RESULT_OK, result);
        // The picker must finish with the same action and pass the editor's path on unchanged.
        assertTrue(activity.isFinishing());
        assertEquals("ACTION_DASHEcho Mirror Magic", shadowOf(activity).getResultIntent().getAction());
        assertEquals(png.getPath(), shadowOf(activity).getResultIntent().getStringExtra("sticker_path"));
    }

    @Test
    public void aSwatchBeforeTheLoadIsIgnoredAndOneAfterTheSliderCameBackIsSaved() throws Exception {
        // A plain 20 by 20 grey image, written as PNG into the files folder, gives a known source.
        Bitmap grey = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        grey.eraseColor(0xFF808080);
        File file = new File(context.getFilesDir(), "grey.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            grey.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // created, not yet started: the sticker has not loaded
        ActivityController<StickerEditActivity> edit = Robolectric.buildActivity(StickerEditActivity.class,
                new Intent(context, StickerEditActivity.class).putExtra("sticker_path", file.getPath())).create();
        // Clicked while the sticker has not loaded; the test requires this click to leave no
        // trace.
        edit.get().findViewById(R.id.c1).performClick();
        // The remaining lifecycle steps that setup() would have run; the sticker loads only from
        // here on.
        StickerEditActivity editor = edit.start().postCreate(null).resume().visible().get();
        waitFor(() -> editor.sourceBitmap != null);

        SeekBar alpha = editor.findViewById(R.id.seekbar_color);
        // The alpha slider goes to 100 and back to 255 before the next swatch is clicked.
        alpha.setProgress(100);
        alpha.setProgress(255);
        editor.findViewById(R.id.c2).performClick();
        editor.findViewById(R.id.btn_ok).performClick();
        Bitmap saved = BitmapFactory.decodeFile(shadowOf(editor).getResultIntent().getStringExtra("sticker_path"));
        // The expected pixel comes from tintBitmap on the source with c2's colour alone, so
        // neither the early c1 click nor the slider's trip to 100 may show in the saved file; (10,
        // 10) is the middle of the 20 by 20 image.
        int c2 = StickerEditActivity.tintBitmap(editor.sourceBitmap, Color.parseColor("#4B2A2E")).getPixel(10, 10);
        assertEquals(c2, saved.getPixel(10, 10));
    }

    private int getId(String name) {
        // getIdentifier returns 0 when no id has that name, so a wrong slot number fails at the
        // view lookup.
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }
}

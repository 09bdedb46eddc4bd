/*
 * Tests DashActivity, the echo editor, on a blue 80x60 PNG written before each test. open starts
 * it with the counter and image_uri extras StartActivity sends, then waits for both the shown
 * photo and the unpacked frames folder. The helpers read the shown bitmap, pick list items, wait
 * after clicks for a new bitmap, find dialogs by a view they contain, and list saved works. The
 * tests compare renders with EchoEffectsClass output for the same scaled base. They also check
 * saving, the unsaved-changes prompt, text and sticker results, the eraser round trip, and
 * backgrounds.
 */
package com.pelvavex.photosuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.stickerview.StickerView;
import com.android.utils.Constant;
import com.pelvavex.Object.EchoEffectsClass;
import com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DashActivityTest {

    /**
     * Set fresh in setUp for each test.
     */
    private Context context;
    private File photo;

    @Before
    public void setUp() throws Exception {
        // Cleared before external storage is moved, as in the mirror test.
        FileProviderRoots.forget();
        context = RuntimeEnvironment.getApplication();
        // StartActivity sets the work folder before it opens an editor
        Constant.RootDirPath = context.getExternalCacheDir().getAbsolutePath() + "/";
        // GPUImage, created by the editor, asks for OpenGL ES 2
        ConfigurationInfo gl = new ConfigurationInfo();
        gl.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gl);
        // as on a device, the public Pictures folder lies in external storage (which the FileProvider shares)
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory("Pictures").getParentFile().toPath());
        // Rewritten at the same cache path before every test, so each test opens on the same blue
        // 80x60 photo.
        photo = writePng(new File(context.getCacheDir(), "photo.png"), 80, 60, Color.BLUE);
    }

    /**
     * Fills the whole bitmap with one colour; PNG keeps it exactly, including the zero alpha of
     * Color.TRANSPARENT used by the eraser test.
     */
    private static File writePng(File file, int width, int height, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    // BitmapFactory.decodeFile trips over the JDK's module checks under Robolectric; a stream decodes the same
    private static Bitmap decode(File file) throws Exception {
        try (FileInputStream in = new FileInputStream(file)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    /**
     * Same polling as CropActivityTest.idleUntil, but 300 rounds of 10 ms sleep, about 3 s, and it
     * asserts the condition at the end.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    /** Opens the editor with the Intent StartActivity sends and waits until the photo is shown. */
    private DashActivity open(boolean counter) throws InterruptedException {
        Intent intent = new Intent(context, DashActivity.class);
        intent.putExtra("counter", counter);
        intent.putExtra("image_uri", photo.getAbsolutePath());
        // setup runs create through resume, so loading has already begun when waitFor starts.
        DashActivity activity = Robolectric.buildActivity(DashActivity.class, intent).setup().get();
        waitFor(() -> shown(activity) != null);
        // the bundled frames archive is copied out and unpacked beside the work folder
        waitFor(() -> new File(Constant.RootDirPath + "frames/stickers").isDirectory());
        // Waiting for this folder keeps the unpacking from racing the tests' clicks and file
        // checks.
        return activity;
    }

    private static Bitmap shown(DashActivity activity) {
        ImageView photoView = activity.findViewById(R.id.pixels);
        // Null until a BitmapDrawable is set, which open and clickAndWait treat as nothing shown
        // yet.
        return photoView.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) photoView.getDrawable()).getBitmap() : null;
    }

    private static View item(DashActivity activity, int listId, int index) {
        // getChildAt returns null for an index past the items added so far, which lets waitFor
        // poll for an item.
        return ((ViewGroup) ((ViewGroup) activity.findViewById(listId)).getChildAt(0)).getChildAt(index);
    }

    /** Clicks a view that re-renders the echo and returns the picture then shown. */
    private static Bitmap clickAndWait(DashActivity activity, View view) throws InterruptedException {
        Bitmap before = shown(activity);
        view.performClick();
        // Compared by reference, so any new bitmap counts; a click that renders nothing new makes
        // waitFor fail at its cap.
        waitFor(() -> shown(activity) != before);
        return shown(activity);
    }

    private static Dialog dialogWith(int viewId) {
        // Only dialogs still showing that contain the view match; null means no such dialog, which
        // the back tests use as "no prompt".
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(viewId) != null) {
                return dialog;
            }
        }
        return null;
    }

    private static File[] savedWorks() {
        File folder = new File(Environment.getExternalStoragePublicDirectory("Pictures"), "Echo Mirror Magic");
        File[] files = folder.listFiles();
        // A missing folder counts as no saved works, not as an error.
        return files == null ? new File[0] : files;
    }

    @Test
    public void echoEffectSpacingAndTransparencyThenSavePng() throws Exception {
        DashActivity activity = open(false);
        // The same scaling the activity applies, so expected renders start from the exact base it
        // uses.
        Bitmap base = activity.scaleDownBitmap(decode(photo));
        // sameAs compares size, config and pixels.
        assertTrue(base.sameAs(shown(activity)));

        activity.findViewById(R.id.img_effect).performClick();
        // Index 24 exists only once the effect list has filled.
        waitFor(() -> item(activity, R.id.effects_layout, 24) != null);
        EchoEffectsClass echo = new EchoEffectsClass();
        // Item 3 is expected to render EchoEffect3 with 0 and 60 as its second and third
        // arguments.
        assertTrue(echo.EchoEffect3(base, 0, 60).sameAs(clickAndWait(activity, item(activity, R.id.effects_layout, 3))));
        // Choosing an effect shows the ff_echo_pro controls.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ff_echo_pro).getVisibility());
        // space_plus raises the second argument by 10: from 0 to 10.
        assertTrue(echo.EchoEffect3(base, 10, 60).sameAs(clickAndWait(activity, activity.findViewById(R.id.space_plus))));
        // trans_minus lowers the third argument by 30: from 60 to 30, with the second kept at 10.
        assertTrue(echo.EchoEffect3(base, 10, 30).sameAs(clickAndWait(activity, activity.findViewById(R.id.trans_minus))));

        activity.findViewById(R.id.img_save).performClick();
        // A single idle must be enough, as no waitFor follows before the folder is listed.
        shadowOf(Looper.getMainLooper()).idle();
        File[] works = savedWorks();
        assertEquals(1, works.length);
        File saved = works[0];
        assertTrue(saved.getName().startsWith("Echo Mirror Magic_") && saved.getName().endsWith(".png"));
        View frame = activity.findViewById(R.id.layout_main_frame);
        // The saved picture has the main frame's size, not the photo's, so it captures the frame.
        assertEquals(frame.getWidth(), decode(saved).getWidth());
        assertEquals(frame.getHeight(), decode(saved).getHeight());
        // The share dialog is found by its share_other view; tapping it must start a chooser
        // wrapping an ACTION_SEND with a stream extra.
        dialogWith(R.id.share_other).findViewById(R.id.share_other).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));

        // saved: back now leaves for the home screen without asking
        activity.onBackPressed();
        // No save prompt appears once the work is saved.
        assertNull(dialogWith(R.id.txt_save));
        // Back leaves by starting StartActivity.
        assertEquals(StartActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backWithUnsavedChangesAsksFirstAndSaves() throws Exception {
        DashActivity activity = open(false);

        // Without a save, back shows a dialog holding txt_save and neither finishes nor starts
        // anything.
        activity.onBackPressed();
        Dialog ask = dialogWith(R.id.txt_save);
        assertNotNull(ask);
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Tapping save in that dialog writes one work and then finishes the activity.
        ask.findViewById(R.id.txt_save).performClick();
        waitFor(activity::isFinishing);
        assertEquals(1, savedWorks().length);
    }

    @Test
    public void textAndStickerResultsArePlacedOnThePhoto() throws Exception {
        DashActivity activity = open(false);
        ViewGroup canvas = activity.findViewById(R.id.canvasView);
        // Children are counted from here, so the new stickers are found by position whatever the
        // canvas held at first.
        int before = canvas.getChildCount();

        activity.findViewById(R.id.img_textplus).performClick();
        ShadowActivity.IntentForResult text = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(TextActivity.class.getName(), text.intent.getComponent().getClassName());
        // Request codes 444 for text and 333 for stickers tell the results apart.
        assertEquals(444, text.requestCode);
        File textPng = writePng(new File(context.getCacheDir(), "text.png"), 50, 20, Color.RED);
        // A 50x20 red PNG returned through text_path must become a StickerView added after the
        // existing children.
        shadowOf(activity).receiveResult(text.intent, DashActivity.RESULT_OK, new Intent().putExtra("text_path", textPng.getAbsolutePath()));
        waitFor(() -> canvas.getChildCount() == before + 1);
        assertTrue(canvas.getChildAt(before) instanceof StickerView);

        activity.findViewById(R.id.img_emoji).performClick();
        ShadowActivity.IntentForResult sticker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(StickerActivity.class.getName(), sticker.intent.getComponent().getClassName());
        assertEquals(333, sticker.requestCode);
        File stickerPng = writePng(new File(context.getCacheDir(), "sticker.png"), 30, 30, Color.GREEN);
        // The result Intent carries the action ACTION_DASHEcho Mirror Magic as the test passes it,
        // and the path in sticker_path.
        shadowOf(activity).receiveResult(sticker.intent, DashActivity.RESULT_OK,
                new Intent("ACTION_DASHEcho Mirror Magic").putExtra("sticker_path", stickerPng.getAbsolutePath()));
        waitFor(() -> canvas.getChildCount() == before + 2);
        assertTrue(canvas.getChildAt(before + 1) instanceof StickerView);
    }

    @Test
    public void counterOpensTheEraserAndItsResultIsShownWithEcho() throws Exception {
        DashActivity activity = open(true);
        // With counter true, the editor starts EraserActivity at once on the same photo path.
        Intent eraser = shadowOf(activity).getNextStartedActivity();
        assertEquals(EraserActivity.class.getName(), eraser.getComponent().getClassName());
        assertEquals(photo.getAbsolutePath(), eraser.getStringExtra("eraser_path"));

        // A 40x40 fully transparent PNG is returned as the eraser output.
        File erased = writePng(new File(context.getCacheDir(), "erased.png"), 40, 40, Color.TRANSPARENT);
        Bitmap base = activity.scaleDownBitmap(decode(erased));
        Bitmap before = shown(activity);
        shadowOf(activity).receiveResult(eraser, DashActivity.RESULT_OK, new Intent().putExtra("eraser_path", erased.getAbsolutePath()));
        // The render is expected to be five times the base width, so a 40 px base would give 200
        // px; waiting on that width skips any earlier bitmap.
        waitFor(() -> shown(activity) != before && shown(activity).getWidth() == base.getWidth() * 5);
        // The shown render must equal EchoEffect1 with 0 and 60, the same values the first test
        // starts EchoEffect3 with.
        assertTrue(new EchoEffectsClass().EchoEffect1(base, 0, 60).sameAs(shown(activity)));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY) // the picked background is read with decodeFile, which NATIVE can't open here
    public void backgroundsFromTheListAndFromTheOnlinePicker() throws Exception {
        DashActivity activity = open(false);
        ImageView background = activity.findViewById(R.id.img_main_background);
        activity.findViewById(R.id.img_add_photo).performClick();
        // Item 14 is the highest index used, so its presence means the list is filled far enough.
        waitFor(() -> item(activity, R.id.pixel_layout, 14) != null);

        item(activity, R.id.pixel_layout, 2).performClick();
        // Item 2 sets img_background_2 as the background drawable.
        assertEquals(R.drawable.img_background_2, shadowOf(background.getDrawable()).getCreatedFromResId());

        item(activity, R.id.pixel_layout, 14).performClick();
        // Item 14 opens the online picker DashboardActivity instead of setting a drawable.
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(com.app.background.DashboardActivity.class.getName(), picker.getComponent().getClassName());
        File picked = writePng(new File(context.getCacheDir(), "picked.png"), 30, 20, Color.GREEN);
        shadowOf(activity).receiveResult(picker, DashActivity.RESULT_OK, new Intent().putExtra("image_path", picked.getAbsolutePath()));
        // The picked 30x20 file is shown at its own width of 30, so it is decoded without scaling.
        assertEquals(30, ((BitmapDrawable) background.getDrawable()).getBitmap().getWidth());
    }
}

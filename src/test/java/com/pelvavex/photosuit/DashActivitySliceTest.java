/*
 * Exercises DashActivitySlice the way a user reaches it. openSliceEditor starts StartActivity from
 * the launch Intent, taps the Slice tile, chooses the gallery and answers the pick with a content
 * Uri backed by a JPEG. It then builds the editor from the Intent StartActivity starts. The tests
 * check the slice overlay choice, the filter handed to GPUImage, the adjustment slider's colour
 * filter and baked snapshot, the lock on dragging, and saving. field reads private fields by
 * reflection, and waitUntil moves the main looper's clock with real sleeps between steps for
 * background work.
 */
package com.pelvavex.photosuit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.net.ConnectivityManager;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelvavex.photosuit.colorfilter.ColorFilterFactory;
import com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter;

@RunWith(RobolectricTestRunner.class)
public class DashActivitySliceTest {

    /**
     * Up to 300 rounds of 50 ms of looper time plus 10 ms of real time, about 3 s of wall clock.
     * Moving the clock lets delayed posts run, and the final assertTrue fails the test if the
     * condition still does not hold.
     */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Reads a field declared on cls itself, not an inherited one; a wrong name or denied access
     * becomes an AssertionError, so the test fails rather than erroring.
     */
    private static Object field(Object owner, Class<?> cls, String name) {
        try {
            Field f = cls.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The list view's first child is the row of items, and position indexes into that row.
     */
    private static void clickItem(Activity activity, int listId, int position) {
        ((ViewGroup) ((ViewGroup) activity.findViewById(listId)).getChildAt(0)).getChildAt(position).performClick();
    }

    /**
     * A horizontal drag of 30 px, from x 50 to 80 at constant y, with event times 0, 10 and 20 ms;
     * lockStopsMovingThePhoto expects a translationX of exactly 30 when unlocked.
     */
    private static void drag(ImageView view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 50, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 80, 50, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 80, 50, 0));
    }

    /**
     * Home screen, Slice tile, gallery pick of a photo through a content Uri with no file path (as the photo
     * picker gives): the editor opened with the Intent StartActivity sends.
     */
    private DashActivitySlice openSliceEditor() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // the image loader as this app's start sets it up in a new process (an earlier test's set-up stays)
        ImageLoader.getInstance().destroy();
        ((MyApplication) context).initImageLoader();
        // Granted up front, so no permission request interrupts the tile and gallery taps.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ConfigurationInfo gles = new ConfigurationInfo();
        // Same device configuration as DashActivityTest's set-up, which the editor's GPUImage
        // needs.
        gles.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gles);
        File photo = new File(context.getExternalFilesDir(null), "photo.jpg");
        // An all-black 320x240 JPEG written through the JDK's ImageIO; its content only needs to
        // decode.
        ImageIO.write(new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB), "jpg", photo);

        StartActivity start = Robolectric.buildActivity(StartActivity.class,
                context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())).setup().get();
        start.findViewById(R.id.lyStartSlice).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The tile opens a dialog, and its gallery entry starts the pick.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_select_from_gallery).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent pick = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The registered stream is the only source of this Uri's bytes, so the app must read it
        // through the content resolver.
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(context.getContentResolver()).registerInputStream(picked, new FileInputStream(photo));
        // Feeding the pick result to StartActivity makes it start the editor, whose Intent is
        // taken next.
        shadowOf(start).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        shadowOf(Looper.getMainLooper()).idle();
        Intent editor = shadowOf(start).getNextStartedActivity();
        assertEquals(DashActivitySlice.class.getName(), editor.getComponent().getClassName());

        // The editor is built from StartActivity's own Intent, so its extras are tested exactly as
        // sent.
        DashActivitySlice slice = Robolectric.buildActivity(DashActivitySlice.class, editor).setup().get();
        ImageView photoView = slice.findViewById(R.id.img_main_background);
        ImageView overlay = slice.findViewById(R.id.pixel);
        // The photo and the slice overlay load asynchronously; the tests start only when both have
        // a drawable.
        waitUntil(() -> photoView.getDrawable() != null && overlay.getDrawable() != null);
        return slice;
    }

    @Test
    public void choosingASliceChangesTheOverlay() throws Exception {
        DashActivitySlice slice = openSliceEditor();
        ImageView overlay = slice.findViewById(R.id.pixel);
        // getCreatedFromResId tells which drawable resource the overlay came from; the editor
        // opens with slice_1.
        assertEquals(R.drawable.slice_1, shadowOf(overlay.getDrawable()).getCreatedFromResId());

        // Item 5 shows slice_5, and item 0 maps to transperent_full rather than to a slice.
        clickItem(slice, R.id.pixel_layout, 5);
        assertEquals(R.drawable.slice_5, shadowOf(overlay.getDrawable()).getCreatedFromResId());
        clickItem(slice, R.id.pixel_layout, 0);
        assertEquals(R.drawable.transperent_full, shadowOf(overlay.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void choosingAFilterHandsGpuImageItsLookup() throws Exception {
        DashActivitySlice slice = openSliceEditor();
        slice.findViewById(R.id.ll_img_effect).performClick();
        // the filter base is the latest snapshot, loaded again by the image loader
        waitUntil(() -> field(slice, DashActivitySlice.class, "baseBitmap") != field(slice, DashActivitySlice.class, "loadedBitmap"));
        // The effect list fills after that, and 20 items mark it complete.
        waitUntil(() -> ((ViewGroup) ((ViewGroup) slice.findViewById(R.id.effects_layout)).getChildAt(0)).getChildCount() == 20);

        // offline, so the crash report of the render that fails here (no EGL) is not posted
        ConnectivityManager network = (ConnectivityManager) slice.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both the mobile and Wi-Fi entries are cleared, which leaves no network at all.
        shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        // Item 3 is expected to pick the lookup2 table checked below.
        clickItem(slice, R.id.effects_layout, 3);
        // Read right after the click, so the test holds the same filter object the editor passes
        // on.
        GPUImageLookupFilter lookup = (GPUImageLookupFilter) field(slice, DashActivitySlice.class, "lookupFilter");
        GPUImage gpuImage = (GPUImage) field(slice, DashActivitySlice.class, "gpuImage");
        // what the app hands GPUImage is checked, not its rendering
        waitUntil(() -> field(gpuImage, GPUImage.class, "filter") == lookup);
        assertEquals(R.drawable.lookup2, shadowOf(lookup.getBitmap()).getCreatedFromResId());
        // Same instance, not an equal copy: GPUImage works on the base bitmap the editor keeps.
        assertSame(field(slice, DashActivitySlice.class, "baseBitmap"), field(gpuImage, GPUImage.class, "currentBitmap"));
    }

    @Test
    public void adjustmentSliderFiltersThePhoto() throws Exception {
        DashActivitySlice slice = openSliceEditor();
        slice.findViewById(R.id.ll_img_adjustment).performClick();
        // Half a second of looper time runs delayed posts from the tap before the panel is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        ImageView photoView = slice.findViewById(R.id.img_main_background);
        SeekBar seekBar = slice.findViewById(R.id.seekbar_adjust);
        assertTrue(slice.findViewById(R.id.ll_adjustSeekbar).isShown());

        // Progress 180 must give the same matrix as brightnessFilter(80), so the slider is
        // expected to be read with an offset of 100: 180 - 100 = 80.
        seekBar.setProgress(180);
        ColorMatrix shown = new ColorMatrix();
        ((ColorMatrixColorFilter) photoView.getColorFilter()).getColorMatrix(shown);
        ColorMatrix brighter = new ColorMatrix();
        ((ColorMatrixColorFilter) ColorFilterFactory.brightnessFilter(80)).getColorMatrix(brighter);
        // Zero tolerance: every matrix entry must match exactly.
        assertArrayEquals(brighter.getArray(), shown.getArray(), 0f);

        // closing the panel bakes the adjustment into a snapshot, shown through the image loader
        Drawable before = photoView.getDrawable();
        // A second tap on the same button closes the panel.
        slice.findViewById(R.id.ll_img_adjustment).performClick();
        waitUntil(() -> photoView.getDrawable() != before);
        // No colour filter remains once the adjustment is in the snapshot's pixels.
        assertNull(photoView.getColorFilter());
        // The second recorded path must be Image_1.png in Temp/TempImage.
        assertTrue(AdBaseActivity.savedPaths.get(1).endsWith("Temp/TempImage/Image_1.png"));
    }

    @Test
    public void lockStopsMovingThePhoto() throws Exception {
        DashActivitySlice slice = openSliceEditor();
        ImageView photoView = slice.findViewById(R.id.img_main_background);
        ImageView lock = slice.findViewById(R.id.img_lock);
        // The first tap locks, and btn_lock shows the locked state.
        lock.performClick();
        assertEquals(R.drawable.btn_lock, shadowOf(lock.getDrawable()).getCreatedFromResId());
        drag(photoView);
        // While locked, the 30 px drag leaves translationX at 0.
        assertEquals(0f, photoView.getTranslationX(), 0f);

        lock.performClick();
        assertEquals(R.drawable.btn_unlock, shadowOf(lock.getDrawable()).getCreatedFromResId());
        drag(photoView);
        // Unlocked, translationX follows the drag one to one: 80 - 50 = 30.
        assertEquals(30f, photoView.getTranslationX(), 0f);
    }

    @Test
    public void saveWritesAJpgAndOffersSharing() throws Exception {
        DashActivitySlice slice = openSliceEditor();
        slice.findViewById(R.id.img_save).performClick();
        File folder = new File(Environment.getExternalStoragePublicDirectory("Pictures"), "Echo Mirror Magic");
        // Saving ends with an AppCompat AlertDialog, and the test waits for that dialog before it
        // looks for the file.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        // Only JPEGs named Echo Mirror Magic_... count, so other files in the shared folder do not
        // disturb the count.
        File[] saved = folder.listFiles((dir, name) -> name.startsWith("Echo Mirror Magic_") && name.endsWith(".jpg"));
        assertEquals(1, saved.length);
        // A non-empty file shows the JPEG was written, not just created.
        assertTrue(saved[0].length() > 0);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}

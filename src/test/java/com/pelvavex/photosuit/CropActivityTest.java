/*
 * Drives CropActivity end to end under Robolectric with native graphics. writePhoto saves a
 * two-colour PNG to the cache folder, and crop opens the activity on it through the image_path
 * extra. crop then waits until the crop view has a bitmap, taps the requested option views and
 * Done, waits for the activity to finish and decodes the file named by the cropp_path result
 * extra. The two tests compare the returned size with the 200x100 source. writePhoto and idleUntil
 * are package-visible, so the mirror test reuses them.
 */
package com.pelvavex.photosuit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;

import com.android.utils.Constant;
import com.isseiaoki.simplecropview.CropImageView;
import com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropActivityTest {

    /**
     * Columns below width / 2 stay red and the rest turn blue, so a test can tell which side of
     * the photo ended up where; for 200x100 that is columns 0-99 red and 100-199 blue.
     */
    static File writePhoto(int width, int height) throws Exception {
        Bitmap photo = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xFFFF0000);
        for (int x = width / 2; x < width; x++) {
            for (int y = 0; y < height; y++) {
                photo.setPixel(x, y, 0xFF0000FF);
            }
        }
        // Always the same name in the cache folder, so each call overwrites the previous photo.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so both colours read back exactly.
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Idles the main looper while other threads (Glide, AsyncTask) work, until done or 10 s. */
    static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        // 200 rounds of 50 ms give the 10 s cap; the condition is checked before each round, so
        // nothing is idled once it already holds.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // A last idle runs callbacks posted by the final background step; no failure is raised on
        // timeout, so the caller's later assertions catch it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the crop on the photo, taps the given options, then Done: the cropped file it returns. */
    private static Bitmap crop(File photo, int... options) throws Exception {
        // set by the home screen, which starts the crop
        Constant.RootDirPath = RuntimeEnvironment.getApplication().getExternalCacheDir().getAbsolutePath() + "/";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropActivity.class).putExtra("image_path", photo.getPath());
        CropActivity activity = Robolectric.buildActivity(CropActivity.class, intent).setup().get();
        CropImageView cropView = activity.findViewById(R.id.cropimageview);
        // A non-null cropped bitmap is the sign that the photo reached the view, so options are
        // only tapped after that.
        idleUntil(() -> cropView.getCroppedBitmap() != null);
        for (int option : options) {
            activity.findViewById(option).performClick();
        }
        activity.findViewById(R.id.btn_done).performClick();
        // Done works in the background; the result code and extra are only read once the activity
        // is finishing.
        idleUntil(activity::isFinishing);

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The result key is used as it stands, cropp_path; the file is decoded so the size checks
        // see the real saved pixels.
        return BitmapFactory.decodeStream(new FileInputStream(shadow.getResultIntent().getStringExtra("cropp_path")));
    }

    @Test
    public void croppingAt1to1ReturnsASquareFile() throws Exception {
        // A 1:1 frame on a 200x100 photo is expected back as 100x100, the photo's full height.
        Bitmap cropped = crop(writePhoto(200, 100), R.id.ll_CropFree, R.id.ll_Crop1_1);
        assertEquals(100, cropped.getWidth());
        assertEquals(100, cropped.getHeight());
    }

    @Test
    public void doneUnderOriginalReturnsTheWholePhoto() throws Exception {
        // With no option tapped, the untouched 200x100 size shows the default crop covers the
        // whole photo.
        Bitmap cropped = crop(writePhoto(200, 100));
        assertEquals(200, cropped.getWidth());
        assertEquals(100, cropped.getHeight());
    }
}

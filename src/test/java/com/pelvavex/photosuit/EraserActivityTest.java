package com.pelvavex.photosuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.android.utils.Constant;
import com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EraserActivityTest {

    /** Opens a red photo of the given size in the eraser, once the eraser has it. */
    private static EraserActivity open(int width, int height) throws Exception {
        // the home screen sets the work folder before any editor opens
        Constant.RootDirPath = RuntimeEnvironment.getApplication().getExternalCacheDir().getAbsolutePath() + "/";
        Bitmap photo = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EraserActivity.class)
                .putExtra("eraser_path", file.getAbsolutePath());
        EraserActivity activity = Robolectric.buildActivity(EraserActivity.class, intent).setup().get();
        for (int i = 0; i < 50 && activity.bitmap == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    /** Taps done: the PNG the eraser returns. */
    private static Bitmap save(EraserActivity activity) throws Exception {
        activity.findViewById(R.id.img_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        byte[] png = Files.readAllBytes(Paths.get(shadow.getResultIntent().getStringExtra("eraser_path")));
        return BitmapFactory.decodeByteArray(png, 0, png.length);
    }

    /** Opens a 300x200 red photo, erases a vertical stroke through the middle (undoing it if asked), taps done. */
    private Bitmap eraseAndSave(boolean undo) throws Exception {
        EraserActivity activity = open(300, 200);
        activity.findViewById(R.id.btn_manual).performClick();
        // the brush panel shows, and the photo is fitted to the shorter eraser, before the user draws
        shadowOf(Looper.getMainLooper()).idle();
        View eraser = activity.findViewById(R.id.eraserviewLayout);
        float x = eraser.getWidth() / 2f;
        long t = SystemClock.uptimeMillis();
        eraser.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 0, 0));
        // the eraser works 100 px above the finger (EraserView's cursor offset), so the swipe runs on below the view
        for (int y = 10; y <= eraser.getHeight() + 200; y += 10) {
            eraser.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        eraser.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, eraser.getHeight() + 200, 0));
        View undoButton = activity.findViewById(R.id.img_undo);
        assertTrue(undoButton.hasOnClickListeners());
        if (undo) {
            undoButton.performClick();
            assertTrue(activity.findViewById(R.id.img_redo).hasOnClickListeners());
        }
        Bitmap result = save(activity);
        // trimmed to the photo: its shape, opaque just inside the corners (the fitted photo's edge pixels are blended)
        assertEquals(1.5f, result.getWidth() / (float) result.getHeight(), 0.05f);
        assertEquals(255, Color.alpha(result.getPixel(1, 1)));
        assertEquals(255, Color.alpha(result.getPixel(result.getWidth() - 2, result.getHeight() - 2)));
        return result;
    }

    @Test
    public void strokeErasesToTransparentAndDoneReturnsTheTrimmedPng() throws Exception {
        Bitmap result = eraseAndSave(false);
        int middle = result.getWidth() / 2;
        for (int y = 0; y < result.getHeight(); y += 10) {
            assertTrue(Color.alpha(result.getPixel(middle, y)) < 30);
        }
    }

    @Test
    public void undoBringsTheErasedPixelsBack() throws Exception {
        Bitmap result = eraseAndSave(true);
        int middle = result.getWidth() / 2;
        // below the blended top edge
        for (int y = 1; y < result.getHeight(); y += 10) {
            assertEquals(Color.RED, result.getPixel(middle, y));
        }
    }

    @Test
    public void thePhotoStillFitsWhenTheBrushPanelTakesRoomFromTheEraser() throws Exception {
        EraserActivity activity = open(200, 300);
        activity.findViewById(R.id.btn_manual).performClick();
        // the brush panel shows and the eraser view gets shorter
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap result = save(activity);
        // the whole photo, scaled down to the smaller view
        assertEquals(200 / 300f, result.getWidth() / (float) result.getHeight(), 0.02f);
    }
}

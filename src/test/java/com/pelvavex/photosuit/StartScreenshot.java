/*
 * Starts the local test server, launches whatever activity the manifest marks as launcher, lets
 * its start-up work finish, and draws its window to a PNG named after that activity.
 */
package com.pelvavex.photosuit;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import server.AppServer;

/**
 * The start command (README): starts the server stand-in, runs the manifest's launcher activity and
 * draws it to target/screenshots/<activity>.png. Run by name only: mvn -B test -Dtest=StartScreenshot
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartScreenshot {

    @Test
    public void start() throws Exception {
        // The server is stopped in the finally block even if drawing fails, which frees the port
        // for any later start in the same run.
        HttpServer server = AppServer.start(8765, new File("stubs/server/data"));
        try {
            show();
        } finally {
            server.stop(0);
        }
    }

    private void show() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class comes from the manifest, so the picture follows any change of launcher.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // the settings fetch runs 2 s after the start; its more-apps icons load on other threads
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        // Forty 50 ms sleeps give about two seconds of real time for the icon threads, with the
        // main looper run after each so their results are applied.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        View screen = activity.getWindow().getDecorView();
        // The qualifiers set a 360 by 640 dp screen at xhdpi, twice the base density, so the decor
        // view's laid-out size is about 720 by 1280 pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/screenshots/" + launcher.getSimpleName() + ".png");
        // mkdirs creates target/screenshots on the first run.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}

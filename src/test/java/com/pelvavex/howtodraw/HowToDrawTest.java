/*
 * Tests the how-to-draw screens under Robolectric against the stub server on port 8765. The
 * activity launched from its own launcher entry lists categories with names, step counts, levels
 * and server thumbnails. Opening a category pages through its steps and comes back to a return bar
 * that reopens it. The server is started before and stopped after each test. The list's controller
 * is kept in a field so the second test can drive its lifecycle around the steps screen.
 */
package com.pelvavex.howtodraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.function.BooleanSupplier;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class HowToDrawTest {

    private HttpServer server;
    /**
     * Kept so stepsPageForwardAndFinishReturns can pause, stop and later restart the list, as
     * happens while the steps screen is in front.
     */
    private ActivityController<MainActivity> mainController;

    @Before
    public void startServer() throws Exception {
        server = AppServer.start(8765, new File("stubs/server/data"));
    }

    @After
    public void stopServer() {
        if (server != null) server.stop(0);
    }

    /** Waits for loopj's and the image loader's threads, idling the main looper meanwhile. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Started through its own launcher entry in the manifest, with the categories listed. */
    private MainActivity openCategories() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Resolving every launcher activity of the package finds the how-to-draw entry, and its
        // label must be the how-to-draw title.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        Intent launch = null;
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(launcher, 0)) {
            if (info.activityInfo.name.equals(MainActivity.class.getName())) {
                launch = new Intent(launcher).setClassName(context, info.activityInfo.name);
                assertEquals(context.getString(R.string.title_how_to_draw), info.loadLabel(context.getPackageManager()).toString());
            }
        }
        // Fails when no launcher entry names MainActivity.
        assertNotNull(launch);
        mainController = Robolectric.buildActivity(MainActivity.class, launch).setup();
        MainActivity main = mainController.get();
        // A non-empty first name shows that the category response has been bound to the views.
        await(() -> text(main, R.id.txt_category_name1).length() > 0);
        return main;
    }

    @Test
    public void categoriesAreListedWithStepsAndLevel() throws Exception {
        MainActivity main = openCategories();
        assertEquals("Ball", text(main, R.id.txt_category_name1));
        assertEquals("2 Steps", text(main, R.id.txt_category_step1));
        assertEquals("Easy", text(main, R.id.txt_category_level1));
        assertEquals("Cat Face", text(main, R.id.txt_category_name3));
        assertEquals("4 Steps", text(main, R.id.txt_category_step3));
        assertEquals("Hard", text(main, R.id.txt_category_level3));
        // The fourth item has no category in the stub data and is INVISIBLE, so it keeps its
        // layout space.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.lay_category_item4).getVisibility());
        // the thumbnail comes from the server
        await(() -> ((ImageView) main.findViewById(R.id.img_category3)).getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
    }

    @Test
    public void stepsPageForwardAndFinishReturns() throws Exception {
        MainActivity main = openCategories();
        main.findViewById(R.id.lay_category_item2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(main).getNextStartedActivity();
        // Moves the list to the stopped state, as when another activity covers it.
        mainController.pause().stop();
        DashboardActivity steps = Robolectric.buildActivity(DashboardActivity.class, open).setup().get();
        // The second category has three steps. The counter reads current/total and starts at 1.
        assertEquals("1/3", text(steps, R.id.tv_pagenumber));
        ViewPager pager = steps.findViewById(R.id.viewPager);
        // the first step's image comes from the server
        await(() -> ((ImageView) pager.getChildAt(0).findViewById(R.id.img_category)).getDrawable() != null);

        steps.findViewById(R.id.iv_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2/3", text(steps, R.id.tv_pagenumber));
        assertEquals(1, pager.getCurrentItem());

        steps.findViewById(R.id.iv_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3/3", text(steps, R.id.tv_pagenumber));
        // On the last step next is GONE, and the finish button is used instead.
        assertEquals(View.GONE, steps.findViewById(R.id.iv_next).getVisibility());
        steps.findViewById(R.id.iv_finish_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(steps.isFinishing());

        // back on the list, the return bar reopens that category
        shadowOf(main).receiveResult(open, Activity.RESULT_CANCELED, null);
        mainController.restart().resume();
        // The return bar is checked only after restart and resume have run.
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_return).getVisibility());
        main.findViewById(R.id.rl_return).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent again = shadowOf(main).getNextStartedActivity();
        // Both intents must carry the same categoryInfoClass extra, which shows the same category
        // was reopened.
        assertEquals(open.getStringExtra("categoryInfoClass"), again.getStringExtra("categoryInfoClass"));
    }
}

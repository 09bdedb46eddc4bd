/*
 * Checks the launcher's home screen: the manifest's launch intent resolves to StartActivity, its
 * tiles show, application setup has run, and Back needs two presses to exit.
 */
package com.pelvavex.photosuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    /**
     * Starts the home screen from the same launch intent the system would use.
     */
    private StartActivity launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Fails early if the manifest's launcher points anywhere else.
        assertEquals(StartActivity.class.getName(), launch.getComponent().getClassName());
        StartActivity activity = Robolectric.buildActivity(StartActivity.class, launch).setup().get();
        // Runs work posted during start before anything is asserted.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void launcherShowsTheHomeTiles() {
        StartActivity activity = launch();
        // isShown also requires every parent to be visible, so this checks that the tiles are
        // really on screen.
        for (int id : new int[]{R.id.lyStartEcho, R.id.lyStartMirror, R.id.lyStartSlice, R.id.lyIdeas, R.id.lymywork, R.id.tvpolicy}) {
            assertTrue(activity.findViewById(id).isShown());
        }
        // No server is started in this test, so the first more-apps slot keeps its default text.
        assertEquals(activity.getString(R.string.moreapps_default), ((TextView) activity.findViewById(R.id.txt_moreapps_1)).getText().toString());
        // MyApplication scheduled the reminder and made the image loader ready
        AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        // Any scheduled alarm passes; its time is not checked.
        assertNotNull(shadowOf(alarms).getNextScheduledAlarm());
        assertTrue(ImageLoader.getInstance().isInited());
    }

    @Test
    public void backOnceWarnsAndTwiceExits() {
        StartActivity activity = launch();
        // The first press only warns; the activity keeps running.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals("Press Back twice to exit", ShadowToast.getTextOfLatestToast());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}

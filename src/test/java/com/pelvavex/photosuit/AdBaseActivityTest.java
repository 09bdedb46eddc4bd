/*
 * Checks that OrientationActivity still completes its navigation when the ad ratios send every
 * interstitial to Facebook and no ad ever loads. After the ad round and one second of looper time,
 * the reload_ad_view flag must be set and nothing left to run. Clicking the landscape option must
 * then finish with RESULT_OK, the original image_path, and ORIENTATION stored as 1.
 */
package com.pelvavex.photosuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.android.utils.Utils;
import com.smartmob.echo.mirror.magic.echoeffect.photo.editor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdBaseActivityTest {

    @Test
    public void adRoundWithoutAnAdNetworkStillRunsTheNavigation() {
        Context context = RuntimeEnvironment.getApplication();
        // Ratios of 0 for Google and 100 for Facebook send every ad request to the Facebook side.
        Utils.setPref(context, "google_ad_ratio", 0);
        Utils.setPref(context, "facebook_ad_ratio", 100);
        Intent intent = new Intent(context, OrientationActivity.class).putExtra("image_path", "/photo.jpg");
        OrientationActivity activity = Robolectric.buildActivity(OrientationActivity.class, intent).setup().get();
        // the counters reach the preload point: a Facebook interstitial is asked for and never loads
        activity.incrementAndMaybeShowAd();
        // the shared banner fails, so the banner refresh stops re-posting itself
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(Utils.getPref(context, "reload_ad_view", false));
        // An idle looper after that second shows that no further banner refresh is waiting to run.
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());

        activity.findViewById(R.id.ll_land).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("/photo.jpg", shadow.getResultIntent().getStringExtra("image_path"));
        // Choosing landscape stores 1 in the ORIENTATION preference.
        assertEquals(1, Utils.getPref(context, "ORIENTATION", 0));
    }
}

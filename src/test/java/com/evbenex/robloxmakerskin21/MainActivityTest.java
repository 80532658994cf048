/*
 * Robolectric tests of the launcher screen. The next button stays hidden until main-looper time
 * passes 3000 ms and shows by 3200 ms, and back does not finish the screen. Pressing next finishes
 * it and starts MainAward while no product is stored as bought, or SliderActivity once one is.
 */
package com.evbenex.robloxmakerskin21;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.evbenex.robloxmakerskin21.inapp.MySharedPre;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launcherOpensStartScreenWhoseNextShowsAfterDelayAndBackIsIgnored() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        View next = activity.findViewById(R.id.btn_1_next);
        assertEquals(View.GONE, next.getVisibility());
        // Idling 3000 ms and then 200 more pins the reveal delay between the two marks.
        ShadowLooper.idleMainLooper(3000, MILLISECONDS);
        assertEquals(View.GONE, next.getVisibility());
        ShadowLooper.idleMainLooper(200, MILLISECONDS);
        assertEquals(View.VISIBLE, next.getVisibility());
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void nextOpensPaywallUntilSomethingIsBoughtThenSlider() {
        assertEquals(MainAward.class.getName(), pressNext().getComponent().getClassName());
        // Storing only iap.rblox.3 as bought is enough to switch the started screen to the slider.
        MySharedPre.setPurchaseItemValueToPref(RuntimeEnvironment.getApplication(), "iap.rblox.3", true);
        assertEquals(SliderActivity.class.getName(), pressNext().getComponent().getClassName());
    }

    /**
     * Builds a fresh activity on each call, clicks next, requires the activity to be finishing,
     * and returns the intent that click started.
     */
    private Intent pressNext() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.btn_1_next).performClick();
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }
}

/*
 * Robolectric test of the slider. Its next button shows about 3200 ms after each press, and the
 * first two presses swap the background to img_3 and then img_2. Later presses launch a flow for
 * iap.rblox.3 until it is bought, and a press after that finishes the activity after a delay
 * between 1900 and 2000 ms.
 */
package com.evbenex.robloxmakerskin21;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.android.billingclient.api.BillingClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SliderActivityTest {
    /**
     * Resets the static billing flag so a bought answer does not carry into other tests.
     */
    @After
    public void unpaid() {
        BillingClient.answerBoughtForTest(false);
    }

    @Test
    public void pressesSwapBackgroundsThenBuyThirdProductThenCloseOnceBought() {
        SliderActivity slider = Robolectric.buildActivity(SliderActivity.class).setup().get();
        View next = slider.btn_slide_next;
        assertEquals(View.GONE, next.getVisibility());
        slider.onBackPressed();
        assertFalse(slider.isFinishing());

        int[] backgrounds = {R.drawable.img_3, R.drawable.img_2};
        for (int background : backgrounds) {
            ShadowLooper.idleMainLooper(3200, MILLISECONDS);
            assertEquals(View.VISIBLE, next.getVisibility());
            next.performClick();
            assertEquals(background, shadowOf(slider.rootView.getBackground()).getCreatedFromResId());
            assertEquals(View.GONE, next.getVisibility());
        }
        ShadowLooper.idleMainLooper(3200, MILLISECONDS);

        // With an unpaid answer nothing is stored and the screen stays on the buy step, so the
        // next press launches the purchase again.
        next.performClick();
        assertEquals(List.of(), MainAwardTest.bought(slider));
        BillingClient.answerBoughtForTest(true);
        next.performClick();
        assertEquals(List.of("iap.rblox.3"), MainAwardTest.bought(slider));
        assertFalse(slider.isFinishing());

        next.performClick();
        // The close is delayed: the activity is not finishing at 1900 ms but is by 2000 ms.
        ShadowLooper.idleMainLooper(1900, MILLISECONDS);
        assertFalse(slider.isFinishing());
        ShadowLooper.idleMainLooper(100, MILLISECONDS);
        assertTrue(slider.isFinishing());
    }
}

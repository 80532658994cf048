/*
 * Checks Utils.dpToPx: at 420dpi (density 2.625), 30 dp gives 78.75, cut to 78, and a
 * ContextWrapper with no base context makes the density lookup throw, so the dp value 30 comes
 * back unchanged.
 */
package com.evbenex.robloxmakerskin21;

import static org.junit.Assert.assertEquals;

import android.content.ContextWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    @Test
    @Config(qualifiers = "420dpi")
    public void dpToPxTruncatesAtDensityAndGivesDpWhenDensityThrows() {
        assertEquals(78, Utils.dpToPx(RuntimeEnvironment.getApplication(), 30));
        assertEquals(30, Utils.dpToPx(new ContextWrapper(null), 30));
    }
}

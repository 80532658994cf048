/*
 * Robolectric tests of the MainAward paywall: its layout, its two buttons and its close dialog.
 * BillingClient calls onPurchasesUpdated from inside launchBillingFlow and answers unpaid unless
 * answerBoughtForTest(true) is set, so the effect of each click can be read back at once with
 * bought. The @After hook resets that static flag so a bought answer does not leak into later
 * tests.
 */
package com.evbenex.robloxmakerskin21;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.android.billingclient.api.BillingClient;
import com.evbenex.robloxmakerskin21.inapp.MySharedPre;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainAwardTest {
    /**
     * Lists which of the three product ids preferences mark as bought, in slot order;
     * SliderActivityTest reuses it.
     */
    static List<String> bought(Context context) {
        List<String> ids = new ArrayList<>();
        for (String id : new String[] {"iap.rblox.1", "iap.rblox.2", "iap.rblox.3"}) {
            if (MySharedPre.getPurchaseItemValueFromPref(context, id)) ids.add(id);
        }
        return ids;
    }

    @After
    public void unpaid() {
        BillingClient.answerBoughtForTest(false);
    }

    @Test
    public void paywallShowsPanelBannerAndCloseAndIgnoresBack() {
        MainAward award = Robolectric.buildActivity(MainAward.class).setup().get();
        assertSame(award.rl_bottom, award.findViewById(R.id.id30));
        // The panel height is 218 dp through Utils.dpToPx, so it follows the test device's
        // density.
        assertEquals(Utils.dpToPx(award, 218), award.rl_bottom.getLayoutParams().height);
        assertEquals(Color.WHITE, ((ColorDrawable) award.rl_bottom.getBackground()).getColor());
        assertSame(award.rl_bottom, award.txtdes.getParent());
        assertNotNull(award.btnContinue.getBackground());
        assertNotNull(award.btnFreeview.getBackground());
        assertNotNull(award.ln_banner.getBackground());
        assertSame(award.rootView, award.btnClose.getParent());
        award.onBackPressed();
        assertFalse(award.isFinishing());
    }

    @Test
    public void paywallButtonsBuyTheirOwnProductUntilThePaywallGoes() {
        ActivityController<MainAward> controller = Robolectric.buildActivity(MainAward.class).setup();
        MainAward award = controller.get();
        // With the flag unset, the flow answers USER_CANCELED with no list, so nothing is stored.
        award.btnContinue.performClick();
        assertEquals(List.of(), bought(award));
        BillingClient.answerBoughtForTest(true);
        award.btnContinue.performClick();
        assertEquals(List.of("iap.rblox.1"), bought(award));
        // The second button buys slot 1, iap.rblox.2, and the first product stays marked.
        award.btnFreeview.performClick();
        assertEquals(Arrays.asList("iap.rblox.1", "iap.rblox.2"), bought(award));
        // Destroying the activity ends the billing connection, as the unchanged list shows: the
        // flow for slot 2 gets SERVICE_DISCONNECTED and no callback, so iap.rblox.3 stays
        // unbought.
        controller.pause().stop().destroy();
        award.purchase.paymentInapp(2);
        assertEquals(Arrays.asList("iap.rblox.1", "iap.rblox.2"), bought(award));
    }

    @Test
    public void closeOpensDialogWhoseButtonsBuyAndWhoseCloseOpensSlider() {
        MainAward award = Robolectric.buildActivity(MainAward.class).setup().get();
        award.btnClose.performClick();
        ContinueDialog dialog = award.dialogContinue;
        assertTrue(dialog.isShowing());
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());

        View root = dialog.getWindow().getDecorView();
        // Each button is found by its label text, and the click goes to the label's parent.
        View tryForFree = (View) withText(root, "TRY FOR FREE").getParent();
        View month = (View) withText(root, "1 MONTH $14.99").getParent();
        BillingClient.answerBoughtForTest(true);
        tryForFree.performClick();
        assertEquals(List.of("iap.rblox.1"), bought(award));
        month.performClick();
        assertEquals(Arrays.asList("iap.rblox.1", "iap.rblox.2"), bought(award));

        ((ViewGroup) tryForFree.getParent().getParent()).getChildAt(1).performClick();
        // The second child of the buttons' grandparent is the close control; pressing it dismisses
        // the dialog, starts SliderActivity and finishes the paywall.
        assertFalse(dialog.isShowing());
        assertEquals(SliderActivity.class.getName(), shadowOf(award).getNextStartedActivity().getComponent().getClassName());
        assertTrue(award.isFinishing());
    }

    /**
     * Returns the first view under root whose text contains the given text, ignoring case;
     * found.get(0) throws if none does, which fails the test.
     */
    private static View withText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }
}

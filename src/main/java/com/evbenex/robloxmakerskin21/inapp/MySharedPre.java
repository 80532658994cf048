/*
 * Stores one boolean per product id in the private "inapp" preferences file; an id never written
 * reads as false.
 */
package com.evbenex.robloxmakerskin21.inapp;

import android.content.Context;

/**
 * Keeps which products are bought, each under its product id.
 */
public class MySharedPre {
    private static final String PREF_NAME = "inapp";

    public static boolean getPurchaseItemValueFromPref(Context context, String productId) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getBoolean(productId, false);
    }

    public static void setPurchaseItemValueToPref(Context context, String productId, boolean value) {
        // apply updates the in-memory preferences at once and writes to disk later, so a read
        // right after it already sees the value.
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putBoolean(productId, value).apply();
    }
}

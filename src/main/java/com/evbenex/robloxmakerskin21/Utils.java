/*
 * Helpers for turning dp sizes into pixels and loading images from the app's assets.
 */
package com.evbenex.robloxmakerskin21;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import java.io.IOException;
import java.io.InputStream;

public class Utils {
    public static int dpToPx(Context context,int value){
        return convertDpToPixel(context,value);
    }
    public static int convertDpToPixel(Context context, int dp) {
        try {
            int density = context.getResources().getDisplayMetrics().densityDpi;
            // Integer maths truncates: 334 dp at 480 dpi gives 334 * 480 / 160 = 1002 px, and 53
            // dp at 420 dpi gives 139 px, not 139.125.
            return dp * density / DisplayMetrics.DENSITY_DEFAULT;
        }catch (Exception e){
            e.printStackTrace();
        }
        // Reached only if reading the display metrics throws; the size is then used unscaled.
        return  dp;

    }

    /**
     * Reads an image from the assets folder and closes the stream once it is decoded.
     */
    public static Drawable drawableFromAsset(Context context, String fileName) throws IOException {
        // A missing file makes open throw IOException, which reaches the caller.
        try (InputStream stream = context.getAssets().open(fileName)) {
            return Drawable.createFromStream(stream, null);
        }
    }
}

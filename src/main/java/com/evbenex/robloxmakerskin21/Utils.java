package com.evbenex.robloxmakerskin21;

import android.content.Context;
import android.util.DisplayMetrics;

public class Utils {
    public static int dpToPx(Context context,int value){
        return convertDpToPixel(context,value);
    }
    /**
     * px = dp * densityDpi / 160, and integer division truncates. For example, 30 dp at 420 dpi
     * gives 12600/160 = 78 px. If reading the density throws, dp is returned unchanged.
     */
    public static int convertDpToPixel(Context context, int dp) {
        try {
            int density = context.getResources().getDisplayMetrics().densityDpi;
            return dp * density / DisplayMetrics.DENSITY_DEFAULT;
        }catch (Exception e){
            e.printStackTrace();
        }
        return  dp;

    }
}

package com.velnorel.blueberry.utils;

import android.content.res.Resources;

public class Utils {

    /**
     * Uses the system display metrics, so it works before any Context exists.
     */
    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}

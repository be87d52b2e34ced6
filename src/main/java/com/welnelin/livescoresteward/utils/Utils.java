package com.welnelin.livescoresteward.utils;

import android.content.Context;
import android.content.res.Configuration;

public class Utils {
    /**
     * A large or extra-large screen gets the tablet layouts.
     */
    public static boolean isTablet(Context context) {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}

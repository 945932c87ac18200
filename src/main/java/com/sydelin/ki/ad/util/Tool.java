/*
 * Unit helpers that scale by the display's density factor and round half up.
 */
package com.sydelin.ki.ad.util;

import android.content.Context;

/**
 * Converts between px and dp with the display density, and reads the screen width in px.
 */
public class Tool {

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest whole number: 101 px at density 2.0
        // gives 50.5 + 0.5 = 51 dp.
        return (int) (pxValue / scale + 0.5f);
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // 10 dp at density 1.5 gives 15 + 0.5 = 15.5, which the cast cuts to 15 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}

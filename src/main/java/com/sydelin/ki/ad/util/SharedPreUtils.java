/*
 * Wraps one private preferences file named "config" behind a static instance that init creates.
 * getInstance returns null until init has run. Booleans are written asynchronously and read with a
 * default of false.
 */
package com.sydelin.ki.ad.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's SharedPreferences; init must run before the first getInstance.
 */
public class SharedPreUtils {
    private static SharedPreUtils mInstance;
    private final SharedPreferences mPreferences;

    private SharedPreUtils(Context context) {
        mPreferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        // Keeps the application context so the instance does not hold an activity; calling init
        // again replaces the instance.
        mInstance = new SharedPreUtils(context.getApplicationContext());
    }

    public static SharedPreUtils getInstance() {
        return mInstance;
    }

    public void putBoolean(String key, boolean value) {
        // apply writes to disk in the background, but a getBoolean made right afterwards already
        // sees the new value.
        mPreferences.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key) {
        // A key that was never written reads as false.
        return mPreferences.getBoolean(key, false);
    }
}

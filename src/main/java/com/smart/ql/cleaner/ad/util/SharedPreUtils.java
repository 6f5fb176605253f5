/*
 * Wraps one SharedPreferences file, "cleaner", in a process-wide singleton. init must run before
 * getInstance is used; until then getInstance returns null. Reads and writes go straight to that
 * file.
 */
package com.smart.ql.cleaner.ad.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences; BaseApplication gives it its Context at start.
 */
public class SharedPreUtils {
    private static SharedPreUtils sInstance;
    private final SharedPreferences mPreferences;

    private SharedPreUtils(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app.
        mPreferences = context.getSharedPreferences("cleaner", Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        // The application context is stored so the singleton never holds on to an activity.
        // Calling init again replaces the instance.
        sInstance = new SharedPreUtils(context.getApplicationContext());
    }

    public static SharedPreUtils getInstance() {
        return sInstance;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return mPreferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply queues the disk write and returns at once, while the in-memory value is updated
        // immediately.
        mPreferences.edit().putBoolean(key, value).apply();
    }
}

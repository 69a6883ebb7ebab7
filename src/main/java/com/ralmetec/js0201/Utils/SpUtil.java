/*
 * Wraps one private SharedPreferences file of string values. Writes use apply, so they return
 * before the data reaches disk.
 */
package com.ralmetec.js0201.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small store for what outlives the process (the token).
 */
public class SpUtil {
    private static final String NAME = "js0201";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static String get(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    /**
     * Removes every key in the file, not just the token.
     */
    public static void clear(Context context) {
        sp(context).edit().clear().apply();
    }
}

/*
 * Keeps search history as string entries in a private SharedPreferences file whose name each
 * caller passes, so different histories can live in separate files. Every method opens the file
 * again by name.
 */
package com.peldetix.customer.uitls;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * Search history kept in a private preferences file named by the caller, one entry per key.
 */
public class SearchHistoryUtils {

    private static SharedPreferences preferences(Context context, String fileName) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public static Map<String, ?> getAll(Context context, String fileName) {
        return preferences(context, fileName).getAll();
    }

    public static void put(Context context, String fileName, String key, String value) {
        // commit writes to disk before returning; its success flag is ignored.
        preferences(context, fileName).edit().putString(key, value).commit();
    }

    public static void remove(Context context, String fileName, String key) {
        // Removing a key that is not there leaves the file unchanged.
        preferences(context, fileName).edit().remove(key).commit();
    }

    public static void clear(Context context, String fileName) {
        // Empties the whole named file.
        preferences(context, fileName).edit().clear().commit();
    }
}

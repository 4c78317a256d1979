package com.velnorel.blueberry.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * All app preferences live in one private file. Objects are kept as Gson JSON strings, so a
 * stored "" or a missing key reads back as null.
 */
public class PreferencesUtils {
    private static final String PREFERENCE_NAME = "blueberry";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        return getString(context, key, null);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return getPreferences(context).getString(key, defaultValue);
    }

    public static boolean putString(Context context, String key, String value) {
        return getPreferences(context).edit().putString(key, value).commit();
    }

    public static <T> T getObject(Context context, String key, Class<T> clazz) {
        String json = getString(context, key);
        if (json == null) {
            return null;
        }
        return new Gson().fromJson(json, clazz);
    }

    public static boolean putObject(Context context, String key, Object object) {
        return putString(context, key, new Gson().toJson(object));
    }
}

package com.velnorel.blueberry.utils;

import android.widget.Toast;

import com.velnorel.blueberry.base.BaseApplication;

/**
 * Toasts shown through the application context, so callers need no Context.
 */
public class T {

    public static void showShort(CharSequence message) {
        Toast.makeText(BaseApplication.getAppContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(CharSequence message) {
        Toast.makeText(BaseApplication.getAppContext(), message, Toast.LENGTH_LONG).show();
    }
}

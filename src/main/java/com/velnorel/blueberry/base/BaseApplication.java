/*
 * Holds process-wide state for the app. The constructor and onCreate store the instance and its
 * context in statics, and onCreate sets up the Fresco image pipeline and the Logger tag at full
 * log level. Screen metrics are read from resources on first use and cached for the size getters
 * and dp-to-pixel conversion. A list of registered activities lets exit finish all of them in one
 * call.
 */
package com.velnorel.blueberry.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.orhanobut.logger.LogLevel;
import com.orhanobut.logger.Logger;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class BaseApplication extends Application {
    private static BaseApplication mApplication;
    private static Context appContext;
    private DisplayMetrics displayMetrics = null;
    private List<Activity> activityList = new LinkedList<>();

    public BaseApplication() {
        mApplication = this;
    }

    @Override public void onCreate() {
        super.onCreate();
        mApplication = this;
        appContext =getApplicationContext();
        Fresco.initialize(this);
        Logger.init("Blueberry").setLogLevel(LogLevel.FULL);
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Once the application object has been constructed, its constructor has set mApplication, so
     * this returns that same instance.
     */
    public static BaseApplication getBaseApplication() {
        if (mApplication != null) {
            return mApplication;
        } else {
            mApplication = new BaseApplication();
            mApplication.onCreate();
            return mApplication;
        }
    }

    /**
     * Returns false when context is null or there is no active network; otherwise it returns
     * whether the active network reports itself available.
     */
    public static boolean isHaveInternet(Context context) {
        ConnectivityManager mConnectivityManager;
        NetworkInfo mNetworkInfo;
        if (context != null) {
            mConnectivityManager = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
            mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    /**
     * The first call to this or either size getter caches the resource metrics, and all three then
     * read the same object; setDisplayMetrics can replace it.
     */
    public float getScreenDensity() {
        if (null == displayMetrics) {
            setDisplayMetrics(getResources().getDisplayMetrics());
        }
        return displayMetrics.density;
    }

    public int getScreenHeight() {
        if (null == displayMetrics) {
            setDisplayMetrics(getResources().getDisplayMetrics());
        }
        return displayMetrics.heightPixels;
    }

    public int getScreenWidth() {
        if (null == displayMetrics) {
            setDisplayMetrics(getResources().getDisplayMetrics());
        }
        return displayMetrics.widthPixels;
    }

    public void setDisplayMetrics(DisplayMetrics displayMetrics) {
        this.displayMetrics = displayMetrics;
    }

    public int dp2px(float value) {
        // Adding 0.5 before the int cast rounds to the nearest pixel, e.g. density 1.5 and value 3
        // give 4.5 + 0.5 = 5.0, so 5.
        return (int) (0.5F + getScreenDensity() * value);
    }

    /**
     * Finished activities are dropped from the list when another one registers, and exit empties
     * it.
     */
    public void addActivity(Activity activity) {
        for (Iterator<Activity> it = activityList.iterator(); it.hasNext(); )
            if (it.next().isFinishing())
                it.remove();
        // No duplicate check is made, so an activity registered twice is stored twice.
        activityList.add(activity);
    }

    /**
     * Finishes every registered activity in the order they were added, then clears the list.
     */
    public void exit() {
        for (Activity activity : activityList) {
            activity.finish();
        }
        activityList.clear();
    }
}

/*
 * Stores the application context in a static field during onCreate so code without a Context can
 * fetch it; getContext returns null before onCreate has run.
 */
package com.zaldedex.commonlib;

import android.app.Application;
import android.content.Context;

public class BaseApplication extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}

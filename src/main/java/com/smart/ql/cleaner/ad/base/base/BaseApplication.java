/*
 * Runs once per process, before any activity is created, so SharedPreUtils.getInstance is ready
 * wherever the app reads it.
 */
package com.smart.ql.cleaner.ad.base.base;

import android.app.Application;

import com.smart.ql.cleaner.ad.util.SharedPreUtils;

public class BaseApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        SharedPreUtils.init(this);
    }
}

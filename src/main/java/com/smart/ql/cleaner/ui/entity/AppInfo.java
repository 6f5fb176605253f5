/*
 * Holds one row of the software list. type 0 is an installed app; SoftManageAdapter treats any
 * other type as an ad row. userApp is set by PhoneTool.getPackages. type defaults to 0 until
 * changed.
 */
package com.smart.ql.cleaner.ui.entity;

import android.graphics.drawable.Drawable;

/**
 * An installed app (type 0), or an ad row (type 1 or 2) in the software list.
 */
public class AppInfo {
    private int type;
    private String packagename;
    private String appName;
    private String versionName;
    private Drawable icon;
    /**
     * Public field with no accessor; true when the package lacks the system flag.
     */
    public boolean userApp;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPackagename() {
        return packagename;
    }

    public void setPackagename(String packagename) {
        this.packagename = packagename;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }
}

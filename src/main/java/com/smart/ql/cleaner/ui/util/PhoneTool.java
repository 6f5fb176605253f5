/*
 * Reads all installed packages from the PackageManager and turns each into an AppInfo with
 * package, version, label, icon and the userApp flag. type is left at 0, so every result is an app
 * row.
 */
package com.smart.ql.cleaner.ui.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.smart.ql.cleaner.ui.entity.AppInfo;

import java.util.ArrayList;
import java.util.List;

public class PhoneTool {
    /**
     * Every installed package; userApp is true for those that are not system apps.
     */
    public static List<AppInfo> getPackages(Context context) {
        PackageManager packageManager = context.getPackageManager();
        List<AppInfo> appInfos = new ArrayList<>();
        // Flags 0 requests no extra package details, only the basic fields used below.
        for (PackageInfo packageInfo : packageManager.getInstalledPackages(0)) {
            ApplicationInfo applicationInfo = packageInfo.applicationInfo;
            AppInfo appInfo = new AppInfo();
            appInfo.setPackagename(packageInfo.packageName);
            appInfo.setVersionName(packageInfo.versionName);
            appInfo.setAppName(applicationInfo.loadLabel(packageManager).toString());
            appInfo.setIcon(applicationInfo.loadIcon(packageManager));
            // Packages without the system flag count as user apps.
            appInfo.userApp = (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0;
            appInfos.add(appInfo);
        }
        return appInfos;
    }
}

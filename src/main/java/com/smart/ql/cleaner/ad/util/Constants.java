/*
 * Holds process-wide mutable state: the fields are plain statics, so values set at start last only
 * while the process lives and are never saved.
 */
package com.smart.ql.cleaner.ad.util;

import com.smart.ql.cleaner.BuildConfig;

/**
 * Ad settings: the two switches LauncherActivity sets from the switch service, and the order in
 * which ad rows are mixed into lists (1 and 2 alternate two ad types, 3 and 4 use one).
 */
public class Constants {
    public static boolean AD_JRTT_OFF = false;
    public static boolean AD_Tencent_OFF = false;
    public static int AD_SHOW_ORDER = 1;

    // The app's id at the ad service
    public static String getID() {
        return BuildConfig.APPLICATION_ID;
    }
}

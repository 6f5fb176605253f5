/*
 * Reads the size of the data partition through a fresh StatFs and turns byte counts into display
 * text. formatSize joins two pieces that must agree. bytes2kb scales an amount that has already
 * been divided by 1024. bytesToFormat picks the unit from the same amount in bytes. Both use the
 * KB, MB and GB steps below.
 */
package com.smart.ql.cleaner.ui.util;

import android.os.Environment;
import android.os.StatFs;

import java.text.DecimalFormat;

/**
 * Figures of the device storage, and sizes as a number (bytes2kb) and its unit (bytesToFormat).
 */
public class PhoneUtil {
    private static final long KB = 1024;
    private static final long MB = KB * 1024;
    private static final long GB = MB * 1024;

    /**
     * A new StatFs is built on each call, so every figure reflects the stats at that moment.
     */
    private static StatFs storage() {
        return new StatFs(Environment.getDataDirectory().getPath());
    }

    /**
     * The used share of the storage in percent, 0 to 100; 0 when it reports no size.
     */
    public static int spacePrecent() {
        StatFs statFs = storage();
        long total = statFs.getTotalBytes();
        if (total == 0) {
            return 0;
        }
        // Integer division truncates. With 768 MB used of 1 GB, 805306368 * 100 / 1073741824 gives
        // 75; a share of 74.9 would show as 74.
        return (int) ((total - statFs.getAvailableBytes()) * 100 / total);
    }

    public static String usedSpace() {
        StatFs statFs = storage();
        return formatSize(statFs.getTotalBytes() - statFs.getAvailableBytes());
    }

    public static String totalSpace() {
        return formatSize(storage().getTotalBytes());
    }

    /**
     * A size in bytes as a readable number with its unit, such as "100B" or "1.50MB".
     */
    public static String formatSize(long bytes) {
        // Below 1024 bytes the raw count is shown. Above that, only whole kilobytes are passed on:
        // 1500 bytes gives "1KB", and 805306368 bytes becomes 786432 KB, shown as "768.00MB".
        return (bytes < KB ? String.valueOf(bytes) : bytes2kb(bytes / KB)) + bytesToFormat(bytes);
    }

    /**
     * The number of an amount given in KB, in the unit bytesToFormat gives for the same amount in
     * bytes: 1536 gives "1.50" (MB).
     */
    public static String bytes2kb(long kb) {
        // Uses the default locale's symbols and rounds to two places. So 1048575 KB shows as
        // "1024.00" while its unit stays MB.
        DecimalFormat format = new DecimalFormat("0.00");
        if (kb >= GB / KB) {
            return format.format((double) kb / (GB / KB));
        }
        if (kb >= KB) {
            return format.format((double) kb / KB);
        }
        return String.valueOf(kb);
    }

    /**
     * The unit of an amount given in bytes.
     */
    public static String bytesToFormat(long bytes) {
        if (bytes >= GB) {
            return "GB";
        }
        if (bytes >= MB) {
            return "MB";
        }
        if (bytes >= KB) {
            return "KB";
        }
        return "B";
    }
}

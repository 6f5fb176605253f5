package com.smart.ql.cleaner.ad.util;

/**
 * Keys of the values stored through SharedPreUtils.
 */
public class AD {
    // true once the user has agreed to the policy dialog
    public static final String IS_FIRST_START = "is_first_start";
}

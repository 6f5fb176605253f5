package com.smart.ql.cleaner.ui.activity;

/**
 * Cleaner of the install packages (.apk) on external storage.
 */
public class PackageActivity extends FileCleanActivity {
    public PackageActivity() {
        super(PACKAGE);
    }
}

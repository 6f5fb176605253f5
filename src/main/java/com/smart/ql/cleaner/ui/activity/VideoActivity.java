package com.smart.ql.cleaner.ui.activity;

/**
 * Cleaner of the short videos on external storage.
 */
public class VideoActivity extends FileCleanActivity {
    public VideoActivity() {
        super(VIDEO);
    }
}

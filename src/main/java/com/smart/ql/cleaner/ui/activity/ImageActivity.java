/*
 * Selects the image endings only.
 */
package com.smart.ql.cleaner.ui.activity;

/**
 * Cleaner of the pictures on external storage.
 */
public class ImageActivity extends FileCleanActivity {
    public ImageActivity() {
        super(IMAGE);
    }
}

/*
 * Selects both image and video endings in one list.
 */
package com.smart.ql.cleaner.ui.activity;

/**
 * Cleaner of the pictures and videos on external storage.
 */
public class ImageVideoActivity extends FileCleanActivity {
    public ImageVideoActivity() {
        super(IMAGE, VIDEO);
    }
}

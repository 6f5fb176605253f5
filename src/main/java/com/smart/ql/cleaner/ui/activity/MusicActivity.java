package com.smart.ql.cleaner.ui.activity;

/**
 * Cleaner of the music on external storage.
 */
public class MusicActivity extends FileCleanActivity {
    public MusicActivity() {
        super(MUSIC);
    }
}

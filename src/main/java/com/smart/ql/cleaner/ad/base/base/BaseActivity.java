/*
 * Builds each subclass screen in a fixed order inside onCreate. The window is prepared first, then
 * the layout is inflated and its views bound. The three optional hooks run last, so they can use
 * the bound views. Only getContentId and initStatusBar must be implemented; the other hooks
 * default to doing nothing.
 */
package com.smart.ql.cleaner.ad.base.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Sets the window up (initStatusBar, before any content), sets the content from getContentId,
 * binds the views, then runs initData, initWidget and initClick.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, because window features and flags set after the content is
        // installed may not take effect.
        initStatusBar();
        setContentView(getContentId());
        // Binding must follow setContentView so that the annotated view ids already exist in the
        // window.
        ButterKnife.bind(this);
        // savedInstanceState is null on a fresh start and holds the saved state after a
        // recreation.
        initData(savedInstanceState);
        initWidget();
        initClick();
    }

    protected abstract int getContentId();

    protected abstract void initStatusBar();

    protected void initData(Bundle savedInstanceState) {
    }

    protected void initWidget() {
    }

    protected void initClick() {
    }
}

/*
 * Shows the home screen. Five tool entries share one click handler that starts a screen per id.
 * The clean entry first empties the app's two cache folders and passes the freed size on. Below, a
 * ViewPager holds one fragment per news category in a fixed order.
 */
package com.smart.ql.cleaner.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.smart.ql.cleaner.R;
import com.smart.ql.cleaner.ad.activity.IssueHelpActivity;
import com.smart.ql.cleaner.ui.fragment.adapter.ViewPagerAdapter;
import com.smart.ql.cleaner.ui.fragment.newsfragment.CaijingFragment;
import com.smart.ql.cleaner.ui.fragment.newsfragment.KejiFragment;
import com.smart.ql.cleaner.ui.fragment.newsfragment.TiyuFragment;
import com.smart.ql.cleaner.ui.fragment.newsfragment.ToutiaoFragment;
import com.smart.ql.cleaner.ui.fragment.newsfragment.YuleFragment;
import com.smart.ql.cleaner.ui.fragment.newsfragment.shishangFragment;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * Home screen: the tool entries and the six news categories as pages.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // All five entries route to onClick, so a new entry needs its id both here and in the
        // switch.
        for (int id : new int[]{R.id.ll_clean, R.id.ll_speed, R.id.ll_deep_clean, R.id.ll_software, R.id.ll_feedback}) {
            findViewById(id).setOnClickListener(this);
        }
        // The list order is the page order in the ViewPager.
        List<Fragment> fragments = Arrays.asList(new ToutiaoFragment(), new CaijingFragment(), new KejiFragment(),
                new TiyuFragment(), new YuleFragment(), new shishangFragment());
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPagerAdapter.setFragmentList(fragments);
        ((ViewPager) findViewById(R.id.viewPager)).setAdapter(viewPagerAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_clean:
                // The junk is what the app's cache folders hold; "size" is in KB
                long size = deleteFiles(getCacheDir()) + deleteFiles(getExternalCacheDir());
                // size is in bytes and is divided down to KB, truncating; for example 3,145,728
                // bytes is passed as 3072.
                startActivity(new Intent(this, CleanAnimationActivity.class).putExtra("size", size / 1024));
                break;
            case R.id.ll_speed:
                startActivity(new Intent(this, SpeedActivity.class));
                break;
            case R.id.ll_deep_clean:
                startActivity(new Intent(this, DeepCleanActivity.class));
                break;
            case R.id.ll_software:
                startActivity(new Intent(this, SoftwareActivity.class));
                break;
            case R.id.ll_feedback:
                startActivity(new Intent(this, IssueHelpActivity.class));
                break;
        }
    }

    /**
     * Deletes what dir holds and returns the bytes of the files deleted.
     */
    private long deleteFiles(File dir) {
        long size = 0;
        // getExternalCacheDir can return null when external storage is unavailable, and that case
        // counts as zero.
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File file : files) {
                // A folder's contents are deleted first, since File.delete only removes empty
                // folders. The folder entry itself adds no bytes.
                if (file.isDirectory()) {
                    size += deleteFiles(file);
                    file.delete();
                } else {
                    // The length is read before deleting, because a deleted file reports 0. It is
                    // counted only if the delete succeeds.
                    long length = file.length();
                    if (file.delete()) {
                        size += length;
                    }
                }
            }
        }
        return size;
    }
}

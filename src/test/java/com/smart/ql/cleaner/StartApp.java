/*
 * Drives a first run of the app under Robolectric and logs each step. start() builds
 * LauncherActivity, clicks through its latest dialog, answers the permission request itself, then
 * moves from screen to screen with next(), which builds whichever activity the previous one asked
 * to start. idle() follows each step that posts work, and the home screen's news list is polled
 * until its adapter appears.
 */
package com.smart.ql.cleaner;

import static com.smart.ql.cleaner.Screens.idle;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.smart.ql.cleaner.ad.activity.LauncherActivity;
import com.smart.ql.cleaner.ui.fragment.adapter.ViewPagerAdapter;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start, not part of the tests: runs the app under Robolectric from LauncherActivity
 * as a first start (agrees to the policy dialog, grants the permissions, goes through the guide)
 * and prints each screen it reaches, up to the home screen and the news of its first page.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, launch).setup().get();
        System.out.println("screen: LauncherActivity");
        // Takes the most recently shown dialog, so setup() must have opened the policy dialog; if
        // no dialog was shown this is null and the next line throws.
        Dialog policy = ShadowDialog.getLatestDialog();
        System.out.println("dialog: " + policy.getClass().getSimpleName() + ", agreeing");
        policy.findViewById(R.id.btn_agree).performClick();
        // Robolectric records the permission request but never answers it, so the result is
        // delivered by hand below with every permission granted.
        String[] asked = shadowOf(launcher).getLastRequestedPermission().requestedPermissions;
        System.out.println("permissions asked: " + Arrays.toString(asked) + ", granting");
        int[] granted = new int[asked.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        launcher.onRequestPermissionsResult(200, asked, granted);
        idle();

        AppCompatActivity guide = next(launcher);
        for (int page = 0; page < 3; page++) {
            // FragmentPagerAdapter tags each fragment "android:switcher:" + pager id + ":" + item
            // id, so page 2 is found under "android:switcher:<viewPager id>:2".
            TextView button = guide.getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + page)
                    .getView().findViewById(R.id.btn_guide);
            System.out.println("guide page " + page + ": pressing " + button.getText());
            button.performClick();
            idle();
        }

        AppCompatActivity home = next(guide);
        ViewPager pager = home.findViewById(R.id.viewPager);
        RecyclerView news = ((ViewPagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.recyclerView);
        // Polls at most 500 times with 10 ms sleeps, about five seconds, and stops as soon as an
        // adapter is set; if none ever comes, the next line reports it.
        for (int i = 0; i < 500 && news.getAdapter() == null; i++) {
            Thread.sleep(10);
            idle();
        }
        System.out.println(news.getAdapter() == null ? "news: none (is the news server running?)"
                : "news of the first page: " + news.getAdapter().getItemCount() + " items");
    }

    private static AppCompatActivity next(Activity from) throws ClassNotFoundException {
        // Takes the next intent from Robolectric's queue of started activities; each call consumes
        // one, and if nothing was started this is null and the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // asSubclass throws ClassCastException if the started screen is not an AppCompatActivity.
        Class<? extends AppCompatActivity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(AppCompatActivity.class);
        AppCompatActivity activity = Robolectric.buildActivity(type, intent).setup().get();
        System.out.println("screen: " + type.getSimpleName());
        return activity;
    }
}

/*
 * Checks the installed-apps screen opened from home. Fake packages are installed into
 * Robolectric's package manager, and the screen's background scan must list the user apps, skip
 * system apps, and open each app's details settings. The static Constants.AD_SHOW_ORDER decides
 * where ad rows go among the apps, so each test sets it and the @After resets it to 1. One test
 * taps rows while a rescan is running, to check that each shown row still opens its own app.
 */
package com.smart.ql.cleaner;

import static com.smart.ql.cleaner.Screens.click;
import static com.smart.ql.cleaner.Screens.idleFor;
import static com.smart.ql.cleaner.Screens.next;
import static com.smart.ql.cleaner.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.smart.ql.cleaner.ad.util.Constants;
import com.smart.ql.cleaner.ui.activity.MainActivity;
import com.smart.ql.cleaner.ui.activity.SoftwareActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class SoftwareActivityTest {

    @After
    public void defaultOrder() {
        // AD_SHOW_ORDER is static and outlives a test, so it is put back for the next one.
        Constants.AD_SHOW_ORDER = 1;
    }

    /**
     * Flags 0 makes a user app and FLAG_SYSTEM a system app. The label is the package name, so
     * rows show package names.
     */
    private static void install(String packageName, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionName = "2.0";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.flags = flags;
        info.applicationInfo.nonLocalizedLabel = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    private static SoftwareActivity openFromHome() throws InterruptedException {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(home, R.id.ll_software);
        SoftwareActivity software = Robolectric.buildActivity(SoftwareActivity.class, next(home)).setup().get();
        RecyclerView list = software.findViewById(R.id.recycler);
        // The adapter is set only after the background scan is done.
        waitFor(() -> list.getAdapter() != null);
        return software;
    }

    /** The row types shown: 0 for an app, 1 or 2 for an ad row. */
    private static List<Integer> types(SoftwareActivity software) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) software.findViewById(R.id.recycler)).getAdapter();
        List<Integer> types = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            types.add(adapter.getItemViewType(i));
        }
        return types;
    }

    @Test
    public void listsUserAppsAndOpensTheirDetails() throws InterruptedException {
        Constants.AD_SHOW_ORDER = 0;
        install("com.example.notes", 0);
        install("com.example.maps", 0);
        // The system app must not appear among the rows.
        install("android.system.phone", ApplicationInfo.FLAG_SYSTEM);
        // 4096-byte blocks: 1 GB in all, 256 MB available
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 262144, 65536, 65536);
        SoftwareActivity software = openFromHome();
        assertEquals("已用/总共：768.00MB/1.00GB", ((TextView) software.findViewById(R.id.tv_space)).getText().toString());
        RecyclerView list = software.findViewById(R.id.recycler);
        List<String> shown = new ArrayList<>();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            shown.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        assertTrue(shown.contains("com.example.notes") && shown.contains("com.example.maps"));
        assertTrue(!shown.contains("android.system.phone"));
        // With order 0 and apps listed, tv_hint stays invisible.
        assertEquals(View.INVISIBLE, software.findViewById(R.id.tv_hint).getVisibility());

        list.getChildAt(shown.indexOf("com.example.maps")).performClick();
        Intent details = next(software);
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", details.getAction());
        // The package is passed as a "package:" URI on the settings intent.
        assertEquals("package:com.example.maps", details.getDataString());
    }

    @Test
    public void rowsShownDuringARescanOpenTheirOwnApps() throws InterruptedException {
        install("com.example.notes", 0);
        install("com.example.maps", 0);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(home, R.id.ll_software);
        ActivityController<SoftwareActivity> controller = Robolectric.buildActivity(SoftwareActivity.class, next(home)).setup();
        RecyclerView list = controller.get().findViewById(R.id.recycler);
        waitFor(() -> list.getAdapter() != null);
        // Ten seconds lets the screen's gauge finish before it is left and reopened.
        idleFor(10000);
        // The gauge is done, so coming back rescans; the rows are tapped before the new list is shown.
        controller.pause().stop().restart();
        // A real sleep without idling lets the rescan run while its result is not yet posted to
        // the main thread, so the old rows are still shown.
        Thread.sleep(1000);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_name);
            // Rows without a matching tv_name, such as ad rows, are skipped.
            if (name != null && name.getText().toString().startsWith("com.example.")) {
                list.getChildAt(i).performClick();
                // Each tapped row must open the package named on it, not an app from the new scan.
                assertEquals("package:" + name.getText(), next(controller.get()).getDataString());
            }
        }
    }

    @Test
    public void adRowsStandAtTheirPositionsForEachOrder() throws InterruptedException {
        for (int i = 0; i < 9; i++) {
            install("com.example.app" + i, 0);
        }
        // position and type of each ad row, for orders 1 to 4, among ten user apps
        String[] expected = {"[1, 1, 6, 2, 11, 1]", "[1, 1, 6, 2, 11, 1]", "[1, 2, 6, 2, 11, 2]", "[1, 1, 6, 1, 11, 1]"};
        // Each order opens a fresh screen from home, because it is set before the screen is built.
        for (int order = 1; order <= 4; order++) {
            Constants.AD_SHOW_ORDER = order;
            List<Integer> types = types(openFromHome());
            // Thirteen rows: the ten user apps and three ad rows.
            assertEquals(13, types.size());
            List<Integer> ads = new ArrayList<>();
            // Collects each ad row as a pair of position and type, so that one string can be
            // compared per order.
            for (int i = 0; i < types.size(); i++) {
                if (types.get(i) != 0) {
                    ads.add(i);
                    ads.add(types.get(i));
                }
            }
            assertEquals("order " + order, expected[order - 1], ads.toString());
        }
    }
}

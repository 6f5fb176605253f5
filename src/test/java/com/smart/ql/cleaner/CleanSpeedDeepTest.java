/*
 * Drives the home screen's one-tap clean, speed-up and deep-clean flows under Robolectric, with
 * the data partition reported as 1 GB of which 256 MB is free. Each flow clicks an entry, checks
 * the intent that was started, and builds the next screen from that intent with open. It then
 * advances the main looper's clock to step through timed animations and gauges. The last two tests
 * call PhoneUtil and ChangeColorUtil directly, pinning the figures and colours those screens show.
 */
package com.smart.ql.cleaner;

import static com.smart.ql.cleaner.Screens.click;
import static com.smart.ql.cleaner.Screens.idleFor;
import static com.smart.ql.cleaner.Screens.next;
import static com.smart.ql.cleaner.Screens.nextClass;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.smart.ql.cleaner.ui.activity.CleanAnimationActivity;
import com.smart.ql.cleaner.ui.activity.ClearFinishActivity;
import com.smart.ql.cleaner.ui.activity.DeepCleanActivity;
import com.smart.ql.cleaner.ui.activity.ImageActivity;
import com.smart.ql.cleaner.ui.activity.ImageVideoActivity;
import com.smart.ql.cleaner.ui.activity.MainActivity;
import com.smart.ql.cleaner.ui.activity.MusicActivity;
import com.smart.ql.cleaner.ui.activity.PackageActivity;
import com.smart.ql.cleaner.ui.activity.SoftwareActivity;
import com.smart.ql.cleaner.ui.activity.SpeedActivity;
import com.smart.ql.cleaner.ui.activity.SpeedAnimationActivity;
import com.smart.ql.cleaner.ui.activity.VideoActivity;
import com.smart.ql.cleaner.ui.util.ChangeColorUtil;
import com.smart.ql.cleaner.ui.util.PhoneUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class CleanSpeedDeepTest {

    @Before
    public void storageOneGigabyteQuarterFree() {
        // 4096-byte blocks: 1 GB in all, 256 MB available, so 75% is used
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 262144, 65536, 65536);
    }

    /**
     * Reads a TextView's text as a plain String, so it can be compared with assertEquals.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Checks that the intent targets the expected screen before building that screen from it. A
     * wrong next screen therefore fails here, not in a later cast or lookup.
     */
    private static <T extends Activity> T open(Intent intent, Class<T> type) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Creates missing parent folders, then writes a zero-filled file of exactly the given size.
     */
    private static File write(File dir, String name, int bytes) throws IOException {
        File file = new File(dir, name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        return file;
    }

    @Test
    public void oneTapCleanRemovesCacheFilesShowsSizeAndFinishes() throws IOException {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        File a = write(home.getCacheDir(), "junk/a.tmp", 4096);
        File b = write(home.getExternalCacheDir(), "b.tmp", 2048);
        click(home, R.id.ll_clean);
        // Both the internal and the external cache are emptied before the clean screen starts.
        assertFalse(a.exists() || b.exists());

        Intent cleaning = next(home);
        // 4096 + 2048 bytes = 6144 bytes, so the "size" extra carries kilobytes: 6.
        assertEquals(6, cleaning.getLongExtra("size", 0));
        CleanAnimationActivity animation = open(cleaning, CleanAnimationActivity.class);
        // 6 KB shown ten thousand times: 60000 KB
        assertEquals("58.59", text(animation, R.id.tv_number));
        // 60000 / 1024 = 58.59375, which rounds to "58.59". The unit comes from 61,440,000 bytes,
        // which is at least 1 MB but below 1 GB.
        assertEquals("MB", text(animation, R.id.tv_format));
        idleFor(2900);
        // At 2900 ms nothing has started yet. At 3100 ms the finish screen has, so the animation
        // hands over between those two times.
        assertNull(next(animation));
        idleFor(200);
        ClearFinishActivity finish = open(next(animation), ClearFinishActivity.class);
        assertEquals("清理已完成", text(finish, R.id.tv_title));

        int[] entries = {R.id.ll_short_video_layout, R.id.ll_picture_layout, R.id.ll_install_package_layout};
        Class<?>[] screens = {VideoActivity.class, ImageActivity.class, PackageActivity.class};
        // Each click is checked alone, because nextClass takes the started intent off the queue.
        for (int i = 0; i < entries.length; i++) {
            click(finish, entries[i]);
            assertEquals(screens[i].getName(), nextClass(finish));
        }
        click(finish, R.id.iv_back);
        assertTrue(finish.isFinishing());
    }

    @Test
    public void speedUpCountsToUsedPercentThenAnimatesToFinish() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(home, R.id.ll_speed);
        SpeedActivity speed = open(next(home), SpeedActivity.class);
        // After 700 ms the count is still below the 75% used share set up in
        // storageOneGigabyteQuarterFree, and the button stays hidden until the count reaches it.
        idleFor(70 * 10);
        assertTrue(Integer.parseInt(text(speed, R.id.tv_parent)) < 75);
        assertEquals(View.GONE, speed.findViewById(R.id.btn_speed).getVisibility());
        idleFor(10000);
        assertEquals("75", text(speed, R.id.tv_parent));
        assertEquals(View.VISIBLE, speed.findViewById(R.id.btn_speed).getVisibility());

        click(speed, R.id.btn_speed);
        // Starting the animation also finishes the speed screen, so going back skips it.
        assertTrue(speed.isFinishing());
        SpeedAnimationActivity animation = open(next(speed), SpeedAnimationActivity.class);
        View cloud = animation.findViewById(R.id.iv_yun);
        // The cloud starts hidden and is shown within the first 100 ms.
        assertEquals(View.INVISIBLE, cloud.getVisibility());
        idleFor(100);
        assertEquals(View.VISIBLE, cloud.getVisibility());
        idleFor(2000);
        ClearFinishActivity finish = open(next(animation), ClearFinishActivity.class);
        assertEquals("加速已完成", text(finish, R.id.tv_title));
    }

    @Test
    public void deepCleanShowsGaugeAndSpaceAndOpensItsCleaners() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(home, R.id.ll_deep_clean);
        DeepCleanActivity deep = open(next(home), DeepCleanActivity.class);
        // The same text formatSize gives for 805306368 bytes used and 1073741824 bytes in all.
        assertEquals("已用/总共：768.00MB/1.00GB", text(deep, R.id.tv_space));
        idleFor(10000);
        // The gauge is checked only after ten seconds, once it has had time to reach the used
        // share.
        assertEquals("75%", text(deep, R.id.tv_percent));

        int[] entries = {R.id.ll_deep_clean_app, R.id.ll_deep_clean_packge, R.id.ll_deep_clean_video, R.id.ll_deep_clean_music};
        Class<?>[] screens = {SoftwareActivity.class, PackageActivity.class, ImageVideoActivity.class, MusicActivity.class};
        for (int i = 0; i < entries.length; i++) {
            click(deep, entries[i]);
            assertEquals(screens[i].getName(), nextClass(deep));
        }
    }

    @Test
    public void storageFiguresAndSizeNumberAndUnitAgree() {
        assertEquals(75, PhoneUtil.spacePrecent());
        assertEquals("768.00MB", PhoneUtil.usedSpace());
        assertEquals("1.00GB", PhoneUtil.totalSpace());
        // With no stats registered, the test expects 0, the value the zero-total guard in
        // spacePrecent returns.
        ShadowStatFs.reset();
        assertEquals(0, PhoneUtil.spacePrecent());

        // Each amount is given to bytes2kb in KB and to bytesToFormat in bytes. 1048575 KB rounds
        // to "1024.00" but stays below 1 GB, so its unit is still MB.
        long[] kbs = {0, 1, 1023, 1024, 1536, 1024 * 1024 - 1, 1024 * 1024, 3 * 1024 * 1024};
        String[] shown = {"0B", "1KB", "1023KB", "1.00MB", "1.50MB", "1024.00MB", "1.00GB", "3.00GB"};
        for (int i = 0; i < kbs.length; i++) {
            assertEquals(shown[i], PhoneUtil.bytes2kb(kbs[i]) + PhoneUtil.bytesToFormat(kbs[i] * 1024));
        }
        // Below 1024 bytes formatSize skips bytes2kb and shows the raw count.
        assertEquals("100B", PhoneUtil.formatSize(100));
    }

    @Test
    public void colourBandsMeetAtTheirEnds() {
        int[] stops = {Color.parseColor("#33cc99"), Color.parseColor("#33cccc"), Color.parseColor("#cccc33"), Color.parseColor("#ff3333")};
        for (int i = 0; i < 3; i++) {
            // Each of the three bands must start and end exactly on its stop colours, so
            // neighbouring bands meet without a jump.
            assertEquals(stops[i], ChangeColorUtil.evaluate(0f, stops[i], stops[i + 1]));
            assertEquals(stops[i + 1], ChangeColorUtil.evaluate(1f, stops[i], stops[i + 1]));
        }
        // Every channel goes from 0 to 255, and halfway the test expects 0x80 in all four,
        // including alpha.
        assertEquals(0x80808080, ChangeColorUtil.evaluate(0.5f, 0x00000000, 0xffffffff));
    }
}

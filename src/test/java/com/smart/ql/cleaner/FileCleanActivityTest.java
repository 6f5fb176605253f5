/*
 * Checks the screens that list files by kind on external storage. Before each test, eight
 * 2048-byte files are written: pictures, videos, a package, music, and two kinds that no screen
 * should list. open waits until a screen's background scan has filled its list or shown the empty
 * view. It then lays the RecyclerView out by hand so that its rows exist as child views. rows and
 * the clean test read and click those children directly.
 */
package com.smart.ql.cleaner;

import static com.smart.ql.cleaner.Screens.click;
import static com.smart.ql.cleaner.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.smart.ql.cleaner.ui.activity.ImageActivity;
import com.smart.ql.cleaner.ui.activity.ImageVideoActivity;
import com.smart.ql.cleaner.ui.activity.MusicActivity;
import com.smart.ql.cleaner.ui.activity.PackageActivity;
import com.smart.ql.cleaner.ui.activity.VideoActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FileCleanActivityTest {
    /**
     * Robolectric gives each test its own external storage folder, so the files do not carry over
     * between tests.
     */
    private final File root = Environment.getExternalStorageDirectory();

    @Before
    public void putFilesOfEveryKind() throws IOException {
        // The upper-case "a.JPG" is listed in the expected results, so kind matching does not
        // depend on the case of the extension.
        for (String name : new String[]{"DCIM/a.JPG", "DCIM/b.png", "Movies/c.mp4", "Movies/d.mkv",
                "Download/e.apk", "Music/f.mp3", "Download/g.txt", "h.pdf"}) {
            File file = new File(root, name);
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(new byte[2048]);
            }
        }
    }

    private static Activity open(Class<? extends Activity> type) throws InterruptedException {
        Activity activity = Robolectric.buildActivity(type).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler);
        // Either state ends the wait. A screen with no matching files shows tv_empty instead of
        // rows.
        waitFor(() -> list.getAdapter().getItemCount() > 0
                || activity.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        // Robolectric does not lay views out by itself, so the list has no child rows until it is
        // measured and laid out. 1080 by 1920 is tall enough to hold every row.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return activity;
    }

    /**
     * Only rows that are laid out as children are read, each as "name size".
     */
    private static List<String> rows(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recycler);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((CheckBox) row.findViewById(R.id.cb_file)).getText() + " "
                    + ((TextView) row.findViewById(R.id.tv_size)).getText());
        }
        return rows;
    }

    @Test
    public void eachScreenListsOnlyItsKinds() throws InterruptedException {
        // A 2048-byte file is shown as "2KB".
        assertEquals("[c.mp4 2KB, d.mkv 2KB]", rows(open(VideoActivity.class)).toString());
        assertEquals("[a.JPG 2KB, b.png 2KB]", rows(open(ImageActivity.class)).toString());
        assertEquals("[e.apk 2KB]", rows(open(PackageActivity.class)).toString());
        assertEquals("[f.mp3 2KB]", rows(open(MusicActivity.class)).toString());
        assertEquals("[a.JPG 2KB, b.png 2KB, c.mp4 2KB, d.mkv 2KB]",
                rows(open(ImageVideoActivity.class)).toString());
    }

    @Test
    public void cleanDeletesCheckedFilesAndShowsEmptyState() throws InterruptedException {
        Activity images = open(ImageActivity.class);
        assertEquals("图片", ((TextView) images.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView list = images.findViewById(R.id.recycler);
        // Only the second row, b.png, is checked, so the clean must delete that file alone.
        list.getChildAt(1).findViewById(R.id.cb_file).performClick();
        click(images, R.id.btn_clean);
        assertTrue(new File(root, "DCIM/a.JPG").exists());
        assertFalse(new File(root, "DCIM/b.png").exists());
        // One row is left, so the empty view stays hidden.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.GONE, images.findViewById(R.id.tv_empty).getVisibility());

        // The adapter changed, so the list is laid out again before its only remaining row is
        // clicked.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).findViewById(R.id.cb_file).performClick();
        click(images, R.id.btn_clean);
        assertFalse(new File(root, "DCIM/a.JPG").exists());
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, images.findViewById(R.id.tv_empty).getVisibility());
        // Cleaning the picture screen leaves the other kinds on storage untouched.
        assertTrue(new File(root, "Movies/c.mp4").exists());

        click(images, R.id.iv_back);
        assertTrue(images.isFinishing());
    }
}

/*
 * Runs the news pages against a local news server process that serves the categories in news.tsv.
 * The server is started once for the class on a free port. Each test points RequestManager at it,
 * or at a closed port, through the NEWS_SERVER system property before making requests. The page
 * test compares each pager page's titles with the lines in the data file. The listener test checks
 * that failures arrive only after the main looper runs, and that they carry the HTTP status or -1.
 */
package com.smart.ql.cleaner;

import static com.smart.ql.cleaner.Screens.idle;
import static com.smart.ql.cleaner.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.smart.ql.cleaner.https.RequestManager;
import com.smart.ql.cleaner.https.listener.OnNewsListener;
import com.smart.ql.cleaner.ui.activity.MainActivity;
import com.smart.ql.cleaner.ui.entity.News;
import com.smart.ql.cleaner.ui.fragment.adapter.ViewPagerAdapter;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The news pages against the news server replacement in stubs/, started on a free port. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {
    /**
     * Tab-separated lines: category first, then title; the other columns are not read here.
     */
    private static final File DATA = new File("stubs/server/news.tsv");
    /**
     * Shared by all tests in the class; stopServer ends the process and clears the property.
     */
    private static Process server;
    private static String address;

    @BeforeClass
    public static void startServer() throws Exception {
        int port;
        // Binding port 0 lets the system pick a free port, which is released again for the server
        // to take.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // Runs the server source file with the same Java installation that runs the tests, passing
        // the port and the data file.
        server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "stubs/server/NewsServer.java", String.valueOf(port), DATA.getPath()).redirectErrorStream(true).start();
        // Blocks until the server prints its first line, so no request is made before it listens.
        // The line is also used as the failure message.
        String started = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
        assertTrue(started, started.startsWith("news server on"));
        address = "http://127.0.0.1:" + port;
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
        // Clears the property so later test classes do not reach a server that is gone.
        System.clearProperty(RequestManager.NEWS_SERVER);
    }

    private static List<String> titles(String category) throws Exception {
        List<String> titles = new ArrayList<>();
        for (String line : Files.readAllLines(DATA.toPath(), StandardCharsets.UTF_8)) {
            // Matching on the category plus a tab keeps one category from matching another that
            // starts with it.
            if (line.startsWith(category + "\t")) {
                titles.add(line.split("\t")[1]);
            }
        }
        return titles;
    }

    @Test
    public void eachPageListsItsOwnCategory() throws Exception {
        System.setProperty(RequestManager.NEWS_SERVER, address);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = home.findViewById(R.id.viewPager);
        String[] categories = {"top", "caijing", "keji", "tiyu", "yule", "shishang"};
        for (int page = 0; page < categories.length; page++) {
            // Switches without smooth scrolling, and idle lets the page's fragment be created and
            // request its news.
            pager.setCurrentItem(page, false);
            idle();
            RecyclerView list = ((ViewPagerAdapter) pager.getAdapter()).getItem(page).getView().findViewById(R.id.recyclerView);
            // The adapter is set only once the response has arrived.
            waitFor(() -> list.getAdapter() != null);
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            List<String> shown = new ArrayList<>();
            for (int i = 0; i < list.getChildCount(); i++) {
                shown.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
            }
            // The category names the failing page in the message, and the order of titles must
            // match the file.
            assertEquals(categories[page], titles(categories[page]), shown);
        }
        RecyclerView last = ((ViewPagerAdapter) pager.getAdapter()).getItem(5).getView().findViewById(R.id.recyclerView);
        last.getChildAt(1).performClick();
        // Tapping the second row of the last page opens its link as the started intent's data.
        assertEquals("https://example.com/news/shishang/2", Screens.next(home).getDataString());
    }

    /** Records what reaches the listener. */
    static class Result implements OnNewsListener {
        /**
         * Stays null until a callback has run.
         */
        String answer;

        @Override
        public void onNewsSuccess(List<News.ResultBean.Data> list) {
            answer = "success " + list.size();
        }

        @Override
        public void onNewsFail(int code, String msg) {
            answer = "fail " + code;
        }
    }

    @Test
    public void failuresReachTheListenerOnTheMainThread() throws Exception {
        Result result = new Result();
        System.setProperty(RequestManager.NEWS_SERVER, address);
        RequestManager.getInstance().requestNews("weather", result);
        // Nothing is delivered during the call itself; the result reaches the listener only once
        // the main looper runs.
        assertNull(result.answer);
        idle();
        // The server answers 404 for a category it does not have.
        assertEquals("fail 404", result.answer);

        int closed;
        // The port is freed at once, so nothing listens on it and the connection fails.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        System.setProperty(RequestManager.NEWS_SERVER, "http://127.0.0.1:" + closed);
        RequestManager.getInstance().requestNews("top", result);
        idle();
        // A failed connection is reported as code -1.
        assertEquals("fail -1", result.answer);
    }
}

/*
 * Issues one blocking HTTP GET per call, parses the JSON body with Gson into News and hands the
 * data list to the listener. Every outcome is posted to the main looper through mMainHandler, so
 * the listener runs on the main thread even though the request itself does not. Exactly one
 * listener callback is posted per call, and the connection is always released in finally.
 */
package com.smart.ql.cleaner.https;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.smart.ql.cleaner.https.listener.OnNewsListener;
import com.smart.ql.cleaner.ui.entity.News;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

/**
 * Fetches news from the news server, whose address is the system property "news.server"
 * (this machine by default). Call it off the main thread; the listener is called on it.
 */
public class RequestManager {
    public static final String NEWS_SERVER = "news.server";
    private static final RequestManager INSTANCE = new RequestManager();
    /**
     * Bound to the main looper, so any thread can post results through it.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public static RequestManager getInstance() {
        return INSTANCE;
    }

    public void requestNews(String key, OnNewsListener listener) {
        HttpURLConnection connection = null;
        try {
            // Read on every call, so setting the property changes the server for later requests
            // without a restart.
            String server = System.getProperty(NEWS_SERVER, "http://127.0.0.1:8090");
            // The key is URL-encoded, so a key like "a b" is sent as type=a+b.
            connection = (HttpURLConnection) new URL(server + "/news?type=" + URLEncoder.encode(key, "UTF-8")).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            // getResponseCode opens the connection and blocks until the headers arrive or a
            // 5-second timeout fails.
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                String msg = connection.getResponseMessage();
                // code and msg are copied into effectively final locals so that the posted lambda
                // can capture them.
                mMainHandler.post(() -> listener.onNewsFail(code, msg));
                return;
            }
            try (Reader reader = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
                // If the body has no result or the JSON does not parse, the exception lands in the
                // catch below and is reported as a failure.
                List<News.ResultBean.Data> list = new Gson().fromJson(reader, News.class).result.data;
                mMainHandler.post(() -> listener.onNewsSuccess(list));
            }
        } catch (Exception e) {
            // Any exception, including timeouts, is reported with code -1 and the exception text
            // as the message.
            mMainHandler.post(() -> listener.onNewsFail(-1, e.toString()));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}

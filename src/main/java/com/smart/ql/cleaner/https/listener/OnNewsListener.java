/*
 * Receives exactly one callback per request: the parsed list on success, or the HTTP status (or -1
 * after an exception) with a message on failure.
 */
package com.smart.ql.cleaner.https.listener;

import com.smart.ql.cleaner.ui.entity.News;

import java.util.List;

/**
 * Result of RequestManager.requestNews, delivered on the main thread.
 */
public interface OnNewsListener {
    void onNewsSuccess(List<News.ResultBean.Data> list);

    void onNewsFail(int code, String msg);
}

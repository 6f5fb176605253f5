/*
 * Gson fills these fields by their exact names, so each must match its JSON key.
 */
package com.smart.ql.cleaner.ui.entity;

import java.util.List;

/**
 * The news server's answer: {"reason":..., "result":{"stat":..., "data":[{"title", "author_name",
 * "date", "url"}, ...]}}.
 */
public class News {
    public String reason;
    public ResultBean result;

    public static class ResultBean {
        public String stat;
        public List<Data> data;

        public static class Data {
            public String title;
            public String author_name;
            public String date;
            public String url;
        }
    }
}

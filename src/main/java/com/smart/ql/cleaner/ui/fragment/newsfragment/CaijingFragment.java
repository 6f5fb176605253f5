/*
 * Shows one news category as a vertical list: once the view is built, a new thread asks
 * RequestManager for items under the key "caijing" and passes this fragment as the OnNewsListener.
 * A non-null list given to onNewsSuccess becomes a NewsAdapter on the RecyclerView found in
 * onCreateView, and onNewsFail leaves the screen as it is. mRecyclerView is the state shared
 * between the two steps, so it must be set before the request starts.
 */
package com.smart.ql.cleaner.ui.fragment.newsfragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.smart.ql.cleaner.R;
import com.smart.ql.cleaner.ad.base.base.BaseFragment;
import com.smart.ql.cleaner.https.RequestManager;
import com.smart.ql.cleaner.https.listener.OnNewsListener;
import com.smart.ql.cleaner.ui.entity.News;
import com.smart.ql.cleaner.ui.fragment.adapter.NewsAdapter;

import java.util.List;

public class CaijingFragment extends BaseFragment implements OnNewsListener {

    private RecyclerView mRecyclerView;
    private NewsAdapter newsAdapter;

    @Override
    public int getContentId() {
        // Layout id handed to BaseFragment; all six fragments in this package return this same
        // layout.
        return R.layout.fragment_news_child;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=super.onCreateView(inflater,container,savedInstanceState);
        // Set before the request thread starts, so onNewsSuccess can reach it; it is null if the
        // view from super.onCreateView holds no view with id recyclerView.
        mRecyclerView=view.findViewById(R.id.recyclerView);
        // The request runs on its own thread, so onCreateView returns the view without waiting for
        // requestNews.
        new Thread(new Runnable() {
            @Override
            public void run() {
                RequestManager.getInstance().requestNews("caijing",CaijingFragment.this);
            }
        }).start();
        return view;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onNewsSuccess(List<News.ResultBean.Data> list) {
        // On a null list nothing is installed; an empty list still installs an adapter and a cache
        // size of zero.
        if(list!=null){
            LinearLayoutManager layout=new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false);
            mRecyclerView.setLayoutManager(layout);
            newsAdapter=new NewsAdapter(getContext(),list);
            // Caches as many off-screen item views as there are items, e.g. 20 items allow up to
            // 20 views kept that return without being re-bound.
            mRecyclerView.setItemViewCacheSize(list.size());
            mRecyclerView.setAdapter(newsAdapter);
        }
    }

    @Override
    public void onNewsFail(int code, String msg) {

    }
}

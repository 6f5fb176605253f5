/*
 * Lists news for the key "top" in a vertical RecyclerView. onCreateView first finds the
 * RecyclerView, then starts a thread that calls RequestManager.requestNews with this fragment as
 * listener. A non-null list passed to onNewsSuccess is wrapped in a NewsAdapter and shown, while
 * onNewsFail does nothing. The request starts only after mRecyclerView is set, because the
 * callback uses that field.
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

public class ToutiaoFragment extends BaseFragment implements OnNewsListener {
    private RecyclerView mRecyclerView;
    private NewsAdapter newsAdapter;
    @Override
    public int getContentId() {
        return R.layout.fragment_news_child;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=super.onCreateView(inflater,container,savedInstanceState);
        // Assigned before the request starts, so the callback has a target; it is null when the
        // view has no view with id recyclerView.
        mRecyclerView=view.findViewById(R.id.recyclerView);
        // The call runs on a new thread, so the view is returned without waiting for requestNews.
        new Thread(new Runnable() {
            @Override
            public void run() {
                RequestManager.getInstance().requestNews("top",ToutiaoFragment.this);
            }
        }).start();
        return view;

    }
    @Override
    public void onNewsSuccess(List<News.ResultBean.Data> list) {
        // A null list is skipped, leaving the RecyclerView without an adapter.
        if(list!=null){
            LinearLayoutManager layout=new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false);
            // A second successful callback replaces both the layout manager and the adapter.
            mRecyclerView.setLayoutManager(layout);
            newsAdapter=new NewsAdapter(getContext(),list);
            // One cached off-screen view per item: 10 items keep up to 10 views that return
            // without re-binding.
            mRecyclerView.setItemViewCacheSize(list.size());
            mRecyclerView.setAdapter(newsAdapter);
        }
    }

    @Override
    public void onNewsFail(int code, String msg) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

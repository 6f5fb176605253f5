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

public class TiyuFragment extends BaseFragment implements OnNewsListener {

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
        // Must hold the RecyclerView before the thread below starts; it is null if the inflated
        // view has no view with id recyclerView.
        mRecyclerView=view.findViewById(R.id.recyclerView);
        // onCreateView returns at once while requestNews runs on this new thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                RequestManager.getInstance().requestNews("tiyu",TiyuFragment.this);
            }
        }).start();
        return view;

    }
    @Override
    public void onNewsSuccess(List<News.ResultBean.Data> list) {
        // A null list changes nothing; an empty one still sets an adapter and a cache size of
        // zero.
        if(list!=null){
            LinearLayoutManager layout=new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false);
            mRecyclerView.setLayoutManager(layout);
            newsAdapter=new NewsAdapter(getContext(),list);
            // Caches one off-screen view per item, e.g. 30 items keep up to 30 views that come
            // back without re-binding.
            mRecyclerView.setItemViewCacheSize(list.size());
            mRecyclerView.setAdapter(newsAdapter);
        }
    }

    @Override
    public void onNewsFail(int code, String msg) {

    }

    @Override
    public void onDestroy() {
        // Adds nothing to BaseFragment's onDestroy.
        super.onDestroy();
    }
}

/*
 * Lists news for the key "yule" in a vertical RecyclerView. onCreateView first finds the
 * RecyclerView, then starts a thread that calls RequestManager.requestNews with this fragment as
 * listener. A non-null list passed to onNewsSuccess is wrapped in a NewsAdapter and shown, while
 * onNewsFail does nothing. The request starts only after mRecyclerView is set, since the callback
 * uses that field.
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

public class YuleFragment extends BaseFragment  implements OnNewsListener{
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
        // Set ahead of the request so onNewsSuccess can use it; it is null if the view holds no
        // view with id recyclerView.
        mRecyclerView=view.findViewById(R.id.recyclerView);
        // onCreateView does not wait for requestNews, which runs on this new thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                RequestManager.getInstance().requestNews("yule",YuleFragment.this);
            }
        }).start();
        return view;
    }

    @Override
    public void onNewsSuccess(List<News.ResultBean.Data> list) {
        // A null list is ignored; an empty list still sets an adapter and a cache size of zero.
        if(list!=null){
            LinearLayoutManager layout=new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false);
            mRecyclerView.setLayoutManager(layout);
            newsAdapter=new NewsAdapter(getContext(),list);
            // Keeps up to list.size() off-screen views, e.g. 25 for 25 items, and these come back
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

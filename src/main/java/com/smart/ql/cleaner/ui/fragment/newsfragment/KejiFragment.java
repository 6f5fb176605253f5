/*
 * Lists news for the key "keji" in a vertical RecyclerView. onCreateView first finds the
 * RecyclerView, then starts a thread that calls RequestManager.requestNews with this fragment as
 * listener. A non-null list passed to onNewsSuccess is wrapped in a NewsAdapter and shown, and
 * onNewsFail does nothing. The request is started only after mRecyclerView is set, because the
 * callback depends on that field.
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

public class KejiFragment extends BaseFragment implements OnNewsListener {
    private NewsAdapter newsAdapter;
    private RecyclerView mRecyclerView;
    @Override
    public int getContentId() {
        return R.layout.fragment_news_child;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=super.onCreateView(inflater,container,savedInstanceState);
        // Needs a view with id recyclerView in the view from super.onCreateView; without it this
        // field stays null.
        mRecyclerView=view.findViewById(R.id.recyclerView);
        // A separate thread makes the call, so returning the view does not wait on requestNews.
        new Thread(new Runnable() {
            @Override
            public void run() {
                RequestManager.getInstance().requestNews("keji",KejiFragment.this);
            }
        }).start();
        return view;
    }

    @Override
    public void onNewsSuccess(List<News.ResultBean.Data> list) {
        // A null list is ignored and the list stays without an adapter.
        if(list!=null){
            LinearLayoutManager layoutManager=new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false);
            // Each successful callback replaces the layout manager and adapter from any earlier
            // one.
            mRecyclerView.setLayoutManager(layoutManager);
            newsAdapter=new NewsAdapter(getContext(),list);
            // The cache grows with the list: 15 items keep up to 15 off-screen views ready without
            // re-binding.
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

/*
 * Binds each news item's title, author_name and date to a row. A click sends an ACTION_VIEW intent
 * for its url. The list is held by reference, so its owner must notify the adapter after changing
 * it.
 */
package com.smart.ql.cleaner.ui.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.smart.ql.cleaner.R;
import com.smart.ql.cleaner.ui.entity.News;

import java.util.List;

/**
 * One row per news item with its title, source and date; a click opens the item's link.
 */
public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewsHolder> {
    private final Context mContext;
    private final List<News.ResultBean.Data> mList;

    public NewsAdapter(Context context, List<News.ResultBean.Data> list) {
        mContext = context;
        mList = list;
    }

    @NonNull
    @Override
    public NewsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NewsHolder(LayoutInflater.from(mContext).inflate(R.layout.item_news, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NewsHolder holder, int position) {
        // final so that the click lambda keeps this row's item, even after the holder is rebound
        // to another position.
        final News.ResultBean.Data data = mList.get(position);
        holder.tvTitle.setText(data.title);
        holder.tvSource.setText(data.author_name);
        holder.tvDate.setText(data.date);
        // The listener is replaced on every bind, so a recycled row never opens the link of the
        // item it showed before.
        holder.itemView.setOnClickListener(v ->
                mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(data.url))));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Looks its views up once on creation, so binding does not search the view tree again.
     */
    static class NewsHolder extends RecyclerView.ViewHolder {
        final TextView tvTitle;
        final TextView tvSource;
        final TextView tvDate;

        NewsHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvSource = itemView.findViewById(R.id.tv_source);
            tvDate = itemView.findViewById(R.id.tv_date);
        }
    }
}

/*
 * Turns a list of AppInfo into two kinds of rows, picked by each item's type. Type 0 becomes an
 * app row with icon, name and version and a click listener. Any other type inflates an ad
 * container that ADHelper fills. The list is held by reference, so the owner must notify the
 * adapter after changing it.
 */
package com.smart.ql.cleaner.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.by.zhangying.adhelper.ADHelper;
import com.smart.ql.cleaner.R;
import com.smart.ql.cleaner.ui.entity.AppInfo;

import java.util.List;

/**
 * App rows (type 0), whose click goes to the listener with the row's position, and ad rows
 * (types 1 and 2) in which the ad helper shows its info ad.
 */
public class SoftManageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    /**
     * Kept by reference, not copied.
     */
    private final List<AppInfo> mAppInfos;
    private OnItemClickListener mListener;

    public SoftManageAdapter(Context context, List<AppInfo> appInfos) {
        mContext = context;
        mAppInfos = appInfos;
    }

    public void setListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // The item's type becomes the view type, so only app rows and ad rows are ever recycled
        // into each other's kind.
        return mAppInfos.get(position).getType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Every non-zero type, 1 or 2 alike, falls through to the ad layout.
        if (viewType == 0) {
            return new AppHolder(inflater.inflate(R.layout.item_soft, parent, false));
        }
        // The root of item_ad is cast to FrameLayout when binding, so that layout's root must be a
        // FrameLayout.
        return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_ad, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AppHolder) {
            AppInfo appInfo = mAppInfos.get(position);
            AppHolder appHolder = (AppHolder) holder;
            appHolder.ivIcon.setImageDrawable(appInfo.getIcon());
            appHolder.tvName.setText(appInfo.getAppName());
            appHolder.tvVersion.setText(appInfo.getVersionName());
            // The position is read at click time from getAdapterPosition rather than captured, so
            // it stays correct after inserts or removals above the row.
            holder.itemView.setOnClickListener(v -> {
                // The listener may be set later or never; until then, clicks do nothing.
                if (mListener != null) {
                    mListener.onItemClick(holder.getAdapterPosition());
                }
            });
        } else {
            // The ad is requested again on every bind, including when a recycled ad row is
            // rebound.
            ADHelper.getInstance().showInfoAD(mContext, (FrameLayout) holder.itemView, 0);
        }
    }

    @Override
    public int getItemCount() {
        return mAppInfos.size();
    }

    /**
     * Looks its views up once on creation, so binding does not search the view tree again.
     */
    static class AppHolder extends RecyclerView.ViewHolder {
        final ImageView ivIcon;
        final TextView tvName;
        final TextView tvVersion;

        AppHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvName = itemView.findViewById(R.id.tv_name);
            tvVersion = itemView.findViewById(R.id.tv_version);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}

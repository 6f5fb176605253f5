/*
 * Scans all external storage on a background thread for files whose names end with one of the
 * subclass's endings. The sorted results are then handed to the UI thread, so mFiles and mChecked
 * are only ever touched there. FileAdapter shows mFiles, and its check boxes fill mChecked. clean
 * deletes the checked files and refreshes the list. Subclasses only choose which ending groups to
 * pass to the constructor.
 */
package com.smart.ql.cleaner.ui.activity;

import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.smart.ql.cleaner.R;
import com.smart.ql.cleaner.ui.util.PhoneUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Lists the files of the subclass's kinds (by file ending) found on external storage, each with
 * its name, size and a check box; the clean button deletes the checked ones. The title is the
 * activity's label.
 */
public abstract class FileCleanActivity extends AppCompatActivity {
    /**
     * Endings are lowercase because names are lowercased before matching.
     */
    static final String[] VIDEO = {".mp4", ".3gp", ".avi", ".mkv", ".mov", ".wmv", ".flv", ".rmvb"};
    static final String[] IMAGE = {".jpg", ".jpeg", ".png", ".gif", ".bmp", ".webp"};
    static final String[] PACKAGE = {".apk"};
    static final String[] MUSIC = {".mp3", ".wav", ".aac", ".flac", ".ogg", ".m4a", ".amr", ".wma"};

    /**
     * Each entry is one ending group; a file matches if it ends with any ending of any group.
     */
    private final String[][] mKinds;
    private final List<File> mFiles = new ArrayList<>();
    /**
     * Held in a set, so checking the same file twice keeps a single entry.
     */
    private final Set<File> mChecked = new HashSet<>();
    private RecyclerView mRecyclerView;
    private TextView mTvEmpty;

    /**
     * Varargs let a subclass combine groups, for example IMAGE and VIDEO.
     */
    protected FileCleanActivity(String[]... kinds) {
        mKinds = kinds;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_clean);
        ((TextView) findViewById(R.id.tv_title)).setText(getTitle());
        mTvEmpty = findViewById(R.id.tv_empty);
        mRecyclerView = findViewById(R.id.recycler);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(new FileAdapter());
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_clean).setOnClickListener(v -> clean());
        // The walk can be long, so it runs off the UI thread into a local list. The list is only
        // published to mFiles inside runOnUiThread.
        new Thread(() -> {
            List<File> files = new ArrayList<>();
            scan(Environment.getExternalStorageDirectory(), files);
            // File ordering compares abstract paths, so files are grouped by folder in path order.
            Collections.sort(files);
            runOnUiThread(() -> {
                mFiles.addAll(files);
                showFiles();
            });
        }).start();
    }

    private void scan(File dir, List<File> files) {
        // listFiles returns null for folders that cannot be read, and such folders are silently
        // skipped.
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File file : children) {
            if (file.isDirectory()) {
                scan(file, files);
            } else if (isOfKind(file.getName().toLowerCase(Locale.ROOT))) {
                files.add(file);
            }
        }
    }

    private boolean isOfKind(String name) {
        for (String[] kind : mKinds) {
            for (String ending : kind) {
                if (name.endsWith(ending)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void clean() {
        // A file whose delete fails stays in the list but is unchecked by the clear below.
        for (File file : mChecked) {
            if (file.delete()) {
                // remove relies on File.equals, which compares paths, so it finds the same entry
                // the scan added.
                mFiles.remove(file);
            }
        }
        mChecked.clear();
        showFiles();
    }

    private void showFiles() {
        mRecyclerView.getAdapter().notifyDataSetChanged();
        // The empty label shows both when nothing was found and when everything has been deleted.
        mTvEmpty.setVisibility(mFiles.isEmpty() ? View.VISIBLE : View.GONE);
    }

    class FileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_file, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            File file = mFiles.get(position);
            CheckBox cbFile = holder.itemView.findViewById(R.id.cb_file);
            // The old listener is cleared before setChecked. Otherwise a recycled row would add or
            // remove the file it showed before.
            cbFile.setOnCheckedChangeListener(null);
            cbFile.setText(file.getName());
            // The box state comes from mChecked, so checks survive scrolling and recycling.
            cbFile.setChecked(mChecked.contains(file));
            cbFile.setOnCheckedChangeListener((button, checked) -> {
                if (checked) {
                    mChecked.add(file);
                } else {
                    mChecked.remove(file);
                }
            });
            ((TextView) holder.itemView.findViewById(R.id.tv_size)).setText(PhoneUtil.formatSize(file.length()));
        }

        @Override
        public int getItemCount() {
            return mFiles.size();
        }
    }
}

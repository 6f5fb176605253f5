/*
 * Gives each fragment subclass its view by inflating the layout id it returns from getContentId,
 * with no other setup.
 */
package com.smart.ql.cleaner.ad.base.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A fragment whose view is the layout from getContentId.
 */
public abstract class BaseFragment extends Fragment {

    public abstract int getContentId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself; passing container still lets the root's layout params be applied.
        return inflater.inflate(getContentId(), container, false);
    }
}

/*
 * Builds one guide page from the "type" argument, which picks both the title and what the button
 * does. Pages before the last post GuideEvent for the host to react to. The last page opens
 * MainActivity and finishes the host.
 */
package com.smart.ql.cleaner.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.smart.ql.cleaner.R;
import com.smart.ql.cleaner.ui.activity.MainActivity;
import com.smart.ql.cleaner.ui.event.GuideEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * One guide page ("type" 0 to 2). The button of pages 0 and 1 posts GuideEvent; the one of the
 * last page opens the home screen and closes the guide.
 */
public class GuideFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_guide, container, false);
        // Arguments with an int "type" are required. An absent key reads as 0, and the value
        // indexes guide_titles, so it must be within that array.
        final int type = getArguments().getInt("type");
        ((TextView) view.findViewById(R.id.tv_guide)).setText(getResources().getStringArray(R.array.guide_titles)[type]);
        Button button = view.findViewById(R.id.btn_guide);
        // 2 is the last page, so only it gets the final label.
        button.setText(type < 2 ? "下一步" : "立即体验");
        button.setOnClickListener(v -> {
            if (type < 2) {
                EventBus.getDefault().post(new GuideEvent());
            } else {
                startActivity(new Intent(getActivity(), MainActivity.class));
                // Finishing the host means back from the home screen does not return to the guide.
                getActivity().finish();
            }
        });
        return view;
    }
}

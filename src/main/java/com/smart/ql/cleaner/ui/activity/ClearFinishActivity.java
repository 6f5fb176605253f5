/*
 * Completion screen that shows the title passed by the caller, places an ad in the fl_ad container
 * and sends taps to the video, image or install-package screens, or finishes on back. Views and
 * click wiring come from ButterKnife.bind, so the layout must be set before binding. Each tap goes
 * to the one onViewClicked method, which picks the action from the tapped view's id.
 */
package com.smart.ql.cleaner.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.zhangying.adhelper.ADHelper;
import com.smart.ql.cleaner.R;

public class ClearFinishActivity extends AppCompatActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.fl_ad)
    FrameLayout adLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clear_finish);
        ButterKnife.bind(this);
        // The title comes from the "title" extra, set for example by CleanAnimationActivity.
        String title = getIntent().getStringExtra("title");
        tvTitle.setText(title);
        // The ad helper draws into adLayout, so this needs the binding done above.
        ADHelper.getInstance().showInfoAD(this,adLayout,20);
    }

    /**
     * The binding class attaches a listener to each of these four ids, and each forwards the
     * tapped view here.
     */
    @OnClick({R.id.ll_short_video_layout, R.id.ll_picture_layout, R.id.ll_install_package_layout, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_short_video_layout:
                Intent intent = new Intent(this, VideoActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_picture_layout:
                Intent intent1 = new Intent(this, ImageActivity.class);
                startActivity(intent1);
                break;
            case R.id.ll_install_package_layout:
                Intent intent2 = new Intent(this, PackageActivity.class);
                startActivity(intent2);
                break;
            case R.id.iv_back:
                finish();
                break;
            // Any other id is ignored.
            default:
        }
    }
}

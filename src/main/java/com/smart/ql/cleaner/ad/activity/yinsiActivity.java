/*
 * Text screen that shows one of two bound text views, chosen by the launching intent. A toolbar
 * above it takes its title from the "title" extra, and its back icon closes the screen.
 */
package com.smart.ql.cleaner.ad.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.smart.ql.cleaner.R;

public class yinsiActivity extends AppCompatActivity {

    @BindView(R.id.tv_yinsi)
    TextView mTvYinsi;
    @BindView(R.id.tv_yonghu)
    TextView mTvYonghu;
    ImageView toolBarOnBack;
    TextView toolBarTitle;
    private String mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yinsi);
        ButterKnife.bind(this);
        // These toolbar views are found directly rather than bound, and the lookup works only
        // after setContentView.
        toolBarOnBack = this.findViewById(R.id.tool_back);
        toolBarTitle = this.findViewById(R.id.tool_title);
        mTitle = this.getIntent().getStringExtra("title");
        toolBarOnBack.setImageResource(R.drawable.icon_back_white);
        toolBarTitle.setText(mTitle);
        toolBarOnBack.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // An flg of 1 shows tv_yinsi and hides tv_yonghu. A missing extra defaults to 0, so
        // tv_yonghu is shown, as for any other value.
        if (this.getIntent().getIntExtra("flg", 0) == 1) {
            mTvYinsi.setVisibility(View.VISIBLE);
            mTvYonghu.setVisibility(View.GONE);
        } else {
            mTvYonghu.setVisibility(View.VISIBLE);
            mTvYinsi.setVisibility(View.GONE);
        }
    }
}

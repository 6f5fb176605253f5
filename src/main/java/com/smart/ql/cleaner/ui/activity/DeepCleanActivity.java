/*
 * Animates a storage gauge from 0 up to the percentage from PhoneUtil.spacePrecent, one step every
 * 50 ms, while blending the header background through four colors. A second handler fills in the
 * used and total space text, and an ad is loaded into fl_ad. mHandler drives the gauge by
 * re-posting the next value to itself, and is removed and nulled once the value equals mPercent.
 * Taps on the four cleaning rows open their screens; back finishes. onCreate must set mPercent
 * before posting the first gauge message, since the handler compares against it.
 */
package com.smart.ql.cleaner.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.zhangying.adhelper.ADHelper;
import com.smart.ql.cleaner.R;
import com.smart.ql.cleaner.ui.dialog.MusicProgressBar;
import com.smart.ql.cleaner.ui.util.ChangeColorUtil;
import com.smart.ql.cleaner.ui.util.PhoneUtil;

public class DeepCleanActivity extends AppCompatActivity {
    @BindView(R.id.progress)
    MusicProgressBar progress;
    @BindView(R.id.tv_percent)
    TextView tvPercent;
    @BindView(R.id.tv_space)
    TextView tvSpace;
    @BindView(R.id.ll_changeBg)
    LinearLayout llChangeBg;
    @BindView(R.id.fl_ad)
    FrameLayout flAd;
    /**
     * Target value for the gauge; the loop stops only when a step equals it, so it relies on
     * mPercent being 0 or more.
     */
    private int mPercent;
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // obj holds an Integer; onCreate's first message supplies 0.
            int progressNumber = (int) msg.obj;
            progress.setProgress(progressNumber);
            int color = 0;
            // Three bands blend four colors: 0 to 33 uses progress/33, 34 to 66 uses
            // (progress-33)/33, and 67 to 100 uses (progress-66)/34 so 100 gives a fraction of 1.
            // For example 50 gives 17/33, about 0.52, between the second and third colors. Values
            // outside 0 to 100 leave color at 0, which is fully transparent.
            if (progressNumber >= 0 && progressNumber <= 33) {
                color = ChangeColorUtil.evaluate((float) progressNumber / 33, Color.parseColor("#33cc99"), Color.parseColor("#33cccc"));
            }
            if (33 < progressNumber && progressNumber <= 66) {
                color = ChangeColorUtil.evaluate((float) (progressNumber - 33) / 33, Color.parseColor("#33cccc"), Color.parseColor("#cccc33"));
            }
            if (66 < progressNumber && progressNumber <= 100) {
                color = ChangeColorUtil.evaluate((float) (progressNumber - 66) / 34, Color.parseColor("#cccc33"), Color.parseColor("#ff3333"));
            }

            tvPercent.setText(progressNumber + "%");
            llChangeBg.setBackgroundColor(color);
            // The step equal to mPercent is drawn before stopping, so the final percentage is
            // shown.
            if (progressNumber == mPercent){
                releaseHandler();
            }else {
                progressNumber++;
                // Each step is 50 ms apart, so a target of 60 takes about 3000 ms to reach.
                Message message = mHandler.obtainMessage();
                message.obj = progressNumber;
                mHandler.sendMessageDelayed(message, 50);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deep_clean);
        ButterKnife.bind(this);

        // Set before the first message is handled, because the handler compares each step against
        // it.
        mPercent = PhoneUtil.spacePrecent();
        // The (int, Object) overload boxes the second 0 as an Integer into obj, which the cast in
        // handleMessage needs; what is 0 and not read.
        mHandler.obtainMessage(0,0).sendToTarget();
        // mDataHandler is already created here, since field initializers run when the activity is
        // constructed, before onCreate. The message is queued on the main looper and handled after
        // onCreate returns.
        mDataHandler.obtainMessage(0).sendToTarget();
        loadAD();
    }

    private Handler mDataHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Only what 0 is handled; other codes do nothing.
            if (msg.what == 0){
                String usedText = PhoneUtil.usedSpace();
                String totalText = PhoneUtil.totalSpace();
                tvSpace.setText("已用/总共："+usedText + "/" + totalText);
            }
        }
    };

    public void loadAD(){
        ADHelper.getInstance().showInfoAD(this,flAd,0);
    }

    /**
     * Stops the gauge loop once it reaches mPercent and drops the handler reference.
     */
    private void releaseHandler(){
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    @Override
    protected void onDestroy() {
        // While the gauge handler is still set, this drops pending messages of both handlers so
        // neither touches views after destroy.
        if (mHandler != null){
            mHandler.removeCallbacksAndMessages(null);
            mDataHandler.removeCallbacksAndMessages(null);
            mDataHandler = null;
            mHandler = null;
        }
        super.onDestroy();
    }

    /**
     * One method serves all five tappable ids; the binding class forwards each tap here.
     */
    @OnClick({R.id.ll_deep_clean_app, R.id.ll_deep_clean_packge, R.id.ll_deep_clean_video, R.id.ll_deep_clean_music, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_deep_clean_app:
                Intent intent = new Intent(this, SoftwareActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_deep_clean_packge:
                Intent intent1 = new Intent(this, PackageActivity.class);
                startActivity(intent1);
                break;
            case R.id.ll_deep_clean_video:
                Intent intent2 = new Intent(this, ImageVideoActivity.class);
                startActivity(intent2);
                break;
            case R.id.ll_deep_clean_music:
                Intent intent3 = new Intent(this, MusicActivity.class);
                startActivity(intent3);
                break;
            case R.id.iv_back:
                finish();
                break;
            // Other ids are ignored.
            default:
        }
    }
}

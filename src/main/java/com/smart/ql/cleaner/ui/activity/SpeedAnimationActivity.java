/*
 * Plays the final stage of the speed-up. A rate counts down from 100 to 0 in 10 ms steps and
 * recolours the background on each step. The iv_yun view is shown and animated once when the rate
 * hits 90. At 0, ADHelper's video ad is requested a second later, and closing the video opens
 * ClearFinishActivity and finishes this screen. onDestroy removes both the queued steps and the
 * delayed request.
 */
package com.smart.ql.cleaner.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.zhangying.adhelper.ADHelper;
import com.by.zhangying.adhelper.helper.RewardVideoHelper;
import com.smart.ql.cleaner.R;
import com.smart.ql.cleaner.ui.util.ChangeColorUtil;

public class SpeedAnimationActivity extends AppCompatActivity {

    @BindView(R.id.changeBg)
    RelativeLayout changeBg;
    @BindView(R.id.iv_yun)
    RelativeLayout ivYun;
    /**
     * Loaded in onCreate after the first message is sent. That message is handled only after
     * onCreate returns, so the animation exists before the rate reaches 90.
     */
    Animation anim_yun;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speed_animation);
        ButterKnife.bind(this);
        mHandler.obtainMessage(0, 100).sendToTarget();
        anim_yun = AnimationUtils.loadAnimation(this, R.anim.show_yun);
        // Keeps iv_yun in the animation's end state once the animation finishes, instead of
        // letting it snap back.
        anim_yun.setFillEnabled(true);
        anim_yun.setFillAfter(true);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            int rate = (int) msg.obj;
            int color = 0;
            // Uses the same three bands, but walked downward from red. For example, rate 20 gives
            // fraction 20 / 33 ≈ 0.61, between #33cc99 and #33cccc.
            if(rate >=0 && rate <= 33){
                float fraction = rate / 33f;
                color = ChangeColorUtil.evaluate(fraction, Color.parseColor("#33cc99"),
                        Color.parseColor("#33cccc"));

            }
            if(33 < rate && rate <= 66){
                float fraction = (rate - 33) / 33f;
                color = ChangeColorUtil.evaluate(fraction, Color.parseColor("#33cccc"),
                        Color.parseColor("#cccc33"));
            }
            if(66 < rate && rate <= 100) {
                float fraction = (rate - 66) / 34f;
                color = ChangeColorUtil.evaluate(fraction, Color.parseColor("#cccc33"),
                        Color.parseColor("#ff3333"));
            }
            changeBg.setBackgroundColor(color);
            // Rate 0 is the last step and queues nothing further, so the countdown lasts about 100
            // × 10 ms = 1 second.
            if (rate == 0) {
                // The video is asked for a second later, without holding up the UI thread.
                mHandler.postDelayed(() -> ADHelper.getInstance().showVideoAD(SpeedAnimationActivity.this, new RewardVideoHelper.OnRewardVideoListener() {
                    @Override
                    public void onVideoClose() {
                        // Opens the result screen only after the video is closed, with the title
                        // "加速已完成", then closes this screen.
                        Intent intent = new Intent(SpeedAnimationActivity.this, ClearFinishActivity.class);
                        intent.putExtra("title", "加速已完成");
                        startActivity(intent);
                        finish();
                    }
                }), 1000);
            } else {
                // The iv_yun animation starts only on the step where the rate equals 90.
                if (rate == 90) {
                    ivYun.setVisibility(View.VISIBLE);
                    ivYun.startAnimation(anim_yun);
                }
                Message message = mHandler.obtainMessage();
                message.obj = rate-1;
                mHandler.sendMessageDelayed(message, 10);
            }

        };
    };

    @Override
    protected void onDestroy() {
        // Removes queued steps and the delayed video request, so neither runs after the screen is
        // gone.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        super.onDestroy();
    }
}

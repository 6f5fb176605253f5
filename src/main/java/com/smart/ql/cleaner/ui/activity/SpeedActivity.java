/*
 * Counts a number up from 0 to the value from PhoneUtil.spacePrecent while a circle image rotates,
 * then shows a button that moves on to SpeedAnimationActivity. Each message mHandler handles shows
 * one value and recolours the background and the button text. It then queues the next value 70 ms
 * later. On the final value the handler removes itself through releaseHandler, stops the rotation
 * and reveals the button.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.smart.ql.cleaner.R;
import com.smart.ql.cleaner.ui.util.AnimationUtil;
import com.smart.ql.cleaner.ui.util.ChangeColorUtil;
import com.smart.ql.cleaner.ui.util.PhoneUtil;

public class SpeedActivity extends AppCompatActivity {

    @BindView(R.id.iv_circle)
    ImageView ivCircle;
    @BindView(R.id.tv_parent)
    TextView tvPercent;
    @BindView(R.id.btn_speed)
    Button btnSpeed;
    @BindView(R.id.changeBg)
    RelativeLayout changeBg;
    /**
     * Rotation started in onCreate and cleared when the count reaches mPercent.
     */
    private Animation mCircleAnimation;
    private int mPercent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speed);
        ButterKnife.bind(this);
        mPercent = PhoneUtil.spacePrecent();
        // The first message carries 0; the looper handles it after onCreate returns, by which
        // point the views are bound.
        mHandler.obtainMessage(0, 0).sendToTarget();
        mCircleAnimation = AnimationUtil.createRotateAnimation(0,359,900);
        ivCircle.startAnimation(mCircleAnimation);
    }

    private Handler mHandler = new Handler() {


            // Picks one of three colour bands from the rate. For example, rate 80 gives fraction
            // (80 - 66) / 34 ≈ 0.41, between #cccc33 and #ff3333; a rate outside 0–100 leaves
            // color at 0.
            public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int rate = (int) msg.obj;
            int color = 0;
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
            tvPercent.setText(rate + "");
            changeBg.setBackgroundColor(color);
            btnSpeed.setTextColor(color);
            // releaseHandler nulls mHandler here, and this call does not use it again; its only
            // other use is in the else branch.
            if (rate == mPercent) {
                releaseHandler();
                ivCircle.clearAnimation();
                btnSpeed.setVisibility(View.VISIBLE);
            } else {
                Message message = mHandler.obtainMessage();
                message.obj = rate+1;
                // At 70 ms per step, a target of 50 takes 3.5 seconds before the button appears.
                mHandler.sendMessageDelayed(message, 70);
            }
        };
    };

    /**
     * 释放资源
     */
    private void releaseHandler() {
        // Queued steps are removed before the handler is dropped; onDestroy's check then finds
        // null and does nothing more.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    @Override
    protected void onDestroy() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        super.onDestroy();
    }

    @OnClick({R.id.iv_back, R.id.btn_speed})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_speed:
                Intent intent = new Intent(SpeedActivity.this, SpeedAnimationActivity.class);
                startActivity(intent);
                finish();
                break;
        }
    }
}

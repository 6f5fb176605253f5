/*
 * Shows an estimated cleaned size, waits about three seconds, then opens ClearFinishActivity and
 * closes itself. onCreate reads the "size" extra, writes two scaled forms of it into the text
 * views and posts a counter message holding 0L. The handler re-posts that counter once a second
 * until it reaches 3, then starts the finish screen. onDestroy drops any pending counter message
 * so the finish screen is not started after this activity is gone.
 */
package com.smart.ql.cleaner.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.smart.ql.cleaner.R;
import com.smart.ql.cleaner.ui.util.PhoneUtil;

public class CleanAnimationActivity extends AppCompatActivity {
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_format)
    TextView tvFormat;
    /**
     * The counter rides in msg.obj: 0 arrives at once, 1 after 1000 ms, 2 after 2000 ms and 3
     * after 3000 ms, and only the message holding 3 triggers the jump.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The cast needs a Long in obj, which is why the first message is posted with 0L
            // rather than an int.
            long counts = (long) msg.obj;
            if (counts < 3) {
                counts++;
                Message message = mHandler.obtainMessage();
                message.obj = counts;
                mHandler.sendMessageDelayed(message, 1000);
            } else {
                Intent intent = new Intent(CleanAnimationActivity.this, ClearFinishActivity.class);
                // ClearFinishActivity reads this "title" extra into its title text view.
                intent.putExtra("title", "清理已完成");
                startActivity(intent);
                // Finishing here keeps this screen out of the back stack, so back from the finish
                // screen does not return to it.
                CleanAnimationActivity.this.finish();
            }
        }
    };
    private long clearSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clean_animation);
        ButterKnife.bind(this);
        // A missing "size" extra yields 0, so both texts are formatted from 0.
        clearSize = getIntent().getLongExtra("size", 0);
        // For example, a size of 5 is passed to the formatter as 50000 here and as 51200000 in the
        // next line, which also multiplies by 1024.
        tvNumber.setText(PhoneUtil.bytes2kb(clearSize * 10000));
        tvFormat.setText(PhoneUtil.bytesToFormat(clearSize * 1024 * 10000));
        Message message = mHandler.obtainMessage();
        message.obj = 0L;
        mHandler.sendMessageDelayed(message, 0);
        // Leaving with back runs onDestroy, whose message removal stops the pending jump to the
        // finish screen.
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The null check and nulling make a repeat call a no-op.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        super.onDestroy();
    }
}

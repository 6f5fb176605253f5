/*
 * Lists the device's user-installed apps while a progress count climbs to the value from
 * PhoneUtil.spacePrecent. initData starts three things together: a chain of UI-thread messages
 * that steps the count every 50 ms, a single message that writes the used/total space label, and a
 * MyRunnable thread that reads the installed packages. MyRunnable replaces userAppInfos and
 * systemAppInfos and then posts to mHandler. That handler calls initRecyclerView on the UI thread,
 * which inserts ad placeholder items and attaches the adapter. onRestart repeats the sequence only
 * after the count has finished, and onDestroy drops every pending message on all three handlers.
 */
package com.smart.ql.cleaner.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.smart.ql.cleaner.R;
import com.smart.ql.cleaner.ad.base.base.BaseActivity;
import com.smart.ql.cleaner.ad.util.Constants;
import com.smart.ql.cleaner.ui.adapter.SoftManageAdapter;
import com.smart.ql.cleaner.ui.dialog.MusicProgressBar;
import com.smart.ql.cleaner.ui.entity.AppInfo;
import com.smart.ql.cleaner.ui.util.ChangeColorUtil;
import com.smart.ql.cleaner.ui.util.PhoneTool;
import com.smart.ql.cleaner.ui.util.PhoneUtil;

import java.util.ArrayList;
import java.util.List;

public class SoftwareActivity extends BaseActivity {

    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_hint)
    TextView mTvHint;
    @BindView(R.id.progress)
    MusicProgressBar progress;
    @BindView(R.id.tv_percent)
    TextView tvPercent;
    @BindView(R.id.ll_changeBg)
    LinearLayout llChangeBg;
    @BindView(R.id.tv_space)
    TextView tvSpace;
    /**
     * Rebuilt on each initRecyclerView call, over userAppInfos with its placeholders already
     * inserted.
     */
    private SoftManageAdapter mSoftManageAdapter;

    private List<AppInfo> infos;// 手机中安装的应用程序
    private List<AppInfo> userAppInfos;// 手机中安装的用户应用程序
    private List<AppInfo> systemAppInfos;// 手机中安装的系统应用程序

    /**
     * Value the progress count stops at; it is read again on each start and restart.
     */
    private int mPercent;
    /**
     * Set true by mProgressHandler when the count reaches mPercent; onRestart rescans only while
     * it is true.
     */
    private boolean isStart = false;//默认没结束
    /**
     * Index of the first ad placeholder; each later one is ITEMS_PER_AD further along the list as
     * it grows.
     */
    public static int FIRST_AD_POSITION=1;
    public static int ITEMS_PER_AD=5;
    /**
     * Type given to the next placeholder under AD_SHOW_ORDER 1 and 2, toggled between 1 and 2
     * after each insert. It is a field and is not reset, so a rescan continues the alternation
     * from the last type used.
     */
    private int adFlg=1;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The lists start empty so they are not null while the scan is still running; MyRunnable
        // later swaps in new lists.
        userAppInfos = new ArrayList<AppInfo>();
        systemAppInfos = new ArrayList<AppInfo>();
        mPercent = PhoneUtil.spacePrecent();
        // Starts the count at 0. The obj of each message holds the current value, and handling it
        // queues the next value.
        mProgressHandler.obtainMessage(0, 0).sendToTarget();
        mDataHandler.obtainMessage(0).sendToTarget();
        // The package scan runs off the UI thread; its result reaches the screen only through the
        // message MyRunnable sends to mHandler.
        new Thread(new MyRunnable()).start();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
    }

    @Override
    protected void initStatusBar() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 进度条进度
     */
    private Handler mProgressHandler = new Handler() {
        // Draws one step of the count. The rate selects one of three colour bands and how far into
        // that band it lies. For example, rate 50 falls in the middle band with fraction (50 - 33)
        // / 33 ≈ 0.52, between #33cccc and #cccc33. The last band spans 34 values, so rate 100
        // gives fraction 1. A rate outside 0–100 leaves color at 0.
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int rate = (int) msg.obj;
            progress.setProgress(rate);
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
            if(66 < rate && rate <= 100){
                float fraction = (rate - 66) / 34f;
                color = ChangeColorUtil.evaluate(fraction, Color.parseColor("#cccc33"),
                        Color.parseColor("#ff3333"));
            }
            tvPercent.setText(rate + "%");
            llChangeBg.setBackgroundColor(color);
            // The chain ends when the rate equals mPercent. Otherwise rate + 1 is queued 50 ms
            // later, so a target of 60 takes about 3 seconds.
            if (rate == mPercent) {
                isStart = true;
            } else {
                Message message = mProgressHandler.obtainMessage();
                message.obj = rate+1;
                mProgressHandler.sendMessageDelayed(message, 50);
            }
        }
    };

    /**
     * 磁盘总量 已用量
     */
    private Handler mDataHandler = new Handler() {
        // Only what == 0 is acted on; each such message reads used and total space from PhoneUtil
        // again and rewrites the label.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    //已用量和容量
                    String usedSpace = PhoneUtil.usedSpace();
                    String totalSpace = PhoneUtil.totalSpace();
                    tvSpace.setText("已用/总共：" + usedSpace + "/" + totalSpace);
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    protected int getContentId() {
        return R.layout.activity_unstall_soft;
    }


    /**
     * Receives MyRunnable's scan-finished message so that initRecyclerView, which touches views,
     * runs on the UI thread.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 0:
                    initRecyclerView();
                    break;
            }
        }

        ;
    };

    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        finish();
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        switch (Constants.AD_SHOW_ORDER){
            case 1:
                for (int i = 0;i<userAppInfos.size();i++){
                    if (i<6){
                        int order=FIRST_AD_POSITION+ITEMS_PER_AD*i;
                        if (order<userAppInfos.size()){
                            AppInfo appInfo=new AppInfo();
                            appInfo.setType(adFlg);
                            if (adFlg==1){
                                adFlg=2;
                            }else {
                                adFlg=1;
                            }
                            userAppInfos.add(order,appInfo);
                        }
                    }
                }
                break;
            case 2:
                for (int i = 0;i<userAppInfos.size();i++){
                    if (i<6){
                        int order=FIRST_AD_POSITION+ITEMS_PER_AD*i;
                        if (order<userAppInfos.size()){
                            AppInfo appInfo=new AppInfo();
                            appInfo.setType(adFlg);
                            if (adFlg==1){
                                adFlg=2;
                            }else {
                                adFlg=1;
                            }
                            userAppInfos.add(order,appInfo);
                        }
                    }
                }
                break;
            case 3:
                for (int i = 0;i<userAppInfos.size();i++){
                    if (i<3){
                        int order=FIRST_AD_POSITION+ITEMS_PER_AD*i;
                        if (order<userAppInfos.size()){
                            AppInfo appInfo=new AppInfo();
                            appInfo.setType(2);
                            userAppInfos.add(order,appInfo);
                        }
                    }
                }
                break;
            case 4:
                for (int i = 0;i<userAppInfos.size();i++){
                    if (i<3){
                        int order=FIRST_AD_POSITION+ITEMS_PER_AD*i;
                        if (order<userAppInfos.size()){
                            AppInfo appInfo=new AppInfo();
                            appInfo.setType(1);
                            userAppInfos.add(order,appInfo);
                        }
                    }
                }
                break;
            default:
                break;
        }
        // The adapter is given the same list object, so the placeholders are among its items.
        mSoftManageAdapter = new SoftManageAdapter(this, userAppInfos);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mSoftManageAdapter);
        mSoftManageAdapter.notifyDataSetChanged();
        mSoftManageAdapter.notifyDataSetChanged();

        // An empty scan inserts no placeholders, because the loop never runs, and the no-data hint
        // is kept. Otherwise the hint is hidden but still takes up its space.
        if (userAppInfos.size() == 0) {
            mTvHint.setText("暂无应用数据");
        } else {
            mTvHint.setVisibility(View.INVISIBLE);
        }

        // The position is looked up in the list shown, placeholders included; a rescan replaces
        // userAppInfos before this list is shown again.
        List<AppInfo> shownAppInfos = userAppInfos;
        mSoftManageAdapter.setListener(position -> viewAppDetail(shownAppInfos.get(position)));
    }

    /**
     * 跳转系统详情界面
     *
     * @param appInfo
     */
    private void viewAppDetail(AppInfo appInfo) {
        // Opens the system app-details settings screen for the item's package, using the standard
        // action with a package: URI.
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.parse("package:" + appInfo.getPackagename()));
        startActivity(intent);
    }

    /**
     * Runs on a worker thread. It sorts the scanned packages by their userApp flag into new lists,
     * then signals the UI thread.
     */
    class MyRunnable implements Runnable {

        @Override
        public void run() {
            // 获得手机安装的所有应用程序(包含系统应用程序和用户应用程序)
            infos = PhoneTool.getPackages(SoftwareActivity.this);
            userAppInfos = new ArrayList<AppInfo>();
            systemAppInfos = new ArrayList<AppInfo>();
            // 遍历安装应用程序集合
            for (AppInfo appinfo : infos) {
                if (appinfo.userApp) {
                    userAppInfos.add(appinfo);
                } else {
                    systemAppInfos.add(appinfo);
                }
            }

            // mHandler is read once into a local because onDestroy may set the field to null; when
            // that happens, the finished scan is simply not shown.
            Handler handler = mHandler;
            if (handler != null) {
                handler.obtainMessage(0).sendToTarget();
            }
        }
    }

    /**
     * Repeats initData's three starts; the lists are left for MyRunnable to replace.
     */
    @Override
    protected void onRestart() {
        // 进度结束后返回时重新加载
        if (isStart) {
            isStart = false;//重置为false，避免进度未结束时重复启动
            mPercent = PhoneUtil.spacePrecent();
            mProgressHandler.obtainMessage(0, 0).sendToTarget();
            mDataHandler.obtainMessage(0).sendToTarget();
            new Thread(new MyRunnable()).start();
        }
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        // Pending delayed steps are removed before the handlers are nulled, so no 50 ms step
        // reaches a destroyed screen. One null check covers all three handlers because they are
        // nulled together.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mDataHandler.removeCallbacksAndMessages(null);
            mProgressHandler.removeCallbacksAndMessages(null);
            mHandler = null;
            mDataHandler = null;
            mProgressHandler = null;
        }
        super.onDestroy();
    }


}

/*
 * Stand-in for the ad SDK's ADHelper (an ad service, not rebuilt here): it holds the members the
 * app calls. The splash ad calls back at once, the info ad shows nothing and the reward video
 * closes at once.
 */
package com.by.zhangying.adhelper;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.by.zhangying.adhelper.helper.RewardVideoHelper;

public class ADHelper {
    private static final ADHelper INSTANCE = new ADHelper();

    public static ADHelper getInstance() {
        return INSTANCE;
    }

    public static void init(Context context, boolean jrttOff, boolean tencentOff, int showOrder, String appId) {
    }

    public static PageFactory createPageFactory(Activity activity) {
        return new PageFactory();
    }

    public void showInfoAD(Context context, FrameLayout container, int padding) {
        container.removeAllViews();
    }

    public void showVideoAD(Activity activity, RewardVideoHelper.OnRewardVideoListener listener) {
        listener.onVideoClose();
    }

    public static class PageFactory {
        public void showCoopenAD(Activity activity, OnCoopenADListener listener) {
            listener.onCoopenADClose();
        }
    }

    public interface OnCoopenADListener {
        void onCoopenADClose();
    }
}

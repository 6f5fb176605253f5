/* Stand-in for the ad SDK's reward video helper: only the listener the app passes in. */
package com.by.zhangying.adhelper.helper;

public class RewardVideoHelper {
    public interface OnRewardVideoListener {
        void onVideoClose();
    }
}

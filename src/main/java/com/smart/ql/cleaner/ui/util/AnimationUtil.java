/*
 * Builds ready-to-start rotation animations for spinner-like views; callers start them on a view
 * themselves.
 */
package com.smart.ql.cleaner.ui.util;

import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

public class AnimationUtil {
    /**
     * An endless, even rotation about the view's centre from fromDegrees to toDegrees, one turn
     * every duration ms.
     */
    public static Animation createRotateAnimation(float fromDegrees, float toDegrees, long duration) {
        RotateAnimation animation = new RotateAnimation(fromDegrees, toDegrees,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(duration);
        // A linear interpolator keeps the speed even, with no slowdown where one repeat meets the
        // next.
        animation.setInterpolator(new LinearInterpolator());
        // Runs until the view's animation is cancelled or cleared.
        animation.setRepeatCount(Animation.INFINITE);
        return animation;
    }
}

/*
 * Connects SpeedAnimationActivity's changeBg and ivYun fields to views found by id under a root
 * view, and sends iv_back clicks to onViewClicked, which finishes the activity. unbind reverses
 * both.
 */
package com.smart.ql.cleaner.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smart.ql.cleaner.R;

public class SpeedAnimationActivity_ViewBinding implements Unbinder {
  private SpeedAnimationActivity target;

  private View view2131230867;

  @UiThread
  public SpeedAnimationActivity_ViewBinding(SpeedAnimationActivity target) {
    // The decor view is the search root, so both ids must be in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpeedAnimationActivity_ViewBinding(final SpeedAnimationActivity target, View source) {
    this.target = target;

    View view;
    target.changeBg = Utils.findRequiredViewAsType(source, R.id.changeBg, "field 'changeBg'", RelativeLayout.class);
    target.ivYun = Utils.findRequiredViewAsType(source, R.id.iv_yun, "field 'ivYun'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131230867 = view;
    // The debouncing listener drops quick repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SpeedAnimationActivity target = this.target;
    // A second unbind throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.changeBg = null;
    target.ivYun = null;

    // The listener is removed so the back view no longer refers to the activity.
    view2131230867.setOnClickListener(null);
    view2131230867 = null;
  }
}

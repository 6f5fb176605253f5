/*
 * Wires DeepCleanActivity to its layout. The constructor finds the gauge, the percent and space
 * texts, the background row and the ad container, assigning each to the activity. It also attaches
 * a debounced click listener to the back button and the four cleaning rows, and each listener
 * forwards the tapped view to onViewClicked. The clickable views are kept in fields so unbind can
 * detach their listeners, after clearing the activity's view fields. Construction must run after
 * setContentView, because every lookup is required and throws when a view is missing or of the
 * wrong type.
 */
package com.smart.ql.cleaner.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smart.ql.cleaner.R;
import com.smart.ql.cleaner.ui.dialog.MusicProgressBar;

public class DeepCleanActivity_ViewBinding implements Unbinder {
  private DeepCleanActivity target;

  /**
   * These view fields hold the five clickable views until unbind detaches and clears them.
   */
  private View view2131230867;

  private View view2131230906;

  private View view2131230903;

  private View view2131230907;

  private View view2131230905;

  @UiThread
  public DeepCleanActivity_ViewBinding(DeepCleanActivity target) {
    // Searches from the decor view, so any view in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeepCleanActivity_ViewBinding(final DeepCleanActivity target, View source) {
    this.target = target;

    View view;
    // The gauge must be a MusicProgressBar; a plain view with this id would fail the type check.
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", MusicProgressBar.class);
    target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
    target.tvSpace = Utils.findRequiredViewAsType(source, R.id.tv_space, "field 'tvSpace'", TextView.class);
    target.llChangeBg = Utils.findRequiredViewAsType(source, R.id.ll_changeBg, "field 'llChangeBg'", LinearLayout.class);
    target.flAd = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'flAd'", FrameLayout.class);
    // Throws when the back view is absent, naming onViewClicked in the message.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131230867 = view;
    // Debouncing ignores a tap that follows another too quickly, so one tap opens at most one
    // screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is forwarded so the activity can branch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_deep_clean_packge, "method 'onViewClicked'");
    view2131230906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_deep_clean_app, "method 'onViewClicked'");
    view2131230903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_deep_clean_video, "method 'onViewClicked'");
    view2131230907 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_deep_clean_music, "method 'onViewClicked'");
    view2131230905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeepCleanActivity target = this.target;
    // Unbinding twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these lets the views be collected even if the activity object lives on.
    target.progress = null;
    target.tvPercent = null;
    target.tvSpace = null;
    target.llChangeBg = null;
    target.flAd = null;

    // Removing the listeners breaks their hold on the captured target, since each anonymous
    // listener keeps a reference to the activity.
    view2131230867.setOnClickListener(null);
    view2131230867 = null;
    view2131230906.setOnClickListener(null);
    view2131230906 = null;
    view2131230903.setOnClickListener(null);
    view2131230903 = null;
    view2131230907.setOnClickListener(null);
    view2131230907 = null;
    view2131230905.setOnClickListener(null);
    view2131230905 = null;
  }
}

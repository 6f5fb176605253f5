/*
 * Wires ClearFinishActivity to its layout: finds the title and ad views, stores them in the
 * activity, and attaches click listeners on four views that all call the activity's onViewClicked
 * with the tapped view. References to the clickable views are kept in the fields below so unbind
 * can detach their listeners. Construction must run after the activity's layout is set, since each
 * lookup is required and throws if the view is absent. After unbind the activity's fields are null
 * and the binding cannot be reused.
 */
package com.smart.ql.cleaner.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smart.ql.cleaner.R;

public class ClearFinishActivity_ViewBinding implements Unbinder {
  private ClearFinishActivity target;

  /**
   * Each of these view fields keeps one clickable view so unbind can remove its listener.
   */
  private View view2131230914;

  private View view2131230913;

  private View view2131230910;

  private View view2131230867;

  @UiThread
  public ClearFinishActivity_ViewBinding(ClearFinishActivity target) {
    // Defaults the search root to the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClearFinishActivity_ViewBinding(final ClearFinishActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.adLayout = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'adLayout'", FrameLayout.class);
    // Throws if this view is absent; the text names the method for the error message.
    view = Utils.findRequiredView(source, R.id.ll_short_video_layout, "method 'onViewClicked'");
    view2131230914 = view;
    // The debouncing listener drops a tap that arrives too soon after a previous one, so a quick
    // double tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_picture_layout, "method 'onViewClicked'");
    view2131230913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_install_package_layout, "method 'onViewClicked'");
    view2131230910 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131230867 = view;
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
    ClearFinishActivity target = this.target;
    // Guards against a second unbind, since the fields below are already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.adLayout = null;

    // The listeners are anonymous classes holding the final target, so removing them lets the
    // views stop referring to the activity.
    view2131230914.setOnClickListener(null);
    view2131230914 = null;
    view2131230913.setOnClickListener(null);
    view2131230913 = null;
    view2131230910.setOnClickListener(null);
    view2131230910 = null;
    view2131230867.setOnClickListener(null);
    view2131230867 = null;
  }
}

/*
 * Connects SpeedActivity's bound fields to views looked up by id under a root view. Clicks on both
 * btn_speed and iv_back go to onViewClicked along with the tapped view, and the activity switches
 * on that view's id. unbind clears the fields and both listeners.
 */
package com.smart.ql.cleaner.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smart.ql.cleaner.R;

public class SpeedActivity_ViewBinding implements Unbinder {
  private SpeedActivity target;

  private View view2131230781;

  private View view2131230867;

  @UiThread
  public SpeedActivity_ViewBinding(SpeedActivity target) {
    // The decor view is the search root, so every id must be in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpeedActivity_ViewBinding(final SpeedActivity target, View source) {
    this.target = target;

    View view;
    target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_parent, "field 'tvPercent'", TextView.class);
    target.changeBg = Utils.findRequiredViewAsType(source, R.id.changeBg, "field 'changeBg'", RelativeLayout.class);
    target.ivCircle = Utils.findRequiredViewAsType(source, R.id.iv_circle, "field 'ivCircle'", ImageView.class);
    // btn_speed is both a bound field and a click source, so it is looked up once and then cast to
    // Button for the field.
    view = Utils.findRequiredView(source, R.id.btn_speed, "field 'btnSpeed' and method 'onViewClicked'");
    target.btnSpeed = Utils.castView(view, R.id.btn_speed, "field 'btnSpeed'", Button.class);
    view2131230781 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on so onViewClicked can tell the two buttons apart by id.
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
    SpeedActivity target = this.target;
    // Calling unbind a second time throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPercent = null;
    target.changeBg = null;
    target.ivCircle = null;
    target.btnSpeed = null;

    // Both kept views lose their listeners, so neither keeps the activity reachable.
    view2131230781.setOnClickListener(null);
    view2131230781 = null;
    view2131230867.setOnClickListener(null);
    view2131230867 = null;
  }
}

/*
 * Binds CleanAnimationActivity's two text views by looking them up in a view tree and storing them
 * in the activity's fields, and clears those fields again on unbind.
 */
package com.smart.ql.cleaner.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smart.ql.cleaner.R;

public class CleanAnimationActivity_ViewBinding implements Unbinder {
  private CleanAnimationActivity target;

  @UiThread
  public CleanAnimationActivity_ViewBinding(CleanAnimationActivity target) {
    // With no source given, lookups search the window's decor view, which covers the whole content
    // set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CleanAnimationActivity_ViewBinding(CleanAnimationActivity target, View source) {
    this.target = target;

    // Fails with an exception if the id is missing or the view is not a TextView.
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvFormat = Utils.findRequiredViewAsType(source, R.id.tv_format, "field 'tvFormat'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CleanAnimationActivity target = this.target;
    // A binding can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumber = null;
    target.tvFormat = null;
  }
}

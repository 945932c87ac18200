/*
 * ButterKnife binding for SaveDialog. The constructor looks up the ad frame and path text in the
 * dialog's decor view and assigns them to the dialog's fields. It also routes tv_know clicks to
 * onViewClicked through a debouncing listener. unbind undoes all of it.
 */
package com.sydelin.ki.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydelin.ki.R;

public class SaveDialog_ViewBinding implements Unbinder {
  private SaveDialog target;

  /**
   * Keeps the tv_know view so unbind can remove its click listener.
   */
  private View view2131231075;

  @UiThread
  public SaveDialog_ViewBinding(SaveDialog target) {
    // Without an explicit source, views are searched from the dialog window's decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaveDialog_ViewBinding(final SaveDialog target, View source) {
    this.target = target;

    View view;
    target.mAdLayout = Utils.findRequiredViewAsType(source, R.id.fl_adLayout, "field 'mAdLayout'", FrameLayout.class);
    target.tvPath = Utils.findRequiredViewAsType(source, R.id.tv_path, "field 'tvPath'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_know, "method 'onViewClicked'");
    view2131231075 = view;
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
    SaveDialog target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAdLayout = null;
    target.tvPath = null;

    view2131231075.setOnClickListener(null);
    view2131231075 = null;
  }
}

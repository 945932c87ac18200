/*
 * ButterKnife binding for StoreDialog. It finds the ad frame and both buttons in the dialog's
 * decor view, assigns the frame to mAdLayout, and routes clicks on btn_yes and btn_no to
 * onViewClicked. The clicked view is passed along so the dialog can switch on its id. unbind
 * clears the field and both listeners.
 */
package com.sydelin.ki.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydelin.ki.R;

public class StoreDialog_ViewBinding implements Unbinder {
  private StoreDialog target;

  /**
   * One field per clicked view (btn_yes here, btn_no below), kept so unbind can detach each
   * listener.
   */
  private View view2131230768;

  private View view2131230767;

  @UiThread
  public StoreDialog_ViewBinding(StoreDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreDialog_ViewBinding(final StoreDialog target, View source) {
    this.target = target;

    View view;
    target.mAdLayout = Utils.findRequiredViewAsType(source, R.id.fl_adLayout, "field 'mAdLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_yes, "method 'onViewClicked'");
    view2131230768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, because the dialog's handler switches on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_no, "method 'onViewClicked'");
    view2131230767 = view;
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
    StoreDialog target = this.target;
    // A second unbind throws, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAdLayout = null;

    view2131230768.setOnClickListener(null);
    view2131230768 = null;
    view2131230767.setOnClickListener(null);
    view2131230767 = null;
  }
}

/*
 * Connects MainActivity to its layout: one constructor looks up nine required views under a root
 * view and stores them in the activity's fields, then wires six controls to the activity's single
 * onViewClicked handler. Each control's listener drops repeat taps and forwards the tapped view,
 * so onViewClicked has to tell the controls apart by id. The six controls are also kept in this
 * object's fields, which is the only reason they are stored here. unbind undoes everything once:
 * it clears the activity's fields and detaches the six listeners, and calling it a second time
 * throws.
 */
package com.sydelin.ki.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydelin.ki.R;

/**
 * ButterKnife binder for MainActivity: injects its nine views and sends the six controls to
 * onViewClicked.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set for the binding's lifetime and nulled by unbind; the null is what marks the bindings as
   * cleared.
   */
  private MainActivity target;

  /**
   * This field and the five below hold the clickable controls only so unbind can remove their
   * listeners later.
   */
  private View view2131231134;

  private View view2131231135;

  private View view2131231136;

  private View view2131231137;

  private View view2131231131;

  private View view2131231132;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The window's decor view is used as the root, so every id is searched across the whole
    // window; the layout must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has another type, and the quoted
    // text names the field in that error, so a layout change surfaces here rather than later as a
    // null.
    target.mSaveLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'mSaveLayout'", RelativeLayout.class);
    target.mTvSuitStatus = Utils.findRequiredViewAsType(source, R.id.tv_suit_status, "field 'mTvSuitStatus'", TextView.class);
    target.mIvSuitStatus = Utils.findRequiredViewAsType(source, R.id.iv_suit_status, "field 'mIvSuitStatus'", ImageView.class);
    target.mSuitRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mSuitRecyclerView'", RecyclerView.class);
    target.mBackgroundRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view1, "field 'mBackgroundRecyclerView'", RecyclerView.class);
    target.mRoleRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view2, "field 'mRoleRecyclerView'", RecyclerView.class);
    target.mIvRole = Utils.findRequiredViewAsType(source, R.id.iv_role, "field 'mIvRole'", ImageView.class);
    target.mLlSuitLayout = Utils.findRequiredViewAsType(source, R.id.ll_suit_layout, "field 'mLlSuitLayout'", RelativeLayout.class);
    target.mLlBackGround = Utils.findRequiredViewAsType(source, R.id.ll_background, "field 'mLlBackGround'", LinearLayout.class);
    // One local variable is reused for each control, because the view only needs to be held until
    // it is stored in its field and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_exchange_background, "method 'onViewClicked'");
    view2131231134 = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier one is still
    // being handled, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six controls share this one target method and pass the tapped view through.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exchange_role, "method 'onViewClicked'");
    view2131231135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_role, "method 'onViewClicked'");
    view2131231136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_suit, "method 'onViewClicked'");
    view2131231137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_store, "method 'onViewClicked'");
    view2131231131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onViewClicked'");
    view2131231132 = view;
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
    MainActivity target = this.target;
    // Throws on a second call, so the activity fields are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views, so a failure later in the method still leaves the
    // binding marked as unbound.
    this.target = null;

    target.mSaveLayout = null;
    target.mTvSuitStatus = null;
    target.mIvSuitStatus = null;
    target.mSuitRecyclerView = null;
    target.mBackgroundRecyclerView = null;
    target.mRoleRecyclerView = null;
    target.mIvRole = null;
    target.mLlSuitLayout = null;
    target.mLlBackGround = null;

    // Each listener holds the activity through its final target, so detaching the listeners
    // removes the views' hold on the activity.
    view2131231134.setOnClickListener(null);
    view2131231134 = null;
    view2131231135.setOnClickListener(null);
    view2131231135 = null;
    view2131231136.setOnClickListener(null);
    view2131231136 = null;
    view2131231137.setOnClickListener(null);
    view2131231137 = null;
    view2131231131.setOnClickListener(null);
    view2131231131 = null;
    view2131231132.setOnClickListener(null);
    view2131231132 = null;
  }
}

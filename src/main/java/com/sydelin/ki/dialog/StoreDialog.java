/*
 * Confirmation dialog with yes and no buttons and a feed ad in fl_adLayout. The caller supplies a
 * pos and an optional OnClickListener. Yes runs the listener and then dismisses; no only
 * dismisses. On creation it binds views with ButterKnife and requests a native express ad whose
 * first result fills the frame; on stop it destroys that ad. Unlike the other ad dialogs it has no
 * shared helper and shows no cached ad.
 */
package com.sydelin.ki.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydelin.ki.R;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

public class StoreDialog extends Dialog {
    private Activity activity;
    private String TAG = "UserPolicyDialog";
    /**
     * Set by onADLoaded and destroyed in onStop; it stays null if no ad came back.
     */
    private NativeExpressADView mAdView;
    private final Context context;
    @BindView(R.id.fl_adLayout)
    FrameLayout mAdLayout;
    private int pos;
    /**
     * Callback for the yes button. It may be null, in which case yes just dismisses.
     */
    private OnClickListener listener;
    public StoreDialog(@NonNull Context context, int pos,OnClickListener listener) {
        super(context);
        this.context = context;
        this.pos=pos;
        this.listener=listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_store);
        // Must follow setContentView; mAdLayout is null until this binds it, and the ad request
        // below needs it.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        // Set after outside-touch cancel, this leaves the dialog non-cancelable: Back and outside
        // touches are ignored, and only the buttons close it.
        setCancelable(false);
        getWindow().setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(android.R.color.transparent)));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        showTencentInfoFlow(mAdLayout, activity);

    }

    /**
     * Both buttons reach this one handler through StoreDialog_ViewBinding, and the view id tells
     * them apart. The listener runs before dismiss, while the dialog is still showing.
     */
    @OnClick({R.id.btn_yes, R.id.btn_no})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_yes:
                if (listener!=null){
                    listener.onClick();
                }
                dismiss();
                break;
            case R.id.btn_no:
                dismiss();
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Frees the ad that this dialog loaded, if any.
        if (mAdView != null) {
            mAdView.destroy();
        }
    }
    /**
     * Single no-argument hook, run only when yes is tapped.
     */
    public interface OnClickListener{
        void onClick();
    }

    public void showTencentInfoFlow(final FrameLayout adLayout, Activity activity) {
        // Full-width, auto-height native express ad. Only onADLoaded acts; the rest log.
        NativeExpressAD nativeExpressAD = new NativeExpressAD(context, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), "YOUR_APP_ID", "YOUR_POS_ID", new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onNoAD(AdError adError) {
                Log.e(TAG, "tencent NoAD : code " + adError.getErrorCode() + " message = " + adError.getErrorMsg());

            }

            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                Log.e(TAG, "tencent onADLoaded = " + list.size());
                // Uses the first ad only, shows the frame and clears it before adding the ad.
                if (list != null && list.size() > 0) {
                    adLayout.setVisibility(View.VISIBLE);
                    NativeExpressADView data = list.get(0);
                    mAdView = data;
                    adLayout.removeAllViews();
                    data.render();
                    adLayout.addView(data);
                }
            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
                Log.e(TAG, "tencent onRenderFail");

            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                Log.e(TAG, "tencent onRenderSuccess");
            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
                Log.e(TAG, "tencent onADExposure");

            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                Log.e(TAG, "tencent onADClicked");

            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
                Log.e(TAG, "tencent onADClosed");
            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
                Log.e(TAG, "tencent onADLeftApplication");

            }

            @Override
            public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {
                Log.e(TAG, "tencent onADOpenOverlay");

            }

            @Override
            public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {
                Log.e(TAG, "tencent onADCloseOverlay");
            }
        });
        nativeExpressAD.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(1)
                .setAutoPlayMuted(true)
                .build());
        // Starts the request; the result arrives in onADLoaded or onNoAD.
        nativeExpressAD.loadAD(1);
    }
}

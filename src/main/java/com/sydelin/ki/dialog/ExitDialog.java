/*
 * Exit confirmation dialog that also shows a feed ad in the frame fl_ad. On creation it wires the
 * yes and no buttons, renders any ad the shared InformationFlowHelper already holds, and starts a
 * native express ad request whose first result replaces the frame's contents. Yes dismisses and
 * ends the process; no only dismisses. On stop it destroys the helper's ad, asks the helper to
 * load another one at a width derived from the screen, and then destroys the ad this dialog
 * received.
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

import com.sydelin.ki.R;
import com.sydelin.ki.ad.helper.InformationFlowHelper;
import com.sydelin.ki.ad.util.Tool;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

public class ExitDialog extends Dialog implements View.OnClickListener {
    private Activity activity;
    private String TAG = "UserPolicyDialog";
    /**
     * Set by onADLoaded and kept only so onStop can destroy it; it stays null when no ad arrives.
     */
    private NativeExpressADView mAdView;
    private final Context context;
    /**
     * Built from the same context; used both to show a cached ad when the dialog opens and to
     * start the next load when it stops.
     */
    private final InformationFlowHelper informationFlowHelper;
    private FrameLayout mAdLayout;

    public ExitDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        informationFlowHelper = InformationFlowHelper.create(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_exit);
        setCanceledOnTouchOutside(true);
        // Because setCancelable(false) runs after setCanceledOnTouchOutside(true), the dialog is
        // not cancelable. Neither Back nor a touch outside closes it, so only the two buttons do.
        setCancelable(false);
        getWindow().setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(R.color.colorTrans)));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        initView();
        // The request starts after initView, so mAdLayout is already found when the load callback
        // fills it.
        showTencentInfoFlow(mAdLayout, activity);

    }

    private void initView() {
        findViewById(R.id.btn_yes).setOnClickListener(this);
        mAdLayout=findViewById(R.id.fl_ad);
        findViewById(R.id.btn_no).setOnClickListener(this);
        // A cached ad is drawn into the frame at once; the fresh request below may later replace
        // it.
        if (informationFlowHelper.getCacheExpressTTAd() != null) {
            informationFlowHelper.render(mAdLayout);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_yes:
                dismiss();
                // After dismissing, System.exit(0) ends the whole process, not just this screen,
                // so the break after it is never reached.
                System.exit(0);
                break;
            case R.id.btn_no:
                dismiss();
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        informationFlowHelper.destroy();
        // Width in dp for the next load is the screen width in px converted to dp, minus 50. For
        // example, a screen that px2dip maps to 360 gives 310. The helper is destroyed before it
        // is asked to load again.
        float width = Tool.px2dip(context, Tool.getScreenWidth(context)) - 50;
        informationFlowHelper.loadCacheInformationFlowAd(width, 0);
        // Frees the ad that this dialog loaded, if any.
        if (mAdView != null) {
            mAdView.destroy();
        }
    }

    public void showTencentInfoFlow(final FrameLayout adLayout, Activity activity) {
        // Builds a full-width, auto-height native express ad. Only onADLoaded changes state; every
        // other callback just logs.
        NativeExpressAD nativeExpressAD = new NativeExpressAD(context, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), "YOUR_APP_ID", "YOUR_POS_ID", new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onNoAD(AdError adError) {
                Log.e(TAG, "tencent NoAD : code " + adError.getErrorCode() + " message = " + adError.getErrorMsg());

            }

            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                Log.e(TAG, "tencent onADLoaded = " + list.size());
                // Only the first returned ad is used. The frame is made visible and cleared before
                // the ad is added, so it replaces anything rendered from the helper's cache.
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
        // Starts the request; the outcome arrives in onADLoaded or onNoAD above.
        nativeExpressAD.loadAD(1);
    }
}

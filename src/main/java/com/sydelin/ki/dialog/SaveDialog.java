/*
 * Dialog that tells the user where a file was saved: it shows the file's absolute path and fills
 * the frame fl_adLayout with a feed ad. ButterKnife binds the ad frame, the path text and the
 * tv_know click, and that click only dismisses. On creation it renders any cached ad the shared
 * InformationFlowHelper holds, then requests a native express ad whose first result replaces the
 * frame's contents. On stop it destroys the helper's ad, asks the helper to load the next one, and
 * destroys the ad this dialog received.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydelin.ki.R;
import com.sydelin.ki.ad.helper.InformationFlowHelper;
import com.sydelin.ki.ad.util.Tool;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.io.File;
import java.util.List;

public class SaveDialog extends Dialog {
    private Activity activity;
    private String TAG = "UserPolicyDialog";
    /**
     * Set by onADLoaded so onStop can destroy it; it stays null if no ad arrived.
     */
    private NativeExpressADView mAdView;
    private final Context context;
    private final InformationFlowHelper informationFlowHelper;
    @BindView(R.id.fl_adLayout)
    FrameLayout mAdLayout;
    @BindView(R.id.tv_path)
    TextView tvPath;
    /**
     * Supplied at construction and read in onCreate for its absolute path, so it must be non-null
     * by then.
     */
    private File file;
    public SaveDialog(@NonNull Context context, File file) {
        super(context);
        this.context = context;
        this.file = file;
        informationFlowHelper = InformationFlowHelper.create(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_save);
        // Binding must come right after setContentView. mAdLayout and tvPath are null until then,
        // and both are used below.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        // Applied last, this makes the dialog non-cancelable, so neither Back nor an outside touch
        // closes it; only tv_know does.
        setCancelable(false);
        getWindow().setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(android.R.color.transparent)));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A cached ad from the helper is shown first; the fresh request below clears the frame if
        // it succeeds.
        if (informationFlowHelper.getCacheExpressTTAd() != null) {
            informationFlowHelper.render(mAdLayout);
        }
        // The label reads "Save path:" and is followed by the full path of the file.
        tvPath.setText("保存路径："+file.getAbsolutePath());
        showTencentInfoFlow(mAdLayout, activity);

    }

    @Override
    protected void onStop() {
        super.onStop();
        informationFlowHelper.destroy();
        // Next ad width in dp is the converted screen width minus 50. For example, 360 dp gives
        // 310. The helper is destroyed before this reload.
        float width = Tool.px2dip(context, Tool.getScreenWidth(context)) - 50;
        informationFlowHelper.loadCacheInformationFlowAd(width, 0);
        // Frees the ad that this dialog loaded, if any.
        if (mAdView != null) {
            mAdView.destroy();
        }
    }


    /**
     * Wired to tv_know by SaveDialog_ViewBinding. It only dismisses; ad cleanup happens in onStop.
     */
    @OnClick(R.id.tv_know)
    public void onViewClicked() {
        dismiss();

    }
    public void showTencentInfoFlow(final FrameLayout adLayout, Activity activity) {
        // Full-width, auto-height native express ad. Only onADLoaded acts; the other callbacks
        // log.
        NativeExpressAD nativeExpressAD = new NativeExpressAD(context, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), "YOUR_APP_ID", "YOUR_POS_ID", new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onNoAD(AdError adError) {
                Log.e(TAG, "tencent NoAD : code " + adError.getErrorCode() + " message = " + adError.getErrorMsg());

            }

            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                Log.e(TAG, "tencent onADLoaded = " + list.size());
                // Takes only the first ad, makes the frame visible and clears it before adding,
                // which drops any cached ad drawn earlier.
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
        // Starts the request; the result comes back through onADLoaded or onNoAD.
        nativeExpressAD.loadAD(1);
    }
}

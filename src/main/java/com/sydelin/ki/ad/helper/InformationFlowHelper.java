/*
 * Loads express ads into a single static slot and can place the stored ad into a FrameLayout
 * later. Because the slot is static, every helper made by create reads, replaces and destroys the
 * same ad, whichever context loaded it. An ad has to finish loading through
 * loadCacheInformationFlowAd before render can use it. A later load replaces the stored ad, and
 * destroy empties the slot for all helpers.
 */
package com.sydelin.ki.ad.helper;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

/**
 * Keeps one preloaded express ad, shared by every helper, so a dialog can show an ad at once.
 */
public class InformationFlowHelper {
    private static final String TAG = "InformationFlowHelper";
    /**
     * Static, so it outlives any one helper and is shared by all of them; it is null until a load
     * succeeds and again after destroy.
     */
    private static NativeExpressADView mCacheAdView;
    private final Context context;

    /**
     * Instances are made only through create; they hold nothing except the context used for
     * loading.
     */
    private InformationFlowHelper(Context context) {
        this.context = context;
    }

    public static InformationFlowHelper create(Context context) {
        return new InformationFlowHelper(context);
    }

    public NativeExpressADView getCacheExpressTTAd() {
        return mCacheAdView;
    }

    /**
     * Loads one ad of width by height dp (height 0 is automatic) and keeps it as the cache.
     */
    public void loadCacheInformationFlowAd(float width, float height) {
        // Both sizes are cut down to whole dp: width 340.7 becomes 340, and a height of 0 asks for
        // automatic height instead of a zero-height ad.
        ADSize adSize = new ADSize((int) width, height == 0 ? ADSize.AUTO_HEIGHT : (int) height);
        new NativeExpressAD(context, adSize, "YOUR_APP_ID", "YOUR_POS_ID", new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onNoAD(AdError adError) {
                // A failed load only logs the error, so an ad stored earlier stays in the slot.
                Log.e(TAG, "cache NoAD : code " + adError.getErrorCode() + " message = " + adError.getErrorMsg());
            }

            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                // Only the first ad returned is kept, and it replaces whatever was stored before;
                // an empty or null list leaves the slot as it was.
                if (list != null && list.size() > 0) {
                    mCacheAdView = list.get(0);
                }
            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
            }

            @Override
            public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {
            }

            @Override
            public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {
            }
        }).loadAD(1);
    }

    /**
     * Shows adLayout with the cached ad in place of what it held.
     */
    public void render(FrameLayout adLayout) {
        adLayout.setVisibility(View.VISIBLE);
        // Clearing the layout first leaves the stored ad as its only child, so calling render
        // again does not stack ads.
        adLayout.removeAllViews();
        adLayout.addView(mCacheAdView);
        // The ad is drawn only after it has been attached to the layout.
        mCacheAdView.render();
    }

    public void destroy() {
        // Destroys the shared ad and empties the slot, so every helper reads null until the next
        // successful load.
        if (mCacheAdView != null) {
            mCacheAdView.destroy();
            mCacheAdView = null;
        }
    }
}

// Stand-in for the Tencent ad SDK (not served by any registry here): a blank ad view.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeExpressADView extends FrameLayout {

    public NativeExpressADView(Context context) {
        super(context);
    }

    /** A blank ad has nothing to draw. */
    public void render() {
    }

    /** A blank ad holds nothing to release. */
    public void destroy() {
    }
}

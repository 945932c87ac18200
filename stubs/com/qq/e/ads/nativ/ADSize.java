// Stand-in for the Tencent ad SDK (not served by any registry here); no ad service runs, and a
// blank ad takes the size of its slot.
package com.qq.e.ads.nativ;

public class ADSize {
    public static final int FULL_WIDTH = -1;
    public static final int AUTO_HEIGHT = -2;

    public ADSize(int width, int height) {
    }
}

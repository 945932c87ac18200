// Stand-in for the reward-video ad screen: no ad service runs here, so it closes at once.
package com.sydelin.ki.ad.activity;

import android.app.Activity;
import android.os.Bundle;

public class RewardVideoActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}

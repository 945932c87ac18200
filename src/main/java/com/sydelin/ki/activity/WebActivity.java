/*
 * Sets the title from the intent and loads one of two pages bundled in the app's assets into the
 * WebView. Both pages are chosen from the integer extra "flg".
 */
package com.sydelin.ki.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.sydelin.ki.R;
import com.sydelin.ki.base.BaseActivity;

/**
 * Shows the "title" extra over the page for "flg": 1 the privacy statement, 2 the user agreement.
 */
public class WebActivity extends BaseActivity {

    @Override
    protected int getContentId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        // Only 1 selects the privacy page; 2, a missing extra (read as 0) or any other value loads
        // the agreement.
        String page = getIntent().getIntExtra("flg", 0) == 1 ? "privacy.html" : "agreement.html";
        ((WebView) findViewById(R.id.web_view)).loadUrl("file:///android_asset/" + page);
    }
}

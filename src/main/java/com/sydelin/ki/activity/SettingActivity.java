/*
 * Lists the two policy entries and opens the matching page in WebActivity when one of them is
 * tapped. initClick registers this activity as the listener for both text views. onClick turns the
 * tapped id into a title and a page flag.
 */
package com.sydelin.ki.activity;

import android.content.Intent;
import android.view.View;

import com.sydelin.ki.R;
import com.sydelin.ki.base.BaseActivity;

/**
 * Settings: the user agreement and the privacy statement, opened as UserPolicyDialog opens them.
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected int getContentId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initClick() {
        super.initClick();
        findViewById(R.id.tv_yonghu).setOnClickListener(this);
        findViewById(R.id.tv_yinsi).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only tv_yinsi counts as the privacy entry; any other view, including tv_yonghu, opens
        // the agreement with flg 2.
        boolean privacy = v.getId() == R.id.tv_yinsi;
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("title", privacy ? "隐私声明" : "用户协议");
        intent.putExtra("flg", privacy ? 1 : 2);
        startActivity(intent);
    }
}

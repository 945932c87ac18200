/*
 * Template for screens: onCreate inflates the layout a subclass names, binds its annotated views
 * with ButterKnife, then runs four empty hooks in a fixed order (initData, initWidget, initClick,
 * processLogic). Subclasses override only the steps they need, and every hook already sees bound
 * views. onDestroy releases those bindings.
 */
package com.sydelin.ki.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseActivity extends AppCompatActivity {
    private Toolbar mToolbar;
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentId());
        // Binding must follow setContentView, because ButterKnife looks the views up in the layout
        // just inflated.
        mUnbinder = ButterKnife.bind(this);
        initData(savedInstanceState);
        initWidget();
        initClick();
        processLogic();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mUnbinder is null only if onCreate never reached the bind call, so the check avoids a
        // crash in that case.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    @LayoutRes
    protected abstract int getContentId();

    protected void initData(Bundle savedInstanceState) {
    }

    protected void initWidget() {
    }

    protected void initClick() {
    }

    protected void processLogic() {
    }


    protected void startActivity(Class<? extends AppCompatActivity> activity) {
        startActivity(new Intent(this, activity));
    }


}

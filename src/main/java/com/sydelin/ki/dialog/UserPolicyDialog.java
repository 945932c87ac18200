/*
 * Consent dialog with four clickable texts. Disagree ends the process. Agree dismisses, stores
 * Constants.IS_FIRST_START as true through SharedPreUtils, then asks the caller's listener to
 * display an ad. The two link texts each open WebActivity with a title and a flg code and leave
 * the dialog open.
 */
package com.sydelin.ki.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.sydelin.ki.R;
import com.sydelin.ki.activity.WebActivity;
import com.sydelin.ki.ad.util.Constants;
import com.sydelin.ki.ad.util.SharedPreUtils;

public class UserPolicyDialog extends Dialog implements View.OnClickListener {
    private String TAG = "UserPolicyDialog";
    private OnDialogDismissListener listener;
    private final Context context;

    public UserPolicyDialog(@NonNull Context context, OnDialogDismissListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_user_policy);
        setCanceledOnTouchOutside(true);
        // Coming after setCanceledOnTouchOutside(true), this makes the dialog non-cancelable, so
        // Back and outside touches do nothing. Disagree and agree are the only ways out.
        setCancelable(false);
        getWindow().setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(R.color.transparent)));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        initView();
    }

    private void initView() {
        findViewById(R.id.tv_dialog_disagree).setOnClickListener(this);
        findViewById(R.id.tv_dialog_agree).setOnClickListener(this);
        findViewById(R.id.tv_yonghu).setOnClickListener(this);
        findViewById(R.id.tv_yinsi).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_dialog_disagree:
                // Ends the whole process immediately, without dismissing first.
                System.exit(0);
                break;
            case R.id.tv_dialog_agree:
                // The order is dismiss, then write the flag, then notify, so displayAd runs with
                // the dialog gone and putBoolean already called. A null listener just skips the
                // ad.
                this.dismiss();
                SharedPreUtils.getInstance().putBoolean(Constants.IS_FIRST_START, true);
                if (listener != null) {
                    listener.displayAd();
                }
                break;
            case R.id.tv_yonghu:
                // The user-agreement link sends flg 2 and the privacy-statement link below sends
                // flg 1; WebActivity receives both the title and flg as extras. Launching through
                // the dialog's context keeps the dialog open underneath.
                Intent intent = new Intent(context, WebActivity.class);
                intent.putExtra("title", "用户协议");
                intent.putExtra("flg", 2);
                context.startActivity(intent);
                break;
            case R.id.tv_yinsi:
                Intent intent2 = new Intent(context, WebActivity.class);
                intent2.putExtra("title", "隐私声明");
                intent2.putExtra("flg", 1);
                context.startActivity(intent2);
                break;
            default:
                break;
        }
    }


    /**
     * Caller hook, invoked only when the user agrees.
     */
    public interface OnDialogDismissListener {
        void displayAd();
    }
}

/*
 * A non-cancellable first-start dialog that must be shown from an Activity. Agreeing stores the
 * flag, dismisses the dialog and then calls the listener. Refusing dismisses it and finishes the
 * host activity. The two links start yinsiActivity with a flg and a title.
 */
package com.smart.ql.cleaner.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.smart.ql.cleaner.R;
import com.smart.ql.cleaner.ad.activity.yinsiActivity;
import com.smart.ql.cleaner.ad.util.AD;
import com.smart.ql.cleaner.ad.util.SharedPreUtils;

/**
 * Shown on a first start. Agreeing stores AD.IS_FIRST_START and calls displayAd; refusing leaves
 * the app. The two links open the privacy policy and the user agreement.
 */
public class UserPolicyDialog extends Dialog implements View.OnClickListener {
    private final Activity mActivity;
    private final OnDialogDismissListener mListener;

    public UserPolicyDialog(Context context, OnDialogDismissListener listener) {
        super(context);
        // The cast throws if the dialog is built with a non-Activity context.
        mActivity = (Activity) context;
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_user_policy);
        // Neither back nor an outside touch can close it, so one of the two buttons must be
        // pressed.
        setCancelable(false);
        findViewById(R.id.tv_privacy).setOnClickListener(this);
        findViewById(R.id.tv_agreement).setOnClickListener(this);
        findViewById(R.id.btn_agree).setOnClickListener(this);
        findViewById(R.id.btn_refuse).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_privacy:
                // flg 1 goes with the privacy link and flg 0 with the agreement.
                openPolicy(1, "隐私政策");
                break;
            case R.id.tv_agreement:
                openPolicy(0, "用户协议");
                break;
            case R.id.btn_agree:
                // The flag is written before the listener runs, so a later start sees it even if
                // displayAd moves to another screen.
                SharedPreUtils.getInstance().putBoolean(AD.IS_FIRST_START, true);
                dismiss();
                mListener.displayAd();
                break;
            case R.id.btn_refuse:
                dismiss();
                mActivity.finish();
                break;
        }
    }

    private void openPolicy(int flg, String title) {
        Intent intent = new Intent(mActivity, yinsiActivity.class);
        intent.putExtra("flg", flg);
        intent.putExtra("title", title);
        mActivity.startActivity(intent);
    }

    public interface OnDialogDismissListener {
        void displayAd();
    }
}

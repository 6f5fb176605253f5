/*
 * Stand-in for the ad SDK's permission dialog: a plain dialog whose two buttons call onClick
 * (ask again) and onCancel.
 */
package com.by.zhangying.adhelper.dialog;

import android.app.AlertDialog;
import android.content.Context;

public class PermissionDialog extends AlertDialog {

    public PermissionDialog(Context context, final OnClickListener listener) {
        super(context);
        setMessage("应用需要电话、存储和位置权限才能正常使用");
        setCancelable(false);
        setButton(BUTTON_POSITIVE, "重新授权", (dialog, which) -> listener.onClick());
        setButton(BUTTON_NEGATIVE, "取消", (dialog, which) -> listener.onCancel());
    }

    public interface OnClickListener {
        void onClick();

        void onCancel();
    }
}

/*
 * Entry screen that runs a fixed chain before opening the guide pager. When the IS_FIRST_START
 * preference is false, the user-policy dialog shows first and the chain continues from its
 * displayAd callback; otherwise the chain starts at once. The chain asks for three runtime
 * permissions on Android 6.0 and up, then requests the first ad switch and then the Tencent
 * switch, storing each answer in Constants. After both answers or failures, ADHelper is
 * initialised and a splash ad is shown. Its callback opens GuidePagerActivity and closes this
 * screen.
 */
package com.smart.ql.cleaner.ad.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.by.zhangying.adhelper.ADHelper;
import com.by.zhangying.adhelper.dialog.PermissionDialog;
import com.by.zhangying.adhelper.https.ADRequestManager;
import com.by.zhangying.adhelper.https.listener.OnOFFListener;
import com.by.zhangying.adhelper.https.listener.OnTencentOFFListener;
import com.smart.ql.cleaner.R;
import com.smart.ql.cleaner.ad.base.base.BaseActivity;
import com.smart.ql.cleaner.ad.util.AD;
import com.smart.ql.cleaner.ad.util.Constants;
import com.smart.ql.cleaner.ad.util.SharedPreUtils;
import com.smart.ql.cleaner.ui.activity.GuidePagerActivity;
import com.smart.ql.cleaner.ui.dialog.UserPolicyDialog;

public class LauncherActivity extends BaseActivity
        implements OnOFFListener ,OnTencentOFFListener{
    // App id at the ad switch service
    private static final String BUILD_GUIDE_PAGER_AD_ID = "YOUR_AD_APP_ID";

    /**
     * Requested together under PERMISSION_CODE, and the result handler treats them as one
     * all-or-nothing group.
     */
    private final String[] PERMISSIONS = new String[]{
            "android.permission.READ_PHONE_STATE",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.ACCESS_FINE_LOCATION"
    };
    private final int PERMISSION_CODE = 200;
    /**
     * Allows the explanation dialog only once. After the user retries, a second refusal goes
     * straight to the ad switch requests.
     */
    private boolean isFirst = true;

    /**
     * Android accepts requestWindowFeature only before content is added to the window, so this
     * hook must run before the layout is set.
     */
    @Override
    protected void initStatusBar() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The default false means a missing preference also leads to the policy dialog.
        boolean isFirstStart = SharedPreUtils.getInstance().getBoolean(AD.IS_FIRST_START, false);
        if (!isFirstStart) {
            final UserPolicyDialog dialog = new UserPolicyDialog(this, new UserPolicyDialog.OnDialogDismissListener() {
                @Override
                public void displayAd() {
                    // If the screen was started from the launcher icon while its task already
                    // holds other activities, finishing returns the user to that task instead of
                    // restarting the flow. This check exists only on the policy-dialog path.
                    if (!isTaskRoot()) {
                        final Intent intent = getIntent();
                        final String action = intent.getAction();
                        if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                            finish();
                            return;
                        }
                    }

                    // Below Android 6.0, permissions are granted at install time, so the chain
                    // moves straight to the switch request.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(PERMISSIONS, PERMISSION_CODE);
                    } else {
                        ADRequestManager.getInstance().requestOFF(LauncherActivity.this
                                , BUILD_GUIDE_PAGER_AD_ID);
                    }
                }
            });
            dialog.show();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(PERMISSIONS, PERMISSION_CODE);
            } else {
                ADRequestManager.getInstance().requestOFF(LauncherActivity.this
                        , BUILD_GUIDE_PAGER_AD_ID);
            }
        }
    }

    /**
     * Only results carrying PERMISSION_CODE are passed to the overload below; other request codes
     * are ignored.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_CODE:
                int length = permissions.length;
                boolean[] showRequestPermission = new boolean[length];
                for (int i = 0; i < length; i++) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        showRequestPermission[i] = shouldShowRequestPermissionRationale(permissions[i]);
                    }
                }

                onRequestPermissionsResult(permissions, grantResults, showRequestPermission);
                break;
            default:
                break;
        }
    }

    /**
     * Counts granted entries against the number requested. For example, 3 requested with 2 granted
     * gives 2 ≠ 3, so the denial branch runs. An empty result (length 0) counts as all granted.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(String[] permissions, int[] grantResults, boolean[] showRequestPermission) {
        final int length = permissions.length;
        int permissionGranted = 0;
        for (int i = 0; i < length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                permissionGranted ++;
            }
        }

        if (permissionGranted == length) {
            ADRequestManager.getInstance().requestOFF(this, BUILD_GUIDE_PAGER_AD_ID);
        } else {
            if (isFirst) {
                // On the first denial, onClick clears isFirst and asks again, and the new result
                // comes back to this method. onCancel continues the chain without the permissions.
                PermissionDialog dialog = new PermissionDialog(this, new PermissionDialog.OnClickListener() {
                    @Override
                    @RequiresApi(api = Build.VERSION_CODES.M)
                    public void onClick() {
                        isFirst = false;
                        requestPermissions(PERMISSIONS, PERMISSION_CODE);
                    }

                    @Override
                    public void onCancel() {
                        ADRequestManager.getInstance().requestOFF(
                                LauncherActivity.this, BUILD_GUIDE_PAGER_AD_ID);
                    }
                });
                dialog.show();
            } else {
                ADRequestManager.getInstance().requestOFF(this, BUILD_GUIDE_PAGER_AD_ID);
            }
        }
    }

    /**
     * The activity passes itself to requestOFF as the OnOFFListener. Code 1 stores true in
     * AD_JRTT_OFF, and any other code, e.g. 0, stores false. The Tencent request always follows,
     * so both flags are settled before ADHelper.init reads them.
     */
    @Override
    public void onOffSuccess(int code) {
        Log.e("kd","code = "+code);
        if (code == 1) {
            Constants.AD_JRTT_OFF = true;
        } else {
            Constants.AD_JRTT_OFF = false;
        }

        ADRequestManager.getInstance().requestTencentOFF(this, BUILD_GUIDE_PAGER_AD_ID);
    }

    /**
     * On failure, AD_JRTT_OFF keeps its previous value and the chain still moves on to the Tencent
     * request.
     */
    @Override
    public void onOffFail(int code, String msg) {
        Log.e("kd","onOffFail = "+msg);
        ADRequestManager.getInstance().requestTencentOFF(this, BUILD_GUIDE_PAGER_AD_ID);
    }

    /**
     * Must run only after the Tencent switch has answered, because init reads both flags together
     * with the show order and Constants.getID(). The lambda given to showCoopenAD starts the guide
     * pager and finishes this activity, so Back does not return here.
     */
    private void skipToGuidePagerActivity() {
        ADHelper.init(this, Constants.AD_JRTT_OFF, Constants.AD_Tencent_OFF, Constants.AD_SHOW_ORDER, Constants.getID());
        ADHelper.createPageFactory(this)
                .showCoopenAD(this, () -> {
                    startActivity(new Intent(LauncherActivity.this, GuidePagerActivity.class));
                    finish();
                });
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_launch;
    }
    /**
     * Applies the same mapping to AD_Tencent_OFF, where 1 gives true and anything else gives
     * false; this is the last step before leaving the screen.
     */
    @Override
    public void onTencentOffSuccess(int code) {
        Log.e("kd","Tencetcode = "+code);
        if (code == 1) {
            Constants.AD_Tencent_OFF = true;
        } else {
            Constants.AD_Tencent_OFF = false;
        }
        skipToGuidePagerActivity();
    }

    /**
     * Failure leaves AD_Tencent_OFF unchanged but still proceeds, so a failed request on this path
     * does not stop startup.
     */
    @Override
    public void onTencentOffFail(int code, String msg) {
        Log.e("kd","onTencentOffFail = "+code);
        skipToGuidePagerActivity();
    }


}

/*
 * Checks the launch sequence. On first start a policy dialog must be agreed to before any
 * permission is asked for. After that, three permissions are requested, and a denial brings up a
 * permission dialog whose buttons either ask again or go on. answer stands in for the system's
 * reply by reading the last request and passing results back to the launcher. The guide screen is
 * the only place the flow continues to.
 */
package com.smart.ql.cleaner;

import static com.smart.ql.cleaner.Screens.idle;
import static com.smart.ql.cleaner.Screens.nextClass;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.by.zhangying.adhelper.dialog.PermissionDialog;
import com.smart.ql.cleaner.ad.activity.LauncherActivity;
import com.smart.ql.cleaner.ad.activity.yinsiActivity;
import com.smart.ql.cleaner.ui.activity.GuidePagerActivity;
import com.smart.ql.cleaner.ui.dialog.UserPolicyDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private static final int GRANTED = PackageManager.PERMISSION_GRANTED;
    private static final int DENIED = PackageManager.PERMISSION_DENIED;

    private LauncherActivity launch() {
        return Robolectric.buildActivity(LauncherActivity.class).setup().get();
    }

    /**
     * Delivers results in the order the permissions were asked, under request code 200, then runs
     * what the launcher posts in response.
     */
    private static void answer(LauncherActivity activity, int... results) {
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        // Every launch path in these tests expects exactly three permissions in one request.
        assertEquals(3, asked.length);
        activity.onRequestPermissionsResult(200, asked, results);
        idle();
    }

    @Test
    public void firstStartAgreesGrantsAndOpensGuideThenSecondStartSkipsPolicy() {
        LauncherActivity first = launch();
        Dialog policy = ShadowDialog.getLatestDialog();
        assertTrue(policy instanceof UserPolicyDialog && policy.isShowing());
        // No permission is asked for while the policy dialog is still unanswered.
        assertNull(shadowOf(first).getLastRequestedPermission());

        policy.findViewById(R.id.btn_agree).performClick();
        answer(first, GRANTED, GRANTED, GRANTED);
        assertEquals(GuidePagerActivity.class.getName(), nextClass(first));
        assertTrue(first.isFinishing());

        // Clears the recorded dialogs so the second launch's check sees only what it shows itself.
        ShadowDialog.reset();
        LauncherActivity second = launch();
        // The agreement from the first launch carries over, so the second one shows no policy
        // dialog and asks for permissions at once.
        assertNull(ShadowDialog.getLatestDialog());
        answer(second, GRANTED, GRANTED, GRANTED);
        assertEquals(GuidePagerActivity.class.getName(), nextClass(second));
    }

    @Test
    public void refusingThePolicyLeavesTheApp() {
        LauncherActivity activity = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_refuse).performClick();
        assertTrue(activity.isFinishing());
        // Refusing finishes the launcher without starting any other screen.
        assertNull(nextClass(activity));
    }

    @Test
    public void policyLinksOpenPrivacyPolicyAndUserAgreement() {
        LauncherActivity launcher = launch();
        Dialog policy = ShadowDialog.getLatestDialog();
        // Each row holds the link clicked in the dialog, a view the opened page must show, and a
        // view it must hide. The two pages swap which views they show.
        int[][] links = {{R.id.tv_privacy, R.id.tv_yinsi, R.id.tv_yonghu}, {R.id.tv_agreement, R.id.tv_yonghu, R.id.tv_yinsi}};
        String[] titles = {"隐私政策", "用户协议"};
        for (int i = 0; i < 2; i++) {
            policy.findViewById(links[i][0]).performClick();
            Intent intent = shadowOf(launcher).getNextStartedActivity();
            // The page is built from the launcher's own intent, so the page's content depends on
            // what the link put in that intent.
            yinsiActivity page = Robolectric.buildActivity(yinsiActivity.class, intent).setup().get();
            assertEquals(titles[i], ((TextView) page.findViewById(R.id.tool_title)).getText().toString());
            assertEquals(View.VISIBLE, page.findViewById(links[i][1]).getVisibility());
            assertEquals(View.GONE, page.findViewById(links[i][2]).getVisibility());
            page.findViewById(R.id.tool_back).performClick();
            assertTrue(page.isFinishing());
        }
    }

    @Test
    public void denialShowsPermissionDialogWhoseAskAgainGoesOnAfterASecondDenial() {
        LauncherActivity activity = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_agree).performClick();
        answer(activity, GRANTED, DENIED, GRANTED);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PermissionDialog && dialog.isShowing());
        // A single denied permission stops the flow at the dialog, and the guide does not start.
        assertNotEquals(GuidePagerActivity.class.getName(), nextClass(activity));

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        ShadowDialog.reset();
        // After asking again, even a full denial shows no further dialog and goes on to the guide.
        answer(activity, DENIED, DENIED, DENIED);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(GuidePagerActivity.class.getName(), nextClass(activity));
    }

    @Test
    public void permissionDialogCancelGoesOn() {
        LauncherActivity activity = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_agree).performClick();
        answer(activity, DENIED, DENIED, DENIED);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(GuidePagerActivity.class.getName(), nextClass(activity));
    }
}

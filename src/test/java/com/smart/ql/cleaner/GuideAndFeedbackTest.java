/*
 * Covers the first-run guide and the feedback form. The guide test clicks the button on each of
 * the three pager pages and expects the home screen only after the last one. It then drives the
 * lifecycle to destroy and checks that the guide no longer listens on the default EventBus. The
 * feedback test checks that an empty suggestion is refused, that the counter follows the typed
 * text, and that a successful submit clears the form.
 */
package com.smart.ql.cleaner;

import static com.smart.ql.cleaner.Screens.click;
import static com.smart.ql.cleaner.Screens.idle;
import static com.smart.ql.cleaner.Screens.nextClass;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.TextView;

import com.smart.ql.cleaner.ad.activity.IssueHelpActivity;
import com.smart.ql.cleaner.ui.activity.GuidePagerActivity;
import com.smart.ql.cleaner.ui.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GuideAndFeedbackTest {

    @Test
    public void guideButtonsAdvancePagesThenOpenHome() {
        // The controller is kept so the test can later pause, stop and destroy the guide.
        ActivityController<GuidePagerActivity> controller = Robolectric.buildActivity(GuidePagerActivity.class).setup();
        GuidePagerActivity guide = controller.get();
        ViewPager pager = guide.findViewById(R.id.viewPager);
        for (int page = 0; page < 3; page++) {
            assertEquals(page, pager.getCurrentItem());
            // FragmentPagerAdapter tags its fragments "android:switcher:" plus the container id
            // and the position, so each page's button can be found through the fragment manager.
            android.view.View button = guide.getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + page)
                    .getView().findViewById(R.id.btn_guide);
            // No screen may start before the last page's button is clicked. nextClass also takes
            // each intent off the queue.
            assertNull(nextClass(guide));
            button.performClick();
            idle();
        }
        // The pager stays on its last page. That button opens home and finishes the guide instead
        // of turning the page.
        assertEquals(2, pager.getCurrentItem());
        assertEquals(MainActivity.class.getName(), nextClass(guide));
        assertTrue(guide.isFinishing());
        controller.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(guide));
    }

    @Test
    public void feedbackCountsRefusesEmptyAndSubmits() {
        IssueHelpActivity help = Robolectric.buildActivity(IssueHelpActivity.class).setup().get();
        EditText suggestion = help.findViewById(R.id.et_input_suggestion);
        EditText contact = help.findViewById(R.id.et_input_contact);
        TextView count = help.findViewById(R.id.tv_count);

        click(help, R.id.btn_commit);
        // Submitting with nothing typed only shows a toast.
        assertEquals("请输入您的意见或建议", ShadowToast.getTextOfLatestToast());

        suggestion.setText("清理后很流畅");
        contact.setText("qq 10000");
        // The suggestion has six characters and the counter shows 6, so the contact field is not
        // counted toward the 150.
        assertEquals("6/150", count.getText().toString());
        click(help, R.id.btn_commit);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // A successful submit clears both fields and resets the counter to 0.
        assertEquals("", suggestion.getText().toString());
        assertEquals("", contact.getText().toString());
        assertEquals("0/150", count.getText().toString());

        click(help, R.id.iv_back);
        assertTrue(help.isFinishing());
    }
}

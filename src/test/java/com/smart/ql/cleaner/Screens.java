/*
 * Helpers that take a test through the app as a user would. They run the main looper, wait on
 * background work, click views, and read which screen was started next. Robolectric's main looper
 * runs only when told to. So click idles after every click, and waitFor mixes real sleeps for
 * worker threads with idling for whatever those threads post back.
 */
package com.smart.ql.cleaner;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Steps a user's run takes in tests: clicks, the main looper's time, the next screen. */
final class Screens {
    static void idle() {
        // Runs every task that is due now, without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(long millis) {
        // Moves the looper's clock ahead by the given time, running delayed tasks that fall due on
        // the way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets worker threads and the main looper run until done holds, at most 10 s. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 1000 rounds of 10 ms. The sleep gives worker threads time, and idle runs what they
        // have posted to the main thread.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        // Fails the test if the condition still does not hold after the last round.
        assertTrue(done.getAsBoolean());
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling after the click lets posted work, such as starting a screen, finish before the
        // caller checks.
        idle();
    }

    static Intent next(Activity activity) {
        // Takes the intent off the queue, so a second call returns the one after it, or null.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The class of the screen started last, or the action of a system screen's intent. */
    static String nextClass(Activity activity) {
        Intent intent = next(activity);
        if (intent == null) {
            return null;
        }
        // An intent with no component, such as the app details settings, is identified by its
        // action.
        return intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName();
    }
}

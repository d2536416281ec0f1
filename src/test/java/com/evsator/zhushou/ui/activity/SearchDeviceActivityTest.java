/*
 * Drives the device search screen on Robolectric's paused main looper, moving virtual time with
 * idleFor to watch the radar sweep, the result dialog appear, and its buttons either restart the
 * search or finish the screen with a tab-switch broadcast. A second test checks that leaving by
 * the back image removes the scheduled search runnable from the handler. Each timing check depends
 * on the virtual time used so far, including the 500 ms that every sweeping call spends.
 */
package com.evsator.zhushou.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.ghall.app.wfcloud.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchDeviceActivityTest {

    /**
     * Built per test instance, so each test starts from a freshly set-up activity.
     */
    private final SearchDeviceActivity_ activity = Robolectric.buildActivity(SearchDeviceActivity_.class).setup().get();

    private static void wait(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Whether the radar's sweep turns over the next half second. */
    private boolean sweeping() {
        // The angle is compared before and after moving the clock 500 ms, and an unchanged angle
        // means the sweep has stopped; this time counts toward the later waits.
        float degrees = activity.radarView.degrees;
        wait(500);
        return degrees != activity.radarView.degrees;
    }

    @Test
    public void sweepsThenOffersToSearchAgainOrSwitchTab() {
        assertEquals("搜索设备", activity.titleText.getText().toString());
        assertTrue(sweeping());
        wait(2400);
        assertNull(ShadowDialog.getLatestDialog());
        // With sweeping's 500 ms and the 2400 ms above, virtual time reaches 7.1 s, and the dialog
        // must be up by then; it was absent at 2.9 s.
        wait(4200);
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());
        assertFalse(sweeping());

        first.findViewById(R.id.btn_search_again).performClick();
        assertFalse(first.isShowing());
        assertTrue(sweeping());
        // Search again starts a new cycle, so the same span (500 ms in sweeping plus 7000) must
        // bring a different dialog instance.
        wait(7000);
        Dialog second = ShadowDialog.getLatestDialog();
        assertNotSame(first, second);
        assertTrue(second.isShowing());

        second.findViewById(R.id.btn_other_way).performClick();
        assertTrue(activity.isFinishing());
        // Runs 200 ms of queued main-thread work before the recorded broadcasts are read; the last
        // one sent is the one checked.
        wait(200);
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent switchTab = sent.get(sent.size() - 1);
        assertEquals("com.wufun.game.switch.tab", switchTab.getAction());
        assertEquals(1002, switchTab.getIntExtra("_SWITCH_TAB", 0));
    }

    @Test
    public void backFinishesAndCancelsThePendingSearch() {
        activity.findViewById(R.id.back_image).performClick();
        assertTrue(activity.isFinishing());
        // The runnable object still exists but is no longer queued on the handler, so it cannot
        // run against the finished screen.
        assertFalse(activity.handler.hasCallbacks(activity.searchRunnable));
        assertNotNull(activity.searchRunnable);
    }
}

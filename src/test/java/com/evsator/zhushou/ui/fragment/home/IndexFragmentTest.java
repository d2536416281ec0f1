/*
 * Hosts IndexFragment_ in a plain AppCompatActivity and drives Robolectric's shadow WifiManager to
 * check the Wi-Fi label. The quoted SSID is shown without quotes, while a hidden name and disabled
 * Wi-Fi show fixed texts. The label changes only on connectivity or network-state broadcasts. A
 * stored disconnected flag forces the not-connected text, and the page's controls copy the account
 * name, open a page through a view intent and start SearchDeviceActivity_. Each test begins with
 * Wi-Fi on and connected to Home.
 */
package com.evsator.zhushou.ui.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.evsator.zhushou.ui.activity.SearchDeviceActivity_;
import com.ghall.app.wfcloud.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import prefs.CloudPrefs;

@RunWith(RobolectricTestRunner.class)
public class IndexFragmentTest {

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The shadow of this manager lets the tests set the enabled state and connection info that the
     * fragment reads.
     */
    private final WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
    private AppCompatActivity activity;
    private IndexFragment_ fragment;

    @Before
    public void connectToHome() {
        wifi.setWifiEnabled(true);
        // Connection info carries the SSID in quotes, as Android reports it, and the label shows
        // it without them.
        connect("\"Home\"");
    }

    private void connect(String ssid) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(wifi).setConnectionInfo(info);
    }

    private String shownStatus() {
        // The fragment is created on the first call only, so later calls just run pending
        // main-thread work and read the label again.
        if (fragment == null) {
            activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            fragment = new IndexFragment_();
            // commitNow attaches the fragment at once, so its view and label exist before the
            // first read.
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        }
        shadowOf(Looper.getMainLooper()).idle();
        return fragment.wifiStatusText.getText().toString();
    }

    private String afterBroadcast(String action) {
        // The broadcast reaches receivers when the main looper idles, which shownStatus does
        // before reading.
        app.sendBroadcast(new Intent(action));
        return shownStatus();
    }

    @Test
    public void showsTheWifiNameAndFollowsConnectivityBroadcasts() {
        assertEquals("Home", shownStatus());
        // Android reports <unknown ssid> when the name is unavailable, and the label shows the
        // unknown text for it.
        connect("<unknown ssid>");
        assertEquals("未知", afterBroadcast(ConnectivityManager.CONNECTIVITY_ACTION));
        connect("\"Office\"");
        // Wi-Fi state broadcasts are dropped: the label waits for a connectivity one.
        assertEquals("未知", afterBroadcast(WifiManager.WIFI_STATE_CHANGED_ACTION));
        assertEquals("Office", afterBroadcast(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        wifi.setWifiEnabled(false);
        // With Wi-Fi disabled, the label shows not connected even though the connection info still
        // names Office.
        assertEquals("未连接", afterBroadcast(ConnectivityManager.CONNECTIVITY_ACTION));

        // A broadcast while the page's view is on the back stack finds no label; coming back shows
        // the connection.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, new Fragment()).addToBackStack(null).commit();
        shadowOf(Looper.getMainLooper()).idle();
        wifi.setWifiEnabled(true);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        // Popping the back stack recreates the view, which reads the current connection, so Office
        // shows again with Wi-Fi back on.
        activity.getSupportFragmentManager().popBackStackImmediate();
        assertEquals("Office", shownStatus());
    }

    @Test
    public void disconnectedFlagShowsNotConnected() {
        // The flag is stored before the fragment is created, so the very first read gives not
        // connected even while Home is connected.
        new CloudPrefs(app).disconnectedFlag().put(true);
        assertEquals("未连接", shownStatus());
    }

    @Test
    public void controlsCopyTheAccountNameAndOpenTheRecordPageAndDeviceSearch() {
        shownStatus();
        fragment.copyWxView.performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the account name shown on the page, and a toast confirms the copy.
        assertEquals("示例公众号", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制微信公众号，请去微信粘贴搜索", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.copyright).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://beian.miit.gov.cn/", page.getDataString());

        // getNextStartedActivity takes each intent off the queue, so each pass checks the activity
        // started by its own click.
        for (int id : new int[]{R.id.rl_control, R.id.rl_tv_control}) {
            activity.findViewById(id).performClick();
            assertEquals(SearchDeviceActivity_.class.getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}

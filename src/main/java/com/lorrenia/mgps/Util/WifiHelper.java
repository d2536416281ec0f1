package com.lorrenia.mgps.Util;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/** Reads the Wi-Fi state from the system's WifiManager (holds no state of its own). */
public class WifiHelper {

    public final WifiManager wifiManager;

    public WifiHelper(Context context) {
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public static WifiHelper getInstance(Context context) {
        return new WifiHelper(context);
    }

    public boolean isWifiEnabled() {
        return wifiManager.isWifiEnabled();
    }

    /** The current connection; its SSID comes quoted when it is known. */
    public WifiInfo getConnectionInfo() {
        return wifiManager.getConnectionInfo();
    }
}

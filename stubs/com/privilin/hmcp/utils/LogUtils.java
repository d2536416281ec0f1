// Stand-in for the cloud-play SDK (host service not available here): its log helper, writing to logcat.
package com.privilin.hmcp.utils;

import android.util.Log;

public class LogUtils {
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}

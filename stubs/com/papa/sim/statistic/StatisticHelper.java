// Stand-in for com.papa.sim's statistics helper (not served): the common parameters of its requests.
package com.papa.sim.statistic;

import android.content.Context;
import android.provider.Settings;

import java.util.HashMap;
import java.util.Map;

public class StatisticHelper {
    /** The device's common parameters: "aid", the Android id. */
    public static Map<String, String> buildCommonParams(Context context) {
        Map<String, String> params = new HashMap<>();
        params.put("aid", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        return params;
    }
}

package prefs;

import android.content.Context;

import org.androidannotations.api.sharedpreferences.BooleanPrefField;
import org.androidannotations.api.sharedpreferences.IntPrefField;
import org.androidannotations.api.sharedpreferences.LongPrefField;
import org.androidannotations.api.sharedpreferences.SharedPreferencesHelper;

/**
 * Cloud-play settings in the style of an AndroidAnnotations @SharedPref helper.
 */
public final class CloudPrefs extends SharedPreferencesHelper {

    public CloudPrefs(Context context) {
        super(context.getSharedPreferences("CloudPrefs", Context.MODE_PRIVATE));
    }

    /** Play time left, in seconds. */
    public IntPrefField remainingTime() {
        return intField("remainingTime", 0);
    }

    /** When the last daily grant was made (epoch millis). */
    public LongPrefField lastGrantTime() {
        return longField("lastGrantTime", 0L);
    }

    public BooleanPrefField disconnectedFlag() {
        return booleanField("disconnectedFlag", false);
    }
}

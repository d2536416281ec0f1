package prefs;

import android.content.Context;

import org.androidannotations.api.sharedpreferences.BooleanPrefField;
import org.androidannotations.api.sharedpreferences.SharedPreferencesHelper;

/** The app's preferences in AA's generated form (one file for the whole app). */
public final class CloudPrefs extends SharedPreferencesHelper {

    public CloudPrefs(Context context) {
        super(context.getSharedPreferences("CloudPrefs", 0));
    }

    /** Set while the user has chosen to stay disconnected: the home page then shows 未连接. */
    public BooleanPrefField disconnectedFlag() {
        return booleanField("disconnectedFlag", false);
    }
}

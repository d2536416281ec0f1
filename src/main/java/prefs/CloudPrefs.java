package prefs;

import android.content.Context;

/** Temporary smallest form (issue 4 writes the real one): MineFragment only constructs it. */
public class CloudPrefs {
    public CloudPrefs(Context context) {
    }
}

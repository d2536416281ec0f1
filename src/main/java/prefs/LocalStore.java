package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/** Values the app keeps on the device between runs: the device's UUID. */
public class LocalStore {
    private final SharedPreferences prefs;

    private LocalStore(Context context) {
        prefs = context.getSharedPreferences("local_store", Context.MODE_PRIVATE);
    }

    public static LocalStore getInstance(Context context) {
        return new LocalStore(context);
    }

    public String getUuid() {
        return prefs.getString("uuid", "");
    }

    public void setUuid(String uuid) {
        prefs.edit().putString("uuid", uuid).apply();
    }
}

package permission;

import android.content.Context;
import android.content.SharedPreferences;

/** Remembers which permissions the app has asked for (holds no state of its own). */
public class PermissionRecorder {

    public final SharedPreferences prefs;

    public PermissionRecorder(Context context) {
        prefs = context.getSharedPreferences("permission_recorder", Context.MODE_PRIVATE);
    }

    public static PermissionRecorder getInstance(Context context) {
        return new PermissionRecorder(context);
    }

    public void markRequested(String permission) {
        prefs.edit().putBoolean(permission, true).apply();
    }
}

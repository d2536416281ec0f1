/*
 * Reads the app's version name from the package manager; each getInstance call creates a new
 * wrapper around the given context.
 */
package info;

import android.content.Context;
import android.content.pm.PackageManager;

/** Facts about the installed app. */
public class AppInfo {
    private final Context context;

    private AppInfo(Context context) {
        this.context = context;
    }

    public static AppInfo getInstance(Context context) {
        return new AppInfo(context);
    }

    /** The app's version name from its manifest. */
    public String getVersion() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The app looks up its own package, so a missing entry is treated as an illegal state.
            throw new IllegalStateException(e);
        }
    }
}

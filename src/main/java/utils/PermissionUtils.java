package utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class PermissionUtils {

    /** The scanner's permissions (the camera) that are not granted yet; empty when all are. */
    public static String[] getMissingPermissions(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                ? new String[0] : new String[]{Manifest.permission.CAMERA};
    }
}

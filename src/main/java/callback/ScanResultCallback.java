package callback;

import android.graphics.Bitmap;

/** What the scanner reports: a frame and the text of its code ("" when unreadable), or no frame. */
public interface ScanResultCallback {

    void onScanSuccess(Bitmap bitmap, String result);

    void onScanFailed();
}

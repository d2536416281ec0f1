/*
 * Robolectric tests that host a ScanFragment in a bare AppCompatActivity and drive it through the
 * camera permission flow and through decoding of generated QR frames. show() attaches the
 * fragment, qrFrame() draws text as a 200x200 black-and-white bitmap with ZXing, and scan() hands
 * a frame to the fragment's capture child, advances the main looper clock by 3 s and reads which
 * activity was started. The tests share the host, activity and fragment fields, so show() must run
 * before scan().
 */
package com.evsator.zhushou.ui.fragment.scan.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.evsator.zhushou.ui.activity.ControlFcActivity_;
import com.evsator.zhushou.ui.activity.ControllerActivity_;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ScanFragmentTest {

    /**
     * Used both to grant permissions on its shadow and to read the shared preferences the fragment
     * writes.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Kept so a test can pause and resume the hosting activity mid-scan.
     */
    private ActivityController<AppCompatActivity> host;
    private AppCompatActivity activity;
    private ScanFragment fragment;

    private void show() {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        activity = host.get();
        fragment = new ScanFragment();
        // commitNow attaches the fragment synchronously; the idle that follows runs work it posts,
        // such as the permission dialog.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Bitmap qrFrame(String text) throws Exception {
        // Each set module of the 200x200 matrix becomes a black pixel and every other pixel white,
        // giving a frame ZXing can read back.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        Bitmap frame = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                frame.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return frame;
    }

    /** Hands the scanner a frame, then lets the 3 s restart pass; returns the screen it opened. */
    private String scan(Bitmap frame) {
        fragment.captureFragment.decodeFrame(frame);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // This local shadow hides the host field for the rest of the method.
        ShadowActivity host = shadowOf(activity);
        // peek checks without consuming; get then removes the intent, so the next scan only sees
        // activities started after this one.
        return host.peekNextStartedActivity() == null ? null
                : host.getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void withoutTheCameraExplainsAsksThenShowsTheScanner() {
        show();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("本操作需要获取相机相关权限，请授予对应权限",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The capture child is not created before the camera permission is granted.
        assertNull(fragment.captureFragment);

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, request.requestedPermissions);

        // The permission is granted on the shadow before the result is delivered, so any check the
        // fragment makes in its callback sees it granted.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragment.captureFragment.isResumed());
        // The grant is recorded under the permission name in the permission_recorder preferences.
        assertTrue(app.getSharedPreferences("permission_recorder", 0).getBoolean(Manifest.permission.CAMERA, false));
    }

    @Test
    public void scannedCodesOpenTheirScreensOrSayWhyNot() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        show();
        assertTrue(fragment.captureFragment.isResumed());

        // The decoded text picks the screen: ending in .1 opens ControllerActivity_ and ending in
        // .0 opens ControlFcActivity_.
        assertEquals(ControllerActivity_.class.getName(), scan(qrFrame("192.168.31.1")));
        assertEquals(ControlFcActivity_.class.getName(), scan(qrFrame("192.168.31.0")));

        // An address matching neither case opens nothing and shows the connection-failed toast.
        assertNull(scan(qrFrame("192.168.31.2")));
        assertEquals("设备连接失败，请重试", ShadowToast.getTextOfLatestToast());

        // An all-white frame holds no code, so decoding fails and the parse-failure toast is
        // shown.
        Bitmap blank = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        assertNull(scan(blank));
        assertEquals("解析二维码失败", ShadowToast.getTextOfLatestToast());

        // The opened screen pauses the page: the camera stays off until the page resumes.
        Bitmap code = qrFrame("192.168.31.1");
        // This frame is decoded before the pause, and its result still opens the controller screen
        // in the scan below.
        fragment.captureFragment.decodeFrame(code);
        host.pause();
        assertEquals(ControllerActivity_.class.getName(), scan(code));
        // While paused, a further frame opens nothing.
        assertNull(scan(code));
        host.resume();
        // After resume, 800 ms of clock time is advanced before scanning works again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        assertEquals(ControllerActivity_.class.getName(), scan(code));
    }
}

// Stand-in for lib_zxing's scanner: no camera here, so it decodes the frames handed to decodeFrame with zxing core.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import callback.ScanResultCallback;

public class CaptureFragment extends Fragment {

    private ScanResultCallback callback;
    /** On while resumed; a delivered result stops it until the next resume, as the camera's decoder does. */
    private boolean scanning;

    public void setScanResultCallback(ScanResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View preview = new View(inflater.getContext());
        preview.setBackgroundColor(Color.BLACK);
        return preview;
    }

    @Override
    public void onResume() {
        super.onResume();
        scanning = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        scanning = false;
    }

    /** One camera frame: its code's text, or "" when it holds none that can be read; no frame fails. */
    public void decodeFrame(Bitmap frame) {
        if (!scanning || callback == null) {
            return;
        }
        scanning = false;
        if (frame == null) {
            callback.onScanFailed();
            return;
        }
        int width = frame.getWidth(), height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        String text = "";
        try {
            text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels)))).getText();
        } catch (NotFoundException e) {
            // nothing readable in this frame
        }
        callback.onScanSuccess(frame, text);
    }
}

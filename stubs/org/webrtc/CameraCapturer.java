// Stand-in for the WebRTC engine (not available here): a camera capturer; it makes no frames, it keeps which listed camera is open and at what format.
package org.webrtc;

import android.content.Context;

import java.util.Arrays;

public class CameraCapturer implements CameraVideoCapturer {
    private final CameraEnumerator enumerator;
    private volatile String cameraName;
    private volatile boolean initialized;
    private volatile boolean capturing;
    private volatile int width;
    private volatile int height;
    private volatile int framerate;

    CameraCapturer(String cameraName, CameraEnumerator enumerator) {
        this.cameraName = cameraName;
        this.enumerator = enumerator;
    }

    @Override
    public void initialize(SurfaceTextureHelper surfaceTextureHelper, Context applicationContext, CapturerObserver capturerObserver) {
        initialized = true;
    }

    /** Opens the named camera if the enumerator lists it, and says so to the switch handler. */
    @Override
    public void startCaptureWithSpecifiedCamera(CameraSwitchHandler switchHandler, int width, int height, int framerate, String cameraName) {
        if (!initialized || !Arrays.asList(enumerator.getDeviceNames()).contains(cameraName)) {
            switchHandler.onCameraSwitchError(initialized ? "No camera named " + cameraName : "Capturer not initialized");
            return;
        }
        this.cameraName = cameraName;
        changeCaptureFormat(width, height, framerate);
        capturing = true;
        switchHandler.onCameraSwitchDone(enumerator.isFrontFacing(cameraName));
    }

    @Override
    public void changeCaptureFormat(int width, int height, int framerate) {
        this.width = width;
        this.height = height;
        this.framerate = framerate;
    }

    /** Stops capturing; the capturer can be started again. */
    @Override
    public void dispose() {
        capturing = false;
    }

    @Override
    public boolean isScreencast() {
        return false;
    }

    public String getCameraName() {
        return cameraName;
    }

    public boolean isCapturing() {
        return capturing;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getFramerate() {
        return framerate;
    }
}

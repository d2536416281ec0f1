// Stand-in for the WebRTC engine (not available here): a camera capturer that opens a named camera and reports when it is open.
package org.webrtc;

public interface CameraVideoCapturer extends VideoCapturer {
    interface CameraEventsHandler {
    }

    interface CameraSwitchHandler {
        void onCameraSwitchDone(boolean isFrontCamera);

        void onCameraSwitchError(String errorDescription);
    }

    /** Frame orientation forced per camera (-1: none) and mirroring, set by the host. */
    class CameraExternalControl {
        public static int externalForcedlyFrameOrientationFrontCamera1 = -1;
        public static int externalForcedlyFrameOrientationBackCamera1 = -1;
        public static boolean isFrontMirrorCamera1;
        public static boolean isBackMirrorCamera1;
        public static int externalForcedlyFrameOrientationFrontCamera2 = -1;
        public static int externalForcedlyFrameOrientationBackCamera2 = -1;
        public static boolean isFrontMirrorCamera2;
        public static boolean isBackMirrorCamera2;
    }

    void startCaptureWithSpecifiedCamera(CameraSwitchHandler switchHandler, int width, int height, int framerate, String cameraName);
}

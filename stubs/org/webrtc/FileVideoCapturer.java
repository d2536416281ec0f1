// Stand-in for the WebRTC engine (not available here): a capturer that plays a video file as the camera; it only holds the opened file.
package org.webrtc;

import android.content.Context;

import java.io.IOException;
import java.io.RandomAccessFile;

public class FileVideoCapturer implements VideoCapturer {
    private final RandomAccessFile videoFile;

    public FileVideoCapturer(String inputFile) throws IOException {
        videoFile = new RandomAccessFile(inputFile, "r");
    }

    @Override
    public void initialize(SurfaceTextureHelper surfaceTextureHelper, Context applicationContext, CapturerObserver capturerObserver) {
    }

    @Override
    public void changeCaptureFormat(int width, int height, int framerate) {
    }

    @Override
    public void dispose() {
        try {
            videoFile.close();
        } catch (IOException e) {
            Logging.e("FileVideoCapturer", "close failed: " + e);
        }
    }

    @Override
    public boolean isScreencast() {
        return false;
    }
}

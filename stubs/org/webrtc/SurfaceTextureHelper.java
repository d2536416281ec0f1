// Stand-in for the WebRTC engine (not available here): the capture texture helper, a handler thread of the given name (no GL here, so no texture).
package org.webrtc;

import android.os.HandlerThread;

public class SurfaceTextureHelper {
    private final HandlerThread thread;

    private SurfaceTextureHelper(String threadName) {
        thread = new HandlerThread(threadName);
        thread.start();
    }

    public static SurfaceTextureHelper create(String threadName, EglBase.Context sharedContext) {
        return new SurfaceTextureHelper(threadName);
    }

    /** Stops the thread. */
    public void dispose() {
        thread.quit();
    }
}

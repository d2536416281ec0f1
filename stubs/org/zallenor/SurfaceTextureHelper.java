// Stand-in for the renamed WebRTC engine (not available here): the capture texture helper (no GL here: it only names the capture thread).
package org.zallenor;

public class SurfaceTextureHelper {
    private final String threadName;

    private SurfaceTextureHelper(String threadName) {
        this.threadName = threadName;
    }

    public static SurfaceTextureHelper create(String threadName, EglBase.Context sharedContext) {
        return new SurfaceTextureHelper(threadName);
    }
}

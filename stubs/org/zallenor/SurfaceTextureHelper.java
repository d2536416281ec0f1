// Stand-in for the renamed WebRTC engine (not available here): the capture texture helper (no GL here).
package org.zallenor;

public class SurfaceTextureHelper {
    public static SurfaceTextureHelper create(String threadName, EglBase.Context sharedContext) {
        return new SurfaceTextureHelper();
    }
}

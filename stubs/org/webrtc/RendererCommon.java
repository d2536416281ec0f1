// Stand-in for the WebRTC engine (not available here): renderer settings.
package org.webrtc;

public class RendererCommon {
    public enum ScalingType {
        SCALE_ASPECT_FIT
    }

    public interface RendererEvents {
    }
}

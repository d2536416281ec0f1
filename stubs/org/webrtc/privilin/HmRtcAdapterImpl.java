// Stand-in for the WebRTC glue (org.webrtc.privilin, not available here): the local preview sink and error reports.
package org.webrtc.privilin;

import org.webrtc.Logging;
import org.webrtc.VideoSink;

public class HmRtcAdapterImpl {
    private static final String TAG = "HmRtcAdapterImpl";

    public void reportError(String description) {
        Logging.e(TAG, description);
    }

    /** A sink that passes on to a target that can be swapped while the call runs (no frames here). */
    public static class ProxyVideoSink implements VideoSink {
        /** Callers pass null for the last two. */
        public void setTarget(VideoSink target, Object unused1, Object unused2) {
        }
    }
}

// Stand-in for the renamed WebRTC glue (org.webrtc.privilin, not available here): the local preview sink and error reports.
package org.webrtc.privilin;

import org.zallenor.Logging;
import org.zallenor.VideoSink;

public class HmRtcAdapterImpl {
    private static final String TAG = "HmRtcAdapterImpl";

    public void reportError(String description) {
        Logging.e(TAG, description);
    }

    /** A sink that passes on to a target that can be swapped while the call runs. */
    public static class ProxyVideoSink implements VideoSink {
        private VideoSink target;

        /** Callers pass null for the last two. */
        public synchronized void setTarget(VideoSink target, Object unused1, Object unused2) {
            this.target = target;
        }
    }
}

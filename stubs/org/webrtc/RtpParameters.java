// Stand-in for the WebRTC engine (not available here): a sender's encoding parameters (bitrate limits per encoding).
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

public class RtpParameters {
    public enum DegradationPreference {
        /**
         * Only DISABLED here; WebRTC also has BALANCED, MAINTAIN_FRAMERATE and
         * MAINTAIN_RESOLUTION.
         */
        DISABLED
    }

    public static class Encoding {
        public Integer minBitrateBps;
        public Integer maxBitrateBps;
    }

    public final List<Encoding> encodings = new ArrayList<>();
    public DegradationPreference degradationPreference;

    RtpParameters copy() {
        RtpParameters copy = new RtpParameters();
        for (Encoding encoding : encodings) {
            Encoding e = new Encoding();
            e.minBitrateBps = encoding.minBitrateBps;
            e.maxBitrateBps = encoding.maxBitrateBps;
            copy.encodings.add(e);
        }
        copy.degradationPreference = degradationPreference;
        return copy;
    }
}

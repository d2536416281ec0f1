// Stand-in for the renamed WebRTC engine (not available here): one encoded video frame.
package org.zallenor;

import java.nio.ByteBuffer;

public class EncodedImage {
    public final ByteBuffer buffer;
    public final long captureTimeNs;

    public EncodedImage(ByteBuffer buffer, long captureTimeNs) {
        this.buffer = buffer;
        this.captureTimeNs = captureTimeNs;
    }
}

// Stand-in for the renamed WebRTC engine (not available here): a video decoder.
package org.zallenor;

import java.nio.ByteBuffer;

public interface VideoDecoder {
    class Settings {
        public final int width;
        public final int height;

        public Settings(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    class DecodeInfo {
    }

    interface Callback {
        /** frame is null when the picture went straight to a surface. */
        void onDecodedFrame(ByteBuffer frame, long presentationTimeUs);
    }

    VideoCodecStatus initDecode(Settings settings, Callback decodeCallback);

    VideoCodecStatus release();

    VideoCodecStatus decode(EncodedImage frame, DecodeInfo info);

    String getImplementationName();

    int getDecodedWidth();

    int getDecodedHeight();
}

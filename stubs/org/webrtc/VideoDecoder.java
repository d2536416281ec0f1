// Stand-in for the WebRTC engine (not available here): a video decoder.
package org.webrtc;

public interface VideoDecoder {
    class Settings {
    }

    class DecodeInfo {
    }

    interface Callback {
    }

    VideoCodecStatus initDecode(Settings settings, Callback decodeCallback);

    VideoCodecStatus release();

    VideoCodecStatus decode(EncodedImage frame, DecodeInfo info);

    String getImplementationName();

    int getDecodedWidth();

    int getDecodedHeight();
}

// Stand-in for the WebRTC engine (not available here): decodes to the surface through the surface decoder.
package org.webrtc;

/**
 * Forwards every decoder call to the surface decoder given to the constructor; the buffer decoder
 * and surface arguments are not kept.
 */
public class CompositeVideoDecoder implements VideoDecoder {
    private final VideoDecoder surfaceDecoder;

    public CompositeVideoDecoder(VideoDecoder bufferDecoder, VideoDecoder surfaceDecoder, Object surface) {
        this.surfaceDecoder = surfaceDecoder;
    }

    @Override
    public VideoCodecStatus initDecode(Settings settings, Callback decodeCallback) {
        return surfaceDecoder.initDecode(settings, decodeCallback);
    }

    @Override
    public VideoCodecStatus release() {
        return surfaceDecoder.release();
    }

    @Override
    public VideoCodecStatus decode(EncodedImage frame, DecodeInfo info) {
        return surfaceDecoder.decode(frame, info);
    }

    @Override
    public String getImplementationName() {
        return surfaceDecoder.getImplementationName();
    }

    @Override
    public int getDecodedWidth() {
        return surfaceDecoder.getDecodedWidth();
    }

    @Override
    public int getDecodedHeight() {
        return surfaceDecoder.getDecodedHeight();
    }
}

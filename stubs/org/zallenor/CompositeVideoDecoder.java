// Stand-in for the renamed WebRTC engine (not available here): decodes to the surface, falling back to the buffer decoder when the surface one cannot start.
package org.zallenor;

public class CompositeVideoDecoder implements VideoDecoder {
    private final VideoDecoder bufferDecoder;
    private final VideoDecoder surfaceDecoder;
    private VideoDecoder active;

    public CompositeVideoDecoder(VideoDecoder bufferDecoder, VideoDecoder surfaceDecoder, Object surface) {
        this.bufferDecoder = bufferDecoder;
        this.surfaceDecoder = surfaceDecoder;
        this.active = surfaceDecoder;
    }

    @Override
    public VideoCodecStatus initDecode(Settings settings, Callback decodeCallback) {
        active = surfaceDecoder;
        if (surfaceDecoder.initDecode(settings, decodeCallback) == VideoCodecStatus.OK) {
            return VideoCodecStatus.OK;
        }
        active = bufferDecoder;
        return bufferDecoder.initDecode(settings, decodeCallback);
    }

    @Override
    public VideoCodecStatus release() {
        return active.release();
    }

    @Override
    public VideoCodecStatus decode(EncodedImage frame, DecodeInfo info) {
        return active.decode(frame, info);
    }

    @Override
    public String getImplementationName() {
        return active.getImplementationName();
    }

    @Override
    public int getDecodedWidth() {
        return active.getDecodedWidth();
    }

    @Override
    public int getDecodedHeight() {
        return active.getDecodedHeight();
    }
}

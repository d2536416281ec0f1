// Stand-in for the WebRTC engine (not available here): a MediaCodec decoder that renders straight to the host's surface.
package org.webrtc;

public class DirectSurfaceVideoDecoder extends AndroidVideoDecoder {
    public DirectSurfaceVideoDecoder(MediaCodecWrapperFactoryImpl codecFactory, String codecName, VideoCodecMimeType codecType,
                                     int colorFormat, Object surface, int renderThreadId) {
        super(codecFactory, codecName, codecType, colorFormat, null);
    }
}

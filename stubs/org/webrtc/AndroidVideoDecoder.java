// Stand-in for the WebRTC engine (not available here): a decoder on the named Android MediaCodec; no engine here, so it decodes nothing (no picture, no size).
package org.webrtc;

import androidx.annotation.Nullable;

public class AndroidVideoDecoder implements VideoDecoder {
    private final String codecName;

    public AndroidVideoDecoder(MediaCodecWrapperFactoryImpl codecFactory, String codecName, VideoCodecMimeType codecType,
                               int colorFormat, @Nullable EglBase.Context sharedContext) {
        this.codecName = codecName;
    }

    @Override
    public VideoCodecStatus initDecode(Settings settings, Callback decodeCallback) {
        return VideoCodecStatus.OK;
    }

    @Override
    public VideoCodecStatus decode(EncodedImage frame, DecodeInfo info) {
        return VideoCodecStatus.OK;
    }

    @Override
    public VideoCodecStatus release() {
        return VideoCodecStatus.OK;
    }

    @Override
    public String getImplementationName() {
        return codecName;
    }

    @Override
    public int getDecodedWidth() {
        return 0;
    }

    @Override
    public int getDecodedHeight() {
        return 0;
    }
}

// Stand-in for the WebRTC engine (not available here): the video codec types and their Android MIME types.
package org.webrtc;

public enum VideoCodecMimeType {
    VP8("video/x-vnd.on2.vp8"),
    VP9("video/x-vnd.on2.vp9"),
    H264("video/avc"),
    H265("video/hevc");

    private final String mimeType;

    VideoCodecMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String mimeType() {
        return mimeType;
    }
}

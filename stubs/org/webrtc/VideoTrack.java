// Stand-in for the WebRTC engine (not available here): a video track (this stand-in makes no frames, so its sinks get none).
package org.webrtc;

public class VideoTrack extends MediaStreamTrack {
    VideoTrack() {
        super("video");
    }

    public void addSink(VideoSink sink) {
    }
}

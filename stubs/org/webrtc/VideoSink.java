// Stand-in for the WebRTC engine (not available here): a place video frames go (this stand-in makes no frames).
package org.webrtc;

public interface VideoSink {
}

// Stand-in for the WebRTC engine (not available here): an audio track.
package org.webrtc;

public class AudioTrack extends MediaStreamTrack {
    AudioTrack() {
        super("audio");
    }
}

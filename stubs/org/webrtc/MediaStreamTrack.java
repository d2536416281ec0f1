// Stand-in for the WebRTC engine (not available here): a media track of a kind ("video" or "audio"); it carries no media, so switching it on or off changes nothing.
package org.webrtc;

public class MediaStreamTrack {
    private final String kind;

    MediaStreamTrack(String kind) {
        this.kind = kind;
    }

    public String kind() {
        return kind;
    }

    public boolean setEnabled(boolean enable) {
        return true;
    }

    public void dispose() {
    }
}

// Stand-in for the renamed WebRTC engine (not available here): a media track of a kind ("video" or "audio") that can be switched on and off.
package org.zallenor;

public class MediaStreamTrack {
    private final String id;
    private final String kind;
    private boolean enabled = true;

    MediaStreamTrack(String id, String kind) {
        this.id = id;
        this.kind = kind;
    }

    public String kind() {
        return kind;
    }

    public boolean setEnabled(boolean enable) {
        enabled = enable;
        return true;
    }
}

// Stand-in for the WebRTC engine (not available here): a call's connection, holding one sender per added track (nothing goes on the wire).
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

public class PeerConnection {
    private final List<RtpSender> senders = new ArrayList<>();

    public synchronized RtpSender addTrack(MediaStreamTrack track, List<String> streamIds) {
        RtpSender sender = new RtpSender("sender" + senders.size(), track);
        senders.add(sender);
        return sender;
    }

    public synchronized List<RtpSender> getSenders() {
        return new ArrayList<>(senders);
    }
}

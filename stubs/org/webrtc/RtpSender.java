// Stand-in for the WebRTC engine (not available here): sends one track with one encoding; its parameters change only through setParameters.
package org.webrtc;

public class RtpSender {
    private final String id;
    private final MediaStreamTrack track;
    private RtpParameters parameters = new RtpParameters();

    RtpSender(String id, MediaStreamTrack track) {
        this.id = id;
        this.track = track;
        parameters.encodings.add(new RtpParameters.Encoding());
    }

    public String id() {
        return id;
    }

    public MediaStreamTrack track() {
        return track;
    }

    public synchronized RtpParameters getParameters() {
        return parameters.copy();
    }

    public synchronized boolean setParameters(RtpParameters parameters) {
        this.parameters = parameters.copy();
        return true;
    }

    /** There is no encoder in this stand-in, so there is no frame to ask for. */
    public void requestEncoderSendKeyFrame() {
    }
}

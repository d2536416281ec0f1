// Stand-in for the WebRTC engine (not available here): the result of a codec call.
package org.webrtc;

public enum VideoCodecStatus {
    OK
}

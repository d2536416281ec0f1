// Stand-in for the WebRTC engine (not available here): what a capturer reports to its video source (this stand-in makes no frames).
package org.webrtc;

public interface CapturerObserver {
}

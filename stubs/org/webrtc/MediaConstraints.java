// Stand-in for the WebRTC engine (not available here): media constraints (none are read here).
package org.webrtc;

public class MediaConstraints {
}

// Stand-in for the WebRTC engine (not available here): one encoded video frame.
package org.webrtc;

public class EncodedImage {
}

// Stand-in for the renamed WebRTC engine (not available here): one encoded video frame.
package org.webrtc;

public class EncodedImage {
}

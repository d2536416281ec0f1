// Stand-in for the WebRTC engine (not available here): an audio source.
package org.webrtc;

public class AudioSource {
}

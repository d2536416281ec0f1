// Stand-in for the renamed WebRTC engine (not available here): an audio source.
package org.webrtc;

public class AudioSource {
}

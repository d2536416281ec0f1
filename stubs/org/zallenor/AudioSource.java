// Stand-in for the renamed WebRTC engine (not available here): an audio source.
package org.zallenor;

public class AudioSource {
}

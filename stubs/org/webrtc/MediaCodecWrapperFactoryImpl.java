// Stand-in for the WebRTC engine (not available here): what makes a decoder's Android MediaCodec (none is made here).
package org.webrtc;

public class MediaCodecWrapperFactoryImpl {
}

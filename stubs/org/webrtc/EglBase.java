// Stand-in for the WebRTC engine (not available here): the shared GL context holder (no GL here).
package org.webrtc;

public interface EglBase {
    interface Context {
    }

    Context getEglBaseContext();
}

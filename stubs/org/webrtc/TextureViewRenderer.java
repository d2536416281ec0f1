// Stand-in for the WebRTC engine (not available here): a local preview renderer (nothing is drawn here).
package org.webrtc;

public class TextureViewRenderer implements VideoSink {
    public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents rendererEvents) {
    }

    public void setScalingType(RendererCommon.ScalingType scalingType) {
    }

    public void release() {
    }
}

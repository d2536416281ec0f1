// Stand-in for the renamed WebRTC engine (not available here): a local preview renderer (nothing is drawn here).
package org.zallenor;

public class TextureViewRenderer implements VideoSink {
    private boolean initialized;
    private RendererCommon.ScalingType scalingType;

    public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents rendererEvents) {
        initialized = true;
    }

    public void setScalingType(RendererCommon.ScalingType scalingType) {
        this.scalingType = scalingType;
    }

    public void release() {
        initialized = false;
    }
}

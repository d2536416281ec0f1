// Stand-in for the renamed WebRTC engine (not available here): makes Android MediaCodecs by name.
package org.zallenor;

import android.media.MediaCodec;

import java.io.IOException;

public class MediaCodecWrapperFactoryImpl {
    public MediaCodec createByCodecName(String name) throws IOException {
        return MediaCodec.createByCodecName(name);
    }
}

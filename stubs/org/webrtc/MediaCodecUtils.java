// Stand-in for the WebRTC engine (not available here): helpers over Android's MediaCodecInfo.
package org.webrtc;

import android.media.MediaCodecInfo;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public class MediaCodecUtils {
    /** Name prefixes of the platform's software codecs. */
    public static final String[] SOFTWARE_IMPLEMENTATION_PREFIXES = {"OMX.google.", "OMX.SEC.", "c2.android"};

    /** Output colour formats a buffer decoder can hand on, in order of preference. */
    private static final int[] DECODER_COLOR_FORMATS = {
            MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar,
            MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar,
            MediaCodecInfo.CodecCapabilities.COLOR_QCOM_FormatYUV420SemiPlanar};

    public static int[] getDecodeColorFormates() {
        return DECODER_COLOR_FORMATS.clone();
    }

    /** The first wanted format the codec offers, or null. */
    @Nullable
    public static Integer selectColorFormat(int[] supportedColorFormats, int[] codecColorFormats) {
        for (int supported : supportedColorFormats) {
            for (int offered : codecColorFormats) {
                if (offered == supported) {
                    return offered;
                }
            }
        }
        return null;
    }

    @Nullable
    public static Integer selectColorFormat(int[] supportedColorFormats, MediaCodecInfo.CodecCapabilities capabilities) {
        return selectColorFormat(supportedColorFormats, capabilities.colorFormats);
    }

    public static boolean codecSupportsType(MediaCodecInfo info, VideoCodecMimeType type) {
        for (String mimeType : info.getSupportedTypes()) {
            if (type.mimeType().equalsIgnoreCase(mimeType)) {
                return true;
            }
        }
        return false;
    }

    /** SDP parameters: H264 gets its packetization and profile (constrained high or baseline). */
    public static Map<String, String> getCodecProperties(VideoCodecMimeType type, boolean highProfile) {
        Map<String, String> properties = new HashMap<>();
        if (type == VideoCodecMimeType.H264) {
            properties.put("level-asymmetry-allowed", "1");
            properties.put("packetization-mode", "1");
            properties.put("profile-level-id", highProfile ? "640c1f" : "42e01f");
        }
        return properties;
    }
}

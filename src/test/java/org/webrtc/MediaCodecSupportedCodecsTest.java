/*
 * Checks the codec scan against a Robolectric shadow codec list: the test first asks for a decoder
 * before any scan, then registers one hardware H.264 decoder, 200 unrelated MPEG-4 decoders and
 * one software HEVC decoder, and starts the scan. It then posts the report task and polls
 * HmAndroidCallbackDirectly for its record. Finally it checks the two cached codec lists, which
 * decoders createDecoder now builds, and the text of the first report.
 */
package org.webrtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.media.MediaCodecInfo;
import android.media.MediaCodecInfo.CodecCapabilities;
import android.media.MediaFormat;
import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodecList;

@RunWith(RobolectricTestRunner.class)
public class MediaCodecSupportedCodecsTest {
    private static final String HW_H264 = "OMX.MTK.VIDEO.DECODER.AVC";
    private static final String SW_H265 = "OMX.google.hevc.decoder";

    private static MediaCodecInfo decoder(String name, String mimeType, int colorFormat) {
        // Each decoder advertises one 1920x1080 format and exactly one colour format, so the
        // report lists a single colour value after each decoder name.
        MediaFormat format = MediaFormat.createVideoFormat(mimeType, 1920, 1080);
        return MediaCodecInfoBuilder.newBuilder().setName(name).setIsEncoder(false)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format)
                        .setIsEncoder(false).setColorFormats(new int[] {colorFormat}).build())
                .build();
    }

    @Test
    public void h265LedScanCachesHardwareAndPlatformDecodersBuildsDecodersAndReports() throws Exception {
        // Before any scan has run, createDecoder hands back a NullDecoder rather than null.
        assertTrue(MediaCodecSupportedCodecs.createDecoder("H264", false, null, null, 0) instanceof MediaCodecSupportedCodecs.NullDecoder);

        ShadowMediaCodecList.addCodec(decoder(HW_H264, "video/avc", CodecCapabilities.COLOR_FormatYUV420SemiPlanar));
        // Decoders of a type no scan asks for, listed first, keep the platform pass busy.
        for (int i = 0; i < 200; i++) {
            ShadowMediaCodecList.addCodec(decoder("OMX.other.mpeg4." + i, "video/mp4v-es", CodecCapabilities.COLOR_FormatYUV420Planar));
        }
        ShadowMediaCodecList.addCodec(decoder(SW_H265, "video/hevc", CodecCapabilities.COLOR_FormatYUV420Planar));
        MediaCodecSupportedCodecs.startGettingSupportedCodecs(false, false, true, true, 5, false);
        // A caller let through by the scan finds the platform decoder.
        assertEquals(SW_H265, MediaCodecSupportedCodecs.createDecoder("H265", true, null, null, 0).getImplementationName());
        MediaCodecSupportedCodecs.postReportTask();
        // Polls up to 250 times at 20 ms, about 5 s in all, and stops as soon as the first report
        // record appears.
        for (int i = 0; i < 250 && HmAndroidCallbackDirectly.getRecords().isEmpty(); i++) {
            Thread.sleep(20);
        }

        VideoCodecInfo[] hardware = MediaCodecSupportedCodecs.getCachedVideoCodecs(false);
        VideoCodecInfo[] platform = MediaCodecSupportedCodecs.getCachedVideoCodecs(true);
        // Only the H.264 decoder lands in the hardware list and only the HEVC decoder in the
        // platform list, so the MPEG-4 entries reach neither cache.
        assertEquals(1, hardware.length);
        assertEquals("H264", hardware[0].getName());
        assertEquals(1, platform.length);
        assertEquals(SW_H265, ((MediaCodecSupportedCodecs.CompleteVideoCodecInfo) platform[0]).getFullName());

        VideoDecoder h264 = MediaCodecSupportedCodecs.createDecoder("H264", false, null, null, 0);
        assertTrue(h264 instanceof AndroidVideoDecoder);
        assertEquals(HW_H264, h264.getImplementationName());
        // Once the scan has run, a codec with no registered decoder gives null, unlike the
        // NullDecoder seen before the scan.
        assertNull(MediaCodecSupportedCodecs.createDecoder("VP8", false, null, null, 0));

        String report = HmAndroidCallbackDirectly.getRecords().get(0);
        // The report starts with 13575, then release, brand and model, then each cached decoder's
        // name and colour format, hardware first. The text after "iteration time elapsed:" varies
        // between runs, so only the prefix is checked.
        assertTrue(report, report.startsWith("13575:" + Build.VERSION.RELEASE + "," + Build.BRAND + "," + Build.MODEL
                + "," + HW_H264 + "," + CodecCapabilities.COLOR_FormatYUV420SemiPlanar
                + "," + SW_H265 + "," + CodecCapabilities.COLOR_FormatYUV420Planar + ",iteration time elapsed:"));
    }
}

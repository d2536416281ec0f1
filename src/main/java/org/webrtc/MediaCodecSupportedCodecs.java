/*
 * Probes the device's MediaCodec decoders once on a background HandlerThread, caches which decoder
 * suits each requested video type, and builds decoders from that cache.
 * startGettingSupportedCodecs creates the thread and posts message 0, which runs a hardware scan
 * and, when H265 leads the type list, a second platform scan for H265 alone. Both scans fill
 * static lists, and the final one sets a flag and opens a latch. createDecoder waits on that latch
 * for up to timeout seconds, while getCachedVideoCodecs never waits and returns an empty array
 * until the flag is set. postReportTask queues message 1 on the same thread, so the report runs
 * after the scan, and the enable flag gates the other public methods.
 */
package org.webrtc;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class MediaCodecSupportedCodecs {
    /**
     * Number of seconds findVideoCodecForType waits on the latch; startGettingSupportedCodecs
     * replaces it with decoder_thread_wdt_timeout.
     */
    public static int timeout = 6;
    /**
     * While false, getCachedVideoCodecs returns null, createDecoder returns a NullDecoder and
     * postReportTask does nothing; once true, later calls to startGettingSupportedCodecs return
     * immediately.
     */
    public static boolean enable = false;
    /**
     * Wall-clock milliseconds of the most recent getSupportedCodecs call; when H265 leads, it
     * holds only the shorter platform pass.
     */
    private static long iterationElapsed;
    /**
     * Message of the last exception caught during a scan; reportCapabilities sends it as its own
     * event when non-null.
     */
    private static String exceptionString;
    /**
     * Count of one, released by the final scan pass and never reset, so once it opens every later
     * await returns at once.
     */
    private static CountDownLatch countDownLatch = new CountDownLatch(1);
    private static final String TAG = "@SupportedCodecs";
    /**
     * Bound to the scan thread's looper; stays null until startGettingSupportedCodecs has run.
     */
    private static Handler getSupportedCodecsHandler;

    /**
     * Decoder that reports OK for every call and decodes nothing; createDecoder returns it while
     * the strategy is disabled, and the private constructor limits creation to this class.
     */
    public static class NullDecoder implements VideoDecoder {

        private NullDecoder() {}

        @Override
        public VideoCodecStatus initDecode(Settings settings, Callback decodeCallback) {
            return VideoCodecStatus.OK;
        }

        @Override
        public VideoCodecStatus release() {
            return VideoCodecStatus.OK;
        }

        @Override
        public VideoCodecStatus decode(EncodedImage frame, DecodeInfo info) {
            return VideoCodecStatus.OK;
        }

        @Override
        public String getImplementationName() {
            return null;
        }

        @Override
        public int getDecodedWidth() {
            return 0;
        }

        @Override
        public int getDecodedHeight() {
            return 0;
        }
    }

    /**
     * Adds the exact MediaCodec component name and its color formats to the type name and params,
     * so createDecoder can build the same codec the scan found.
     */
    public static class CompleteVideoCodecInfo extends VideoCodecInfo {
        private int[] colorFormats;
        private String fullName;

        public CompleteVideoCodecInfo(String name, Map<String, String> params, String fullName, int[] colorFormats) {
            super(name, params);
            this.fullName = fullName;
            // Stored by reference; getSupportedCodecs passes in its own copy of the capability
            // array.
            this.colorFormats = colorFormats;
        }

        public int[] getColorFormats() {
            return colorFormats;
        }

        public String getFullName() {
            return fullName;
        }
    }

    /**
     * Filter for the platform pass: a codec passes only when its name starts with one of the
     * software implementation prefixes.
     */
    private final static Predicate<MediaCodecInfo> defaultPlatformAllowedPredicate = new Predicate<MediaCodecInfo>() {
        // Copied once when the class loads, so the filter keeps the prefix set it was created
        // with.
        private String[] prefixWhitelist = Arrays.copyOf(
                MediaCodecUtils.SOFTWARE_IMPLEMENTATION_PREFIXES, MediaCodecUtils.SOFTWARE_IMPLEMENTATION_PREFIXES.length);
        @Override
        public boolean test(MediaCodecInfo info) {
            String codecName = info.getName();
            for (String str: prefixWhitelist) {
                if (codecName.startsWith(str)) {
                    return true;
                }
            }
            return false;
        }
    };


    /**
     * Inverse of the platform filter, rejecting any name with a software prefix, so the two passes
     * select disjoint sets of codecs.
     */
    private final static Predicate<MediaCodecInfo> defaultHardwareAllowedPredicate = new Predicate<MediaCodecInfo>() {
        private String[] prefixBlacklist = Arrays.copyOf(
                MediaCodecUtils.SOFTWARE_IMPLEMENTATION_PREFIXES, MediaCodecUtils.SOFTWARE_IMPLEMENTATION_PREFIXES.length);
        @Override
        public boolean test(MediaCodecInfo info) {
            String codecName = info.getName();
            for (String str: prefixBlacklist) {
                if (codecName.startsWith(str)) {
                    return false;
                }
            }
            return true;
        }
    };

    /**
     * Both lists are written only on the scan thread and read by callers after the flag or latch;
     * every element is a CompleteVideoCodecInfo, which findVideoCodecForType and
     * reportCapabilities cast to.
     */
    @Nullable
    private final static List<VideoCodecInfo> cachedPlatformSupportedCodecInfos = new ArrayList<VideoCodecInfo>();
    @Nullable
    private final static List<VideoCodecInfo> cachedHardwareSupportedCodecInfos = new ArrayList<VideoCodecInfo>();

    /**
     * Set just before the latch opens, so non-blocking readers see the lists only after the final
     * pass has added to them.
     */
    private static AtomicBoolean getSupportedCodecsFinished = new AtomicBoolean(false);


    /**
     * Returns a new array copied from the chosen list, so callers cannot change the cache; when
     * H.264 high profile is supported, H264 appears twice, with the high-profile entry first.
     */
    public static VideoCodecInfo[] getCachedVideoCodecs(boolean isPlatform){
        if (!enable) {
            return null;
        }
        if (getSupportedCodecsFinished.get()) {
            if (isPlatform) {
                new StringBuilder().append("return cached platform supported codecs:").append(cachedPlatformSupportedCodecInfos.size());
                return cachedPlatformSupportedCodecInfos.toArray(new VideoCodecInfo[cachedPlatformSupportedCodecInfos.size()]);
            } else {
                new StringBuilder().append("return cached hardware supported codecs:").append(cachedHardwareSupportedCodecInfos.size());
                return cachedHardwareSupportedCodecInfos.toArray(new VideoCodecInfo[cachedHardwareSupportedCodecInfos.size()]);
            }
        }
        return new VideoCodecInfo[0];
    }

    /**
     * Looks up the cached entry first, and only a match reaches valueOf; because cached names come
     * from type.name(), a match always converts. Any exception is reported through
     * hmCallbackDirectly and turned into a null return.
     */
    public static VideoDecoder createDecoder(String codecName, boolean isPlatform, EglBase.Context eglContext, Object surface, final int renderThreadId) {
        try {
            if (!enable) {
                return new NullDecoder();
            }
            CompleteVideoCodecInfo codec = findVideoCodecForType(codecName, isPlatform);
            if (codec == null) {
                return null;
            } else {
                VideoCodecMimeType type = VideoCodecMimeType.valueOf(codecName);
                // Without a surface it builds a buffer-output decoder; with one, a buffer decoder
                // and a surface decoder share the codec name and color format and are wrapped
                // together with the surface, and renderThreadId goes only to the surface decoder.
                if (surface == null) {
                    return new AndroidVideoDecoder(new MediaCodecWrapperFactoryImpl(), codec.getFullName(), type, MediaCodecUtils.selectColorFormat(MediaCodecUtils.getDecodeColorFormates(), codec.getColorFormats()), eglContext);
                } else {
                    final AndroidVideoDecoder bufferDecoder = new AndroidVideoDecoder(new MediaCodecWrapperFactoryImpl(), codec.getFullName(), type, MediaCodecUtils.selectColorFormat(MediaCodecUtils.getDecodeColorFormates(), codec.getColorFormats()), eglContext);
                    final DirectSurfaceVideoDecoder surfaceDecoder = new DirectSurfaceVideoDecoder(new MediaCodecWrapperFactoryImpl(), codec.getFullName(), type, MediaCodecUtils.selectColorFormat(MediaCodecUtils.getDecodeColorFormates(), codec.getColorFormats()), surface, renderThreadId);
                    return new CompositeVideoDecoder(bufferDecoder, surfaceDecoder, surface);
                }
            }
        } catch (Exception e) {
            HmAndroidCallbackDirectly.hmCallbackDirectly("throwExceptionMsg", "createDecoder Exception: " + e.toString());
            return null;
        }
    }

    /**
     * Walks MediaCodecList in index order and returns the first decoder that passes
     * isSupportedCodec, so when several qualify, the one listed first wins.
     */
    @Nullable
    private static MediaCodecInfo findCodecForType(VideoCodecMimeType type, boolean isPlatform) {
        for (int i = 0; i < MediaCodecList.getCodecCount(); ++i) {
            MediaCodecInfo info = null;
            try {
                info = MediaCodecList.getCodecInfoAt(i);
            } catch (IllegalArgumentException e) {
                // Ignores this exception, don't print the exception message.
            }

            // Entries whose lookup threw stay null and are skipped along with encoders.
            if (info == null || info.isEncoder()) {
                continue;
            }

            if (isSupportedCodec(info, type, isPlatform)) {
                return info;
            }
        }

        return null; // No support for this type.
    }

    private static CompleteVideoCodecInfo findVideoCodecForType(String codecName, boolean isPlatform) {
        try {
            // A false return means the scan did not finish in time; with timeout 6, a call made
            // during a scan that takes longer than 6 s gets null rather than blocking further.
            if (!countDownLatch.await(timeout, TimeUnit.SECONDS)) {
                return null;
            }
        } catch (Exception e) {
            new StringBuilder().append("findVideoCodecForType: countDownLatch.await Exception:").append(e.toString());
            return null;
        }
        List<VideoCodecInfo> cachedCodecInfos = cachedHardwareSupportedCodecInfos;
        if (isPlatform) {
            cachedCodecInfos = cachedPlatformSupportedCodecInfos;
        }
        // The first entry with a matching name wins, so for H264 with high profile the
        // high-profile entry, added first, is returned.
        for (VideoCodecInfo codec : cachedCodecInfos) {
            if (codecName.equals(codec.getName())){
                new StringBuilder().append("findVideoCodecForType:").append(codecName).append(",is platform:").append(isPlatform);
                return (CompleteVideoCodecInfo) codec;
            }
        }
        return null;
    }

    /**
     * For each type, takes the first acceptable decoder and appends one entry, or two for H.264
     * high profile. An exception on one type is recorded and the loop moves on to the next type. A
     * null or empty array returns before the flag and latch are touched.
     */
    private static void getSupportedCodecs(VideoCodecMimeType[] decoderTypes, boolean isPlatform) {
        if (decoderTypes == null || decoderTypes.length == 0) {
            return;
        }
        long iterationStart = System.currentTimeMillis();
        for (VideoCodecMimeType type : decoderTypes) {
            try {
                final MediaCodecInfo codec = findCodecForType(type, isPlatform);
                if (codec != null) {
                    final String codecName = codec.getName();
                    final String typeName = type.name();
                    new StringBuilder().append("getSupportedCodecs: ").append(codecName).append(",type name:").append(typeName).append(",is platform:").append(isPlatform);
                    // Capabilities are read for this type's MIME string and copied, so the entry
                    // owns its own array.
                    int[] colorFormats = codec.getCapabilitiesForType(type.mimeType()).colorFormats;
                    int[] codecColorFormats = Arrays.copyOf(colorFormats, colorFormats.length);

                    // The high-profile entry uses getCodecProperties(type, true) and is added
                    // before the baseline entry built with false; both carry the same codec name
                    // and formats.
                    if (type == VideoCodecMimeType.H264 && isH264HighProfileSupported(codec)) {
                        if (isPlatform) {
                            cachedPlatformSupportedCodecInfos.add(new CompleteVideoCodecInfo(typeName, MediaCodecUtils.getCodecProperties(type, true), codecName, codecColorFormats));
                        } else {
                            cachedHardwareSupportedCodecInfos.add(new CompleteVideoCodecInfo(typeName, MediaCodecUtils.getCodecProperties(type, true), codecName, codecColorFormats));
                        }
                    }
                    if (isPlatform) {
                        cachedPlatformSupportedCodecInfos.add(new CompleteVideoCodecInfo(typeName, MediaCodecUtils.getCodecProperties(type, false), codecName, codecColorFormats));
                    } else {
                        cachedHardwareSupportedCodecInfos.add(new CompleteVideoCodecInfo(typeName, MediaCodecUtils.getCodecProperties(type, false), codecName, codecColorFormats));
                    }

                }
            } catch (Exception e) {
                new StringBuilder().append("getSupportedCodecs Exception:").append(e.toString());
                exceptionString = "getSupportedCodecs Exception:" + e.toString();
            }
        }

        // Measured after the loop, so it covers this pass only.
        iterationElapsed = System.currentTimeMillis() - iterationStart;
        // The flag is set before the latch opens. When H265 leads, the handler scans twice, so
        // only the platform pass that follows releases waiters and getCachedVideoCodecs readers,
        // once both lists are filled.
        if (isPlatform || decoderTypes[0] != VideoCodecMimeType.H265) {
            getSupportedCodecsFinished.set(true);
            countDownLatch.countDown();
        }
    }

    /**
     * Chooses the filter by pass: platform passes keep software-prefixed names, hardware passes
     * drop them.
     */
    private static boolean isCodecAllowed(MediaCodecInfo info, boolean isPlatform) {
        if (isPlatform) {
            if (defaultPlatformAllowedPredicate == null) {
                return true;
            }
            return defaultPlatformAllowedPredicate.test(info);
        }
        if (defaultHardwareAllowedPredicate == null) {
            return true;
        }
        return defaultHardwareAllowedPredicate.test(info);
    }

    /**
     * Decided only by name prefix and SDK level: an "OMX.Exynos." codec gives false on API 22 and
     * true on API 23, while "OMX.qcom." gives true on any level.
     */
    private static boolean isH264HighProfileSupported(MediaCodecInfo info) {
        String name = info.getName();
        final int sdkInt = Build.VERSION.SDK_INT;
        // Support H.264 HP decoding on QCOM chips.
        if (name.startsWith("OMX.qcom.")) {
            return true;
        }
        // Support H.264 HP decoding on Exynos chips for Android M and above.
        if (sdkInt >= Build.VERSION_CODES.M && name.startsWith("OMX.Exynos.")) {
            return true;
        }
        return false;
    }


    /**
     * Checks in order that the codec declares the type, that a color format from the preferred
     * decode list is available, and that the name filter accepts it; an exception while querying
     * capabilities counts as unsupported.
     */
    private static boolean isSupportedCodec(MediaCodecInfo info, VideoCodecMimeType type, boolean isPlatform) {
        Integer colorFormat = null;
        try {
            if (!MediaCodecUtils.codecSupportsType(info, type)) {
                return false;
            }
            colorFormat = MediaCodecUtils.selectColorFormat(
                    MediaCodecUtils.getDecodeColorFormates(), info.getCapabilitiesForType(type.mimeType()));
        } catch (Exception e) {
            return false;
        }
        if (colorFormat == null) {
            return false;
        }

        return isCodecAllowed(info, isPlatform);
    }


    /**
     * The handler's queue runs messages in order, so a report posted after the scan message runs
     * only once the scan has finished; before startGettingSupportedCodecs, or while disabled,
     * nothing is sent.
     */
    public static void postReportTask() {
        if (enable) {
            if (getSupportedCodecsHandler != null) {
                final Message methodInvokeMessage = getSupportedCodecsHandler.obtainMessage(1);
                methodInvokeMessage.obj = null;
                methodInvokeMessage.setData(null);
                getSupportedCodecsHandler.sendMessage(methodInvokeMessage);
            }
        }
    }

    /**
     * Builds one comma-joined line of OS release, brand and model, then each hardware entry and
     * then each platform entry as its codec name followed by its color formats, then the elapsed
     * time. One hardware entry with two formats gives "release,brand,model,name,f1,f2,iteration
     * time elapsed:ms".
     */
    private static void reportCapabilities() {
        if (exceptionString != null) {
            HmAndroidCallbackDirectly.hmRecordCountlyEvent(13575, exceptionString);
        }
        final StringBuffer stringBuffer = new StringBuffer(Build.VERSION.RELEASE);
        stringBuffer.append(",");
        stringBuffer.append(Build.BRAND);
        stringBuffer.append(",");
        stringBuffer.append(Build.MODEL);

        // Runs on the scan thread, the same thread that wrote the lists.
        for (VideoCodecInfo info : cachedHardwareSupportedCodecInfos) {
            CompleteVideoCodecInfo codec = (CompleteVideoCodecInfo) info;
            stringBuffer.append(",");
            stringBuffer.append(codec.getFullName());
            for (int colorFormat : codec.getColorFormats()) {
                stringBuffer.append(",");
                stringBuffer.append(colorFormat);
            }
        }

        for (VideoCodecInfo info : cachedPlatformSupportedCodecInfos) {
            CompleteVideoCodecInfo codec = (CompleteVideoCodecInfo) info;
            stringBuffer.append(",");
            stringBuffer.append(codec.getFullName());
            for (int colorFormat : codec.getColorFormats()) {
                stringBuffer.append(",");
                stringBuffer.append(colorFormat);
            }
        }

        stringBuffer.append(",iteration time elapsed:");
        stringBuffer.append(iterationElapsed);
        HmAndroidCallbackDirectly.hmRecordCountlyEvent(13575, stringBuffer.toString());
    }

    /**
     * Returns early if getSupportedCodecsOnce is set, if the strategy is off, or if a scan was
     * already started. The type list follows this precedence: onlyH264 over onlyVP8 over
     * supportH265; for example, false, false, true gives H265, H264, VP8, VP9.
     */
    public static void startGettingSupportedCodecs(boolean onlyH264, boolean onlyVP8, boolean supportH265, boolean enable_codec_strategy, int decoder_thread_wdt_timeout, boolean getSupportedCodecsOnce) {
        if(getSupportedCodecsOnce) {
            return;
        }
        if (!enable_codec_strategy) {
            return;
        }
        if (enable) {
            return;
        }
        timeout = decoder_thread_wdt_timeout;
        final VideoCodecMimeType[] codecTypes = onlyH264 ? new VideoCodecMimeType[] { VideoCodecMimeType.H264 } :
                onlyVP8 ? new VideoCodecMimeType[] { VideoCodecMimeType.VP8 } :
                        supportH265 ? new VideoCodecMimeType[] { VideoCodecMimeType.H265, VideoCodecMimeType.H264, VideoCodecMimeType.VP8, VideoCodecMimeType.VP9 } :
                                new VideoCodecMimeType[] { VideoCodecMimeType.H264, VideoCodecMimeType.VP8, VideoCodecMimeType.VP9 };

        new StringBuilder().append("startGettingSupportedCodecs, configured timeout:").append(timeout);

        // A fresh thread is started on each call that gets past the early returns, and it is not
        // stopped here.
        HandlerThread thread = new HandlerThread("startGettingSupportedCodecs");
        thread.start();

        getSupportedCodecsHandler = new Handler(thread.getLooper()) {

            @Override
            public void handleMessage(Message msg) {
                new StringBuilder().append("handleMessage: message type:").append(msg.what);
                switch (msg.what) {
                    case 0:
                        final VideoCodecMimeType[] codecs = (VideoCodecMimeType[]) msg.obj;
                        getSupportedCodecs(codecs, false);
                        // Only a list that starts with H265 triggers the platform pass, and that
                        // pass covers H265 alone; otherwise the platform list stays empty and the
                        // hardware pass opens the latch.
                        if (codecs[0] == VideoCodecMimeType.H265 ) {
                            getSupportedCodecs(new VideoCodecMimeType[] { VideoCodecMimeType.H265 }, true);
                        }
                        break;
                    case 1:
                        reportCapabilities();
                        break;
                    default:
                        break;
                }
            }
        };

        final Message methodInvokeMessage = getSupportedCodecsHandler.obtainMessage(0);
        methodInvokeMessage.obj = codecTypes;
        methodInvokeMessage.setData(null);
        getSupportedCodecsHandler.sendMessage(methodInvokeMessage);

        // Set after the scan message is posted, so the scan may already be running; readers then
        // depend on the flag and latch, not on this value, to see finished lists.
        enable = true;
    }
}

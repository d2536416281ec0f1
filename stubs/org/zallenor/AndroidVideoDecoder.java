// Stand-in for the renamed WebRTC engine (not available here): a decoder on the named Android MediaCodec, output to buffers or to a surface.
package org.zallenor;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.view.Surface;

import androidx.annotation.Nullable;

import java.io.IOException;

public class AndroidVideoDecoder implements VideoDecoder {
    private static final String TAG = "AndroidVideoDecoder";
    private static final long DEQUEUE_INPUT_TIMEOUT_US = 500_000;
    private final MediaCodecWrapperFactoryImpl codecFactory;
    private final String codecName;
    private final VideoCodecMimeType codecType;
    private final int colorFormat;
    @Nullable
    protected Surface surface;
    @Nullable
    private MediaCodec codec;
    private Callback callback;
    private int width;
    private int height;

    public AndroidVideoDecoder(MediaCodecWrapperFactoryImpl codecFactory, String codecName, VideoCodecMimeType codecType,
                               int colorFormat, @Nullable EglBase.Context sharedContext) {
        this.codecFactory = codecFactory;
        this.codecName = codecName;
        this.codecType = codecType;
        this.colorFormat = colorFormat;
    }

    @Override
    public VideoCodecStatus initDecode(Settings settings, Callback decodeCallback) {
        callback = decodeCallback;
        width = settings.width;
        height = settings.height;
        try {
            codec = codecFactory.createByCodecName(codecName);
            MediaFormat format = MediaFormat.createVideoFormat(codecType.mimeType(), width, height);
            if (surface == null) {
                format.setInteger(MediaFormat.KEY_COLOR_FORMAT, colorFormat);
            }
            codec.configure(format, surface, null, 0);
            codec.start();
            return VideoCodecStatus.OK;
        } catch (IOException | RuntimeException e) {
            Logging.e(TAG, "initDecode failed: " + e);
            release();
            return VideoCodecStatus.ERROR;
        }
    }

    /** Queues the frame, then hands on every picture the codec has ready. */
    @Override
    public VideoCodecStatus decode(EncodedImage frame, DecodeInfo info) {
        if (codec == null) {
            return VideoCodecStatus.UNINITIALIZED;
        }
        int index = codec.dequeueInputBuffer(DEQUEUE_INPUT_TIMEOUT_US);
        if (index < 0) {
            return VideoCodecStatus.ERROR;
        }
        int size = frame.buffer.remaining();
        codec.getInputBuffer(index).put(frame.buffer);
        codec.queueInputBuffer(index, 0, size, frame.captureTimeNs / 1000, 0);
        MediaCodec.BufferInfo outputInfo = new MediaCodec.BufferInfo();
        int output;
        while ((output = codec.dequeueOutputBuffer(outputInfo, 0)) >= 0) {
            callback.onDecodedFrame(surface == null ? codec.getOutputBuffer(output) : null, outputInfo.presentationTimeUs);
            codec.releaseOutputBuffer(output, surface != null);
        }
        return VideoCodecStatus.OK;
    }

    @Override
    public VideoCodecStatus release() {
        if (codec != null) {
            codec.release();
            codec = null;
        }
        return VideoCodecStatus.OK;
    }

    @Override
    public String getImplementationName() {
        return codecName;
    }

    @Override
    public int getDecodedWidth() {
        return width;
    }

    @Override
    public int getDecodedHeight() {
        return height;
    }
}

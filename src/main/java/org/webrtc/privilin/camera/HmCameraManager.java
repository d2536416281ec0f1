/*
 * Manages one shared WebRTC camera pipeline: it picks and creates a capturer, builds the local
 * video track on a peer connection, starts and stops capture, and pushes bitrate limits to the
 * video sender. Callers first wire it up through setters (factory, context, EGL base, renderers,
 * and the capturer via setVideo), then call addPeerConnectTrack, which builds the track and finds
 * its sender. Start and stop requests queue on one executor thread. The start path blocks that
 * thread on mVideoCapturerStartingLock until a camera switch callback or a 5000 ms timeout, and it
 * shares the starting and stopped flags with those callbacks. Bitrates are kept in kbps and
 * written to each sender encoding in bps.
 */
package org.webrtc.privilin.camera;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.webrtc.AudioSource;
import org.webrtc.AudioTrack;
import org.webrtc.Camera1Enumerator;
import org.webrtc.Camera2Enumerator;
import org.webrtc.CameraEnumerator;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.EglBase;
import org.webrtc.FileVideoCapturer;
import org.webrtc.Logging;
import org.webrtc.MediaConstraints;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RendererCommon;
import org.webrtc.RtpParameters;
import org.webrtc.RtpSender;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.TextureViewRenderer;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoSink;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;
import org.webrtc.privilin.HmRtcAdapterImpl;
import org.webrtc.privilin.HmRtcGlobalConfig;

/**
 * A process-wide singleton, so every caller shares the same capturer, track, sender and bitrate
 * state. The static useFrontCamera is shared as well.
 */
public class HmCameraManager {
    private final String TAG = HmCameraManager.class.getSimpleName();
    private static HmCameraManager mInstance = null;

    /**
     * Default capture format of 1280x720 at 30 fps. reset, setCameraCaptureFormat(null),
     * createVideoTrack and the no-argument startVideoSource fall back to it when no format is
     * stored.
     */
    private final int DEFAULT_CAMERA_VIDEO_WIDTH = 1280;
    private final int DEFAULT_CAMERA_VIDEO_HEIGHT = 720;
    private final int DEFAULT_CAMERA_VIDEO_FRAME_RATE = 30;

    /**
     * True from the start of a camera open until a switch callback, a timeout or an interrupt
     * clears it, or at once when no camera name is recorded.
     */
    private boolean mVideoCapturerStarting;
    /**
     * Starts true. It becomes false only in onCameraSwitchDone while a start is pending.
     * stopVideoSourceInternal and createVideoTrack set it back to true, and startVideoSource() and
     * changeCameraCaptureFormat read it to decide whether capture is running.
     */
    private boolean mVideoCapturerStopped = true;
    private int mVideoWidth;
    private int mVideoHeight;
    private int mVideoFps;
    /**
     * The context is held weakly. createVideoTrack and useCamera2 call get() on it directly, so
     * setContext must run before either of them.
     */
    private WeakReference<Context> mContextRef;
    private EglBase rootEglBase;
    @Nullable
    private VideoTrack localVideoTrack;
    @Nullable
    private AudioTrack localAudioTrack;
    @Nullable
    private AudioSource audioSource;
    @Nullable
    private VideoSink localRender;
    @Nullable
    private VideoSource mVideoSource;
    @Nullable
    private VideoCapturer mVideoCapturer;
    @Nullable
    private SurfaceTextureHelper mSurfaceTextureHelper;
    private HmCameraSettings mCameraCaptureFormat;
    private HmRtcAdapterImpl.ProxyVideoSink mLocalProxyVideoSink;
    private PeerConnectionFactory mFactory;
    private HmRtcAdapterImpl mHmRtcAdapter;
    private MediaConstraints mAudioConstraints;
    private RtpSender mLocalVideoSender;
    private SurfaceViewRenderer mLocalSurfaceRenderer;
    private TextureViewRenderer mLocalTextureRender;
    private Intent mActivityIntent;
    /**
     * Set by findVideoSender, cleared by release and read by requestLocalEncoderSendKeyFrame,
     * always under mPeerConnectionRefLock.
     */
    private WeakReference<PeerConnection> mPeerConnectionRef;
    private final Object mPeerConnectionRefLock = new Object();

    /**
     * One worker thread runs every queued start and stop in submission order. A start may block
     * this thread for up to 5000 ms, which holds back later commands until the camera opens or
     * gives up.
     */
    private final ExecutorService mCameraOperationCmdExecutor = Executors.newSingleThreadExecutor();
    private final Object mCameraOperationCmdLock = new Object();

    private final Object mVideoCapturerStartingLock = new Object();
    private CameraEventObserver mCameraObserver;

    /**
     * Bitrates are stored in kbps and multiplied by this factor when written to the sender. For
     * example, the default 2500 becomes 2,500,000 bps for both the minimum and the maximum.
     */
    private static final int BPS_IN_KBPS = 1000;
    private final int DEFAULT_MIN_BITRATE = 2500;
    private final int DEFAULT_MAX_BITRATE = 2500;
    private int minBitrate = DEFAULT_MIN_BITRATE;
    private int maxBitrate = DEFAULT_MAX_BITRATE;
    /**
     * Static and shared. createCameraCapturer reads it to choose the facing, and
     * startVideoSourceInternal overwrites it with each start's useFront argument.
     */
    public static boolean useFrontCamera;

    /**
     * Compared with each sender track's kind() to find the video sender.
     */
    public final static String VIDEO_TRACK_TYPE = "video";
    public static final String VIDEO_TRACK_ID = "ARDAMSv0";
    public static final String AUDIO_TRACK_ID = "ARDAMSa0";
    /**
     * Selects which of the two stored limits setVideoBitrate and innerSetVideoBitrate act on.
     */
    public static final int MIN_BITRATE_FLAG = 0;
    public static final int MAX_BITRATE_FLAG = 1;
    private boolean enableVideo = true;
    private boolean enableAudio = true;
    /**
     * Stay empty until createCameraCapturer records the first front-facing and back-facing device
     * names. An empty name makes a start skip opening the camera.
     */
    private String frontCameraName = "";
    private String backCameraName = "";
    /**
     * Counts start and stop commands that are queued or running. A command that finds the count
     * above 1 when it begins is skipped. For example, if start, stop and start are queued before
     * any runs, the count is 3. The first command sees 3 and skips, leaving 2. The second sees 2
     * and skips, leaving 1. The third sees 1 and runs, so only the newest command of a burst takes
     * effect.
     */
    private int mCameraOperationCmdCnt;

    /**
     * maximum length of time to wait for a VideoCapturer to finish starting
     */
    private static final long mVideoCapturerStartingLockWaitTimeoutMillis = 5000L;

    private HmCameraManager() {

    }

    /**
     * Creates the instance on the first call and returns the same one afterwards. The private
     * constructor makes this the only way to get it.
     */
    public static HmCameraManager getInstance() {
        if (mInstance == null) {
            mInstance = new HmCameraManager();
        }
        return mInstance;
    }

    /**
     * Takes effect only when a capturer exists, capture is running, and the settings differ from
     * the stored format by HmCameraSettings.equals. The new settings are not stored, so a later
     * startVideoSource() reopens the camera with the stored format.
     */
    public void changeCameraCaptureFormat(HmCameraSettings cameraSettings) {
        Logging.d(TAG, "cameraSettings:" + cameraSettings);
        if (mVideoCapturer == null) {
            return;
        }
        if (!cameraSettings.equals(mCameraCaptureFormat)) {
            if (!mVideoCapturerStopped) {
                mVideoCapturer.changeCaptureFormat(cameraSettings.getWidth(), cameraSettings.getHeight(), cameraSettings.getFrameRate());
            }
        }
    }

    /**
     * Restores the default limits and format in the fields only. The sender keeps its current
     * limits until the next doSetVideoBitrate.
     */
    public void reset() {
        minBitrate = DEFAULT_MIN_BITRATE;
        maxBitrate = DEFAULT_MAX_BITRATE;
        mCameraCaptureFormat = new HmCameraSettings(DEFAULT_CAMERA_VIDEO_WIDTH, DEFAULT_CAMERA_VIDEO_HEIGHT, DEFAULT_CAMERA_VIDEO_FRAME_RATE);
    }

    public void setCameraCaptureFormat(HmCameraSettings cameraSettings) {
        Logging.d(TAG, "cameraSettings:" + cameraSettings);
        if (cameraSettings == null)
            mCameraCaptureFormat = new HmCameraSettings(DEFAULT_CAMERA_VIDEO_WIDTH, DEFAULT_CAMERA_VIDEO_HEIGHT, DEFAULT_CAMERA_VIDEO_FRAME_RATE);
        else
            mCameraCaptureFormat = cameraSettings;
        Logging.d(TAG, "mCameraCaptureFormat" + mCameraCaptureFormat);
    }

    /**
     * Returns a copy, so callers cannot change the stored format through it. mCameraCaptureFormat
     * must already be set by reset, setCameraCaptureFormat or a start.
     */
    public HmCameraSettings getHmCameraSettings() {
        return new HmCameraSettings(mCameraCaptureFormat.getWidth(), mCameraCaptureFormat.getHeight(),
                mCameraCaptureFormat.getFrameRate());
    }

    public void setAudioConstraints(MediaConstraints audioConstraints) {
        mAudioConstraints = audioConstraints;
    }

    /**
     * Only these two renderer types are kept, and any other sink is ignored. Separate calls can
     * set both fields at once.
     */
    public void setLocalRenderer(VideoSink videoSink) {
        if (videoSink instanceof SurfaceViewRenderer) {
            this.mLocalSurfaceRenderer = (SurfaceViewRenderer) videoSink;
        } else if (videoSink instanceof TextureViewRenderer) {
            this.mLocalTextureRender = (TextureViewRenderer) videoSink;
        }
    }

    public void setAdapter(HmRtcAdapterImpl adapter) {
        this.mHmRtcAdapter = adapter;
    }

    public void setContext(Context context) {
        this.mContextRef = new WeakReference<>(context);
    }

    public void setEglBase(EglBase eglBase) {
        this.rootEglBase = eglBase;
    }

    /**
     * Each stored renderer is initialised on the given EGL context, scaled to fit, and made the
     * proxy sink's target. If both renderers are stored, the texture renderer runs second and ends
     * up as the target. If neither is stored, nothing changes, including rootEglBase.
     */
    public void setLocalVideoSink(EglBase eglBase, HmRtcAdapterImpl.ProxyVideoSink localSink) {
        Logging.d(TAG, "setLocalVideoSink");
        if (mLocalSurfaceRenderer != null) {
            rootEglBase = eglBase;
            mLocalSurfaceRenderer.init(eglBase.getEglBaseContext(), null);
            mLocalSurfaceRenderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT);
            mLocalProxyVideoSink = localSink;
            mLocalProxyVideoSink.setTarget(mLocalSurfaceRenderer, null, null);
        }

        if (mLocalTextureRender != null) {
            rootEglBase = eglBase;
            mLocalTextureRender.init(eglBase.getEglBaseContext(), null);
            mLocalTextureRender.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT);
            mLocalProxyVideoSink = localSink;
            mLocalProxyVideoSink.setTarget(mLocalTextureRender, null, null);
        }
    }

    public void setPeerConnectFactory(PeerConnectionFactory factory) {
        this.mFactory = factory;
    }

    public void setActivityIntent(Intent intent) {
        this.mActivityIntent = intent;
    }

    /**
     * Drops the peer connection reference first, so a camera callback cannot request a key frame
     * on a connection being torn down. It then wakes any start that is waiting. Because the
     * starting flag is still set, that start treats the wake-up like a timeout and stops the
     * session. After that it stops capture, disposes the track, and releases the renderers.
     */
    public void release() {
        Logging.d(TAG, "release");
        synchronized (mPeerConnectionRefLock) {
            mPeerConnectionRef = null;
        }
        synchronized (mVideoCapturerStartingLock) {
            if (mVideoCapturerStarting) {
                mVideoCapturerStartingLock.notifyAll();
            }
        }
        stopVideoSourceInternal();
        disposeVideoTrack();
        if (mLocalSurfaceRenderer != null) {
            mLocalSurfaceRenderer.release();
            mLocalSurfaceRenderer = null;
        }
        if (mLocalTextureRender != null) {
            mLocalTextureRender.release();
            mLocalTextureRender = null;
        }

    }


    @Nullable
    private AudioTrack createAudioTrack() {
        audioSource = mFactory.createAudioSource(mAudioConstraints);
        localAudioTrack = mFactory.createAudioTrack(AUDIO_TRACK_ID, audioSource);
        localAudioTrack.setEnabled(enableAudio);
        return localAudioTrack;
    }

    @Nullable
    private VideoTrack createVideoTrack(VideoCapturer capturer) {
        if (rootEglBase == null) {
            throw new IllegalStateException("rootEglBase is null, create video track failed.");
        }
        // The track of an earlier peer connection is replaced, so its helper thread is not kept.
        disposeVideoTrack();
        mSurfaceTextureHelper = SurfaceTextureHelper.create("CaptureThread", rootEglBase.getEglBaseContext());
        if (mSurfaceTextureHelper == null) {
            Logging.d(TAG, "Failed to create SurfaceViewRenderer.");
            return null;
        }

        mVideoSource = this.mFactory.createVideoSource(capturer.isScreencast());
        capturer.initialize(mSurfaceTextureHelper, mContextRef.get().getApplicationContext(), mVideoSource.getCapturerObserver());
        // These three values only go into the log. Capture itself starts later, with the format
        // passed to startVideoSource.
        int videoWidth = mCameraCaptureFormat == null ? DEFAULT_CAMERA_VIDEO_WIDTH : mCameraCaptureFormat.getWidth();
        int videoHeight = mCameraCaptureFormat == null ? DEFAULT_CAMERA_VIDEO_HEIGHT : mCameraCaptureFormat.getHeight();
        int videoFrameRate = mCameraCaptureFormat == null ? DEFAULT_CAMERA_VIDEO_FRAME_RATE : mCameraCaptureFormat.getFrameRate();
        Logging.d(TAG, "createCameraVideoTrack " + videoWidth + "x" + videoHeight + ":" + videoFrameRate + "fps.");
        localVideoTrack = mFactory.createVideoTrack(VIDEO_TRACK_ID, mVideoSource);
        localVideoTrack.setEnabled(enableVideo);
        if (localRender != null) {
            this.localVideoTrack.addSink(localRender);
        }
        // The capturer is initialised but not capturing yet. Marking it stopped lets the
        // no-argument startVideoSource() proceed.
        mVideoCapturerStopped = true;

        return localVideoTrack;
    }

    /** Disposes the video track, its source and the capture helper that createVideoTrack made. */
    private void disposeVideoTrack() {
        if (localVideoTrack != null) {
            localVideoTrack.dispose();
            localVideoTrack = null;
        }
        if (mVideoSource != null) {
            mVideoSource.dispose();
            mVideoSource = null;
        }
        if (mSurfaceTextureHelper != null) {
            mSurfaceTextureHelper.dispose();
            mSurfaceTextureHelper = null;
        }
    }

    /**
     * Scans the connection's senders, and the last one whose track kind is video wins. The
     * connection is kept weakly for key frame requests. When rtc_upload_video_on is set, the
     * stored bitrates are applied at once. Holding the lock keeps requestLocalEncoderSendKeyFrame
     * from reading the reference while it changes.
     */
    private void findVideoSender(PeerConnection peerConnection) {
        synchronized (mPeerConnectionRefLock) {
            for (RtpSender sender : peerConnection.getSenders()) {
                if (sender.track() != null) {
                    String trackType = sender.track().kind();
                    if (trackType.equals(VIDEO_TRACK_TYPE)) {
                        Logging.d(TAG, "Found video sender.");
                        mLocalVideoSender = sender;
                        mPeerConnectionRef = new WeakReference<>(peerConnection);
                        //set default video bitrate
                        if (HmRtcGlobalConfig.rtc_upload_video_on)
                            HmCameraManager.getInstance().doSetVideoBitrate();
                    }
                }
            }
        }
    }

    /**
     * Only stores the value; it reaches the sender on the next doSetVideoBitrate(). Type values
     * other than the two flags are ignored. Null is stored as -1, which leaves the sender's limit.
     */
    public void setVideoBitrate(@Nullable Integer bitrate, int type) {
        if (type == MIN_BITRATE_FLAG) {
            this.minBitrate = bitrate == null ? -1 : bitrate;
        } else if (type == MAX_BITRATE_FLAG) {
            this.maxBitrate = bitrate == null ? -1 : bitrate;
        }
    }

    /**
     * Minimum first, then maximum, each as its own read-modify-write of the sender parameters. A
     * stored negative value leaves that limit untouched.
     */
    public void doSetVideoBitrate() {
        innerSetVideoBitrate(MIN_BITRATE_FLAG, this.minBitrate);
        innerSetVideoBitrate(MAX_BITRATE_FLAG, this.maxBitrate);
    }

    /**
     * Returns without change when the value is negative, when no sender was found, or when the
     * sender has no encodings. Otherwise every encoding gets the same limit in bps. For example, a
     * maxBitrate of 800 sets maxBitrateBps to 800,000 on each encoding.
     */
    private void innerSetVideoBitrate(int bitrateType, int bitrateKbps) {
        if (bitrateKbps < 0) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("Requested video bitrate: ").append(bitrateKbps);

        RtpSender sender = mLocalVideoSender;
        if (sender == null) {
            return;
        }

        RtpParameters parameters = sender.getParameters();
        if (parameters.encodings.size() == 0) {
            return;
        }
        for (RtpParameters.Encoding encoding : parameters.encodings) {
            if (bitrateType == MIN_BITRATE_FLAG) {
                encoding.minBitrateBps = bitrateKbps == -1 ? null : bitrateKbps * BPS_IN_KBPS;
            } else {
                encoding.maxBitrateBps = bitrateKbps == -1 ? null : bitrateKbps * BPS_IN_KBPS;
            }
        }
        // With DISABLED, WebRTC does not lower resolution or frame rate in reaction to overuse, so
        // the stream keeps the captured format.
        parameters.degradationPreference = RtpParameters.DegradationPreference.DISABLED;

        mLocalVideoSender.setParameters(parameters);
    }

    /**
     * Runs after each successful camera open, so receivers get a full frame from the new camera
     * without waiting for the next periodic key frame. It asks every sender whose track is video,
     * not just the stored one.
     */
    private void requestLocalEncoderSendKeyFrame() {
        synchronized (mPeerConnectionRefLock) {
            Logging.d(TAG, "try request local encoder send a key frame.");
            PeerConnection peerConnection = mPeerConnectionRef == null ? null : mPeerConnectionRef.get();
            if (peerConnection != null) {
                for (RtpSender sender : peerConnection.getSenders()) {
                    if (sender.track() != null) {
                        String trackType = sender.track().kind();
                        if (trackType.equals(VIDEO_TRACK_TYPE)) {
                            sender.requestEncoderSendKeyFrame();
                            Logging.d(TAG, "requested local encoder sending a key frame on sender with id: " + sender.id());
                        }
                    }
                }
            } else {
                Logging.d(TAG, "Not requestLocalEncoderSendKeyFrame as PeerConnection is null.");
            }
        }
    }

    /**
     * Writes process-wide static fields on CameraVideoCapturer.CameraExternalControl, so the
     * values apply to every capturer using them. An orientation is accepted only if it is 0, 90,
     * 180 or 270. Any other value, such as 45, keeps the previous setting. The four mirror flags
     * are always written.
     */
    public void setCameraExternalControlDefaultValue(int externalForcedlyFrameOrientationFrontCamera1,
    int externalForcedlyFrameOrientationBackCamera1,
    boolean isFrontMirrorCamera1,
    boolean isBackMirrorCamera1,
    int externalForcedlyFrameOrientationFrontCamera2,
    int externalForcedlyFrameOrientationBackCamera2,
    boolean isFrontMirrorCamera2,
    boolean isBackMirrorCamera2) {
        if(externalForcedlyFrameOrientationFrontCamera1 == 0 || externalForcedlyFrameOrientationFrontCamera1 == 90 || externalForcedlyFrameOrientationFrontCamera1 == 180 || externalForcedlyFrameOrientationFrontCamera1 == 270)
            CameraVideoCapturer.CameraExternalControl.externalForcedlyFrameOrientationFrontCamera1 = externalForcedlyFrameOrientationFrontCamera1;
        if(externalForcedlyFrameOrientationBackCamera1 == 0 || externalForcedlyFrameOrientationBackCamera1 == 90 || externalForcedlyFrameOrientationBackCamera1 == 180 || externalForcedlyFrameOrientationBackCamera1 == 270)
            CameraVideoCapturer.CameraExternalControl.externalForcedlyFrameOrientationBackCamera1 = externalForcedlyFrameOrientationBackCamera1;
        CameraVideoCapturer.CameraExternalControl.isFrontMirrorCamera1 = isFrontMirrorCamera1;
        CameraVideoCapturer.CameraExternalControl.isBackMirrorCamera1 = isBackMirrorCamera1;
        if(externalForcedlyFrameOrientationFrontCamera2 == 0 || externalForcedlyFrameOrientationFrontCamera2 == 90 || externalForcedlyFrameOrientationFrontCamera2 == 180 || externalForcedlyFrameOrientationFrontCamera2 == 270)
            CameraVideoCapturer.CameraExternalControl.externalForcedlyFrameOrientationFrontCamera2 = externalForcedlyFrameOrientationFrontCamera2;
        if(externalForcedlyFrameOrientationBackCamera2 == 0 || externalForcedlyFrameOrientationBackCamera2 == 90 || externalForcedlyFrameOrientationBackCamera2 == 180 || externalForcedlyFrameOrientationBackCamera2 == 270)
            CameraVideoCapturer.CameraExternalControl.externalForcedlyFrameOrientationBackCamera2 = externalForcedlyFrameOrientationBackCamera2;
        CameraVideoCapturer.CameraExternalControl.isFrontMirrorCamera2 = isFrontMirrorCamera2;
        CameraVideoCapturer.CameraExternalControl.isBackMirrorCamera2 = isBackMirrorCamera2;
        StringBuilder sb = new StringBuilder();
        sb.append("set CameraExternalControl: ")
                .append("externalForcedlyFrameOrientationFrontCamera1: ").append(CameraVideoCapturer.CameraExternalControl.externalForcedlyFrameOrientationFrontCamera1)
                .append("externalForcedlyFrameOrientationBackCamera1: ").append(CameraVideoCapturer.CameraExternalControl.externalForcedlyFrameOrientationBackCamera1)
                .append(", CameraExternalControl.isFrontMirrorCamera1: ").append(CameraVideoCapturer.CameraExternalControl.isFrontMirrorCamera1)
                .append(", CameraExternalControl.isBackMirrorCamera1: ").append(CameraVideoCapturer.CameraExternalControl.isBackMirrorCamera1)
                .append("externalForcedlyFrameOrientationFrontCamera2: ").append(CameraVideoCapturer.CameraExternalControl.externalForcedlyFrameOrientationFrontCamera2)
                .append("externalForcedlyFrameOrientationBackCamera2: ").append(CameraVideoCapturer.CameraExternalControl.externalForcedlyFrameOrientationBackCamera2)
                .append(", CameraExternalControl.isFrontMirrorCamera2: ").append(CameraVideoCapturer.CameraExternalControl.isFrontMirrorCamera2)
                .append(", CameraExternalControl.isBackMirrorCamera2: ").append(CameraVideoCapturer.CameraExternalControl.isBackMirrorCamera2);

    }
    /**
     * Runs only on the command executor thread. A running capturer is stopped first. The camera
     * name is then chosen, the format stored, and the named camera opened. After that the thread
     * waits for the outcome.
     */
    private void startVideoSourceInternal(int width,int height, int frameRate, boolean useFront) {
        StringBuilder sb = new StringBuilder();
        sb.append("Start starting video source. mVideoCapturerStopped = ").append(mVideoCapturerStopped);
        if (mVideoCapturer != null) {
            // Set before the previous session is stopped, so a release in between sees a start in
            // progress and wakes the waiter.
            mVideoCapturerStarting = true;
            if (!mVideoCapturerStopped) {
                stopVideoSourceInternal();
            }
            HmCameraManager.useFrontCamera = useFront;
            // The front name is used only when front is requested and a front camera was recorded.
            // Otherwise the back name is used, which may be empty. For example, useFront true with
            // no front camera falls back to the back camera.
            String cameraDeviceName =
                    useFrontCamera && !"".equals(frontCameraName) ? frontCameraName : backCameraName;
            if (!"".equals(cameraDeviceName)) {
                //save camera settings
                HmCameraSettings format = new HmCameraSettings(width, height, frameRate);
                setCameraCaptureFormat(format);
                int videoWidth = mCameraCaptureFormat.getWidth();
                int videoHeight = mCameraCaptureFormat.getHeight();
                int videoFrameRate = mCameraCaptureFormat.getFrameRate();
                CameraVideoCapturer.CameraSwitchHandler cameraSwitchHandler =
                        new CameraVideoCapturer.CameraSwitchHandler() {
                            @Override
                            public void onCameraSwitchDone(boolean isFrontCamera) {
                                Logging.d(TAG, "onCameraSwitchDone: isFrontCamera = " + isFrontCamera);
                                requestLocalEncoderSendKeyFrame();
                                synchronized (mVideoCapturerStartingLock) {
                                    // Both callbacks clear the flag and notify, so the waiting
                                    // start returns as soon as the camera either opens or fails.
                                    // A camera that opens while its start is pending counts as
                                    // capturing, even if it opened before the start began to wait.
                                    if (mVideoCapturerStarting) mVideoCapturerStopped = false;
                                    mVideoCapturerStarting = false;
                                    mVideoCapturerStartingLock.notifyAll();
                                }
                            }

                            @Override
                            public void onCameraSwitchError(String errorDescription) {
                                Logging.d(TAG, "onCameraSwitchError: errorDescription = " + errorDescription);
                                synchronized (mVideoCapturerStartingLock) {
                                    mVideoCapturerStarting = false;
                                    mVideoCapturerStartingLock.notifyAll();
                                }
                            }
                        };
                ((CameraVideoCapturer) mVideoCapturer).startCaptureWithSpecifiedCamera(
                        cameraSwitchHandler, videoWidth, videoHeight, videoFrameRate, cameraDeviceName);
                // Notified as soon as the open is requested, before either switch callback reports
                // the result.
                if (mCameraObserver != null) {
                    mCameraObserver.onOpen();
                }
            } else {
                // No camera name means nothing opens. Clearing the flag here skips the wait below
                // and leaves mVideoCapturerStopped as it was.
                mVideoCapturerStarting = false;
            }
        }
        // Blocks the camera thread until a switch callback clears mVideoCapturerStarting or 5000
        // ms pass, so queued commands cannot run while a camera is still opening. When no capturer
        // is set or no camera name was recorded, the flag is false and this loop is skipped.
        synchronized (mVideoCapturerStartingLock) {
            while (mVideoCapturerStarting) {
                try {
                    mVideoCapturerStartingLock.wait(mVideoCapturerStartingLockWaitTimeoutMillis);
                    if (mVideoCapturerStarting) {
                        Logging.d(TAG, "Start video source completed failedly as waiting " + mVideoCapturerStartingLockWaitTimeoutMillis + " ms timeout.");
                        //reset flag as start video capturer timeout
                        mVideoCapturerStarting = false;
                        //try to stop the previous session
                        stopVideoSourceInternal();
                    } else {
                        // mVideoCapturerStopped becomes false only in onCameraSwitchDone, so a
                        // failed, timed-out or interrupted start leaves the capturer counted as stopped.
                        Logging.d(TAG, "Start video source completed.");
                    }
                } catch (InterruptedException e) {
                    Logging.w(TAG, "Start capture interrupted while waiting for the last session to open.");
                    // Restores the thread's interrupt status, which wait() cleared, so the
                    // executor thread can still see the interrupt. The flag is cleared next, which
                    // ends the loop.
                    Thread.currentThread().interrupt();
                    //reset flag as start video capturer finished
                    mVideoCapturerStarting = false;
                    //try to stop the previous session
                    stopVideoSourceInternal();
                }
            }
        }
        sb.delete(0, sb.length());
        sb.append("Finished starting video source. mVideoCapturerStopped = ").append(mVideoCapturerStopped);
    }

    /**
     * With no capturer this does nothing and leaves the stopped flag unchanged. Otherwise the
     * capturer is disposed, the observer is told about the close, and capture is marked stopped.
     */
    private void stopVideoSourceInternal() {
        StringBuilder sb = new StringBuilder();
        sb.append("Start stopping video source. mVideoCapturerStopped = ").append(mVideoCapturerStopped);
        if (mVideoCapturer != null) {
            mVideoCapturer.dispose();
            if (mCameraObserver != null) {
                mCameraObserver.onClose();
            }
            mVideoCapturerStopped = true;
        }
        sb.delete(0, sb.length());
        sb.append("end Stop video source. mVideoCapturerStopped = ").append(mVideoCapturerStopped);
    }

    /**
     * Does nothing when no capturer is set or capture is already running. Otherwise it restarts
     * with the stored format (or the defaults) and the current useFrontCamera. It goes through the
     * queued overload, so a newer queued command can still discard it.
     */
    public void startVideoSource() {
        if (mVideoCapturer == null || !mVideoCapturerStopped)
            return;
        if (mCameraCaptureFormat == null)
            mCameraCaptureFormat = new HmCameraSettings(DEFAULT_CAMERA_VIDEO_WIDTH, DEFAULT_CAMERA_VIDEO_HEIGHT, DEFAULT_CAMERA_VIDEO_FRAME_RATE);
        startVideoSource(mCameraCaptureFormat.getWidth(), mCameraCaptureFormat.getHeight(), mCameraCaptureFormat.getFrameRate(),useFrontCamera);
    }

    /**
     * Returns at once. The stop runs later on the command thread, unless newer commands are queued
     * by then.
     */
    public void stopVideoSource() {
        synchronized (mCameraOperationCmdLock) {
            mCameraOperationCmdCnt++;
            mCameraOperationCmdExecutor.execute(() -> {
                // skip this command when newer commands are already queued
                boolean discardCurrentCmd;
                synchronized (mCameraOperationCmdLock) {
                    discardCurrentCmd = mCameraOperationCmdCnt > 1;
                }
                if (!discardCurrentCmd) {
                    stopVideoSourceInternal();
                }
                synchronized (mCameraOperationCmdLock) {
                    mCameraOperationCmdCnt--;
                }
            });
        }

    }

    /**
     * Returns at once. The arguments are captured by the queued task and used only if no newer
     * command is queued when it begins.
     */
    public void startVideoSource(int width, int height, int fps, boolean useFront) {
        synchronized (mCameraOperationCmdLock) {
            mCameraOperationCmdCnt++;
            mCameraOperationCmdExecutor.execute(() -> {
                // skip this command when newer commands are already queued
                boolean discardCurrentCmd;
                synchronized (mCameraOperationCmdLock) {
                    discardCurrentCmd = mCameraOperationCmdCnt > 1;
                }
                if (!discardCurrentCmd) {
                    startVideoSourceInternal(width, height, fps, useFront);
                }
                synchronized (mCameraOperationCmdLock) {
                    mCameraOperationCmdCnt--;
                }
            });
        }
    }

    /**
     * Does nothing until setVideo has supplied a capturer. Only the video track is added to the
     * connection. It can throw when rootEglBase is unset, because createVideoTrack checks that
     * first.
     */
    public void addPeerConnectTrack(PeerConnection peerConnection) {
        if (mVideoCapturer != null) {
            String mediaStreamId = "ARDAMS";
            List<String> mediaStreamLabels = Collections.singletonList(mediaStreamId);
            List<String> videoStreamLabels = Collections.singletonList(mediaStreamId + "_VIDEO");
            List<String> audioStreamLabels = Collections.singletonList(mediaStreamId + "_AUDIO" + new Random().nextInt());
            VideoTrack videoTrack = createVideoTrack(mVideoCapturer);
            if (videoTrack != null) {
                peerConnection.addTrack(videoTrack, videoStreamLabels);
                findVideoSender(peerConnection);
            } else {
                Logging.d(TAG, "Failed to createVideoTrack.");
            }
        }
    }

    @Nullable
    private VideoCapturer createCameraCapturer(CameraEnumerator enumerator) {
        final String[] deviceNames = enumerator.getDeviceNames();
        Logging.d(TAG, "Looking though all cameras.");
        // remember the first front and back camera names
        for (String deviceName : deviceNames) {
            Logging.d(TAG, "camera deviceName: " + deviceName + ", isFrontFacing: " + enumerator.isFrontFacing(deviceName) + ", isBackFacing: " + enumerator.isBackFacing(deviceName));
            if (enumerator.isFrontFacing(deviceName) && "".equals(frontCameraName)) {
                frontCameraName = deviceName;
            }
            if (enumerator.isBackFacing(deviceName) && "".equals(backCameraName)) {
                backCameraName = deviceName;
            }
        }

        if (useFrontCamera) {
            Logging.d(TAG, "Looking for front facing cameras.");
            for (String deviceName : deviceNames) {
                if (enumerator.isFrontFacing(deviceName)) {
                    Logging.d(TAG, "Creating front facing camera capture.");
                    VideoCapturer videoCapturer = enumerator.createCapturer(deviceName, null);
                    if (videoCapturer != null) {
                        return videoCapturer;
                    }
                }
            }
        } else {
            Logging.d(TAG, "Looking for back  other cameras.");
            for (String deviceName : deviceNames) {
                if (enumerator.isBackFacing(deviceName)) {
                    Logging.d(TAG, "Creating back camera capture.");
                    VideoCapturer videoCapturer = enumerator.createCapturer(deviceName, null);

                    if (videoCapturer != null) {
                        return videoCapturer;
                    }
                }
            }
        }

        return null;
    }

    /**
     * Camera2 is used when the platform supports it and the intent extra is not set to false.
     * Without an intent, platform support alone decides.
     */
    private boolean useCamera2() {
        if (mActivityIntent != null) {
            return Camera2Enumerator.isSupported(mContextRef.get()) &&
                    mActivityIntent.getBooleanExtra(EXTRA_CAMERA2, true);
        } else {
            return Camera2Enumerator.isSupported(mContextRef.get());
        }
    }

    /**
     * Without an intent, capture goes to a texture. With an intent it does so only when the extra
     * is set to true, because the default there is false.
     */
    private boolean captureToTexture() {
        if (mActivityIntent != null) {
            return mActivityIntent.getBooleanExtra(EXTRA_CAPTURETOTEXTURE_ENABLED, false);
        } else {
            return true;
        }
    }

    @Nullable
    public VideoCapturer createVideoCapturer() {
        final VideoCapturer videoCapturer;
        String videoFileAsCamera = (mActivityIntent != null) ? mActivityIntent.getStringExtra(EXTRA_VIDEO_FILE_AS_CAMERA) : null;
        if (videoFileAsCamera != null) {
            try {
                videoCapturer = new FileVideoCapturer(videoFileAsCamera);
            } catch (IOException e) {
                mHmRtcAdapter.reportError("Failed to open video file for emulated camera");
                return null;
            }
        } else if (useCamera2()) {
            if (!captureToTexture()) {
                Logging.e(TAG, "Camera2 only supports capturing to texture. Either disable Camera2 or enable capturing to texture in the options.");
                return null;
            }

            Logging.d(TAG, "Creating capture using camera2 API.");
            Context context = mContextRef == null ? null : mContextRef.get();
            videoCapturer = createCameraCapturer(new Camera2Enumerator(context));
        } else {
            Logging.d(TAG, "Creating capture using camera1 API.");
            videoCapturer = createCameraCapturer(new Camera1Enumerator(captureToTexture()));
        }

        if (videoCapturer == null) {
            mHmRtcAdapter.reportError("Failed to open camera");
            return null;
        }

        return videoCapturer;
    }

    public HmRtcAdapterImpl.ProxyVideoSink getLocalProxyVideoSink() {
        return mLocalProxyVideoSink;
    }

    public int getMinBitrate() {
        return minBitrate;
    }

    public int getMaxBitrate() {
        return maxBitrate;
    }

    /**
     * The sink is attached to the track in createVideoTrack, so this must run before
     * addPeerConnectTrack for the sink to receive frames.
     */
    public void setVideo(VideoCapturer capturer, VideoSink localSink) {
        this.mVideoCapturer = capturer;
        this.localRender = localSink;
    }


    public void setEventObserver(CameraEventObserver observer) {
        this.mCameraObserver = observer;
    }

    /**
     * Intent extra keys read by createVideoCapturer, useCamera2 and captureToTexture from the
     * intent given to setActivityIntent.
     */
    public static final String EXTRA_VIDEO_FILE_AS_CAMERA = "org.appspot.apprtc.VIDEO_FILE_AS_CAMERA";

    public static final String EXTRA_CAMERA2 = "org.appspot.apprtc.CAMERA2";

    public static final String EXTRA_CAPTURETOTEXTURE_ENABLED = "org.appspot.apprtc.CAPTURETOTEXTURE";

    public static final String EXTRA_HWCODEC_ENABLED = "org.appspot.apprtc.HWGCODEC";

    /**
     * onOpen fires right after a camera open is requested, and onClose fires after the capturer is
     * disposed.
     */
    public interface CameraEventObserver {
        void onOpen();

        void onClose();
    }

    /**
     * Points the proxy sink at another renderer. It does nothing until setLocalVideoSink has
     * stored a proxy sink.
     */
    public void setLocalProxyVideoSinkTarget(VideoSink videoSink) {
        if (mLocalProxyVideoSink != null) {
            mLocalProxyVideoSink.setTarget(videoSink, null, null);
        }
    }
}

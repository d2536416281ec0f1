/*
 * Drives the camera manager through a full session against two shadow cameras: "0" facing back and
 * "1" facing front. The test wires in its context, adapter, EGL source, factory and an observer
 * that records open and close events, then builds one capturer. It checks the bitrates set on the
 * last peer connection's first encoding, and that a format change reaches the capturer only while
 * it is capturing. Switching from the front camera to the back one must close before it reopens.
 * After release, capture has stopped and no thread named CaptureThread is still alive.
 */
package org.webrtc.privilin.camera;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.webrtc.privilin.HmRtcAdapterImpl;
import org.webrtc.privilin.HmRtcGlobalConfig;
import org.webrtc.CameraCapturer;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RtpParameters;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class HmCameraManagerTest {
    /**
     * Observer callbacks add to this list while the test thread polls it, so it uses a concurrent
     * list.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();

    private static CameraCharacteristics facing(int lensFacing) {
        // Only LENS_FACING is set, which is enough for the manager to tell the two cameras apart.
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, lensFacing);
        return characteristics;
    }

    private void awaitEvents(int count) throws InterruptedException {
        // Waits up to 100 times 20 ms, about 2 s, then requires the exact count, so an extra event
        // fails the test just as a missing one does.
        for (int i = 0; i < 100 && events.size() < count; i++) {
            Thread.sleep(20);
        }
        assertEquals(count, events.size());
    }

    @Test
    public void opensListedCamerasChangesFormatOnlyWhileCapturingSetsBitratesAndReleases() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        CameraManager cameras = context.getSystemService(CameraManager.class);
        shadowOf(cameras).addCamera("0", facing(CameraCharacteristics.LENS_FACING_BACK));
        shadowOf(cameras).addCamera("1", facing(CameraCharacteristics.LENS_FACING_FRONT));
        HmCameraManager manager = HmCameraManager.getInstance();
        manager.setContext(context);
        manager.setAdapter(new HmRtcAdapterImpl());
        manager.setEglBase(() -> null);
        manager.setPeerConnectFactory(new PeerConnectionFactory());
        manager.setEventObserver(new HmCameraManager.CameraEventObserver() {
            @Override
            public void onOpen() {
                events.add("open");
            }

            @Override
            public void onClose() {
                events.add("close");
            }
        });
        CameraCapturer capturer = (CameraCapturer) manager.createVideoCapturer();
        manager.setVideo(capturer, null);
        // Bitrates are given in kbps and arrive in bps, so 800 becomes 800_000 and 3000 becomes
        // 3_000_000.
        manager.setVideoBitrate(800, HmCameraManager.MIN_BITRATE_FLAG);
        manager.setVideoBitrate(3000, HmCameraManager.MAX_BITRATE_FLAG);
        // The upload flag is switched on before any track is added.
        HmRtcGlobalConfig.rtc_upload_video_on = true;
        PeerConnection peerConnection = new PeerConnection();
        // This first connection only receives a track; the bitrate checks read the second
        // connection's sender.
        manager.addPeerConnectTrack(new PeerConnection());
        manager.addPeerConnectTrack(peerConnection);

        RtpParameters.Encoding encoding = peerConnection.getSenders().get(0).getParameters().encodings.get(0);
        assertEquals(Integer.valueOf(800_000), encoding.minBitrateBps);
        assertEquals(Integer.valueOf(3_000_000), encoding.maxBitrateBps);

        manager.changeCameraCaptureFormat(new HmCameraSettings(640, 480, 15));
        // The capturer is not running yet, so the 640x480 change is not applied and the width
        // stays 0.
        assertEquals(0, capturer.getWidth());
        // Passing true opens camera "1", the front one, as the next assertion confirms.
        manager.startVideoSource(1280, 720, 30, true);
        awaitEvents(1);
        assertEquals("1", capturer.getCameraName());
        manager.changeCameraCaptureFormat(new HmCameraSettings(640, 480, 15));
        assertEquals(asList(640, 480, 15), asList(capturer.getWidth(), capturer.getHeight(), capturer.getFramerate()));

        // Passing false moves to camera "0". That switch adds a close and then an open, which
        // brings the event count to 3.
        manager.startVideoSource(1280, 720, 30, false);
        awaitEvents(3);
        assertEquals("0", capturer.getCameraName());
        manager.release();
        assertEquals(asList("open", "close", "open", "close"), events);
        assertFalse(capturer.isCapturing());
        // Neither track's capture helper keeps its thread.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().equals("CaptureThread")) {
                // Gives each capture thread up to 1 s to finish before requiring that it has
                // stopped.
                thread.join(1000);
                assertFalse(thread.isAlive());
            }
        }
    }
}

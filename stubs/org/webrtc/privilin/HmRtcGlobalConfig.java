// Stand-in for the WebRTC glue (org.webrtc.privilin, not available here): its global RTC settings.
package org.webrtc.privilin;

public class HmRtcGlobalConfig {
    /** Whether the local camera video is sent up. */
    public static boolean rtc_upload_video_on;
}

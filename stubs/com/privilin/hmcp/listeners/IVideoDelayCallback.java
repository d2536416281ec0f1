// Stand-in for the cloud-play SDK (host service not available here): video delay reports.
package com.privilin.hmcp.listeners;

import com.privilin.hmcp.beans.VideoDelayInfo;

public interface IVideoDelayCallback {
    void onVideoDelayCallback(VideoDelayInfo info);
}

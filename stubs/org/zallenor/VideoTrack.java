// Stand-in for the renamed WebRTC engine (not available here): a video track fed by a video source, with the sinks it shows in.
package org.zallenor;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class VideoTrack extends MediaStreamTrack {
    private final VideoSource source;
    private final List<VideoSink> sinks = new CopyOnWriteArrayList<>();

    VideoTrack(String id, VideoSource source) {
        super(id, "video");
        this.source = source;
    }

    public void addSink(VideoSink sink) {
        sinks.add(sink);
    }
}

// Stand-in for the WebRTC engine (not available here): the engine's direct calls into the host SDK (messages and analytics events), kept in memory.
package org.webrtc;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class HmAndroidCallbackDirectly {
    private static final List<String> records = new CopyOnWriteArrayList<>();

    public static void hmCallbackDirectly(String method, String message) {
        records.add(method + ":" + message);
    }

    public static void hmRecordCountlyEvent(int eventId, String value) {
        records.add(eventId + ":" + value);
    }

    public static List<String> getRecords() {
        return records;
    }
}

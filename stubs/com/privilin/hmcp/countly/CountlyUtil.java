// Stand-in for the cloud-play SDK (host service not available here): its analytics events, kept in memory.
package com.privilin.hmcp.countly;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CountlyUtil {
    private static final List<String> events = new CopyOnWriteArrayList<>();

    public static void recordEvent(String eventId, String value) {
        events.add(eventId + ":" + value);
    }

    public static void recordErrorEvent(String message) {
        events.add("error:" + message);
    }

    public static List<String> getEvents() {
        return events;
    }
}

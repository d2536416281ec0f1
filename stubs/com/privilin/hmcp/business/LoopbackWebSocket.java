// Stand-in for the cloud-play SDK (host service not available here): an in-memory socket that keeps what it sends.
package com.privilin.hmcp.business;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LoopbackWebSocket implements IWebSocket {
    private final List<String> sentMessages = new CopyOnWriteArrayList<>();
    private volatile boolean closed;

    @Override
    public boolean send(String message) {
        if (closed) {
            return false;
        }
        sentMessages.add(message);
        return true;
    }

    @Override
    public void close() {
        closed = true;
    }

    public List<String> getSentMessages() {
        return sentMessages;
    }
}

// Stand-in for the cloud-play SDK (host service not available here): hands input messages to the session socket.
package com.privilin.hmcp.business;

public class HmInputTransDevice {
    private static final HmInputTransDevice INSTANCE = new HmInputTransDevice();

    public static HmInputTransDevice getInstance() {
        return INSTANCE;
    }

    /** False when there is no socket or it did not take the message. */
    public boolean sendInputDataToInstance(IWebSocket webSocket, String message) {
        return webSocket != null && webSocket.send(message);
    }
}

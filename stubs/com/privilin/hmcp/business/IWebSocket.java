// Stand-in for the cloud-play SDK (host service not available here): the session's input socket.
package com.privilin.hmcp.business;

public interface IWebSocket {
    /** Sends one text message; false when it could not be sent. */
    boolean send(String message);

    void close();
}

// Stand-in for the cloud-play SDK (host service not available here): result of a message sent to the cloud.
package com.privilin.hmcp.listeners;

public interface OnSendWsMessageListener {
    void sendWsMessageSuccess();

    void sendWsMessageFail(String msg);
}

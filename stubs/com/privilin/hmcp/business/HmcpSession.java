// Stand-in for the cloud-play SDK (host service not available here): a play session's input socket and its game pads.
package com.privilin.hmcp.business;

import android.content.Context;
import android.view.InputDevice;

/**
 * Start opens the input socket and sends the start of every attached pad; pads plugged in or out
 * while it runs are started or stopped as they come and go; stop sends the stops and closes it.
 */
public class HmcpSession implements GamePadManager.InputChangeListener {
    private final Context context;
    private IWebSocket webSocket;

    public HmcpSession(Context context) {
        this.context = context;
    }

    public IWebSocket start() {
        webSocket = new LoopbackWebSocket();
        GamePadManager gamePads = GamePadManager.getInstance();
        gamePads.sendStartAllGamepad(webSocket, context);
        gamePads.registerDeviceChangeListener(context, this);
        return webSocket;
    }

    public void stop() {
        if (webSocket == null) {
            return;
        }
        GamePadManager.getInstance().sendStopAllGamePad(webSocket, true);
        webSocket.close();
        webSocket = null;
    }

    @Override
    public void onDeviceAdded(InputDevice inputDevice) {
        GamePadManager.getInstance().sendStartGamepad(webSocket, inputDevice);
    }

    @Override
    public void onDeviceRemoved(InputDevice inputDevice) {
        GamePadManager.getInstance().sendStopGamePad(webSocket, inputDevice, true);
    }
}

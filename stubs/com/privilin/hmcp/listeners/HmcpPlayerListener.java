// Stand-in for the cloud-play SDK (host service not available here): what the player reports.
package com.privilin.hmcp.listeners;

import com.privilin.hmcp.enums.CloudPlayerKeyboardStatus;
import com.privilin.hmcp.enums.NetWorkState;

public interface HmcpPlayerListener {
    /** Play status as JSON: {"status": code, "data": "json text"} (keys in StatusCallbackUtil). */
    void HmcpPlayerStatusCallback(String result);

    void onPlayerError(String errorCode, String errorMsg);

    void onMessage(String message);

    void onNetworkChanged(NetWorkState state);

    void onSceneChanged(String data);

    void onInputDevice(int device, int operationType);

    void onInputMessage(String message);

    void onMiscResponse(String response);

    void onCloudPlayerKeyboardStatusChanged(CloudPlayerKeyboardStatus status);

    void onPermissionNotGranted(String permission);

    void onFreeze();

    void onPlayStatus(int status, long value, String videoId);

    void onExitQueue();

    void onCloudDeviceStatus(String status);

    void onInterceptIntent(String intent);

    void onRemoteVideoEncodeChange(String result, int videoFps, int videoBit, int videoDecodec);
}

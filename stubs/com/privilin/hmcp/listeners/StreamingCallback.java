// Stand-in for the cloud-play SDK (host service not available here): stream start result.
package com.privilin.hmcp.listeners;

import com.privilin.hmcp.enums.ErrorType;

public interface StreamingCallback {
    void onSuccess();

    void onError(ErrorType errorType, String msg);
}

// Stand-in for the cloud-play SDK (host service not available here): SDK set-up and the cloud id.
package com.privilin.hmcp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.UUID;

import com.privilin.hmcp.listeners.OnInitCallBackListener;

public class HmcpManager {
    public static final String ACCESS_KEY_ID = "accessKeyId";
    public static final String CHANNEL_ID = "channelId";

    private static HmcpManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean initialized;
    private String cloudId;

    public static synchronized HmcpManager getInstance() {
        if (instance == null) {
            instance = new HmcpManager();
        }
        return instance;
    }

    /** Drops the SDK state; the next getInstance starts uninitialised. */
    public static synchronized void release() {
        instance = null;
    }

    /** Answers on the main thread: success when both the access key id and the channel id are set. */
    public void init(Bundle params, Context context, OnInitCallBackListener listener) {
        handler.post(() -> {
            if (TextUtils.isEmpty(params.getString(ACCESS_KEY_ID)) || TextUtils.isEmpty(params.getString(CHANNEL_ID))) {
                listener.fail("accessKeyId and channelId are required");
            } else {
                initialized = true;
                listener.success();
            }
        });
    }

    /** Gives the session a new cloud instance id; null while the SDK is not initialised. */
    public String requestInstance() {
        cloudId = initialized ? UUID.randomUUID().toString() : null;
        return cloudId;
    }

    /** The id of the cloud instance the current session plays on (null before play). */
    public String getCloudId() {
        return cloudId;
    }
}

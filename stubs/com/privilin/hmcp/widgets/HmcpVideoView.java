// Stand-in for the cloud-play SDK (host service not available here): the player view; no real stream.
package com.privilin.hmcp.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.privilin.hmcp.HmcpManager;
import com.privilin.hmcp.beans.UserInfo;
import com.privilin.hmcp.business.HmcpSession;
import com.privilin.hmcp.device.input.enums.KeyType;
import com.privilin.hmcp.listeners.HmcpPlayerListener;
import com.privilin.hmcp.listeners.IVideoDelayCallback;
import com.privilin.hmcp.listeners.StreamingCallback;
import com.privilin.hmcp.utils.StatusCallbackUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class HmcpVideoView extends FrameLayout {
    private static final String TAG = "HmcpVideoView";

    private final Handler handler = new Handler(Looper.getMainLooper());
    /** Stands for the stream: shows the played app's name once the first frame arrives. */
    private final TextView screen;
    private HmcpPlayerListener listener;
    private StreamingCallback streamingCallback;
    private IVideoDelayCallback videoDelayCallback;
    private UserInfo userInfo;
    private Bundle playParams;
    private HmcpSession session;

    public HmcpVideoView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(16, 24, 32));
        screen = new TextView(context);
        screen.setTextColor(Color.WHITE);
        screen.setGravity(Gravity.CENTER);
        addView(screen, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setHmcpPlayerListener(HmcpPlayerListener listener) {
        this.listener = listener;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public void setStreamingCallback(StreamingCallback streamingCallback) {
        this.streamingCallback = streamingCallback;
    }

    public void setVideoDelayCallback(IVideoDelayCallback videoDelayCallback) {
        this.videoDelayCallback = videoDelayCallback;
    }

    public void setAttachContext(Activity activity) {
    }

    /**
     * Requests a cloud instance. With an initialised SDK and a cToken the request is taken (status 1);
     * otherwise the player reports an error.
     */
    public void play(Bundle params) {
        if (TextUtils.isEmpty(params.getString("cToken")) || HmcpManager.getInstance().requestInstance() == null) {
            handler.post(() -> {
                if (listener != null) {
                    listener.onPlayerError("-1", "SDK not initialised or no cToken");
                }
            });
            return;
        }
        playParams = params;
        report(1);
    }

    /**
     * Starts the stream of the requested instance: the session (input socket, game pads) opens, play
     * starts (status 2), then the first frame arrives (102).
     */
    public void play() {
        if (playParams == null) {
            return;
        }
        if (session == null) {
            session = new HmcpSession(getContext());
            session.start();
        }
        report(2);
        handler.post(() -> {
            screen.setText(playParams.getString("appName"));
            if (streamingCallback != null) {
                streamingCallback.onSuccess();
            }
        });
        report(102);
    }

    /** The stand-in has no queue of its own: a queued session waits for the statuses the host sends. */
    public void entryQueue() {
    }

    public void exitQueue() {
    }

    /** Sends a key to the cloud device; the stand-in has none, so it logs the key. */
    public void sendKeyEvent(KeyType keyType) {
        Log.i(TAG, "key " + keyType);
    }

    public void onStart() {
    }

    public void onRestart(int position) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    /** Ends the session: its input socket closes and no further statuses are reported. */
    public void onDestroy() {
        if (session != null) {
            session.stop();
            session = null;
        }
        handler.removeCallbacksAndMessages(null);
        listener = null;
        playParams = null;
    }

    private void report(int status) {
        handler.post(() -> {
            if (listener != null) {
                try {
                    listener.HmcpPlayerStatusCallback(new JSONObject().put(StatusCallbackUtil.STATUS, status).toString());
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        });
    }
}

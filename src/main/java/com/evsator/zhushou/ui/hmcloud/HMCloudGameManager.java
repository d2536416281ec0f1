/*
 * Runs one cloud game session as a singleton: it starts an SDK helper, initializes HmcpManager
 * with line settings parsed from a server bean, then builds launch parameters and plays the stream
 * in an HmcpVideoView. A Handler posts one-second tick messages that push a time-based loading
 * percentage to the GameUiListener while initialization and resource loading run. The remote
 * session reports its progress as JSON status codes in HmcpPlayerStatusCallback. Each code maps
 * either to a GAME_UI_STATE or to a blocking dialog whose confirm button calls exitGame. Flags
 * such as inQueue, resumed and streamStarted are shared between these callbacks and releaseGame,
 * which either just detaches the view or tears the whole session down.
 */
package com.evsator.zhushou.ui.hmcloud;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.ghall.app.wfcloud.R;
import com.github.snowdream.android.app.downloader.DownloadTask;
import com.privilin.hmcp.HmcpManager;
import com.privilin.hmcp.beans.UserInfo;
import com.privilin.hmcp.beans.VideoDelayInfo;
import com.privilin.hmcp.device.input.enums.KeyType;
import com.privilin.hmcp.enums.CloudPlayerKeyboardStatus;
import com.privilin.hmcp.enums.ErrorType;
import com.privilin.hmcp.enums.NetWorkState;
import com.privilin.hmcp.enums.ScreenOrientation;
import com.privilin.hmcp.enums.StreamType;
import com.privilin.hmcp.listeners.HmcpPlayerListener;
import com.privilin.hmcp.listeners.IVideoDelayCallback;
import com.privilin.hmcp.listeners.OnInitCallBackListener;
import com.privilin.hmcp.listeners.OnSendWsMessageListener;
import com.privilin.hmcp.listeners.StreamingCallback;
import com.privilin.hmcp.utils.CryptoUtils;
import com.privilin.hmcp.utils.StatusCallbackUtil;
import com.privilin.hmcp.widgets.HmcpVideoView;
import com.lorrenia.mgps.Util.UserManager;
import com.lorrenia.mgps.Util.JsonUtil;
import com.lorrenia.mgps.Util.StringUtils;
import com.lorrenia.mgps.dto.AccountBean;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.evsator.zhushou.app.App;
import com.evsator.zhushou.data.model.bean.CloudServerBean;
import com.evsator.zhushou.data.model.bean.LineList;

import toast.ToastUtil;

import java.lang.ref.WeakReference;

import helper.SdkHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class HMCloudGameManager implements HmcpPlayerListener, OnSendWsMessageListener, StreamingCallback, IVideoDelayCallback {

    /**
     * These are the what codes for the two tick messages. Both run the same progress logic and
     * differ only in whether progress is reported under INIT_SDK or LOAD_RESOURCE.
     */
    public static int initTickMessage = 1;
    public static int loadTickMessage = 2;
    public HmcpVideoView videoView;
    public SdkHelper sdkHelper;
    public DownloadTask downloadTask;
    public LaunchConfig launchConfig;
    public String bid = "";
    public String accessKey = "";
    public String appChannel = "";
    /**
     * Set when the QUEUE state is entered; releaseGame then calls exitQueue on the view before
     * destroying it.
     */
    public boolean inQueue = false;
    /**
     * When true, releaseGame only detaches the view instead of tearing the session down, and
     * START_INTERNAL skips the extra play() call.
     */
    public boolean resumed = false;
    public boolean streamStarted = false;
    /**
     * Set true by a full release or by cancelSdk, and set false when the floating view is clicked.
     */
    public boolean released = false;
    /**
     * Holds the elapsedRealtime of whichever comes first, status 102 or status 14. It is only
     * written while it is 0 and is reset to 0 by releaseGame.
     */
    public long startTime = 0;
    /**
     * Latest queue position parsed from status 13, forwarded in the QUEUE_CHANGE bundle under the
     * key queueIndex.
     */
    public int queueIndex = 0;
    /**
     * Held weakly so the manager does not keep an activity alive; enterGame refuses to start when
     * it is empty or its activity has been collected.
     */
    public static WeakReference<Activity> activityRef;
    public Handler handler;
    public Context context;
    public CloudServerBean serverBean;
    public String appName;

    @SuppressLint("StaticFieldLeak")
    public static volatile HMCloudGameManager instance;

    /**
     * Set by the screen and cleared by every releaseGame call; all UI notifications are skipped
     * while it is null.
     */
    public GameUiListener uiListener;

    /**
     * Only replaces the stored activity when none is held, it has been collected or it is
     * finishing or destroyed, so a second live activity is ignored while the first is still alive.
     */
    public static void rememberActivity(Activity activity) {
        Activity held = activityRef == null ? null : activityRef.get();
        if (held == null || held.isFinishing() || held.isDestroyed()) {
            activityRef = new WeakReference<>(activity);
        }
    }

    /**
     * Creates the instance lazily on the first call and returns the same one afterwards. The first
     * call must run on a thread with a Looper, because the constructor builds a Handler on the
     * current thread.
     */
    public static HMCloudGameManager getInstance() {
        if (instance == null) {
            instance = new HMCloudGameManager();
        }
        return instance;
    }

    public HMCloudGameManager() {
        context = App.getContext();
        // Each tick adds a step that depends on how many ticks have passed, then re-posts itself
        // one second later.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {
                if (msg.what == initTickMessage || msg.what == loadTickMessage) {
                    // 按已过秒数分段推进加载进度
                    if (loadTicks < 60) {
                        // Ticks 0 to 59 add 1 each, so progress reaches 60. Ticks 60 to 119 add
                        // 0.5 each, reaching 90. Ticks 120 to 179 add 1.6666… each.
                        progress = progress + 1;
                        // progress is cast to int, so a half step shows only every second tick;
                        // for example, 60.5 is reported as 60.
                        notifyUiProgress(msg.what == initTickMessage ? GAME_UI_STATE.INIT_SDK : GAME_UI_STATE.LOAD_RESOURCE, (int) progress);
                    } else if (loadTicks < 120) {
                        progress = progress + 0.5;
                        notifyUiProgress(msg.what == initTickMessage ? GAME_UI_STATE.INIT_SDK : GAME_UI_STATE.LOAD_RESOURCE, (int) progress);
                    } else if (loadTicks < 180) {
                        progress = progress + 1.6666666666666667;
                        notifyUiProgress(msg.what == initTickMessage ? GAME_UI_STATE.INIT_SDK : GAME_UI_STATE.LOAD_RESOURCE, (int) progress);
                    }
                    // Re-posts only while loadTicks is below loadTickLimit. With the limit of 180,
                    // the tick handled at count 180 neither adds progress nor schedules another,
                    // which ends the chain.
                    if (loadTicks < loadTickLimit) {
                        sendDelayedMessage(msg.what, 1000);
                    }
                    // loadTicks is shared by both message types, so resetLoadProgress must run
                    // before a new phase starts its chain.
                    loadTicks++;
                }
                return false;
            }
        });
    }

    /**
     * Starts a session from the remembered activity; without a live activity it calls exitGame and
     * shows an end notice instead.
     */
    public void enterGame(LaunchConfig launchConfig) {
        if (activityRef == null || activityRef.get() == null) {
            exitGame();
            ToastUtil.show("云体验已结束");
            return;
        }
        // Only the first call creates the config, app name and video view. While a config is held,
        // a later call keeps the earlier config and reuses the existing view.
        if (this.launchConfig == null) {
            this.launchConfig = launchConfig;
            appName = "example.rootless.nexuslauncher";
            videoView = new HmcpVideoView(activityRef.get());
        }
        // The player listener is set on every call. initSdkHelper then sets the helper's click
        // callback before start() runs.
        videoView.setHmcpPlayerListener(this);
        initSdkHelper();
        if (sdkHelper != null) {
            sdkHelper.start();
        }
    }

    /**
     * 初始化sdk
     */
    public void initSdkWithServer(CloudServerBean bean, boolean success) {
        // Does nothing when the server lookup failed or no session is active; launchConfig is set
        // by enterGame and cleared by releaseGame.
        if (!success) {
            return;
        }
        if (launchConfig == null) {
            return;
        }
        this.serverBean = bean;
        HmcpManager hmcpManager = HmcpManager.getInstance();
        Bundle params = new Bundle();
        // An empty server string stops here with a notice, before any SDK work.
        if (StringUtils.isEmpty(bean.getServer())) {
            ToastUtil.show("服务配置错误，请更换线路重试");
            return;
        }
        this.serverBean = bean;
        // If parsing yields null, bid, accessKey and appChannel keep their previous values, which
        // start as empty strings.
        LineList line = JsonUtil.parseLineList(bean.getServer());
        if (line != null) {
            bid = line.getBid();
            accessKey = line.getAccess_key();
            appChannel = line.getApp_channel();
        }
        // The bid is passed as the access key id and the channel as the channel id; accessKey is
        // only used later, when the cloud token is built.
        params.putString(HmcpManager.ACCESS_KEY_ID, bid);
        params.putString(HmcpManager.CHANNEL_ID, appChannel);
        // 初始化SDK
        hmcpManager.init(params, context, new OnInitCallBackListener() {
            @Override
            public void fail(String s) {
                ToastUtil.show("云体验启动失败，请重试");
                exitGame();
            }

            @Override
            public void success() {
                removeMessage(initTickMessage);
                resetLoadProgress();
                dispatchState(GAME_UI_STATE.INIT_SUCCESS);
                scheduleSdkBind();
            }
        });
        // Dispatched after init is requested. INIT_SDK clears any pending ticks and starts the
        // init tick chain 200 ms later.
        dispatchState(GAME_UI_STATE.INIT_SDK);
    }

    public void loadPortrait(String url, int portrait) {
    }

    public HmcpVideoView getVideoView() {
        return videoView;
    }

    /**
     * bindSdkToActivity reads activityRef when the delayed post runs, not when it is scheduled.
     */
    public void scheduleSdkBind() {
        handler.postDelayed(() -> bindSdkToActivity(), 500);
    }

    /**
     * Switches to LOAD_RESOURCE, restarts progress from zero with load ticks, then builds the play
     * bundle and starts the stream. The load ticks keep running until START_INTERNAL or QUEUE
     * removes them.
     */
    public void startCloudSession() {
        dispatchState(GAME_UI_STATE.LOAD_RESOURCE);
        resetLoadProgress();
        sendDelayedMessage(loadTickMessage, 200);
        if (videoView != null) {
            UserInfo userInfo = new UserInfo();
            // Without stored account data, the UserInfo keeps its default user id and token.
            AccountBean bean = UserManager.getInstance(context).getAccountData();
            if (bean != null) {
                userInfo.userId = bean.getUid() + "";
                userInfo.userToken =  bean.getToken();
            }
            videoView.setUserInfo(userInfo);
            Bundle bundle = new Bundle();
            // The cloud token is derived from the app name, user id, token, line bid, channel and
            // access key, and is also stored in launchConfig.
            launchConfig.cloudToken = CryptoUtils.generateCToken(appName, userInfo.userId, userInfo.userToken, bid, appChannel, accessKey);
            bundle.putSerializable("orientation", launchConfig.portrait ? ScreenOrientation.PORTRAIT : ScreenOrientation.LANDSCAPE);
            // Multiplied as a long, so large values do not overflow int; for example, a playTime
            // of 30 becomes 30000.
            bundle.putLong("playTime", launchConfig.playTime * 1000L); //播放时间
            bundle.putInt("priority", 0); //优先级
            bundle.putString("appName", appName);
            bundle.putString("appChannel", appChannel);
            bundle.putString("cToken", launchConfig.cloudToken);
            // The server's time_out value is multiplied by 60; for example, 5 becomes 300.
            bundle.putInt("noInputLimitTime", serverBean.getTime_out() * 60);
            // The stream type is passed as the enum's ordinal, not as the enum itself.
            bundle.putInt("streamType", StreamType.RTMP.ordinal());
            // Both callbacks are registered before play(), so stream and delay events from this
            // session reach this manager.
            videoView.setStreamingCallback(this);
            videoView.setVideoDelayCallback(this);
            videoView.play(bundle);
        }
    }

    /**
     * Shorthand for handleState with no extra arguments.
     */
    public void dispatchState(GAME_UI_STATE state) {
        handleState(state, null);
    }

    /**
     * Runs the side effects of a state, then forwards the state and bundle to the UI listener if
     * one is set. Listeners therefore see states in dispatch order.
     */
    public void handleState(GAME_UI_STATE state, Bundle bundle) {
        if (state == GAME_UI_STATE.INIT_SDK) {
            cancelPendingTimers();
            sendDelayedMessage(initTickMessage, 200);
        } else if (state == GAME_UI_STATE.INIT_SUCCESS) {
            notifyUiProgress(GAME_UI_STATE.INIT_SDK, 100);
            // Reports INIT_SDK as complete, then starts the cloud session half a second later.
            handler.postDelayed(() -> startCloudSession(), 500);
        } else if (state == GAME_UI_STATE.QUEUE) {
            // Queueing and the start request both stop the load ticks, which freezes the shown
            // progress at its current value.
            removeMessage(loadTickMessage);
            inQueue = true;
            videoView.entryQueue();
        } else if (state == GAME_UI_STATE.START_INTERNAL) {
            removeMessage(loadTickMessage);
            // A plain play() call is issued only when the session is not resumed.
            if (!resumed) {
                videoView.play();
            }
        }
        if (uiListener != null) {
            uiListener.onStateChanged(state, bundle);
        }
    }

    /**
     * Runs through the SDK helper's callback: it stops the helper, clears released and asks the UI
     * listener to release.
     */
    private void onFloatViewClicked() {
        sdkHelper.stop();
        released = false;
        notifyUiRelease();
    }

    private void bindSdkToActivity() {
        sdkHelper.attach(activityRef.get());
    }

    /**
     * Each dialog confirm handler ends the session through exitGame.
     */
    private boolean onExitReasonConfirmed(MessageDialog _dialog, View v) {
        exitGame();
        return false;
    }

    private boolean onIdleTimeoutConfirmed(MessageDialog _dialog, View v) {
        exitGame();
        return false;
    }

    private boolean onAbnormalExitConfirmed(MessageDialog _dialog, View v) {
        exitGame();
        return false;
    }

    private boolean onFinishTipConfirmed(MessageDialog _dialog, View v) {
        exitGame();
        return false;
    }

    /**
     * With a UI listener, the screen decides how to exit. Without one, the queue and resume flags
     * are cleared first, so releaseGame performs a full teardown rather than a detach.
     */
    public final void exitGame() {
        if (uiListener != null) {
            uiListener.onExitRequested();
        } else {
            inQueue = false;
            resumed = false;
            releaseGame();
        }
    }

    /**
     * Stops both tick chains and zeroes the progress counters, so a new INIT_SDK starts from 0.
     */
    public final void cancelPendingTimers() {
        removeMessage(initTickMessage);
        removeMessage(loadTickMessage);
        resetLoadProgress();
    }

    public final void removeMessage(int message) {
        handler.removeMessages(message);
    }

    @Override
    public void sendWsMessageFail(String s) {

    }

    @Override
    public void sendWsMessageSuccess() {

    }

    @Override
    public void onMessage(String s) {

    }

    /**
     * Reads the status field from the SDK's JSON and reacts to each code. A JSONException
     * anywhere, including a missing field inside a case, is caught and printed, and the rest of
     * that case is skipped.
     */
    @Override
    public void HmcpPlayerStatusCallback(String result) {
        try {
            new StringBuilder().append("HmcpPlayerStatusCallback:").append(result);
            JSONObject jsonObject = new JSONObject(result);
            int status = jsonObject.getInt(StatusCallbackUtil.STATUS);
            switch (status) {
                // Status 1 maps to START_INTERNAL, and status 2 maps to START_PLAY, which also
                // marks the stream as started.
                case 1:
                    dispatchState(GAME_UI_STATE.START_INTERNAL);
                    break;
                case 2:
                    dispatchState(GAME_UI_STATE.START_PLAY);
                    streamStarted = true;
                    break;
                case 7:// 线路火爆排队
                    dispatchState(GAME_UI_STATE.QUEUE);
                    ToastUtil.show("线路火爆，排队中");
                    break;
                case 102: //首帧到达
                    String cid = HmcpManager.getInstance().getCloudId();
                    new StringBuilder().append("cid=").append(cid);
                    // startTime is written only by the first of status 102 or status 14 in a
                    // session.
                    if (startTime == 0) {
                        startTime = SystemClock.elapsedRealtime();
                    }
                    streamStarted = true;
                    dispatchState(GAME_UI_STATE.FIRST_FRAME_ARRIVAL);
                    break;
                // Queue updates carry a nested JSON string under data; if it cannot be parsed, or
                // index is missing, no QUEUE_CHANGE is sent.
                case 13:// 排队消息更新
                    JSONObject queueData = null;
                    try {
                        String data = jsonObject.getString("data");
                        queueData = new JSONObject(data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (queueData != null) {
                        queueIndex = queueData.getInt("index");
                        Bundle bundle = new Bundle();
                        bundle.putInt("queueIndex", queueIndex);
                        handleState(GAME_UI_STATE.QUEUE_CHANGE, bundle);
                    }
                    break;
                // Status 14 marks the stream as started; when resumed, it also leaves the queue
                // and resets progress.
                case 14:
                    if (startTime == 0) {
                        startTime = SystemClock.elapsedRealtime();
                    }
                    streamStarted = true;
                    if (resumed) {
                        inQueue = false;
                        resetLoadProgress();
                        loadPortrait(downloadTask.getPortraitURL(), 60);
                    }
                    break;
                // Without parsable data, the method returns and shows no dialog. Otherwise the
                // server's finishTip text appears in a non-cancelable dialog whose confirm button
                // exits.
                case 15:
                    JSONObject exitData = null;
                    try {
                        String data = jsonObject.getString("data");
                        exitData = new JSONObject(data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (exitData == null) {
                        return;
                    }
                    String finishTip = exitData.getString("finishTip");
                    MessageDialog.build().setMaxWidth((int) context.getResources().getDimension(R.dimen.wdp480))
                            .setTitle("退出提醒").setMessage(finishTip)
                            .setOkButton("确认", this::onFinishTipConfirmed)
                            .setCancelable(false).show();
                    break;
                // Status 29 shows the abnormal-exit dialog before the data is looked at, so the
                // dialog appears even when data is missing.
                case 29:
                    MessageDialog.build().setMaxWidth((int) context.getResources().getDimension(R.dimen.wdp480))
                            .setTitle("结束提醒")
                            .setMessage("云体验异常退出，请重新进入")
                            .setOkButton("确认", this::onAbnormalExitConfirmed)
                            .setCancelable(false).show();
                    JSONObject errorData = null;
                    try {
                        String data = jsonObject.getString("data");
                        errorData = new JSONObject(data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (errorData != null) {
                        errorData.getString("errorMessage");
                        errorData.getString("errorCode");
                    }
                    break;
                // Status 42 shows the server's errorMsg, replaced by fixed text for reasons 100140
                // and 100141. It falls back to a generic message when the text is empty.
                case 42:
                    JSONObject details = null;
                    try {
                        String data = jsonObject.getString("data");
                        details = new JSONObject(data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (details == null) {
                        return;
                    }
                    int stateChangeReason = details.getInt("stateChangeReason");
                    String errorMsg = details.getString("errorMsg");
                    if (stateChangeReason == 100140) {
                        errorMsg = "云体验结束，无效时长";
                    } else if (stateChangeReason == 100141) {
                        errorMsg = "云体验结束，你已登出";
                    }
                    MessageDialog.build().setMaxWidth((int) context.getResources().getDimension(R.dimen.wdp480))
                            .setTitle("退出提醒").setMessage(StringUtils.isEmpty(errorMsg) ? "云体验异常退出" : errorMsg)
                            .setOkButton("确认", this::onExitReasonConfirmed)
                            .setCancelable(false).show();
                    break;
                // Status 11 shows an inactivity notice; confirming it exits.
                case 11:
                    MessageDialog.build().setMaxWidth((int) context.getResources().getDimension(R.dimen.wdp480))
                            .setTitle("提醒").setMessage("长时间无操作，云体验结束")
                            .setOkButton("确认", this::onIdleTimeoutConfirmed)
                                    .setCancelable(false)
                                    .show();
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void pauseVideo() {
        if (videoView != null) {
            videoView.onPause();
        }
    }

    public void restartVideo() {
        if (videoView != null) {
            videoView.onRestart(-1);
        }
    }

    /**
     * Resumes the view if one exists, and clears resumed in every case.
     */
    public void resumeVideo() {
        if (videoView != null) {
            videoView.onResume();
        }
        resumed = false;
    }

    /**
     * When resumed, only the view is detached and the session state is kept. Otherwise the queue
     * is left, the view destroyed, every session field reset, the SDK released and all pending
     * handler work removed. The UI listener is cleared in both branches.
     */
    public void releaseGame() {
        if (resumed) {
            detachVideoView();
        } else {
            if (videoView != null) {
                if (inQueue) {
                    videoView.exitQueue();
                }
                videoView.onDestroy();
            }
            videoView = null;
            launchConfig = null;
            inQueue = false;
            resumed = false;
            startTime = 0;
            released = true;
            streamStarted = false;
            if (HmcpManager.getInstance() != null) {
                HmcpManager.release();
            }
            // Passing null removes all queued messages and posted runnables, including pending
            // startCloudSession and bind posts.
            handler.removeCallbacksAndMessages(null);
        }
        setUiListener(null);
    }

    /**
     * Removes the view from its parent without destroying it, so attachVideoView can add it to
     * another container.
     */
    public void detachVideoView() {
        if (videoView != null && videoView.getParent() != null) {
            ViewGroup parent = (ViewGroup) videoView.getParent();
            if (parent != null) {
                parent.removeView(videoView);
            }
        }
    }

    /**
     * Empties the container first, so the view becomes its only child and fills it.
     */
    public void attachVideoView(Activity activity, FrameLayout gameContainer) {
        if (videoView != null) {
            gameContainer.removeAllViews();
            gameContainer.addView(videoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            videoView.setAttachContext(activity);
        }
    }

    /**
     * Marks released before stopping the helper; does nothing when no helper exists.
     */
    public void cancelSdk() {
        if (sdkHelper != null) {
            released = true;
            sdkHelper.stop();
        }
    }

    /**
     * Creates the helper once and reuses it afterwards, but sets the click callback on every call.
     */
    public final void initSdkHelper() {
        if (sdkHelper == null) {
            sdkHelper = new SdkHelper(context);
        }
        sdkHelper.setCallback(() -> onFloatViewClicked());
    }

    public final void notifyUiProgress(GAME_UI_STATE uiState, int progress) {
        if (uiListener != null) {
            uiListener.onStateProgress(uiState, progress);
        }
    }

    public void setUiListener(GameUiListener uiListener) {
        this.uiListener = uiListener;
    }

    public final void notifyUiRelease() {
        if (uiListener != null) {
            uiListener.onReleaseRequested();
        }
    }

    public void startVideo() {
        if (videoView != null) {
            videoView.onStart();
        }
    }

    public void stopVideo() {
        if (videoView != null) {
            videoView.onStop();
        }
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onPlayerError(String s, String s1) {

    }

    @Override
    public void onNetworkChanged(NetWorkState netWorkState) {

    }

    /**
     * Reads the cred scene fields from a nested extraInfo JSON string; any parse error is caught
     * and printed.
     */
    @Override
    public void onSceneChanged(String data) {
        if (TextUtils.isEmpty(data)) return;
        try {
            JSONObject json = new JSONObject(data);
            if (json.has("sceneId")) {
                String sceneId = json.optString("sceneId", "");
                if (sceneId.equals("cred")) {
                    String extraInfo = json.optString("extraInfo");
                    JSONObject jsonObject = new JSONObject(extraInfo);
                    String cur_id = jsonObject.getString("cur_id");
                    String cur_rate = jsonObject.getString("cur_rate");
                    int result = jsonObject.getInt("result");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(ErrorType errorType, String s) {

    }

    @Override
    public void onInputDevice(int i, int i1) {

    }

    @Override
    public void onInputMessage(String s) {

    }

    @Override
    public void onMiscResponse(String s) {

    }

    @Override
    public void onCloudPlayerKeyboardStatusChanged(CloudPlayerKeyboardStatus cloudPlayerKeyboardStatus) {

    }

    @Override
    public void onPermissionNotGranted(String s) {

    }

    @Override
    public void onFreeze() {

    }

    @Override
    public void onPlayStatus(int i, long l, String videoID) {

    }

    @Override
    public void onExitQueue() {

    }

    @Override
    public void onCloudDeviceStatus(String s) {

    }

    @Override
    public void onInterceptIntent(String s) {

    }

    @Override
    public void onVideoDelayCallback(VideoDelayInfo videoDelayInfo) {

    }

    @Override
    public void onRemoteVideoEncodeChange(String result, int videoFps, int videoBit, int videoDecodec) {

    }

    /**
     * Zeroes all tick counters and progress, so the next tick chain starts again in the first step
     * band.
     */
    public final void resetLoadProgress() {
        loadTicks = 0;
        progress = 0;
        elapsedTicks = 0;
    }

    /**
     * Kept as a double so the 0.5 and 1.666… steps accumulate before the int cast.
     */
    public double progress = 0;
    public int elapsedTicks = 0;
    public int loadTicks = 0;
    /**
     * Tick count at which the tick chain stops re-posting itself.
     */
    public int loadTickLimit = 180;
    public int progressCap = 60;

    /**
     * Posts an empty message whose what value selects the tick type in the handler.
     */
    public final void sendDelayedMessage(int message, long delayed) {
        handler.sendEmptyMessageDelayed(message, delayed);
    }

    public void sendKey(KeyType keyType) {
        if (videoView != null) {
            videoView.sendKeyEvent(keyType);
        }
    }

    /**
     * Per-session launch options: playTime is multiplied by 1000 for the play bundle, portrait
     * selects the screen orientation and cloudToken is filled in by startCloudSession.
     */
    public static class LaunchConfig {
        public int playTime;
        public String cloudToken;
        public boolean portrait;
    }

    /**
     * UI states passed to GameUiListener, each with a numeric code and a text description.
     */
    public enum GAME_UI_STATE {
        INIT_SDK(1, "初始化"),
        INIT_SUCCESS(2, "初始化成功"),
        LOAD_RESOURCE(3, "资源加载"),
        QUEUE(4, "排队"),
        QUEUE_CHANGE(5, "排队消息更新"),
        START_INTERNAL(6, "开始请求"),
        START_PLAY(7, "开始播放"),
        FIRST_FRAME_ARRIVAL(8, "首帧到达");

        private int mState;
        private String mDesc;

        GAME_UI_STATE(int state, String desc) {
            mState = state;
            mDesc = desc;
        }

        public String getDesc() {
            return mDesc;
        }

        public int getState() {
            return mState;
        }
    }
}

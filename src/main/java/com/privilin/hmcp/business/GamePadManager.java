/*
 * Keeps one shared record of connected joystick input devices and turns their arrival and
 * departure into start and stop messages sent over a web socket. Devices found at init, or
 * reported by the platform InputManager listener, fill two fixed slots. Any further joystick goes
 * to an overflow list that shares the gamepad number of slot 0, so listeners hear about index 0
 * only when it first becomes occupied and when its last holder leaves. A per-index flag records
 * which start messages were sent, so stop messages go out only for those. init, or
 * sendStartAllGamepad with a context, must run before devices are tracked, and sendStopAllGamePad
 * resets everything so the next start scans again.
 */
package com.privilin.hmcp.business;

import android.content.Context;
import android.hardware.input.InputManager;
import android.text.TextUtils;
import android.view.InputDevice;

import com.privilin.hmcp.countly.CountlyUtil;
import com.privilin.hmcp.utils.HmInputDeviceManager;
import com.privilin.hmcp.utils.LogUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 手柄管理类
 */
public class GamePadManager {
    private static final String TAG = "GamePadManager";
    /**
     * Joysticks that arrived while both slots were full. They have no slot, so getGamePadNum gives
     * them an empty number and they count as index 0, the same as slot 0. Entries are unique by
     * device id.
     */
    private List<InputDevice> shareDefaultIndexGamePadList = new ArrayList<>();
    /**
     * Message formats. %s is the number from getGamePadNum, which is empty for index 0, so slot 0
     * gives "startGamePad:" and slot 1 gives "startGamePad2:".
     */
    public static final String GAMEPAD_CONNECTED = "startGamePad%s:";
    public static final String GAMEPAD_DISCONNECTED = "stopGamePad%s:";
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile GamePadManager sGamePadManager;
    /**
     * Listeners registered by callers. The list is null until registerDeviceChangeListener runs,
     * and null again after unregisterAllDeviceChangeListener.
     */
    private List<InputChangeListener> mListeners;
    private InputManager mInputManager;
    /**
     * Sets the size of both the slot array and the start-flag array.
     */
    public static final int SUPPORT_MAX_COUNT = 2;
    //接驾手柄
    private InputDevice mExternalDevice;
    /**
     * Set by init and cleared by sendStopAllGamePad; it stops a second init from scanning and
     * registering again.
     */
    private boolean isInited = false;
    private static final String GAMEPAD_STATUS_CONNECTED = "1";
    private static final String GAMEPAD_STATUS_DISCONNECTED = "0";
    //支持最多2个设备，其他设备无效处理为-1
    private static final int NOT_SUPPORT = -1;

    //标记手柄是否已发送开始消息，只有发送过才需要发送停止手柄的消息
    protected boolean[] gamepadEventDetected = new boolean[SUPPORT_MAX_COUNT];

    //支持的游戏手柄，最大数目
    private InputDevice[] mGamePadDevices = new InputDevice[SUPPORT_MAX_COUNT];

    /**
     * 设备信息变化监听器
     */
    InputManager.InputDeviceListener inputDeviceListener = new InputManager.InputDeviceListener() {
        // Each added device is looked up fresh and only joysticks are tracked; addGamePadDevice
        // ignores ids that already hold a slot.
        @Override
        public void onInputDeviceAdded(int deviceId) {
            new StringBuilder().append("=== onInputDeviceAdded === ").append(deviceId);
            InputDevice inputDevice = InputDevice.getDevice(deviceId);
            if (isJoyStick(inputDevice)) {
                addGamePadDevice(inputDevice);
                new StringBuilder().append("=== onInputDeviceAdded === ").append(deviceId).append("  ").append(inputDevice.getDescriptor());
            } else {
                new StringBuilder().append("=== onInputDeviceAdded === ").append(deviceId).append(" is not joy stick: ").append(inputDevice);
            }
        }

        // A removed device is looked up in the slots and then in the overflow list, not asked from
        // the platform, and ids found in neither are ignored. Only devices that still pass the
        // joystick check are removed.
        @Override
        public void onInputDeviceRemoved(int deviceId) {
            InputDevice device = findGamePadDevice(deviceId);
            if (device == null) {
                device = findDeviceFromShareDefaultIndexList(deviceId);
                if (device != null) {
                    new StringBuilder().append("=== onInputDeviceRemoved === find ").append(deviceId).append(" from share index list");
                } else {
                    new StringBuilder().append("=== onInputDeviceRemoved === ").append(deviceId).append(" not find");
                    return;
                }
            }
            if (isJoyStick(device)) {
                removeGamePadDevice(deviceId);
                new StringBuilder().append("=== onInputDeviceRemoved === ").append(deviceId).append("  ").append(device.getDescriptor());
            } else {
                new StringBuilder().append("=== onInputDeviceRemoved === ").append(deviceId).append(" is not game pad");
            }
        }

        // Only untracked devices are acted on: a changed device that now passes the joystick check
        // is added as if newly connected, while changes to tracked devices are ignored.
        @Override
        public void onInputDeviceChanged(int deviceId) {
            new StringBuilder().append("=== onInputDeviceChanged === ").append(deviceId);
            InputDevice inputDevice = findGamePadDevice(deviceId);
            if (inputDevice == null) {
                inputDevice = findDeviceFromShareDefaultIndexList(deviceId);
                if (inputDevice != null) {
                    new StringBuilder().append("=== onInputDeviceRemoved === find ").append(deviceId).append(" from share index list");
                }
            }
            if (inputDevice == null) {
                InputDevice currentDevice = InputDevice.getDevice(deviceId);
                if (isJoyStick(currentDevice)) {
                    new StringBuilder().append("=== onInputDeviceChanged === ").append(deviceId).append(", ").append(" ").append(currentDevice);
                    addGamePadDevice(currentDevice);
                } else {
                    new StringBuilder().append("=== onInputDeviceChanged === ").append(deviceId).append(" is not joy stick: ").append(currentDevice);
                }
            }
        }
    };

    private void checkInited() {
    }

    /**
     * Creates the shared instance on first use; the second null check inside the lock stops two
     * threads that both saw null from building two instances.
     */
    public static GamePadManager getInstance() {
        if (sGamePadManager == null) {
            synchronized (GamePadManager.class) {
                if (sGamePadManager == null) {
                    sGamePadManager = new GamePadManager();
                }
            }
        }
        return sGamePadManager;

    }

    /**
     * 查找手柄设备
     *
     * @param deviceId 手柄id
     * @return 返回手柄设备
     */
    private InputDevice findGamePadDevice(int deviceId) {
        for (int i = 0; i < mGamePadDevices.length; i++) {
            if (isContainsDeviceAtIndex(deviceId, i)) {
                return mGamePadDevices[i];
            }
        }

        return null;
    }

    /**
     * Throws IllegalArgumentException on a null context, and a second call while initialised
     * returns at once. The InputManager must be obtained before initGamePad scans devices; the
     * internal listener is then registered with no caller listener, so later additions and
     * removals are tracked.
     */
    public GamePadManager init(Context context) {
        LogUtils.d(TAG, "init called");
        if (context == null) {
            throw new IllegalArgumentException("context must not be null!");
        }

        if (isInited) {
            LogUtils.d(TAG, "init already called");
            return this;
        }

        mInputManager = (InputManager) context.getSystemService(
                Context.INPUT_SERVICE);

        initGamePad();

        registerDeviceChangeListener(context, null);

        isInited = true;
        return this;
    }

    /**
     * 初始化所有手柄设备
     */
    private void initGamePad() {
        // Slots and the share list are emptied so a re-init after sendStopAllGamePad rebuilds them
        // from the devices present now.
        Arrays.fill(mGamePadDevices, null);
        shareDefaultIndexGamePadList.clear();
        int[] allDeviceIds = mInputManager.getInputDeviceIds();
        LogUtils.d(TAG, "initGamePad: " + allDeviceIds.length);
        for (int i = 0; i < allDeviceIds.length; ++i) {
            InputDevice inputDevice = mInputManager.getInputDevice(allDeviceIds[i]);
            if (isJoyStick(inputDevice)) {
                addGamePadDevice(inputDevice);
                LogUtils.d(TAG, "getInputDevices === " + inputDevice.getName() + " id:" + inputDevice.getId());
            }
        }
    }

    /**
     * All three add paths (initial scan, added, changed) pass through this joystick test.
     */
    private boolean isJoyStick(InputDevice inputDevice) {
        return HmInputDeviceManager.isJoyStick(inputDevice);
    }

    /**
     * @return 共享index列表中的手柄数目
     */
    private int getShareDefaultIndexListSize() {
        return shareDefaultIndexGamePadList.size();
    }

    /**
     * 设备添加操作
     *
     * @param inputDevice 输入设备
     */
    private synchronized void addGamePadDevice(InputDevice inputDevice) {
        // A second add of an id that already holds a slot is ignored; duplicates in the overflow
        // list are filtered in addToShareDefaultIndexList.
        if (isContainsDevice(inputDevice.getId())) {
            return;
        }

        /* 检测当前接入设备是否属于接驾设备，并确保同时只有一个接驾设备接入 */
        if (isJiaJiaDevice(inputDevice)) {
            // Only one device that matches isJiaJiaDevice is accepted at a time, and a second one
            // is dropped entirely, not even put in the overflow list. The first is recorded before
            // slot placement, so it stays recorded even if it lands in the overflow list.
            if (mExternalDevice != null) {
                LogUtils.d(TAG, "addGamePadDevice:isConnectedJiaJiaDevice return");
                return;
            }

            mExternalDevice = inputDevice;
        }
        boolean isAdd = false;
        for (int i = 0; i < mGamePadDevices.length; i++) {
            if (mGamePadDevices[i] == null) {
                mGamePadDevices[i] = inputDevice;
                isAdd = true;
                // Slot 0 and the overflow list share index 0, so a device placed in slot 0 is
                // announced only when no overflow device already holds that index. For example, if
                // slot 0 was freed while one overflow device remained, refilling slot 0 sends no
                // add. A device placed in slot 1 is always announced.
                if (i > 0 || getShareDefaultIndexListSize() == 0) {
                    notifyDeviceAdd(inputDevice);
                }
                LogUtils.d(TAG, "addJoyDevice === setValueAt " + i + "  " + inputDevice.getName() + " id:" + inputDevice.getId());
                break;
            }
        }

        // Both slots are full, so the device gets no number of its own and joins the overflow
        // list.
        if (!isAdd) {
            LogUtils.d(TAG, "addJoyDevice === " + inputDevice.getName() + " id:" + inputDevice.getId() + " add to share index list");
            addToShareDefaultIndexList(inputDevice);
        }

    }

    /**
     * 把手柄放到共享index列表中
     *
     * @param inputDevice 输入设备
     */
    private void addToShareDefaultIndexList(InputDevice inputDevice) {
        if (inputDevice == null) {
            return;
        }

        // Matches are collected only to test for emptiness; the device is appended only when no
        // entry has the same id.
        List<InputDevice> sameIdDevices = new ArrayList<>();
        for (InputDevice device : shareDefaultIndexGamePadList) {
            if (device == null) {
                continue;
            }
            if (device.getId() == inputDevice.getId()) {
                sameIdDevices.add(inputDevice);
            }
        }

        if (sameIdDevices.isEmpty()) {
            shareDefaultIndexGamePadList.add(inputDevice);
        }
    }

    /**
     * 是否包含当前设备
     *
     * @param deviceId 手柄id
     * @return true：包含, false: 不包含
     */
    private boolean isContainsDevice(int deviceId) {
        for (int i = 0; i < mGamePadDevices.length; i++) {
            if (isContainsDeviceAtIndex(deviceId, i)) {
                return true;
            }
        }

        return false;
    }

    /**
     * 在共享设备列表中查找设备
     *
     * @param deviceId 设备id
     * @return 找到的设备，没有则为null
     */
    private InputDevice findDeviceFromShareDefaultIndexList(int deviceId) {
        for (InputDevice device : shareDefaultIndexGamePadList) {
            if (device == null) {
                continue;
            }

            if (device.getId() == deviceId) {
                return device;
            }
        }

        return null;
    }

    /**
     * 查找某个设备是否是共享设备列表中的设备
     * 共享设备：num一直为空，也就是index=0
     * @param inputDevice 输入设备
     * @return 在共享设备列表中的位置，没有则为null
     */
    public Integer findIndexFromShareDefaultIndexList(InputDevice inputDevice){
        // Returns the position in the overflow list by id, or null when the device is null or not
        // there. This position does not affect the gamepad number, which is index 0 for every
        // overflow device.
        if (inputDevice == null) {
            return null;
        }

        for (int i = 0; i < shareDefaultIndexGamePadList.size(); i++) {
            InputDevice device = shareDefaultIndexGamePadList.get(i);

            if (device == null) {
                continue;
            }

            if (device.getId() == inputDevice.getId()) {
                return i;
            }
        }

        return null;
    }

    /**
     * 是否包含设备，并且在整个手柄队列的哪个下表位置
     *
     * @param deviceId 设备id
     * @param idx      查找的下标位置
     * @return true: 包含, false: 不包含
     */
    private boolean isContainsDeviceAtIndex(int deviceId, int idx) {
        // An index past the end of the array reports false instead of throwing.
        if (mGamePadDevices == null || mGamePadDevices.length < idx + 1) {
            return false;
        }

        return mGamePadDevices[idx] != null && mGamePadDevices[idx].getId() == deviceId;
    }

    /**
     * Decides whether listeners hear about a removal. Slot 0 removal is announced only when the
     * overflow list is empty, because otherwise an overflow device still holds index 0; slot 1
     * removal is always announced. Removal of an overflow device is announced only when it is the
     * last entry and slot 0 is empty. It is then dropped from the list, and the external-device
     * marker is cleared if it matches. No overflow device is moved into a freed slot.
     */
    private void handleRemoveDevice(int deviceId) {
        InputDevice device = findGamePadDevice(deviceId);
        if (device != null) {
            int index = getGamePadIndex(device);
            if (index == 0) {

                int shareCount = getShareDefaultIndexListSize();

                if (shareCount == 0) {
                    LogUtils.d(TAG, "removeGamePadDevice, remove 0 index");
                    notifyDeviceRemove(device);
                }
            } else {
                LogUtils.d(TAG, "removeGamePadDevice, remove other index device");
                notifyDeviceRemove(device);
            }
        } else {
            InputDevice sharedDevice = findDeviceFromShareDefaultIndexList(deviceId);
            if (sharedDevice != null) {
                int shareCount = getShareDefaultIndexListSize();

                if (shareCount == 1) {
                    if (mGamePadDevices[0] == null) {
                        notifyDeviceRemove(sharedDevice);
                    }
                }

                if (isJiaJiaDevice(sharedDevice)) {
                    mExternalDevice = null;
                }
                removeFromShareDefaultIndexList(sharedDevice.getId());
            }
        }
    }

    /**
     * Removes the first entry with this id; since entries are unique by id, at most one is
     * removed.
     */
    private void removeFromShareDefaultIndexList(int deviceId) {
        if (shareDefaultIndexGamePadList.isEmpty()) {
            return;
        }

        InputDevice sharedDevice = null;
        for (InputDevice device : shareDefaultIndexGamePadList) {
            if (device == null) {
                continue;
            }

            if (device.getId() == deviceId) {
                sharedDevice = device;
                break;
            }
        }

        if (sharedDevice != null) {
            shareDefaultIndexGamePadList.remove(sharedDevice);
        }

    }

    /**
     * 设备移除操作
     *
     * @param deviceId 手柄id
     */
    private synchronized void removeGamePadDevice(int deviceId) {

        // This must run before the slot is cleared below, because it finds the device through the
        // slots to choose the notification.
        handleRemoveDevice(deviceId);

        for (int i = 0; i < mGamePadDevices.length; i++) {
            if (isContainsDeviceAtIndex(deviceId, i)) {
                LogUtils.d(TAG, "removeJoyDevice === removeAt " + i + "  " + mGamePadDevices[i].getName());
                // Clearing the external-device marker lets addGamePadDevice accept a later
                // matching device.
                if (isJiaJiaDevice(mGamePadDevices[i])) {
                    mExternalDevice = null;
                }
                mGamePadDevices[i] = null;
                break;
            }
        }

    }

    public interface InputChangeListener {
        /**
         * 设备添加的回调方法
         *
         * @param inputDevice 设备添加时， 调用此回调函数
         */
        void onDeviceAdded(InputDevice inputDevice);

        /**
         * 设备移除的回调方法
         *
         * @param inputDevice 设备移除时，调用此回调函数
         */
        void onDeviceRemoved(InputDevice inputDevice);
    }

    /**
     * Obtains the InputManager if init has not, and records an error event when neither a manager
     * nor a context is available. A null listener is allowed: then only the internal device
     * listener is registered, which is how init calls it.
     */
    public void registerDeviceChangeListener(Context context, InputChangeListener listener) {

        if (mInputManager == null) {
            if (context != null) {
                mInputManager = (InputManager) context.getSystemService(
                        Context.INPUT_SERVICE);
            } else {
                CountlyUtil.recordErrorEvent("new mInputManager is failed when registerDeviceChangeListener, cause Context is null");
            }

        }

        if (mListeners == null) {
            mListeners = new ArrayList<>();
        }

        if (listener != null) mListeners.add(listener);
        if (mInputManager != null) {
            mInputManager.registerInputDeviceListener(inputDeviceListener, null);
        } else {
            CountlyUtil.recordErrorEvent("Register device listener is failed, case mInputManager is null");
        }

    }

    /**
     * Detaches from the platform and drops every caller listener; the next
     * registerDeviceChangeListener builds a new list.
     */
    public void unregisterAllDeviceChangeListener() {
        if (mInputManager != null) {
            mInputManager.unregisterInputDeviceListener(inputDeviceListener);
        }

        if (mListeners != null) {
            mListeners.clear();
        }
        mListeners = null;
    }

    public void unregisterDeviceChangeListener(InputChangeListener listener) {

        if (mListeners != null) {
            mListeners.remove(listener);
        }
    }

    /**
     * Null entries are skipped. The callbacks run on the thread that called addGamePadDevice,
     * while its lock is held.
     */
    private void notifyDeviceAdd(InputDevice inputDevice) {
        if (mListeners == null || mListeners.isEmpty()) {
            return;
        }
        for (InputChangeListener inputChangeListener : mListeners) {
            if (inputChangeListener != null) {
                inputChangeListener.onDeviceAdded(inputDevice);
            }
        }

    }

    /**
     * Called from handleRemoveDevice inside the lock of removeGamePadDevice; null entries are
     * skipped.
     */
    private void notifyDeviceRemove(InputDevice inputDevice) {
        if (mListeners == null || mListeners.isEmpty()) {
            return;
        }
        for (InputChangeListener inputChangeListener : mListeners) {
            if (inputChangeListener != null) {
                inputChangeListener.onDeviceRemoved(inputDevice);
            }
        }

    }

    /**
     * 判断设备是否是接驾设备
     *
     * @param inputDevice device
     * @return true或false
     */
    private static boolean isJiaJiaDevice(InputDevice inputDevice) {
        if (inputDevice == null) {
            return false;
        }

        // Matches the external device by two fixed product and vendor id pairs. Any exception
        // while reading the ids counts as no match.
        try {
            return (inputDevice.getProductId() == 0x1000 && inputDevice.getVendorId() == 0x610)
                    || (inputDevice.getProductId() == 0x1033 && inputDevice.getVendorId() == 0x613);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Initialises on demand, so this is the entry point again after sendStopAllGamePad. Only
     * devices in slots get a start message; overflow devices get none.
     */
    public void sendStartAllGamepad(IWebSocket webSocket, Context context) {
        LogUtils.d(TAG, "sendStartAllGamepad called");
        if (!isInited) {
            init(context);
        }
        sendStartAllGamepad(webSocket);
    }

    /**
     * Sends a stop for each device in a slot, then resets so that the next sendStartAllGamepad
     * with a context scans again. With forceSend false, every start flag is cleared and no message
     * is sent.
     */
    public void sendStopAllGamePad(IWebSocket webSocket, boolean forceSend) {
        for (InputDevice device : mGamePadDevices) {
            if (device != null) {
                sendStopGamePad(webSocket, device, forceSend);
            }
        }
        isInited = false;
        unregisterAllDeviceChangeListener();
        mExternalDevice = null;
        mInputManager = null;
    }

    public InputDevice getmExternalDevice() {
        return mExternalDevice;
    }

    private void sendStartAllGamepad(IWebSocket webSocket) {
        for (InputDevice device : mGamePadDevices) {
            if (device != null) {
                sendStartGamepad(webSocket, device);
            }
        }
    }

    public void sendStartGamepad(IWebSocket webSocket, InputDevice inputDevice) {
        String num = getGamePadNum(inputDevice);
        int index = convertNum2Index(num);
        // The flag prevents duplicate start messages for one index, and it is set only when the
        // send reports success, so a failed send is tried again next time. For example, slot 1
        // gives num "2", index 1 and the message "startGamePad2:".
        if (!gamepadEventDetected[index]) {
            LogUtils.d(TAG, "sendStartGamepad: " + String.format(GamePadManager.GAMEPAD_CONNECTED, num));
            if (sendMessageToInstance(webSocket, String.format(GamePadManager.GAMEPAD_CONNECTED, num))) {
                gamepadEventDetected[index] = true;
            }
        }
    }

    public void sendStopGamePad(IWebSocket webSocket, InputDevice inputDevice, boolean forceSend) {
        String num = getGamePadNum(inputDevice);
        int index = convertNum2Index(num);
        // Without forceSend the flag is cleared first, so the check below fails and no stop
        // message is sent; the index is only marked stopped.
        if (!forceSend) {
            gamepadEventDetected[index] = false;
            LogUtils.d(TAG, "tv_battle->do not send stop GamePad" + num);
        }
        String strDisconnect = String.format(GamePadManager.GAMEPAD_DISCONNECTED, num);
        // With forceSend, a stop is sent only if a start was recorded for this index, and the flag
        // is cleared only when the send succeeds.
        if (gamepadEventDetected[index]) {
            LogUtils.d(TAG, "sendStopGamePad: " + strDisconnect);
            if (sendMessageToInstance(webSocket, strDisconnect)) {
                gamepadEventDetected[index] = false;
            }
        }
    }

    /**
     * Returns the slot index by device id, or NOT_SUPPORT (-1) for overflow or untracked devices.
     * The argument must not be null.
     */
    public int getGamePadIndex(InputDevice gamePadDevice) {
        for (int i = 0; i < mGamePadDevices.length; i++) {
            if (isContainsDeviceAtIndex(gamePadDevice.getId(), i)) {
                return i;
            }
        }
        return NOT_SUPPORT;
    }

    public String getGamePadNum(InputDevice device) {
        checkInited();
        if (device == null) {
            return "";
        }
        String gamePadNum = "";
        int index = getGamePadIndex(device);
        LogUtils.d(TAG, "getGamePadNum index: " + index + " getDescriptor:" + device.getDescriptor());
        // Index 0 and NOT_SUPPORT both give an empty number, so slot 0 and every overflow device
        // share the unnumbered gamepad; slot 1 becomes "2".
        if (index > 0) {
            gamePadNum = String.valueOf(index + 1);
        }
        LogUtils.d(TAG, "gamePadNum: " + gamePadNum + " getDescriptor:" + device.getDescriptor());
        return gamePadNum;
    }

    /**
     * Records an analytics event with status "1" for messages that start with "startGamePad" and
     * "0" for all others. It then returns whether HmInputTransDevice accepted the message, and the
     * callers use that result to set their start flags.
     */
    public boolean sendMessageToInstance(IWebSocket webSocket, String message) {
        String isConnected;
        if (message.startsWith("startGamePad")) {
            isConnected = GAMEPAD_STATUS_CONNECTED;
        } else {
            isConnected = GAMEPAD_STATUS_DISCONNECTED;
        }
        CountlyUtil.recordEvent("13001", isConnected);
        return HmInputTransDevice.getInstance().sendInputDataToInstance(webSocket, message);
    }

    /**
     * Reverses getGamePadNum: empty gives 0 and "2" gives 1. Only numbers from getGamePadNum are
     * expected here; text that is not a number would throw NumberFormatException.
     */
    private int convertNum2Index(String num) {
        return TextUtils.isEmpty(num) ? 0 : Integer.parseInt(num) - 1;
    }
}

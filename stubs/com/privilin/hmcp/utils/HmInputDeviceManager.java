// Stand-in for the cloud-play SDK (host service not available here): tells game pads from other input devices.
package com.privilin.hmcp.utils;

import android.view.InputDevice;

public class HmInputDeviceManager {
    /** A device whose sources include a joystick or a game pad. */
    public static boolean isJoyStick(InputDevice inputDevice) {
        if (inputDevice == null) {
            return false;
        }
        int sources = inputDevice.getSources();
        return (sources & InputDevice.SOURCE_JOYSTICK) == InputDevice.SOURCE_JOYSTICK
                || (sources & InputDevice.SOURCE_GAMEPAD) == InputDevice.SOURCE_GAMEPAD;
    }
}

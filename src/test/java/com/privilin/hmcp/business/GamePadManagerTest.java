/*
 * Robolectric tests of the GamePadManager singleton. Before each test the static sGamePadManager
 * field is cleared by reflection so getInstance() builds a fresh manager, and attach() registers a
 * fake input device with the shadow InputManager. Tests start and stop pads over a
 * LoopbackWebSocket and check the sent messages, a Countly event, index sharing once more than two
 * pads exist, and which removals reach a registered listener through inputDeviceListener.
 */
package com.privilin.hmcp.business;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.input.InputManager;
import android.view.InputDevice;

import com.privilin.hmcp.countly.CountlyUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.InputDeviceBuilder;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GamePadManagerTest {
    /**
     * A device counts as a pad here when it reports both gamepad and joystick sources.
     */
    private static final int PAD = InputDevice.SOURCE_GAMEPAD | InputDevice.SOURCE_JOYSTICK;
    private final Context context = RuntimeEnvironment.getApplication();
    private GamePadManager pads;

    @Before
    public void freshManager() throws Exception {
        // Without clearing the singleton, pads and indexes from one test would leak into the next.
        Field instance = GamePadManager.class.getDeclaredField("sGamePadManager");
        instance.setAccessible(true);
        instance.set(null, null);
        pads = GamePadManager.getInstance();
    }

    private InputDevice attach(int id, int sources) {
        // Name and descriptor derive from the id, so each device is distinct.
        InputDevice device = InputDeviceBuilder.newBuilder().setId(id).setName("device" + id)
                .setDescriptor("device" + id).setSources(sources).build();
        shadowOf(context.getSystemService(InputManager.class)).addInputDevice(device);
        return device;
    }

    @Test
    public void sessionStartsEachPadOnceSkipsKeyboardAndStopsThem() {
        attach(1, PAD);
        attach(2, PAD);
        attach(3, InputDevice.SOURCE_KEYBOARD);
        HmcpSession session = new HmcpSession(context);
        LoopbackWebSocket socket = (LoopbackWebSocket) session.start();
        pads.sendStartAllGamepad(socket, context);

        // The two pads get startGamePad: and startGamePad2:; the keyboard gets no message.
        assertEquals(asList("startGamePad:", "startGamePad2:"), socket.getSentMessages());
        // Starting the pads records event 13001 with value 1.
        assertTrue(CountlyUtil.getEvents().contains("13001:1"));
        session.stop();
        assertEquals(asList("startGamePad:", "startGamePad2:", "stopGamePad:", "stopGamePad2:"), socket.getSentMessages());
    }

    @Test
    public void thirdPadSharesIndexZeroAndRemovalsTellListenersOnceIndexIsFree() {
        attach(1, PAD);
        attach(2, PAD);
        LoopbackWebSocket socket = (LoopbackWebSocket) new HmcpSession(context).start();
        List<String> told = new ArrayList<>();
        pads.registerDeviceChangeListener(context, new GamePadManager.InputChangeListener() {
            @Override
            public void onDeviceAdded(InputDevice inputDevice) {
                told.add("+" + inputDevice.getId());
            }

            @Override
            public void onDeviceRemoved(InputDevice inputDevice) {
                told.add("-" + inputDevice.getId());
            }
        });

        InputDevice third = attach(3, PAD);
        pads.inputDeviceListener.onInputDeviceAdded(3);
        // A third pad gets an empty pad number and joins the shared list at index 0.
        assertEquals("", pads.getGamePadNum(third));
        assertEquals(Integer.valueOf(0), pads.findIndexFromShareDefaultIndexList(third));

        // The shared pad still holds index 0, so losing slot 0 is not reported.
        pads.inputDeviceListener.onInputDeviceRemoved(1);
        assertEquals(asList(), told);
        // Removing pad 1 also sends no stop message, since index 0 is still in use.
        assertEquals(2, socket.getSentMessages().size());

        pads.inputDeviceListener.onInputDeviceRemoved(3);
        pads.inputDeviceListener.onInputDeviceRemoved(2);
        // Removing the shared pad frees index 0, so pads 3 and 2 are both reported and both slots
        // are stopped.
        assertEquals(asList("-3", "-2"), told);
        assertEquals(asList("startGamePad:", "startGamePad2:", "stopGamePad:", "stopGamePad2:"), socket.getSentMessages());
    }

    @Test
    public void stopAllSendsStopsOnlyForStartedPadsAndReInitForgetsUnpluggedPads() {
        InputDevice first = attach(1, PAD);
        attach(2, PAD);
        InputDevice third = attach(3, PAD);
        LoopbackWebSocket socket = new LoopbackWebSocket();
        // init() returns the manager, so only the first pad is started here.
        pads.init(context).sendStartGamepad(socket, first);

        pads.sendStopAllGamePad(socket, true);
        // Only the started pad gets a stop message; the other two attached pads are skipped.
        assertEquals(asList("startGamePad:", "stopGamePad:"), socket.getSentMessages());

        shadowOf(context.getSystemService(InputManager.class)).removeInputDevice(3);
        // Re-initializing after device 3 is removed drops it from the shared index list.
        pads.init(context);
        assertNull(pads.findIndexFromShareDefaultIndexList(third));
    }
}

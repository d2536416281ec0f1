/*
 * Runs MainActivity against StandInServer, a local HTTP server answering from a JSON file, to
 * check the launch pictures, bottom navigation and cloud game sessions: daily time grant,
 * countdown, full-screen and in-page play, and queue and ending statuses. Each test calls launch,
 * which may edit the parsed data, writes it to a temporary file, starts the server on a free port,
 * points the server.root system property at it, builds the activity and waits until UserManager
 * holds account data. setUp clears HMCloudGameManager's static instance and activity reference and
 * calls HmcpManager.release, so no session carries over between tests. tearDown clears the
 * property and stops the server.
 */
package com.evsator.zhushou.ui.fragment.cloud

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.evsator.zhushou.ui.activity.MainActivity
import com.evsator.zhushou.ui.fragment.mine.MineFragment
import com.evsator.zhushou.ui.hmcloud.HMCloudGameManager
import com.facebook.drawee.view.SimpleDraweeView
import com.ghall.app.wfcloud.R
import com.privilin.hmcp.HmcpManager
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lorrenia.mgps.Util.UserManager
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import prefs.CloudPrefs
import standin.StandInServer
import java.io.File
import java.time.Duration

/** The start, the main screen and cloud play, against the server stand-in's example data. */
private const val CONFIG = "/android/internal/getmjcfginfo/cloudGamingInfo"
/**
 * Key of the ad answer in the data; removing it, as one test does, leaves the ad request without
 * its answer.
 */
private const val AD = "/android/internal/getmjcfginfo/wygameInfo"

@RunWith(RobolectricTestRunner::class)
class CloudTest {
    private lateinit var server: HttpServer
    private lateinit var activity: MainActivity
    private lateinit var data: JsonObject
    /**
     * Both are read through getters on each use, so every access sees the manager created after
     * setUp's reset and prefs that wrap whichever activity is current.
     */
    private val manager get() = HMCloudGameManager.getInstance()
    private val prefs get() = CloudPrefs(activity)

    @Before
    fun setUp() {
        HMCloudGameManager.instance = null
        HMCloudGameManager.activityRef = null
        HmcpManager.release()
    }

    /** Starts the stand-in on its example data as [edit] leaves it, and the launcher; waits for the tourist login. */
    private fun launch(edit: (JsonObject) -> Unit = {}) {
        @Suppress("DEPRECATION")
        data = JsonParser().parse(File("stubs/standin/data.json").readText()).asJsonObject
        edit(data)
        // The edited data goes to a temporary file, so the shared data file stays unchanged;
        // deleteOnExit removes it when the JVM ends.
        val file = File.createTempFile("data", ".json").apply { writeText(data.toString()); deleteOnExit() }
        // Port 0 lets the system pick a free port, which is read back from server.address to build
        // the root URL.
        server = StandInServer.start(0, file)
        System.setProperty("server.root", "http://127.0.0.1:${server.address.port}")
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { UserManager.getInstance(activity).getAccountData() != null }
    }

    @After
    fun tearDown() {
        System.clearProperty("server.root")
        server.stop(0)
    }

    private fun waitFor(condition: () -> Boolean) {
        // Up to 300 rounds of a 20 ms sleep plus a main-looper idle, about six seconds, so answers
        // from the server thread get delivered; the final assert fails the test if the condition
        // never became true.
        repeat(300) { if (!condition()) { Thread.sleep(20); idle() } }
        assertTrue(condition())
    }

    /**
     * idleFor moves the paused looper's clock forward by ms and runs the tasks that fall due; with
     * the default 0 it runs only work that is already due.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun <T : View> find(id: Int): T = activity.findViewById(id)

    private fun text(id: Int) = find<TextView>(id).text.toString()

    /** Taps the start button and waits for the config answer to be handled. */
    private fun tapStart(until: () -> Boolean) {
        find<View>(R.id.tv_btn_1).performClick()
        waitFor(until)
    }

    private fun gameShown() = find<View>(R.id.fl_game_container).visibility == View.VISIBLE

    private fun picture(): SimpleDraweeView? = activity.findViewById(R.id.iv_picture)

    /** Waits for the start's picture of [url] (from the stand-in's data) and taps it closed. */
    private fun closePicture(url: String) {
        // The picture's controller string includes the image it loads, so matching the URL tells
        // which picture is showing.
        waitFor { picture()?.controller.toString().contains(url) }
        picture()!!.performClick()
        idle(1000)
    }

    /**
     * The floating control is found through its label's parent, and null means the control is not
     * attached.
     */
    private fun floatControl(): View? = activity.findViewById<View>(R.id.tv_label_1)?.parent as View?

    @Test
    fun startShowsFirstBootPageThenAdThenCloudPageAndBottomNavigationSwitchesPages() {
        launch()
        // First the picture of the first boot page in the data, then the ad's; once both are
        // closed, no picture remains.
        closePicture(data["/boot/boot_page/index"].asJsonObject["data"].asJsonArray[0].asJsonObject["img_url"].asString)
        closePicture(data[AD].asJsonObject["data"].asJsonObject["img_url"].asString)
        assertNull(picture())
        // A fresh launch shows 0 hours 0 minutes left.
        assertEquals("剩余时长:0小时0分钟", text(R.id.tv_text_1))
        val pager = find<ViewPager>(R.id.main_viewpager)
        find<View>(R.id.menu_mine).performClick()
        idle()
        assertEquals(1, pager.currentItem)
        // The pager's pages are child fragments of the first top-level fragment, and exactly one
        // of them is resumed: the Mine page after the tab tap.
        assertTrue(activity.supportFragmentManager.fragments[0].childFragmentManager.fragments
            .single { it.isResumed } is MineFragment)
        find<View>(R.id.menu_cloud).performClick()
        idle()
        assertEquals(0, pager.currentItem)
        assertTrue(find<View>(R.id.tv_btn_1).isShown)
    }

    @Test
    fun firstStartOfTheDayGrantsTimeAndPlaysFullScreen() {
        launch()
        tapStart { gameShown() }
        // The first start of a day grants 2 hours, which is 7200 seconds in the stored remaining
        // time.
        assertEquals("赠送免费2小时时长", ShadowToast.getTextOfLatestToast())
        assertEquals(7200, prefs.remainingTime().get())
        assertSame(manager.videoView, find<FrameLayout>(R.id.fl_game).getChildAt(0))
        assertEquals(View.GONE, find<View>(R.id.main_content).visibility)
        idle(600) // init, load, start play, first frame; the floating control is attached
        assertTrue(manager.streamStarted)
        idle(1000)
        // One second later 7199 s are left, and the label rounds down to 1 hour 59 minutes.
        assertEquals("剩余时长:1小时59分钟", text(R.id.tv_text_1))
        assertEquals(7199, prefs.remainingTime().get())

        // Back goes to the game, not out of the app.
        @Suppress("DEPRECATION") activity.onBackPressed()
        assertFalse(activity.isFinishing)
        // The back key is passed to the game's video view, as its log line shows, instead of
        // finishing the activity.
        assertTrue(ShadowLog.getLogsForTag("HmcpVideoView").any { it.msg == "key KEY_BACK" })

        // The floating control takes the game into the page; the second button back to full screen.
        floatControl()!!.performClick()
        idle(100)
        assertFalse(gameShown())
        // The same video view object moves between the full-screen and in-page containers rather
        // than being recreated.
        assertSame(manager.videoView, find<FrameLayout>(R.id.fl_container).getChildAt(0))
        assertNull(floatControl())
        find<View>(R.id.tv_btn_2).performClick()
        idle(500)
        assertTrue(gameShown())
        assertSame(manager.videoView, find<FrameLayout>(R.id.fl_game).getChildAt(0))
        assertTrue(floatControl()!!.isShown)
    }

    @Test
    fun sameDayStartGrantsNothingAndEndsAtZero() {
        launch()
        // A grant time of now marks today's grant as done, so no time is added and the stored 2
        // seconds stay.
        prefs.lastGrantTime().put(System.currentTimeMillis())
        prefs.remainingTime().put(2)
        tapStart { gameShown() }
        assertEquals(2, prefs.remainingTime().get())
        idle(600)
        idle(3000)
        // The 2 seconds run out within the 3 s idle: the session ends, the normal page returns,
        // and the video view and floating control are gone.
        assertEquals(0, prefs.remainingTime().get())
        assertEquals("云手机时长已用尽", ShadowToast.getTextOfLatestToast())
        assertFalse(gameShown())
        assertTrue(find<View>(R.id.cl_normal).isShown)
        assertNull(manager.videoView)
        assertNull(floatControl())

        // Nothing left: no session.
        tapStart { ShadowToast.getTextOfLatestToast() == "体验时长已用完" }
        assertNull(manager.videoView)
        assertFalse(gameShown())
    }

    @Test
    fun aFailedAdShowsNoPictureAndTheCloudPageWorks() {
        launch { it.remove(AD) }
        // With the ad answer removed, only the boot page's picture shows; its URL in the data
        // contains data:image/png.
        closePicture("data:image/png")
        repeat(25) { Thread.sleep(20); idle() } // the ad's answer is in
        assertNull(picture())
        tapStart { gameShown() }
    }

    @Test
    fun aLauncherStartedAfterTheFirstFinishedHostsTheGame() {
        launch()
        activity.finish()
        // The second launcher is the one the game must appear in, so the video view's context is
        // checked against it.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        tapStart { gameShown() }
        assertSame(activity, manager.videoView.context)
    }

    @Test
    fun configErrorIsShown() {
        // Without the config answer, the start shows the config-error toast and no game.
        launch { it.remove(CONFIG) }
        tapStart { ShadowToast.getTextOfLatestToast() == "配置信息获取错误" }
        assertFalse(gameShown())
    }

    @Test
    fun sdkInitFailureEndsTheSession() {
        // Setting the config's server field to an empty object string makes the session fail to
        // start.
        launch { it.getAsJsonObject(CONFIG).getAsJsonObject("data").addProperty("server", "{}") }
        tapStart { ShadowToast.getTextOfLatestToast() == "云体验启动失败，请重试" }
        assertFalse(gameShown())
        assertNull(manager.videoView)
    }

    @Test
    fun queueAndEndingStatusesFollowTheManagersSwitch() {
        launch()
        tapStart { gameShown() }
        idle(600)
        // Statuses are fed directly as JSON strings: status 7 puts the manager in the queue, and
        // status 13 carries the queue position in a nested JSON string.
        manager.HmcpPlayerStatusCallback("""{"status":7}""")
        assertEquals("线路火爆，排队中", ShadowToast.getTextOfLatestToast())
        assertTrue(manager.inQueue)
        manager.HmcpPlayerStatusCallback("""{"status":13,"data":"{\"index\":3}"}""")
        assertEquals(3, manager.queueIndex)

        // Each ending status is paired with the text its dialog must show; status 15 takes its
        // text from finishTip in the data.
        val endings = listOf(
            """{"status":11}""" to "长时间无操作，云体验结束",
            """{"status":15,"data":"{\"finishTip\":\"到点了\"}"}""" to "到点了",
            """{"status":29}""" to "云体验异常退出，请重新进入",
            """{"status":42,"data":"{\"stateChangeReason\":100140,\"errorMsg\":\"\"}"}""" to "云体验结束，无效时长")
        for ((status, message) in endings) {
            // Every ending closes the session, so a new one is started when the previous pass
            // ended it.
            if (!gameShown()) {
                tapStart { gameShown() }
                idle(600)
            }
            manager.HmcpPlayerStatusCallback(status)
            idle()
            // The ending dialog sits in the activity's window, so its tip and positive button are
            // found from the decor view; confirming it leaves no game and no video view.
            val dialog = activity.window.decorView
            assertEquals(message, dialog.findViewById<TextView>(com.kongzue.dialogx.R.id.txt_dialog_tip).text.toString())
            dialog.findViewById<View>(com.kongzue.dialogx.R.id.btn_selectPositive).performClick()
            idle(1000)
            assertFalse(gameShown())
            assertNull(manager.videoView)
        }
    }
}

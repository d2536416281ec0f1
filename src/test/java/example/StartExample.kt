package example

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evsator.zhushou.ui.activity.MainActivity
import com.ghall.app.wfcloud.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import standin.StandInServer
import java.io.File
import java.time.Duration

/**
 * The start command's host: serves the stand-in's example data, runs the launcher in Robolectric,
 * closes the boot page and ad pictures, taps through the pages and a little play (full screen, then
 * in the page), and writes each screen to target/start/ as PNG with the texts shown.
 * Run: mvn -B test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartExample {
    private lateinit var activity: Activity

    @Test
    fun start() {
        val server = StandInServer.start(0, File("stubs/standin/data.json"))
        System.setProperty("server.root", "http://127.0.0.1:${server.address.port}")
        try {
            activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            run(3000) {}
            shot("1-boot")
            run(1000) { activity.findViewById<View>(R.id.iv_picture).performClick() }
            shot("2-ad")
            run(1000) { activity.findViewById<View>(R.id.iv_picture).performClick() }
            shot("3-cloud")
            run(500) { activity.findViewById<View>(R.id.menu_mine).performClick() }
            shot("4-mine")
            run(500) { activity.findViewById<View>(R.id.menu_cloud).performClick() }
            run(3000) { activity.findViewById<View>(R.id.tv_btn_1).performClick() }
            shot("5-play")
            run(2000) { (activity.findViewById<View>(R.id.tv_label_1).parent as View).performClick() }
            shot("6-in-page")
        } finally {
            System.clearProperty("server.root")
            server.stop(0)
        }
    }

    /** Does [action], then lets the app run for [ms] (background work and the main thread's clock). */
    private fun run(ms: Long, action: () -> Unit) {
        action()
        repeat((ms / 100).toInt()) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    private fun shot(name: String) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        frame(root, bitmap) // the first frame starts the pictures' fade-in; the next shows it done
        run(500) {}
        frame(root, bitmap)
        val file = File("target/start/$name.png").apply { parentFile!!.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("[$name] ${file.path}: " + texts(root).joinToString(" | ") + "  (last toast: ${ShadowToast.getTextOfLatestToast()})")
    }

    /** Draws a frame at the clock's time, which the screen's renderer would set (finished animations read it). */
    private fun frame(root: View, bitmap: Bitmap) {
        val info = View::class.java.getDeclaredField("mAttachInfo").apply { isAccessible = true }.get(root)
        info.javaClass.getDeclaredField("mDrawingTime").apply { isAccessible = true }.setLong(info, SystemClock.uptimeMillis())
        root.draw(Canvas(bitmap))
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown || !view.getGlobalVisibleRect(Rect()) -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

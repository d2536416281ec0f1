/*
 * Checks the Mine page and About Us against StandInServer, a local HTTP server answering from
 * stubs/standin/data.json. Before each test the server's address goes into the server.root system
 * property and is loaded by RootUrlManager.loadRootUrl. MineFragment is hosted in a plain
 * AppCompatActivity and read through its data binding, and waitFor runs the main looper until a
 * network answer reaches the views. The tests cover the login prompt before and after tourist
 * login, what each action starts, copies or shows, the guard when no account is stored, and the
 * About Us links.
 */
package com.evsator.zhushou.ui.fragment.mine

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.evsator.zhushou.app.App
import com.evsator.zhushou.databinding.FragmentMineBinding
import com.evsator.zhushou.ui.activity.AboutUsActivity
import com.evsator.zhushou.viewmodel.request.RequestMainActivityModel
import com.google.gson.Gson
import com.lorrenia.mgps.Util.UserManager
import com.lorrenia.mgps.dto.AccountBean
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.StandInServer
import url.RootUrlManager
import java.io.File

/** The Mine page and About Us, against the server stand-in answering from its example data. */
@RunWith(RobolectricTestRunner::class)
class MineTest {
    /**
     * Account storage, the clipboard and the started-activity queue are all read through this
     * application object.
     */
    private val app = App.instance()
    private lateinit var server: HttpServer
    private lateinit var root: String

    @Before
    fun startServer() {
        server = StandInServer.start(0, File("stubs/standin/data.json"))
        root = "http://127.0.0.1:${server.address.port}"
        System.setProperty("server.root", root)
        // The root URL is reloaded after the property is set, so requests go to this server.
        RootUrlManager.loadRootUrl(app)
    }

    @After
    fun stopServer() {
        System.clearProperty("server.root")
        server.stop(0)
    }

    private fun waitFor(condition: () -> Boolean) {
        // At most five seconds; once the deadline passes, the assert inside the loop fails with
        // "timed out".
        val end = System.currentTimeMillis() + 5000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun hostMine(): Pair<AppCompatActivity, FragmentMineBinding> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = MineFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        // mDatabind is ready once commitNow and the idle have created the fragment's view.
        return activity to fragment.mDatabind
    }

    /**
     * Stores an account with uid 10001 directly, so the page starts logged in without a login
     * request.
     */
    private fun storeAccount() = UserManager.getInstance(app).saveAccountData(
        Gson().fromJson("""{"uid":10001,"token":"tk-10001","nickname":"游客10001"}""", AccountBean::class.java), app)

    /**
     * Takes the next started activity off the recorded queue, so each call sees a new one, or null
     * when nothing was started.
     */
    private fun nextUrl(): String? = shadowOf(app).nextStartedActivity?.dataString

    /**
     * Collects the text of every TextView under the view, depth first, so dialog content can be
     * found without knowing its ids.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun showsTheLoginPromptUntilTouristLoginSavesAnAccount() {
        val (_, binding) = hostMine()
        assertEquals("请先登录~", binding.tvNickname.text.toString())
        assertEquals(View.VISIBLE, binding.tvLoginTip.visibility)

        // The server answers the tourist login, and the saved account's nickname then replaces the
        // prompt.
        RequestMainActivityModel().touristLogin(app, 0L)
        waitFor { binding.tvNickname.text.toString() == "游客10001" }
        assertEquals(View.GONE, binding.tvLoginTip.visibility)
        // The avatar loads a data:image/png URL from the answer; the controller string doubles as
        // the failure message.
        assertTrue(binding.avatar.controller.toString(), binding.avatar.controller.toString().contains("data:image/png"))
    }

    @Test
    fun eachActionReachesItsTarget() {
        storeAccount()
        val (activity, binding) = hostMine()
        // The page refreshes the user's info from the server when shown.
        waitFor { binding.tvNickname.text.toString() == "云玩家10001" }

        binding.tvAbout.performClick()
        // About starts AboutUsActivity, which is read from the application's started-activity
        // queue.
        assertEquals(AboutUsActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)

        binding.tvCopyId.performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copied value is the uid, 10001.
        assertEquals("10001", clipboard.primaryClip!!.getItemAt(0).text.toString())

        binding.tvArticle.performClick()
        assertEquals("https://mp.weixin.qq.com/s/HohPl4yC2st_jc-jfGvH9g", nextUrl())
        binding.tvMyPost.performClick()
        // Forum links are built from the root URL with the uid as a query parameter.
        assertEquals("$root/forum/profile/posts.html?uid=10001", nextUrl())
        binding.llUserInfo.performClick()
        assertEquals("$root/forum/profile/index.html?uid=10001", nextUrl())

        binding.tvShare.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "分享成功" }
        // The server names 1.1.0 as the latest version: its download opens.
        binding.tvCheckUpdate.performClick()
        // The download opens only after the server's answer, so the test waits until an activity
        // has started before taking it.
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals("http://127.0.0.1/download/wfcloud.apk", nextUrl())
        binding.tvMyComment.performClick()
        // The comments appear as one text joined by a line break somewhere in the activity's
        // window.
        waitFor { texts(activity.window.decorView).contains("第一条评论\n第二条评论") }

        // The forum refuses the share (code 1): it says so.
        server.stop(0)
        // A new server whose only answer is code 1 for /user/share; the property and root URL are
        // then reloaded so the same page talks to it.
        server = StandInServer.start(0, File.createTempFile("data", ".json").apply { writeText("""{"/user/share":{"code":1}}""") })
        System.setProperty("server.root", "http://127.0.0.1:${server.address.port}")
        RootUrlManager.loadRootUrl(app)
        binding.tvShare.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "分享失败" }
    }

    @Test
    fun aGuardedActionWithoutAnAccountRunsNothingAndSaysSo() {
        val (_, binding) = hostMine()
        binding.tvMyPost.performClick()
        // Without a stored account, the guarded action starts nothing and shows the login toast
        // instead.
        assertNull(nextUrl())
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aboutUsShowsTitleAndVersionOpensItsDocumentsAndGoesBack() {
        val activity = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        val binding = activity.binding
        assertEquals("关于我们", binding.titleBar.tvTitle.text.toString())
        assertEquals("v1_1.0.0", binding.tvVersion.text.toString())

        binding.tvUserAgreement.performClick()
        // The document links are built from the same root URL as the forum links.
        assertEquals("$root/static/wf_cloud/customer-xuke.html", nextUrl())
        binding.tvPrivacyPolicy.performClick()
        assertEquals("$root/static/wf_cloud/yinsi-zhengce.html", nextUrl())

        binding.titleBar.ivBack.performClick()
        // The title bar's back image finishes the activity.
        assertTrue(activity.isFinishing)
    }
}

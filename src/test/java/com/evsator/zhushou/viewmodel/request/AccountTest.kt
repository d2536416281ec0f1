/*
 * Robolectric tests of RequestMainActivityModel calls against a MockWebServer. Before each test
 * the server starts and the server.root system property points RootUrlManager at it; afterwards
 * the property is cleared and the server shut down. Requests are read back with takeRequest and
 * replies queued with answer(), served in order. waitFor() polls a condition for up to 5 s while
 * running main-thread work, and settle() gives a fixed 200 ms when the expected outcome is that
 * nothing happens.
 */
package com.evsator.zhushou.viewmodel.request

import android.os.Environment
import android.os.Looper
import app.api2.ServerConfig
import com.evsator.zhushou.app.App
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.lorrenia.mgps.Util.UserManager
import com.lorrenia.mgps.dto.AccountBean
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prefs.LocalStore
import url.RootUrlManager
import java.io.File
import java.util.concurrent.TimeUnit

/** RequestMainActivityModel's start-up calls against a scripted server. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    private val app = App.instance()
    private val model = RequestMainActivityModel()
    private val server = MockWebServer()
    /**
     * A getter, so each use fetches the manager again rather than holding one instance.
     */
    private val users get() = UserManager.getInstance(app)
    private lateinit var root: String

    @Before
    fun pointHostsAtServer() {
        server.start()
        // The trailing slash is removed for building expected values and added back for the
        // property.
        root = server.url("/").toString().trimEnd('/')
        System.setProperty("server.root", "$root/")
        RootUrlManager.loadRootUrl(app)
    }

    @After
    fun stop() {
        System.clearProperty("server.root")
        server.shutdown()
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        // Each round sleeps so background calls can progress, then idles the main looper so
        // results posted there are delivered.
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** Lets the calls started so far finish and hand back their results. */
    private fun settle() = repeat(20) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() }

    private fun answer(json: String) = server.enqueue(MockResponse().setBody(json))

    private fun account(json: String) = Gson().fromJson(json, AccountBean::class.java)

    @Test
    fun loadRootUrlPointsEveryHostAtTheRootKeepingPaths() {
        // Overrides the property set in @Before; every host is expected without the trailing
        // slash, and the pay center adds /index.php to it.
        System.setProperty("server.root", "http://127.0.0.1:9/")
        model.loadRootUrl()
        waitFor {
            ServerConfig.baseUrl == "http://127.0.0.1:9" && ServerConfig.weiyuApiHost == "http://127.0.0.1:9" &&
                ServerConfig.payCenterUrl == "http://127.0.0.1:9/index.php"
        }
    }

    @Test
    fun touristLoginSavesOnlyAnAcceptedAccount() {
        val user = """{"uid":5,"token":"t5","nickname":"游客5"}"""
        // error is 1 even though is_success is 1, so this account must not be saved.
        answer("""{"error":1,"msg":"busy","data":{"is_success":1,"user_info":$user}}""")
        model.touristLogin(app, 42L)
        // The request body is a JSON form: tuid carries the passed id and sign is a 32-character
        // string.
        val form = JsonParser().parse(server.takeRequest(5, TimeUnit.SECONDS)!!.body.readUtf8()).asJsonObject
        assertEquals("42", form["tuid"].asString)
        assertEquals(32, form["sign"].asString.length)
        // Nothing observable changes on a rejected answer, so a fixed wait is used instead of
        // waitFor.
        settle()
        assertNull(users.getAccountData())

        // With error 0 the same user is accepted and stored.
        answer("""{"error":0,"data":{"is_success":1,"user_info":$user}}""")
        model.touristLogin(app, 42L)
        waitFor { users.getAccountData() != null }
        assertEquals("游客5", users.getAccountData()!!.nickname)
    }

    @Test
    fun checkTokenSendsTheStoredAccountButNotForAccountType2() {
        // An account with account_type 1 makes checkToken send uid, token and sign to check_token.
        users.saveAccountData(account("""{"uid":7,"token":"t7","account_type":1}"""), app)
        answer("""{"error":0,"data":{"is_success":1}}""")
        var answered = false
        model.checkToken(app) { answered = it.data.is_success() }
        val sent = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/user/token/check_token", sent.path)
        val form = JsonParser().parse(sent.body.readUtf8()).asJsonObject
        assertEquals("7", form["uid"].asString)
        assertEquals("t7", form["token"].asString)
        assertEquals(32, form["sign"].asString.length)
        waitFor { answered }

        // For account_type 2 no request is sent, so requestCount stays 1, and the callback is not
        // run, since answered stays true when it would be set false.
        users.saveAccountData(account("""{"uid":8,"token":"t8","account_type":2}"""), app)
        model.checkToken(app) { answered = false }
        settle()
        assertEquals(1, server.requestCount)
        assertTrue(answered)
    }

    @Test
    fun saveUuidWritesANewFileAndKeepsAnExistingOne() {
        // The UUID file lives in external storage under this name.
        val file = File(Environment.getExternalStorageDirectory(), ".papakey")
        model.saveUUID2Local()
        waitFor { LocalStore.getInstance(app).getUuid().isNotEmpty() }
        assertEquals(LocalStore.getInstance(app).getUuid(), file.readText())

        // An existing file wins: with the stored uuid cleared, the model reads the file's value
        // back instead of writing a new one.
        file.writeText("kept-uuid")
        LocalStore.getInstance(app).setUuid("")
        model.saveUUID2Local()
        waitFor { LocalStore.getInstance(app).getUuid().isNotEmpty() }
        assertEquals("kept-uuid", LocalStore.getInstance(app).getUuid())
        assertEquals("kept-uuid", file.readText())
    }
}

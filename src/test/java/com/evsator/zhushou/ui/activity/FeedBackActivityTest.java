/*
 * Checks the feedback screen against a local MockWebServer: a blank text is refused with a toast
 * and sends no request, a server error keeps the screen open, and a retry that succeeds closes it.
 * The base URL is pointed at the server before the activity is built. Replies are queued in order,
 * so the first submit gets the 500 and the second gets the empty JSON body.
 */
package com.evsator.zhushou.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.util.concurrent.TimeUnit;

import config.ConfigBase;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {

    /**
     * JUnit builds one instance per test method, so each test gets its own server, which
     * stopServer shuts down afterwards.
     */
    private final MockWebServer server = new MockWebServer();

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /** Runs the main thread's work until the toast shows the reply's outcome. */
    private static String replyToast() throws InterruptedException {
        // Clearing old toasts first makes the loop wait for a toast raised by this reply, not one
        // from an earlier step.
        ShadowToast.reset();
        // Up to 500 rounds of 10 ms, about five seconds, so the network thread can answer while
        // queued main-thread work runs.
        for (int i = 0; i < 500 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void refusesAnEmptyTextAndSendsAFilledForm() throws Exception {
        // server.url("") ends with a slash, and stripping it lets a path such as /feedback be
        // appended without a double slash.
        ConfigBase.baseUrl = server.url("").toString().replaceAll("/$", "");
        FeedBackActivity_ activity = Robolectric.buildActivity(FeedBackActivity_.class).setup().get();
        assertEquals("意见反馈", activity.titleText.getText().toString());

        activity.textInput.setText("   ");
        activity.submitButton.performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.getRequestCount());

        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse().setBody("{}"));
        activity.typeThreeButton.performClick();
        activity.textInput.setText("搜索不到设备");
        activity.mobileInput.setText("13800000000");
        activity.submitButton.performClick();
        assertEquals("提交失败，请稍后重试", replyToast());
        assertFalse(activity.isFinishing());

        activity.submitButton.performClick();
        assertEquals("提交成功，感谢您的反馈", replyToast());
        assertTrue(activity.isFinishing());
        // The first recorded request is the failed one, so it is taken and dropped and the body
        // checked below is the retry's.
        server.takeRequest(1, TimeUnit.SECONDS);
        RecordedRequest sent = server.takeRequest(1, TimeUnit.SECONDS);
        assertEquals("POST /feedback HTTP/1.1", sent.getRequestLine());
        // The Chinese content is URL-encoded in the form body, while the mobile digits go through
        // unchanged; type 3 follows the tap on typeThreeButton.
        assertEquals("type=3&content=" + URLEncoder.encode("搜索不到设备", "UTF-8") + "&mobile=13800000000",
                sent.getBody().readUtf8());
    }
}

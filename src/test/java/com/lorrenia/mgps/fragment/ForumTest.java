/*
 * Robolectric tests for the forum pages (HomeFragment's tabs, ForumHomeFragment_ and
 * KDYGForumFragment) against a MockWebServer seeded from stubs/standin/data.json. The dispatcher
 * looks up a body by path plus gid query, then by path alone, then under "*", and answers 404 when
 * none exists; it logs each requested URL in asked and waits on the hold latch first so a test can
 * delay replies. Tests change answers mid-test to script the server, host fragments in bare
 * activities and poll with await() until texts() of a view contains the expected strings.
 */
package com.lorrenia.mgps.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.evsator.zhushou.ui.fragment.home.HomeFragment;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorrenia.mgps.Util.UserManager;
import com.lorrenia.mgps.customview.SlidingTabLayout4;
import com.lorrenia.mgps.dto.AccountBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import app.api2.ServerConfig;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The forum tabs against the server stand-in's example data: banners, groups, labels with posts, a group with posts. */
@RunWith(RobolectricTestRunner.class)
public class ForumTest {
    /**
     * Request paths used as keys in answers and matched against logged URLs.
     */
    static final String GROUPS = "/group/forum/welcome/getHomepageRecommendGroup",
            LABELS = "/group/forum/welcomev35/getHomepageRecommendLabel", POSTS = "/group/forum/forum/getPostByType";

    final MockWebServer server = new MockWebServer();
    /**
     * Concurrent because the dispatcher thread reads it while the test thread rewrites it.
     */
    final Map<String, String> answers = new ConcurrentHashMap<>();
    /**
     * Copy-on-write because the dispatcher thread appends while test lambdas stream over it.
     */
    final List<String> asked = new CopyOnWriteArrayList<>();
    /**
     * A count of 0 lets every request through; a test swaps in a latch of 1 to hold replies until
     * it counts down, and volatile makes the new latch visible to the dispatcher thread.
     */
    volatile CountDownLatch hold = new CountDownLatch(0);

    @Before
    public void setUp() throws Exception {
        // The stand-in's data, answered the way the stand-in answers it.
        JsonObject data = new JsonParser().parse(new FileReader("stubs/standin/data.json")).getAsJsonObject();
        // Each top-level key of the data file is a lookup key (a path or path?gid=...), stored
        // with its value serialized back to JSON text.
        for (String key : data.keySet()) {
            answers.put(key, data.get(key).toString());
        }
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                hold.await();
                String path = request.getRequestUrl().encodedPath();
                asked.add(request.getRequestUrl().toString());
                // For example a LABELS request with gid=0 tries LABELS?gid=0, then LABELS, then
                // "*"; without a gid parameter queryParameter returns null, so the first key ends
                // in ?gid=null.
                String body = answers.getOrDefault(path + "?gid=" + request.getRequestUrl().queryParameter("gid"),
                        answers.getOrDefault(path, answers.get("*")));
                return body == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(body);
            }
        });
        server.start();
        // One chained assignment points all three hosts at the mock server.
        ServerConfig.frApiHost = ServerConfig.cjApiHost = ServerConfig.searchHost = "http://127.0.0.1:" + server.getPort();
    }

    @After
    public void tearDown() throws Exception {
        // Releases any dispatcher thread still held so shutdown does not wait on it.
        hold.countDown();
        server.shutdown();
    }

    /** A forum answer whose data is written with single quotes and bare names. */
    static String answer(String data) {
        // For example {list:[{title:'x'}]} becomes {"code":0,"data":{"list":[{"title":"x"}]}}:
        // single quotes turn into double quotes, then each name following { or , gets quoted.
        return ("{code:0,data:" + data + "}").replace('\'', '"').replaceAll("([{,])(\\w+):", "$1\"$2\":");
    }

    static String labels(String... names) {
        // labels("a","b") yields tags [{id:1,name:'a'},{id:2,name:'b'}] under is_hot 1; with no
        // names the tag list is empty.
        StringBuilder tags = new StringBuilder();
        for (int i = 0; i < names.length; i++) {
            tags.append(i == 0 ? "" : ",").append("{id:").append(i + 1).append(",name:'").append(names[i]).append("'}");
        }
        return answer("{is_hot:1,tags:[" + tags + "]}");
    }

    AppCompatActivity host(Fragment fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The main looper is not idled here; callers rely on await() to run the posted work.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // At most 250 rounds of 20 ms, about 5 s; the looper is idled before each check so posted
        // UI updates land first.
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    /** Every text shown below the view, list rows included. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Hidden views and their whole subtree contribute nothing.
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        // ListView is tested before ViewGroup because it is one; its rows are read from the
        // adapter via String.valueOf, so rows not laid out still count.
        if (view instanceof ListView) {
            ListView list = (ListView) view;
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                out.add(String.valueOf(list.getAdapter().getItem(i)));
            }
        } else if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    static boolean shows(View view, String... texts) {
        // Order and extra texts are ignored; a null view, such as a page not yet created, never
        // matches.
        return view != null && texts(view).containsAll(List.of(texts));
    }

    /**
     * The tab strip's first child is taken to hold one view per tab, in position order.
     */
    static void clickTab(SlidingTabLayout4 tabs, int position) {
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(position).performClick();
    }

    @Test
    public void homeShowsFourTabsEachGroupTabItsHeaderAndPostsAndKeepsThePages() throws Exception {
        HomeFragment home = new HomeFragment();
        host(home);
        ViewPager pager = home.getView().findViewById(com.ghall.app.wfcloud.R.id.viewPager);
        SlidingTabLayout4 tabs = home.getView().findViewById(com.ghall.app.wfcloud.R.id.tabLayout);
        assertEquals(List.of("社区中心", "口袋妖怪", "示例团队", "FC吧"), texts(tabs));
        await(() -> shows(home.getFragments().get(0).getView(), "新手入门攻略"));
        View forumHomeView = home.getFragments().get(0).getView();

        // Tabs 1 to 3 are expected to request getForumGroupIndex with fid 1, 8 and 4 in turn.
        int[] fids = {1, 8, 4};
        for (int tab = 1; tab <= 3; tab++) {
            clickTab(tabs, tab);
            Fragment page = home.getFragments().get(tab);
            // Built before the lambda so it captures this tab's value.
            String fid = "fid=" + fids[tab - 1];
            await(() -> shows(page.getView(), "游戏交流吧", "聊聊你玩的游戏", "全部", "精华", "本吧新人报到")
                    && asked.stream().anyMatch(url -> url.contains("getForumGroupIndex") && url.contains(fid)));
        }
        clickTab(tabs, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // Going back to tab 0 reuses the same page view instead of recreating it.
        assertEquals(0, pager.getCurrentItem());
        assertSame(forumHomeView, home.getFragments().get(0).getView());

        // The order switch lists the group's posts again, newest post first.
        ((KDYGForumFragment) home.getFragments().get(3)).binding.rlOrderBy.performClick();
        // Tab 3's order switch re-requests posts for fid 4 with orderBy=1.
        await(() -> asked.stream().anyMatch(url -> url.contains(POSTS) && url.contains("fid=4") && url.contains("orderBy=1")));
    }

    @Test
    public void forumHomeShowsTheSavedAnswerFirstThenTheServersOne() throws Exception {
        ForumHomeFragment_ first = new ForumHomeFragment_();
        host(first);
        await(() -> shows(first.getView(), "春季联赛开赛", "新版本上线", "口袋妖怪吧", "示例团队吧", "FC吧", "单机",
                "攻略", "闲聊", "新手入门攻略", "道馆通关心得"));
        clickTab(first.tabsLayout, 1);
        await(() -> shows(first.getView(), "大家最喜欢哪一代"));
        // Once content is shown, the loading view is gone.
        assertEquals(View.GONE, first.loadingView.getVisibility());

        // From here the server withholds replies, so the second page can only show what the first
        // load left saved.
        hold = new CountDownLatch(1);
        answers.put(LABELS + "?gid=0", labels("新闻"));
        answers.put(LABELS + "?gid=1", answer("{list:[{title:'新闻一'}]}"));
        ForumHomeFragment_ again = new ForumHomeFragment_();
        host(again);
        await(() -> shows(again.getView(), "春季联赛开赛", "FC吧", "攻略", "闲聊"));
        assertEquals(View.GONE, again.loadingView.getVisibility());
        hold.countDown();
        // After release the new answer replaces the saved tabs: the news tab and its post appear
        // and the old tab disappears.
        await(() -> shows(again.getView(), "新闻", "新闻一") && !texts(again.tabsLayout).contains("攻略"));
    }

    @Test
    public void anEmptyAnswerShowsTheEmptyStateAndAFailedOneItsMessage() throws Exception {
        // An empty tag list gives the empty-state text inside the loading view.
        answers.put(LABELS + "?gid=0", labels());
        ForumHomeFragment_ empty = new ForumHomeFragment_();
        host(empty);
        await(() -> shows(empty.loadingView, "这里还没有内容"));

        answers.clear();
        // With every other answer removed, every request gets code 1 and its message.
        answers.put("*", "{\"code\":1,\"msg\":\"服务器维护中\"}");
        ForumHomeFragment_ failed = new ForumHomeFragment_();
        host(failed);
        await(() -> shows(failed.loadingView, "服务器维护中"));
        // On failure the loading view stays visible showing the server's message.
        assertEquals(View.VISIBLE, failed.loadingView.getVisibility());
    }

    @Test
    public void pullToRefreshAndAnotherAccountReloadAndSearchOpens() throws Exception {
        ForumHomeFragment_ home = new ForumHomeFragment_();
        AppCompatActivity activity = host(home);
        await(() -> shows(home.getView(), "新手入门攻略"));
        // Counts gid=0 label requests so far, to prove the pull triggers another one.
        long before = asked.stream().filter(url -> url.contains("gid=0")).count();

        answers.put(LABELS + "?gid=0", labels("新闻"));
        long t = SystemClock.uptimeMillis();
        // A drag from y 60 to 400 and release pulls the refresh frame down 340 px, enough to start
        // a refresh.
        home.ptrFrame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 60, 0));
        home.ptrFrame.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 200, 0));
        home.ptrFrame.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 400, 0));
        home.ptrFrame.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, 400, 0));
        await(() -> shows(home.tabsLayout, "新闻") && !home.ptrFrame.isRefreshing());
        assertTrue(asked.stream().filter(url -> url.contains("gid=0")).count() > before);

        answers.put(GROUPS, answer("{list:[{name:'我的板块'}]}"));
        answers.put(LABELS + "?gid=0", labels("关注"));
        // Saving an account makes the page reload, sending uid and token with the groups request.
        UserManager.getInstance(activity).saveAccountData(new Gson().fromJson("{uid:7,token:'t7'}", AccountBean.class), activity);
        await(() -> shows(home.getView(), "我的板块", "关注"));
        assertTrue(asked.stream().anyMatch(url -> url.contains(GROUPS) && url.contains("uid=7&token=t7")));

        home.getView().findViewById(com.ghall.app.wfcloud.R.id.ll_search).performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertNotNull(search);
        // The search entry opens the search host URL itself.
        assertEquals(ServerConfig.searchHost, search.getDataString());
    }
}

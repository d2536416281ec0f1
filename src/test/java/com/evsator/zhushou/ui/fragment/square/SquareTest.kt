/*
 * Robolectric tests for SquareFragment's group list, hosted in a bare activity. The outer
 * RecyclerView rvList has one row per group, each holding a horizontal card list hrv_view; rows()
 * pairs the outer list with each row's card list. The tests check titles, card counts, item
 * decoration spacing, and the VIEW intents that taps on cards and titles start.
 */
package com.evsator.zhushou.ui.fragment.square

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.ghall.app.wfcloud.R
import com.lorrenia.mgps.dto.ExtBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import url.RootUrlManager

@RunWith(RobolectricTestRunner::class)
class SquareTest {
    /**
     * Built per test instance, so each test gets its own activity and fragment.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val fragment = SquareFragment()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun rows(): List<Pair<RecyclerView, RecyclerView>> {
        val list = fragment.mDatabind.rvList
        // Only rows currently laid out as children are returned.
        return (0 until list.childCount).map { list to list.getChildAt(it).findViewById(R.id.hrv_view) }
    }

    private fun started(): Intent? = shadowOf(activity).nextStartedActivity

    /**
     * getDimension gives pixels as a float, truncated here to match the int decoration heights.
     */
    private fun px(id: Int) = activity.resources.getDimension(id).toInt()

    private fun assertSpacing() {
        for ((list, cards) in rows()) {
            // The card list's parent is the row view, whose position in the outer list locates the
            // row.
            val row = list.indexOfChild(cards.parent as android.view.View)
            // Each row gets a 20-unit top decoration and none at the bottom; inside a row the
            // first card gets 15 and the second 18.
            assertEquals(px(R.dimen.wdp20), list.layoutManager!!.getTopDecorationHeight(list.getChildAt(row)))
            assertEquals(0, list.layoutManager!!.getBottomDecorationHeight(list.getChildAt(row)))
            assertEquals(px(R.dimen.wdp15), cards.layoutManager!!.getTopDecorationHeight(cards.getChildAt(0)))
            assertEquals(px(R.dimen.wdp18), cards.layoutManager!!.getTopDecorationHeight(cards.getChildAt(1)))
        }
    }

    private fun host() {
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
    }

    @Test
    fun listsTheShippedGroupsWithTheirCardsAndSpacing() {
        host()
        val list = fragment.mDatabind.rvList
        assertEquals(listOf("热门小组", "经典街机", "角色扮演"),
            (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_title).text.toString() })
        // The three groups hold 3, 2 and 3 cards.
        assertEquals(listOf(3, 2, 3), rows().map { (_, cards) -> cards.childCount })
        assert(rows()[0].second.getChildAt(0) is SimpleDraweeView)
        assertSpacing()
        // Showing the list again (rows rebound) keeps the same spacing.
        fragment.getRequestViewModel().refresh()
        idle()
        assertSpacing()
    }

    @Test
    fun tapsLaunchTheirTargetOnTheForumHostWithExtBean120() {
        // loadRootUrl reads the property once, so it can be cleared right away; port 9 is never
        // contacted, it only forms the host in the launched URLs.
        System.setProperty("server.root", "http://127.0.0.1:9")
        RootUrlManager.loadRootUrl(activity)
        System.clearProperty("server.root")
        host()
        // The second card of the first group opens that group by id.
        rows()[0].second.getChildAt(1).performClick()
        var intent = started()!!
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("http://127.0.0.1:9/forum/group?id=102", intent.dataString)
        assertEquals(120, (intent.getSerializableExtra("extBean") as ExtBean).code)

        // Tapping the third group's title opens the group by tag rather than by id.
        fragment.mDatabind.rvList.getChildAt(2).findViewById<android.view.View>(R.id.ll_title).performClick()
        intent = started()!!
        assertEquals("http://127.0.0.1:9/forum/group?tag=rpg", intent.dataString)
        assertEquals(120, (intent.getSerializableExtra("extBean") as ExtBean).code)

        // A malformed JSON payload starts no activity.
        fragment.mSquareAdapter.startIntent("{\"url\":")
        assertNull(started())
    }
}

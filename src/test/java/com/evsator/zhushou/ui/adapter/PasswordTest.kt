/*
 * Renders the two password adapters in a RecyclerView hosted by a plain AppCompatActivity and
 * reads back what each bound row shows. PasswordAdapter takes pairs of type and count and picks an
 * icon for each type. PasswordListAdapter binds PasswordRecordTable rows, and each row's isShowPwd
 * field decides whether the password is masked and which eye icon appears.
 */
package com.evsator.zhushou.ui.adapter

import android.os.Looper
import android.text.method.PasswordTransformationMethod
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ghall.app.wfcloud.R
import com.lorrenia.mgps.db.tables.PasswordRecordTable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PasswordTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /**
     * Setting the list as the content view and idling runs layout, so rows are created and bound
     * before they are read. Rows are reached by child index, which matches adapter position only
     * while the list starts at its first row.
     */
    private fun show(adapter: RecyclerView.Adapter<*>): RecyclerView {
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = adapter
        activity.setContentView(list)
        shadowOf(Looper.getMainLooper()).idle()
        return list
    }

    /**
     * createdFromResId gives the resource the row's drawable came from, so icons are compared by
     * resource id.
     */
    private fun icon(list: RecyclerView, row: Int, id: Int) =
        shadowOf(list.getChildAt(row).findViewById<ImageView>(id).drawable).createdFromResId

    @Test
    fun recordAdapterShowsTypeIconAndCount() {
        // Types 0 to 5 plus 9, each with count 3; the expected list shows type 9 falling back to
        // ic_type_0.
        val list = show(PasswordAdapter((0..6).map { Pair(if (it == 6) 9 else it, 3) }.toMutableList()))
        val icons = listOf(R.drawable.ic_type_0, R.drawable.ic_type_1, R.drawable.ic_type_2,
            R.drawable.ic_type_3, R.drawable.ic_type_4, R.drawable.ic_type_5, R.drawable.ic_type_0)
        assertEquals(icons, (0..6).map { icon(list, it, R.id.iv_image) })
        // The count is shown in parentheses: 3 appears as (3).
        assertEquals("(3)", list.getChildAt(0).findViewById<TextView>(R.id.tv_text).text.toString())
    }

    @Test
    fun listAdapterMasksPasswordUntilShown() {
        val record = PasswordRecordTable().apply { name = "Mail"; account = "me"; password = "secret" }
        val adapter = PasswordListAdapter(mutableListOf(record))
        val list = show(adapter)
        val pwd = { list.getChildAt(0).findViewById<TextView>(R.id.tv_pwd) }
        assertTrue(pwd().transformationMethod is PasswordTransformationMethod)
        assertEquals(R.drawable.ic_pwd_hide, icon(list, 0, R.id.iv_eye))

        // The adapter reads the flag when binding, so the record is changed first and the row is
        // rebound through notifyItemChanged and an idle.
        record.isShowPwd = true
        adapter.notifyItemChanged(0)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(pwd().transformationMethod is PasswordTransformationMethod)
        assertEquals("secret", pwd().text.toString())
        assertEquals(R.drawable.ic_pwd_show, icon(list, 0, R.id.iv_eye))
    }
}

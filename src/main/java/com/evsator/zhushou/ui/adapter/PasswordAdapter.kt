/*
 * Binds each (type, count) pair to a password-record row: the first value picks an icon and the
 * second becomes the row's text.
 */
package com.evsator.zhushou.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ghall.app.wfcloud.R

class PasswordAdapter(data: MutableList<Pair<Int, Int>>?) :
    BaseQuickAdapter<Pair<Int, Int>, BaseViewHolder>(R.layout.item_password_record, data) {
    // (image, text)
    override fun convert(holder: BaseViewHolder, item: Pair<Int, Int>) {
        holder.setImageResource(
            R.id.iv_image, when (item.first) {
                // Type codes 0 to 5 each have their own icon; any other code, such as -1 or 9,
                // falls back to the type 0 icon.
                0 -> R.drawable.ic_type_0
                1 -> R.drawable.ic_type_1
                2 -> R.drawable.ic_type_2
                3 -> R.drawable.ic_type_3
                4 -> R.drawable.ic_type_4
                5 -> R.drawable.ic_type_5
                else -> R.drawable.ic_type_0
            }
        )
        // The second value is wrapped in parentheses, so a value of 7 shows as "(7)".
        holder.setText(
            R.id.tv_text, "(${item.second})"
        )
    }
}

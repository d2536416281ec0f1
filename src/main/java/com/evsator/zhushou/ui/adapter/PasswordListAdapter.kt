/*
 * Fills each password-list row from a PasswordRecordTable record: its name, account and password
 * text, plus an eye icon. The record's isShowPwd flag drives both the masking of the password and
 * the choice of icon, so changing the flag and rebinding the row keeps the two in step.
 */
package com.evsator.zhushou.ui.adapter

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ghall.app.wfcloud.R
import com.lorrenia.mgps.db.tables.PasswordRecordTable

class PasswordListAdapter(data: MutableList<PasswordRecordTable>?) :
    BaseQuickAdapter<PasswordRecordTable, BaseViewHolder>(R.layout.item_password_list, data) {
    override fun convert(holder: BaseViewHolder, item: PasswordRecordTable) {
        // String templates turn a null field into the text "null" instead of leaving the view
        // blank.
        holder.setText(R.id.tv_title, "${item.name}")
        holder.setText(R.id.tv_account, "${item.account}")
        holder.setText(R.id.tv_pwd, "${item.password}")

        // The transformation is set on every bind, not just when the password is shown, so that a
        // recycled row never keeps the previous record's plain or masked state.
        holder.getView<TextView>(R.id.tv_pwd).transformationMethod = if (item.isShowPwd) {
            HideReturnsTransformationMethod.getInstance()
        } else {
            PasswordTransformationMethod.getInstance()
        }
        holder.setImageResource(
            R.id.iv_eye,
            if (item.isShowPwd) R.drawable.ic_pwd_show else R.drawable.ic_pwd_hide
        )
    }
}

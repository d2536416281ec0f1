/*
 * Builds a signed user-info request from the stored account and passes it to launch. The block
 * makes the call, and the handler that follows applies the answer. A successful answer updates the
 * account's nickname and avatar and saves it again through UserManager.
 */
package com.evsator.zhushou.viewmodel.request

import com.evsator.zhushou.app.App
import com.huaksj.jetlibrary.base.viewmodel.BaseViewModel
import com.huaksj.jetlibrary.ext.launch
import com.lorrenia.mgps.Util.SignUtil
import com.lorrenia.mgps.Util.UserManager
import com.lorrenia.mgps.dto.AccountUserInfoRequestBean
import rpc.RpcAccountClient

class RequestMineViewModel : BaseViewModel() {

    /** Reloads the logged-in user's nickname and avatar from the server into the stored account. */
    fun refresh() {
        val context = App.instance()
        // Returns at once when no account is stored, so nothing is requested.
        val account = UserManager.getInstance(context).getAccountData() ?: return
        launch({
            try {
                val body = AccountUserInfoRequestBean().apply {
                    uid = "" + account.uid
                    token = account.token
                    device_id = ""
                    // The sign is set last, after uid, token and device_id, because
                    // SignUtil.getSign hashes the bean's other params.
                    sign = SignUtil.getSign(this)
                }
                RpcAccountClient.getAccountClient().getUserInfo(body.params)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }) { result ->
            val info = result.data
            // Only error 0 with data changes the account. The saved object is the one read at the
            // start, so its other fields keep their values from then.
            if (result.error == 0 && info != null) {
                account.nickname = info.nickname
                account.avatarSrc = info.avatarSrc
                UserManager.getInstance(context).saveAccountData(account, context)
            }
        }
    }
}

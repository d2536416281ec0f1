package com.evsator.zhushou.viewmodel.state

import com.huaksj.jetlibrary.base.viewmodel.BaseViewModel

/** What the Mine page shows: the nickname and whether the login tip is visible. */
class MineViewModel : BaseViewModel() {
    val nickname = LiveField("")
    val showLoginTip = LiveField(true)
}

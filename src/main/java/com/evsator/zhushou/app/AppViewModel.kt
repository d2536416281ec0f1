package com.evsator.zhushou.app

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lorrenia.mgps.Util.UserManager
import com.lorrenia.mgps.dto.AccountBean

/** State shared by every page: the current account (null when none), updated whenever it is saved. */
class AppViewModel : ViewModel() {
    val accountLiveData = MutableLiveData<AccountBean?>(UserManager.getInstance(App.instance()).getAccountData())
}

fun getAppViewModel(): AppViewModel = App.instance().appViewModel

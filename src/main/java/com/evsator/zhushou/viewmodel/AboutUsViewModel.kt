/*
 * Holds the About Us page's title as observable data, starting with a fixed string.
 */
package com.evsator.zhushou.viewmodel

import androidx.lifecycle.MutableLiveData
import com.huaksj.jetlibrary.base.viewmodel.BaseViewModel

class AboutUsViewModel : BaseViewModel() {
    val title = MutableLiveData("关于我们")
}

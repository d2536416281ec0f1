// Stand-in for jetlibrary (not served): the parent of the app's view models.
package com.huaksj.jetlibrary.base.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi

open class BaseViewModel : ViewModel() {
    /** Runs this view model's requests one after another, off the main thread, in call order. */
    @OptIn(ExperimentalCoroutinesApi::class)
    val requestDispatcher: CoroutineDispatcher = Dispatchers.IO.limitedParallelism(1)
}

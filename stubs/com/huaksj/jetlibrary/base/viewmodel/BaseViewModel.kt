// Stand-in for jetlibrary (not served): the parent of the app's view models.
package com.huaksj.jetlibrary.base.viewmodel

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel()

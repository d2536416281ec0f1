// Stand-in for com.huaksj.jetlibrary (not served): the base view model (temporary form; the account issue writes the full one).
package com.huaksj.jetlibrary.base.viewmodel

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel()

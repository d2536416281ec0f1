// Stand-in for jetlibrary's base view model (temporary smallest form; the account issue writes the full one).
package com.huaksj.jetlibrary.base.viewmodel

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel()

package com.evsator.zhushou.viewmodel.state

import androidx.lifecycle.MutableLiveData

/** A page value its binding observes; set it on the main thread. */
class LiveField<T>(value: T) : MutableLiveData<T>(value) {
    fun set(value: T) {
        setValue(value)
    }
}

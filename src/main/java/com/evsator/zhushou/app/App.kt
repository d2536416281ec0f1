package com.evsator.zhushou.app

import android.app.Application
import android.content.Context
import com.facebook.drawee.backends.pipeline.Fresco
import com.kongzue.dialogx.DialogX

class App : Application() {

    val appViewModel by lazy { AppViewModel() }

    override fun onCreate() {
        super.onCreate()
        app = this
        Fresco.initialize(this)
        DialogX.init(this)
    }

    companion object {
        private lateinit var app: App

        @JvmStatic
        fun instance(): App = app

        @JvmStatic
        fun getContext(): Context = app
    }
}

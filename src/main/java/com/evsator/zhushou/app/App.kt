/*
 * Sets up the process-wide application object. On creation it stores itself in a companion field,
 * configures the Fresco image pipeline and initializes DialogX. It also lazily holds the
 * AppViewModel that getAppViewModel hands to pages, and the static accessors work only after
 * onCreate has run.
 */
package com.evsator.zhushou.app

import android.app.Application
import android.content.Context
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.core.ImageTranscoderType
import com.facebook.imagepipeline.core.MemoryChunkType
import com.kongzue.dialogx.DialogX

class App : Application() {

    /**
     * Created on first access, so the account lookup in AppViewModel's initializer runs only after
     * onCreate has set app.
     */
    val appViewModel by lazy { AppViewModel() }

    override fun onCreate() {
        super.onCreate()
        // Must come before anything calls instance() or getContext(); until then the lateinit
        // field is unset and reading it throws.
        app = this
        // Java memory, transcoding and decoding: images load with no native code (also on the JVM).
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this)
            .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
            .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER)
            .experiment().setNativeCodeDisabled(true).build(), null, false)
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

/*
 * Base activity that, in onCreate, gets an activity-scoped ViewModel of its first type argument,
 * inflates the binding of its second, and sets the binding's root as its content. Only then does
 * it call initViews, so subclasses can use both fields there.
 */
package com.evsator.zhushou.app.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

abstract class BaseVBActivity<VM : ViewModel, VB : ViewBinding> : AppCompatActivity() {
    lateinit var binding: VB
    lateinit var viewModel: VM

    abstract fun initViews(savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[typeArgument<VM>(0)]
        // No parent is passed, so the root view gets no layout params from a container before
        // setContentView adds it.
        binding = inflateBinding(1, layoutInflater, null)
        setContentView(binding.root)
        initViews(savedInstanceState)
    }
}

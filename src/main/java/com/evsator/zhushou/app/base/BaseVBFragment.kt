/*
 * Base fragment that inflates its ViewBinding (second type argument) in onCreateView. Once the
 * view exists it gets a fragment-scoped ViewModel (first type argument) and calls initView. Unlike
 * BaseDBFragment it has no observer or lazy-load hooks.
 */
package com.evsator.zhushou.app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

abstract class BaseVBFragment<VM : ViewModel, VB : ViewBinding> : Fragment() {
    lateinit var binding: VB
    lateinit var viewModel: VM

    abstract fun initView(savedInstanceState: Bundle?)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The container is used only for layout params; inflateBinding passes false, so attaching
        // is left to the fragment manager.
        binding = inflateBinding(1, inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before initView, so initView can read both binding and viewModel.
        viewModel = ViewModelProvider(this)[typeArgument<VM>(0)]
        initView(savedInstanceState)
    }
}

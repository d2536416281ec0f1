/*
 * Base fragment that inflates the ViewBinding class given as its second type argument and gets a
 * fragment-scoped ViewModel of its first type argument, both by reflection. Once the view exists
 * it calls initView and then createObserver. The first onResume after each view creation calls
 * lazyLoadData once.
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

abstract class BaseDBFragment<VM : ViewModel, DB : ViewBinding> : Fragment() {
    lateinit var mDatabind: DB
    lateinit var mViewModel: VM
    private var firstShow = true

    abstract fun initView(savedInstanceState: Bundle?)

    /** Runs once, the first time the page is shown. */
    open fun lazyLoadData() {}

    open fun createObserver() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mDatabind = inflateBinding(1, inflater, container)
        return mDatabind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset for every new view, so a fragment whose view is destroyed and recreated loads its
        // data again on the next resume, not only the first time ever.
        firstShow = true
        // Type argument 0 is VM; the provider returns the same instance across view recreation for
        // as long as the fragment lives.
        mViewModel = ViewModelProvider(this)[typeArgument<VM>(0)]
        initView(savedInstanceState)
        createObserver()
    }

    override fun onResume() {
        super.onResume()
        if (firstShow) {
            // Cleared before the call, so a resume that happens while lazyLoadData is running, or
            // any later resume, does not start it again.
            firstShow = false
            lazyLoadData()
        }
    }
}

package com.evsator.zhushou.ui.fragment.square

import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ghall.app.wfcloud.R
import com.huaksj.jetlibrary.base.viewmodel.BaseViewModel
import com.lorrenia.mgps.base.decoration.UniversalItemDecoration
import com.evsator.zhushou.app.base.BaseDBFragment
import com.evsator.zhushou.app.ext.applyStatusBarPadding
import com.evsator.zhushou.app.ext.setupRecyclerView
import com.evsator.zhushou.app.ext.setupTitleBar
import com.evsator.zhushou.databinding.FragmentSquareBinding
import com.evsator.zhushou.ui.adapter.SquareAdapter
import com.evsator.zhushou.viewmodel.request.RequestSquareModel

class SquareFragment : BaseDBFragment<BaseViewModel, FragmentSquareBinding>() {
    private val viewModel: RequestSquareModel by viewModels()
    /**
     * Created lazily so initView and createObserver share one instance; it starts empty and is
     * filled from squareList.
     */
    private val squareAdapter: SquareAdapter by lazy {
        SquareAdapter(arrayListOf())
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.titleBarLayout.statusBar.setBackgroundColor(Color.WHITE)
        mBinding.titleBarLayout.statusBar.applyStatusBarPadding(0)
        mBinding.titleBarLayout.titleBar.setupTitleBar("发现小组"){}
        mBinding.titleBarLayout.titleBar.setBackEnable(false)
        mBinding.rvList.setupRecyclerView(
                LinearLayoutManager(
                        context, LinearLayoutManager.VERTICAL, false
                ),
                mSquareAdapter,
        ).addItemDecoration(object : UniversalItemDecoration() {
            // Every position gets the same config: wdp20 spacing converted to whole pixels
            // (fractions truncated), and no divider line.
            override fun getItemConfig(position: Int): UniversalItemDecoration.Config {
                val config = UniversalItemDecoration.SpacingConfig()
                config.spacing = resources.getDimension(R.dimen.wdp20).toInt()
                config.dividerHeight = 0
                return config
            }
        })
        mSquareAdapter.f(R.id.ll_title)
        mSquareAdapter.X { adapter, view, position ->
            mSquareAdapter.startIntent(mSquareAdapter.getItem(position).intentStr)
        }
    }
    
    override fun lazyLoadData() {
        super.lazyLoadData()
        getRequestViewModel().refresh()
    }
    
    fun getRequestViewModel(): RequestSquareModel = viewModel
    
    /**
     * Always returns the same lazy instance.
     */
    val mSquareAdapter: SquareAdapter
        get() = squareAdapter

    override fun createObserver() {
        super.createObserver()
        // Tied to viewLifecycleOwner so the observer is removed with the view and not duplicated
        // when the view is recreated.
        getRequestViewModel().squareList.observe(viewLifecycleOwner){
            mSquareAdapter.V(it)
            // Each emission redraws the whole list.
            mSquareAdapter.notifyDataSetChanged()
        }
    }
    
    
}

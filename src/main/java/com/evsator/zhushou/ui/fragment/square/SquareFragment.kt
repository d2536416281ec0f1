/*
 * Shows a vertical list of groups under a fixed title bar with back disabled. RequestSquareModel
 * loads the data on lazy load. createObserver pushes each emitted squareList into SquareAdapter,
 * which starts empty. Tapping the title view of a row passes that row's intentStr to the adapter's
 * startIntent.
 */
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
     * Created on first access through mSquareAdapter, and empty until squareList emits.
     */
    private val squareAdapter: SquareAdapter by lazy {
        SquareAdapter(arrayListOf())
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.titleBarLayout.statusBar.setBackgroundColor(Color.WHITE)
        mDatabind.titleBarLayout.statusBar.applyStatusBarPadding(0)
        mDatabind.titleBarLayout.titleBar.setupTitleBar("发现小组"){}
        mDatabind.titleBarLayout.titleBar.setBackEnable(false)
        mDatabind.rvList.setupRecyclerView(
                LinearLayoutManager(
                        context, LinearLayoutManager.VERTICAL, false
                ),
                mSquareAdapter,
        ).addItemDecoration(object : UniversalItemDecoration() {
            // Every position gets the same space: wdp20 above, converted to whole pixels
            // (fractions truncated), and none below.
            override fun getDecoration(position: Int): UniversalItemDecoration.Decoration {
                val decoration = UniversalItemDecoration.SpaceDecoration()
                decoration.mTopSpace = resources.getDimension(R.dimen.wdp20).toInt()
                decoration.mBottomSpace = 0
                return decoration
            }
        })
        // Only taps on the ll_title view inside a row reach the listener below; position indexes
        // the adapter's current list.
        mSquareAdapter.addChildClickViewIds(R.id.ll_title)
        mSquareAdapter.setOnItemChildClickListener { adapter, view, position ->
            mSquareAdapter.startIntent(mSquareAdapter.getItem(position).intentStr)
        }
    }
    
    override fun lazyLoadData() {
        super.lazyLoadData()
        // This is the fragment's only refresh call; there is no onResume refresh here.
        getRequestViewModel().refresh()
    }
    
    fun getRequestViewModel(): RequestSquareModel = viewModel
    
    val mSquareAdapter: SquareAdapter
        get() = squareAdapter

    override fun createObserver() {
        super.createObserver()
        // Bound to viewLifecycleOwner, so the observer stops when the view is destroyed and is not
        // added twice when the view is recreated.
        getRequestViewModel().squareList.observe(viewLifecycleOwner){
            // setList replaces the whole list rather than appending, and the following notify
            // redraws every row.
            mSquareAdapter.setList(it)
            mSquareAdapter.notifyDataSetChanged()
        }
    }
    
    
}

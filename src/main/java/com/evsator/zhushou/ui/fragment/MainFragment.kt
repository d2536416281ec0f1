/*
 * Hosts the main screen: a two-page view pager switched by a bottom navigation bar, plus a
 * container that can swap in a cloud game view in place of the regular content. showGameView hides
 * the main content, puts the given view into flGame and attaches the HMCloudGameManager video
 * output to that container. clearGameView undoes this by emptying flGame, showing the main content
 * again and detaching the video view.
 */
package com.evsator.zhushou.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.huaksj.jetlibrary.base.viewmodel.BaseViewModel
import com.ghall.app.wfcloud.R
import com.evsator.zhushou.app.base.BaseDBFragment
import com.evsator.zhushou.app.ext.load
import com.evsator.zhushou.app.ext.setIconSize
import com.evsator.zhushou.app.ext.setItemSelectedListener
import com.evsator.zhushou.databinding.FragmentMainBinding
import com.evsator.zhushou.ui.hmcloud.HMCloudGameManager

class MainFragment : BaseDBFragment<BaseViewModel, FragmentMainBinding>() {

    override fun initView(bundle: Bundle?) {
        mDatabind.mainViewpager.load(this)
        mDatabind.mainBottom.setItemSelectedListener { itemId ->
            when (itemId) {
                R.id.menu_cloud -> {
                    // Passing false jumps straight to the page, without a scroll animation.
                    mDatabind.mainViewpager.setCurrentItem(0,false)
                }
                R.id.menu_mine -> {
                    mDatabind.mainViewpager.setCurrentItem(1,false)
                }
            }
        }
        // The first item is selected after the listener is registered, so the initial choice goes
        // through the same page switch as a tap.
        mDatabind.mainBottom.selectedItemId = mDatabind.mainBottom.menu.getItem(0).itemId
        mDatabind.run {
            mainBottom.setIconSize( R.id.menu_cloud, R.id.menu_mine)
        }
    }

    fun clearGameView() {
        mDatabind.flGame.removeAllViews()
        mDatabind.mainContent.visibility = View.VISIBLE
        mDatabind.flGameContainer.visibility = View.GONE
        HMCloudGameManager.getInstance().detachVideoView()
    }

    fun showGameView(view: View) {
        mDatabind.mainContent.visibility = View.GONE
        mDatabind.flGameContainer.visibility = View.VISIBLE
        // Earlier children are removed first, so repeated calls never stack game views on top of
        // each other.
        mDatabind.flGame.removeAllViews()
        mDatabind.flGame.addView(view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        // Attachment happens after the view is added, and targets the same flGame container.
        HMCloudGameManager.getInstance().attachVideoView(requireActivity(), mDatabind.flGame)
    }
}

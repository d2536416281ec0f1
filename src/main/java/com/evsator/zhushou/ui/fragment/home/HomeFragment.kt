/*
 * Builds the home screen as a tab strip over a view pager with four forum pages. The first page is
 * a ForumHomeFragment_, followed by three KDYGForumFragment_ instances that differ only in
 * forumType (1, 8 and 4). NavigationAdapter pairs the pages with titles by index and is attached
 * to both the pager and the tab layout.
 */
package com.evsator.zhushou.ui.fragment.home

import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.huaksj.jetlibrary.base.viewmodel.BaseViewModel
import com.lorrenia.mgps.customview.NavigationAdapter
import com.lorrenia.mgps.fragment.ForumHomeFragment_
import com.lorrenia.mgps.fragment.KDYGForumFragment
import com.lorrenia.mgps.fragment.KDYGForumFragment_
import com.evsator.zhushou.app.base.BaseVBFragment
import com.evsator.zhushou.app.ext.applyStatusBarPadding
import com.evsator.zhushou.databinding.FragmentHomeBinding

class HomeFragment : BaseVBFragment<BaseViewModel,FragmentHomeBinding>(){
    lateinit var navigationAdapter: NavigationAdapter
    /**
     * The title at index i labels the fragment added i-th in initView, so the two orders must
     * change together.
     */
    var titles = arrayListOf("社区中心", "口袋妖怪", "示例团队", "FC吧")
    var fragments = ArrayList<Fragment>()

    override fun initView(savedInstanceState: Bundle?) {
        binding.statusBar.setBackgroundColor(Color.WHITE)
        binding.statusBar.applyStatusBarPadding(0)
        fragments.add(ForumHomeFragment_())
        var kdygForumFragment: KDYGForumFragment = KDYGForumFragment_()
        kdygForumFragment.forumType = 1
        fragments.add(kdygForumFragment)

        kdygForumFragment = KDYGForumFragment_()
        kdygForumFragment.forumType = 8
        fragments.add(kdygForumFragment)

        kdygForumFragment = KDYGForumFragment_()
        kdygForumFragment.forumType = 4
        fragments.add(kdygForumFragment)

        // childFragmentManager nests the pages inside this fragment rather than the hosting
        // activity.
        navigationAdapter=  NavigationAdapter(childFragmentManager, fragments, titles)
        binding.viewPager.adapter=navigationAdapter
        binding.tabLayout.setViewPager(binding.viewPager)
        navigationAdapter.notifyDataSetChanged()
        binding.viewPager.currentItem = 0
        // With four pages, a limit of 4 keeps every page alive, so switching tabs does not
        // recreate them.
        binding.viewPager.offscreenPageLimit = 4
    }

}

package com.evsator.zhushou.app.ext

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.evsator.zhushou.ui.fragment.cloud.CloudFragment_
import com.evsator.zhushou.ui.fragment.mine.MineFragment
import com.ghall.app.wfcloud.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarItemView

/** The main pages, in menu order: cloud, mine. Only the shown page is resumed. */
fun ViewPager.load(fragment: Fragment) {
    adapter = object : FragmentPagerAdapter(fragment.childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount() = 2

        override fun getItem(position: Int): Fragment = if (position == 0) CloudFragment_() else MineFragment()
    }
}

/** Hands the id of each selected item to [onSelected]; the item is shown as selected. */
fun BottomNavigationView.setItemSelectedListener(onSelected: (Int) -> Unit) {
    setOnItemSelectedListener {
        onSelected(it.itemId)
        true
    }
}

/** Sets the icon size of the given items to wdp20. */
fun BottomNavigationView.setIconSize(vararg ids: Int) {
    val size = resources.getDimensionPixelSize(R.dimen.wdp20)
    ids.forEach { findViewById<NavigationBarItemView>(it).setIconSize(size) }
}

/*
 * A FragmentPagerAdapter whose pages are exactly the given fragment list, in list order.
 */
package com.android.commonlibs.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter

/**
 * ViewPager 的 Fragment 适配器，页面即传入的 Fragment 列表
 */
class DynamicFragmentAdapter(fm: FragmentManager, private val mFragments: List<Fragment>) : FragmentPagerAdapter(fm) {

    /**
     * Position n returns the n-th fragment in the list, and the page count is the list size.
     */
    override fun getItem(position: Int): Fragment = mFragments[position]

    override fun getCount(): Int = mFragments.size
}

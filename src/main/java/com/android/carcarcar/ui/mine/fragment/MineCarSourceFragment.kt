/*
 * Shows the user's vehicle listings as three tabs (all, in review, sold out), and each tab is a
 * MineCarSourceListFragment filtered by one MineCarSourceStatus. The publish icon opens
 * PublishCarFragment. initTab fills mFragments in the same order as the tabs, and refreshList
 * relies on that order to reload every tab.
 */
package com.android.carcarcar.ui.mine.fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewPager
import android.widget.ImageView
import com.android.carcarcar.R
import com.android.carcarcar.databinding.MineCarSourceFragmentBinding
import com.android.carcarcar.enumerate.MineCarSourceStatus
import com.android.carcarcar.ui.carsource.fragment.PublishCarFragment
import com.android.commonlibs.adapter.DynamicFragmentAdapter
import com.android.commonlibs.base.BaseTopbarFragment
import com.qmuiteam.qmui.widget.QMUITabSegment

/**
 * 我的车源
 */
class MineCarSourceFragment : BaseTopbarFragment<MineCarSourceFragmentBinding>() {
    /**
     * Filled only by initTab, in tab order; refreshList reads indexes 0 to 2.
     */
    private val mFragments: MutableList<Fragment> = mutableListOf()

    companion object {
        fun newInstance(): MineCarSourceFragment {
            val args = Bundle()
            val fragment = MineCarSourceFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.mine_car_source_fragment
    }

    /**
     * This screen loads nothing itself; each child list fragment fetches its own data.
     */
    override fun initData() {
    }

    override fun initUI() {
        super.initUI()
        mBaseBinding.topbar.setTitle("我的车辆")
        view!!.findViewById<ImageView>(R.id.publish_icon).setOnClickListener {
            start(PublishCarFragment.newInstance())
        }
        initTab()
        view!!.findViewById<ImageView>(R.id.publish_icon).setOnClickListener {
            start(PublishCarFragment.newInstance())
        }
    }

    private fun initTab() {

        view!!.findViewById<QMUITabSegment>(R.id.tabSegment).setDefaultNormalColor(ContextCompat.getColor(_mActivity, R.color.text_black_3))
        view!!.findViewById<QMUITabSegment>(R.id.tabSegment).setIndicatorWidthAdjustContent(false)
        view!!.findViewById<QMUITabSegment>(R.id.tabSegment).addTab(QMUITabSegment.Tab("全部"))
        view!!.findViewById<QMUITabSegment>(R.id.tabSegment).addTab(QMUITabSegment.Tab("审核中"))
        view!!.findViewById<QMUITabSegment>(R.id.tabSegment).addTab(QMUITabSegment.Tab("已下架"))
        // The order of these fragments must match the tab order above and the indexes used in
        // refreshList.
        mFragments.add(MineCarSourceListFragment.newInstance(MineCarSourceStatus.ALL))
        mFragments.add(MineCarSourceListFragment.newInstance(MineCarSourceStatus.IN_REVIEW))
        mFragments.add(MineCarSourceListFragment.newInstance(MineCarSourceStatus.SOLD_OUT))
        // With three pages, a limit of 2 keeps all of them created while switching tabs.
        view!!.findViewById<ViewPager>(R.id.vpContent).offscreenPageLimit = 2
        view!!.findViewById<ViewPager>(R.id.vpContent).adapter = DynamicFragmentAdapter(childFragmentManager, mFragments)
        // false keeps the tabs added by hand instead of building titles from the adapter.
        view!!.findViewById<QMUITabSegment>(R.id.tabSegment).setupWithViewPager(view!!.findViewById(R.id.vpContent), false)
        view!!.findViewById<QMUITabSegment>(R.id.tabSegment).notifyDataChanged()
    }

    /**
     * This may only be called after initTab has run; with an empty mFragments, get(0) throws.
     */
    fun refreshList() {
        val allFr = mFragments.get(0) as MineCarSourceListFragment?
        allFr?.mineCarSourceList(true)
        val reviewFr = mFragments.get(1) as MineCarSourceListFragment?
        reviewFr?.mineCarSourceList(true)
        val soldFr = mFragments.get(2) as MineCarSourceListFragment?
        soldFr?.mineCarSourceList(true)
    }

}

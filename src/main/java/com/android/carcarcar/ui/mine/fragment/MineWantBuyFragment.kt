/*
 * Shows the user's want-to-buy posts as three swipeable lists, filtered as all, in review and
 * taken down, under a title bar with a publish button. initUI sets the title, wires the publish
 * icon to open PublishWantBuyFragment and calls initTab. initTab adds the tabs, builds one
 * MineWantBuyListFragment per status and links the tab bar to the pager. refreshList later reloads
 * all three lists, so it relies on initTab having filled mFragments first.
 */
package com.android.carcarcar.ui.mine.fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.ImageView
import com.android.carcarcar.R
import com.android.carcarcar.databinding.MineCarSourceFragmentBinding
import com.android.carcarcar.enumerate.MineCarSourceStatus
import com.android.carcarcar.ui.carsource.fragment.PublishCarFragment
import com.android.carcarcar.ui.wantbuy.fragment.PublishWantBuyFragment
import com.android.commonlibs.adapter.DynamicFragmentAdapter
import com.android.commonlibs.base.BaseTopbarFragment
import com.qmuiteam.qmui.widget.QMUITabSegment

/**
 * 描述：我的求购
 */
class MineWantBuyFragment : BaseTopbarFragment<MineCarSourceFragmentBinding>() {

    /**
     * Holds the child pages in tab order: index 0 is ALL, 1 is IN_REVIEW and 2 is SOLD_OUT.
     * refreshList reads these indexes directly.
     */
    private val mFragments = ArrayList<Fragment>()

    companion object {
        fun newInstance(): MineWantBuyFragment {
            val args = Bundle()
            val fragment = MineWantBuyFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initUI() {
        super.initUI()
        mBaseBinding?.topbar?.setTitle("我的求购")
        requireView().findViewById<ImageView>(R.id.publish_icon)?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                start(PublishCarFragment.newInstance())
            }

        })
        initTab()
        requireView().findViewById<ImageView>(R.id.publish_icon)?.setImageResource(R.mipmap.want_buy_publish_icon)
        // This listener replaces the one set before initTab, so a tap opens
        // PublishWantBuyFragment.
        requireView().findViewById<ImageView>(R.id.publish_icon)?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                start(PublishWantBuyFragment.newInstance())
            }

        })

    }

    private fun initTab() {
        requireView().findViewById<QMUITabSegment>(R.id.tabSegment)?.setDefaultNormalColor(ContextCompat.getColor(_mActivity, R.color.text_black_3))
        requireView().findViewById<QMUITabSegment>(R.id.tabSegment)?.setIndicatorWidthAdjustContent(false)
        requireView().findViewById<QMUITabSegment>(R.id.tabSegment)?.addTab(QMUITabSegment.Tab("全部"))
        requireView().findViewById<QMUITabSegment>(R.id.tabSegment)?.addTab(QMUITabSegment.Tab("审核中"))
        requireView().findViewById<QMUITabSegment>(R.id.tabSegment)?.addTab(QMUITabSegment.Tab("已下架"))
        mFragments.add(MineWantBuyListFragment.newInstance(MineCarSourceStatus.ALL))
        mFragments.add(MineWantBuyListFragment.newInstance(MineCarSourceStatus.IN_REVIEW))
        mFragments.add(MineWantBuyListFragment.newInstance(MineCarSourceStatus.SOLD_OUT))
        // A limit of 2 keeps all three pages alive (the current one plus two), so each list stays
        // loaded while off screen.
        requireView().findViewById<ViewPager>(R.id.vpContent)?.offscreenPageLimit = 2
        requireView().findViewById<ViewPager>(R.id.vpContent)?.adapter = DynamicFragmentAdapter(childFragmentManager, mFragments)
        // Passing false keeps the three tabs added above rather than taking titles from the
        // adapter.
        requireView().findViewById<QMUITabSegment>(R.id.tabSegment)?.setupWithViewPager(requireView().findViewById<ViewPager>(R.id.vpContent), false)
        requireView().findViewById<QMUITabSegment>(R.id.tabSegment)?.notifyDataChanged()
    }

    override fun getLayoutId(): Int = R.layout.mine_car_source_fragment

    override fun initData() {

    }


    /**
     * Calls mineWantBuyList(true) on each page. Before initTab has run the list is empty, and
     * indexing it throws.
     */
    fun refreshList(){
        (mFragments[0] as MineWantBuyListFragment?)?.mineWantBuyList(true)
        (mFragments[1] as MineWantBuyListFragment?)?.mineWantBuyList(true)
        (mFragments[2] as MineWantBuyListFragment?)?.mineWantBuyList(true)
    }
}

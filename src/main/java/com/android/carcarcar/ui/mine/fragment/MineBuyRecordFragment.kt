/*
 * Hosts two pages of consumption records under a top bar titled with the record heading:
 * car-source records and want-to-buy records, shown in a ViewPager and switched with a
 * QMUITabSegment. initUI sets the title, builds the tabs and hides the publish icon. Tabs and
 * fragments are added in the same order, because the tab segment pairs them with pages by
 * position.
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
import com.android.commonlibs.adapter.DynamicFragmentAdapter
import com.android.commonlibs.base.BaseTopbarFragment
import com.qmuiteam.qmui.widget.QMUITabSegment
import java.util.ArrayList

class MineBuyRecordFragment : BaseTopbarFragment<MineCarSourceFragmentBinding>() {


    /**
     * The order must match the addTab calls in initTab.
     */
    private val mFragments = ArrayList<Fragment>()

    /**
     * Left empty: each page loads its own records.
     */
    override fun initData() {

    }

    override fun initUI() {
        super.initUI()
        mBaseBinding.topbar.setTitle("消费记录")
        initTab()
        //隐藏发布图标
        view?.findViewById<ImageView>(R.id.publish_icon)?.visibility=View.GONE
    }

    /**
     * 设置tab
     * 包含默认的tabSegment下的小条条
     */
    private fun initTab() {
        view?.findViewById<QMUITabSegment>(R.id.tabSegment)?.run {

            //设置默认颜色
            setDefaultNormalColor(ContextCompat.getColor(_mActivity, R.color.text_black_3))

            //小条条的宽度不随内容自适应，与tab同宽
            setIndicatorWidthAdjustContent(false)
        }

        view?.findViewById<QMUITabSegment>(R.id.tabSegment)?.addTab(QMUITabSegment.Tab("车源"))
        view?.findViewById<QMUITabSegment>(R.id.tabSegment)?.addTab(QMUITabSegment.Tab("求购"))
        mFragments.add(MineBuyCarSourceRecordListFragment.newInstance())
        mFragments.add(MineBuyWantBuyRecordListFragment.newInstance())
        // Keeps both pages alive, so switching tabs does not rebuild a list and reload it.
        view?.findViewById<ViewPager>(R.id.vpContent)?.offscreenPageLimit=2;
        view?.findViewById<ViewPager>(R.id.vpContent)?.adapter = DynamicFragmentAdapter(childFragmentManager, mFragments)

        // With false, the tabs added by hand are kept rather than replaced by titles from the
        // adapter.
        view?.findViewById<QMUITabSegment>(R.id.tabSegment)?.setupWithViewPager(view?.findViewById<ViewPager>(R.id.vpContent), false)
        // Redraws the tab views after the tabs are added and linked to the pager.
        view?.findViewById<QMUITabSegment>(R.id.tabSegment)?.notifyDataChanged()
    }
    companion object {
        /**
         * The bundle is empty; this screen takes no arguments.
         */
        fun newInstance(): MineBuyRecordFragment {
            val bundle = Bundle().apply {

            }

            return MineBuyRecordFragment().apply { arguments = bundle }
        }
    }

    override fun getLayoutId(): Int {
        // The layout must provide topbar, tabSegment, vpContent and publish_icon, which initUI
        // looks up.
        return R.layout.mine_car_source_fragment
    }

}

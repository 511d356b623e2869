/*
 * Holds the five tab pages as child fragments of one container and swaps them with show/hide,
 * keeping the visible index in current. On first creation it builds and loads all five with index
 * 0 shown. When restored, it looks up the existing pages by class in the same order. A result from
 * startForResult goes back to the tab that was visible when the call was made.
 */
package com.android.carcarcar.ui

import android.os.Bundle
import android.support.design.widget.TabLayout
import com.android.carcarcar.R
import com.android.carcarcar.databinding.MainFragmentBinding
import com.android.carcarcar.ui.carsource.fragment.CarSourceFragment
import com.android.carcarcar.ui.home.fragment.HomeFragment
import com.android.carcarcar.ui.mine.fragment.MineFragment
import com.android.carcarcar.ui.news.NewsFragment
import com.android.carcarcar.ui.wantbuy.fragment.WantBuyFragment
import com.android.commonlibs.base.BaseMainFragment
import me.yokeyword.fragmentation.ISupportFragment

/**
 * 首页容器：底部 tabs 切换 首页(0)、车源(1)、求购(2)、资讯(3)、我的(4)
 */
class MainFragment : BaseMainFragment<MainFragmentBinding>() {

    /**
     * Ordered to match tab positions, so tab.position indexes straight into it.
     */
    private lateinit var fragments: Array<ISupportFragment>
    private var current = 0
    /**
     * The tab that called startForResult; onFragmentResult hands the result back to it, since
     * CarSourceFragment and WantBuyFragment use the same request codes.
     */
    private var resultTarget: ISupportFragment? = null

    companion object {
        fun newInstance() = MainFragment()
    }

    override fun getLayoutId() = R.layout.main_fragment

    override fun initUI() {
        val home = findChildFragment(HomeFragment::class.java)
        // No HomeFragment child means a fresh start; otherwise the restored pages are looked up
        // and reused.
        if (home == null) {
            fragments = arrayOf(HomeFragment.newInstance(), CarSourceFragment.newInstance(), WantBuyFragment.newInstance(),
                    NewsFragment.newInstance(), MineFragment.newInstance())
            loadMultipleRootFragment(R.id.container, 0, *fragments)
        } else {
            fragments = arrayOf(home, findChildFragment(CarSourceFragment::class.java), findChildFragment(WantBuyFragment::class.java),
                    findChildFragment(NewsFragment::class.java), findChildFragment(MineFragment::class.java))
        }
        // Tabs are added before the listener, so the automatic selection of the first tab does not
        // call showHideFragment.
        arrayOf("首页", "车源", "求购", "资讯", "我的").forEach { mDataBinding.tabs.addTab(mDataBinding.tabs.newTab().setText(it)) }
        mDataBinding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Hides the page at the old index before current is moved to the new one.
                showHideFragment(fragments[tab.position], fragments[current])
                current = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    override fun initData() {
    }

    fun selectTab(index: Int) {
        // An index outside the tabs gives null and is ignored; a valid, unselected index fires
        // onTabSelected.
        mDataBinding.tabs.getTabAt(index)?.select()
    }

    override fun startForResult(toFragment: ISupportFragment, requestCode: Int) {
        // Recorded before starting, while current still points at the calling tab.
        resultTarget = fragments[current]
        super.startForResult(toFragment, requestCode)
    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        // Does nothing if startForResult was never called from here.
        resultTarget?.onFragmentResult(requestCode, resultCode, data)
    }
}

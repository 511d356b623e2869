/*
 * Shows a short sectioned list of gearbox options and returns the text of the tapped option.
 * newInstance stores the current value in the arguments. initData marks the option whose text
 * equals that value exactly as selected, then gives the list to GearBoxSectionAdapter. initUI
 * wires the sticky header and a tap handler that returns the text through setFragmentResult and
 * pops.
 */
package com.android.carcarcar.ui.carsource.fragment

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.widget.TextView
import com.android.carcarcar.R
import com.android.carcarcar.adapter.GearBoxSectionAdapter
import com.android.carcarcar.bean.GearBox
import com.android.carcarcar.bean.GearBoxSectionEntity
import com.android.carcarcar.databinding.BrandSelectFragmentBinding
import com.android.commonlibs.base.BaseTopbarFragment
import com.android.commonlibs.widget.stickyrv.StickyItemDecoration
import com.chad.library.adapter.base.entity.SectionEntity
import kotlinx.android.synthetic.main.sticky_recycler_layout.*

class GearBoxFragment : BaseTopbarFragment<BrandSelectFragmentBinding>() {

    private val gearBoxSectionAdapter: GearBoxSectionAdapter by lazy { GearBoxSectionAdapter() }

    companion object {
        /**
         * text is the current gearbox value; unlike the colour picker, it is compared by exact
         * equality.
         */
        fun newInstance(text: String): GearBoxFragment {
            val fragment = GearBoxFragment()

            val args = Bundle()
            args.run {
                putString("text", text)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun initUI() {
        super.initUI()
        mBaseBinding.topbar.setTitle("变速箱")
        initHeaderSticky()

        carbrandRv.layoutManager = LinearLayoutManager(_mActivity)
        carbrandRv.adapter = gearBoxSectionAdapter
        // Any tap ends the selection at once; only the option's text is returned, under the "data"
        // key.
        gearBoxSectionAdapter.setOnItemClickListener { adapter, view, i ->
            val data = adapter.getItem(i) as SectionEntity<GearBox>
            val bundle = Bundle()
            bundle.putString("data", data.t.text)
            setFragmentResult(RESULT_OK, bundle)
            pop()
        }

    }

    private fun initHeaderSticky() {
        val headView = stickyHeader.findViewById<TextView>(R.id.header)
        // Fills the sticky header with the header text of the adapter item at the given position.
        stickyHeader.setDataCallback {
            val item = gearBoxSectionAdapter.getItem(it)
            headView.text = item!!.header
        }
        val decoration = StickyItemDecoration(stickyHeader, gearBoxSectionAdapter.headerViewType)
        carbrandRv.addItemDecoration(decoration)
    }

    override fun initData() {
        val text = arguments?.getString("text")
        val list = ArrayList<GearBoxSectionEntity>()
        // Headers and options are interleaved, so 不限 sits under its own 全部 header, apart from the
        // two real gearbox types.
        list.add(GearBoxSectionEntity(true, "全部"))
        list.add(GearBoxSectionEntity(GearBox("不限")))
        list.add(GearBoxSectionEntity(true, "变速箱"))
        list.add(GearBoxSectionEntity(GearBox("自动挡")))
        list.add(GearBoxSectionEntity(GearBox("手动挡")))
        list.forEach {
            it.t?.run {
                // Header entries have a null t and are skipped. Equality means "自动挡" marks only
                // that row, and a missing argument marks none.
                if (this.text == text) {
                    this.isSelect = true
                }
            }
        }
        gearBoxSectionAdapter.setNewData(list)
    }


    override fun getLayoutId(): Int {
        return R.layout.sticky_recycler_layout
    }
}

/*
 * Shows a list of transfer-count choices, from "无" to "10次", under a sticky section header, and
 * returns the tapped choice to whoever opened it. initUI sets the title, wires the sticky header
 * and the RecyclerView, and registers the click handler. initData builds the section list, marks
 * the entry whose text equals the "text" argument as selected, and hands the list to the adapter.
 * A tap puts the item's text under "data" in a result Bundle with RESULT_OK and pops this
 * fragment.
 */
package com.android.carcarcar.ui.carsource.fragment

import android.app.Activity
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.TextView

import com.android.carcarcar.R
import com.android.carcarcar.adapter.CarTransferSectionAdapter
import com.android.carcarcar.bean.CarTransfer
import com.android.carcarcar.bean.CarTransferSectionEntity
import com.android.carcarcar.databinding.BrandSelectFragmentBinding
import com.android.commonlibs.base.BaseTopbarFragment
import com.android.commonlibs.widget.stickyrv.StickyHeadContainer
import com.android.commonlibs.widget.stickyrv.StickyItemDecoration
import com.chad.library.adapter.base.entity.SectionEntity

class CarTransferFragment : BaseTopbarFragment<BrandSelectFragmentBinding>() {

    /**
     * Created lazily on first access, which happens during initUI, so one adapter backs the list,
     * the click handler and the sticky header.
     */
    private val carTransferSectionAdapter: CarTransferSectionAdapter by lazy {
        CarTransferSectionAdapter()
    }


    override fun getLayoutId(): Int {
        return R.layout.sticky_recycler_layout
    }


    override fun initUI() {
        super.initUI()
        mBaseBinding.topbar.setTitle("过户次数")
        initHeaderSticky()
        // The RecyclerView is looked up by id on the fragment's root view, and view!! requires
        // this to run after the view exists.
        view!!.findViewById<RecyclerView>(R.id.carbrandRv).layoutManager =
            LinearLayoutManager(_mActivity)
        view!!.findViewById<RecyclerView>(R.id.carbrandRv).adapter = carTransferSectionAdapter
        carTransferSectionAdapter.setOnItemClickListener { adapter, view, position ->
            val data = adapter.getItem(position) as SectionEntity<CarTransfer>
            val bundle = Bundle()
            bundle.putString("data", data.t.text)
            setFragmentResult(Activity.RESULT_OK, bundle)
            pop()
        }

    }

    override fun initData() {
        // Null when no "text" argument was given; in that case no entry matches and nothing is
        // preselected.
        val text = arguments?.getString("text")
        val list = ArrayList<CarTransferSectionEntity>()

        // The true flag makes this entry the section header titled "过户次数"; the entries after it
        // are the selectable rows.
        list.add(CarTransferSectionEntity(true, "过户次数"))
        list.add(CarTransferSectionEntity(CarTransfer("无")))
        list.add(CarTransferSectionEntity(CarTransfer("1次")))
        list.add(CarTransferSectionEntity(CarTransfer("2次")))
        list.add(CarTransferSectionEntity(CarTransfer("3次")))
        list.add(CarTransferSectionEntity(CarTransfer("4次")))
        list.add(CarTransferSectionEntity(CarTransfer("5次")))
        list.add(CarTransferSectionEntity(CarTransfer("6次")))
        list.add(CarTransferSectionEntity(CarTransfer("7次")))
        list.add(CarTransferSectionEntity(CarTransfer("8次")))
        list.add(CarTransferSectionEntity(CarTransfer("9次")))
        list.add(CarTransferSectionEntity(CarTransfer("10次")))
        // Header entries carry no CarTransfer, hence the null check. An exact text match, e.g. the
        // argument "2次", marks that row as selected.
        for (carTransferSectionEntity in list) {
            val carTransfer = carTransferSectionEntity.t;
            if (carTransfer != null && carTransfer.text == text) {
                carTransfer.isSelect = true
            }
        }
        carTransferSectionAdapter.setNewData(list)

    }

    /**
     * Builds the sticky header. The container's TextView shows the header text of the item at the
     * reported position, and StickyItemDecoration uses the adapter's header view type to tell
     * which rows are headers and when to pin the container.
     */
    private fun initHeaderSticky() {
        val header: TextView = view!!.findViewById<StickyHeadContainer>(
            R.id.stickyHeader
        ).findViewById<TextView>(R.id.header)

        view!!.findViewById<StickyHeadContainer>(
            R.id.stickyHeader
        ).setDataCallback(object : StickyHeadContainer.DataCallback {
           // item!! assumes that pos refers to an item that exists in the adapter.
           override fun onDataChange(pos: Int) {
                val item = carTransferSectionAdapter.getItem(pos)
                header.text = item!!.header
            }

        })

        val decoration = StickyItemDecoration(
            view!!.findViewById<StickyHeadContainer>(
                R.id.stickyHeader
            ), carTransferSectionAdapter.headerViewType
        )
        view!!.findViewById<RecyclerView>(R.id.carbrandRv).addItemDecoration(decoration)
    }

    companion object {
        /**
         * Passes in the currently chosen text so that initData can preselect it.
         */
        fun newInstance(text: String): CarTransferFragment {

            val args = Bundle();
            args.putString("text", text);
            val fragment = CarTransferFragment();
            fragment.arguments = args;
            return fragment;
        }
    }


}

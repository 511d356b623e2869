/*
 * Shows a price-range picker: a sticky-sectioned list of preset ranges and, optionally, a header
 * where a custom min/max range can be typed. Either path wraps the choice in a CarPrice, hands it
 * back with setFragmentResult(RESULT_OK) under "data" and pops the fragment. The two arguments set
 * by newInstance decide whether the input header exists and which range starts out selected or
 * pre-filled. initData reads headerBinding, so the custom range is filled in only if
 * initHeaderView has already created the header.
 */
package com.android.carcarcar.ui.wantbuy.fragment

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.widget.TextView
import com.android.carcarcar.R
import com.android.carcarcar.adapter.CarPriceSectionAdapter
import com.android.carcarcar.bean.CarPrice
import com.android.carcarcar.bean.CarPriceSectionEntity
import com.android.carcarcar.databinding.BrandSelectFragmentBinding
import com.android.carcarcar.databinding.CarPriceInputHeaderBinding
import com.android.commonlibs.base.BaseTopbarFragment
import com.android.commonlibs.widget.stickyrv.StickyHeadContainer
import com.android.commonlibs.widget.stickyrv.StickyItemDecoration
import com.chad.library.adapter.base.entity.SectionEntity
import kotlinx.android.synthetic.main.sticky_recycler_layout.*

class SelectCarPriceFragment : BaseTopbarFragment<BrandSelectFragmentBinding>() {

    // Read from the arguments in initUI; when false, no input header is inflated and headerBinding
    // stays null.
    private var isContainerHeader: Boolean = false
    private var headerBinding: CarPriceInputHeaderBinding? = null
    private val carPriceSectionAdapter: CarPriceSectionAdapter by lazy {
        CarPriceSectionAdapter()
    }

    companion object {

        /**
         * text is a previously chosen priceText such as "5-8" or "3-8万". initData uses it to mark
         * the matching preset or, if none matches, to pre-fill the input header.
         */
        fun newInstance(isContainerHeader: Boolean = false, text: String): SelectCarPriceFragment =
                SelectCarPriceFragment().apply {
                    arguments = Bundle().apply {
                        putBoolean("isContainerHeader", isContainerHeader)
                        putString("carPrice", text)
                    }
                }
    }

    override fun initUI() {
        super.initUI()
        mBaseBinding.topbar.setTitle("价格")
        // Throws if the fragment was built without an arguments Bundle, i.e. not through
        // newInstance.
        isContainerHeader = arguments!!.getBoolean("isContainerHeader", false)
        initHeaderSticky()
        carbrandRv.layoutManager =
                LinearLayoutManager(_mActivity)
        carbrandRv.adapter = carPriceSectionAdapter
        carPriceSectionAdapter.setOnItemClickListener { adapter, view, position ->
            val data: SectionEntity<CarPrice> = adapter.getItem(position) as SectionEntity<CarPrice>
            // The caller receives RESULT_OK and the chosen CarPrice under "data".
            setFragmentResult(RESULT_OK, Bundle().apply {
                putSerializable("data", data.t)
            })
            pop()
        }
        initHeaderView()
    }

    private fun initHeaderView() {
        if (isContainerHeader) {
            headerBinding = DataBindingUtil.inflate(LayoutInflater.from(_mActivity),
                    R.layout.car_price_input_header, null, false)
            carPriceSectionAdapter.addHeaderView(headerBinding!!.root)
            headerBinding!!.okBtn.setOnClickListener {
                // Checked before any toFloat call, because converting empty text would throw
                // NumberFormatException.
                if (headerBinding!!.priceMinEdit.text.isEmpty() ||
                        headerBinding!!.priceMaxEdit.text.isEmpty()) {
                    showToast("请输入完整价格区间")
                    return@setOnClickListener
                }

                val maxPrice = headerBinding!!.priceMaxEdit.text.toString()
                        .toFloat()
                // The max value is parsed first so that a non-positive upper bound is rejected
                // before the min/max comparison.
                if (maxPrice <= 0) {
                    showToast("最大价格不得小于零")
                    return@setOnClickListener
                }

                // Requires min strictly below max: 5 and 5 is rejected, 5 and 8 passes.
                if (headerBinding!!.priceMinEdit.text.toString()
                                .toFloat() >= headerBinding!!.priceMaxEdit.text.toString()
                                .toFloat()) {
                    showToast("最大价格需大于最小价格")
                    return@setOnClickListener
                }

                setFragmentResult(RESULT_OK, Bundle().apply {
                    // Input 3 and 8 gives priceText "3-8", returned as CarPrice("3-8万", "3-8"),
                    // the same shape as the presets in initData.
                    val priceText = headerBinding!!.priceMinEdit.text.toString() + "-" +
                            headerBinding!!.priceMaxEdit.text.toString()
                    putSerializable("data", CarPrice(priceText + "万", priceText))
                })
                pop()
            }
        }
    }

    private fun initHeaderSticky() {
        val headerView: TextView =
                stickyHeader.findViewById<TextView>(R.id.header)
        stickyHeader.setDataCallback(
                object : StickyHeadContainer.DataCallback {
                    // Called with the adapter position whose section title should appear in the
                    // pinned header view.
                    override fun onDataChange(pos: Int) {
                        // The cast and the !! assume the item at pos is a CarPriceSectionEntity; a
                        // null item there throws.
                        val item = carPriceSectionAdapter.getItem(pos) as CarPriceSectionEntity?
                        headerView.text = item!!.header
                    }
                })
        // Only rows of the adapter's header view type are pinned, so section titles stick while
        // the price rows scroll under them.
        val stickyHeaderDecoration =
                StickyItemDecoration(stickyHeader,
                        carPriceSectionAdapter.headerViewType)
        carbrandRv.addItemDecoration(stickyHeaderDecoration)
    }

    override fun initData() {
        val mList: MutableList<CarPriceSectionEntity> = ArrayList()
        val selectPrice: String? = arguments?.getString("carPrice")
        // Entries built with (true, title) are section rows whose t is null; the null check in the
        // loop below skips them.
        mList.add(CarPriceSectionEntity(true, "全部"))
        mList.add(CarPriceSectionEntity((CarPrice("不限价格", "0-0"))))
        mList.add(CarPriceSectionEntity(true, "价格"))
        mList.add(CarPriceSectionEntity((CarPrice("3万及以下", "0-3"))))
        mList.add(CarPriceSectionEntity((CarPrice("3-5万", "3-5"))))
        mList.add(CarPriceSectionEntity((CarPrice("5-8万", "5-8"))))
        mList.add(CarPriceSectionEntity((CarPrice("8-10万", "8-10"))))
        mList.add(CarPriceSectionEntity((CarPrice("10-15万", "10-15"))))
        mList.add(CarPriceSectionEntity((CarPrice("15-30万", "15-30"))))
        mList.add(CarPriceSectionEntity((CarPrice("30-50万", "30-50"))))
        mList.add(CarPriceSectionEntity((CarPrice("50-100万", "50-100"))))
        mList.add(CarPriceSectionEntity((CarPrice("100万及以上", "100-0"))))

        var priceMatch = false
        mList.forEach {
            if (it.t != null &&
                    it.t.priceText.replace("不限", "") == selectPrice) {
                it.t.isSelect = true
                priceMatch = true
            }
        }
        // 未匹配预设区间时回显自定义价格区间
        if (!selectPrice.isNullOrEmpty()
                && !priceMatch) {
            // A custom value such as "3-8万" becomes ["3", "8"]; index 0 fills the min field and
            // index 1 the max field.
            val list = selectPrice.replace("万", "")
                    .split("-")

            // A value without "-" splits into one element and is ignored.
            if (list.size >= 2) {
                headerBinding?.also {
                    it.priceMaxEdit.setText(list[1])
                    it.priceMinEdit.setText(list[0])
                }
            }
        }
        // Runs after the selection flags are set, so the list is rendered with the chosen row
        // already marked.
        carPriceSectionAdapter.setNewData(mList)
    }

    // The layout supplies carbrandRv and stickyHeader, which are reached through the synthetic
    // import.
    override fun getLayoutId(): Int = R.layout.sticky_recycler_layout
}

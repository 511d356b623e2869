/*
 * Lets the user pick a car colour from a fixed, sectioned list and hands the choice back to the
 * fragment that opened it. newInstance stores a multi-choice flag and the earlier colour text in
 * the arguments. initUI reads the flag, attaches the adapter and the sticky header, and wires the
 * tap handling. initData builds the list and pre-selects colours whose names appear in the earlier
 * text. In single-choice mode a tap returns the tapped CarColor and pops. In multi-choice mode
 * taps toggle isSelect, and the top-bar button returns the selected names. The inner adapter reads
 * the fragment's isMulitChoose to decide how each row shows selection.
 */
package com.android.carcarcar.ui.carsource.fragment

import android.graphics.Color
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.TextView
import com.android.carcarcar.R
import com.android.carcarcar.bean.CarColor
import com.android.carcarcar.bean.ColorSectionEntity
import com.android.carcarcar.databinding.BrandSelectFragmentBinding
import com.android.carcarcar.databinding.ColorSelectListItemBinding
import com.android.commonlibs.base.BaseTopbarFragment
import com.android.commonlibs.databinding.adapter.BaseSectionDataBindingAdapter
import com.android.commonlibs.databinding.adapter.DataBindingViewHolder
import com.android.commonlibs.qmui.addRightTextButton
import com.android.commonlibs.widget.stickyrv.StickyItemDecoration
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.util.QMUIDrawableHelper
import kotlinx.android.synthetic.main.sticky_recycler_layout.*

class ColorSelectFragment : BaseTopbarFragment<BrandSelectFragmentBinding>() {

    // Created lazily on first use; the click handlers, the sticky-header callback and initData all
    // share this one instance and its data list.
    private val colorSectionAdapter: CarColorSectionAdapter by lazy { CarColorSectionAdapter() }

    // Set from the arguments in initUI before the adapter is attached, so convert already sees the
    // right mode when rows first bind.
    private var isMulitChoose: Boolean = false

    companion object {
        /**
         * carColorText is the earlier selection, for example "黑色/红色"; initData matches colour
         * names against it by substring to pre-select rows.
         */
        fun newInstance(isMulitChoose: Boolean = false, carColorText: String): ColorSelectFragment {
            val fragment = ColorSelectFragment()

            val args = Bundle()
            args.run {
                putBoolean("isMulitChoose", isMulitChoose)
                putString("carColorText", carColorText)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun initUI() {
        super.initUI()
        mBaseBinding.topbar.setTitle("颜色")
        // The !! makes initUI throw if the fragment was given no arguments, so it has to be built
        // through newInstance.
        isMulitChoose = arguments!!.getBoolean("isMulitChoose", false)
        if (isMulitChoose) {
            // The confirm button exists only in multi-choice mode; in single-choice mode a tap
            // returns the result directly.
            mBaseBinding.topbar.addRightTextButton("确定") {
                val data = colorSectionAdapter.data
                val bundle = Bundle()
                val list = ArrayList<ColorSectionEntity>().apply {
                    data.forEach {
                        // Header rows have a null t and fail this test, so only colour items with
                        // isSelect true are collected, in list order.
                        if (it.t?.run { isSelect } == true) {
                            add(it)
                        }
                    }
                }
                // The result is the selected names joined by "/", so picking 黑色 and 红色 gives
                // "黑色/红色", the same shape initData can pre-select from later.
                bundle.putString("data", list.joinToString("/") { it.t!!.color_name })
                setFragmentResult(RESULT_OK, bundle)
                pop()
            }
        }
        initHeaderSticky()

        carbrandRv.layoutManager = LinearLayoutManager(_mActivity)
        carbrandRv.adapter = colorSectionAdapter
        colorSectionAdapter.setOnItemClickListener { adapter, view, i ->
            val data = adapter.getItem(i) as ColorSectionEntity

            if (isMulitChoose) {
                // Only toggles the flag; nothing is returned until confirm is pressed, and the
                // full refresh redraws every checkbox from isSelect.
                data.t!!.isSelect = !data.t!!.isSelect

                adapter.notifyDataSetChanged()
            } else {
                val bundle = Bundle()
                // Unlike multi-choice mode, which returns a string, this returns the tapped
                // CarColor object itself under the same "data" key.
                bundle.putSerializable("data", data.t)
                setFragmentResult(RESULT_OK, bundle)
                pop()
            }
        }

    }

    private fun initHeaderSticky() {
        val headView = stickyHeader.findViewById<TextView>(R.id.header)
        // The sticky header's text is refilled from the adapter item at the position the callback
        // passes in.
        stickyHeader.setDataCallback {
            val item = colorSectionAdapter.getItem(it)
            headView.text = item!!.header
        }
        // The decoration uses the adapter's header view type to tell section rows from colour
        // rows.
        val decoration = StickyItemDecoration(stickyHeader, colorSectionAdapter.headerViewType)
        carbrandRv.addItemDecoration(decoration)
    }

    override fun initData() {

        val list = ArrayList<ColorSectionEntity>()

        val carColorText = arguments?.getString("carColorText")

        // The true flag makes this entry a section header titled 颜色; every later entry wraps a
        // CarColor and starts unselected.
        list.add(ColorSectionEntity(true, "颜色"))
        list.add(ColorSectionEntity(CarColor("黑色", Color.parseColor("#000000"))))
        list.add(ColorSectionEntity(CarColor("白色", Color.parseColor("#ffffff"))))
        list.add(ColorSectionEntity(CarColor("灰色", Color.parseColor("#999999"))))
        list.add(ColorSectionEntity(CarColor("银色", Color.parseColor("#d9d9d9"))))
        list.add(ColorSectionEntity(CarColor("红色", Color.parseColor("#c62825"))))
        list.add(ColorSectionEntity(CarColor("蓝色", Color.parseColor("#1e4e9a"))))
        list.add(ColorSectionEntity(CarColor("绿色", Color.parseColor("#469013"))))
        list.add(ColorSectionEntity(CarColor("黄色", Color.parseColor("#f9e417"))))
        list.add(ColorSectionEntity(CarColor("香槟金", Color.parseColor("#c6a36b"))))
        list.add(ColorSectionEntity(CarColor("紫色", Color.parseColor("#5d3483"))))
        list.add(ColorSectionEntity(CarColor("其他", Color.parseColor("#dfdfdf"))))

        list.forEach {
            // This is a substring test, so "黑色/红色" pre-selects 黑色 and 红色, and a null or missing
            // argument selects nothing.
            if (it.t != null && carColorText != null && carColorText.contains(it.t!!.color_name)) {
                it.t!!.isSelect = true
            }
        }

        colorSectionAdapter.setNewData(list)
    }

    override fun getLayoutId(): Int {
        return R.layout.sticky_recycler_layout
    }

    inner class CarColorSectionAdapter :
        BaseSectionDataBindingAdapter<ColorSectionEntity>(
            R.layout.color_select_list_item,
            R.layout.section_header_layout, null
        ) {

        override fun convertHead(helper: DataBindingViewHolder, item: ColorSectionEntity) {
            helper.setText(
                R.id.header,
                item.header
            )
        }

        override fun convert(helper: DataBindingViewHolder, item: ColorSectionEntity) {
            val binding = helper.binding as ColorSelectListItemBinding
            binding.text.text = item.t!!.color_name
            // Builds a 20dp square drawable filled with the item's colorInt, passing 10dp as the
            // border-width argument.
            var size = QMUIDisplayHelper.dp2px(mContext, 20)
            var borderWidth = QMUIDisplayHelper.dp2px(mContext, 10)
            var drawable =
                QMUIDrawableHelper.createDrawableWithSize(mContext.resources, size, size, borderWidth, item.t!!.colorInt)
            binding.color.apply {
                setImageDrawable(drawable)
            }
            // Multi-choice shows the checkbox bound to isSelect. Single-choice instead marks a
            // selected row with the primary text colour and a visible mask, and resets both for
            // unselected rows.
            if (isMulitChoose) {
                binding.cbZhifu.apply {
                    visibility = View.VISIBLE
                    isChecked = item.t!!.isSelect
                }
            } else {
                if (item.t!!.isSelect) {
                    binding.text.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                    binding.maskIv.visibility = View.VISIBLE
                } else {
                    binding.text.setTextColor(ContextCompat.getColor(mContext, R.color.text_black_1))
                    binding.maskIv.visibility = View.GONE
                }
            }

        }
    }
}

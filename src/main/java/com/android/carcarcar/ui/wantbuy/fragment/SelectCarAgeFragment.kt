/*
 * Shows a two-section list of car age ranges with a sticky section title and, when the
 * "isContainerHeader" argument is true, a header with min and max fields for a custom range.
 * Either path wraps a CarAge in a Bundle under "data", sends it with setFragmentResult(RESULT_OK)
 * and pops the fragment. initData pre-marks the option matching the "carAge" argument, and
 * otherwise tries to fill the custom fields from that text.
 */
package com.android.carcarcar.ui.wantbuy.fragment

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.widget.TextView
import com.android.carcarcar.R
import com.android.carcarcar.adapter.CarAgeSectionAdapter
import com.android.carcarcar.bean.CarAge
import com.android.carcarcar.bean.CarAgeSectionEntity
import com.android.carcarcar.databinding.BrandSelectFragmentBinding
import com.android.carcarcar.databinding.CarAgeInputHeaderBinding
import com.android.commonlibs.base.BaseTopbarFragment
import com.android.commonlibs.widget.stickyrv.StickyHeadContainer
import com.android.commonlibs.widget.stickyrv.StickyItemDecoration
import com.chad.library.adapter.base.entity.SectionEntity
import kotlinx.android.synthetic.main.sticky_recycler_layout.view.*

class SelectCarAgeFragment : BaseTopbarFragment<BrandSelectFragmentBinding>(){

    //是否在容器中包含头部
    private var isContainerHeader: Boolean = false
    // Non-null only after initHeaderView inflated the custom-range header, so initData's prefill
    // is skipped whenever the header is absent.
    private var headerBinding: CarAgeInputHeaderBinding? = null
    private val carAgeSectionAdapter by lazy { CarAgeSectionAdapter() }

    companion object {
        /**
         * Both values go into the arguments Bundle; the defaults give a plain list with nothing
         * preselected.
         */
        fun newInstance(isContainerHeader: Boolean = false, carAge: String = ""): SelectCarAgeFragment {
            val args = Bundle()
            args.putBoolean("isContainerHeader", isContainerHeader)
            args.putSerializable("carAge", carAge)
            val fragment = SelectCarAgeFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.sticky_recycler_layout
    }

    override fun initUI() {
        super.initUI()
        mBaseBinding.topbar.setTitle("车龄")
        isContainerHeader = arguments!!.getBoolean("isContainerHeader", false)
        initHeaderSticky()
        view!!.carbrandRv.layoutManager = LinearLayoutManager(_mActivity)
        view!!.carbrandRv.adapter = carAgeSectionAdapter
        // Clicking an option clears isSelect on every non-header row, marks only the clicked one,
        // refreshes the list, then returns that CarAge and closes.
        carAgeSectionAdapter.setOnItemClickListener { adapter, _, position ->
            val carAgeEntity = (adapter.getItem(position) as SectionEntity<CarAge>).t
            val lists = adapter.data as List<CarAgeSectionEntity>
            for (bean in lists) {
                if (bean.isHeader)
                    continue
                bean.t.isSelect = false
            }
            carAgeEntity.isSelect = true
            adapter.notifyDataSetChanged()
            val bundle = Bundle()
            bundle.putSerializable("data", carAgeEntity)
            setFragmentResult(RESULT_OK, bundle)
            pop()
        }
        // Called after the adapter is attached, so the header view is added to the adapter the
        // list already uses.
        initHeaderView()
    }

    private fun initHeaderView() {
        // Without the custom-range option no header is inflated and headerBinding stays null.
        if (!isContainerHeader) {
            return
        }
        headerBinding = DataBindingUtil.inflate<CarAgeInputHeaderBinding>(LayoutInflater.from(_mActivity), R.layout.car_age_input_header, null, false)
        carAgeSectionAdapter.addHeaderView(headerBinding!!.root)
        headerBinding!!.okBtn.setOnClickListener {
            // Each failed check shows a toast and keeps the fragment open. Both fields must be
            // filled and the maximum must be positive.
            if (headerBinding!!.ageMinEdit.text.isEmpty() || headerBinding!!.ageMaxEdit.text.isEmpty()) {
                showToast("请输入完整车龄区间")
                return@setOnClickListener
            }
            if (headerBinding!!.ageMaxEdit.text.toString().toInt() <= 0) {
                showToast("最大车龄不得小于零")
                return@setOnClickListener
            }
            // The minimum must be strictly below the maximum, so 5 and 5 is rejected, while 0 and
            // 3 passes.
            if (headerBinding!!.ageMinEdit.text.toString().toInt() >= headerBinding!!.ageMaxEdit.text.toString().toInt()) {
                showToast("最大车龄需大于最小车龄")
                return@setOnClickListener
            }
            val bundle = Bundle()
            // Min 2 and max 6 give "2-6", which is returned as CarAge("2-6年", "2-6").
            val ageText= headerBinding!!.ageMinEdit.text.toString() + "-" + headerBinding!!.ageMaxEdit.text.toString()
            bundle.putSerializable("data", CarAge("${ageText}年",ageText))
            setFragmentResult(RESULT_OK, bundle)
            pop()
        }
    }

    /**
     * 头部悬浮
     */
    private fun initHeaderSticky() {
        val header = view!!.stickyHeader.findViewById<TextView>(R.id.header)
        // When the list scrolls, the floating header's TextView takes the header text of the
        // adapter item at the reported position.
        view!!.stickyHeader.setDataCallback(object : StickyHeadContainer.DataCallback {
            override fun onDataChange(pos: Int) {
                val entity = carAgeSectionAdapter.getItem(pos)
                header.setText(entity!!.header)

            }
        })

        // The decoration is keyed on the adapter's section header view type, so only section
        // header rows drive the floating header.
        val mDecoration = StickyItemDecoration(view!!.stickyHeader, carAgeSectionAdapter.headerViewType)
        view!!.carbrandRv.addItemDecoration(mDecoration)

    }

    override fun initData() {
        val adapterData = ArrayList<CarAgeSectionEntity>()
        // The text given to newInstance, compared against each option's ageText to restore the
        // previous choice.
        val selectString = arguments?.getString("carAge")
        adapterData.add(CarAgeSectionEntity(true, "全部"))
        adapterData.add(CarAgeSectionEntity(CarAge("不限", "0-0")))
        adapterData.add(CarAgeSectionEntity(true, "车龄"))
        adapterData.add(CarAgeSectionEntity(CarAge("一年以内", "0-1")))
        adapterData.add(CarAgeSectionEntity(CarAge("1-3年", "1-3")))
        adapterData.add(CarAgeSectionEntity(CarAge("3-5年", "3-5")))
        adapterData.add(CarAgeSectionEntity(CarAge("5-8年", "5-8")))
        adapterData.add(CarAgeSectionEntity(CarAge("8-10年", "8-10")))
        adapterData.add(CarAgeSectionEntity(CarAge("10年以上", "10-0")))
        var hasSelect = false
        // Section header rows have no CarAge, hence the null check. A match marks that option as
        // selected.
        adapterData.forEach {
            val carAge = it.t
            if (carAge != null && carAge.ageText == selectString) {
                carAge.isSelect = true
                hasSelect = true
            }
        }
        if (!selectString.isNullOrEmpty() && !hasSelect) {//已输入的车龄数据
            // "年" is removed before splitting, so "2-6年" and "2-6" both yield min 2 and max 6.
            val split = selectString.replace("年","").split("-")
            if(split.size>=2){
                headerBinding?.let {
                    it.ageMaxEdit.setText(split[1])
                    it.ageMinEdit.setText(split[0])
                }
            }
        }
        // The adapter only receives the list after the selection flags are set, so the first draw
        // already shows the restored choice.
        carAgeSectionAdapter.setNewData(adapterData)
    }


}

/*
 * A two-step region picker: a province list with sticky section headers, then a city panel that
 * slides in for the chosen province. Province and city lists arrive from an activity-scoped
 * ViewModel through LiveData observers registered in initData. Tapping a province opens the city
 * panel, and only after the panel's animation ends does it ask the ViewModel for that province's
 * cities. When isHasAll is set, a nationwide province entry and an unrestricted-city entry are put
 * at the top of the lists. Either kind of pick ends in setResult, which returns a City and closes
 * the fragment.
 */
package com.android.carcarcar.ui.carsource.fragment

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.animation.Animation
import android.widget.TextView

import com.android.carcarcar.R
import com.android.carcarcar.adapter.ProvinceSectionAdapter
import com.android.carcarcar.bean.City
import com.android.carcarcar.bean.CitySectionEntity
import com.android.carcarcar.bean.Province
import com.android.carcarcar.bean.ProvinceSectionEntity
import com.android.carcarcar.databinding.CitySelectFragmentBinding
import com.android.carcarcar.ui.carsource.viewmodel.CitySelectViewModel
import com.android.carcarcar.widget.CitySelectContainer
import com.android.commonlibs.base.BaseTopbarFragment
import com.android.commonlibs.widget.stickyrv.StickyHeadContainer
import com.android.commonlibs.widget.stickyrv.StickyItemDecoration
import com.chad.library.adapter.base.BaseQuickAdapter

import kotlinx.android.synthetic.main.city_select_fragment.*

class CitySelectFragment : BaseTopbarFragment<CitySelectFragmentBinding>() {

    // Scoped to the host activity, so loaded provinces outlive this fragment and initData can skip
    // fetching them again.
    private val citySelectViewModel by lazy {
        ViewModelProviders.of(_mActivity).get(CitySelectViewModel::class.java)
    }
    var selectProvince: Province? = null
    private val provinceSectionAdapter by lazy {
        ProvinceSectionAdapter()
    }
    private var isHasAll = false
    override fun initUI() {
        super.initUI()
        // Read here, before either list observer can run, because both observers depend on it. The
        // non-null assertion means the fragment must be created through newInstance.
        isHasAll = arguments!!.getBoolean("isHasAll", false)
        mBaseBinding.topbar.title = "选择地区"
        initHeaderSticky()
        carbrandRv.layoutManager = LinearLayoutManager(_mActivity)
        carbrandRv.adapter = provinceSectionAdapter
        provinceSectionAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN)
        showLoading()
        provinceSectionAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            val item = adapter!!.getItem(position) as ProvinceSectionEntity
            // Province id "0" is the nationwide entry added in initData. It is returned straight
            // away as a City with id "0", and the city panel never opens.
            if (item.t.province_id == "0") {
                setResult(City(item.t.province_id, item.t.province_name))
            } else {
                // Kept so the city listener can prefix the province name to the picked city.
                selectProvince = item.t
                cityContainer.emptyView.show(true)
                // Load the province's cities once the city panel has slid in
                cityContainer.show(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {

                    }

                    override fun onAnimationEnd(animation: Animation?) {
                        loadCity(item.t)
                    }

                    override fun onAnimationRepeat(animation: Animation?) {

                    }
                })
            }
        }
        // For example, province "广东" with city "广州" gives "广东广州", and the city with id "0" gives
        // "广东-不限城市".
        cityContainer.listener = {
            if (it.city_id == "0") {
                it.city_name = "${selectProvince?.province_name}-不限城市"
            } else {
                it.city_name = "${selectProvince?.province_name}${it.city_name}"
            }
            setResult(it)
        }
    }

    fun setResult(city: City) {
        val bundle = Bundle()
        bundle.putSerializable("data", city)
        // Callers read the chosen City from the "data" key with RESULT_OK. The fragment closes
        // after sending it.
        setFragmentResult(RESULT_OK, bundle)
        pop()
    }

    private fun initHeaderSticky() {
        val header = stickyHeader.findViewById<TextView>(R.id.header)
        stickyHeader.setDataCallback(object : StickyHeadContainer.DataCallback {
            override fun onDataChange(pos: Int) {
                val item = provinceSectionAdapter.getItem(pos)
                header.text = item!!.header
            }
        })
        // The header view type tells the decoration which rows are section headers, so the sticky
        // container can show the title of the current section.
        val decoration = StickyItemDecoration(stickyHeader, provinceSectionAdapter.headerViewType)
        carbrandRv.addItemDecoration(decoration)
    }

    override fun initData() {
        citySelectViewModel.provinceLiveData.observe(this, Observer<List<ProvinceSectionEntity>> {
            showContent()
            val provinces = it?.toMutableList()
            // toMutableList copies the emitted list, so the inserted entry never changes the
            // ViewModel's own data. A null emission reaches setNewData as null.
            if (null != provinces && isHasAll) {
                provinces.add(0, ProvinceSectionEntity(Province("0", "全国")))

            }
            provinceSectionAdapter.setNewData(provinces)
        })
        // Fetches only when nothing has been loaded yet, so reopening the picker reuses the
        // provinces already held by the activity-scoped ViewModel.
        if (citySelectViewModel.provinceLiveData.value.isNullOrEmpty()) {
            citySelectViewModel.provinceList()
        }
        citySelectViewModel.cityLiveData.observe(this, Observer {
            val cities = it?.toMutableList()
            if (null != cities && isHasAll) {
                // Index 0 becomes a "全部" section header and index 1 the id "0" city, which the
                // container listener renames.
                cities.add(0, CitySectionEntity(true, "全部"))
                cities.add(1, CitySectionEntity(City("0", "不限城市")))
            }
            cityContainer.setNewData(cities)
        })
    }

    fun loadCity(item: Province) {
        citySelectViewModel.cityList(item.province_id, item.province_name)
    }

    override fun getLayoutId(): Int {
        return R.layout.city_select_fragment
    }

    companion object {

        /**
         * With the default false, neither the nationwide option nor the unrestricted-city option
         * is added.
         */
        fun newInstance(isHasAll: Boolean = false): CitySelectFragment {
            val args = Bundle()
            args.putBoolean("isHasAll", isHasAll)
            val fragment = CitySelectFragment()
            fragment.arguments = args
            return fragment
        }
    }

}

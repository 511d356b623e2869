/*
 * A city picker that shows cities from CityLocationViewModel as a sectioned four-column grid, with
 * a header row for the located city and a nationwide choice, and a side letter bar that jumps
 * between sections. Location comes from a LocationViewModel scoped to the activity, so its fix and
 * chosen city are shared with other screens of that activity. Every way of choosing a city ends in
 * setCityResult, which saves the choice, publishes it and pops this screen. initHeaderView must
 * run before the location code in initUI, because that code writes into locationCityText, which
 * the header creates.
 */
package com.android.carcarcar.ui.home.fragment

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.graphics.Color
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.android.carcarcar.R
import com.android.carcarcar.base.UserHelper
import com.android.carcarcar.bean.City
import com.android.carcarcar.bean.CitySectionEntity
import com.android.carcarcar.databinding.CityLocationFragmentBinding
import com.android.carcarcar.ui.commonvm.LocationViewModel
import com.android.carcarcar.ui.home.viewmodel.CityLocationViewModel
import com.android.commonlibs.base.BaseTopbarFragment
import com.android.commonlibs.databinding.adapter.BaseSectionDataBindingAdapter
import com.android.commonlibs.databinding.adapter.DataBindingViewHolder
import com.android.commonlibs.net.ApiSubscriber
import com.android.commonlibs.widget.WaveSideBarView
import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindToLifecycle

class CityLocationFragment : BaseTopbarFragment<CityLocationFragmentBinding>() {


    private val cityAdapter by lazy { CityAdapter() }

    internal var locationCityText: TextView? = null
    /**
     * Scoped to the activity, so a previous fix and currentCityLiveData survive after this
     * fragment is popped and are seen by other fragments of the same activity.
     */
    internal val locationViewModel: LocationViewModel by lazy { ViewModelProviders.of(_mActivity).get(LocationViewModel::class.java) }

    /**
     * Also scoped to the activity, so a list loaded once is kept and initData can skip reloading
     * it.
     */
    private val cityViewModel by lazy { ViewModelProviders.of(_mActivity).get(CityLocationViewModel::class.java) }


    override fun getLayoutId(): Int = R.layout.city_location_fragment

    override fun initUI() {
        super.initUI()
        mBaseBinding.topbar.setTitle("选择地区")

        requireView().findViewById<RecyclerView>(R.id.recycler_view).setBackgroundColor(Color.WHITE)
        requireView().findViewById<RecyclerView>(R.id.recycler_view).layoutManager = GridLayoutManager(_mActivity, 4)
        requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = cityAdapter

        // The tapped entity's t field holds the City that is returned as the result.
        cityAdapter.setOnItemClickListener { adapter, _, position ->
            val city: CitySectionEntity = adapter.getItem(position) as CitySectionEntity
            setCityResult(city.t)
        }

        initHeaderView()
        initWaveSideBar()
        setEmptyViewBackground()
        // The loading state stays until the cityLiveData observer in initData calls showContent.
        showLoading()


        //定位
        locationViewModel.locationLiveData.observe(this, Observer { bdLocation ->
            if (bdLocation == null) {
                locationCityText?.text = "定位失败"
                return@Observer
            }
            locationCityText?.text = bdLocation.city
        })

        //没有定位信息，启动定位信息
        if (locationViewModel.locationLiveData.value == null) {
            locationViewModel.startLocation(_mActivity)
            locationCityText?.text = "正在定位..."
        }


    }

    private fun initWaveSideBar() {
        requireView().findViewById<WaveSideBarView>(R.id.sideView).visibility = View.VISIBLE
        requireView().findViewById<WaveSideBarView>(R.id.sideView).setOnTouchLetterChangeListener { letter -> // 该字母首次出现的位置
            val position = cityAdapter.getLetterPosition(letter)
            if (position != -1) {
                requireView().findViewById<RecyclerView>(R.id.recycler_view).scrollToPosition(position)
                val layoutManager = requireView().findViewById<RecyclerView>(R.id.recycler_view).layoutManager as GridLayoutManager
                // An offset of 0 puts the section header at the very top, not just somewhere on
                // screen.
                layoutManager.scrollToPositionWithOffset(position, 0)
            }
        }
    }


    private fun initHeaderView() {

        // The header is added to the adapter, so it scrolls with the grid instead of staying
        // fixed.
        val headView = LayoutInflater.from(_mActivity).inflate(R.layout.location_city_header, null, false)
        locationCityText = headView.findViewById(R.id.loadcity)
        val allCity = headView.findViewById<TextView>(R.id.allCity)
        cityAdapter.addHeaderView(headView) //添加头部

        locationCityText?.setOnClickListener {

            //1，获取不到经纬度，重新获取
            //2，获取到城市名称，通过后台查询
            if (locationViewModel.locationLiveData.value == null) {
                locationViewModel.startLocation(_mActivity)
                locationCityText?.text = "正在定位..."
            } else {
                // The located city name is sent to the backend to get a City with an id. The
                // request is bound to this fragment's lifecycle, and if the result is null the
                // screen stays open.
                locationViewModel.getLocalCity(locationViewModel.locationLiveData.value!!.city)
                        .bindToLifecycle(this)
                        .subscribe(object : ApiSubscriber<City>() {
                            override fun onApiSuccess(data: City?, msg: String) {
                                data?.let { setCityResult(it) }

                            }

                        })
            }

        }

        allCity.setOnClickListener {
            // A fixed City is built here instead of being taken from the list.
            setCityResult(City("0", "全国"))
        }

    }


    /**
     * The choice is persisted first and then published to observers of currentCityLiveData before
     * this screen is popped.
     */
    internal fun setCityResult(city: City) {
        UserHelper.saveCityId(city.city_id)
        UserHelper.saveCity(city.city_name)
        locationViewModel.currentCityLiveData.value = city
        pop()
    }


    override fun initData() {

        cityViewModel.cityLiveData.observe(this, Observer {
            showContent()
            cityAdapter.setNewData(it)
        })

        // Reloads when the cached list is null or empty, so an empty result is requested again
        // each time the screen opens.
        if ((cityViewModel.cityLiveData.value).isNullOrEmpty())
            cityViewModel.cityList()


    }


    /**
     * Uses two layouts: one for city cells and one for letter section headers.
     */
    class CityAdapter : BaseSectionDataBindingAdapter<CitySectionEntity>(R.layout.location_city_list_item
            , R.layout.location_city_section_header_layout, null) {

        override fun convertHead(helper: DataBindingViewHolder, item: CitySectionEntity) {
            helper.setText(R.id.header, item.header)
        }

        override fun convert(helper: DataBindingViewHolder, item: CitySectionEntity) {
            helper.setText(R.id.text, item.t.city_name)

        }


        //根据header获取集合中相应的位置
        fun getLetterPosition(letter: String): Int {
            // Linear scan that returns the first matching section header. Example: with one header
            // view and section "B" at data index 5, the result is 6.
            for ((index, value) in mData.withIndex()) {
                if (value.isHeader && value.header.equals(letter)) {
                    //在集合中找到和传进来的字母相同的位置
                    return index + headerLayoutCount
                }
            }
            return -1
        }

    }

    companion object {
        fun newInstance() = CityLocationFragment()
    }


}

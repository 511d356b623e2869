/*
 * Shows a paged, filterable list of cars for sale under an ad banner. One filter bar scrolls
 * inside the list, and a second pinned copy appears once the banner has scrolled away. Every
 * filter change writes into the shared params map, resets paging through setPullRefresh and then
 * calls carSourceList. Rows arrive only through carSourceLiveData, whose observer refills
 * pageRecyclerView. Brand, age and price pickers open through MainFragment.startForResult and come
 * back in onFragmentResult, while sort arrives from a popup callback. initUI builds the views and
 * listeners, and initData attaches the observers and fires the first list and banner loads.
 */
package com.android.carcarcar.ui.carsource.fragment

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import com.android.carcarcar.R
import com.android.carcarcar.adapter.HomeCarListAdapter
import com.android.carcarcar.base.AppHelper
import com.android.carcarcar.base.BaseUtils
import com.android.carcarcar.base.PageRecyclerView
import com.android.carcarcar.bean.Ad
import com.android.carcarcar.bean.CarAge
import com.android.carcarcar.bean.CarBrand
import com.android.carcarcar.bean.CarPrice
import com.android.carcarcar.bean.City
import com.android.carcarcar.bean.HomeData
import com.android.carcarcar.bean.SeriesType
import com.android.carcarcar.bean.SimpleCarData
import com.android.carcarcar.databinding.CarSourceFilterHeaderBinding
import com.android.carcarcar.databinding.CarSourceFragmentBinding
import com.android.carcarcar.databinding.HomeBannerHeaderBinding
import com.android.carcarcar.enumerate.AdBannerPosition
import com.android.carcarcar.ui.MainFragment
import com.android.carcarcar.ui.carsource.viewmodel.CarSourceViewModel
import com.android.carcarcar.ui.commonvm.LocationViewModel
import com.android.carcarcar.ui.home.fragment.CityLocationFragment
import com.android.carcarcar.ui.home.viewmodel.HomeViewModel
import com.android.carcarcar.widget.HomeSearchView
import com.android.commonlibs.base.BaseMainFragment
import com.android.commonlibs.base.start
import com.android.commonlibs.net.ApiSubscriber
import com.android.commonlibs.util.StatusBarFixFragmentMultiAdd
import com.bigkoo.convenientbanner.ConvenientBanner
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.qmuiteam.qmui.util.QMUIResHelper
import com.qmuiteam.qmui.util.QMUIViewHelper
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class CarSourceFragment : BaseMainFragment<CarSourceFragmentBinding>() {

    /**
     * Assigned in initHeaderView; loadBanner reads it, so running loadBanner before initHeaderView
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var bannerBinding: HomeBannerHeaderBinding
    /**
     * Pinned bar from the layout's include. It is internal so AgeFilterAction and
     * PriceFilterAction can read its current text, and they dereference it with !!.
     */
    internal var headerFilterBinding: CarSourceFilterHeaderBinding? = null
    /**
     * Copy of the filter bar added as a list header. Every set…Text method writes to both bars, so
     * the two always show the same labels.
     */
    private var listFilterBinding: CarSourceFilterHeaderBinding? = null
    /**
     * Holds the loaded rows and the current page number. setPullRefresh reads that page number
     * into params.
     */
    private val pageRecyclerView: PageRecyclerView<SimpleCarData> by lazy { PageRecyclerView<SimpleCarData>() }
    /**
     * The adapter is built on pageRecyclerView.all, so rows added to or cleared from
     * pageRecyclerView are what the adapter shows.
     */
    private val adapter: HomeCarListAdapter by lazy { HomeCarListAdapter(pageRecyclerView.all) }
    private val carSourceViewModel by lazy { ViewModelProviders.of(this)[CarSourceViewModel::class.java] }
    private val locationViewModel by lazy { ViewModelProviders.of(_mActivity)[LocationViewModel::class.java] }
    private val homeViewModel by lazy { ViewModelProviders.of(_mActivity)[HomeViewModel::class.java] }
    /**
     * Query sent by each carSourceList call. Keys stay in the map between calls, so keyword, sort,
     * brand, series, price and age filters combine until one is overwritten.
     */
    private val params by lazy { HashMap<String, String>() }

    override fun initUI() {
        StatusBarFixFragmentMultiAdd.requestApplyViewPadding(_mActivity, mDataBinding.searchView)
        // Pull-to-refresh goes back to refresh mode and reloads both the banner and the list.
        view!!.findViewById<SmartRefreshLayout>(R.id.refresh_layout).setOnRefreshListener(object : OnRefreshListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                setPullRefresh(true)
                loadBanner()
                carSourceList()
            }
        })

        // The sticky-filter scroll listener casts the layout manager to LinearLayoutManager, so
        // swapping this type breaks initStickyFilterView.
        view!!.findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(_mActivity)
        pageRecyclerView.bindAdapter(view!!.findViewById<RecyclerView>(R.id.recycler_view), adapter)
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN)
        adapter.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener{
            override fun onLoadMoreRequested() {
                // Load-more switches pageRecyclerView out of refresh mode and copies its pageNum into
                // params before the next request.
                setPullRefresh(false)
                carSourceList()
            }
        })
        adapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                // Rows are SimpleCarData, and a tap opens the detail page for that row's sell_id.
                val data = adapter.getItem(position) as SimpleCarData
                context?.start(CarSourceDetailFragment.newInstance(data.sell_id))
            }
        })

        view!!.findViewById<ImageView>(R.id.publish_icon).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                context?.start(PublishCarFragment.newInstance())
            }
        })

        initHeaderView()
        initSearchView()
        initStickyFilterView()
        // A request made before any setPullRefresh call uses this page value.
        params["page"] = "1"
        AppHelper.rvBindFloatView(view!!.findViewById<ImageView>(R.id.publish_icon), view!!.findViewById<RecyclerView>(R.id.recycler_view))
    }

    /**
     * A tap on the address text opens the city picker. A submitted search goes through setKeyword,
     * which resets paging and reloads.
     */
    private fun initSearchView() {
        view!!.findViewById<HomeSearchView>(R.id.searchView).addressText.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                context?.start(CityLocationFragment.newInstance())
            }
        })

        view!!.findViewById<HomeSearchView>(R.id.searchView).setSearchListener {
            setKeyword(it)
        }
    }

    /**
     * The banner is added first so it sits at list position 0, which initStickyFilterView relies
     * on. The filter header is added second. Both bars share the same action objects, so either
     * bar opens the same picker.
     */
    private fun initHeaderView() {
        bannerBinding = DataBindingUtil.inflate(layoutInflater, R.layout.home_banner_header, null, false)
        BaseUtils.setViewHeightRatio(_mActivity, bannerBinding.headerBgImg, BaseUtils.bannerRatio)
        adapter.addHeaderView(bannerBinding.root)
        listFilterBinding = DataBindingUtil.inflate(LayoutInflater.from(_mActivity), R.layout.car_source_filter_header, null, false)
        adapter.addHeaderView(listFilterBinding!!.root)
        headerFilterBinding = mDataBinding.include
        // The fragment must be hosted inside a MainFragment, because this cast throws otherwise.
        // All pickers are started through that parent.
        val mainFragment = parentFragment as MainFragment
        val brandClick = BrandFilterAction(mainFragment)
        val ageClick = AgeFilterAction(this, mainFragment)
        val priceClick = PriceFilterAction(this, mainFragment)
        val sortClick = SortFilterAction(this)
        headerFilterBinding!!.brandFilterLayout.setOnClickListener(HeaderBrandClickListener(brandClick))
        headerFilterBinding!!.priceFilterLayout.setOnClickListener(HeaderPriceClickListener(priceClick))
        headerFilterBinding!!.ageFilterLayout.setOnClickListener(HeaderAgeClickListener(ageClick))
        headerFilterBinding!!.sortLayout.setOnClickListener(HeaderSortClickListener(sortClick))
        listFilterBinding!!.brandFilterLayout.setOnClickListener(ListBrandClickListener(brandClick))
        listFilterBinding!!.priceFilterLayout.setOnClickListener(ListPriceClickListener(priceClick))
        listFilterBinding!!.ageFilterLayout.setOnClickListener(ListAgeClickListener(ageClick))
        listFilterBinding!!.sortLayout.setOnClickListener(ListSortClickListener(sortClick))
    }

    // Shows the pinned filter bar once the banner header has scrolled up under the top bar.
    private fun initStickyFilterView() {
        view!!.findViewById<RecyclerView>(R.id.recycler_view).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                val firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition()
                // Once position 0, the banner, is fully off screen, the pinned bar always shows.
                if (firstVisiblePosition >= 1) {
                    headerFilterBinding?.root?.visibility = View.VISIBLE
                } else {
                    val bannerView = linearLayoutManager.findViewByPosition(0)
                    // The visible part of the banner is height minus how far it has scrolled up.
                    // For example, a 400px banner at top -330 leaves 70px visible. With a 72px top
                    // bar, 70 ≤ 72, so the pinned bar shows. At top -300, 100px is visible and the
                    // bar is hidden.
                    if (bannerView!!.height - Math.abs(bannerView.top) <= QMUIResHelper.getAttrDimen(_mActivity, R.attr.qmui_topbar_height)) {
                        headerFilterBinding?.root?.visibility = View.VISIBLE
                    } else {
                        headerFilterBinding?.root?.visibility = View.GONE
                    }

                }
            }
        })
    }

    /**
     * locationLiveData is observed with a no-op observer. Locating starts only when no location
     * value exists yet. The list reacts to the chosen city instead.
     */
    override fun initData() {
        locationViewModel.locationLiveData.observe(this, EmptyLocationObserver)
        if (locationViewModel.locationLiveData.value == null) {
            locationViewModel.startLocation(_mActivity)
        }
        locationViewModel.currentCityLiveData.observe(this, object : Observer<City?>{
            override fun onChanged(city: City?) {
                // A null city is ignored. A real city updates the address label, resets to the
                // first page and reloads the list.
                if (city != null) {
                    view!!.findViewById<HomeSearchView>(R.id.searchView).addressText.text = city.city_name
                    setPullRefresh()
                    carSourceList()
                }
            }
        })

        carSourceViewModel.carSourceLiveData.observe(this, object : Observer<List<SimpleCarData>?>{
            override fun onChanged(cars: List<SimpleCarData>?) {
                // Each response stops the refresh spinner and leaves the loading state before the
                // rows are rebuilt.
                view!!.findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishRefresh()
                showContent()
                pageRecyclerView.clear()
                // The error view shows only when the response is null or empty and pageRecyclerView
                // holds no rows after clear().
                if (cars.isNullOrEmpty() && pageRecyclerView.all.size == 0) {
                    showError()
                    // This branch adds no rows, so the adapter is redrawn here to drop what
                    // clear() removed.
                    adapter.notifyDataSetChanged()
                } else {
                    pageRecyclerView.add(cars)
                }
            }
        })

        homeViewModel.homeInitLiveData.observe(this, object : Observer<HomeData?>{
            override fun onChanged(homeData: HomeData?) {
                if (homeData != null) {
                    // A null HomeData leaves the search hint unchanged.
                    view!!.findViewById<HomeSearchView>(R.id.searchView).searchText.hint = homeData.default_search
                }
            }
        })
        // First list load, plus the banner load that needs bannerBinding from initHeaderView.
        carSourceList()
        loadBanner()
    }

    /**
     * Sets pageRecyclerView's refresh mode (true by default) and copies its resulting pageNum into
     * params["page"]. Call it before carSourceList so the request carries that page.
     */
    private fun setPullRefresh(isRefresh: Boolean = true) {
        pageRecyclerView.setPullRefresh(isRefresh)
        params["page"] = pageRecyclerView.pageNum.toString()
    }

    /**
     * Sends params as they are now. The result comes back only through the carSourceLiveData
     * observer in initData, not as a return value.
     */
    private fun carSourceList() {
        carSourceViewModel.carSourceList(params)
    }

    private fun loadBanner() {
        // A null ad list leaves the banner as it is. headerBgImg is cast to
        // ConvenientBanner<String> before binding.
        homeViewModel.loadAdBanner(this, AdBannerPosition.CAR_SOURCE).subscribe(object : ApiSubscriber<List<Ad>?>() {
            override fun onApiSuccess(data: List<Ad>?, info: String) {
                if (data != null) {
                    AppHelper.bindBanner(context, bannerBinding.headerBgImg as ConvenientBanner<String>, data)
                }
            }
        })
    }

    /**
     * Called from SortFilterAction's popup. The sort is stored, paging is reset to refresh mode,
     * and the list reloads.
     */
    fun setSort(sort: Int) {
        showLoading()
        params["sort"] = sort.toString()
        setPullRefresh()
        carSourceList()
    }

    fun setKeyword(keyword: String) {
        showLoading()
        // Also writes the keyword into the search box, so the box matches even when the keyword
        // was set from outside it.
        view!!.findViewById<HomeSearchView>(R.id.searchView).searchText.setText(keyword)
        params["keyword"] = keyword
        setPullRefresh()
        carSourceList()
    }

    /**
     * Choosing a brand also sets series_id to "0", so an earlier series choice no longer applies.
     */
    fun setCarBrand(carBrand: CarBrand) {
        showLoading()
        params["brand_id"] = carBrand.brand_id.toString()
        params["series_id"] = "0"
        setBrandText(carBrand.brand_name)
        setPullRefresh()
        carSourceList()
    }

    /**
     * Unlike the brand and age branches of onFragmentResult, this path shows the loading state
     * before reloading. The price branch reuses it for that reason.
     */
    fun setCarPrice(carPrice: CarPrice) {
        showLoading()
        setPullRefresh()
        params["price"] = carPrice.priceParams
        setPriceText(carPrice)
        carSourceList()
    }

    /**
     * Only RESULT_OK is handled; any other result code is ignored. The picked value is always read
     * from the key "data", and data!! throws if a RESULT_OK arrives without a bundle.
     */
    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        when (resultCode) {
            RESULT_OK -> when (requestCode) {
                BrandFilterAction.REQUEST_CODE_START -> {
                    // The brand picker can return either a CarBrand or a SeriesType. Any other
                    // type is ignored and nothing reloads.
                    val brandData = data!!.getSerializable("data")
                    if (brandData is CarBrand) {
                        // brand_id 0 resets both brand_id and series_id to "0". A non-zero brand
                        // drops the series picked before.
                        if (brandData.brand_id != 0) {
                            setPullRefresh()
                            params["brand_id"] = brandData.brand_id.toString()
                            params["series_id"] = "0"
                            setBrandText(brandData.brand_name)
                            carSourceList()
                        } else {
                            setPullRefresh()
                            params["brand_id"] = "0"
                            params["series_id"] = "0"
                            setBrandText(brandData.brand_name)
                            carSourceList()
                        }
                    } else if (brandData is SeriesType) {
                        // Picking a series sets brand_id to "0" and shows the series name in both
                        // bars.
                        setPullRefresh()
                        params["series_id"] = brandData.series_id.toString()
                        params["brand_id"] = "0"
                        setBrandText(brandData.series_name)
                        carSourceList()
                    }

                }
                AgeFilterAction.REQUEST_CODE_START -> {
                    // Throws ClassCastException if the returned value is not a CarAge.
                    val ageData = data!!.getSerializable("data") as CarAge
                    setPullRefresh()
                    params["age"] = ageData.ageParams
                    setAgeText(ageData)
                    carSourceList()
                }
                PriceFilterAction.REQUEST_CODE_START -> setCarPrice(data!!.getSerializable("data") as CarPrice)
            }
        }
    }

    /**
     * Writes the age label to both bars and colors the text and arrow red.
     */
    private fun setAgeText(carAge: CarAge) {
        headerFilterBinding?.ageFilterText?.text = carAge.ageText
        headerFilterBinding?.ageFilterText?.setTextColor(ContextCompat.getColor(_mActivity, R.color.red))
        QMUIViewHelper.setImageViewTintColor(headerFilterBinding?.ageFilterArrow, ContextCompat.getColor(_mActivity, R.color.red))

        listFilterBinding?.ageFilterText?.text = carAge.ageText
        listFilterBinding?.ageFilterText?.setTextColor(ContextCompat.getColor(_mActivity, R.color.red))
        QMUIViewHelper.setImageViewTintColor(listFilterBinding?.ageFilterArrow, ContextCompat.getColor(_mActivity, R.color.red))
    }

    /**
     * Labels both bars with the brand or series name and colors the text and arrow red. Choosing
     * brand_id 0 also goes through here.
     */
    private fun setBrandText(text: String) {
        headerFilterBinding?.brandFilterText?.text = text
        headerFilterBinding?.brandFilterText?.setTextColor(ContextCompat.getColor(_mActivity, R.color.red))
        QMUIViewHelper.setImageViewTintColor(headerFilterBinding?.brandFilterArrow, ContextCompat.getColor(_mActivity, R.color.red))

        listFilterBinding?.brandFilterText?.text = text
        listFilterBinding?.brandFilterText?.setTextColor(ContextCompat.getColor(_mActivity, R.color.red))
        QMUIViewHelper.setImageViewTintColor(listFilterBinding?.brandFilterArrow, ContextCompat.getColor(_mActivity, R.color.red))
    }

    /**
     * Same as setAgeText, but for the price label and arrow in both bars.
     */
    private fun setPriceText(carPrice: CarPrice) {
        headerFilterBinding?.priceFilterText?.text = carPrice.priceText
        QMUIViewHelper.setImageViewTintColor(headerFilterBinding?.priceFilterArrow, ContextCompat.getColor(_mActivity, R.color.red))
        headerFilterBinding?.priceFilterText?.setTextColor(ContextCompat.getColor(_mActivity, R.color.red))

        listFilterBinding?.priceFilterText?.text = carPrice.priceText
        QMUIViewHelper.setImageViewTintColor(listFilterBinding?.priceFilterArrow, ContextCompat.getColor(_mActivity, R.color.red))
        listFilterBinding?.priceFilterText?.setTextColor(ContextCompat.getColor(_mActivity, R.color.red))
    }

    /**
     * Internal so SortFilterAction can relabel both bars after a popup choice.
     */
    internal fun setSortText(text: String) {
        headerFilterBinding?.sortText?.text = text
        headerFilterBinding?.sortText?.setTextColor(ContextCompat.getColor(_mActivity, R.color.red))
        QMUIViewHelper.setImageViewTintColor(headerFilterBinding?.sortArrow, ContextCompat.getColor(_mActivity, R.color.red))

        listFilterBinding?.sortText?.text = text
        listFilterBinding?.sortText?.setTextColor(ContextCompat.getColor(_mActivity, R.color.red))
        QMUIViewHelper.setImageViewTintColor(listFilterBinding?.sortArrow, ContextCompat.getColor(_mActivity, R.color.red))
    }


    override fun getLayoutId(): Int {
        return R.layout.car_source_fragment
    }

    companion object {

        /**
         * Takes no arguments. All state is built later in initUI and initData.
         */
        fun newInstance(): CarSourceFragment {
            val fragment = CarSourceFragment()
            return fragment
        }
    }
}

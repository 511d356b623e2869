/*
 * Shows a paged list of want-to-buy posts under an ad banner and a filter bar, and reloads the
 * list whenever the city, sort, brand or series, price or age filter changes. All query state
 * lives in the params map: each filter writes its own key, setPullRefresh writes the page number
 * taken from pageRecyclerView, and buyingList sends the whole map to WantBuyViewModel, whose
 * buyingLiveData observer in initData fills the list. The filter bar exists twice, as a pinned
 * copy from the fragment layout and as a copy inflated for the adapter's second header, and both
 * copies get the same click handlers. Every set*Text method updates both copies, so their labels
 * match. Picker screens are started through the parent MainFragment, and their results are applied
 * in onFragmentResult.
 */
package com.android.carcarcar.ui.wantbuy.fragment

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.widget.Button

import com.android.carcarcar.R
import com.android.carcarcar.adapter.WantBuyAdapter
import com.android.carcarcar.base.AppHelper
import com.android.carcarcar.base.BaseUtils
import com.android.carcarcar.base.PageRecyclerView
import com.android.carcarcar.bean.Ad
import com.android.carcarcar.bean.CarAge
import com.android.carcarcar.bean.CarBrand
import com.android.carcarcar.bean.CarPrice
import com.android.carcarcar.bean.FragmentResult
import com.android.carcarcar.bean.SeriesType
import com.android.carcarcar.bean.SimpleWantBuy
import com.android.carcarcar.databinding.BuyingFragmentBinding
import com.android.carcarcar.databinding.CarSourceFilterHeaderBinding
import com.android.carcarcar.databinding.HomeBannerHeaderBinding
import com.android.carcarcar.enumerate.AdBannerPosition
import com.android.carcarcar.ui.MainFragment
import com.android.carcarcar.ui.commonvm.LocationViewModel
import com.android.carcarcar.ui.home.fragment.CityLocationFragment
import com.android.carcarcar.ui.home.viewmodel.HomeViewModel
import com.android.carcarcar.ui.wantbuy.viewmodel.WantBuyViewModel
import com.android.carcarcar.ui.carsource.fragment.BrandSelectFragment
import com.android.carcarcar.widget.pop.CarSourceSortPop
import com.android.commonlibs.base.BaseMainFragment
import com.android.commonlibs.base.start
import com.android.commonlibs.net.ApiSubscriber
import com.android.commonlibs.util.CommonUtil
import com.android.commonlibs.util.StatusBarFixFragmentMultiAdd
import com.bigkoo.convenientbanner.ConvenientBanner
import com.chad.library.adapter.base.BaseQuickAdapter
import com.qmuiteam.qmui.util.QMUIResHelper
import com.qmuiteam.qmui.util.QMUIViewHelper
import kotlinx.android.synthetic.main.buying_fragment.*

class WantBuyFragment : BaseMainFragment<BuyingFragmentBinding>() {

    private val pageRecyclerView by lazy { PageRecyclerView<SimpleWantBuy>() }
    // The adapter is built on pageRecyclerView.all, the list that item clicks index into and that
    // the buyingLiveData observer passes new pages to.
    private val adapter by lazy { WantBuyAdapter(pageRecyclerView.all) }
    private val buyingViewModel by lazy { ViewModelProviders.of(this).get(WantBuyViewModel::class.java) }
    // The home and location view models are scoped to the activity, so other fragments of that
    // activity see the same LiveData; the want-buy view model is scoped to this fragment.
    private val homeViewModel by lazy { ViewModelProviders.of(_mActivity).get(HomeViewModel::class.java) }
    private val locationViewModel by lazy { ViewModelProviders.of(_mActivity).get(LocationViewModel::class.java) }
    // Request parameters sent with every list request: page, sort, brand_id, series_id, price and
    // age. A value stays until it is overwritten, so filters add up across requests.
    private val params by lazy { HashMap<String, String>() }
    // Pinned filter bar from the fragment layout, assigned in initHeaderView; the scroll listener
    // in initStickyFilterView decides whether it is shown.
    internal var headerFilterBinding: CarSourceFilterHeaderBinding? = null
    private lateinit var bannerBinding: HomeBannerHeaderBinding
    private lateinit var topbarRightText: Button
    // Filter bar inflated as the adapter's second header, so it scrolls with the list; assigned in
    // initHeaderView.
    private var listFilterBinding: CarSourceFilterHeaderBinding? = null

    override fun getLayoutId(): Int {
        return R.layout.buying_fragment
    }

    companion object {
        fun newInstance(): WantBuyFragment {
            return WantBuyFragment()
        }
    }

    override fun initUI() {
        StatusBarFixFragmentMultiAdd.requestApplyViewPadding(_mActivity, mDataBinding.topbar)
        mDataBinding.topbar.setTitle("求购列表")
        // The right button shows the current city, and initData replaces its text from the
        // location LiveData; tapping it opens the city picker.
        topbarRightText = mDataBinding.topbar.addRightTextButton("全国", R.id.topbar_right_text_button)
        CommonUtil.setDrawableRight(_mActivity, topbarRightText, R.drawable.arrow_down)
        topbarRightText.setOnClickListener {
            context?.start(CityLocationFragment.newInstance())
        }
        // Pull-to-refresh goes back to the first page before it reloads both the list and the
        // banner.
        refresh_layout.setOnRefreshListener {
            setPullRefresh(true)
            buyingList()
            loadBanner()
        }
        recycler_view.layoutManager = LinearLayoutManager(_mActivity)
        pageRecyclerView.bindAdapter(recycler_view, adapter)
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN)
        // Load-more calls setPullRefresh(false) instead of true, and params["page"] is read from
        // pageRecyclerView.pageNum after that call.
        adapter.setOnLoadMoreListener {
            setPullRefresh(false)
            buyingList()
        }
        adapter.setOnItemClickListener { _, _, i ->
            context?.start(WantBuyDetailFragment.newInstance(pageRecyclerView.all[i].buy_id))
        }

        publish_icon.setOnClickListener {
            context?.start(PublishWantBuyFragment.newInstance())
        }
        initHeaderView()
        initStickyFilterView()
        // The first request uses page 1; later page numbers come from pageRecyclerView through
        // setPullRefresh.
        params["page"] = "1"
        AppHelper.rvBindFloatView(publish_icon, recycler_view)
        // The loading view stays until buyingLiveData emits and its observer calls showContent.
        showLoading()
    }

    private fun initHeaderView() {
        bannerBinding = DataBindingUtil.inflate(LayoutInflater.from(_mActivity), R.layout.home_banner_header, null, false)
        // The banner height is derived from the screen width using BaseUtils.bannerRatio.
        BaseUtils.setViewHeightRatio(_mActivity, bannerBinding.headerBgImg, BaseUtils.bannerRatio)
        // The banner is added first, so it is adapter position 0, the item that the sticky-filter
        // listener measures; the list filter bar becomes position 1.
        adapter.addHeaderView(bannerBinding.rootView)
        listFilterBinding = DataBindingUtil.inflate(LayoutInflater.from(_mActivity), R.layout.car_source_filter_header, null, false)
        adapter.addHeaderView(listFilterBinding!!.root)
        headerFilterBinding = mDataBinding.include

        // Picker screens are started for result through the parent, so the parent must be a
        // MainFragment or this cast throws ClassCastException.
        val fragment = parentFragment as MainFragment
        //品牌车系选择
        val brandClick: () -> Unit = {
            fragment.startForResult(BrandSelectFragment.newInstance(true, true),
                    FragmentResult.REQUEST_BRAND)
        }
        //价格点击事件
        val priceClick: () -> Unit = {
            fragment.startForResult(SelectCarPriceFragment.newInstance(true,
                    headerFilterBinding!!.priceFilterText.text.toString()),
                    FragmentResult.REQUEST_CAR_PRICE)
        }
        //车龄点击事件
        val ageClick: () -> Unit = {
            fragment.startForResult(SelectCarAgeFragment
                    .newInstance(true, headerFilterBinding!!.ageFilterText.text.toString()),
                    FragmentResult.REQUEST_CAR_AGE)
        }
        //排序
        val sortClick: (view: View) -> Unit = {
            CarSourceSortPop(_mActivity).showSortPopForWantBuy(it) { sort: Int, sortText: String ->
                setSort(sort)
                setSortText(sortText)
            }
        }
        // Both filter bars get the same four handlers, so a tap on either bar opens the same
        // picker. The price and age pickers receive the current label read from the pinned bar,
        // which the set*Text methods keep equal to the list bar.
        headerFilterBinding!!.brandFilterLayout.setOnClickListener { brandClick() }
        headerFilterBinding!!.priceFilterLayout.setOnClickListener { priceClick() }
        headerFilterBinding!!.ageFilterLayout.setOnClickListener { ageClick() }
        headerFilterBinding!!.sortLayout.setOnClickListener { sortClick(it) }


        listFilterBinding!!.brandFilterLayout.setOnClickListener { brandClick() }
        listFilterBinding!!.priceFilterLayout.setOnClickListener { priceClick() }
        listFilterBinding!!.ageFilterLayout.setOnClickListener { ageClick() }
        listFilterBinding!!.sortLayout.setOnClickListener { sortClick(it) }
    }

    // Shows the pinned filter bar once the banner header has scrolled under the topbar
    private fun initStickyFilterView() {
        recycler_view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val manager = recyclerView.layoutManager as LinearLayoutManager
                // Position 1 or later means the banner at position 0 is fully off screen, so the
                // pinned bar is shown.
                if (manager.findFirstVisibleItemPosition() >= 1) {
                    headerFilterBinding?.root?.visibility = View.VISIBLE
                } else {
                    val view: View? = manager.findViewByPosition(0)
                    // The visible part of the banner is its height minus how far its top has moved
                    // up. For a 500px banner with top at -450, 50px remain, and with a 56px topbar
                    // the pinned bar shows; at top -400, 100px remain and the bar is hidden.
                    if (view!!.height - Math.abs(view.top) <= QMUIResHelper.getAttrDimen(_mActivity, R.attr.qmui_topbar_height)) {
                        headerFilterBinding?.root?.visibility = View.VISIBLE
                    } else {
                        headerFilterBinding?.root?.visibility = View.GONE
                    }

                }
            }
        })
    }


    override fun initData() {
        // The topbar text follows the located city as soon as one arrives; a null value is
        // ignored.
        locationViewModel.locationLiveData.observe(this, Observer {
            if (null != it) {
                topbarRightText.text = it.city
            }
        })
        // Location starts only when the activity-scoped view model holds no location yet, so
        // coming back to this fragment does not locate again.
        if (locationViewModel.locationLiveData.value == null) {
            locationViewModel.startLocation(_mActivity)
        }
        // A chosen city updates the button and reloads page one of the list and the banner.
        locationViewModel.currentCityLiveData.observe(this, Observer {
            if (null != it) {
                topbarRightText.text = it.city_name
                setPullRefresh(true)
                buyingList()
                loadBanner()
            }
        })
        // Each list result first ends the refresh spinner and replaces the loading view with the
        // content.
        buyingViewModel.buyingLiveData.observe(this, Observer {
            refresh_layout.finishRefresh()
            showContent()
            // A pull refresh empties the list before its result is applied; load-more keeps it.
            pageRecyclerView.clear()
            // When the result is null or empty and the list holds no items, only
            // notifyDataSetChanged is called, so the adapter redraws with nothing in it; otherwise
            // the result is passed to pageRecyclerView.add.
            if (null == it || it.isEmpty()) {
                if (pageRecyclerView.all.size == 0) {
                    adapter.notifyDataSetChanged()
                } else {
                    pageRecyclerView.add(it)
                }
            } else {
                pageRecyclerView.add(it)
            }
        })
        // Initial load, using params as set in initUI.
        buyingList()
        loadBanner()
    }

    // Every reload runs this before buyingList, so params["page"] matches pageRecyclerView.pageNum
    // after the refresh flag is set; without it the previous page number would be sent again.
    private fun setPullRefresh(isRefresh: Boolean = true) {
        pageRecyclerView.setPullRefresh(isRefresh)
        params["page"] = pageRecyclerView.pageNum.toString()
    }

    // The whole params map is sent, so every filter set earlier is included in the request.
    private fun buyingList() {
        buyingViewModel.buyList(params)
    }

    private fun loadBanner() {
        // The banner loads apart from the list; if the response data is null, the banner already
        // shown stays as it is.
        homeViewModel.loadAdBanner(this, AdBannerPosition.WANT_BUY).subscribe(object : ApiSubscriber<List<Ad>>() {
            override fun onApiSuccess(data: List<Ad>?, msg: String) {
                if (null != data) {
                    AppHelper.bindBanner(context, bannerBinding.headerBgImg as ConvenientBanner<String>, data)
                }
            }
        })
    }

    /**
     * 排序 接口回调
     */
    fun setSort(sort: Int) {
        // The sort value is written under the sort key, and the list reloads from page one behind
        // the loading view until the observer calls showContent.
        showLoading()
        params["sort"] = sort.toString()
        setPullRefresh(true)
        buyingList()
    }

    /**
     * 品牌车系 接口回调
     */
    fun setCarBrand(carBrand: CarBrand) {
        // Writes brand_id and puts the brand name on both bars, then reloads page one; series_id
        // keeps whatever value it had before.
        showLoading()
        params["brand_id"] = carBrand.brand_id.toString()
        setBrandText(carBrand.brand_name)
        setPullRefresh(true)
        buyingList()
    }

    // setPullRefresh and the price write touch different keys, so their order does not change the
    // request; the price branch of onFragmentResult also goes through here.
    fun setCarPrice(carPrice: CarPrice) {
        showLoading()
        setPullRefresh()
        params["price"] = carPrice.priceParams
        setPriceText(carPrice)
        buyingList()
    }

    // Only RESULT_OK results are applied. Each branch reads the picked object from the "data"
    // extra, writes its params, relabels both bars and reloads page one.
    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // These request codes must match the ones passed to startForResult in
                // initHeaderView.
                FragmentResult.REQUEST_BRAND -> {
                    val obj = data!!.getSerializable("data")
                    // A result that is neither a CarBrand nor a SeriesType is ignored and no
                    // reload happens.
                    when {
                        //结果是品牌
                        obj is CarBrand -> {
                            //选择的是品牌(0代表全部)
                            val brand = obj
                            // For example, brand 12 writes brand_id "12" and series_id "0", while
                            // brand 0 (all brands) writes "0" for both keys, so both branches
                            // leave the same keys set.
                            if (brand.brand_id != 0) {
                                setPullRefresh()
                                params["brand_id"] = brand.brand_id.toString()
                                params["series_id"] = "0"
                                setBrandText(brand.brand_name)
                                buyingList()
                            } else {
                                //选择的是全部品牌 全部车系
                                setPullRefresh()
                                params["brand_id"] = "0"
                                params["series_id"] = "0"
                                setBrandText(brand.brand_name)
                                buyingList()
                            }
                        }
                        // A series result replaces the brand; a brand result clears the series.
                        obj is SeriesType -> {
                            //选择的是车系
                            setPullRefresh()
                            // For example, series 305 writes series_id "305" and brand_id "0", and
                            // the series name becomes the brand label on both bars.
                            val seriesType = obj
                            params["series_id"] = seriesType.series_id.toString()
                            params["brand_id"] = "0"
                            setBrandText(seriesType.series_name)
                            buyingList()
                        }
                    }
                }
                FragmentResult.REQUEST_CAR_AGE -> {
                    // The age result writes its ageParams under the age key, relabels both bars
                    // and reloads page one.
                    val carAge = data!!.getSerializable("data") as CarAge
                    setPullRefresh()
                    params["age"] = carAge.ageParams
                    setAgeText(carAge)
                    buyingList()
                }
                FragmentResult.REQUEST_CAR_PRICE -> {

                    // The price result is handed to setCarPrice, which also shows the loading view
                    // before the reload.
                    val carPrice = data!!.getSerializable("data") as CarPrice
                    setCarPrice(carPrice)
                }
            }
        }
    }


    // Writes the age label and turns the text and arrow red on the pinned bar and on the list bar
    // alike; a null binding is skipped by the safe calls.
    private fun setAgeText(carAge: CarAge) {
        headerFilterBinding?.ageFilterText?.text = carAge.ageText
        headerFilterBinding?.ageFilterText?.setTextColor(ContextCompat.getColor(_mActivity, R.color.red))
        QMUIViewHelper.setImageViewTintColor(headerFilterBinding?.ageFilterArrow,
                ContextCompat.getColor(_mActivity, R.color.red))


        listFilterBinding?.ageFilterText?.text = carAge.ageText
        listFilterBinding?.ageFilterText?.setTextColor(ContextCompat.getColor(_mActivity, R.color.red))
        QMUIViewHelper.setImageViewTintColor(listFilterBinding?.ageFilterArrow,
                ContextCompat.getColor(_mActivity, R.color.red))

    }

    // Used for brand, series and all-brands results alike; the text is whatever name the picker
    // returned.
    private fun setBrandText(text: String) {
        headerFilterBinding?.brandFilterText?.text = text
        headerFilterBinding?.brandFilterText?.setTextColor(ContextCompat.getColor(_mActivity, R.color.red))
        QMUIViewHelper.setImageViewTintColor(headerFilterBinding?.brandFilterArrow,
                ContextCompat.getColor(_mActivity, R.color.red))


        listFilterBinding?.brandFilterText?.text = text
        listFilterBinding?.brandFilterText?.setTextColor(ContextCompat.getColor(_mActivity, R.color.red))
        QMUIViewHelper.setImageViewTintColor(listFilterBinding?.brandFilterArrow,
                ContextCompat.getColor(_mActivity, R.color.red))
    }

    // Same pattern as setAgeText, with the label taken from carPrice.priceText.
    private fun setPriceText(carPrice: CarPrice) {

        headerFilterBinding?.priceFilterText?.text = carPrice.priceText
        QMUIViewHelper.setImageViewTintColor(headerFilterBinding?.priceFilterArrow,
                ContextCompat.getColor(_mActivity, R.color.red))
        headerFilterBinding?.priceFilterText?.setTextColor(ContextCompat.getColor(_mActivity, R.color.red))

        listFilterBinding?.priceFilterText?.text = carPrice.priceText
        QMUIViewHelper.setImageViewTintColor(listFilterBinding?.priceFilterArrow,
                ContextCompat.getColor(_mActivity, R.color.red))
        listFilterBinding?.priceFilterText?.setTextColor(ContextCompat.getColor(_mActivity, R.color.red))
    }


    // Called from the sort popup callback right after setSort, with the text that the popup passes
    // along with the sort value.
    internal fun setSortText(text: String) {

        headerFilterBinding?.sortText?.text = text
        headerFilterBinding?.sortText?.setTextColor(ContextCompat.getColor(_mActivity, R.color.red))
        QMUIViewHelper.setImageViewTintColor(headerFilterBinding?.sortArrow,
                ContextCompat.getColor(_mActivity, R.color.red))


        listFilterBinding?.sortText?.text = text
        listFilterBinding?.sortText?.setTextColor(ContextCompat.getColor(_mActivity, R.color.red))
        QMUIViewHelper.setImageViewTintColor(listFilterBinding?.sortArrow,
                ContextCompat.getColor(_mActivity, R.color.red))

    }
}

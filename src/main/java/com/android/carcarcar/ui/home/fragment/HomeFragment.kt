/*
 * Shows the home screen: a car list whose first rows are four header views (a banner with its own
 * search bar, a user or login card, a four-item shortcut grid and a brand grid), plus a floating
 * search bar and a publish button. Data comes from HomeViewModel and LocationViewModel, both
 * shared through the activity. A city change or a pull-down calls loadNetData, which asks for the
 * home data and the car list; LiveData observers then fill the headers and add to
 * pageRecyclerView. Scrolling and pulling decide which of the two search bars is shown and how
 * opaque the floating one is. initData uses the header bindings created in initUI, so initUI must
 * run first.
 */
package com.android.carcarcar.ui.home.fragment

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View

import com.android.carcarcar.R
import com.android.carcarcar.adapter.HomeBrandAdapter
import com.android.carcarcar.adapter.HomeCarListAdapter
import com.android.carcarcar.base.AppHelper
import com.android.carcarcar.base.BaseUtils
import com.android.carcarcar.base.PageRecyclerView
import com.android.carcarcar.base.UserHelper
import com.android.carcarcar.bean.CarBrand
import com.android.carcarcar.bean.CarPrice
import com.android.carcarcar.bean.HomeData
import com.android.carcarcar.bean.SimpleCarData
import com.android.carcarcar.databinding.HomeBannerHeaderBinding
import com.android.carcarcar.databinding.HomeCarSourceHeaderBinding
import com.android.carcarcar.databinding.HomeFragmentBinding
import com.android.carcarcar.databinding.HomeGridHeaderBinding
import com.android.carcarcar.databinding.HomeUserHeaderBinding
import com.android.carcarcar.ui.MainFragment
import com.android.carcarcar.ui.WebPageFragment
import com.android.carcarcar.ui.carsource.fragment.CarSourceDetailFragment
import com.android.carcarcar.ui.carsource.fragment.CarSourceFragment
import com.android.carcarcar.ui.carsource.fragment.PublishCarFragment
import com.android.carcarcar.ui.commonvm.LocationViewModel
import com.android.carcarcar.ui.home.viewmodel.HomeViewModel
import com.android.carcarcar.ui.mine.fragment.LoginFragment
import com.android.carcarcar.ui.mine.fragment.MineRecomQrCodeFragment
import com.android.commonlibs.base.BaseMainFragment
import com.android.commonlibs.base.start
import com.android.commonlibs.databinding.MineBindingAdapter
import com.android.commonlibs.permission.PermissionUtil
import com.android.commonlibs.util.StatusBarFixFragmentMultiAdd
import com.baidu.location.BDLocation
import com.bigkoo.convenientbanner.ConvenientBanner
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import kotlinx.android.synthetic.main.home_fragment.*

/**
 * 首页
 * */
class HomeFragment : BaseMainFragment<HomeFragmentBinding>() {
    // Holds the list of cars shown so far; carListAdapter is built from its all list, and item
    // clicks read that same list by position.
    private val pageRecyclerView by lazy { PageRecyclerView<SimpleCarData>() }
    private val carListAdapter by lazy { HomeCarListAdapter(pageRecyclerView.all) }
    private val homeBrandAdapter by lazy { HomeBrandAdapter() }
    private lateinit var homeBannerHeaderBinding: HomeBannerHeaderBinding
    private lateinit var homeGridBinding: HomeGridHeaderBinding
    private lateinit var userLoginHeaderBinding: HomeUserHeaderBinding
    private lateinit var homeCarSourceHeaderBinding: HomeCarSourceHeaderBinding
    // Latest home data, null until homeInitLiveData first emits; click handlers then use an empty
    // URL or do nothing.
    private var homeInit: HomeData? = null

    // Scoped to _mActivity rather than this fragment, so other fragments of the same activity get
    // the same instance and data.
    private val homeViewModel: HomeViewModel by lazy {
        ViewModelProviders.of(_mActivity)[HomeViewModel::class.java]
    }

    private val locationViewModel by lazy {
        ViewModelProviders.of(_mActivity)[LocationViewModel::class.java]
    }

    override fun getLayoutId(): Int = R.layout.home_fragment

    override fun initUI() {
        // The floating bar starts fully transparent, matching the state when the list is at its
        // top.
        mDataBinding.searchBar.setBackgroundAlpha(0)

        // initHeaderView must come before initSearchView, which sets listeners on
        // homeBannerHeaderBinding; in the other order that lateinit field would be read before it
        // is set and throw.
        initHeaderView()
        initSearchView()

        val layoutManager = LinearLayoutManager(_mActivity)
        recycler_view.layoutManager = layoutManager

        pageRecyclerView.bindAdapter(recycler_view, carListAdapter)
        carListAdapter.openLoadAnimation()

        refresh_layout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Marks the coming results as a pull refresh, the same way a city change does in
                // initData.
                pageRecyclerView.setPullRefresh(true)
                loadNetData()
            }
        })

        //设置列表子项点击事件
        carListAdapter.setOnItemClickListener { adapter, view, position ->
            context?.start(
                CarSourceDetailFragment.newInstance(
                    pageRecyclerView.all[position].sell_id
                )
            )
        }

        //绑定浮动按钮
        AppHelper.rvBindFloatView(publish_icon, recycler_view)

        //跳转发布车源
        publish_icon.setOnClickListener {
            context?.start(
                PublishCarFragment.newInstance()
            )
        }
    }

    private fun initSearchView() {
        //设置定位
        mDataBinding.searchBar.addressText.setOnClickListener {
            context?.start(CityLocationFragment.newInstance())
        }
        //设置定位
        homeBannerHeaderBinding.searchBar.addressText.setOnClickListener {
            context?.start(CityLocationFragment.newInstance())
        }

        //页面搜索功能
        mDataBinding.searchBar.setSearchListener {
            (parentFragment as MainFragment).selectTab(1)
            // Switches MainFragment to tab 1, then passes the typed keyword to the
            // CarSourceFragment that findFragment returns; this assumes the parent is a
            // MainFragment.
            findFragment(CarSourceFragment::class.java).setKeyword(it)
        }
        //页面搜索功能
        homeBannerHeaderBinding.searchBar.setSearchListener {
            (parentFragment as MainFragment).selectTab(1)
            findFragment(CarSourceFragment::class.java).setKeyword(it)
        }
        refresh_layout.setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
            override fun onHeaderMoving(
                header: RefreshHeader?,
                isDragging: Boolean,
                percent: Float,
                offset: Int,
                headerHeight: Int,
                maxDragHeight: Int
            ) {
                super.onHeaderMoving(header, isDragging, percent, offset, headerHeight, maxDragHeight)
                // Any movement of the pull-down header shows the banner's search bar and hides the
                // floating one, so the floating bar does not sit over the refresh header.
                changeSearchStatus(true)
            }
        })

        //UI变化，记录showH高度，就是show出来后的alpha变成255
        recycler_view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
                val layoutManager = recycler_view.layoutManager as LinearLayoutManager
                val firstPosition = layoutManager.findFirstVisibleItemPosition()

                // Only reacts while adapter position 0, the banner header, is the first visible
                // item; after it scrolls off, the alpha keeps its last value.
                if (firstPosition == 0) {
                    //更改背景
                    val firstVisibleItem = layoutManager.findViewByPosition(firstPosition)

                    val top = firstVisibleItem.top
                    // The bar reaches full opacity once a third of the banner has scrolled off the
                    // top.
                    val showH = firstVisibleItem.height / 3
                    if (top >= 0) {
                        mDataBinding.searchBar.setBackgroundAlpha(0)
                    } else {
                        if (Math.abs(top) > showH) {
                            mDataBinding.searchBar.setBackgroundAlpha(255)
                        } else {
                            // Example: banner 600 px tall gives showH 200; top -50 gives 50 / 200
                            // * 255 = 63.75, truncated to 63. top -250 goes past showH and gives
                            // 255, and top 0 or more gives 0. If showH is 0, any negative top
                            // takes the 255 branch, so this division is never by zero.
                            val alpha = (Math.abs(top).toFloat() / showH * 255).toInt()
                            mDataBinding.searchBar.setBackgroundAlpha(alpha)
                        }
                    }
                    // Scrolling switches back to the floating bar, undoing what a pull-down did.
                    changeSearchStatus(false)
                }
            }
        })
    }

    // Exactly one of the two search bars is visible at a time: true shows the banner's bar, false
    // shows the floating one.
    private fun changeSearchStatus(isPull: Boolean) {
        if (isPull) {
            mDataBinding.searchBar.visibility = View.GONE
            homeBannerHeaderBinding.searchBar.visibility = View.VISIBLE
        } else {
            mDataBinding.searchBar.visibility = View.VISIBLE
            homeBannerHeaderBinding.searchBar.visibility = View.GONE
        }
    }

    private fun initHeaderView() {
        val inflater = LayoutInflater.from(_mActivity)
        // Inflated with no parent and not attached, because the adapter adds these roots as header
        // rows.
        homeBannerHeaderBinding = DataBindingUtil.inflate(inflater, R.layout.home_banner_header, null, false)
        homeGridBinding = DataBindingUtil.inflate(inflater, R.layout.home_grid_header, null, false)
        userLoginHeaderBinding = DataBindingUtil.inflate(inflater, R.layout.home_user_header, null, false)
        homeCarSourceHeaderBinding = DataBindingUtil.inflate(inflater, R.layout.home_car_source_header, null, false)
        with(carListAdapter) {
            //添加头部
            addHeaderView(homeBannerHeaderBinding.root)
            // Headers appear in the order added, and the banner goes first, which the scroll
            // listener's position-0 check depends on.
            addHeaderView(userLoginHeaderBinding.root)
            addHeaderView(homeGridBinding.root)
            addHeaderView(homeCarSourceHeaderBinding.root)
        }

        homeBannerHeaderBinding.searchBar.setBackgroundAlpha(0)
        StatusBarFixFragmentMultiAdd.requestApplyViewPadding(_mActivity, homeBannerHeaderBinding.searchBar)
        BaseUtils.setViewHeightRatio(_mActivity, homeBannerHeaderBinding.headerBgImg, BaseUtils.homeBannerRatio)

        //设置基本功能监听
        val homeBaseGridLayoutListener = View.OnClickListener {
            when (it.id) {
                R.id.join_us_layout -> {
                    context?.start(WebPageFragment.newInstance("加入我们", homeInit?.join_url ?: ""))
                }
                R.id.about_layout -> {
                    context?.start(WebPageFragment.newInstance("关于我们", homeInit?.about_url ?: ""))
                }
                R.id.check_layout -> {
                    context?.start(WebPageFragment.newInstance("我要检测", homeInit?.detection_url ?: ""))
                }
                R.id.loans_layout -> {
                    context?.start(WebPageFragment.newInstance("我要贷款", homeInit?.loan_url ?: ""))
                }
            }
        }
        homeGridBinding.joinUsLayout.setOnClickListener(homeBaseGridLayoutListener)
        homeGridBinding.aboutLayout.setOnClickListener(homeBaseGridLayoutListener)
        homeGridBinding.checkLayout.setOnClickListener(homeBaseGridLayoutListener)
        homeGridBinding.loansLayout.setOnClickListener(homeBaseGridLayoutListener)

        // Login state is read only here, when the headers are built, so these visibilities stay as
        // set until the headers are built again.
        if (UserHelper.isLogin()) {
            userLoginHeaderBinding.noLoginLayout.visibility = View.GONE
            userLoginHeaderBinding.userWalletLayout.visibility = View.VISIBLE
            userLoginHeaderBinding.userRecommendLayout.visibility = View.VISIBLE
        } else {
            userLoginHeaderBinding.noLoginLayout.visibility = View.VISIBLE
            userLoginHeaderBinding.userWalletLayout.visibility = View.GONE
            userLoginHeaderBinding.userRecommendLayout.visibility = View.GONE
        }
        userLoginHeaderBinding.avatar.setOnClickListener {
            // A logged-in user goes to MainFragment tab 4; anyone else is sent to the login
            // screen.
            if (UserHelper.isLogin()) {
                (parentFragment as MainFragment).selectTab(4)
            } else {
                LoginFragment.start(context)
            }
        }
        userLoginHeaderBinding.noLoginLayout.setOnClickListener {
            LoginFragment.start(context)
        }

        userLoginHeaderBinding.userWalletLayout.setOnClickListener {
            // Does nothing until homeInit has loaded, since the wallet URL comes from it.
            homeInit?.let { init -> context?.start(WebPageFragment.newInstance("我的钱包", init.money_url)) }
        }

        userLoginHeaderBinding.userRecommendLayout.setOnClickListener {
            // Waits for homeInit even though the QR screen is started without any of its values.
            homeInit?.let {
                //跳转推荐二维码
                context?.start(MineRecomQrCodeFragment.newInstance())
            }
        }

        //配置品牌显示
        homeCarSourceHeaderBinding.brandRv.layoutManager = GridLayoutManager(_mActivity, 4)
        // Brands are shown four per row.
        homeCarSourceHeaderBinding.brandRv.adapter = homeBrandAdapter
        homeCarSourceHeaderBinding.checkMore.setOnClickListener {
            (parentFragment as MainFragment).selectTab(1)
            // Opens the car source tab with a CarBrand whose id is 0.
            findFragment(CarSourceFragment::class.java).setCarBrand(CarBrand(0, "", "品牌"))
        }
        homeBrandAdapter.setOnItemClickListener { adapter, _, position ->
            (parentFragment as MainFragment).selectTab(1)
            val carSourceFragment = findFragment(CarSourceFragment::class.java)
            with(adapter.getItem(position) as CarBrand) {
                // Entries with brand_id -1 are treated as price filters: brand_name is the value
                // and gets "万" added for the label, so a name of 5 gives CarPrice("5万", "5"); any
                // other id is applied as a brand.
                if (this.brand_id == -1) {
                    carSourceFragment.setCarPrice(CarPrice("${this.brand_name}万", this.brand_name))
                } else {
                    carSourceFragment.setCarBrand(this)
                }
            }
        }
    }

    override fun initData() {
        //注册定位
        locationViewModel.locationLiveData.observe(
            this,
            Observer<BDLocation> { })
        // The empty observer only registers on locationLiveData; location is started only when no
        // value exists yet, so coming back to this screen does not start it again.
        if (locationViewModel.locationLiveData.value == null) {
            locationViewModel.startLocation(_mActivity)
        }

        locationViewModel.currentCityLiveData.observe(this, Observer {
            it?.let {
                // Both search bars show the same city name.
                homeBannerHeaderBinding.searchBar.addressText.text = it.city_name
                mDataBinding.searchBar.addressText.text = it.city_name
                // Every non-null city update reloads both feeds, replacing the list.
                pageRecyclerView.setPullRefresh(true)
                loadNetData()
            }
        })

        homeViewModel.homeInitLiveData.observe(this, Observer {
            it?.let {
                // Kept for the click handlers set up in initHeaderView.
                homeInit = it
                mDataBinding.searchBar.searchText.hint = it.default_search
                homeBannerHeaderBinding.searchBar.searchText.hint = it.default_search
                // headerBgImg is cast to ConvenientBanner<String> here, so that view must be a
                // ConvenientBanner in the layout.
                AppHelper.bindBanner(context, homeBannerHeaderBinding.headerBgImg as ConvenientBanner<String>, it.ad)

                // toMutableList gives the adapter a list it can change.
                homeBrandAdapter.setNewData(it.brand.toMutableList())

                MineBindingAdapter.loadAvatar(userLoginHeaderBinding.avatar, it.portrait)
                userLoginHeaderBinding.userMoneyText.text = it.money
                userLoginHeaderBinding.userRecommendNum.text = it.recommend_count.toString()
            }
        })

        homeViewModel.likeLiveData.observe(this, Observer {
            // Refresh ends on every list result, including an empty one.
            refresh_layout.finishRefresh()
            // Appends when the new page has items or the list already has some; only when both are
            // empty is the adapter just redrawn. loadMoreEnd after each add stops any further
            // paging.
            if ((!it.isNullOrEmpty()) || pageRecyclerView.all.size != 0) {
                pageRecyclerView.add(it)
                carListAdapter.loadMoreEnd()
            } else {
                carListAdapter.notifyDataSetChanged()
            }
        })

        // Loads straight away; the city observer above loads again whenever a non-null city
        // arrives.
        loadNetData()
    }

    private fun loadNetData() {
        // index gets true from the first callback of PermissionUtil.externalStorage and false from
        // the second, while likeList is requested without waiting for either.
        PermissionUtil.externalStorage(_mActivity, {
            homeViewModel.index(true)
        }, {
            homeViewModel.index(false)
        })
        homeViewModel.likeList()
    }

    companion object {
        fun newInstance() = HomeFragment()
    }
}

/*
 * Hosts a three-step picker in which the user chooses a car brand, then a series, then a year
 * type, and the final pick is handed back through setFragmentResult before the fragment pops
 * itself. Brands fill a sectioned list with an optional grid header of hot brands, a letter side
 * bar and a sticky section title. Clicking a brand slides in the series panel and requests that
 * brand's series only when the slide animation ends. Clicking a series either returns it or slides
 * in the year panel the same way. Every list is filled from LiveData in the activity-scoped view
 * model, which initData observes.
 */
package com.android.carcarcar.ui.carsource.fragment

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.animation.Animation
import android.widget.TextView

import com.android.carcarcar.R
import com.android.carcarcar.adapter.BrandSectionAdapter
import com.android.carcarcar.adapter.HotBrandAdapter
import com.android.carcarcar.bean.BrandSectionEntity
import com.android.carcarcar.bean.CarBrand
import com.android.carcarcar.bean.SeriesSectionEntity
import com.android.carcarcar.bean.SeriesType
import com.android.carcarcar.databinding.BrandSelectFragmentBinding
import com.android.carcarcar.ui.carsource.viewmodel.BrandSelectViewModel
import com.android.carcarcar.widget.BrandStickyItemDecoration
import com.android.carcarcar.widget.SeriesSelectContainer
import com.android.carcarcar.widget.YearTypeSelectContainer
import com.android.commonlibs.base.BaseTopbarFragment
import com.android.commonlibs.widget.WaveSideBarView
import com.android.commonlibs.widget.stickyrv.StickyHeadContainer
import com.chad.library.adapter.base.BaseQuickAdapter

class BrandSelectFragment : BaseTopbarFragment<BrandSelectFragmentBinding>() {
    /**
     * When true, each loaded brand list and series list gets an extra "*" section with an
     * "unlimited" entry whose id is 0.
     */
    private var isContainerAll: Boolean = false
    /**
     * Remembers the last brand clicked in either list, so that an id-0 series pick in series mode
     * can return the brand in its place.
     */
    private var selectBrand: CarBrand? = null
    private val hotBrandAdapter by lazy { HotBrandAdapter() }
    private var hotBrandRv: RecyclerView? = null

    /**
     * Scoped to the hosting activity rather than the fragment, so loaded lists outlive this
     * fragment and are shared with anything else in that activity using the same view model.
     */
    private val brandSelectViewModel by lazy {
        ViewModelProviders.of(_mActivity).get(
            BrandSelectViewModel::class.java
        )
    }

    private val brandSectionAdapter by lazy { BrandSectionAdapter() }

    /**
     * 是否显示热门品牌
     */
    private var isContainerHot = true

    override fun getLayoutId(): Int = R.layout.brand_select_fragment

    override fun initUI() {
        super.initUI()
        mBaseBinding.topbar.setTitle("选择品牌车型")
        // The default here is false, while newInstance writes true for isContainerHot unless told
        // otherwise; a fragment built without newInstance therefore shows no hot header.
        val isSelectSeries = arguments!!.getBoolean("isSelectSeries", false)
        isContainerAll = arguments!!.getBoolean("isContainerAll", false)
        isContainerHot = arguments!!.getBoolean("isContainerHot", false)
        // isContainerHot must already be read from the arguments at this point, because both setup
        // calls branch on it.
        initHeaderSticky()
        initHotHeader()

        view!!.findViewById<RecyclerView>(R.id.carbrandRv).layoutManager =
            LinearLayoutManager(_mActivity)
        view!!.findViewById<RecyclerView>(R.id.carbrandRv).adapter = brandSectionAdapter
        brandSectionAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN)
        // The loading state stays up until the brand observer in initData calls showContent.
        showLoading()
        initWaveSideBar()
        brandSectionAdapter.setOnItemClickListener { adapter, _, position ->
            val brandSectionEntity = adapter.getItem(position) as BrandSectionEntity
            // Id 0 is the inserted "unlimited brand" row, which has no series to browse, so the
            // brand itself is returned at once.
            if (brandSectionEntity.t.brand_id == 0) {
                setFragmentResult(Activity.RESULT_OK, Bundle().apply {
                    putSerializable("data", brandSectionEntity.t)
                })
                pop()
            } else {
                // The panel's empty view is shown first so that stale series from an earlier brand
                // are hidden while the new request runs.
                view!!.findViewById<SeriesSelectContainer>(R.id.seriesContainer).emptyView.show(
                    true
                )
                view!!.findViewById<SeriesSelectContainer>(R.id.seriesContainer).show(object :
                    Animation.AnimationListener {
                    override fun onAnimationRepeat(p0: Animation?) {
                    }

                    // Loading starts only after the slide-in finishes, so the reply cannot land on
                    // a panel that is still moving.
                    override fun onAnimationEnd(p0: Animation?) {
                        loadSeries(brandSectionEntity.t)
                    }

                    override fun onAnimationStart(p0: Animation?) {
                    }

                })
            }
            // Set after the branch, so in the id-0 case it is assigned even though the fragment
            // has already been popped.
            selectBrand = brandSectionEntity.t
        }

        // In series mode the chain stops here; otherwise the pick leads on to the year panel.
        view!!.findViewById<SeriesSelectContainer>(R.id.seriesContainer)
            .setListener { seriesType ->
                if (isSelectSeries) {
                    // Series id 0 is the inserted "unlimited series" row, so the previously chosen
                    // brand is returned in its place.
                    if (seriesType.series_id == 0) {
                        setFragmentResult(Activity.RESULT_OK, Bundle().apply {
                            putSerializable("data", selectBrand)
                        })
                        pop()
                    } else {
                        setFragmentResult(Activity.RESULT_OK, Bundle().apply {
                            putSerializable("data", seriesType)
                        })
                        pop()
                    }
                } else {
                    // Same pattern as the series panel: hide old rows, slide in, and fetch years
                    // in onAnimationEnd.
                    view!!.findViewById<YearTypeSelectContainer>(R.id.yearContainer).emptyView.show(
                        true
                    )
                    view!!.findViewById<YearTypeSelectContainer>(R.id.yearContainer)
                        .show(object :
                            Animation.AnimationListener {
                            override fun onAnimationRepeat(p0: Animation?) {
                            }

                            override fun onAnimationEnd(p0: Animation?) {
                                loadYearList(seriesType)
                            }

                            override fun onAnimationStart(p0: Animation?) {
                            }

                        })
                }
            }

        // A year type is always the last step, so picking one returns it directly.
        view!!.findViewById<YearTypeSelectContainer>(R.id.yearContainer)
            .setListener { carYearType ->
                setFragmentResult(Activity.RESULT_OK, Bundle().apply {
                    putSerializable("data", carYearType)
                })
                pop()
            }
    }

    private fun initHotHeader() {
        if (isContainerHot) {
            // Inflated without a parent; it is attached later as the adapter header, which shifts
            // every brand row down by one position.
            val view = layoutInflater.inflate(R.layout.hot_brand_rv_header, null, false)
            hotBrandRv = view.findViewById(R.id.recyclerView)
            // Five hot brands per row.
            hotBrandRv!!.layoutManager = GridLayoutManager(_mActivity, 5)
            hotBrandRv!!.adapter = hotBrandAdapter
            hotBrandAdapter.setOnItemClickListener { adapter, _, position ->
                val carBrand = adapter.getItem(position) as CarBrand
                this@BrandSelectFragment.view!!.findViewById<SeriesSelectContainer>(R.id.seriesContainer).emptyView.show(
                    true
                )

                this@BrandSelectFragment.view!!.findViewById<SeriesSelectContainer>(R.id.seriesContainer).show(object :
                    Animation.AnimationListener {
                    override fun onAnimationRepeat(p0: Animation?) {
                    }

                    override fun onAnimationEnd(p0: Animation?) {
                        loadSeries(carBrand)
                    }

                    override fun onAnimationStart(p0: Animation?) {
                    }

                })
                selectBrand = carBrand
            }
            // Header views are added only when isContainerHot is true, which the sticky callback
            // depends on when it offsets positions.
            brandSectionAdapter.addHeaderView(view)
        }
    }

    private fun initWaveSideBar() {
        view!!.findViewById<WaveSideBarView>(R.id.sideView).visibility = View.VISIBLE
        view!!.findViewById<WaveSideBarView>(R.id.sideView)
            .setLetters(_mActivity.resources.getStringArray(R.array.waveSideBarLetters_cus_1).toMutableList())
        view!!.findViewById<WaveSideBarView>(R.id.sideView)
            .setOnTouchLetterChangeListener(object :
                WaveSideBarView.OnTouchLetterChangeListener {
                override fun onLetterChange(letter: String) {
                    //查找position,没有就不滑动
                    val letterPosition = brandSectionAdapter.getLetterPosition(letter)
                    if (letterPosition != -1) {
                        // scrollToPositionWithOffset with offset 0 pins the section row to the top
                        // edge, whereas scrollToPosition alone may only bring it into view.
                        view!!.findViewById<RecyclerView>(R.id.carbrandRv)
                            .scrollToPosition(letterPosition)
                        (view!!.findViewById<RecyclerView>(R.id.carbrandRv).layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                            letterPosition,
                            0
                        )
                    }
                }
            })
    }

    /**
     * 吸顶 header
     */
    private fun initHeaderSticky() {
        // The title inside the sticky container is updated in place each time the topmost visible
        // section changes.
        val textView: TextView =
            view!!.findViewById<StickyHeadContainer>(R.id.stickyHeader).findViewById(R.id.header)
        view!!.findViewById<StickyHeadContainer>(R.id.stickyHeader).setDataCallback(object :
            StickyHeadContainer.DataCallback {
            override fun onDataChange(position: Int) {
                // With the hot header present, adapter position 0 is that header, so brand data
                // sits one lower; for example, position 3 reads brand item 2.
                if (isContainerHot) {
                    if (position == 0) {
                        textView.text = "热门品牌"
                    } else {
                        val brandSectionEntity =
                            brandSectionAdapter.getItem(position - 1)!!
                        textView.text = brandSectionEntity.header
                    }
                } else {
                    val brandSectionEntity =
                        brandSectionAdapter.getItem(position)!!
                    textView.text = brandSectionEntity.header
                }
            }
        })
        // Given the adapter's section-header view type so that it can tell which rows act as
        // section titles.
        val stickyItemDecoration = BrandStickyItemDecoration(
            view!!.findViewById(R.id.stickyHeader),
            brandSectionAdapter.getHeaderViewType()
        )
        view!!.findViewById<RecyclerView>(R.id.carbrandRv).addItemDecoration(stickyItemDecoration)
    }

    override fun initData() {
        if (isContainerHot) {
            // The hot brand list is observed and fetched only when the hot header exists.
            brandSelectViewModel.hotBrandLiveData.observe(this@BrandSelectFragment, Observer {
                if (it != null) {
                    hotBrandAdapter.setNewData(it)
                }
            })

            // A value already held by the activity-scoped view model is reused instead of being
            // requested again.
            if (brandSelectViewModel.hotBrandLiveData.value == null) {
                brandSelectViewModel.hotBrand()
            }
        }

        // Runs on every emission; the list is copied so that insertions do not touch the view
        // model's list.
        brandSelectViewModel.brandSectionLiveData.observe(this) {
            showContent()
            val brands = it?.toMutableList()
            // For example, a loaded list [A-header, Audi] becomes ["*" header, unlimited brand,
            // A-header, Audi]. A null emission is passed to the adapter unchanged.
            if (isContainerAll) {
                if (brands != null) {
                    brands.add(0, BrandSectionEntity(true, "*"))
                    brands.add(1, BrandSectionEntity(CarBrand(0, "", "不限品牌")))
                }
            }
            brandSectionAdapter.setNewData(brands)
        }
        // Fetches when the value is null or an empty list.
        if (brandSelectViewModel.brandSectionLiveData.value.isNullOrEmpty()) {
            brandSelectViewModel.brandList()
        }

        //车系观察器
        brandSelectViewModel.seriesSectionLiveData.observe(this) {
            showContent()
            val series = it?.toMutableList()
            // Same insertion as for brands, giving a "*" section with an id-0 "unlimited series"
            // row ahead of the real series.
            if (isContainerAll) {
                if (series != null) {
                    series.add(0, SeriesSectionEntity(true, "*"))
                    series.add(1, SeriesSectionEntity(SeriesType(0, "不限车系")))
                }
            }
            view!!.findViewById<SeriesSelectContainer>(R.id.seriesContainer)
                .setNewData(series)
        }
        //年款观察器
        brandSelectViewModel.yearTypeSectionLiveData.observe(this) {
            // Year types are passed to the panel as they arrive, with no unlimited row added.
            view!!.findViewById<YearTypeSelectContainer>(R.id.yearContainer)
                .setNewData(it)
        }
    }

    /**
     * 加载车系
     */
    fun loadSeries(carBrand: CarBrand) {
        // The reply arrives through seriesSectionLiveData, which initData observes.
        brandSelectViewModel.seriesList(carBrand.brand_id)
    }

    /**
     * 加载年款
     */
    fun loadYearList(seriesType: SeriesType) {
        // The reply arrives through yearTypeSectionLiveData.
        brandSelectViewModel.yearList(seriesType.series_id)
    }

    companion object {
        /**
         * Puts the three flags into the arguments bundle that initUI reads back. Only
         * isContainerHot defaults to true here.
         */
        fun newInstance(
            isSelectSeries: Boolean = false,
            isContainerAll: Boolean = false,
            isContainerHot: Boolean = true
        ) =
            BrandSelectFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("isSelectSeries", isSelectSeries)
                    putBoolean("isContainerAll", isContainerAll)
                    putBoolean("isContainerHot", isContainerHot)
                }
            }
    }
}

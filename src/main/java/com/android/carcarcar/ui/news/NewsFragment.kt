/*
 * Shows a paged news list with an ad banner as its list header. Pull-to-refresh and load-more both
 * go through newsList(), which asks NewsViewModel for the page number held by pageRecyclerView.
 * Results come back through newsLiveData, observed in initData(), which ends the refresh, shows
 * the content and passes the items to pageRecyclerView. Banner ads come from the activity-scoped
 * HomeViewModel and are bound into the header that initHeaderView() inflates.
 */
package com.android.carcarcar.ui.news

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import com.android.carcarcar.R
import com.android.carcarcar.adapter.NewsListAdapter
import com.android.carcarcar.base.AppHelper
import com.android.carcarcar.base.BaseUtils
import com.android.carcarcar.base.PageRecyclerView
import com.android.carcarcar.bean.Ad
import com.android.carcarcar.bean.News
import com.android.carcarcar.databinding.HomeBannerHeaderBinding
import com.android.carcarcar.databinding.NewsFragmentBinding
import com.android.carcarcar.enumerate.AdBannerPosition
import com.android.carcarcar.ui.home.viewmodel.HomeViewModel
import com.android.commonlibs.base.BaseMainFragment
import com.android.commonlibs.base.start
import com.android.commonlibs.net.ApiSubscriber
import com.android.commonlibs.util.StatusBarFixFragmentMultiAdd
import com.bigkoo.convenientbanner.ConvenientBanner
import com.chad.library.adapter.base.BaseQuickAdapter
import kotlinx.android.synthetic.main.news_fragment.*

class NewsFragment : BaseMainFragment<NewsFragmentBinding>() {


    // Assigned only in initHeaderView(). The banner success callback reads it, so it must be set
    // before a banner result arrives or the lateinit access throws.
    private lateinit var bannerBinding: HomeBannerHeaderBinding

    private val pageRecyclerView by lazy { PageRecyclerView<News>() }

    // The adapter is built over pageRecyclerView.all, the same list that add() fills and the click
    // handler indexes.
    private val adapter by lazy { NewsListAdapter(pageRecyclerView.all) }

    private val newsViewModel by lazy { ViewModelProviders.of(this).get(NewsViewModel::class.java) }

    // Scoped to _mActivity rather than this, so other fragments of the same activity share this
    // instance.
    private val homeViewModel by lazy { ViewModelProviders.of(_mActivity).get(HomeViewModel::class.java) }

    companion object {
        fun newInstance(): NewsFragment {
            val fragment = NewsFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId() = R.layout.news_fragment

    override fun initUI() {
        StatusBarFixFragmentMultiAdd.requestApplyViewPadding(_mActivity, mDataBinding.topbar)

        mDataBinding.topbar.setTitle("资讯")

        // A refresh reloads both the first list page and the banner.
        refresh_layout.setOnRefreshListener {
            // Set before newsList() so that the page number read there and the later add() treat
            // this load as a refresh.
            pageRecyclerView.pullRefresh = true
            newsList()
            loadBanner()
        }
        recycler_view.layoutManager = LinearLayoutManager(_mActivity)

        pageRecyclerView.bindAdapter(recycler_view, adapter)
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN)
        // Load-more marks the load as a next page rather than a refresh, and does not reload the
        // banner.
        adapter.setOnLoadMoreListener {
            pageRecyclerView.pullRefresh = false
            newsList()
        }

        // Opens the detail page with the tapped item's info_url and share. If the fragment has no
        // context, nothing happens.
        adapter.setOnItemClickListener { _, _, position ->
            val bean = pageRecyclerView.all[position]
            context?.let { _context ->
                _context.start(NewDetailFragment.newInstance(bean.info_url, bean.share))
            }
        }

        // The loading state lasts until the first newsLiveData emission calls showContent(). This
        // also happens on failure, because failures emit null.
        showLoading()

        initHeaderView()
    }

    private fun initHeaderView() {
        bannerBinding = DataBindingUtil.inflate(LayoutInflater.from(_mActivity), R.layout.home_banner_header, null, false)
        BaseUtils.setViewHeightRatio(_mActivity, bannerBinding.headerBgImg, BaseUtils.bannerRatio)
        adapter.addHeaderView(bannerBinding.rootView)
    }

    override fun initData() {
        newsViewModel.newsLiveData.observe(this, Observer { result ->
            run {
                // Runs on every emission, success or failure, so a running pull-refresh spinner is
                // stopped either way.
                refresh_layout.finishRefresh()

                showContent()
                // No new items and nothing shown yet: just refresh the adapter
                if ( (result.isNullOrEmpty()) && pageRecyclerView.all.size == 0){
                    adapter.notifyDataSetChanged()
                } else {
                    // Also reached with a null or empty result when items are already shown.
                    // PageRecyclerView decides how to handle that.
                    pageRecyclerView.add(result)
                }
            }
        })
        newsList()
        loadBanner()
    }

    private fun loadBanner() {
        homeViewModel.loadAdBanner(this, AdBannerPosition.NEWS).subscribe(object :
            ApiSubscriber<List<Ad>>() {
            override fun onApiSuccess(data: List<Ad>?, msg: String) {
                data?.let {
                    // The header view is cast to ConvenientBanner<String>. Null data leaves the
                    // banner as it was.
                    AppHelper.bindBanner(context, bannerBinding.headerBgImg as ConvenientBanner<String>, it)
                }
            }
        })
    }

    // The page number is read from pageRecyclerView at call time, after the caller has set
    // pullRefresh.
    private fun newsList() {
        newsViewModel.newsList(pageRecyclerView.pageNum)
    }


}

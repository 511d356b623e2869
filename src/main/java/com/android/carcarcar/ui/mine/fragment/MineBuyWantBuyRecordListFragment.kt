/*
 * Shows the signed-in user's want-to-buy records as a paged list with pull-to-refresh, load-more,
 * a tap-through to the detail screen and a report action. Refresh and load-more both set the
 * pull-refresh flag on pageRecyclerView and then ask the view model for pageRecyclerView.pageNum.
 * The page comes back through wantBuyBuyRecordLiveData, whose observer hands it to
 * pageRecyclerView. The adapter is built over pageRecyclerView.all, and every click handler looks
 * up rows in that same list by adapter position.
 */
package com.android.carcarcar.ui.mine.fragment

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.android.carcarcar.R
import com.android.carcarcar.base.PageRecyclerView
import com.android.carcarcar.bean.SimpleWantBuy
import com.android.carcarcar.databinding.RefreshRecyclerWithEmptyViewBinding
import com.android.carcarcar.databinding.WantBuyListItemBinding
import com.android.carcarcar.ui.mine.viewmodel.MineBuyRecordViewModel
import com.android.carcarcar.ui.wantbuy.fragment.WantBuyDetailFragment
import com.android.carcarcar.widget.dialog.ReportDialog
import com.android.commonlibs.base.BaseFragment
import com.android.commonlibs.base.start
import com.android.commonlibs.databinding.adapter.BaseDataBindingAdapter
import com.android.commonlibs.databinding.adapter.DataBindingViewHolder
import com.android.commonlibs.net.ApiSubscriber
import com.chad.library.adapter.base.BaseQuickAdapter
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.util.QMUIViewHelper
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindToLifecycle

/**
 * 想买
 */
class MineBuyWantBuyRecordListFragment : BaseFragment<RefreshRecyclerWithEmptyViewBinding>() {
    private val pageRecyclerView: PageRecyclerView<SimpleWantBuy> by lazy {
        PageRecyclerView<SimpleWantBuy>()
    }

    /**
     * Built over pageRecyclerView.all, so adapter positions and indexes into that list must stay
     * in the same order.
     */
    private val adapter: MineBuyWantBuyRecordAdapter by lazy {
        MineBuyWantBuyRecordAdapter(pageRecyclerView.all)
    }

    private val buyRecordViewModel: MineBuyRecordViewModel by lazy {
        ViewModelProviders.of(this).get(MineBuyRecordViewModel::class.java)
    }

    companion object {
        fun newInstance(): MineBuyWantBuyRecordListFragment {
            val args = Bundle()
            val fragment = MineBuyWantBuyRecordListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.refresh_recycler_with_empty_view
    }

    override fun initUI() {
        // A pull-to-refresh sets the flag to true and load-more sets it to false, and both then
        // run the same request, so pageRecyclerView decides how the next page is used.
        view!!.findViewById<SmartRefreshLayout>(R.id.refresh_layout).setOnRefreshListener {
            pageRecyclerView.setPullRefresh(true)
            wantBuyRecordList()
        }
        view!!.findViewById<RecyclerView>(R.id.recycler_view).layoutManager =
                LinearLayoutManager(_mActivity)
        pageRecyclerView.bindAdapter(view!!.findViewById<RecyclerView>(R.id.recycler_view), adapter)
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN)
        adapter.setOnLoadMoreListener {
            pageRecyclerView.setPullRefresh(false)
            wantBuyRecordList()
        }
        // Opens the detail screen for the buy_id of the tapped row.
        adapter.setOnItemClickListener { adapter, view, position ->
            context?.start(WantBuyDetailFragment.newInstance(pageRecyclerView.all[position].buy_id))
        }
        adapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.report -> {
                    // The row is taken when the button is tapped; earlier reports or a refresh may
                    // move it before this report returns, so it is found again by its consume_id.
                    val buy = pageRecyclerView.all[position]
                    ReportDialog(this)
                            .bindListener {
                                buyRecordViewModel.reportConsume(buy.consume_id, it).bindToLifecycle(this)
                                        .subscribe(object :ApiSubscriber<Any>(){
                                            override fun onApiSuccess(data: Any?, msg: String) {
                                                showToast(msg)
                                                // On success the reported row is removed.
                                                val index = pageRecyclerView.all.indexOfFirst { it.consume_id == buy.consume_id }
                                                if (index >= 0) adapter.remove(index)
                                            }
                                        })
                            }
                            .show()
                }
            }
        }
        // The loading state stays up until the observer in initData gets its first result and
        // calls showContent.
        showLoading()
    }

    override fun initData() {
        buyRecordViewModel.wantBuyBuyRecordLiveData.observe(this, Observer {
            view!!.findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishRefresh()
            showContent()
            // && binds tighter than ||, so a page is added when it is non-null and non-empty, or
            // when rows are already loaded; an empty page after earlier pages still goes to add.
            if (it != null && !it.isEmpty() || pageRecyclerView.all.size != 0) {
                pageRecyclerView.add(it)
                return@Observer
            }
            // This is reached only when the response is null or empty and the list holds no rows.
            showError()
            adapter.notifyDataSetChanged()
        })
        // The first page is requested only after the observer is attached.
        wantBuyRecordList()
    }

    private fun wantBuyRecordList() {
        // The result does not come back through a return value; it arrives through
        // wantBuyBuyRecordLiveData.
        buyRecordViewModel.buyConsumelist(pageRecyclerView.pageNum)
    }

    class MineBuyWantBuyRecordAdapter(data: List<SimpleWantBuy>) : BaseDataBindingAdapter<SimpleWantBuy>(R.layout.want_buy_list_item, data) {
        override fun convert(helper: DataBindingViewHolder, item: SimpleWantBuy) {
            (helper.binding as WantBuyListItemBinding).data = item
            // Registering report as a child click routes its taps to the
            // setOnItemChildClickListener handler in initUI.
            helper.setVisible(R.id.report, true).addOnClickListener(R.id.report)
            // This enlarges the tap area of sold_out_btn by 5 dp on each side.
            QMUIViewHelper.expendTouchArea(helper.getView(R.id.sold_out_btn), QMUIDisplayHelper.dp2px(mContext, 5))
            // setGone(id, true) makes the view visible and false hides it, so the price is shown
            // and the view-count texts are hidden.
            helper.setGone(R.id.priceText, true)
                    .setGone(R.id.viewText, false)
                    .setGone(R.id.viewNumText, false)
                    .setText(R.id.priceText, item.price)
            //时间
            helper.setText(R.id.timeText, item.create_time)
        }
    }

}

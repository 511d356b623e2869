/*
 * Shows a paged, pull-to-refresh list of the user's car-source consumption records, where each row
 * can open its car-source detail or be reported. initUI wires the refresh, load-more and click
 * callbacks, and each callback sets the refresh flag on the shared PageRecyclerView before asking
 * the view model for a page. initData registers the LiveData observer first and then requests the
 * first page, so all results arrive through that observer. The adapter is given
 * pageRecyclerView.all, and click positions are used as indexes into that same list.
 */
package com.android.carcarcar.ui.mine.fragment

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.android.carcarcar.R
import com.android.carcarcar.base.PageRecyclerView
import com.android.carcarcar.bean.SimpleCarData
import com.android.carcarcar.databinding.CarListItemBinding
import com.android.carcarcar.databinding.RefreshRecyclerWithEmptyViewBinding
import com.android.carcarcar.ui.carsource.fragment.CarSourceDetailFragment
import com.android.carcarcar.ui.mine.viewmodel.MineBuyRecordViewModel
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

class MineBuyCarSourceRecordListFragment : BaseFragment<RefreshRecyclerWithEmptyViewBinding>() {

    /**
     * Holds the loaded rows in all and supplies pageNum for each request.
     */
    private val pageRecyclerView by lazy { PageRecyclerView<SimpleCarData>() }

    /**
     * Lazy, so it is first built inside initUI, over the rows list of pageRecyclerView.
     */
    private val adapter by lazy { MineBuyCarSourceRecordAdapter(pageRecyclerView.all) }

    /**
     * ViewModelProviders.of(this) scopes the view model to this fragment, so the LiveData observed
     * in initData is the one sellConsumelist feeds.
     */
    private val buyRecordViewModel by lazy {
        ViewModelProviders.of(this)[MineBuyRecordViewModel::class.java]
    }


    override fun initUI() {
        // A pull refresh sets the refresh flag to true before the request; the spinner is stopped
        // in the initData observer when the result arrives.
        getView()?.findViewById<SmartRefreshLayout>(R.id.refresh_layout)?.setOnRefreshListener {
            pageRecyclerView.setPullRefresh(true)
            carSourceRecordList()
        }

        val recyclerView=getView()?.findViewById<RecyclerView>(R.id.recycler_view)

        recyclerView?.layoutManager = LinearLayoutManager(_mActivity)

        pageRecyclerView.bindAdapter(recyclerView, adapter)

        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN)

        // Load-more sets the flag to false before requesting the page at pageNum.
        adapter.setOnLoadMoreListener {
            pageRecyclerView.setPullRefresh(false)
            carSourceRecordList()
        }

        // The position indexes pageRecyclerView.all, and the row's sell_id picks the detail page
        // to open.
        adapter.setOnItemClickListener{_, _, position ->
            this.context?.start(CarSourceDetailFragment.newInstance(pageRecyclerView.all[position].sell_id))
        }

        adapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.report -> {
                    // The row is taken at the click; earlier reports or a refresh may move it before
                    // this report returns, so it is found again by its consume_id.
                    val row = pageRecyclerView.all[position]
                    // The dialog's callback value goes to reportConsume with the row's consume_id,
                    // and bindToLifecycle ties the request to this fragment's lifecycle.
                    ReportDialog(this).bindListener {
                        buyRecordViewModel.reportConsume(row.consume_id, it).bindToLifecycle(this).subscribe(object : ApiSubscriber<Any>() {
                            override fun onApiSuccess(data: Any?, msg: String) {
                                showToast(msg)
                                val index = pageRecyclerView.all.indexOfFirst { it.consume_id == row.consume_id }
                                if (index >= 0) adapter.remove(index)
                            }
                        })
                    }.show()
                }
            }
        }

        // The loading view stays until the first result reaches the observer, which calls
        // showContent.
        showLoading()
    }

    override fun initData() {
        buyRecordViewModel.carSourceBuyRecordLiveData.observe(this, Observer {
            getView()?.findViewById<SmartRefreshLayout>(R.id.refresh_layout)?.finishRefresh()

            showContent()

            // A page is added when it has rows or the list already has rows, so an empty load-more
            // result still goes to add; only an empty or null result with no rows yet shows the
            // error view. For example, a first load with 0 rows shows the error view, but an empty
            // page after 20 rows is passed to add.
            if (it?.isNotEmpty() == true || pageRecyclerView.all.size != 0) pageRecyclerView.add(it)
            else {
                showError()
                adapter.notifyDataSetChanged()
            }
        })

        // Runs after observe, so the first page's result is not missed.
        carSourceRecordList()
    }

    private fun carSourceRecordList() {
        buyRecordViewModel.sellConsumelist(pageRecyclerView.pageNum)
    }

    companion object {
        /**
         * The bundle is empty; the list takes no arguments.
         */
        fun newInstance(): MineBuyCarSourceRecordListFragment {
            val bundle = Bundle().apply {

            }

            return MineBuyCarSourceRecordListFragment().apply { arguments = bundle }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.refresh_recycler_with_empty_view
    }

    /**
     * Binds each SimpleCarData row to car_list_item through data binding.
     */
    class MineBuyCarSourceRecordAdapter(data: List<SimpleCarData>) : BaseDataBindingAdapter<SimpleCarData>(R.layout.car_list_item,data){
        override fun convert(helper: DataBindingViewHolder, item: SimpleCarData) {
            val databind = helper.binding as CarListItemBinding
            databind.data = item
            helper.setText(R.id.timeText, item.create_time)
            helper.setVisible(R.id.report, true)
            // Routes report clicks to the item-child listener set in initUI.
            helper.addOnClickListener(R.id.report)
            // Widens the touch area of sold_out_btn by 5dp on every side.
            QMUIViewHelper.expendTouchArea(helper.getView(R.id.sold_out_btn),QMUIDisplayHelper.dp2px(mContext,5))
        }
    }

}

/*
 * Shows the current user's want-buy posts for one MineCarSourceStatus tab as a paged list, with
 * pull-to-refresh and load-more. initUI reads the tab's status and wires the list, its click
 * handlers and the per-row buttons. initData registers the LiveData observer and asks for the
 * first page. Every request goes through mineWantBuyList, which sets the refresh flag on
 * pageRecyclerView and asks the view model for the current pageNum. The answer comes back through
 * the observer, which appends it to pageRecyclerView or shows the error/empty state. Which row
 * buttons appear depends on the status the adapter reads from this fragment.
 */
package com.android.carcarcar.ui.mine.fragment

import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.android.carcarcar.R
import com.android.carcarcar.base.PageRecyclerView
import com.android.carcarcar.bean.SimpleWantBuy
import com.android.carcarcar.bean.WantBuyDataForEdit
import com.android.carcarcar.databinding.RefreshRecyclerWithEmptyViewBinding
import com.android.carcarcar.databinding.WantBuyListItemBinding
import com.android.carcarcar.enumerate.MineCarSourceStatus
import com.android.carcarcar.ui.mine.viewmodel.MineWantBuyViewModel
import com.android.carcarcar.ui.wantbuy.fragment.PublishWantBuyFragment
import com.android.carcarcar.ui.wantbuy.fragment.WantBuyDetailFragment
import com.android.commonlibs.base.BaseFragment
import com.android.commonlibs.base.start
import com.android.commonlibs.databinding.adapter.BaseDataBindingAdapter
import com.android.commonlibs.databinding.adapter.DataBindingViewHolder
import com.android.commonlibs.net.ApiSubscriber
import com.android.commonlibs.net.DialogSubscriber
import com.android.commonlibs.qmui.addNegativeAction
import com.android.commonlibs.qmui.addPositiveAction
import com.chad.library.adapter.base.BaseQuickAdapter
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.util.QMUIViewHelper
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindToLifecycle

/**
 * 我的求购列表（全部/审核中/已下架）
 */
class MineWantBuyListFragment : BaseFragment<RefreshRecyclerWithEmptyViewBinding>() {

    /**
     * Set in initUI from the arguments that newInstance writes; read by the adapter in convert, so
     * rows must not be bound before initUI runs.
     */
    private lateinit var status: MineCarSourceStatus

    /**
     * Holds the loaded rows and the paging state (pageNum and the refresh flag) shared by all
     * requests from this fragment.
     */
    private val pageRecyclerView by lazy { PageRecyclerView<SimpleWantBuy>() }
    /**
     * Built on pageRecyclerView.all. Item clicks and removals index into that list by adapter
     * position, so the two must stay in line.
     */
    private val adapter by lazy { MineWantBuyAdapter(pageRecyclerView.all) }
    /**
     * Scoped to this fragment, so the LiveData and requests survive only as long as it does.
     */
    internal val mineWantBuyViewModel by lazy {
        ViewModelProviders.of(this).get(MineWantBuyViewModel::class.java)
    }

    override fun getLayoutId() = R.layout.refresh_recycler_with_empty_view

    companion object {
        /**
         * The status goes in under the "status" key that initUI reads back, so instances should be
         * created only here.
         */
        fun newInstance(status: MineCarSourceStatus): MineWantBuyListFragment {
            val args = Bundle().apply {
                putSerializable("status", status)
            }
            return MineWantBuyListFragment().apply {
                arguments = args
            }
        }
    }

    override fun initUI() {
        // If the fragment is created without newInstance, the !! throws here.
        status = arguments!!.getSerializable("status") as MineCarSourceStatus
        // A pull-down calls mineWantBuyList with its default isRefresh of true.
        view!!.findViewById<SmartRefreshLayout>(R.id.refresh_layout)
                .setOnRefreshListener { mineWantBuyList() }
        view!!.findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(_mActivity)
        // Attaches the adapter to the RecyclerView through the paging helper, after the layout
        // manager is set on the line above.
        pageRecyclerView.bindAdapter(view!!.findViewById(R.id.recycler_view), adapter)
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN)
        // Load-more passes isRefresh false to setPullRefresh before the next request.
        adapter.setOnLoadMoreListener { mineWantBuyList(false) }
        // Opens the detail page for the tapped row's buy_id, looked up in pageRecyclerView.all by
        // position.
        adapter.setOnItemClickListener { _, _, position ->
            this.context?.start(WantBuyDetailFragment.newInstance(pageRecyclerView.all[position].buy_id))
        }
        // Handles the two child buttons that convert registers: sold_out_btn in the ALL tab and
        // report in the IN_REVIEW tab.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val wantBuy = adapter.getItem(position) as SimpleWantBuy
            if (view.id == R.id.sold_out_btn) {
                QMUIDialog.MessageDialogBuilder(_mActivity)
                        .setMessage("确定下架该求购信息吗？")
                        .addNegativeAction()
                        .addPositiveAction("确定", QMUIDialogAction.ActionListener { dialog, _ ->
                            dialog.dismiss()
                            // bindToLifecycle ties the request to this fragment's lifecycle, so
                            // onApiSuccess does not run after the fragment is torn down.
                            mineWantBuyViewModel.soldOut(wantBuy.buy_id)
                                    .bindToLifecycle(this)
                                    .subscribe(object : ApiSubscriber<Any>() {
                                        override fun onApiSuccess(data: Any?, msg: String) {
                                            showToast(msg)
                                            // A refresh or another removal may have moved the row meanwhile.
                                            val index = pageRecyclerView.all.indexOfFirst { it.buy_id == wantBuy.buy_id }
                                            // indexOfFirst gives -1 when no row with that buy_id
                                            // is left, and then nothing is removed.
                                            if (index >= 0) adapter.remove(index)
                                        }
                                    })
                        }).show()
            } else if (view.id == R.id.report) {
                // In the IN_REVIEW tab the report button reads 编辑. It loads the post's edit data
                // under a DialogSubscriber and opens PublishWantBuyFragment with it. A null
                // payload opens nothing.
                mineWantBuyViewModel.infoForEdit(wantBuy.buy_id).subscribe(object : DialogSubscriber<WantBuyDataForEdit>(this) {
                    override fun onApiSuccess(data: WantBuyDataForEdit?, msg: String) {
                        data?.let {
                            context?.start(PublishWantBuyFragment.newInstance(it))
                        }
                    }
                })
            }
        }
        // The loading state lasts until the first LiveData delivery calls showContent.
        showLoading()
    }

    override fun initData() {
        // Each delivery ends the refresh animation and leaves the loading state before deciding
        // between adding rows and showing the error state.
        mineWantBuyViewModel.mineWantBuyLiveData.observe(
                this,
                android.arch.lifecycle.Observer {
                    (view!!.findViewById<SmartRefreshLayout>(R.id.refresh_layout)).finishRefresh()
                    showContent()
                    // A null or empty result goes to showError only when no rows are loaded yet.
                    // For example, an empty page 2 arriving with 10 rows already shown still goes
                    // to add, so the existing rows stay.
                    if (!it.isNullOrEmpty() || pageRecyclerView.all.size != 0) {
                        pageRecyclerView.add(it)
                    } else {
                        showError()
                        adapter.notifyDataSetChanged()
                    }
                }
        )
        // The initial load uses isRefresh true, after the observer is in place.
        mineWantBuyList()
    }

    fun mineWantBuyList(isRefresh: Boolean = true) {
        // The refresh flag must be set before the request so that the paging helper knows how to
        // treat the pageNum it hands out.
        pageRecyclerView.setPullRefresh(isRefresh)
        mineWantBuyViewModel.mineWantBuy(pageRecyclerView.pageNum, status)
    }

    /**
     * An inner class, so convert can read the fragment's status.
     */
    inner class MineWantBuyAdapter(data: List<SimpleWantBuy>) : BaseDataBindingAdapter<SimpleWantBuy>(R.layout.want_buy_list_item, data) {

        override fun convert(helper: DataBindingViewHolder, item: SimpleWantBuy) {
            (helper.binding as WantBuyListItemBinding).data = item
            // With BaseQuickAdapter's setGone, a true flag shows the view. The sold-out button is
            // shown and clickable only in the ALL tab.
            if (status == MineCarSourceStatus.ALL) {
                helper.setGone(R.id.sold_out_btn, true)
                        .addOnClickListener(R.id.sold_out_btn)
            } else {
                helper.setGone(R.id.sold_out_btn, false)
            }
            // The report button is shown only in the IN_REVIEW tab, relabelled 编辑 there and
            // registered for child clicks.
            if (status == MineCarSourceStatus.IN_REVIEW) {
                helper.setGone(R.id.report, true)
                        .setText(R.id.report, "编辑")
                        .addOnClickListener(R.id.report)
            } else {
                helper.setGone(R.id.report, false)
            }
            helper.setText(R.id.timeText, item.create_time)
            // Enlarges the sold-out button's hit area by 5dp on every side. This runs on every
            // bind, even when the button is hidden.
            QMUIViewHelper.expendTouchArea(helper.getView(R.id.sold_out_btn), QMUIDisplayHelper.dp2px(mContext, 5))
        }
    }
}

/*
 * Shows one page-by-page, pull-to-refresh list of the user's own car listings, filtered by the
 * MineCarSourceStatus passed to newInstance. Requests go through MineCarViewModel, and each page
 * comes back through mineCarListLiveData to the observer set up in initData, which hands it to
 * PageRecyclerView. MineCarSourceAdapter draws rows from pageRecyclerView.all, so click handlers
 * read that same list. Row buttons mark a car as sold out, change its price or open it for
 * editing, and successful changes update only the affected row.
 */
package com.android.carcarcar.ui.mine.fragment

import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.InputType
import com.android.carcarcar.R
import com.android.carcarcar.base.PageRecyclerView
import com.android.carcarcar.bean.CarDataForEdit
import com.android.carcarcar.bean.SimpleCarData
import com.android.carcarcar.databinding.CarListItemBinding
import com.android.carcarcar.databinding.RefreshRecyclerWithEmptyViewBinding
import com.android.carcarcar.enumerate.MineCarSourceStatus
import com.android.carcarcar.ui.carsource.fragment.CarSourceDetailFragment
import com.android.carcarcar.ui.carsource.fragment.PublishCarFragment
import com.android.carcarcar.ui.mine.viewmodel.MineCarViewModel
import com.android.carcarcar.widget.dialog.SoldoutReasonDialog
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindToLifecycle

class MineCarSourceListFragment : BaseFragment<RefreshRecyclerWithEmptyViewBinding>() {

    /**
     * Set in initUI from the arguments, then read by mineCarSourceList and by every convert call.
     * Because it is lateinit, reading it before initUI runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var status: MineCarSourceStatus

    private val pageRecyclerView by lazy { PageRecyclerView<SimpleCarData>() }
    /**
     * Built over pageRecyclerView.all. The listeners below find a row's index in that list and
     * then pass the same index to adapter.remove or setData, so the two must stay in the same
     * order.
     */
    private val adapter by lazy { MineCarSourceAdapter(pageRecyclerView.all) }
    /**
     * Scoped with ViewModelProviders.of(this), so each fragment instance (one per status) gets its
     * own view model and LiveData.
     */
    internal val mineCarListViewModel by lazy {
        ViewModelProviders.of(this).get(MineCarViewModel::class.java)
    }


    override fun getLayoutId() = R.layout.refresh_recycler_with_empty_view

    companion object {
        fun newInstance(status: MineCarSourceStatus): MineCarSourceListFragment {
            val args = Bundle().apply {
                // The key "status" must match the one read back in initUI.
                putSerializable("status", status)
            }
            return MineCarSourceListFragment().apply {
                arguments = args
            }
        }
    }


    override fun initUI() {
        // The !! throws if the fragment was created without the Bundle that newInstance builds.
        status = arguments!!.getSerializable("status") as MineCarSourceStatus
        view!!.findViewById<SmartRefreshLayout>(R.id.refresh_layout)
                .setOnRefreshListener { mineCarSourceList() }
        view!!.findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(_mActivity)
        pageRecyclerView.bindAdapter(view!!.findViewById(R.id.recycler_view), adapter)
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN)
        // Load-more passes false, so PageRecyclerView treats the result as a further page and not
        // a reload.
        adapter.setOnLoadMoreListener { mineCarSourceList(false) }
        adapter.setOnItemClickListener { _, _, position ->
            this.context?.start(CarSourceDetailFragment.newInstance(pageRecyclerView.all[position].sell_id))
        }
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val carData = adapter.getItem(position) as SimpleCarData
            // The dialog hands the chosen reason (it) to soldOut; the row is removed only after
            // the server succeeds.
            if (view.id == R.id.sold_out_btn) {
                SoldoutReasonDialog(this).bindListener {
                    mineCarListViewModel.soldOut(
                            carData.sell_id,
                            it)
                            .bindToLifecycle(this)
                            .subscribe(object : ApiSubscriber<Any>() {
                                override fun onApiSuccess(data: Any?, msg: String) {
                                    showToast(msg)
                                    // A refresh or another removal may have moved the row meanwhile.
                                    val index = pageRecyclerView.all.indexOfFirst { it.sell_id == carData.sell_id }
                                    if (index >= 0) adapter.remove(index)
                                }
                            })
                }.show()
            } else if (view.id == R.id.editPriceText) {
                val builder = QMUIDialog.EditTextDialogBuilder(_mActivity)
                        .setTitle("修改价格")
                        .setPlaceholder("输入新价格（万元）")
                        .setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
                // The decimal number input type lets the user enter values such as 12.5, which are
                // sent as the raw string.
                builder.addNegativeAction()
                        .addPositiveAction("确定") { dialog, _ ->
                            val price = builder.editText.text.toString()
                            if (price.isEmpty()) {
                                showToast("请输入新价格")
                                return@addPositiveAction
                            }
                            // Dismissal happens only after the empty check, so an empty entry
                            // shows a toast and leaves the dialog open.
                            dialog.dismiss()
                            mineCarListViewModel.sellUpPrice(
                                    carData.sell_id,
                                    price)
                                    .bindToLifecycle(this)
                                    .subscribe(object : ApiSubscriber<Any>() {
                                        override fun onApiSuccess(data: Any?, msg: String) {
                                            // The row keeps the old price until the server accepts
                                            // the change; setData then rebinds that row, found again
                                            // by sell_id in case the list changed meanwhile.
                                            carData.price = price
                                            val index = pageRecyclerView.all.indexOfFirst { it.sell_id == carData.sell_id }
                                            if (index >= 0) adapter.setData(index, carData)
                                            showToast(msg)
                                        }
                                    })
                        }.show()
            } else if (view.id == R.id.report) {
                // Unlike the other two calls, this one goes through DialogSubscriber. When data
                // comes back null, nothing opens.
                mineCarListViewModel.infoForEdit(carData.sell_id).subscribe(object : DialogSubscriber<CarDataForEdit>(this) {
                    override fun onApiSuccess(data: CarDataForEdit?, msg: String) {
                        data?.let {
                            context?.start(PublishCarFragment.newInstance(it))
                        }
                    }
                })
            }
        }
        // The loading view stays up until the first LiveData emission, whose observer calls
        // showContent.
        showLoading()
    }

    override fun initData() {
        mineCarListViewModel.mineCarListLiveData.observe(
                this,
                android.arch.lifecycle.Observer {
                    (view!!.findViewById<SmartRefreshLayout>(R.id.refresh_layout)).finishRefresh()
                    showContent()
                    // Empty result on an empty list shows the error view; otherwise the page is handed to the pager
                    if (!it.isNullOrEmpty() || pageRecyclerView.all.size != 0) {
                        pageRecyclerView.add(it)
                    } else {
                        showError()
                        adapter.notifyDataSetChanged()
                    }
                }
        )
        // The first request is a refresh. It must come after the observer is registered so that
        // its result is received.
        mineCarSourceList()
    }

    /**
     * The page number comes from pageRecyclerView after setPullRefresh has set the mode, so the
     * order of these two calls matters.
     */
    fun mineCarSourceList(isRefresh: Boolean = true) {
        pageRecyclerView.setPullRefresh(isRefresh)
        mineCarListViewModel.mineCarSourceList(pageRecyclerView.pageNum, status)
    }

    inner class MineCarSourceAdapter(data: List<SimpleCarData>) : BaseDataBindingAdapter<SimpleCarData>(R.layout.car_list_item, data) {


        override fun convert(helper: DataBindingViewHolder, item: SimpleCarData) {
            // The cast assumes that car_list_item's binding class is CarListItemBinding.
            val binding = helper.binding as CarListItemBinding
            binding.data = item
            // Which buttons are shown depends only on status, so every row in one fragment gets
            // the same setGone flags.
            if (status == MineCarSourceStatus.ALL) {
                helper.setGone(R.id.editPriceText, true)
                        .setGone(R.id.sold_out_btn, true)
                        .addOnClickListener(R.id.sold_out_btn)
            } else {
                helper.setGone(R.id.editPriceText, false)
                        .setGone(R.id.sold_out_btn, false)
            }
            if (status == MineCarSourceStatus.IN_REVIEW) {
                helper.setGone(R.id.report, true)
                        .setText(R.id.report, "编辑")
                        .addOnClickListener(R.id.report)
            } else {
                helper.setGone(R.id.report, false)
            }
            helper.setText(R.id.timeText, item.create_time)
                    .addOnClickListener(R.id.editPriceText)
            // This enlarges the sold-out button's touch area by 5dp on each bind, whatever its
            // visibility.
            QMUIViewHelper.expendTouchArea(helper.getView(R.id.sold_out_btn), QMUIDisplayHelper.dp2px(mContext, 5))
        }
    }
}

/*
 * Shows the user's saved cars as a paged list with pull-to-refresh and load-more. A tap on a row
 * opens that car's detail screen. The delete button on a row deletes the saved car after a confirm
 * dialog. Both the refresh and the load-more paths set pageRecyclerView.isPullRefresh and then
 * call collectionList. Results come back through collectionLiveData, observed in initData, and are
 * handed to pageRecyclerView.add.
 */
package com.android.carcarcar.ui.mine.fragment

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.android.carcarcar.R
import com.android.carcarcar.base.PageRecyclerView
import com.android.carcarcar.bean.SimpleCarData
import com.android.carcarcar.databinding.CarListItemBinding
import com.android.carcarcar.databinding.RecyclerViewIncludeBinding
import com.android.carcarcar.ui.carsource.fragment.CarSourceDetailFragment
import com.android.carcarcar.ui.mine.viewmodel.MineCollectionViewModel
import com.android.commonlibs.base.BaseTopbarFragment
import com.android.commonlibs.base.start
import com.android.commonlibs.databinding.adapter.BaseDataBindingAdapter
import com.android.commonlibs.databinding.adapter.DataBindingViewHolder
import com.android.commonlibs.net.ApiSubscriber
import com.chad.library.adapter.base.BaseQuickAdapter
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.util.QMUIViewHelper
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindToLifecycle

class MineCollectionFragment : BaseTopbarFragment<RecyclerViewIncludeBinding>(){

    /**
     * Holds the loaded rows and the current page number; the adapter below is built from its
     * getAll() list.
     */
    private val pageRecyclerView by lazy { PageRecyclerView<SimpleCarData>() }
    private val adapter  by lazy {
        CollectionCarAdapter(pageRecyclerView.getAll())
    }
    internal val mineCollectionViewModel by lazy {
        ViewModelProviders.of(this).get(MineCollectionViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.refresh_recycler_view_include
    }

    override fun initUI() {
        super.initUI()
        mBaseBinding!!.topbar.setTitle("我的收藏")
        // The refresh and load-more listeners differ only in the isPullRefresh value they set
        // before calling collectionList.
        view!!.findViewById<SmartRefreshLayout>(R.id.refresh_layout).setOnRefreshListener {
            pageRecyclerView.isPullRefresh=true
            collectionList()
        }

        view!!.findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(_mActivity)
        pageRecyclerView.bindAdapter(view!!.findViewById(R.id.recycler_view), adapter)
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN)
        adapter.setOnLoadMoreListener({
            pageRecyclerView.isPullRefresh=false
            collectionList()
        })
        // The position indexes pageRecyclerView.getAll() rather than the adapter, so both must
        // keep rows in the same order.
        adapter.setOnItemClickListener { _, _, position ->
            context?.start(CarSourceDetailFragment.newInstance(pageRecyclerView.getAll()[position].sell_id))

        }

        // Child clicks come only from views registered with addOnClickListener in convert; here
        // that is sold_out_btn alone.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.sold_out_btn -> {
                    QMUIDialog.MessageDialogBuilder(_mActivity!!)
                            .setMessage("确定删除此收藏吗？")
                            .addAction(0, R.string.cancel, QMUIDialogAction.ACTION_PROP_NEGATIVE) { dialog, _ -> dialog.dismiss() }
                            .addAction(R.string.ok) { dialog, _ ->
                                dialog.dismiss()
                                // The car is read by position when OK is pressed; the lambda's
                                // adapter parameter shadows the field of the same name.
                                val car = adapter.getItem(position) as SimpleCarData
                                mineCollectionViewModel.delCollection(car.sell_id)
                                        .bindToLifecycle(this)
                                        .subscribe(object :ApiSubscriber<Any>(){
                                            override fun onApiSuccess(data: Any?, msg: String) {
                                                showToast(msg)
                                                // The row is removed only after the server confirms
                                                // the delete, found again by sell_id in case the
                                                // list changed meanwhile; on failure it is left.
                                                val index = pageRecyclerView.getAll().indexOfFirst { it.sell_id == car.sell_id }
                                                if (index >= 0) adapter.remove(index)
                                            }

                                        })

                            }
                            .show()
                }
            }
        }
        showLoading()
    }

    override fun initData() {
        // Every result, empty or not, stops the refresh spinner and switches from the loading view
        // to content.
        mineCollectionViewModel.collectionLiveData.observe(this, Observer {
            view!!.findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishRefresh()
            showContent()
            // A page with items is appended, and so is an empty page when rows already exist, as
            // at the end of load-more. Only an empty result with no rows loaded shows the error
            // view.
            if (!it.isNullOrEmpty()||pageRecyclerView.getAll().size!=0) {
                pageRecyclerView.add(it)
            } else {
                showError()
                adapter.notifyDataSetChanged()
            }
        })
        // The first request is made after the observer is registered, so the first page reaches
        // it.
        collectionList()
    }

    private fun collectionList() {
        // Asks for the page held in pageNum; the result arrives through collectionLiveData, not as a
        // return value.
        mineCollectionViewModel.collectionList(pageRecyclerView.pageNum)
    }


    companion object {
        fun newInstance(): MineCollectionFragment {
            return MineCollectionFragment()
        }
    }

    /**
     * Each row binds the car to the item layout and shows its create_time. It makes the delete
     * button visible and registers it for child clicks.
     */
    class CollectionCarAdapter(data: List<SimpleCarData>) : BaseDataBindingAdapter<SimpleCarData>(R.layout.car_list_item, data) {
        override fun convert(helper: DataBindingViewHolder, item: SimpleCarData) {
            (helper.binding as CarListItemBinding).data = item
            helper.setText(R.id.timeText, item.create_time)
            helper.setVisible(R.id.sold_out_btn, true)
            helper.addOnClickListener(R.id.sold_out_btn)
            // Widens the button's touch area by 5 dp, converted to pixels for this context.
            QMUIViewHelper.expendTouchArea(helper.getView(R.id.sold_out_btn), QMUIDisplayHelper.dp2px(mContext, 5))
        }

    }


}

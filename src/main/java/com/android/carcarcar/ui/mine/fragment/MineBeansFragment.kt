/*
 * Shows the user's bean balance with a paged list of bean records, and lets them recharge or
 * transfer beans. A PageRecyclerView holds the records and the page number. Pull-to-refresh,
 * load-more, a finished transfer and a successful payment each set its refresh flag and call
 * requestdata, which asks the view model for the current page and for the balance. Results come
 * back through two LiveData observers set up in initData: one appends records, the other updates
 * the balance text. A recharge first creates an order through the view model, then callPay passes
 * that order to the WeChat or Alipay client picked in the dialog.
 */
package com.android.carcarcar.ui.mine.fragment

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.android.carcarcar.R
import com.android.carcarcar.base.PageRecyclerView
import com.android.carcarcar.bean.BeansRecord
import com.android.carcarcar.bean.Order
import com.android.carcarcar.databinding.BeansRecordListItemBinding
import com.android.carcarcar.databinding.MineBeansFragmentBinding
import com.android.carcarcar.enumerate.PayType
import com.android.carcarcar.pay.PayOrderParams
import com.android.carcarcar.pay.alipay.AliPay
import com.android.carcarcar.pay.wxpay.WxPay
import com.android.carcarcar.ui.mine.viewmodel.MineBeansViewModel
import com.android.carcarcar.widget.dialog.BeansRechargeDialog
import com.android.carcarcar.widget.dialog.BeansTransferDialog
import com.android.commonlibs.base.BaseTopbarFragment
import com.android.commonlibs.databinding.adapter.BaseDataBindingAdapter
import com.android.commonlibs.databinding.adapter.DataBindingViewHolder
import com.android.commonlibs.net.ApiSubscriber
import com.chad.library.adapter.base.BaseQuickAdapter
import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindToLifecycle
import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindUntilEvent

import kotlinx.android.synthetic.main.mine_beans_fragment.*

class MineBeansFragment : BaseTopbarFragment<MineBeansFragmentBinding>() {

    override fun getLayoutId(): Int = R.layout.mine_beans_fragment

    private val pageRecyclerView by lazy {
        PageRecyclerView<BeansRecord>()
    }

    // The adapter is given pageRecyclerView.all as its data, and new records are passed to
    // pageRecyclerView.add rather than to the adapter itself.
    private val adapter by lazy { BeansRecordListAdapter(pageRecyclerView.all) }

    override fun initUI() {
        super.initUI()
        mBaseBinding.topbar.setTitle("我的开心豆")

        refresh_layout.setOnRefreshListener {
            // Pull-to-refresh passes true and load-more passes false; requestdata then fetches
            // whatever pageRecyclerView.pageNum holds.
            pageRecyclerView.setPullRefresh(true)
            requestdata()
        }

        recycler_view.layoutManager = LinearLayoutManager(_mActivity)

        pageRecyclerView.bindAdapter(recycler_view, adapter)

        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN)

        adapter.setOnLoadMoreListener {
            pageRecyclerView.setPullRefresh(false)
            requestdata()
        }

        rechargeBtn.setOnClickListener {

            // The dialog needs the price list from the balance response, so the button does
            // nothing until myBeans has delivered a value.
            if (mineBeansViewModel.mybeansLivedata.value == null) return@setOnClickListener
            BeansRechargeDialog(_mActivity).bindData(mineBeansViewModel.mybeansLivedata.value!!.prices).bindListener { beansPrice, paytype ->

                mineBeansViewModel.recharge(paytype, beansPrice.num).bindUntilEvent(this, Lifecycle.Event.ON_STOP)
                        .subscribe(object : ApiSubscriber<Order>() {
                            override fun onApiSuccess(data: Order?, msg: String) {
                                callPay(paytype, data)
                            }
                        })
            }.show()
        }

        transferBtn.setOnClickListener {
            BeansTransferDialog(_mActivity).bindListener { beanNum, phoneNumber ->
                mineBeansViewModel.transfer(beanNum, phoneNumber).bindToLifecycle(this)
                        .subscribe(object : ApiSubscriber<Any>() {
                            override fun onApiSuccess(data: Any?, msg: String) {
                                showToast(msg)
                                // A finished transfer reloads the balance and the record list from
                                // the refresh state.
                                pageRecyclerView.setPullRefresh(true)
                                requestdata()
                            }
                        })
            }.show()
        }



        setEmptyViewBackground()
        showLoading()
    }

    // Builds the payment parameters from the order number and amount. Any pay type other than
    // WECHAT or ALIPAY reaches the empty branch, so nothing is paid and no callback runs.
    fun callPay(paytype: PayType, data: Order?) {
        when (paytype) {
            PayType.WECHAT -> {
                WxPay.getWxPay().pay(_mActivity,
                        PayOrderParams(data!!.order_no, data.money, "充值开心豆"),
                        object : WxPay.WxCallBack {
                            override fun onSuccess() {
                                paySuccess()
                            }

                            override fun onFailure(code: Int) {
                                payFailed()
                            }
                        })
            }
            PayType.ALIPAY -> {
                AliPay(_mActivity).payV2(PayOrderParams(data!!.order_no, data.money, "充值开心豆"),
                        object : AliPay.AlipayCallBack() {
                            override fun onSuccess() {
                                paySuccess()
                            }

                            override fun onFailure(msg: String?) {
                                payFailed()
                            }

                        })

            }
            else -> {

            }
        }
    }

    // Reloads the balance and records so the new beans and the new record appear.
    private fun paySuccess() {
        showToast("充值成功")
        pageRecyclerView.setPullRefresh(true)
        requestdata()
    }

    private fun payFailed() {
        showToast("支付失败")
    }

    override fun initData() {
        mineBeansViewModel.beansRecordLiveData.observe(this, Observer { list ->
            refresh_layout.finishRefresh()
            showContent()
            // The record header stays hidden only while there are no records at all
            if (list == null || list.isEmpty()) {
                if (pageRecyclerView.all.size == 0) {
                    recordText.visibility = View.GONE
                    adapter.notifyDataSetChanged()
                    return@Observer
                }
            }
            recordText.visibility = View.VISIBLE
            // This line is also reached when the list is empty but earlier records exist, so add
            // can receive an empty or null list.
            pageRecyclerView.add(list)
        })

        mineBeansViewModel.mybeansLivedata.observe(this, Observer {
            it?.run {
                // The balance text shows the bean field of the balance response.
                beansAmoutnText.text = bean
            }
        })

        // The first load; initUI has already shown the loading view, which the records observer
        // later replaces.
        requestdata()

    }

    companion object {
        fun newInstance() = MineBeansFragment()
    }

    // Scoped to this fragment, so the instance lasts as long as the fragment does.
    internal val mineBeansViewModel by lazy {
        ViewModelProviders.of(this).get(MineBeansViewModel::class.java)
    }

    internal fun requestdata() {
        // The record page and the balance are requested separately and come back through their own
        // LiveData.
        mineBeansViewModel.beanRecordList(pageRecyclerView.pageNum)
        mineBeansViewModel.myBeans()
    }

    class BeansRecordListAdapter(data: List<BeansRecord>) :
            BaseDataBindingAdapter<BeansRecord>(R.layout.beans_record_list_item, data) {
        override fun convert(helper: DataBindingViewHolder, item: BeansRecord) {
            val binding = helper.binding as BeansRecordListItemBinding
            // Each row binds its BeansRecord to the data variable of the item layout.
            binding.setData(item)
        }
    }
}

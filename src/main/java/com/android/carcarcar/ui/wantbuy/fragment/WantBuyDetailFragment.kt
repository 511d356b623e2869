/*
 * Shows one want-to-buy listing, loaded by the id passed through newInstance, and lets the user
 * pay to see the buyer's phone number. initUI reads the id and hooks pull-to-refresh to initData,
 * which fetches the listing through WantBuyDetailViewModel, fills the binding and caches the
 * result in wantBuyData. Presenter's call button uses that cache to choose between login, a
 * payment dialog and a call dialog. An order from PayViewModel is passed to callPay, and a
 * successful payment loads the listing again.
 */
package com.android.carcarcar.ui.wantbuy.fragment

import android.app.Activity
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.android.carcarcar.R
import com.android.carcarcar.base.BaseUtils
import com.android.carcarcar.base.UserHelper
import com.android.carcarcar.bean.Order
import com.android.carcarcar.bean.WantBuyData
import com.android.carcarcar.databinding.WantBuyDetailFragmentBinding
import com.android.carcarcar.enumerate.PayType
import com.android.carcarcar.pay.PayOrderParams
import com.android.carcarcar.pay.alipay.AliPay
import com.android.carcarcar.pay.wxpay.WxPay
import com.android.carcarcar.ui.commonvm.PayViewModel
import com.android.carcarcar.ui.mine.fragment.LoginFragment
import com.android.carcarcar.ui.wantbuy.viewmodel.WantBuyDetailViewModel
import com.android.carcarcar.widget.dialog.PayViewPhoneNumDialog
import com.android.commonlibs.base.BaseTopbarFragment
import com.android.commonlibs.net.ApiSubscriber
import com.android.commonlibs.net.ProgressSubscriber
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindToLifecycle

class WantBuyDetailFragment : BaseTopbarFragment<WantBuyDetailFragmentBinding>() {
    override fun getLayoutId(): Int = R.layout.want_buy_detail_fragment

    /**
     * Set only by initData's success callback, so it stays null until the first load returns;
     * until then, taps on the call button do nothing.
     */
    var wantBuyData: WantBuyData? = null

    companion object {
        /**
         * The id is stored under "wantBuyId", the same key initUI reads back.
         */
        fun newInstance(wantBuyId: Int): WantBuyDetailFragment = WantBuyDetailFragment().apply {
            arguments = Bundle().apply { putInt("wantBuyId", wantBuyId) }
        }
    }

    /**
     * Read from the arguments in initUI; initData sends it to buyInfo on every load and refresh.
     */
    private var wantBuyId: Int = 0
    private val wantBuyDetailViewModel: WantBuyDetailViewModel by lazy {
        ViewModelProviders.of(this)[WantBuyDetailViewModel::class.java]
    }
    val payViewModel: PayViewModel by lazy {
        ViewModelProviders.of(this)[PayViewModel::class.java]
    }

    override fun initUI() {
        super.initUI()
        mBaseBinding.topbar.setTitle("求购详情")
        // The non-null assertion throws if the fragment was created without arguments, so create
        // it through newInstance.
        wantBuyId = arguments!!.getInt("wantBuyId")
        mDataBinding.presenter = Presenter()
        // A refresh runs the same full load again; load-more is turned off because the page shows
        // a single record.
        view!!.findViewById<SmartRefreshLayout>(R.id.refresh_layout).setOnRefreshListener {
            initData()
        }
        view!!.findViewById<SmartRefreshLayout>(R.id.refresh_layout).setEnableLoadMore(false)
    }


    override fun initData() {
        wantBuyDetailViewModel.buyInfo(wantBuyId).bindToLifecycle(this)
            .subscribe(object : ProgressSubscriber<WantBuyData>(this) {
                override fun onApiSuccess(data: WantBuyData?, msg: String) {
                    // A null result is assigned too, which clears the binding and the cache; the
                    // apply block below is then skipped.
                    mDataBinding.data = data
                    wantBuyData = data
                    data?.apply {
                        if (TextUtils.isEmpty(describe)) {
                            // No description: show city / displacement / age instead
                            mDataBinding.introText.post {
                                // Example: buy_city "A", displacement 1.6 and age 3 give
                                // "A/1.6/3年".
                                mDataBinding.introText.text = "${data.buy_city}/${data.displacement}/${data.age}年"
                            }
                        } else {
                            mDataBinding.introText.text = describe
                        }
                        // infoPrice is a nullable binding field, and the safe call skips the text
                        // when the view is absent.
                        mDataBinding.infoPrice?.text = "获取买家电话只需${data.buy_price}元"
                    }

                }

                // Runs after a failure as well, so the pull-refresh animation always ends.
                override fun onComplete() {
                    super.onComplete()
                    view!!.findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishRefresh()
                }
            })
    }

    /**
     * For WECHAT and ALIPAY, the order's order_no and money go to the payment SDK, whose callbacks
     * lead to paySuccess or payFailed. data!! throws if the order came back null. BEANS goes
     * straight to paySuccess without calling any SDK.
     */
    fun callPay(payType: PayType, data: Order?) {
        when (payType) {
            PayType.WECHAT -> {
                WxPay.getWxPay().pay(_mActivity, PayOrderParams(data!!.order_no, data.money, "充值开心豆"), object : WxPay.WxCallBack {
                    override fun onSuccess() {
                        paySuccess()
                    }

                    override fun onFailure(code: Int) {
                        payFailed()
                    }
                })
            }
            PayType.ALIPAY -> {
                AliPay(_mActivity as Activity).payV2(PayOrderParams(data!!.order_no, data.money, "充值开心豆"), object : AliPay.AlipayCallBack() {
                    override fun onSuccess() {
                        paySuccess()
                    }

                    override fun onFailure(msg: String?) {
                        payFailed()
                    }
                })
            }
            PayType.BEANS -> {
                paySuccess()
            }
        }
    }

    private fun paySuccess() {
        showToast("购买成功")
        // The listing is reloaded so the cached is_buy comes from the server again; if it is now
        // non-zero, the next tap opens the call dialog instead.
        initData()
    }

    private fun payFailed() {
        showToast("支付失败")
    }

    inner class Presenter {
        fun onViewClicked(view: View) {
            when (view.id) {
                R.id.callPhoneBtn -> {
                    wantBuyData?.apply {
                        when {
                            // Login is checked before is_buy, so a logged-out user is always sent
                            // to login. Any non-zero is_buy opens the call dialog directly.
                            !UserHelper.isLogin() -> {
                                LoginFragment.start(context)
                            }
                            is_buy == 0 -> {
                                var bindTitle = PayViewPhoneNumDialog(_mActivity)
                                    .bindTitle(wantBuyData!!.phone).bindTip("查看电话号码需要${wantBuyData!!.buy_price}元或$buy_price" + "开心豆").bindListener { payType ->
                                        payViewModel.payForViewPhone(payType, 1, wantBuyData!!.buy_id).bindToLifecycle(this@WantBuyDetailFragment)
                                            .subscribe(object : ApiSubscriber<Order>() {
                                                override fun onApiSuccess(it: Order?, msg: String) {
                                                    callPay(payType, it)
                                                }
                                            })
                                    }
                                bindTitle.show()

                            }
                            else -> {
                                BaseUtils.showCallDialog(_mActivity, wantBuyData!!.phone)
                            }
                        }
                    }
                }
                R.id.lookOtherBtn -> {
                    // Leaves the detail page through the activity's back handling.
                    _mActivity.onBackPressed()
                }
            }
        }
    }
}

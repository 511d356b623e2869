/*
 * Shows the detail page for one car listing and lets the user act on it. The car id arrives as a
 * fragment argument. initUI builds a pull-to-zoom scroll view with a banner header and a
 * data-bound content section, and the topbar fades in as the view scrolls. initData loads the car,
 * and the result goes into the content binding, the banner and the collection icon. carData stays
 * null until that load succeeds, so most handlers do nothing before then. The share, favourite,
 * inspection-report and paid-phone-number actions all read carData, and a completed payment
 * triggers a fresh load.
 */
package com.android.carcarcar.ui.carsource.fragment

import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.android.carcarcar.R
import com.android.carcarcar.base.BaseUtils
import com.android.carcarcar.base.UserHelper
import com.android.carcarcar.bean.CarData
import com.android.carcarcar.bean.Order
import com.android.carcarcar.databinding.CarSourceDetailContentBinding
import com.android.carcarcar.databinding.CarSourceDetailFragmentBinding
import com.android.carcarcar.enumerate.PayType
import com.android.carcarcar.pay.PayOrderParams
import com.android.carcarcar.pay.alipay.AliPay
import com.android.carcarcar.pay.wxpay.WxPay
import com.android.carcarcar.ui.WebPageFragment
import com.android.carcarcar.ui.carsource.viewmodel.CarSourceDetailViewModel
import com.android.carcarcar.ui.commonvm.PayViewModel
import com.android.carcarcar.ui.home.viewmodel.HomeViewModel
import com.android.carcarcar.ui.mine.fragment.LoginFragment
import com.android.carcarcar.ui.mine.viewmodel.MineCollectionViewModel
import com.android.carcarcar.widget.bannerholder.HolderView
import com.android.carcarcar.widget.dialog.PayViewPhoneNumDialog
import com.android.commonlibs.base.BaseTopbarFragment
import com.android.commonlibs.net.ApiSubscriber
import com.android.commonlibs.net.DialogSubscriber
import com.android.commonlibs.net.ProgressSubscriber
import com.android.commonlibs.permission.PermissionUtil
import com.android.commonlibs.ui.imagepreview.ImageEditActivity
import com.android.commonlibs.util.StatusBarFixFragmentMultiAdd
import com.android.umshare.share.ShareUtil
import com.bigkoo.convenientbanner.ConvenientBanner
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator
import com.ecloud.pulltozoomview.PullToZoomScrollViewEx
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.util.QMUIResHelper
import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindToLifecycle
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA

import kotlinx.android.synthetic.main.car_source_detail_fragment.*

/**
 * @Description     车源详情
 */
class CarSourceDetailFragment : BaseTopbarFragment<CarSourceDetailFragmentBinding>() {

    companion object {
        /**
         * Stores the id under "car_id", the same key initUI reads back, so the fragment can be
         * recreated from its arguments alone.
         */
        fun newInstance(car_id: Int): CarSourceDetailFragment {
            val args = Bundle()
            args.putInt("car_id", car_id)
            val fragment = CarSourceDetailFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private val carSourceDetailViewModel: CarSourceDetailViewModel by lazy {
        ViewModelProviders.of(this).get(CarSourceDetailViewModel::class.java)
    }

    internal val mineCollectionViewModel: MineCollectionViewModel by lazy {
        ViewModelProviders.of(this).get(MineCollectionViewModel::class.java)
    }

    internal val payViewModel : PayViewModel by lazy {
        ViewModelProviders.of(this).get(PayViewModel::class.java)
    }

    // Scoped to the activity rather than this fragment, so any home data already loaded elsewhere
    // in the same activity is visible here.
    internal val homeViewModel : HomeViewModel by lazy {
        ViewModelProviders.of(_mActivity).get(HomeViewModel::class.java)
    }

    // Stays 0 until initUI reads the argument, so the collection and detail requests must run
    // after initUI.
    private var carId: Int = 0
    private var mConvenientBanner: ConvenientBanner<String>? = null
    private var viewNumText: TextView? = null
    // Null until initData's request succeeds. The share, inspection and phone handlers check it,
    // so taps before loading are ignored.
    private var carData: CarData? = null
    private var collectionBtn: QMUIAlphaImageButton? = null

    // 底部的内容View
    private var mContentBinding: CarSourceDetailContentBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout is inflated without a parent, and the root is wrapped by attachToSwipeBack,
        // so the wrapped view is what gets added to the container.
        mDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), null, false)
        return attachToSwipeBack(mDataBinding!!.root)
    }

    override fun initUI() {
        carId = arguments!!.getInt("car_id")
        // Layout click bindings call Presenter.onViewClicked, so this must be set before the user
        // can tap anything.
        mDataBinding!!.presenter = Presenter()

        initTopbar()
        initScrollerView()
    }

    private fun initScrollerView() {
        // 顶部的BannerView
        val headView = LayoutInflater.from(_mActivity).inflate(R.layout.car_source_detail_banner_header, null, false);
        mConvenientBanner = headView.findViewById(R.id.convenient_banner)
        viewNumText = headView.findViewById(R.id.viewNumText)

        // 底部的内容View
        mContentBinding = DataBindingUtil.inflate(LayoutInflater.from(_mActivity), R.layout.car_source_detail_content, null, false)

        scroll_view.setZoomView(headView)
        scroll_view.setScrollContentView(mContentBinding!!.root)

        // Sizes the banner height from the screen using a shared ratio, so image proportions match
        // the rest of the app.
        BaseUtils.setViewHeightRatio(_mActivity, mConvenientBanner!!, BaseUtils.carSourceBannerRatio)

        scroll_view.setOnScrollViewChangedListener(object : PullToZoomScrollViewEx.OnScrollViewChangedListener{
            override fun onInternalScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
                // Alpha is half the scroll offset, so 0..510 maps to 0..255. For example, t = 200
                // gives alpha 100. Past 510 the last alpha set is kept.
                if(t in 0..510 ){
                    topbar.setBackgroundAlpha(t/2)
                }
                // The title appears only after scrolling past 100 px and is cleared again when
                // scrolling back up.
                if(t > 100){
                    topbar.setTitle("车源详情")
                } else {
                    topbar.setTitle("")
                }
            }
        })

        // 车辆检测
        mContentBinding!!.detectionBtn.setOnClickListener {
            if (carData != null) {
                val homeData = homeViewModel.homeInitLiveData.value
                // Opens the inspection web page only when home data is already present. Otherwise
                // it just triggers the home index load, calling index with true from the first
                // permission callback and false from the second, and the user must tap again once
                // it loads.
                if(homeData!=null){
                    start(WebPageFragment.newInstance("检测", homeData.detection_url))
                }else{
                    PermissionUtil.externalStorage(_mActivity,{
                        homeViewModel.index(true)
                    },{
                        homeViewModel.index(false)
                    })
                }
            }
        }

        // The header is shown as a plain header and does not stretch when the user pulls down.
        scroll_view.setZoomEnabled(false)
    }

    private fun initTopbar() {
        // The topbar starts fully transparent over the banner, and the scroll listener in
        // initScrollerView raises its alpha.
        topbar.addLeftImageButton(R.mipmap.ico_back_bai, R.id.topbar_left_action_button).setOnClickListener {
            _mActivity.onBackPressed()
        }

        topbar.setBackgroundColor(QMUIResHelper.getAttrColor(_mActivity, R.attr.app_primary_color));
        topbar.setBackgroundAlpha(0)

        topbar.addRightImageButton(R.mipmap.share, R.id.topbar_right_action_button).setOnClickListener {
            if (carData != null) {
                carData!!.run {
                    // Passes the server-provided share title, link and image plus the car's desc.
                    // A progress dialog runs from onStart until any of result, error or cancel.
                    ShareUtil.get().showShareBoard(_mActivity, share!!.title, desc, share!!.url, share!!.img,
                            object : UMShareListener {
                                override fun onStart(p0: SHARE_MEDIA?) {
                                    showProgressDialog()
                                }

                                override fun onResult(p0: SHARE_MEDIA?) {
                                    dismissProgressDialog()
                                }

                                override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {
                                    dismissProgressDialog()
                                }

                                override fun onCancel(p0: SHARE_MEDIA?) {
                                    dismissProgressDialog()
                                }
                            }
                    )
                }
            }
        }

        collectionBtn = topbar.addRightImageButton(R.mipmap.collect_normal, R.id.topbar_right_text_button)
        collectionBtn?.setOnClickListener({
            // Guests are sent to login and nothing is toggled.
            if(!UserHelper.isLogin()){
                LoginFragment.start(context)
                return@setOnClickListener
            }
            val myCarInfoBean = carData
            // is_collection == 1 means already collected, so the tap removes it. Any other value,
            // including a still-null carData, takes the add branch.
            if (myCarInfoBean != null && myCarInfoBean.is_collection == 1) {
                // 取消收藏
                mineCollectionViewModel.delCollection(carId).bindToLifecycle(this).subscribe(object : DialogSubscriber<Any>(this) {
                    override fun onApiSuccess(data: Any?, msg: String) {
                        showToast(msg)
                        // Only after the server confirms is the local flag flipped and the icon
                        // redrawn, so a failed request leaves both unchanged.
                        carData?.let{
                            it.is_collection = 0
                            setIsCollection(false)
                        }
                    }
                })
            } else {
                // 加入收藏
                mineCollectionViewModel.sellCollection(carId).bindToLifecycle(this).subscribe(object : DialogSubscriber<Any>(this) {
                    override fun onApiSuccess(data: Any?, msg: String) {
                        showToast(msg)
                        carData?.let{
                            it.is_collection = 1
                            setIsCollection(true)
                        }
                    }
                })
            }
        })

        // Adds status-bar padding to the topbar because the page draws under the status bar.
        StatusBarFixFragmentMultiAdd.requestApplyViewPadding(_mActivity, topbar)
    }

    override fun initData() {
        // Called again by paySuccess, so a purchase refreshes is_buy and the next phone tap shows
        // the call dialog instead of the pay dialog.
        carSourceDetailViewModel.carInfo(carId).bindToLifecycle(this).subscribe(object : ProgressSubscriber<CarData>(this) {
            override fun onApiSuccess(data: CarData?, msg: String) {
                mContentBinding?.let{
                    it.data = data
                }
                carData = data
                setCarData(data!!)
                setIsCollection(data.is_collection==1)
            }
        })
    }

    // Only swaps the icon. Callers keep carData.is_collection in step themselves.
    internal fun setIsCollection(isCollection : Boolean){
        collectionBtn?.setImageResource(if(isCollection)R.mipmap.collect_hl else R.mipmap.collect_normal)
    }

    private fun setCarData(data : CarData){
        val arrayList = ArrayList<String>()
        // album is a comma-separated list of image URLs. For example, "a.jpg,b.jpg" gives two
        // banner pages.
        arrayList.addAll(data.album.split(","))

        // ORs the strike-through bit into the existing paint flags so other flags are kept.
        mContentBinding?.originalPrice?.paint?.let { it.flags = it.flags or Paint.STRIKE_THRU_TEXT_FLAG } //设置原价删除线
        viewNumText?.text = "浏览量："+data.views
        mContentBinding?.infoPrice?.text = "获取车主电话只需" + data.sell_price + "元"

        // Each page is rendered by HolderView. Tapping a page opens the image preview with the
        // whole list and the tapped index. Pages auto-advance every 3000 ms.
        mConvenientBanner!!.setPages(object : CBViewHolderCreator<Any> {
            override fun createHolder(): HolderView {
                return HolderView()
            }
        }, arrayList)
                .setPageIndicator(intArrayOf(R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused))
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT).
                setOnItemClickListener {  ImageEditActivity.start(_mActivity, arrayList, it, false) }.
                startTurning(3000)

        // The "not inspected" status block is hidden when is_detection is 1 and shown for any
        // other value.
        if(data.is_detection==1){
            mContentBinding?.detectionStatusLayout!!.visibility = View.GONE
        } else {
            mContentBinding?.detectionStatusLayout!!.visibility = View.VISIBLE
        }
    }

    // Runs the client side of payment for an order created by payForViewPhone. WeChat and Alipay
    // receive the order number and amount, and their callbacks go to paySuccess or payFailed.
    // BEANS needs no client payment step and is treated as paid at once.
    fun callPay(payType : PayType, data : Order?){
        when(payType){
            PayType.WECHAT -> {
                WxPay.getWxPay().pay(_mActivity, PayOrderParams(data!!.order_no, data.money, "充值开心豆"), object : WxPay.WxCallBack{
                    override fun onSuccess() {
                        paySuccess()
                    }

                    override fun onFailure(code: Int) {
                        payFailed()
                    }
                })
            }
            PayType.ALIPAY -> {
                AliPay(_mActivity).payV2(PayOrderParams(data!!.order_no, data.money, "充值开心豆"), object : AliPay.AlipayCallBack(){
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

    // Reloads the car so purchase state and the collection icon reflect the server.
    private fun paySuccess(){
        showToast("购买成功")
        initData()
    }

    private fun payFailed(){
        showToast("支付失败")
    }

    override fun getLayoutId() = R.layout.car_source_detail_fragment

    // Receives clicks from the main layout's data binding and dispatches on the view id.
    inner class Presenter {
        fun onViewClicked(view: View) {
            val data = carData
            when (view.id) {
                R.id.callPhoneBtn -> if (data != null) {
                    if(!UserHelper.isLogin()){
                        LoginFragment.start(context)
                        return
                    }
                    // is_buy == 0 means the number is not yet unlocked. The dialog lets the user
                    // pick a pay type, and an order is created for this listing's sell_id before
                    // callPay runs. Once bought, the number goes straight to the call dialog.
                    if (data.is_buy == 0) {
                        PayViewPhoneNumDialog(_mActivity).apply {
                            bindTitle(data.phone) .
                            bindTip("查看电话号码需要" + data.sell_price + "元或" + data.sell_price + "开心豆").
                            bindListener({
                                payViewModel.payForViewPhone(it,0,carData!!.sell_id).bindToLifecycle(this@CarSourceDetailFragment).subscribe(object : ApiSubscriber<Order>(){
                                    override fun onApiSuccess(data: Order?, msg: String) {
                                        callPay(it, data)
                                    }
                                })
                            })
                        }.show()
                    } else {
                        BaseUtils.showCallDialog(_mActivity, data.phone)
                    }
                }
                // Acts the same as the back button, leaving this detail page.
                R.id.lookOtherBtn -> _mActivity.onBackPressed()
            }
        }

    }


}

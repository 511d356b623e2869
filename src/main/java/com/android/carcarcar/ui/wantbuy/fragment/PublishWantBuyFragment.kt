/*
 * Collects and submits a car "want to buy" post, either a new one or an edit of the
 * WantBuyDataForEdit passed in the arguments. initUI wires up the views and fills them from the
 * edit data, and initData loads the requirement chips and, for new posts only, the current city.
 * Presenter clicks open picker fragments with startForResult, and onFragmentResult writes each
 * picked value back into a text view, its tag or seriesType. publish reads those views, checks
 * them in a fixed order and then calls publish or edit on the view model. Guests must also send
 * and enter an SMS code through sendVerify.
 */
package com.android.carcarcar.ui.wantbuy.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.os.CountDownTimer
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.android.carcarcar.R
import com.android.carcarcar.base.UserHelper
import com.android.carcarcar.bean.CarAge
import com.android.carcarcar.bean.City
import com.android.carcarcar.bean.FragmentResult
import com.android.carcarcar.bean.Login
import com.android.carcarcar.bean.PublishRequire
import com.android.carcarcar.bean.SeriesType
import com.android.carcarcar.bean.WantBuyDataForEdit
import com.android.carcarcar.databinding.PublishWantBuyFragmentBinding
import com.android.carcarcar.ui.carsource.fragment.BrandSelectFragment
import com.android.carcarcar.ui.carsource.fragment.CitySelectFragment
import com.android.carcarcar.ui.carsource.fragment.ColorSelectFragment
import com.android.carcarcar.ui.carsource.fragment.GearBoxFragment
import com.android.carcarcar.ui.commonvm.InitViewModel
import com.android.carcarcar.ui.commonvm.LocationViewModel
import com.android.carcarcar.ui.mine.fragment.MineWantBuyFragment
import com.android.carcarcar.ui.mine.viewmodel.LoginViewModel
import com.android.carcarcar.ui.wantbuy.viewmodel.PublishWantBuyViewModel
import com.android.commonlibs.base.BaseTopbarFragment
import com.android.commonlibs.net.DialogSubscriber
import com.android.commonlibs.util.CountDownUtil
import com.android.commonlibs.util.StringUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindToLifecycle

import kotlinx.android.synthetic.main.publish_want_buy_fragment.*

class PublishWantBuyFragment: BaseTopbarFragment<PublishWantBuyFragmentBinding>() {

    // The login and publish view models are scoped to this fragment, while the init and location
    // ones are scoped to the activity, so their loaded data is shared with other fragments.
    private val loginViewModel by lazy { ViewModelProviders.of(this).get(LoginViewModel::class.java) }
    private val publishWantBuyViewModel by lazy { ViewModelProviders.of(this).get(PublishWantBuyViewModel::class.java) }
    private val initViewModel by lazy { ViewModelProviders.of(_mActivity).get(InitViewModel::class.java) }
    private val locationViewModel by lazy { ViewModelProviders.of(_mActivity).get(LocationViewModel::class.java) }
    // Null means a new post and non-null means an edit; this decides buy_id, the city source and
    // which request publish sends.
    private var wantBuyData: WantBuyDataForEdit? = null
    private val wantBuyAdapter by lazy { WantBuyRequireAdapter() }
    // Set to true once an SMS send reports success.
    private var isReceiverSms = false
    // Kept so that a failed resend and onDestroy can cancel a running countdown.
    private var mCountDownTimer: CountDownTimer? = null

    companion object {
        /**
         * The default null creates a new post; the bundle key "wantBuyData" is the one initUI
         * reads back.
         */
        fun newInstance(wantBuyData: WantBuyDataForEdit? = null): PublishWantBuyFragment {
            val args = Bundle()
            args.putSerializable("wantBuyData", wantBuyData)
            val fragment = PublishWantBuyFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId() = R.layout.publish_want_buy_fragment

    override fun initUI() {
        // Arguments must have been set, as newInstance does, or the !! throws here.
        wantBuyData = arguments!!.getSerializable("wantBuyData") as WantBuyDataForEdit?

        mBaseBinding.topbar.setTitle("发布求购")
        mBaseBinding.topbar.addLeftTextButton("取消", R.id.topbar_left_action_button).setOnClickListener { _mActivity.onBackPressed() }

        mDataBinding.presenter = Presenter()
        priceMinEdit.addTextChangedListener(StringUtil.DecimalTextWatcher(priceMinEdit, 2))
        priceMaxEdit.addTextChangedListener(StringUtil.DecimalTextWatcher(priceMaxEdit, 2))

        // The requirement chips scroll horizontally in one row.
        recyclerView.layoutManager = LinearLayoutManager(_mActivity, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.adapter = wantBuyAdapter
        wantBuyAdapter.setOnItemClickListener { adapter, _, position ->
            val data = adapter.getItem(position) as PublishRequire
            // A tap appends the chip text plus a full-width comma, so "abc" followed by a tap on
            // "X" becomes "abcX，". Repeated taps append the text again.
            descEdit.setText(descEdit.text.toString() + data.requireText + "，")
        }

        // Logged-in users never see the phone and code rows, and publish skips those checks for
        // them.
        if (UserHelper.isLogin()) {
            phoneLayout.visibility = View.GONE
            verifyLayout.visibility = View.GONE
        }

        wantBuyData?.run {
            // The display name joins brand and series with two spaces, so setBrandText shows both
            // names in brandText when editing.
            seriesType = SeriesType(series_id, "$brand_name  $series_name")
            setBrandText()
            carAgeText.text = age
            carColorText.text = colour
            priceMaxEdit.setText(max_price)
            priceMinEdit.setText(min_price)
            displacementText.text = displacement
            gearBoxText.text = gearbox
            // The city id lives in the view's tag and is what publish sends as buy_city_id.
            carPlaceText.tag = buy_city_id
            carPlaceText.text = buy_city
            descEdit.setText(desc)
        }
    }

    override fun initData() {
        // The configured buy_require strings become PublishRequire items; a null list is passed to
        // setNewData as null.
        initViewModel.initConfigLiveData.observe(this, Observer { data ->
            data?.let {
                wantBuyAdapter.setNewData(it.buy_require?.map { string -> PublishRequire(string) })
            }
        })
        // The config is only requested when the activity-scoped model has no value yet.
        if (initViewModel.initConfigLiveData.value == null)
            initViewModel.loadInitConfig()

        // A new post takes the current city as its region; an edit keeps the post's own.
        if (wantBuyData == null) {
            // The observer writes the city name as text and its id as the tag, the same pair the
            // city picker sets.
            locationViewModel.currentCityLiveData.observe(this, Observer{ city ->
                city?.let {
                    carPlaceText.text = it.city_name
                    carPlaceText.tag = it.city_id
                }
            })
        }
    }

    // The data-binding layout holds this as its presenter, and the layout's click bindings reach
    // onViewClicked.
    inner class Presenter {
        fun onViewClicked(view: View) {
            when (view.id) {
                // isSelectSeries = true makes the brand picker return a SeriesType, which
                // onFragmentResult casts.
                R.id.brandLayout -> startForResult(BrandSelectFragment.newInstance(isSelectSeries = true,
                        isContainerAll = false), FragmentResult.REQUEST_BRAND)
                R.id.carAgeLayout -> startForResult(SelectCarAgeFragment.newInstance(false, carAgeText.text.toString()),
                        FragmentResult.REQUEST_CAR_AGE)
                R.id.carColorLayout -> startForResult(ColorSelectFragment.newInstance(true, carColorText.text.toString()),
                        FragmentResult.REQUEST_CAR_COLOR)
                R.id.carPlaceLayout -> startForResult(CitySelectFragment.newInstance(true),
                        FragmentResult.REQUEST_CAR_PLACE)
                R.id.displacementLayout -> {
                    // The displacement picker needs a series id, so a series must be chosen first.
                    if (seriesType == null) {
                        showToast("请先选择车型！")
                        return
                    }
                    startForResult(DisplacementSelectFragment.newInstance(seriesType!!.series_id, displacementText.text.toString()),
                            FragmentResult.REQUEST_DISPLACEMENT)
                }
                R.id.gearBoxLayout -> startForResult(GearBoxFragment.newInstance(gearBoxText.text.toString()),
                        FragmentResult.REQUEST_GEAR_BOX)
                R.id.sendVerify -> sendVerify()
                R.id.submit -> publish()
            }
        }
    }

    // Set either from the edit data in initUI or from the brand picker result. The displacement
    // picker and publish both require it.
    private var seriesType: SeriesType? = null
    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        // Cancelled results leave every field unchanged.
        if (resultCode == Activity.RESULT_OK) {
            // request codes match the ones passed to startForResult in Presenter
            when (requestCode) {
                FragmentResult.REQUEST_CAR_COLOR -> carColorText.text = data?.getString("data")
                FragmentResult.REQUEST_BRAND -> {
                    // A RESULT_OK brand result must carry a bundle, because casting a null value
                    // to the non-null SeriesType throws.
                    val result = data?.getSerializable("data") as SeriesType
                    seriesType = result
                    setBrandText()
                }
                FragmentResult.REQUEST_GEAR_BOX -> gearBoxText.text = data?.getString("data")
                FragmentResult.REQUEST_CAR_PLACE -> {
                    val city = data?.getSerializable("data") as City
                    carPlaceText.text = city.city_name
                    carPlaceText.tag = city.city_id
                }
                FragmentResult.REQUEST_CAR_AGE -> {
                    val age = data?.getSerializable("data") as CarAge
                    carAgeText.text = age.ageText
                    // The tag keeps ageParams, but publish sends the age text instead.
                    carAgeText.tag = age.ageParams
                }
                FragmentResult.REQUEST_DISPLACEMENT -> {
                    displacementText.text = data?.getString("data")
                }
            }
        }
    }

    private fun setBrandText() {
        // For edit data, series_name already holds the brand and the series, built in initUI.
        brandText.text = seriesType?.series_name
    }

    // The Disposable returned by subscribe is not kept, hence the suppression.
    @SuppressLint("CheckResult")
    private fun sendVerify() {
        // Stops unless the phone field passes isTextInput.
        if (!isTextInput(phoneEdit, R.string.please_input_phone_num))
            return

        // On true, the sendVerify button starts a 60-step countdown at 1-step intervals. On false,
        // any countdown still running is cancelled.
        loginViewModel.sendSms(phoneEdit.text.toString()).subscribe { sent ->
            if (sent) {
                mCountDownTimer = CountDownUtil.startTimer(sendVerify, getString(R.string.send_verify), 60, 1)
                isReceiverSms = true
            } else
                mCountDownTimer?.cancel()
        }
    }

    override fun onDestroy() {
        // Cancelled before super so the timer stops updating the button once the fragment is gone.
        mCountDownTimer?.cancel()
        super.onDestroy()
    }

    // Each check shows a toast and returns at the first failure, so only one message appears per
    // tap.
    private fun publish() {
        if (seriesType == null) {
            showToast("请选择品牌车型")
            return
        }

        if (carAgeText.text.isEmpty()) {
            showToast("请选择车龄")
            return
        }

        if (carColorText.text.isEmpty()) {
            showToast("请选择车身颜色")
            return
        }

        if (priceMinEdit.text.isEmpty() || priceMaxEdit.text.isEmpty()) {
            showToast("请填写完成价格区间")
            return
        }

        // Both fields are known to be non-empty here. Min "10" with max "8" fails, and so do equal
        // values such as "8" and "8".
        val minPrice = priceMinEdit.text.toString().toDouble()
        val maxPrice = priceMaxEdit.text.toString().toDouble()
        if (minPrice >= maxPrice) {
            showToast("价格区间错误")
            return
        }

        if (carPlaceText.text.isEmpty()) {
            showToast("请选择求购区域")
            return
        }

        // Only guests need a contact phone and code, since their rows are hidden for logged-in
        // users.
        if (!UserHelper.isLogin()) {
            if (phoneEdit.text.isEmpty()) {
                showToast("请输入联系人手机号")
                return
            }

            if (verifyEdit.text.isEmpty()) {
                showToast("请输入验证码")
                return
            }
        }

        // Every value is sent as a string and album is always empty. buy_id is empty for a new
        // post. Gearbox and displacement are not checked, so they may be empty. Phone and code are
        // empty for logged-in users because their rows stay blank.
        val params = mapOf("album" to "",
                "buy_id" to (wantBuyData?.id?.toString() ?: ""),
                "series_id" to seriesType!!.series_id.toString(),
                "age" to carAgeText.text.toString(),
                "colour" to carColorText.text.toString(),
                "gearbox" to gearBoxText.text.toString(),
                "displacement" to displacementText.text.toString(),
                "buy_city_id" to carPlaceText.tag.toString(),
                "max_price" to priceMaxEdit.text.toString(),
                "min_price" to priceMinEdit.text.toString(),
                "desc" to descEdit.text.toString(),
                "phone" to phoneEdit.text.toString(),
                "code" to verifyEdit.text.toString())
        // A new post answers with Login data, and its token logs the user in, so a guest who posts
        // with a code becomes logged in.
        if (wantBuyData == null) {
            publishWantBuyViewModel.publish(params)
                    .bindToLifecycle(this)
                    .subscribe(object: DialogSubscriber<Login>(this) {
                        override fun onApiSuccess(data: Login?, msg: String) {
                            data?.let {
                                UserHelper.login(it.token)
                            }
                            showToast(msg)
                            pop()
                        }
                    })
        } else {
            publishWantBuyViewModel.edit(params)
                    .bindToLifecycle(this)
                    .subscribe(object: DialogSubscriber<Login>(this) {
                        override fun onApiSuccess(data: Login?, msg: String) {
                            // After an edit, the MineWantBuyFragment list is refreshed if that
                            // fragment is in the stack, so it shows the change once this one pops.
                            findFragment(MineWantBuyFragment::class.java)?.refreshList()
                            showToast(msg)
                            pop()
                        }
                    })
        }
    }

    // The adapter starts with no items; initData fills it from the init config.
    class WantBuyRequireAdapter: BaseQuickAdapter<PublishRequire, BaseViewHolder>(R.layout.want_buy_require_list_item, null) {

        override fun convert(helper: BaseViewHolder, item: PublishRequire) {
            helper.setText(R.id.requireText, item.requireText)
        }
    }

}

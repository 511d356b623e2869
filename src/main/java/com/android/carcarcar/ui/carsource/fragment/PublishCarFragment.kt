/*
 * Runs the car entry form, used both to publish a new listing and to edit one passed in as
 * carData. initUI fills the form from carData if there is one. Picker sub-fragments report back
 * through onFragmentResult, and camera, gallery and image-editor results arrive in
 * onActivityResult. All of these write into the shared fields mImagePath and carYearType and into
 * the views. On submit, publish validates the form, uploadImg uploads only the local images, and
 * uploadSuccess sends the full parameter map. It calls either publish or edit, depending on
 * whether carData is null.
 */
package com.android.carcarcar.ui.carsource.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.support.v4.content.ContextCompat
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.helper.ItemTouchHelper
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.RadioButton
import com.android.carcarcar.R
import com.android.carcarcar.adapter.PublishPickerAdapter
import com.android.carcarcar.base.AppHelper
import com.android.carcarcar.base.BaseUtils
import com.android.carcarcar.base.UserHelper
import com.android.carcarcar.bean.CarColor
import com.android.carcarcar.bean.CarDataForEdit
import com.android.carcarcar.bean.CarYearType
import com.android.carcarcar.bean.FragmentResult
import com.android.carcarcar.bean.City
import com.android.carcarcar.bean.InitConfig
import com.android.carcarcar.bean.Login
import com.android.carcarcar.databinding.PublishCarFragmentBinding
import com.android.carcarcar.ui.carsource.viewmodel.PublishCarViewModel
import com.android.carcarcar.ui.commonvm.InitViewModel
import com.android.carcarcar.ui.mine.fragment.MineCarSourceFragment
import com.android.carcarcar.ui.mine.viewmodel.LoginViewModel
import com.android.commonlibs.base.BaseTopbarFragment
import com.android.commonlibs.net.DialogSubscriber
import com.android.commonlibs.permission.PermissionUtil
import com.android.commonlibs.qmui.QmuiHelper
import com.android.commonlibs.util.CountDownUtil
import com.android.commonlibs.util.StringUtil
import com.android.commonlibs.util.TimeUtil
import com.android.commonlibs.widget.rv.helper.ItemDragHelperCallback
import com.bigkoo.pickerview.TimePickerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindToLifecycle
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.publish_car_fragment.*
import me.kareluo.imaging.IMGEditActivity
import java.io.File
import java.util.UUID

/**
 * 车辆录入
 */
class PublishCarFragment : BaseTopbarFragment<PublishCarFragmentBinding>() {

    /**
     * Null means a new listing; non-null switches submission to edit mode and supplies the prefill
     * values.
     */
    private var carData: CarDataForEdit? = null
    private val loginViewModel: LoginViewModel by lazy {
        ViewModelProviders.of(this).get(LoginViewModel::class.java)
    }

    private var isReceiverSms = false

    private var mCountDownTimer: CountDownTimer? = null

    private val publishCarViewModel: PublishCarViewModel by lazy {
        ViewModelProviders.of(this).get(PublishCarViewModel::class.java)
    }

    private val initViewModel: InitViewModel by lazy {
        // Scoped to the host activity rather than this fragment, so a config already loaded
        // elsewhere in the activity is reused.
        ViewModelProviders.of(_mActivity).get(InitViewModel::class.java)
    }

    /**
     * Mixes remote URLs, marked by an "http" prefix, with local file paths; the order here is the
     * order shown in the grid and joined into the album parameter.
     */
    private var mImagePath: ArrayList<String> = ArrayList()

    private val sellRequireAdapter: SellRequireAdapter by lazy { SellRequireAdapter() }

    override fun getLayoutId(): Int {
        return R.layout.publish_car_fragment
    }


    private var mPublishPickerAdapter: PublishPickerAdapter? = null

    override fun initUI() {
        // newInstance always sets arguments, so the !! only matters if the fragment is created
        // some other way.
        carData = arguments!!.getSerializable("carData") as CarDataForEdit?

        mBaseBinding.topbar.setTitle("录入车辆")
        mBaseBinding.topbar.addLeftTextButton("取消", R.id.topbar_left_action_button)
            .setOnClickListener { _mActivity.onBackPressed() }
        mDataBinding.presenter = Presenter()
        mileageEdit.addTextChangedListener(
            StringUtil.DecimalTextWatcher(
                mileageEdit,
                2
            )
        )
        priceEdit.addTextChangedListener(
            StringUtil.DecimalTextWatcher(
                priceEdit,
                2
            )
        )
        carImageGrid.layoutManager = GridLayoutManager(_mActivity, 4)

        // Turns on long-press dragging for the image grid.
        val callback = object : ItemDragHelperCallback() {

            override fun isLongPressDragEnabled(): Boolean {
                return true
            }
        }
        val touchHelper = ItemTouchHelper(callback)
        touchHelper.attachToRecyclerView(carImageGrid)

        recyclerView.layoutManager = LinearLayoutManager(_mActivity, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.adapter = sellRequireAdapter
        sellRequireAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as String
            // Each tapped requirement tag is appended to the description, followed by a full-width
            // comma.
            descEdit.setText("${descEdit.text}$item，")
        }
        setAdapter()

        // Logged-in users never see the phone and code rows, and publish checks those two fields
        // only for guests.
        if (UserHelper.isLogin()) {
            phoneLayout.visibility = View.GONE
            verifyLayout.visibility = View.GONE
        }
        carData?.let {
            // The album arrives comma-joined, the same format uploadSuccess sends back, so
            // splitting restores the list of URLs.
            mImagePath = ArrayList(it.album.split(","))
            setAdapter()
            carYearType = CarYearType(it.type_id, it.type_name.toString())
            setBrandYear()
            // Strips the unit suffix so the edit text holds only the number; price is handled the
            // same way below.
            mileageEdit.setText(it.mileage.replace("万公里", ""))
            carLicenseText.text = it.buy_time
            carColorText.text = it.colour
            gearBoxText.text = it.gearbox
            transferText.text = it.transfer
            // Maps the stored nature label to its radio button, and any unknown value falls back
            // to the first one. uploadSuccess sends back the checked button's text, so these
            // labels must match the buttons' texts.
            rg_nature_type.check(
                when (it.nature) {
                    "非营运" -> {
                        R.id.rb_nature1
                    }
                    "非运营租赁" -> {
                        R.id.rb_nature2
                    }
                    "营运" -> {
                        R.id.rb_nature3
                    }
                    "营转非" -> {
                        R.id.rb_nature4
                    }
                    else -> R.id.rb_nature1
                }
            )
            carPlaceText.text = it.location_city
            // The tag holds the city id that uploadSuccess sends, while the text is only for
            // display.
            carPlaceText.tag = it.location_city_id

            carBelongPlaceText.text = it.ascription_city
            carBelongPlaceText.tag = it.ascription_city_id
            priceEdit.setText(it.price.replace("万", ""))
            descEdit.setText(it.desc)
        }
    }

    private fun setAdapter() {
        // Rebuilt whenever mImagePath is replaced by a new list object. The 16 matches the cap
        // used below, where selectPicture is asked for 16 minus the current count (for example, 10
        // images leave room for 6).
        mPublishPickerAdapter = PublishPickerAdapter(_mActivity, mImagePath, 16)
        carImageGrid.adapter = mPublishPickerAdapter
        mPublishPickerAdapter?.setOnItemClickListener { pos ->
            if (pos == mImagePath.size) {
                QmuiHelper.showQmuiAction(this._mActivity,
                    DialogInterface.OnClickListener { dialog, which ->
                        dialog.dismiss()
                        // Action 0 opens the camera and action 1 the gallery, each behind its
                        // permission check, with a toast when permission is denied.
                        when (which) {
                            0 -> {
                                PermissionUtil.launchCamera(this._mActivity, {
                                    BaseUtils.launchCamera(
                                        this,
                                        false
                                    )
                                }, {
                                    showToast("无权限")
                                })
                            }
                            1 -> PermissionUtil.externalStorage(_mActivity, {
                                // The current images are passed in converted form, and the result
                                // replaces the whole list in onActivityResult.
                                BaseUtils.selectPicture(
                                    this,
                                    16 - mImagePath.size,
                                    false,
                                    BaseUtils.netImgUrlToLocalForEdit(mImagePath)
                                )
                            }, {
                                showToast("无权限")
                            })
                        }
                    })
            } else {
                val item = mImagePath[pos]
                onChooseImages(item)
            }
        }
    }

    override fun initData() {
        initViewModel.initConfigLiveData.observe(this, Observer<InitConfig> {
            it?.let {
                // The prefix before the number is 10 characters long, so the red span covers from
                // index 10 to the end of the number; with most_release = 5 that is [10, 11).
                val text = SpannableString("每个用户最多同时发布${it.most_release}辆车")
                text.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(_mActivity, R.color.red)),
                    10, it.most_release.toString().length + 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                numLimitText.text = text
                sellRequireAdapter.setNewData(it.sell_require)
            }
        })

        // Loads the config only if no value is cached yet; the observer above fires either way
        // once the value is set.
        if (initViewModel.initConfigLiveData.value == null) {
            initViewModel.loadInitConfig()
        }
    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                FragmentResult.REQUEST_BRAND -> {
                    // The brand picker returns a CarYearType, which is stored so publish can
                    // require it and uploadSuccess can read type_id.
                    carYearType = data?.getSerializable("data") as CarYearType
                    setBrandYear()
                }
                FragmentResult.REQUEST_CAR_COLOR -> {
                    val color = data?.getSerializable("data") as CarColor
                    carColorText.text = color.color_name
                }
                FragmentResult.REQUEST_GEAR_BOX -> {
                    gearBoxText.text = data?.getString("data")
                }
                FragmentResult.REQUEST_CAR_PLACE -> {
                    val city = data?.getSerializable("data") as City
                    carPlaceText.text = city.city_name
                    carPlaceText.tag = city.city_id
                }
                FragmentResult.REQUEST_CAR_BELONG_PLACE -> {
                    val city = data?.getSerializable("data") as City
                    carBelongPlaceText.text = city.city_name
                    carBelongPlaceText.tag = city.city_id
                }
                FragmentResult.REQUEST_CAR_TRANSFER -> {
                    transferText.text = data?.getString("data")
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                FragmentResult.REQUEST_IMAGE -> {
                    // A new list object is assigned here, so the adapter is rebuilt around it,
                    // whereas the camera branch adds to the existing list and only notifies.
                    mImagePath = BaseUtils.getImgPath(data!!) as ArrayList<String>
                    setAdapter()
                }
                FragmentResult.REQUEST_CAMERA -> {
                    mImagePath.addAll(BaseUtils.getImgPath(data!!))
                    mPublishPickerAdapter?.notifyDataSetChanged()
                }
                FragmentResult.REQUEST_IMAGE_EDIT -> {
                    mPublishPickerAdapter?.let {
                        // Overwrites the image at the adapter's selected position with the file
                        // that onChooseImages told the editor to save to, so that field must still
                        // hold the path from that launch.
                        mImagePath[it.selectPosition] = mEditImagePath!!.absolutePath
                        it.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * Destination file for the image currently being edited, set anew on each onChooseImages call.
     */
    private var mEditImagePath: File? = null
    internal fun onChooseImages(imagePath: String) {
        // A random file name in the cache dir keeps each edit from overwriting a previous edit's
        // output.
        mEditImagePath = File(
            _mActivity.cacheDir,
            UUID.randomUUID().toString() + ".jpg"
        )
        startActivityForResult(
            Intent(
                _mActivity,
                IMGEditActivity::class.java
            )
                .putExtra(
                    "IMAGE_URI",
                    if (imagePath.startsWith("http")) Uri.parse(imagePath) else Uri.fromFile(File(imagePath))
                )
                .putExtra("IMAGE_SAVE_PATH", mEditImagePath!!.absolutePath),
            FragmentResult.REQUEST_IMAGE_EDIT
        )
    }

    private fun setBrandYear() {
        brandText.text = carYearType?.type_name
    }

    /**
     * Bound to the layout through mDataBinding.presenter in initUI; every clickable row routes
     * here and is told apart by view id.
     */
    inner class Presenter {
        fun onViewClicked(view: View) {
            when (view.id) {
                R.id.brandLayout -> {
                    // Each picker is started for a result tagged with its own request code, and
                    // onFragmentResult uses that code to fill the matching field.
                    startForResult(BrandSelectFragment.newInstance(), FragmentResult.REQUEST_BRAND)
                }
                R.id.carLicenseLayout -> {
                    carLicenseTimePick.show()
                }
                R.id.carColorLayout -> {
                    startForResult(
                        ColorSelectFragment.newInstance(
                            false,
                            carColorText.text.toString()
                        ), FragmentResult.REQUEST_CAR_COLOR
                    )
                }
                R.id.gearBoxLayout -> {
                    startForResult(
                        GearBoxFragment.newInstance(gearBoxText.text.toString()),
                        FragmentResult.REQUEST_GEAR_BOX
                    )
                }
                R.id.carPlaceLayout -> {
                    startForResult(CitySelectFragment.newInstance(), FragmentResult.REQUEST_CAR_PLACE)
                }
                R.id.submit -> {
                    publish()
                }
                R.id.sendVerify -> sendVerify()
                R.id.carBelongPlaceLayout -> {
                    startForResult(CitySelectFragment.newInstance(), FragmentResult.REQUEST_CAR_BELONG_PLACE)
                }
                R.id.transferLayout -> {
                    startForResult(
                        CarTransferFragment.newInstance(transferText.text.toString()),
                        FragmentResult.REQUEST_CAR_TRANSFER
                    )
                }
            }

        }
    }

    /**
     * Stays null until the brand picker returns or carData prefills it; publish blocks submission
     * while it is null.
     */
    private var carYearType: CarYearType? = null

    /**
     * 初次上牌时间
     */
    private val carLicenseTimePick: TimePickerView by lazy {
        // Only the year and month columns are enabled, and the two are concatenated with no
        // separator into a six-digit year-month string.
        TimePickerView.Builder(_mActivity) { date, _ ->
            val year = TimeUtil.transformLongTimeFormat(date.time, "yyyy")!!
            val month = TimeUtil.transformLongTimeFormat(date.time, "MM")!!
            carLicenseText.text = "$year$month"
        }
            .setType(booleanArrayOf(true, true, false, false, false, false))
            .build()
    }

    @SuppressLint("CheckResult")
    private fun uploadImg(imagePath: MutableList<String>) {
        // Only local files are uploaded. When every image is already a remote URL, nothing is
        // uploaded and mImagePath is submitted as it stands.
        if (localImagePath.isEmpty()) {
            // Successful uploads return new URLs first and the existing remote URLs are appended
            // after them. For example, [remote A, local B] is submitted as [uploaded B, remote A].
            uploadSuccess(mImagePath)
        } else {
            showProgressDialog()
            AppHelper.uploadImg(this, imagePath)
                .subscribe(
                    Consumer<MutableList<String>> {
                        it.addAll(netImagePath)
                        uploadSuccess(it)
                    },
                    Consumer<Throwable> {
                        // On failure the progress dialog shown above is dismissed and nothing is
                        // submitted.
                        uploadFileFailed()
                    }
                )
        }
    }

    private val localImagePath: List<String>
        get() = mImagePath.filter { !it.startsWith("http") }
    private val netImagePath: List<String>
        get() = mImagePath.filter { it.startsWith("http") }

    /**
     * Assembles the request from the current view state. sell_id is empty for a new listing, and
     * the city ids fall back to empty when no city was picked.
     */
    fun uploadSuccess(images: List<String>) {
        val params =
            mapOf<String, String>(
                "sell_id" to (carData?.id?.toString() ?: ""), "album" to images.joinToString(","),
                "type_id" to carYearType!!.type_id.toString(),
                "mileage" to mileageEdit.text.toString(),
                "buy_time" to carLicenseText.text.toString(),
                "colour" to carColorText.text.toString(),
                "gearbox" to gearBoxText.text.toString(),
                "transfer" to transferText.text.toString(),
                "nature" to rg_nature_type.findViewById<RadioButton>(rg_nature_type.checkedRadioButtonId).text.toString(),
                "location_city_id" to (carPlaceText.tag?.toString() ?: ""),
                "ascription_city_id" to (carBelongPlaceText.tag?.toString() ?: ""),
                "price" to priceEdit.text.toString(),
                "desc" to descEdit.text.toString(),
                "phone" to phoneEdit.text.toString(),
                "code" to verifyEdit.text.toString()
            )
        // A new listing goes through publish, and any returned token logs the user in, which is
        // how a guest who entered a phone and code ends up signed in.
        if (carData == null) {
            publishCarViewModel.publish(params).bindToLifecycle(this)
                .subscribe(object : DialogSubscriber<Login>(this) {
                    override fun onApiSuccess(data: Login?, msg: String) {
                        data?.let {
                            UserHelper.login(it.token)
                        }
                        showToast(msg)
                        pop()
                    }
                })
        } else {
            publishCarViewModel.edit(params).bindToLifecycle(this)
                .subscribe(object : DialogSubscriber<Login>(this) {
                    override fun onApiSuccess(data: Login?, msg: String) {
                        // After an edit, the car source list is refreshed if that fragment is in
                        // the stack, so it shows the changed data once this one pops.
                        findFragment(MineCarSourceFragment::class.java)?.refreshList()
                        showToast(msg)
                        pop()
                    }
                })
        }
    }

    private fun uploadFileFailed() {
        showToast("上传失败")
        dismissProgressDialog()
    }

    @SuppressLint("CheckResult")
    private fun sendVerify() {
        // Does nothing until a phone number is entered; isTextInput takes the prompt resource to
        // show.
        if (!isTextInput(phoneEdit, R.string.please_input_phone_num)) {
            return
        }
        loginViewModel.sendSms(phoneEdit.text.toString())
            .subscribe(Consumer {
                // On success, starts a 60-step countdown at 1-unit intervals on the send button;
                // on failure, any running countdown is cancelled.
                if (it) {
                    // 启动倒计时
                    mCountDownTimer = CountDownUtil.startTimer(
                        sendVerify,
                        getString(R.string.send_verify), 60, 1
                    )
                    isReceiverSms = true
                } else {
                    mCountDownTimer?.cancel()
                }
            })
    }

    override fun onDestroy() {
        // Stops the countdown so it does not keep running against this fragment's views after
        // destruction.
        mCountDownTimer?.cancel()
        super.onDestroy()
    }

    /**
     * Checks run in form order and stop at the first missing field with a toast, so only one
     * problem is reported per tap.
     */
    private fun publish() {
        if (mImagePath.size == 0) {
            showToast("请上传图片")
            return
        }
        if (carYearType == null) {
            showToast("请选择品牌车型")
            return
        }
        if (mileageEdit.text.isEmpty()) {
            showToast("请填写表显里程")
            return
        }
        if (carLicenseText.text.isEmpty()) {
            showToast("请选择初次上牌时间")
            return
        }
        if (carColorText.text.isEmpty()) {
            showToast("请选择车身颜色")
            return
        }
        if (carPlaceText.text.isEmpty()) {
            showToast("请选择车辆所在地")
            return
        }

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
        // Only local paths go to the upload; remote ones are merged back in after it succeeds.
        uploadImg(localImagePath.toMutableList())
    }

    /**
     * Shows each requirement string from the init config in a horizontal list.
     */
    class SellRequireAdapter :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.want_buy_require_list_item, null) {
        override fun convert(helper: BaseViewHolder, item: String) {
            helper.setText(R.id.requireText, item)
        }
    }

    companion object {
        /**
         * Passing no carData opens an empty form for a new listing, while passing one opens the
         * same form in edit mode.
         */
        fun newInstance(carData: CarDataForEdit? = null): PublishCarFragment {
            val args = Bundle()
            args.putSerializable("carData", carData)
            val fragment = PublishCarFragment()
            fragment.arguments = args
            return fragment
        }
    }
}

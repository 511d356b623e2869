/*
 * Signs a user in with a phone number and an SMS code. initUI makes the protocol text clickable
 * and then starts the login button, code field and send button disabled. Typing a valid phone
 * number enables the send button and the code field, and a code of six or more characters enables
 * login. sendVerify asks LoginViewModel to send the SMS and, when it reports success, starts a
 * 60-second countdown on the send button. loginAction calls the view model's login and pops the
 * fragment when it returns true.
 */
package com.android.carcarcar.ui.mine.fragment

import android.annotation.SuppressLint
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.databinding.DataBindingUtil
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.support.v4.content.ContextCompat
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.android.carcarcar.R
import com.android.carcarcar.bean.Protocol
import com.android.carcarcar.databinding.LoginFragmentBinding
import com.android.carcarcar.ui.WebPageFragment
import com.android.carcarcar.ui.mine.viewmodel.LoginViewModel
import com.android.commonlibs.base.BaseTopbarFragment
import com.android.commonlibs.base.start
import com.android.commonlibs.net.DialogSubscriber
import com.android.commonlibs.util.CountDownUtil
import com.android.commonlibs.util.StringUtil
import com.qmuiteam.qmui.span.QMUITouchableSpan
import io.reactivex.functions.Consumer
import me.yokeyword.fragmentation.ISupportFragment

/**
 * 功能：登录
 */
class LoginFragment : BaseTopbarFragment<LoginFragmentBinding>() {
    /**
     * Resolved lazily on first access. ViewModelProviders returns the same instance for this
     * fragment across configuration changes.
     */
    private val loginViewModel by lazy {
        ViewModelProviders.of(this).get(LoginViewModel::class.java)
    }

    //是否接受短信
    private var isReceiverSms = false
    //计时器
    private var mCountDownTimer: CountDownTimer? = null


    /**
     * Inflates through DataBindingUtil without a parent and stores the binding in mDataBinding,
     * which initUI and every handler later read with !!. The root is returned wrapped by
     * attachToSwipeBack.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), null, false)
        return attachToSwipeBack(mDataBinding!!.root)

    }


    override fun initData() {
    }

    override fun initUI() {
        mDataBinding!!.backImg.setOnClickListener { _mActivity.onBackPressed() }
        //设置协议可点击
        mDataBinding!!.userProtocol.setMovementMethodDefault()
        val spanString = SpannableString(mDataBinding!!.userProtocol.text)
        // The span runs from the start of this phrase to the end of the text, so any characters
        // after the phrase are clickable too.
        val start = mDataBinding!!.userProtocol.text.indexOf("用户服务协议")
        spanString.setSpan(object : QMUITouchableSpan(ContextCompat.getColor(_mActivity, R.color.login_link_color),
                ContextCompat.getColor(_mActivity, R.color.login_link_color),
                Color.TRANSPARENT,
                ContextCompat.getColor(_mActivity, R.color.qmui_config_color_gray_6)) {
            override fun onSpanClick(widget: View?) {
                intentToProtocolPage()
            }
        }, start, mDataBinding!!.userProtocol.text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The span only takes effect once the spannable is assigned back as the text. The movement
        // method set above lets taps reach onSpanClick.
        mDataBinding!!.userProtocol.text = spanString

        mDataBinding!!.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    //如果号码正确
                    mDataBinding!!.sendVerifyClick.isEnabled = StringUtil.isPhoneNum(s.toString())
                    mDataBinding!!.etVerify.isEnabled = StringUtil.isPhoneNum(s.toString())
                }
            }
        })

        mDataBinding!!.etVerify.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    var textLen = s.length
                    // Only the length is checked, not the content. For example, 12345 keeps login
                    // disabled and 123456 enables it.
                    if (textLen >= 6) {
                        mDataBinding!!.loginBtn.isEnabled = true
                    } else {
                        mDataBinding!!.loginBtn.isEnabled = false
                    }
                }
            }
        })
        mDataBinding!!.sendVerifyClick.setOnClickListener { sendVerify() }
        mDataBinding!!.loginBtn.setOnClickListener { loginAction() }

        //初始化状态
        initStatus()
    }

    /**
     * 跳转协议h5界面
     */
    fun intentToProtocolPage() {
        // On success this opens WebPageFragment with the returned info_url. A null result opens
        // nothing.
        loginViewModel.registerProtocol()
                .subscribe(object : DialogSubscriber<Protocol>(this) {
                    override fun onApiSuccess(data: Protocol?, msg: String) {
                        data?.let {
                            context?.start(WebPageFragment.newInstance("服务协议", data.info_url))
                        }
                    }
                })
    }

    /**
     * Runs at the end of initUI, after the watchers are attached. Setting isEnabled does not fire
     * the text watchers, so all three controls stay disabled until the user types.
     */
    private fun initStatus() {
        mDataBinding!!.loginBtn.isEnabled = false
        mDataBinding!!.etVerify.isEnabled = false
        mDataBinding!!.sendVerifyClick.isEnabled = false

    }

    @SuppressLint("CheckResult")
    private fun sendVerify() {
        if (!isTextInput(mDataBinding!!.etPhone, R.string.please_input_phone_num)) {
            //手机号未通过输入检查则不发送
            return
        }
        val phone = getInputText(mDataBinding!!.etPhone)
        loginViewModel.sendSms(phone)
                .subscribe{ sent ->
                    if (sent){
                        // The timer is kept so a later failed send or onDestroy can cancel it.
                        mCountDownTimer = CountDownUtil.startTimer(mDataBinding!!.sendVerifyClick, getString(R.string.send_verify), 60, 1)
                        isReceiverSms = true
                    }else{
                        // The timer is null before the first successful send, so a failure at that
                        // point cancels nothing.
                        mCountDownTimer?.cancel()
                    }
                }
    }

    override fun onDestroy() {
        // Cancelling before super.onDestroy stops the countdown from updating the button after the
        // fragment is destroyed.
        mCountDownTimer?.cancel()
        super.onDestroy()
    }

    @SuppressLint("CheckResult")
    private fun loginAction() {
        // The phone field is checked before the code field, so only the first empty field is
        // reported.
        if (!isTextInput(mDataBinding!!.etPhone, R.string.please_input_phone_num)) {
            return
        } else if (!isTextInput(mDataBinding!!.etVerify, R.string.please_input_verify)) {
            return
        }
        // The dialog is dismissed in accept whether the result is true or false, so it stays up
        // only while login is pending.
        showProgressDialog("正在登录...")
        val phone = getInputText(mDataBinding!!.etPhone)
        val verify = getInputText(mDataBinding!!.etVerify)
        loginViewModel
                .login(phone,verify)
                .subscribe(object : Consumer<Boolean>{
                    override fun accept(t: Boolean) {
                        if (t) {
                            pop()
                        }
                        dismissProgressDialog()
                    }

                })
    }

    override fun getLayoutId(): Int {
        return R.layout.login_fragment
    }

    companion object {

        fun start(context: Context?) {

            // SINGLETOP lets Fragmentation reuse a LoginFragment already at the top of the stack
            // instead of pushing a second one.
            context?.start(LoginFragment(), ISupportFragment.SINGLETOP)
        }
    }
}

package com.android.carcarcar.ui

import android.content.Intent
import android.view.View
import com.android.carcarcar.R
import com.android.carcarcar.databinding.LauncherActivityBinding
import com.android.commonlibs.base.BaseActivity
import com.android.commonlibs.widget.CountDownView

/**
 * 启动页：广告图 + 跳过倒计时，结束或跳过后进入 MainActivity
 */
class LauncherActivity : BaseActivity<LauncherActivityBinding>() {

    override fun getLayoutId() = R.layout.launcher_activity

    override fun useRootLayout() = false

    override fun initUI() {
        mDataBinding.presenter = Presenter()
        mDataBinding.countDownView.setOnCountDownFinishListener(CountDownView.OnCountDownFinishListener { toMain() })
    }

    override fun initData() {
        mDataBinding.countDownView.start(3)
    }

    private fun toMain() {
        if (isFinishing) return
        mDataBinding.countDownView.cancel()
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    inner class Presenter {
        fun onViewClicked(view: View) {
            toMain()
        }
    }
}

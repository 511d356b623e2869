package com.android.carcarcar.ui

import android.Manifest
import android.content.Intent
import android.view.View
import com.android.carcarcar.R
import com.android.carcarcar.databinding.LauncherActivityBinding
import com.android.commonlibs.base.BaseActivity
import com.android.commonlibs.permission.PermissionLauncherTipDialog
import com.android.commonlibs.widget.CountDownView

/**
 * 启动页：广告图 + 跳过倒计时，结束或跳过后进入 MainActivity。
 * Home asks for location and storage at once, and Android answers only one request at a time, so they
 * are asked here first; the countdown starts once the request is answered.
 */
class LauncherActivity : BaseActivity<LauncherActivityBinding>() {

    override fun getLayoutId() = R.layout.launcher_activity

    override fun useRootLayout() = false

    override fun initUI() {
        mDataBinding.presenter = Presenter()
        mDataBinding.countDownView.setOnCountDownFinishListener(CountDownView.OnCountDownFinishListener { toMain() })
    }

    override fun initData() {
        val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        PermissionLauncherTipDialog.create(this).permissions(permissions)
                .successCall { mDataBinding.countDownView.start(3) }
                .failedCall { mDataBinding.countDownView.start(3) }
                .show()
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

/*
 * Sets up Bugly crash reporting and its upgrade prompts at startup, and lets callers trigger an
 * upgrade check by hand.
 */
package com.android.carcarcar.utils

import android.content.Context

import com.android.carcarcar.R
import com.android.carcarcar.ui.LauncherActivity
import com.android.carcarcar.ui.MainActivity
import com.tencent.bugly.Bugly
import com.tencent.bugly.beta.Beta

object BuglyHelper {
    fun initBugly(context: Context) {
        // Upgrade dialogs may appear only over these two activities and use the custom layout;
        // both settings are assigned before Bugly.init runs.
        Beta.canShowUpgradeActs.add(MainActivity::class.java)
        Beta.canShowUpgradeActs.add(LauncherActivity::class.java)
        Beta.upgradeDialogLayoutId = R.layout.auto_update_dialog
        // The application context is passed so that an activity handed in is not kept; debug mode
        // is off.
        Bugly.init(context.applicationContext, context.getString(R.string.bugly_appid), false)
    }

    fun checkUpdate() {
        Beta.checkUpgrade()
    }
}

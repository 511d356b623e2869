/*
 * Sets a translucent status bar and hosts MainFragment as the root fragment in the content view.
 */
package com.android.carcarcar.ui

import android.os.Bundle
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import me.yokeyword.fragmentation.SupportActivity

/**
 * 主界面，根 Fragment 为 MainFragment
 */
class MainActivity : SupportActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.translucent(this)
        // After recreation a restored MainFragment already exists, and loading another would
        // duplicate it.
        if (findFragment(MainFragment::class.java) == null) {
            loadRootFragment(android.R.id.content, MainFragment.newInstance())
        }
    }
}

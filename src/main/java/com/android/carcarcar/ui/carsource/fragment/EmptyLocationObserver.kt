/*
 * A no-op observer that CarSourceFragment attaches to locationLiveData; it ignores every location
 * update.
 */
package com.android.carcarcar.ui.carsource.fragment

import android.arch.lifecycle.Observer
import com.baidu.location.BDLocation

internal object EmptyLocationObserver : Observer<BDLocation?> {
    override fun onChanged(location: BDLocation?) {

    }
}

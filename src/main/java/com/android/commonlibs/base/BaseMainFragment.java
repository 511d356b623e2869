/*
 * Fragment base whose back press needs two presses within WAIT_TIME ms. The first press records
 * the time and shows a toast; the second moves the task to the background instead of finishing it.
 */
package com.android.commonlibs.base;

import android.databinding.ViewDataBinding;
import android.widget.Toast;

import com.android.commonlibs.R;

public abstract class BaseMainFragment<D extends ViewDataBinding> extends BaseFragment<D> {

    @Override
    public boolean onBackPressedSupport() {

        if (System.currentTimeMillis() - TOUCH_TIME < WAIT_TIME) {
            _mActivity.moveTaskToBack(true);
        } else {
            TOUCH_TIME = System.currentTimeMillis();
            Toast.makeText(_mActivity, getString(R.string.press_again_to_exit), Toast.LENGTH_SHORT).show();
        }
        // Returning true consumes every back press, including the first.
        return true;
    }

    private long TOUCH_TIME = 0;
    private static final long WAIT_TIME = 2000L;
}

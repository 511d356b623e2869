/*
 * Runs a CountDownTimer that disables a TextView, shows the remaining seconds, and restores the
 * text and enabled state at the end.
 */
package com.android.commonlibs.util;

import android.os.CountDownTimer;
import android.widget.TextView;

public class CountDownUtil {

    /**
     * 倒计时 seconds 秒，每 step 秒刷新一次；期间 textView 不可点并显示剩余秒数，结束后恢复 restoreText
     */
    public static CountDownTimer startTimer(final TextView textView, final String restoreText, int seconds, int step) {
        textView.setEnabled(false);
        // Seconds and step are turned into milliseconds as longs, so large values do not overflow
        // int.
        CountDownTimer timer = new CountDownTimer(seconds * 1000L, step * 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Adds 500 before dividing, to round to the nearest second. For example, 59,980 ms
                // left shows "60s" instead of "59s".
                textView.setText((millisUntilFinished + 500) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                textView.setText(restoreText);
                textView.setEnabled(true);
            }
        };
        // The returned timer can be cancelled by the caller. After a cancel, onFinish does not run
        // and the view stays disabled.
        timer.start();
        return timer;
    }
}

/*
 * A TextView that counts down on its own CountDownTimer and tells a listener when the count
 * reaches zero.
 */
package com.android.commonlibs.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 启动页的“跳过”倒计时：start(seconds) 后每秒显示 “跳过 N”，到 0 时回调 OnCountDownFinishListener
 */
public class CountDownView extends TextView {

    public interface OnCountDownFinishListener {
        void onFinish();
    }

    /**
     * The running timer, or null when none is running. start and cancel keep at most one alive.
     */
    private CountDownTimer mTimer;

    private OnCountDownFinishListener mListener;

    public CountDownView(Context context) {
        super(context);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCountDownFinishListener(OnCountDownFinishListener listener) {
        mListener = listener;
    }

    public void start(int seconds) {
        // Cancels any earlier countdown first, so two timers never write to the same view.
        cancel();
        mTimer = new CountDownTimer(seconds * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds to the nearest second. For example, 4,990 ms left shows "跳过 5".
                setText("跳过 " + (millisUntilFinished + 500) / 1000);
            }

            @Override
            public void onFinish() {
                // Sets the final 0 itself, because onTick is not called at the very end.
                setText("跳过 0");
                if (mListener != null) {
                    mListener.onFinish();
                }
            }
        };
        mTimer.start();
    }

    public void cancel() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the timer when the view leaves the window, so neither the text update nor the
        // listener runs afterwards.
        cancel();
        super.onDetachedFromWindow();
    }
}

/*
 * Small view helpers: one shared click-debounce check, and replacing the left or right drawable of
 * a TextView.
 */
package com.android.commonlibs.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

public class CommonUtil {

    /**
     * Shared static state, so a click accepted anywhere in the app blocks all callers for the
     * window.
     */
    private static long sLastClickTime;

    /**
     * 距上一次点击不足 ms 毫秒时返回 false（防止重复点击）
     */
    public static boolean isLeastSingleClick(int ms) {
        long now = System.currentTimeMillis();
        // For example, with ms 500, the last accepted click at 1000 and now at 1300: 300 < 500, so
        // false is returned and the time is not updated.
        if (now - sLastClickTime < ms) {
            return false;
        }
        sLastClickTime = now;
        return true;
    }

    public static void setDrawableLeft(Context context, TextView textView, @DrawableRes int drawableRes) {
        Drawable[] ds = textView.getCompoundDrawables();
        // getCompoundDrawables returns left, top, right and bottom. Only the left slot is
        // replaced, and the new drawable is sized to its intrinsic bounds.
        textView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, drawableRes), ds[1], ds[2], ds[3]);
    }

    public static void setDrawableRight(Context context, TextView textView, @DrawableRes int drawableRes) {
        Drawable[] ds = textView.getCompoundDrawables();
        // Only the right slot is replaced. The left, top and bottom drawables are kept.
        textView.setCompoundDrawablesWithIntrinsicBounds(ds[0], ds[1], ContextCompat.getDrawable(context, drawableRes), ds[3]);
    }
}

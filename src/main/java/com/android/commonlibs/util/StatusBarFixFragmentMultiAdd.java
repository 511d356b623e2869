/*
 * Pushes a view's content below the system status bar by adding the bar height to its top padding.
 * A view with a fixed height is also made taller by the same amount.
 */
package com.android.commonlibs.util;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * 沉浸式状态栏下，给 view 顶部加上状态栏高度的内边距（固定高度时一并加高）
 */
public class StatusBarFixFragmentMultiAdd {

    public static void requestApplyViewPadding(Activity activity, View view) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Reads the platform status_bar_height dimension. When it is not found, the height is 0
        // and the view is left as it is.
        int height = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Only positive fixed heights grow. MATCH_PARENT and WRAP_CONTENT are negative and stay
        // unchanged. For example, 144px plus a 72px bar gives 216px. Calling this twice adds the
        // bar twice.
        if (lp != null && lp.height > 0) {
            lp.height += height;
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height, view.getPaddingRight(), view.getPaddingBottom());
    }
}

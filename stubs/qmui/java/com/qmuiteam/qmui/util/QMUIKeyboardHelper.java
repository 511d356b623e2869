// Stand-in for QMUI's QMUIKeyboardHelper: whether the soft keyboard covers part of the window.
package com.qmuiteam.qmui.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

public class QMUIKeyboardHelper {

    public static boolean isKeyboardVisible(Activity activity) {
        View root = activity.getWindow().getDecorView();
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        int covered = root.getRootView().getHeight() - visible.bottom;
        return covered > QMUIDisplayHelper.dp2px(activity, 100);
    }
}

/*
 * Wraps QMUI's multi-check dialog builder to cap how many items can be checked. A tap on an
 * unchecked item is refused with a toast once maxCheckNum items are already checked. Taps on
 * checked items always pass through, so the user can still uncheck.
 */
package com.android.commonlibs.qmui

import android.content.Context
import com.android.commonlibs.base.showToast
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogMenuItemView

/**
 * Description: 限制最多可选数量的多选对话框
 */
class MaxMultiCheckableDialogBuilder(var context: Context, var maxCheckNum: Int) :
    QMUIDialog.MultiCheckableDialogBuilder(context) {

    override fun onItemClick(index: Int) {
        val menuItemView: QMUIDialogMenuItemView = mMenuItemViews[index]
        if (!menuItemView.isChecked) {
            // 焦点在未选中的item上
            if (checkedItemIndexes.size >= maxCheckNum) {
                // With maxCheckNum 3 and three items checked, a fourth tap only toasts and leaves
                // the checks unchanged. A maxCheckNum of 0 or less refuses every new check.
                showToast(context, "您最多选择${maxCheckNum}个")
            } else {
                super.onItemClick(index)
            }
        } else {
            // 焦点在已选中的 item 上
            super.onItemClick(index)
        }
    }
}

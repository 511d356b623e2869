/*
 * Kotlin extension helpers for QMUI widgets. Top-bar helpers add a button under a fixed id from
 * this library's R, attach a lambda as its click listener and return the button for further setup.
 * Group-list helpers build horizontal rows with either no accessory or a chevron, optionally with
 * an icon. Dialog helpers add positive or negative actions with default labels.
 */
package com.android.commonlibs.qmui

import android.content.Context
import android.support.annotation.DrawableRes
import android.view.View
import android.widget.Button
import com.android.commonlibs.R
import com.android.commonlibs.util.CommonUtil
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.widget.QMUITopBar
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.qmuiteam.qmui.widget.dialog.QMUIDialogBuilder
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView

/**
 * QMUI 基础通用扩展
 */

//扩展方法：添加文本按钮
fun QMUITopBar.addRightTextButton(stringResId: Int, onClickListener: ((v: View) -> Unit)): Button {
    // The two-argument call resolves to QMUITopBar's own member overload, which takes a view id,
    // not to this extension, so there is no recursion. The same holds for the other top-bar
    // helpers.
    val button = this.addRightTextButton(stringResId, R.id.topbar_right_text_button)
    button.setOnClickListener(onClickListener)
    return button
}

//扩展方法
fun QMUITopBar.addRightTextButton(string: String, onClickListener: ((v: View) -> Unit)): Button {
    val button = this.addRightTextButton(string, R.id.topbar_right_text_button)
    button.setOnClickListener(onClickListener)
    return button
}

//扩展方法:添加右侧图片按钮
fun QMUITopBar.addRightImageButton(drawableResId: Int, onClickListener: ((v: View) -> Unit)):
        QMUIAlphaImageButton {
    val button = this.addRightImageButton(drawableResId, R.id.topbar_right_action_button)
    button.setOnClickListener(onClickListener)
    return button
}

//扩展方法:添加左侧图片按钮
fun QMUITopBar.addLeftImageButton(drawableResId: Int, onClickListener: ((v: View) -> Unit)): QMUIAlphaImageButton {
    val button = this.addLeftImageButton(drawableResId, R.id.topbar_left_action_button)
    button.setOnClickListener(onClickListener)
    return button
}

//扩展方法:QMUIGroupListView 扩展
// title,detailText
fun QMUIGroupListView.createItemView(title: String, detailText: String): QMUICommonListItemView{
    // Passes no image and ACCESSORY_TYPE_NONE, giving a plain horizontal row with a title and
    // detail text.
    return this.createItemView(
            null,
            title,
            detailText,
            QMUICommonListItemView.HORIZONTAL,
            QMUICommonListItemView.ACCESSORY_TYPE_NONE
    )
}

fun QMUIGroupListView.createItemView(title: String, detailText: String, detailTextIconId: Int):
        QMUICommonListItemView {
    val itemView = this.createItemView(
            null,
            title,
            detailText,
            QMUICommonListItemView.HORIZONTAL,
            QMUICommonListItemView.ACCESSORY_TYPE_NONE
    )
    // The icon is attached to the item's detail text view after the row is built, through
    // CommonUtil.setDrawableLeft, using the group list's context.
    CommonUtil.setDrawableLeft(this.context, itemView.detailTextView, detailTextIconId)
    return itemView
}

// title,detailText,右侧下一个箭头
fun QMUIGroupListView.createRightArrowItem(title: String): QMUICommonListItemView{
    // Passes an empty detail string rather than null.
    return createRightArrowItem(title,"")
}

fun QMUIGroupListView.createRightArrowItem(title: String,detailText: String): QMUICommonListItemView{
    return this.createItemView(
            null,
            title,
            detailText,
            QMUICommonListItemView.HORIZONTAL,
            QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON
    )
}

// 左侧icon,title,右侧箭头
fun QMUIGroupListView.createLeftDrawableItem(context:Context,@DrawableRes drawableRes:Int, title: String):QMUICommonListItemView{
    // Loads the drawable through the passed context's resources, not this view's context. The row
    // gets an empty detail text and a chevron.
    return this.createItemView(
            context.resources.getDrawable(drawableRes),
            title,
            "",
            QMUICommonListItemView.HORIZONTAL,
            QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON
    )
}

// Extensions
fun QMUIDialogBuilder<*>.addPositiveAction(text: String = "确定", actionListener: QMUIDialogAction.ActionListener):
        QMUIDialogBuilder<*> {
    // The leading 0 means no icon resource. The result is typed QMUIDialogBuilder<*>, so later
    // chained calls see only the base builder's methods.
    return addAction(0, text, QMUIDialogAction.ACTION_PROP_POSITIVE, actionListener)
}

/**
 * A passed listener replaces the default entirely, so it must dismiss the dialog itself if closing
 * is wanted.
 */
fun QMUIDialogBuilder<*>.addNegativeAction(text: String = "取消", actionListener: QMUIDialogAction.ActionListener? =
null): QMUIDialogBuilder<*> {
    // 未传入监听时默认关闭对话框
    return addAction(0, text, QMUIDialogAction.ACTION_PROP_NEGATIVE, actionListener
            ?: QMUIDialogAction.ActionListener { dialog, _ -> dialog.dismiss() })
}

/*
 * Builds QMUI list popups and bottom action sheets that report the user's choice as a zero-based
 * index. The get methods only create and size a popup, and the matching show methods add a
 * center-grow animation, prefer placement below the anchor view and show it. String popups close
 * themselves after calling back. Icon popups built from QmuiItemData hand the popup to the
 * callback, which must close it. The showQmuiAction overloads inflate one action-sheet layout,
 * send row taps to a DialogInterface.OnClickListener with the sheet as the dialog, and close the
 * sheet themselves only for the cancel row.
 */
package com.android.commonlibs.qmui

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView

import com.android.commonlibs.R
import com.android.commonlibs.permission.PermissionUtil
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.qmuiteam.qmui.widget.popup.QMUIListPopup

object QmuiHelper {


    /**
     * Builds the popup through getListPopup and then anchors it under the given view, so the
     * returned popup is already showing and its callback receives the tapped row's index.
     */
    @JvmStatic
    fun showListActionPop(context: Context, listItems: Array<String>, view: View, dpWidth: Int = 120, onItemClickListener: (position: Int) -> Unit): QMUIListPopup {
        val listPopup = getListPopup(listItems, context, dpWidth, onItemClickListener)
        // grow from center
        listPopup.setAnimStyle(QMUIListPopup.ANIM_GROW_FROM_CENTER)
        // below the anchor view
        listPopup.setPreferredDirection(QMUIListPopup.DIRECTION_BOTTOM)
        //底部显示
        listPopup.show(view)
        return listPopup
    }


    /**
     * Creates the popup without showing it, so the caller still chooses the anchor, the direction
     * and the animation.
     */
    fun getListPopup(listItems: Array<String>, context: Context, dpWidth: Int = 120, onItemClickListener: (position: Int) -> Unit): QMUIListPopup {
        val data = ArrayList<String>()
        // The adapter works on its own copy of the items, so later changes to the listItems array
        // do not reach the popup.
        data.addAll(listItems)
        val adapter = ArrayAdapter<String>(context, R.layout.simple_list_item, data)
        // no preferred direction
        val listPopup = QMUIListPopup(context, QMUIListPopup.DIRECTION_NONE, adapter)
        // The width comes from dpWidth and the height is capped at 300dp. Both are converted to
        // pixels for the current display density.
        listPopup.create(QMUIDisplayHelper.dp2px(context, dpWidth), QMUIDisplayHelper.dp2px(context, 300), AdapterView.OnItemClickListener { _, _, position, _ ->
            onItemClickListener(position)
            // The callback runs before the popup closes: tapping the third row calls
            // onItemClickListener(2) and then dismisses.
            listPopup.dismiss()
        })
        return listPopup
    }

    @JvmStatic
    fun showListActionPopWithIcon(context: Context, listItems: List<QmuiItemData>, view: View, onItemClickListener: (position: Int, pop: QMUIListPopup) -> Unit): QMUIListPopup {
        val listPopup = getListPopupWithIcon(context, listItems, onItemClickListener)
        // grow from center
        listPopup.setAnimStyle(QMUIListPopup.ANIM_GROW_FROM_CENTER)
        // below the anchor view
        listPopup.setPreferredDirection(QMUIListPopup.DIRECTION_BOTTOM)
        //底部显示
        listPopup.show(view)
        return listPopup
    }

    /**
     * Each row comes from a QmuiItemData, with its name as text, iconRes as the left drawable and
     * an optional color resource, inside a popup 150dp wide whose height is capped at 350dp.
     */
    fun getListPopupWithIcon(context: Context, listItems: List<QmuiItemData>, onItemClickListener: (position: Int, pop: QMUIListPopup) -> Unit): QMUIListPopup {
        val layoutInflater = LayoutInflater.from(context)
        val adapter = object : ArrayAdapter<QmuiItemData>(context, R.layout.simple_left_icon_list_item, listItems) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                // Recycled rows are reused as they are, so every field that can vary must be set
                // on each call.
                // A new row keeps its layout's text colors in its tag.
                val itemView = convertView ?: layoutInflater.inflate(R.layout.simple_left_icon_list_item, parent, false).apply { tag = (this as TextView).textColors }
                val item = listItems[position]
                // The layout's root must be a TextView, because both the tag setup and this cast
                // depend on it.
                val textView = itemView as TextView
                textView.text = item.name
                textView.setCompoundDrawablesWithIntrinsicBounds(item.iconRes, 0, 0, 0)
                // A textColor of 0 restores the layout's text colors.
                if (item.textColor != 0) {
                    textView.setTextColor(ContextCompat.getColor(context, item.textColor))
                } else {
                    // A recycled row that showed a custom color in an earlier use gets back the
                    // color list saved when it was first inflated.
                    textView.setTextColor(itemView.tag as ColorStateList)
                }
                return itemView
            }
        }
        // no preferred direction
        val listPopup = QMUIListPopup(context, QMUIListPopup.DIRECTION_NONE, adapter)
        // This click handler does not dismiss the popup, so it stays open until the callback
        // closes the popup it receives.
        listPopup.create(QMUIDisplayHelper.dp2px(context, 150), QMUIDisplayHelper.dp2px(context, 350), AdapterView.OnItemClickListener { _, _, position, _ ->
            onItemClickListener(position, listPopup)
        })
        return listPopup
    }

    /**
     * The context must be an Activity for the cast. The sheet is built and shown only inside the
     * callback passed to PermissionUtil.launchCamera, and it keeps the layout's own action texts.
     */
    @JvmStatic
    fun showQmuiAction(context: Context, onClickListener: DialogInterface.OnClickListener) {
        PermissionUtil.launchCamera(context as Activity, {
            val builder = QMUIBottomSheet(context)
            val view = LayoutInflater.from(context).inflate(R.layout.actionsheet_layout, null, false)
            // Tapping action1 reports index 0 and action2 index 1. Neither handler dismisses the
            // sheet, so the listener must close the builder it receives.
            view.findViewById<View>(R.id.action1).setOnClickListener { onClickListener.onClick(builder, 0) }
            view.findViewById<View>(R.id.action2).setOnClickListener { onClickListener.onClick(builder, 1) }
            view.findViewById<View>(R.id.action_cancel).setOnClickListener { builder.dismiss() }
            builder.setContentView(view)
            // The sheet must already have a window, or the !! throws. The dim of 0.3 is set before
            // show so that it applies when the sheet first appears.
            builder.window!!.attributes?.dimAmount = 0.3f
            builder.show()
        }, null)
    }

    /**
     * Builds the same two-action sheet as the overload above, but it shows it at once, with no
     * permission step, and replaces both action texts with the given strings.
     */
    @JvmStatic
    fun showQmuiAction(context: Context, action1Text: String, action2Text: String, onClickListener: DialogInterface.OnClickListener) {
        val builder = QMUIBottomSheet(context)
        val view = LayoutInflater.from(context).inflate(R.layout.actionsheet_layout, null, false)
        val action1 = view.findViewById<TextView>(R.id.action1)
        val action2 = view.findViewById<TextView>(R.id.action2)
        action1.text = action1Text
        action2.text = action2Text
        action1.setOnClickListener { onClickListener.onClick(builder, 0) }
        action2.setOnClickListener { onClickListener.onClick(builder, 1) }
        view.findViewById<View>(R.id.action_cancel).setOnClickListener { builder.dismiss() }
        builder.setContentView(view)
        builder.window!!.attributes?.dimAmount = 0.3f
        builder.show()
    }

    /**
     * This overload alone makes action3 visible and sends its taps as index 2.
     */
    @JvmStatic
    fun showQmuiAction(context: Context, action1Text: String, action2Text: String, action3Text: String, onClickListener: DialogInterface.OnClickListener) {
        val builder = QMUIBottomSheet(context)
        val view = LayoutInflater.from(context).inflate(R.layout.actionsheet_layout, null, false)
        val action1 = view.findViewById<TextView>(R.id.action1)
        val action2 = view.findViewById<TextView>(R.id.action2)
        val action3 = view.findViewById<TextView>(R.id.action3)
        action3.visibility = View.VISIBLE;
        action1.text = action1Text
        action2.text = action2Text
        action3.text = action3Text
        action1.setOnClickListener { onClickListener.onClick(builder, 0) }
        action2.setOnClickListener { onClickListener.onClick(builder, 1) }
        // The three rows map to indexes 0, 1 and 2 in layout order.
        action3.setOnClickListener { onClickListener.onClick(builder, 2) }
        view.findViewById<View>(R.id.action_cancel).setOnClickListener { builder.dismiss() }
        builder.setContentView(view)
        builder.window!!.attributes?.dimAmount = 0.3f
        builder.show()
    }

}

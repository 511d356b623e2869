/*
 * Shows a full-width sort menu below an anchor view and reports the tapped row's index and label
 * to a callback. Both entry points follow the same steps. They build an adapter over a fixed label
 * array and wrap it in a new QmuiNobgPop. Then they size, style and show it, dismissing it after a
 * tap. QmuiNobgPop adjusts the QMUI list popup to use a custom root layout with square corners and
 * to stretch to screen width on each show.
 */
package com.android.carcarcar.widget.pop

import android.content.Context
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.BaseAdapter
import com.android.carcarcar.R
import com.android.carcarcar.base.BaseApp
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.popup.QMUIListPopup

class CarSourceSortPop constructor(var context: Context) {

    fun showSortPop(view: View, onItemClickListener: (Int, String) -> Unit) {
        val sortNames = arrayOf("默认排序", "价格最低", "价格最高", "车龄最短", "里程最少")
        val adapter = ArrayAdapter<String>(context, R.layout.simple_list_item, sortNames)
        val pop = QmuiNobgPop(context, adapter)
        // The popup is created at screen width and 300dp high; the row position indexes sortNames
        // directly, so tapping the third row reports (2, sortNames[2]).
        pop.create(QMUIDisplayHelper.getScreenWidth(context), QMUIDisplayHelper.dp2px(context, 300), AdapterView.OnItemClickListener { parent, view, position, id ->
            onItemClickListener.invoke(position, sortNames[position])
            pop.dismiss()
        })
        pop.setAnimStyle(2)
        pop.setPreferredDirection(QMUIListPopup.DIRECTION_BOTTOM)
        pop.show(view)
    }

    /**
     * Same flow with a four-entry list equal to the first four entries of showSortPop, so the same
     * index means the same option in both menus.
     */
    fun showSortPopForWantBuy(view: View, onItemClickListener: (Int, String) -> Unit) {
        val sortNames = arrayOf("默认排序", "价格最低", "价格最高", "车龄最短")
        val adapter = ArrayAdapter<String>(context, R.layout.simple_list_item, sortNames)
        val pop = QmuiNobgPop(context, adapter)
        pop.create(QMUIDisplayHelper.getScreenWidth(context), QMUIDisplayHelper.dp2px(context, 300), AdapterView.OnItemClickListener { parent, view, position, id ->
            onItemClickListener.invoke(position, sortNames[position])
            pop.dismiss()
        })
        pop.setAnimStyle(2)
        pop.setPreferredDirection(QMUIListPopup.DIRECTION_BOTTOM)
        pop.show(view)
    }


    class QmuiNobgPop(context: Context, adapter: BaseAdapter) : QMUIListPopup(context, QMUIListPopup.DIRECTION_NONE, adapter) {
        override fun onShowConfig() {
            super.onShowConfig()
            // Runs after the base configuration so this width is the one that takes effect; it
            // uses the application context for the screen size.
            mWindow.width = QMUIDisplayHelper.getScreenWidth(BaseApp.context)
        }

        override fun getRootLayoutRadius(context: Context?): Int {
            // Zero radius gives the popup square corners.
            return 0
        }

        override fun getRootLayout(): Int {
            return R.layout.qmui_popup_layout_bo_bg
        }
    }
}

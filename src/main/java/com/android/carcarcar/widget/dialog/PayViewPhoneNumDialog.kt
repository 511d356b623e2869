/*
 * Shows a QMUIDialog listing three payment options in a three-column grid and reports which one
 * the user taps. Construction fills the grid and wires the click handler; bindTitle, bindTip and
 * bindListener each return the dialog for chaining before show. A tap passes that item's PayType
 * to the listener and dismisses the dialog.
 */
package com.android.carcarcar.widget.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.TextView

import com.android.carcarcar.R
import com.android.carcarcar.enumerate.PayType
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.dialog.QMUIDialog

@SuppressLint("InflateParams")
class PayViewPhoneNumDialog (val context:Context){

    /**
     * No-op default, so a tap before bindListener only dismisses.
     */
    private var listener:(PayType)->Unit={}

    private val adapter by lazy {
        PayTypeItemAdapter()
    }

    private val dialog:QMUIDialog = QMUIDialog.CustomDialogBuilder(context).setLayout(R.layout.pay_view_phone_dialog).create()

    /**
     * The declared non-null types make construction fail if the layout lacks any of these ids.
     */
    private val recyclerView: RecyclerView = dialog.findViewById(R.id.recyclerView)
    private val payTipText: TextView = dialog.findViewById(R.id.pay_tip)
    private val payTitleText: TextView = dialog.findViewById(R.id.pay_title)


    init {
        recyclerView.layoutManager= GridLayoutManager(context,3)
        // 6 dp is converted to pixels for the current density; the span of 3 must match the
        // GridLayoutManager above.
        recyclerView.addItemDecoration(GridSpacingItemDecoration(3, QMUIDisplayHelper.dp2px(context,6),false))
        recyclerView.adapter=adapter
        adapter.setOnItemClickListener { baseAdapter, view, position ->
            val payTypeItem= baseAdapter.getItem(position) as PayTypeItem
            listener(payTypeItem.payType)
            dialog.dismiss()
        }
        // Order here is display order; three items fill exactly one row of the three-column grid.
        adapter.setNewData(arrayListOf(
                PayTypeItem(R.mipmap.wechat_icon,PayType.WECHAT),
                PayTypeItem(R.mipmap.alipay_icon,PayType.ALIPAY),
                PayTypeItem(R.mipmap.happy_beans,PayType.BEANS)
        ))
    }

    fun bindTitle(titleStr:String ):PayViewPhoneNumDialog{
        payTitleText.text=titleStr
        return this
    }

    fun bindTip(tipStr:String):PayViewPhoneNumDialog{
        payTipText.text=tipStr
        return this
    }

    fun bindListener(listener:(PayType)->Unit):PayViewPhoneNumDialog{
        this.listener=listener
        return this
    }

    fun show(): QMUIDialog {
        dialog.show()
        return dialog
    }

    inner class PayTypeItemAdapter : BaseQuickAdapter<PayTypeItem, BaseViewHolder>(R.layout.pay_type_item) {

        override fun convert(helper: BaseViewHolder, item: PayTypeItem) {
            helper.setImageResource(R.id.typeLogo, item.iconRes)
            helper.setText(R.id.typeName, item.payType.nameStr)
        }

    }

    inner class PayTypeItem(val iconRes:Int,val payType: PayType)
}

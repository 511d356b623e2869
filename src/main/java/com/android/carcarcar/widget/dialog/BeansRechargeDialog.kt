package com.android.carcarcar.widget.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.support.v4.content.ContextCompat
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import com.android.carcarcar.R
import com.android.carcarcar.bean.BeansPrice
import com.android.carcarcar.databinding.SeriesListItemBinding
import com.android.carcarcar.enumerate.PayType
import com.android.commonlibs.base.showToast
import com.android.commonlibs.databinding.adapter.BaseDataBindingAdapter
import com.android.commonlibs.databinding.adapter.DataBindingViewHolder
import com.qmuiteam.qmui.widget.dialog.QMUIDialog

@SuppressLint("InflateParams")
class BeansRechargeDialog (val context:Context){

    private var listener:(BeansPrice,PayType)->Unit={_,_->}

    private val adapter = BeansPriceAdapter()

    /**
     * The dialog is created before the view lookups below, which all search its inflated
     * beans_recharge_dialog layout.
     */
    private val dialog:QMUIDialog = QMUIDialog.CustomDialogBuilder(context).setLayout(R.layout.beans_recharge_dialog).create(R.style.DialogTransparent)

    /**
     * The !! throws during construction if the layout lacks this id. The same holds for the four
     * views that follow.
     */
    private val recyclerView = dialog.findViewById<RecyclerView>(R.id.recyclerView)!!
    private val cbWeixin = dialog.findViewById<CheckBox>(R.id.cb_weixin)!!
    private val cbAlipay = dialog.findViewById<CheckBox>(R.id.cb_alipay)!!
    private val cancelBtn = dialog.findViewById<TextView>(R.id.cancelBtn)!!
    private val okBtn = dialog.findViewById<TextView>(R.id.okBtn)!!

    /**
     * Builder-style, like bindListener, so callers can chain
     * bindData(...).bindListener(...).show().
     */
    fun bindData(prices:List<BeansPrice>):BeansRechargeDialog{
        // Clears isSelect on the caller's objects, so a list reused from an earlier opening starts
        // with nothing chosen.
        prices.forEach { it.isSelect = false }
        adapter.setNewData(prices)
        return this
    }

    /**
     * Without this call, OK with a selection only dismisses, because the default listener does
     * nothing.
     */
    fun bindListener(listener:(BeansPrice,PayType)->Unit):BeansRechargeDialog{
        this.listener=listener
        return this
    }

    /**
     * Runs after the property initialisers above it, so every view field is already resolved here.
     */
    init {
        // Three columns, so for example seven prices fill three rows, the last holding one item.
        recyclerView.layoutManager = GridLayoutManager(context, 3)
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            adapter.data.forEachIndexed { i, price -> price.isSelect = i == position }
            adapter.notifyDataSetChanged()
        }
        // WeChat is the payment choice until the Alipay row is tapped.
        cbWeixin.isChecked = true
        // Tapping a payment row checks its box and unchecks the other one.
        dialog.findViewById<View>(R.id.weixinLayout)!!.setOnClickListener {
            cbWeixin.isChecked = true
            cbAlipay.isChecked = false
        }
        dialog.findViewById<View>(R.id.alipayLayout)!!.setOnClickListener {
            cbWeixin.isChecked = false
            cbAlipay.isChecked = true
        }
        cancelBtn.setOnClickListener{
            dialog.dismiss()
        }
        okBtn.setOnClickListener {
            // The first price with isSelect set, or null when none is chosen.
            val price = adapter.data.firstOrNull { it.isSelect }
            if (price == null){
                context.showToast("请选择充值数量！")
                // With no price chosen, a toast is shown and the dialog stays open.
                return@setOnClickListener
            }
            // The pay type is WECHAT when cbWeixin is checked and ALIPAY otherwise. The listener
            // runs before the dialog is dismissed.
            listener(price, if (cbWeixin.isChecked) PayType.WECHAT else PayType.ALIPAY)
            dialog.dismiss()
        }
    }

    fun show(): Dialog {
        dialog.show()
        return dialog
    }

    inner class BeansPriceAdapter : BaseDataBindingAdapter<BeansPrice>(R.layout.series_list_item, null) {
        override fun convert(helper: DataBindingViewHolder, item: BeansPrice) {
            val binding = helper.binding as SeriesListItemBinding
            // For example, num 100 and price 10 give "100开心豆" on one line and "¥10" below it.
            binding.text.text = "${item.num}开心豆\n¥${item.price}"
            // The selected price gets the primary text colour and its mask image; the others go
            // back to black text with the mask hidden.
            if (item.isSelect) {
                binding.text.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                binding.maskIv.visibility = View.VISIBLE
            } else {
                binding.text.setTextColor(ContextCompat.getColor(mContext, R.color.text_black_1))
                binding.maskIv.visibility = View.GONE
            }
        }
    }
}

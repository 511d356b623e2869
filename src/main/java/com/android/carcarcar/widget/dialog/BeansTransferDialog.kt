/*
 * Wraps a QMUIDialog with two text inputs and cancel and confirm buttons: construction inflates
 * the layout and wires the buttons, bindListener sets the callback, and show displays it. Confirm
 * passes both inputs as raw strings to the callback only when neither is empty, then dismisses.
 */
package com.android.carcarcar.widget.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.widget.EditText
import android.widget.TextView

import com.android.carcarcar.R
import com.android.commonlibs.base.showToast
import com.qmuiteam.qmui.widget.dialog.QMUIDialog

@SuppressLint("InflateParams")
class BeansTransferDialog (val context:Context){

    /**
     * Defaults to a no-op, so confirming before bindListener only dismisses.
     */
    private var listener:(String,String)->Unit={_,_->}

    private val dialog:QMUIDialog = QMUIDialog.CustomDialogBuilder(context).setLayout(R.layout.beans_transfer_dialog).create(R.style.DialogTransparent)

    /**
     * The !! makes construction throw if a view with any of these ids is not found.
     */
    private val beansNumInput = dialog.findViewById<EditText>(R.id.beansNumInput)!!
    private val phoneInput = dialog.findViewById<EditText>(R.id.phoneInput)!!
    private val cancelBtn = dialog.findViewById<TextView>(R.id.cancelBtn)!!
    private val okBtn = dialog.findViewById<TextView>(R.id.okBtn)!!

    fun bindListener(listener:(String,String)->Unit):BeansTransferDialog{
        this.listener=listener
        return this
    }

    init {
        cancelBtn.setOnClickListener{
            dialog.dismiss()
        }
        okBtn.setOnClickListener {
            // Only emptiness is checked; whitespace passes and neither value is parsed.
            if (beansNumInput.text.isEmpty()){
                context.showToast("请输入开心数量！")
                return@setOnClickListener
            }

            if (phoneInput.text.isEmpty()){
                context.showToast("请输入对方手机号！")
                return@setOnClickListener
            }

            listener(beansNumInput.text.toString(),phoneInput.text.toString())
            dialog.dismiss()
        }
    }

    fun show(): Dialog {
        dialog.show()
        return dialog
    }
}

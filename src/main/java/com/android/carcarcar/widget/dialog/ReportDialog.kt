/*
 * Builds a report dialog inside a fragment: a grid of preset tags taken from the InitViewModel
 * config, and a text field that tapped tags append to. Construction observes the config, loads it
 * if absent, and wires the confirm button; bindListener sets the callback and show displays it.
 * Confirm hands the field's text to the callback only when it is non-empty.
 */
package com.android.carcarcar.widget.dialog

import android.annotation.SuppressLint
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.support.v4.app.Fragment
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.EditText
import android.widget.TextView

import com.android.carcarcar.R
import com.android.carcarcar.bean.InitConfig
import com.android.carcarcar.ui.commonvm.InitViewModel
import com.android.commonlibs.base.showToast
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.qmuiteam.qmui.widget.dialog.QMUIDialog

@SuppressLint("InflateParams")
class ReportDialog (val fragment:Fragment) {

    private var listener:(String)->Unit={}

    /**
     * Scoped to the fragment's activity, so anything requesting it from that activity gets the
     * same config; fragment.activity must be non-null at first access, which happens during init.
     */
    private val initViewModel:InitViewModel by lazy {
        ViewModelProviders.of(fragment.activity!!).get(InitViewModel::class.java)
    }

    private val adapter by lazy {
        ReportTextAdapter()
    }

    private val dialog:QMUIDialog = QMUIDialog.CustomDialogBuilder(fragment.context).setLayout(R.layout.report_dialog).create()

    private val recyclerView: RecyclerView = dialog.findViewById(R.id.recyclerView)
    private val okBtn: TextView = dialog.findViewById(R.id.okBtn)
    private val reasonEdit: EditText = dialog.findViewById(R.id.reasonEdit)

    fun bindListener(listener:(String)->Unit):ReportDialog{
        this.listener=listener
        return this
    }


    init {
        recyclerView.layoutManager= GridLayoutManager(fragment.context, 3)
        recyclerView.adapter=adapter
        adapter.setOnItemClickListener { baseAdapter, view, position ->
            val tag=baseAdapter.getItem(position) as String
            // Each tap appends the tag plus a full-width comma, e.g. tapping A then B gives
            // "A，B，"; tags can repeat and typed text stays in front.
            reasonEdit.setText("${reasonEdit.text}$tag，")
        }
        // Registered before the load below, so the result is delivered. An already-loaded value is
        // also delivered once the fragment is active. Tags update only while the fragment's
        // lifecycle is active, and the observer goes when the dialog is dismissed.
        val tagsObserver = Observer<InitConfig> {
            it?.apply {
                adapter.setNewData(it.complain_tag)
            }
        }
        initViewModel.initConfigLiveData.observe(fragment, tagsObserver)
        dialog.setOnDismissListener { initViewModel.initConfigLiveData.removeObserver(tagsObserver) }

        // Loads only when nothing is cached, so reopening the dialog reuses the value the observer
        // already receives.
        if (initViewModel.initConfigLiveData.value==null){
            initViewModel.loadInitConfig()
        }

        okBtn.setOnClickListener{
            // Only emptiness is checked, so text ending in the appended comma is sent as is.
            if (reasonEdit.text.isEmpty()){
                fragment.context?.showToast("请输入投诉原因")
                return@setOnClickListener
            }
            listener(reasonEdit.text.toString())
            dialog.dismiss()
        }
    }

    fun show(): QMUIDialog {
        dialog.show()
        return dialog
    }

    class ReportTextAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.want_buy_require_list_item, null) {

        override fun convert(helper: BaseViewHolder, item: String) {
            helper.setText(R.id.requireText,item)
        }

    }
}

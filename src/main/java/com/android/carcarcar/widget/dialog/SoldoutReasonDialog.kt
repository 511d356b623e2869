/*
 * Shows a dialog where the user collects sold-out reasons by tapping preset entries in a grid and
 * typing into a text field, then hands the combined text to a listener. The preset list comes from
 * the activity-scoped InitViewModel's config LiveData. The observer is registered against the
 * fragment's lifecycle and removed when the dialog is dismissed. The config is fetched only if
 * nothing is cached yet. Call bindListener before the user taps OK, since OK reads the listener at
 * that moment and then dismisses.
 */
package com.android.carcarcar.widget.dialog

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.support.v4.app.Fragment
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.EditText
import android.widget.TextView
import com.android.carcarcar.bean.InitConfig
import com.android.carcarcar.ui.commonvm.InitViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.qmuiteam.qmui.widget.dialog.QMUIDialog

/**
 * The fragment is the lifecycle owner for the config observer, so updates stop when its lifecycle
 * ends; dismissing the dialog removes the observer earlier.
 */
class SoldoutReasonDialog constructor(val fragment: Fragment) {
    /**
     * Stays null until bindListener is called; tapping OK without one only dismisses the dialog.
     */
    private var listener: ((String) -> Unit)? = null

    private val initViewModel by lazy {
        // Scoping to the activity shares one cached config with other fragments of that activity;
        // the `!!` throws if the fragment is detached when this is first read.
        ViewModelProviders.of(fragment.activity!!).get(InitViewModel::class.java)
    }

    private val adapter by lazy {
        ReportTextAdapter()
    }

    /**
     * Created eagerly during construction, so fragment.context must already be available; the
     * findViewById lookups below rely on this layout.
     */
    private val dialog = QMUIDialog.CustomDialogBuilder(fragment.context)
            .setLayout(com.android.carcarcar.R.layout.report_dialog)
            .create()
    private val title = dialog.findViewById<TextView>(com.android.carcarcar.R.id.title)
    private val recyclerView = dialog.findViewById<RecyclerView>(com.android.carcarcar.R.id.recyclerView)
    private val okBtn = dialog.findViewById<TextView>(com.android.carcarcar.R.id.okBtn)
    private val reasonEdit = dialog.findViewById<EditText>(com.android.carcarcar.R.id.reasonEdit)

    init {
        title.text = "下架原因"
        reasonEdit.hint = "其他原因或售出价格"
        recyclerView.layoutManager = GridLayoutManager(fragment.context, 3)
        recyclerView.adapter = adapter

        adapter.setOnItemClickListener { adapter, _, i ->
            val reason = adapter.getItem(i) as String
            // Appends rather than replaces, so repeated taps accumulate: text "A，" plus a tap on
            // "B" becomes "A，B，".
            reasonEdit.setText(reasonEdit.text.toString() + reason + "，")
        }
        val reasonsObserver = Observer<InitConfig> {
            // A null config is ignored, which keeps whatever list the grid already shows.
            if (it != null) {
                adapter.setNewData(it.lower_reason)
            }
        }
        initViewModel.initConfigLiveData.observe(fragment, reasonsObserver)
        dialog.setOnDismissListener { initViewModel.initConfigLiveData.removeObserver(reasonsObserver) }
        // When a value is already cached, observe delivers it once the fragment is started;
        // otherwise this load is what eventually fills the grid through the observer.
        if (initViewModel.initConfigLiveData.value == null) {
            initViewModel.loadInitConfig()
        }

        okBtn.setOnClickListener {
            // Passes the raw field text, including any trailing separator added by grid taps.
            listener?.invoke(reasonEdit.text.toString())
            dialog.dismiss()
        }

    }

    class ReportTextAdapter : BaseQuickAdapter<String, BaseViewHolder>(com.android.carcarcar.R.layout.want_buy_require_list_item, null) {
        override fun convert(helper: BaseViewHolder, item: String) {
            helper.setText(com.android.carcarcar.R.id.requireText, item)
        }
    }

    fun show(): QMUIDialog {
        dialog.show()
        return dialog
    }

    /**
     * Returns this so the call can be chained with show().
     */
    fun bindListener(listener: (String) -> Unit): SoldoutReasonDialog {
        this.listener = listener
        return this
    }

}

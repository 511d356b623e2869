/*
 * Collects a feedback subject and body from two text fields and submits them through the user API.
 * initUI sets the top bar title and wires the submit button to feedBack. feedBack refuses an empty
 * field with a toast before sending anything. The request runs on the shared scheduler transformer
 * and is bound to the fragment's lifecycle. On success the server's message is shown and the
 * fragment is popped.
 */
package com.android.carcarcar.ui.mine.fragment

import android.os.Bundle
import android.widget.EditText
import com.android.carcarcar.R
import com.android.carcarcar.api.ApiClient
import com.android.carcarcar.databinding.FeedBackFragmentBinding
import com.android.commonlibs.base.BaseTopbarFragment
import com.android.commonlibs.net.DialogSubscriber
import com.android.commonlibs.rx.RxSchedulersTransformer
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindToLifecycle

/**
 * 意见反馈
 */
class FeedBackFragment : BaseTopbarFragment<FeedBackFragmentBinding>() {

    companion object {
        fun newInstance(): FeedBackFragment {
            val args = Bundle()
            val fragment = FeedBackFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initData() {

    }

    override fun initUI() {
        super.initUI()
        mBaseBinding.topbar.setTitle("我要反馈")
        var submitBtn = view!!.findViewById<QMUIRoundButton>(R.id.submitBtn)
        submitBtn.setOnClickListener {
            feedBack()
        }
    }

    private fun feedBack() {
        var titleEdit = view!!.findViewById<EditText>(R.id.titleEdit)
        // length() counts characters, so a field holding only spaces passes this check.
        if (titleEdit.length() == 0) {
            showToast("请输入您的主题")
            return
        }
        var contentEdit = view!!.findViewById<EditText>(R.id.contentEdit)
        if (contentEdit.length() == 0) {
            showToast("请输入您要反馈的内容")
            return
        }
        // The fields are looked up again here rather than reusing titleEdit and contentEdit. The
        // keys title and content become the parameters passed to feedback.
        var param = mapOf("title" to view!!.findViewById<EditText>(R.id.titleEdit).text.toString(),
                "content" to view!!.findViewById<EditText>(R.id.contentEdit).text.toString())
        ApiClient
                .userApi
                .feedback(param)
                .compose(RxSchedulersTransformer.schedulersFlowableTransformer())
                .bindToLifecycle(this)
                .subscribe(object : DialogSubscriber<Any>(this) {
                    override fun onApiSuccess(data: Any?, msg: String) {
                        showToast(msg)
                        // pop closes this fragment right after the toast is shown.
                        pop()
                    }
                })
    }

    override fun getLayoutId(): Int {
        return R.layout.feed_back_fragment
    }

}

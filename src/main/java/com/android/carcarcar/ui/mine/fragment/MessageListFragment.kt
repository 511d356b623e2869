/*
 * Shows a paged, pull-to-refresh list of messages and opens a web page for the tapped one. initUI
 * wires the refresh layout and the adapter's load-more callback; each sets
 * pageRecyclerView.isPullRefresh and then calls messageList, which asks the view model for
 * pageRecyclerView.pageNum. initData observes the view model's LiveData and hands each result to
 * pageRecyclerView, whose all list is also given to the adapter, then requests the first page.
 */
package com.android.carcarcar.ui.mine.fragment

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.android.carcarcar.R
import com.android.carcarcar.base.PageRecyclerView
import com.android.carcarcar.bean.MessageData
import com.android.carcarcar.databinding.MessageListItemBinding
import com.android.carcarcar.databinding.RecyclerViewIncludeBinding
import com.android.carcarcar.ui.WebPageFragment
import com.android.carcarcar.ui.mine.viewmodel.MessageListViewModel
import com.android.commonlibs.base.BaseTopbarFragment
import com.android.commonlibs.base.start
import com.android.commonlibs.databinding.adapter.BaseDataBindingAdapter
import com.android.commonlibs.databinding.adapter.DataBindingViewHolder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**

 *  消息列表

 */
class MessageListFragment : BaseTopbarFragment<RecyclerViewIncludeBinding>() {

    private val pageRecyclerView by lazy { PageRecyclerView<MessageData>() }
    /**
     * The adapter is given pageRecyclerView.all, and the click handler reads positions from that
     * same list.
     */
    private val adapter by lazy { MessageListAdapter(pageRecyclerView.all) }
    private val messageListViewModel by lazy {
        ViewModelProviders.of(this).get(MessageListViewModel::class.java)
    }

    override fun initUI() {
        super.initUI()
        mBaseBinding.topbar.setTitle("消息")
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).setOnRefreshListener {
            // Set before messageList so the flag matches the request about to run; load-more sets
            // it false instead.
            pageRecyclerView.isPullRefresh = true
            messageList()
        }
        requireView().findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(_mActivity)
        pageRecyclerView.bindAdapter(requireView().findViewById(R.id.recycler_view), adapter)
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN)
        adapter.setOnLoadMoreListener {
            pageRecyclerView.isPullRefresh = false
            messageList()
        }
        //跳转到消息网页
        adapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                val data: MessageData = pageRecyclerView.all[position]
                context?.start(WebPageFragment.newInstance(data.title, data.info_url))
            }

        }
        // Loading stays visible until the first result reaches the observer in initData, which
        // calls showContent.
        showLoading()
    }

    override fun initData() {
        messageListViewModel.messageLiveData.observe(this,
                Observer<List<MessageData>> { data ->
                    requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishRefresh()
                    showContent()
                    // A null or empty result with items already listed is still passed to add;
                    // with nothing listed, the error state is shown instead.
                    if (data == null  || data.isEmpty()) {
                        if (pageRecyclerView.all.size != 0){
                            pageRecyclerView.add(data)
                        } else {
                            showError()
                            adapter.notifyDataSetChanged()
                        }
                    } else {
                        pageRecyclerView.add(data)
                    }
                })
        // First page is requested only after the observer is registered.
        messageList()
    }

    private fun messageList() {
        messageListViewModel.noticeList(
                pageRecyclerView.pageNum)
    }


    class MessageListAdapter(data: List<MessageData>): BaseDataBindingAdapter<MessageData>(R.layout.message_list_item, data){
        override fun convert(helper: DataBindingViewHolder, item: MessageData) {
            (helper.binding as MessageListItemBinding).data = item
        }

    }

    companion object {
        fun newInstance(): MessageListFragment = MessageListFragment()
    }

    /**
     * This layout must contain refresh_layout and recycler_view, which initUI looks up by id.
     */
    override fun getLayoutId(): Int = R.layout.refresh_recycler_view_include
}

/*
 * Shows a refreshable list of displacement strings for one series and sends the tapped one back to
 * the caller. newInstance puts seriesId and the current selection into the arguments. initUI reads
 * them back, wires pull-to-refresh, the list and the click handler, and shows a loading state.
 * initData observes the view model's LiveData and requests the list. Each emission ends any
 * refresh, shows the content and replaces the adapter data, and the row equal to the current
 * selection is highlighted.
 */
package com.android.carcarcar.ui.wantbuy.fragment

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.android.carcarcar.R
import com.android.carcarcar.databinding.RefreshRecyclerViewIncludeBinding
import com.android.carcarcar.databinding.SeriesListItemBinding
import com.android.carcarcar.ui.wantbuy.viewmodel.DisplacementViewModel
import com.android.commonlibs.base.BaseTopbarFragment
import com.android.commonlibs.databinding.adapter.BaseDataBindingAdapter
import com.android.commonlibs.databinding.adapter.DataBindingViewHolder
import com.chad.library.adapter.base.BaseQuickAdapter
import kotlinx.android.synthetic.main.refresh_recycler_view_include.*

class DisplacementSelectFragment : BaseTopbarFragment<RefreshRecyclerViewIncludeBinding>() {
    private var seriesId = 0
    private var selectDisplacement = ""
    override fun getLayoutId(): Int {
        return R.layout.refresh_recycler_view_include
    }

    override fun initUI() {
        super.initUI()
        // Both reads use !!, so the fragment must be built with newInstance or given these
        // arguments. getInt still reads the seriesId stored with putSerializable because the
        // stored object is an Integer.
        seriesId = this.arguments!!.getInt("seriesId")
        selectDisplacement = this.arguments!!.getString("selectDisplacement")
        mBaseBinding.topbar.setTitle("排量")
        // Pulling to refresh reloads the same series. The observer in initData stops the refresh
        // animation when the new list arrives.
        refresh_layout.setOnRefreshListener {
            displacementViewModel.displacementList(seriesId)
        }
        recycler_view.layoutManager = LinearLayoutManager(_mActivity)
        recycler_view.adapter = adapter
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN)
        adapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            val bundle = Bundle()
            bundle.putString("data", adapter.getItem(position) as String)
            // The chosen displacement goes back to the caller under "data" with RESULT_OK,
            // and pop then returns to that caller.
            setFragmentResult(RESULT_OK, bundle)
            pop()
        }
        showLoading()
    }

    /**
     * 排量数据适配器
     */
    private val adapter by lazy { DisplacementAdapter() }
    // ViewModelProviders.of(this) scopes the view model to this fragment, and lazy creates it on
    // first use.
    private val displacementViewModel by lazy { ViewModelProviders.of(this).get(DisplacementViewModel::class.java) }

    override fun initData() {
        displacementViewModel.displacementLiveData.observe(this, Observer<List<String>> {
            refresh_layout.finishRefresh()
            showContent()
            adapter.setNewData(it)
        })
        displacementViewModel.displacementList(seriesId)
    }

    /**
     * 排量列表adapter，高亮当前选中的排量
     */
    inner class DisplacementAdapter : BaseDataBindingAdapter<String>(R.layout.series_list_item, null) {

        override fun convert(helper: DataBindingViewHolder, item: String) {
            val binding: SeriesListItemBinding = helper.binding as SeriesListItemBinding
            helper.setText(R.id.text, item)
            // Both branches set the color and the mask because recycled rows keep their last
            // state. For example, with selectDisplacement "1.6L" only the "1.6L" row turns
            // colorPrimary and shows maskIv.
            if (item == selectDisplacement) {
                binding.text.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                binding.maskIv.visibility = View.VISIBLE
            } else {
                binding.text.setTextColor(ContextCompat.getColor(mContext, R.color.text_black_1))
                binding.maskIv.visibility = View.GONE
            }
        }
    }

    companion object {
        fun newInstance(seriesId: Int, text: String): DisplacementSelectFragment {
            val args = Bundle()
            args.putSerializable("seriesId", seriesId)
            args.putString("selectDisplacement", text)
            val fragment = DisplacementSelectFragment()
            fragment.arguments = args
            return fragment
        }
    }
}

/*
 * Shows the user's profile screen: avatar, phone number, wallet balance and a grouped menu of
 * account actions. initUI registers for EventBus login and logout events, sets up pull-to-refresh
 * and builds the menu. initData then observes the activity-scoped UserInfoViewModel and requests
 * the first load. Every refresh path (pull, login or logout event, confirmed log out) calls
 * refreshUserInfo, and its result arrives through the one observer that caches it in mUserInfo and
 * redraws the header. Menu entries other than log out, and the header clicks, open LoginFragment
 * instead when UserHelper reports no login.
 */
package com.android.carcarcar.ui.mine.fragment

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.android.carcarcar.R
import com.android.carcarcar.base.UserHelper
import com.android.carcarcar.bean.UserInfo
import com.android.carcarcar.databinding.MineFragmentBinding
import com.android.carcarcar.event.Event
import com.android.carcarcar.ui.WebPageFragment
import com.android.carcarcar.ui.mine.viewmodel.UserInfoViewModel
import com.android.commonlibs.base.BaseMainFragment
import com.android.commonlibs.base.start
import com.android.commonlibs.databinding.MineBindingAdapter
import com.android.commonlibs.permission.PermissionUtil
import com.android.commonlibs.qmui.createLeftDrawableItem
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MineFragment : BaseMainFragment<MineFragmentBinding>() {
    companion object {
        fun newInstance() = MineFragment()
    }

    /**
     * Obtained from _mActivity rather than the fragment, so other fragments that ask the same
     * activity for UserInfoViewModel get this same instance and its data.
     */
    private val userInfoViewModel by lazy {
        ViewModelProviders.of(_mActivity).get(UserInfoViewModel::class.java)
    }

    override fun initUI() {
        // This is paired with the unregister in onDestroyView; EventBus throws if the same
        // subscriber registers twice, so initUI must run only once per created view.
        EventBus.getDefault().register(this)
        mDataBinding.presenter = Presenter()
        // Only pull-to-refresh is used; there is no paging here.
        mDataBinding.refreshLayout.setEnableLoadMore(false)
        mDataBinding.refreshLayout.setOnRefreshListener {
            userInfoViewModel.refreshUserInfo()
        }
        initGroupList()
    }


    /**
     * Holds the last value from the observer in initData; it stays null until the first emission,
     * so the wallet click does nothing before then.
     */
    private var mUserInfo: UserInfo? = null
    private fun initGroupList() {
        // view!! means this must run after the fragment view exists; it throws otherwise.
        view!!.findViewById<LinearLayout>(R.id.mineWalletLayout).setOnClickListener {
            mUserInfo?.let { userInfo ->
                context?.let { context ->
                    start(context, WebPageFragment.newInstance("我的钱包",userInfo.money_url))
                }
            }
        }


        // Index 6 (log out) is allowed without login; it shows a hint instead
        fun onClick(index: Int) {
            // Example: when logged out, tapping the collection item (index 2) opens the login
            // screen and stops here, while index 6 falls through to its branch and shows a toast.
            if (!UserHelper.isLogin() && index != 6) {
                LoginFragment.start(context)
                return
            }
            // The indices do not follow the on-screen order: the menu shows 0 to 4, then 7, 8, 5,
            // 6, and only the click lambdas below tie each item to its index.
            when (index) {
                0 -> {
                    context?.let {
                        start(
                            it,
                            MineWantBuyFragment.newInstance()
                        )
                    }
                }
                1 -> {
                    context?.let {
                        start(
                            it,
                            MineCarSourceFragment.newInstance()
                        )
                    }
                }

                2 -> {
                    context?.let {
                        start(
                            it,
                            MineCollectionFragment.newInstance()
                        )
                    }
                }

                3 -> {
                    context?.let {
                        start(
                            it,
                            MineBuyRecordFragment.newInstance()
                        )
                    }
                }

                4 -> {
                    context?.let {
                        start(
                            it,
                            MineBeansFragment.newInstance()
                        )
                    }
                }

                5 -> {
                    // cancelUser runs only from the confirm action; the negative action just
                    // dismisses.
                    QMUIDialog.MessageDialogBuilder(_mActivity)
                        .setTitle("是否注销用户")
                        .setMessage("注销账户，所有发布信息将删除，账户开心豆将清空？")
                        .addAction(0, R.string.cancel, QMUIDialogAction.ACTION_PROP_NEGATIVE) { dialog, index -> dialog.dismiss() }
                        .addAction(R.string.ok) { dialog, index ->
                            dialog.dismiss()
                            userInfoViewModel.cancelUser()
                        }
                        .show()
                }
                6 -> {
                    if (UserHelper.isLogin()) {
                        QMUIDialog.MessageDialogBuilder(_mActivity)
                            .setTitle("退出登录")
                            .setMessage("退出登录部分功能将不能使用，确认退出？")
                            .addAction(0, R.string.cancel, QMUIDialogAction.ACTION_PROP_NEGATIVE) { dialog, index -> dialog.dismiss() }
                            .addAction(R.string.ok) { dialog, index ->
                                dialog.dismiss()
                                // The local session is cleared before the refresh, so the observer
                                // redraws the header in its logged-out state.
                                UserHelper.loginOut()
                                userInfoViewModel.refreshUserInfo()
                            }
                            .show()
                    } else {
                        showToast("请还没有登录！")
                    }
                }
                7->{
                    context?.let {
                        start(it, MineRecomQrCodeFragment.newInstance())
                    }
                }
                8->{
                    context?.let {
                        start(it, FeedBackFragment.newInstance())
                    }
                }
            }
        }

        // The order of addItemView calls sets the display order, so items can be reordered freely,
        // but a changed index must also be changed in the when above.
        QMUIGroupListView.newSection(context)
            .setUseTitleViewForSectionSpace(false)
            .addItemView(mDataBinding.mineList.createLeftDrawableItem(_mActivity,R.mipmap.mine_buy,"我的求购")) {
                onClick(0)
            }
            .addItemView(mDataBinding.mineList.createLeftDrawableItem(_mActivity,R.mipmap.mine_car,"我的车辆")) {
                onClick(1)
            }
            .addItemView(mDataBinding.mineList.createLeftDrawableItem(_mActivity,R.mipmap.collect_hl,"我的收藏")) {
                onClick(2)
            }
            .addItemView(mDataBinding.mineList.createLeftDrawableItem(_mActivity,R.mipmap.mine_buying,"消费记录")) {
                onClick(3)
            }
            .addItemView(mDataBinding.mineList.createLeftDrawableItem(_mActivity,R.mipmap.mine_beans,"我的开心豆")) {
                onClick(4)
            }
            .addItemView(mDataBinding.mineList.createLeftDrawableItem(_mActivity,R.mipmap.mine_qrcode,"推广【车源头】给好友")) {
                onClick(7)
            }
            .addItemView(mDataBinding.mineList.createLeftDrawableItem(_mActivity,R.mipmap.mine_feedback,"我要反馈")) {
                onClick(8)
            }
            .addItemView(mDataBinding.mineList.createLeftDrawableItem(_mActivity,R.mipmap.logout_ic,"注销")) {
                onClick(5)
            }
            .addItemView(mDataBinding.mineList.createLeftDrawableItem(_mActivity,R.mipmap.logout,"退出")) {
                onClick(6)
            }
            .setSeparatorDrawableRes(R.drawable.qmui_s_list_item_bg_with_border_bottom_inset_left)
            .addTo(mDataBinding.mineList)
    }

    /**
     * 监听登录事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: Event.LoginSuccessEvent) {
        // Reloads the profile so the header reflects the new session.
        userInfoViewModel.refreshUserInfo()
    }

    /**
     * 监听退登事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogoutEvent(event: Event.LogoutEvent) {
        // Same reload as on login, so the header drops the old user's data.
        userInfoViewModel.refreshUserInfo()
    }

    /**
     * Handles only the logged-out case; when logged in it leaves the avatar and phone number set
     * by the observer unchanged.
     */
    private fun showLoginStatus(isLogin: Boolean) {
        if (!isLogin) {
            mDataBinding.ivUserIcon.setImageResource(R.mipmap.default_avatar)
            mDataBinding.tvUserName.setText("未登录")
        }
    }

    override fun initData() {
        // Bound to the fragment's lifecycle, so updates are delivered only while it is active.
        userInfoViewModel.getUserInfo().observe(this, Observer { userInfo ->
            mUserInfo = userInfo
            // The user info is saved only if external storage permission is granted; a denial does
            // nothing.
            PermissionUtil.externalStorage(_mActivity, {
                UserHelper.saveUserInfo(userInfo)
            }, {
            })
            // Ends the spinner of a pull started by the listener in initUI.
            mDataBinding.refreshLayout.finishRefresh()
            MineBindingAdapter.loadAvatar(mDataBinding.ivUserIcon, userInfo?.portrait)
            mDataBinding.tvUserName.setText(userInfo?.phone)
            // Called after the name is set, so when logged out its placeholder text replaces the
            // phone number just written.
            showLoginStatus(UserHelper.isLogin())
            // A null money value becomes an empty string, so the label is shown without an amount.
            view!!.findViewById<TextView>(R.id.mineWalletText).setText("我的钱包  " + (userInfo?.money ?: ""))
        })
        // Triggers the initial load; the result arrives through the observer above.
        userInfoViewModel.refreshUserInfo()
    }

    inner class Presenter {
        fun onViewClicked(view: View) {
            // Every header click needs a login; when logged out, it goes to LoginFragment
            // whichever view was clicked.
            if (!UserHelper.isLogin()) {
                LoginFragment.start(context)
                return
            }
            when (view.id) {
                R.id.iv_user_icon -> {


                }
                R.id.message_icon -> {
                    context?.let { start(it, MessageListFragment.newInstance()) }
                }
            }
        }
    }

    override fun onDestroyView() {
        // Unregisters as the view is torn down, matching the register call in initUI.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun getLayoutId(): Int = R.layout.mine_fragment
}

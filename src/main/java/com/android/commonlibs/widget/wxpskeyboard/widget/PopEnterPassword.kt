/*
 * Shows a payment password prompt as a full-width popup anchored to the bottom of the screen. The
 * init block inflates the layout, finds the password view and the labels inside it, makes the
 * cancel icon and the keyboard back area dismiss the popup, and sets focus, animation and a
 * semi-transparent background. Callers then chain setters for avatar, tip, amount, pay type and
 * bottom text, register a listener for the finished password, and end with show.
 */
package com.android.commonlibs.widget.wxpskeyboard.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.support.annotation.DrawableRes
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import com.android.commonlibs.R
import com.android.commonlibs.databinding.MineBindingAdapter
import com.android.commonlibs.widget.wxpskeyboard.OnPasswordInputFinish

class PopEnterPassword(private val mContext: Activity) : PopupWindow(mContext) {
    private val mMenuView: View
    private val pwdView: PasswordView
    private val mAvatarIv: ImageView
    private val mPayTipTv: TextView
    private val mAmountTv: TextView
    private val mPayTypeTv: TextView
    private val mPayTypeIcon: ImageView
    private val mBottomTipTv: TextView

    init {
        //设置PopupWindow的View
        val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        mMenuView = inflater.inflate(R.layout.pop_enter_password, null)
        pwdView = mMenuView.findViewById(R.id.pwd_view)
        // These lookups search inside pwdView rather than mMenuView, so the ids must belong to the
        // password view's own layout.
        mAvatarIv = pwdView.findViewById(R.id.imgUserHead)
        mPayTipTv = pwdView.findViewById(R.id.tv_pay_tip)
        mAmountTv = pwdView.findViewById(R.id.textAmount)
        mPayTypeTv = pwdView.findViewById(R.id.tv_pay_type)
        mPayTypeIcon = pwdView.findViewById(R.id.icon_pay_type)
        mBottomTipTv = pwdView.findViewById(R.id.tv_bottom_tip)

        // The cancel icon and the keyboard's back area do nothing but close the popup.
        pwdView.imgCancel.setOnClickListener { dismiss() }
        pwdView.virtualKeyboardView.layoutBack.setOnClickListener { dismiss() }

        //设置PopupWindow的View
        this.contentView = mMenuView
        //设置PopupWindow弹出窗体的宽
        this.width = ViewGroup.LayoutParams.MATCH_PARENT
        //设置PopupWindow弹出窗体的高
        this.height = ViewGroup.LayoutParams.WRAP_CONTENT

        //设置PopupWindow弹出窗体可获得焦点
        this.isFocusable = true

        //设置PopupWindow弹出窗体动画效果
        this.animationStyle = R.style.pop_add_ainm

        //实例化一个ColorDrawable颜色为半透明
        val dw = ColorDrawable(0x66000000)
        //设置PopupWindow弹出窗体的背景
        this.setBackgroundDrawable(dw)
    }

    /**
     * Every setter returns this so that calls can be chained before show, and each one writes
     * straight to the inflated views.
     */
    fun setUserAvatarUrl(avatarUrl: String?): PopEnterPassword {
        MineBindingAdapter.loadAvatar(mAvatarIv, avatarUrl)
        return this
    }

    fun setPayTip(text: String): PopEnterPassword {
        mPayTipTv.text = text
        return this
    }

    @SuppressLint("SetTextI18n")
    fun setAmount(text: String): PopEnterPassword {
        // An amount of 12.50 is shown as ￥12.50, because the text is only prefixed and is not
        // parsed or formatted.
        mAmountTv.text = "￥$text"
        return this
    }

    fun setPayTypeIcon(@DrawableRes drawableRes: Int): PopEnterPassword {
        mPayTypeIcon.setImageResource(drawableRes)
        return this
    }

    fun setPayType(text: String): PopEnterPassword {
        mPayTypeTv.text = text
        return this
    }

    fun setInputFinishListener(listener: (password: String) -> Unit): PopEnterPassword {
        // The Kotlin lambda is wrapped in OnPasswordInputFinish and receives the password string
        // that the view passes on.
        pwdView.setOnFinishInput(OnPasswordInputFinish { listener.invoke(it) })
        return this
    }

    fun setBottomText(text: String): PopEnterPassword {
        mBottomTipTv.text = text
        // The bottom tip is made visible both here and in setBottomTextClickListener, so either
        // call alone is enough to show it.
        mBottomTipTv.visibility = View.VISIBLE
        return this
    }

    fun setEnabled(enabled: Boolean): PopEnterPassword {
        // Only pwdView's enabled flag is set, and the popup window itself is left as it is.
        pwdView.isEnabled = enabled
        return this
    }

    fun setBottomTextClickListener(listener: (view: View) -> Unit): PopEnterPassword {
        mBottomTipTv.setOnClickListener { listener.invoke(it) }
        mBottomTipTv.visibility = View.VISIBLE
        return this
    }

    fun show(view: View): PopEnterPassword {
        // The given view only supplies the window to attach to, and the popup is pinned at the
        // bottom centre with no offset.
        showAtLocation(view, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
        return this
    }
}

/*
 * A FrameLayout that inflates an image, a QMUI loading spinner, a title, a detail text and a
 * button, and shows any mix of them as a placeholder. The init block reads the QMUIEmptyView
 * styleable attributes and passes them to show, so XML settings apply at creation. Each show
 * overload resets the children it covers through the setters and then makes the whole view
 * visible. The setters hide a child when its text is null or its icon id is not positive. hide
 * clears the spinner, texts and button and sets the view GONE.
 */
package com.android.commonlibs.qmui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.android.commonlibs.R
import com.qmuiteam.qmui.widget.QMUILoadingView
import kotlin.jvm.JvmOverloads

/**
 * Description:
 * 空视图，支持图片、加载、标题、详情与按钮
 */
class QmuiEmptyViewExt @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Assigned by init() during construction, so they are ready before any setter or show call.
     */
    private lateinit var mEmptyViewPic: ImageView
    private lateinit var mLoadingView: QMUILoadingView
    private lateinit var mTitleTextView: TextView
    private lateinit var mDetailTextView: TextView
    private lateinit var mButton: Button

    /**
     * True only when the whole view is VISIBLE; INVISIBLE and GONE both count as not showing.
     */
    val isShowing: Boolean
        get() = visibility == View.VISIBLE

    /**
     * Reflects only the spinner's own visibility, independent of isShowing.
     */
    val isLoading: Boolean
        get() = mLoadingView.visibility == View.VISIBLE

    /**
     * init() must run first so the children exist before show touches them. With null attrs every
     * value falls back to false or null, so a view built in code starts visible with every child
     * hidden.
     */
    init {
        init()
        val array = context.obtainStyledAttributes(attrs, R.styleable.QMUIEmptyView)
        val loading = array.getBoolean(R.styleable.QMUIEmptyView_qmui_show_loading, false)
        val titleText = array.getString(R.styleable.QMUIEmptyView_qmui_title_text)
        val detailText = array.getString(R.styleable.QMUIEmptyView_qmui_detail_text)
        val buttonText = array.getString(R.styleable.QMUIEmptyView_qmui_btn_text)
        // Recycled before show because every needed value has already been copied out.
        array.recycle()
        show(loading, titleText, detailText, buttonText, null)
    }

    private fun init() {
        // attachToRoot true puts the inflated children directly under this FrameLayout, so the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.qmui_empty_view_etx, this, true)
        mEmptyViewPic = findViewById(R.id.empty_view_pic)
        mLoadingView = findViewById(R.id.empty_view_loading)
        mTitleTextView = findViewById(R.id.empty_view_title)
        mDetailTextView = findViewById(R.id.empty_view_detail)
        mButton = findViewById(R.id.empty_view_button)
    }

    fun show(loading: Boolean, titleText: String?, detailText: String?, buttonText: String?, onButtonClickListener:
    View.OnClickListener?) {
        show(loading, titleText, detailText, buttonText, 0, onButtonClickListener)
    }


    /**
     * Sets every child, so it replaces the previous state completely. For example, show(false,
     * "Empty", null, null, 0, null) leaves only the title visible.
     */
    fun show(loading: Boolean, titleText: String?, detailText: String?, buttonText: String?, resIcon: Int, onButtonClickListener:
    View.OnClickListener?) {
        setImageResource(resIcon)
        setLoadingShowing(loading)
        setTitleText(titleText)
        setDetailText(detailText)
        setButton(buttonText, onButtonClickListener)
        show()
    }

    /**
     * Clears the title, detail, image and button, so show(true) gives a bare spinner and
     * show(false) an empty visible frame.
     */
    fun show(loading: Boolean) {
        setLoadingShowing(loading)
        setTitleText(null)
        setDetailText(null)
        setImageResource(0)
        setButton(null, null)
        show()
    }

    /**
     * The texts are non-null here, so title and detail are both shown even when they are empty
     * strings, since only null hides them.
     */
    fun show(titleText: String, detailText: String) {
        setLoadingShowing(false)
        setTitleText(titleText)
        setImageResource(0)
        setDetailText(detailText)
        setButton(null, null)
        show()
    }

    fun show() {
        visibility = View.VISIBLE
    }

    /**
     * The image is not reset here, so an earlier icon stays set when a later show() only makes the
     * view visible again.
     */
    fun hide() {
        visibility = View.GONE
        setLoadingShowing(false)
        setTitleText(null)
        setDetailText(null)
        setButton(null, null)
    }

    fun setLoadingShowing(show: Boolean) {
        mLoadingView.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setTitleText(text: String?) {
        mTitleTextView.text = text
        mTitleTextView.visibility = if (text != null) View.VISIBLE else View.GONE
    }

    fun setDetailText(text: String?) {
        mDetailTextView.text = text
        mDetailTextView.visibility = if (text != null) View.VISIBLE else View.GONE
    }

    fun setTitleColor(color: Int) {
        mTitleTextView.setTextColor(color)
    }

    fun setDetailColor(color: Int) {
        mDetailTextView.setTextColor(color)
    }

    fun setImageResource(resIcon: Int) {
        mEmptyViewPic.setImageResource(resIcon)
        // Ids of zero or below hide the picture, and 0 is what the overloads pass when they want
        // no picture.
        mEmptyViewPic.visibility = if (resIcon <= 0) View.GONE else View.VISIBLE
    }

    /**
     * A null listener also replaces any earlier one, so the old click handler no longer runs.
     */
    fun setButton(text: String?, onClickListener: View.OnClickListener?) {
        mButton.text = text
        mButton.visibility = if (text != null) View.VISIBLE else View.GONE
        mButton.setOnClickListener(onClickListener)
    }

    /**
     * Each of these three overrides only delegates to FrameLayout, so touch handling is unchanged.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return super.onInterceptTouchEvent(ev)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return super.dispatchTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return super.onTouchEvent(event)
    }
}

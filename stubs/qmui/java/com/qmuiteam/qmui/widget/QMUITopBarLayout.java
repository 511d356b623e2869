// Stand-in for QMUI's QMUITopBarLayout: a frame holding a QMUITopBar, whose background can fade (alpha).
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

public class QMUITopBarLayout extends FrameLayout {
    private final QMUITopBar mTopBar;

    public QMUITopBarLayout(Context context) {
        this(context, null);
    }

    public QMUITopBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null && getBackground() == null) setBackgroundColor(Color.WHITE);
        // The bar is built without this layout's attributes in this stub; QMUI's QMUITopBarLayout
        // styles its QMUITopBar from them.
        mTopBar = new QMUITopBar(context);
        addView(mTopBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void setTitle(String title) {
        mTopBar.setTitle(title);
    }

    public QMUIAlphaImageButton addLeftBackImageButton() {
        return mTopBar.addLeftBackImageButton();
    }

    public QMUIAlphaImageButton addLeftImageButton(int drawableResId, int viewId) {
        return mTopBar.addLeftImageButton(drawableResId, viewId);
    }

    public QMUIAlphaImageButton addRightImageButton(int drawableResId, int viewId) {
        return mTopBar.addRightImageButton(drawableResId, viewId);
    }

    public Button addLeftTextButton(String text, int viewId) {
        return mTopBar.addLeftTextButton(text, viewId);
    }

    public Button addRightTextButton(String text, int viewId) {
        return mTopBar.addRightTextButton(text, viewId);
    }

    /** Opacity 0..255 of the background (the title and buttons stay opaque). */
    public void setBackgroundAlpha(int alpha) {
        Drawable background = getBackground();
        if (background != null) background.mutate().setAlpha(alpha);
    }
}

// Stand-in for QMUI's QMUIRoundButton: a button with a rounded (by default pill-shaped) fill and border.
package com.qmuiteam.qmui.widget.roundwidget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;

import com.qmuiteam.qmui.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class QMUIRoundButton extends Button {
    private final GradientDrawable mBackground = new GradientDrawable();
    private boolean mRadiusAdjustBounds;

    public QMUIRoundButton(Context context) {
        this(context, null);
    }

    public QMUIRoundButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QMUIRoundButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.QMUIRoundButton, defStyleAttr, 0);
        ColorStateList fill = a.getColorStateList(R.styleable.QMUIRoundButton_qmui_backgroundColor);
        ColorStateList border = a.getColorStateList(R.styleable.QMUIRoundButton_qmui_borderColor);
        int borderWidth = a.getDimensionPixelSize(R.styleable.QMUIRoundButton_qmui_borderWidth, 0);
        int radius = a.getDimensionPixelSize(R.styleable.QMUIRoundButton_qmui_radius, 0);
        mRadiusAdjustBounds = a.getBoolean(R.styleable.QMUIRoundButton_qmui_isRadiusAdjustBounds, radius == 0);
        a.recycle();
        boolean colorBackground = getBackground() instanceof ColorDrawable;
        if (fill == null) {
            // a plain colour given as android:background keeps its colour, rounded; else an outline in the text colour
            fill = ColorStateList.valueOf(colorBackground ? ((ColorDrawable) getBackground()).getColor() : 0);
            if (!colorBackground && borderWidth == 0) borderWidth = QMUIDisplayHelper.dp2px(context, 1);
        }
        mBackground.setColor(fill);
        if (borderWidth > 0) mBackground.setStroke(borderWidth, border != null ? border : getTextColors());
        mBackground.setCornerRadius(radius);
        setBackground(mBackground);
        setGravity(Gravity.CENTER);
        setStateListAnimator(null);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mRadiusAdjustBounds) mBackground.setCornerRadius(Math.min(getWidth(), getHeight()) / 2f);
    }
}

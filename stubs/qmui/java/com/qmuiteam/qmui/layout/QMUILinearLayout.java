// Stand-in for QMUI's QMUILinearLayout: a LinearLayout whose corners can be rounded (qmui_radius).
package com.qmuiteam.qmui.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;

import com.qmuiteam.qmui.R;

public class QMUILinearLayout extends LinearLayout {
    private int mRadius;

    public QMUILinearLayout(Context context) {
        this(context, null);
    }

    public QMUILinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only qmui_radius is read; QMUI's other layout attributes, such as border and shadow, are
        // ignored here.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.QMUILinearLayout);
        int radius = a.getDimensionPixelSize(R.styleable.QMUILinearLayout_qmui_radius, 0);
        a.recycle();
        setRadius(radius);
    }

    public void setRadius(int radius) {
        mRadius = radius;
        setClipToOutline(radius > 0);
        setOutlineProvider(radius > 0 ? new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), mRadius);
            }
        } : ViewOutlineProvider.BACKGROUND);
    }

}

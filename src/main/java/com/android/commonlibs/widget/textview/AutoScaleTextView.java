/*
 * Keeps a single-line label inside its width by shrinking the font whenever the text or the view's
 * size changes. It never grows the font past the size the view was created with.
 */
package com.android.commonlibs.widget.textview;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * 单行文字放不下时自动缩小字号，使其在宽度内完整显示
 */
public class AutoScaleTextView extends TextView {

    private float mMaxTextSize;

    private final Paint mMeasurePaint = new Paint();

    public AutoScaleTextView(Context context) {
        this(context, null);
    }

    public AutoScaleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The text size from attributes at construction is the cap; the setTextSize calls in
        // refitText never change it.
        mMaxTextSize = getTextSize();
        setSingleLine();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        refitText(getText().toString(), w);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        refitText(text.toString(), getWidth());
    }

    private void refitText(String text, int width) {
        int available = width - getPaddingLeft() - getPaddingRight();
        // Before the first layout the width is 0, so nothing is fitted until onSizeChanged runs.
        if (available <= 0 || mMaxTextSize == 0) {
            return;
        }
        float size = mMaxTextSize;
        mMeasurePaint.set(getPaint());
        mMeasurePaint.setTextSize(size);
        // Shrinks by 1 px per pass and stops at 1 px; a 40 px start that first fits at 33 px takes
        // seven passes.
        while (size > 1 && mMeasurePaint.measureText(text) > available) {
            size -= 1;
            mMeasurePaint.setTextSize(size);
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}

// Stand-in for QMUI's QMUILoadingView: a spinning loading indicator of twelve fading strokes.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public class QMUILoadingView extends View {
    private static final int LINES = 12;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mSize;

    public QMUILoadingView(Context context) {
        this(context, null);
    }

    public QMUILoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The size and colour attributes are not read from attrs in this stub, so an XML view
        // always starts at 32dp and grey; QMUI's QMUILoadingView takes both from its styled
        // attributes.
        mSize = (int) (32 * context.getResources().getDisplayMetrics().density);
        mPaint.setColor(Color.GRAY);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public QMUILoadingView(Context context, int size, int color) {
        this(context, null);
        mSize = size;
        mPaint.setColor(color);
    }

    public void setColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    public void setSize(int size) {
        mSize = size;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(mSize, widthMeasureSpec), resolveSize(mSize, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        mPaint.setStrokeWidth(size / 12f);
        int step = (int) (SystemClock.uptimeMillis() / 83 % LINES);
        int alpha = mPaint.getAlpha();
        for (int i = 0; i < LINES; i++) {
            canvas.save();
            canvas.rotate(i * 30f, cx, cy);
            mPaint.setAlpha(255 * (1 + (i - step + LINES) % LINES) / LINES);
            canvas.drawLine(cx, cy - size / 2f + size / 12f, cx, cy - size / 4f, mPaint);
            canvas.restore();
        }
        mPaint.setAlpha(alpha);
        if (getVisibility() == VISIBLE) postInvalidateDelayed(83);
    }
}

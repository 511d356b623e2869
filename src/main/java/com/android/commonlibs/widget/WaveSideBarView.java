/*
 * A vertical letter index: letters are drawn in equal-height rows, and touches are mapped to a
 * row. The listener is called whenever the touched row changes. Lifting or cancelling the touch
 * clears the highlight. onDraw colours the chosen row.
 */
package com.android.commonlibs.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 列表右侧的字母索引条。字母缺省为 A-Z 与 #，也可用 setLetters 设置；
 * 手指按到新字母时回调 OnTouchLetterChangeListener
 */
public class WaveSideBarView extends View {

    public interface OnTouchLetterChangeListener {
        void onLetterChange(String letter);
    }

    /**
     * Replaced by reference in setLetters, so later changes to the caller's list show up here.
     */
    private List<String> mLetters = new ArrayList<>();

    /**
     * Index of the highlighted row, or -1 for none.
     */
    private int mChoose = -1;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private OnTouchLetterChangeListener mListener;

    public WaveSideBarView(Context context) {
        this(context, null);
    }

    public WaveSideBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The default letters: A to Z followed by "#", 27 rows in all.
        mLetters.addAll(Arrays.asList("A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
                "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"));
        mPaint.setTextAlign(Paint.Align.CENTER);
        // A 12sp text size, scaled to the user's font setting.
        mPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setLetters(List<String> letters) {
        mLetters = letters;
        // Clears the highlight, because the old index may not point to the same letter in the new
        // list.
        mChoose = -1;
        invalidate();
    }

    public void setOnTouchLetterChangeListener(OnTouchLetterChangeListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no letters or before layout, the touch is not consumed, so the rest of the gesture
        // does not come here.
        if (mLetters.isEmpty() || getHeight() == 0) {
            return false;
        }
        // For example, height 540, 27 letters and y 100: 100 / 540 × 27 ≈ 5.0, so index 5 is "F".
        int index = (int) (event.getY() / getHeight() * mLetters.size());
        // Clamps touches that go past the edges to the first or last row. For example, y 560 gives
        // 28, which becomes 26, "#".
        index = Math.max(0, Math.min(mLetters.size() - 1, index));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // The listener runs only when the row changes, so moving within one row calls it
                // once.
                if (index != mChoose) {
                    mChoose = index;
                    if (mListener != null) {
                        mListener.onLetterChange(mLetters.get(index));
                    }
                    invalidate();
                }
                return true;
            // Any other action, such as UP or CANCEL, clears the highlight and redraws.
            default:
                mChoose = -1;
                invalidate();
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mLetters.isEmpty()) {
            return;
        }
        // Each letter gets an equal share of the view height.
        float itemHeight = (float) getHeight() / mLetters.size();
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        for (int i = 0; i < mLetters.size(); i++) {
            mPaint.setColor(i == mChoose ? Color.parseColor("#FF6A00") : Color.GRAY);
            // Subtracting the average of ascent and descent puts each letter's vertical centre at
            // the middle of its row.
            float y = itemHeight * i + itemHeight / 2 - (fm.ascent + fm.descent) / 2;
            canvas.drawText(mLetters.get(i), getWidth() / 2f, y, mPaint);
        }
    }
}

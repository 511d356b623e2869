/*
 * Builds a numeric pad in code: a collapse bar on top, then four rows of three keys. Each tap
 * sends the key's label to the OnKeyClickListener. The listener is read at click time, so it may
 * be set after construction.
 */
package com.android.commonlibs.widget.wxpskeyboard.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 数字键盘：顶部 layoutBack（收起），下方 1-9、0 和删除键；按键交给 OnKeyClickListener
 */
public class VirtualKeyboardView extends LinearLayout {

    /**
     * The delete key's label doubles as its value; PasswordView compares against this constant.
     */
    public static final String KEY_DELETE = "删除";

    public interface OnKeyClickListener {
        void onKey(String key);
    }

    private final TextView layoutBack;

    private OnKeyClickListener mOnKeyClickListener;

    public VirtualKeyboardView(Context context) {
        this(context, null);
    }

    public VirtualKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#F2F2F2"));
        // 50 dp in px: at density 2 the keys are 100 px tall and the collapse bar is 75 px.
        int keyHeight = (int) (50 * getResources().getDisplayMetrics().density);
        layoutBack = new TextView(context);
        layoutBack.setText("收起");
        layoutBack.setGravity(Gravity.CENTER);
        addView(layoutBack, new LayoutParams(LayoutParams.MATCH_PARENT, keyHeight * 3 / 4));
        // Read row by row as row * 3 + col, so the last row is a blank slot, 0 and delete.
        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", KEY_DELETE};
        for (int row = 0; row < 4; row++) {
            LinearLayout line = new LinearLayout(context);
            for (int col = 0; col < 3; col++) {
                final String key = keys[row * 3 + col];
                TextView keyView = new TextView(context);
                keyView.setText(key);
                keyView.setTextSize(20);
                keyView.setGravity(Gravity.CENTER);
                keyView.setBackgroundColor(Color.WHITE);
                // The blank slot gets no listener, so tapping it sends nothing.
                if (!key.isEmpty()) {
                    keyView.setOnClickListener(v -> {
                        if (mOnKeyClickListener != null) {
                            mOnKeyClickListener.onKey(key);
                        }
                    });
                }
                LayoutParams lp = new LayoutParams(0, keyHeight, 1);
                // The 1 px margins let the grey background show as lines between the white keys.
                lp.setMargins(1, 1, 1, 1);
                line.addView(keyView, lp);
            }
            addView(line);
        }
    }

    public TextView getLayoutBack() {
        return layoutBack;
    }

    public void setOnKeyClickListener(OnKeyClickListener onKeyListener) {
        mOnKeyClickListener = onKeyListener;
    }
}

/*
 * A payment password panel. Each key pressed on its VirtualKeyboardView goes to onKey, which edits
 * a buffer of at most six digits, redraws six masked boxes and calls OnPasswordInputFinish each
 * time the buffer is full. Children come in a fixed order: the close button added in the
 * constructor, then the views from the XML layout, then the boxes and the keyboard added in
 * onFinishInflate.
 */
package com.android.commonlibs.widget.wxpskeyboard.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.commonlibs.widget.wxpskeyboard.OnPasswordInputFinish;

/**
 * 支付密码面板：顶部关闭按钮，布局里写的子 View（头像、金额等）在中间，其后是 6 位密码框和数字键盘。
 * 输满 6 位时回调 OnPasswordInputFinish；不可用（setEnabled(false)）时不接收输入
 */
public class PasswordView extends LinearLayout {

    private static final int PASSWORD_LENGTH = 6;

    private final StringBuilder mPassword = new StringBuilder();

    private final TextView[] mBoxes = new TextView[PASSWORD_LENGTH];

    private final ImageView imgCancel;

    private final VirtualKeyboardView virtualKeyboardView;

    private OnPasswordInputFinish mOnPasswordInputFinish;

    /**
     * Adding the close button here, before inflation adds the XML children, is what puts it first.
     */
    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int dp = (int) getResources().getDisplayMetrics().density;
        imgCancel = new ImageView(context);
        imgCancel.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        LayoutParams cancelLp = new LayoutParams(40 * dp, 40 * dp);
        cancelLp.gravity = Gravity.START;
        addView(imgCancel, cancelLp);
        virtualKeyboardView = new VirtualKeyboardView(context);
        virtualKeyboardView.setOnKeyClickListener(this::onKey);
    }

    /**
     * mBoxes is filled only here, so onKey needs the view to have been inflated from a layout. The
     * keyboard is attached here so that it lands after the XML children.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        int dp = (int) getResources().getDisplayMetrics().density;
        LinearLayout boxes = new LinearLayout(getContext());
        boxes.setPadding(20 * dp, 10 * dp, 20 * dp, 10 * dp);
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            mBoxes[i] = new TextView(getContext());
            mBoxes[i].setTextSize(20);
            mBoxes[i].setGravity(Gravity.CENTER);
            mBoxes[i].setBackgroundColor(Color.parseColor("#EEEEEE"));
            // Zero width with weight 1 splits the row evenly among the six boxes.
            LayoutParams lp = new LayoutParams(0, 44 * dp, 1);
            lp.setMargins(dp, 0, dp, 0);
            boxes.addView(mBoxes[i], lp);
        }
        addView(boxes, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(virtualKeyboardView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private void onKey(String key) {
        if (!isEnabled()) {
            return;
        }
        if (VirtualKeyboardView.KEY_DELETE.equals(key)) {
            if (mPassword.length() > 0) {
                mPassword.deleteCharAt(mPassword.length() - 1);
            }
        } else if (mPassword.length() < PASSWORD_LENGTH) {
            mPassword.append(key);
        }
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            mBoxes[i].setText(i < mPassword.length() ? "●" : "");
        }
        // A digit pressed while the buffer is full is dropped, yet the length is still six, so
        // inputFinish fires again with the same digits; nothing here clears the buffer.
        if (mPassword.length() == PASSWORD_LENGTH && mOnPasswordInputFinish != null) {
            mOnPasswordInputFinish.inputFinish(mPassword.toString());
        }
    }

    public void setOnFinishInput(OnPasswordInputFinish onPasswordInputFinish) {
        mOnPasswordInputFinish = onPasswordInputFinish;
    }

    public ImageView getImgCancel() {
        return imgCancel;
    }

    public VirtualKeyboardView getVirtualKeyboardView() {
        return virtualKeyboardView;
    }
}

// Stand-in for QMUI's QMUIDialogMenuItemView: a checkable row of a QMUIDialog menu.
package com.qmuiteam.qmui.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class QMUIDialogMenuItemView extends LinearLayout {
    private final TextView mTextView;
    private final CheckBox mCheckBox;

    public QMUIDialogMenuItemView(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(QMUIDisplayHelper.dp2px(context, 48));
        int padding = QMUIDisplayHelper.dp2px(context, 20);
        setPadding(padding, 0, padding, 0);
        mTextView = new TextView(context);
        addView(mTextView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mCheckBox = new CheckBox(context);
        mCheckBox.setClickable(false);
        mCheckBox.setFocusable(false);
        addView(mCheckBox);
    }

    public void setText(CharSequence text) {
        mTextView.setText(text);
    }

    public boolean isChecked() {
        return mCheckBox.isChecked();
    }

    public void setChecked(boolean checked) {
        mCheckBox.setChecked(checked);
    }
}

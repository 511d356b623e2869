// Stand-in for QMUI's QMUIDialogAction: one button of a QMUIDialog's action row.
package com.qmuiteam.qmui.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;

import com.qmuiteam.qmui.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class QMUIDialogAction {
    public static final int ACTION_PROP_POSITIVE = 0;
    public static final int ACTION_PROP_NEUTRAL = 1;
    public static final int ACTION_PROP_NEGATIVE = 2;

    public interface ActionListener {
        void onClick(QMUIDialog dialog, int index);
    }

    private final Context mContext;
    private final int mIconRes;
    private final CharSequence mStr;
    private final int mProp;
    private final ActionListener mListener;

    public QMUIDialogAction(Context context, int iconRes, CharSequence str, int prop, ActionListener listener) {
        mContext = context;
        mIconRes = iconRes;
        mStr = str;
        mProp = prop;
        mListener = listener;
    }

    /** The button for this action; a click calls the listener with the dialog and this action's index. */
    public Button buildActionView(final QMUIDialog dialog, final int index) {
        Button button = new Button(mContext);
        button.setText(mStr);
        button.setAllCaps(false);
        button.setBackgroundColor(Color.TRANSPARENT);
        button.setStateListAnimator(null);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        button.setMinWidth(QMUIDisplayHelper.dp2px(mContext, 64));
        button.setMinimumWidth(QMUIDisplayHelper.dp2px(mContext, 64));
        // The colours here are fixed from the config palette: red for a negative action, blue for
        // any other. QMUI reads the action text colours from the dialog theme's attributes
        // instead.
        button.setTextColor(ContextCompat.getColor(mContext, mProp == ACTION_PROP_NEGATIVE
                ? R.color.qmui_config_color_red : R.color.qmui_config_color_blue));
        if (mIconRes != 0) button.setCompoundDrawablesWithIntrinsicBounds(mIconRes, 0, 0, 0);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) mListener.onClick(dialog, index);
            }
        });
        return button;
    }
}

// Stand-in for QMUI's QMUITipDialog: a small dark box with a loading indicator and/or a tip text.
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUILoadingView;

public class QMUITipDialog extends Dialog {

    public QMUITipDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public static class Builder {
        public static final int ICON_TYPE_NOTHING = 0;
        public static final int ICON_TYPE_LOADING = 1;

        private final Context mContext;
        private int mIconType = ICON_TYPE_NOTHING;
        private CharSequence mTipWord;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setIconType(int iconType) {
            mIconType = iconType;
            return this;
        }

        public Builder setTipWord(CharSequence tipWord) {
            mTipWord = tipWord;
            return this;
        }

        public QMUITipDialog create() {
            QMUITipDialog dialog = new QMUITipDialog(mContext);
            LinearLayout box = new LinearLayout(mContext);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setGravity(Gravity.CENTER);
            int padding = QMUIDisplayHelper.dp2px(mContext, 20);
            box.setPadding(padding, padding, padding, padding);
            box.setMinimumWidth(QMUIDisplayHelper.dp2px(mContext, 120));
            GradientDrawable background = new GradientDrawable();
            background.setColor(0xE6000000);
            background.setCornerRadius(QMUIDisplayHelper.dp2px(mContext, 12));
            box.setBackground(background);
            // Only the loading indicator is drawn here. QMUI's builder also has success, fail and
            // info icon types, which show an icon there. In this stub those types show no icon,
            // but since they are not ICON_TYPE_NOTHING they still put half the padding above the
            // tip text.
            if (mIconType == ICON_TYPE_LOADING) {
                box.addView(new QMUILoadingView(mContext, QMUIDisplayHelper.dp2px(mContext, 32), Color.WHITE));
            }
            if (mTipWord != null && mTipWord.length() > 0) {
                TextView text = new TextView(mContext);
                text.setText(mTipWord);
                text.setTextColor(Color.WHITE);
                text.setGravity(Gravity.CENTER);
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                text.setPadding(0, mIconType == ICON_TYPE_NOTHING ? 0 : padding / 2, 0, 0);
                box.addView(text);
            }
            dialog.setContentView(box);
            return dialog;
        }
    }
}

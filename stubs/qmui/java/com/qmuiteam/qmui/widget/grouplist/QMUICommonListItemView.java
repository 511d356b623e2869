// Stand-in for QMUI's QMUICommonListItemView: a list row with icon, title, detail text and an accessory (chevron).
package com.qmuiteam.qmui.widget.grouplist;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class QMUICommonListItemView extends RelativeLayout {
    public static final int VERTICAL = 0;
    public static final int HORIZONTAL = 1;
    public static final int ACCESSORY_TYPE_NONE = 0;
    public static final int ACCESSORY_TYPE_CHEVRON = 1;

    private final LinearLayout mRow;
    private final LinearLayout mTextBlock;
    private final ImageView mImageView;
    private final TextView mTextView;
    private final TextView mDetailTextView;
    private final ImageView mAccessoryView;
    private int mOrientation = HORIZONTAL;

    public QMUICommonListItemView(Context context) {
        this(context, null);
    }

    public QMUICommonListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = QMUIDisplayHelper.dp2px(context, 16);
        setMinimumHeight(QMUIDisplayHelper.dp2px(context, 56));
        mRow = new LinearLayout(context);
        mRow.setGravity(Gravity.CENTER_VERTICAL);
        mRow.setPadding(padding, 0, padding, 0);
        LayoutParams rowParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rowParams.addRule(CENTER_VERTICAL);
        addView(mRow, rowParams);

        mImageView = new ImageView(context);
        mImageView.setVisibility(GONE);
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imageParams.rightMargin = QMUIDisplayHelper.dp2px(context, 12);
        mRow.addView(mImageView, imageParams);

        mTextBlock = new LinearLayout(context);
        mTextBlock.setOrientation(LinearLayout.VERTICAL);
        mRow.addView(mTextBlock, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mTextView = new TextView(context);
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mTextView.setTextColor(ContextCompat.getColor(context, R.color.qmui_config_color_gray_1));
        mTextBlock.addView(mTextView);

        mDetailTextView = new TextView(context);
        mDetailTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mDetailTextView.setTextColor(ContextCompat.getColor(context, R.color.qmui_config_color_gray_5));
        mDetailTextView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        mRow.addView(mDetailTextView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        mAccessoryView = new ImageView(context);
        mAccessoryView.setImageResource(R.drawable.qmui_icon_chevron);
        mAccessoryView.setVisibility(GONE);
        mRow.addView(mAccessoryView);
    }

    public void setImageDrawable(Drawable drawable) {
        mImageView.setImageDrawable(drawable);
        mImageView.setVisibility(drawable == null ? GONE : VISIBLE);
    }

    public void setText(CharSequence text) {
        mTextView.setText(text);
    }

    public void setDetailText(CharSequence text) {
        mDetailTextView.setText(text);
    }

    public TextView getDetailTextView() {
        return mDetailTextView;
    }

    /** HORIZONTAL: the detail text sits at the right of the title; VERTICAL: below it. */
    public void setOrientation(int orientation) {
        if (orientation == mOrientation) return;
        mOrientation = orientation;
        ((ViewGroup) mDetailTextView.getParent()).removeView(mDetailTextView);
        if (orientation == VERTICAL) {
            mDetailTextView.setGravity(Gravity.START);
            mTextBlock.addView(mDetailTextView);
            mTextBlock.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        } else {
            mDetailTextView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            mTextBlock.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mRow.addView(mDetailTextView, 2, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setAccessoryType(int type) {
        // Only the chevron is drawn here. QMUI also has switch and custom accessory types, which
        // show an accessory there but here leave it hidden.
        mAccessoryView.setVisibility(type == ACCESSORY_TYPE_CHEVRON ? VISIBLE : GONE);
    }

}

// Stand-in for QMUI's QMUITopBar: a bar with a centred title, buttons stacked from the left and from the right.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIResHelper;

public class QMUITopBar extends RelativeLayout {
    private int mLeftLastViewId = 0;
    private int mRightLastViewId = 0;
    private TextView mTitleView;

    public QMUITopBar(Context context) {
        this(context, null);
    }

    public QMUITopBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QMUITopBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // QMUITopBar's own styled attributes, such as its background and bottom separator, are not
        // read in this stub; only a plain white background is set.
        if (attrs != null && getBackground() == null) setBackgroundColor(Color.WHITE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = QMUIResHelper.getAttrDimen(getContext(), R.attr.qmui_topbar_height) + getPaddingTop() + getPaddingBottom();
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * This stub returns nothing, while QMUI's setTitle returns the title TextView.
     */
    public void setTitle(String title) {
        if (mTitleView == null) {
            mTitleView = new TextView(getContext());
            mTitleView.setId(R.id.qmui_topbar_title);
            mTitleView.setGravity(Gravity.CENTER);
            mTitleView.setSingleLine(true);
            mTitleView.setEllipsize(TextUtils.TruncateAt.END);
            mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            mTitleView.setTextColor(ContextCompat.getColor(getContext(), R.color.qmui_config_color_gray_1));
            int margin = QMUIDisplayHelper.dp2px(getContext(), 64);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            lp.leftMargin = margin;
            lp.rightMargin = margin;
            addView(mTitleView, lp);
        }
        mTitleView.setText(title);
        mTitleView.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
    }

    public String getTitle() {
        return mTitleView == null ? null : mTitleView.getText().toString();
    }

    public QMUIAlphaImageButton addLeftBackImageButton() {
        return addLeftImageButton(R.drawable.qmui_icon_topbar_back, R.id.qmui_topbar_item_left_back);
    }

    public QMUIAlphaImageButton addLeftImageButton(int drawableResId, int viewId) {
        QMUIAlphaImageButton button = imageButton(drawableResId);
        addLeftView(button, viewId);
        return button;
    }

    public QMUIAlphaImageButton addRightImageButton(int drawableResId, int viewId) {
        QMUIAlphaImageButton button = imageButton(drawableResId);
        addRightView(button, viewId);
        return button;
    }

    public Button addLeftTextButton(String text, int viewId) {
        Button button = textButton(text);
        addLeftView(button, viewId);
        return button;
    }

    public Button addRightTextButton(String text, int viewId) {
        Button button = textButton(text);
        addRightView(button, viewId);
        return button;
    }

    public Button addRightTextButton(int stringResId, int viewId) {
        return addRightTextButton(getContext().getString(stringResId), viewId);
    }

    public void addLeftView(View view, int viewId) {
        view.setId(viewId);
        LayoutParams lp = itemParams(view);
        if (mLeftLastViewId == 0) {
            lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        } else {
            lp.addRule(RelativeLayout.RIGHT_OF, mLeftLastViewId);
        }
        addView(view, lp);
        mLeftLastViewId = viewId;
    }

    public void addRightView(View view, int viewId) {
        view.setId(viewId);
        LayoutParams lp = itemParams(view);
        if (mRightLastViewId == 0) {
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        } else {
            lp.addRule(RelativeLayout.LEFT_OF, mRightLastViewId);
        }
        addView(view, lp);
        mRightLastViewId = viewId;
    }

    private LayoutParams itemParams(View view) {
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        return lp;
    }

    private QMUIAlphaImageButton imageButton(int drawableResId) {
        QMUIAlphaImageButton button = new QMUIAlphaImageButton(getContext());
        int padding = QMUIDisplayHelper.dp2px(getContext(), 12);
        button.setPadding(padding, 0, padding, 0);
        button.setImageResource(drawableResId);
        return button;
    }

    private Button textButton(String text) {
        Button button = new Button(getContext());
        button.setBackgroundColor(Color.TRANSPARENT);
        button.setStateListAnimator(null);
        button.setAllCaps(false);
        button.setMinWidth(0);
        button.setMinimumWidth(0);
        int padding = QMUIDisplayHelper.dp2px(getContext(), 12);
        button.setPadding(padding, 0, padding, 0);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(ContextCompat.getColor(getContext(), R.color.qmui_config_color_blue));
        button.setText(text);
        return button;
    }
}

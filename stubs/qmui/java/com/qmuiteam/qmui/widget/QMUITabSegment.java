// Stand-in for QMUI's QMUITabSegment: a row of equal tabs with an indicator, optionally bound to a ViewPager.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

public class QMUITabSegment extends LinearLayout {
    private final List<Tab> mTabs = new ArrayList<>();
    private final Paint mIndicatorPaint = new Paint();
    private int mNormalColor;
    private int mSelectedColor;
    private boolean mHasIndicator;
    private boolean mIndicatorTop;
    private int mIndicatorHeight;
    private boolean mIndicatorWidthAdjustContent = true;
    private int mSelectedIndex = 0;
    private ViewPager mViewPager;
    private final ViewPager.OnPageChangeListener mPageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            selectTab(position);
        }
    };

    public QMUITabSegment(Context context) {
        this(context, null);
    }

    public QMUITabSegment(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.QMUITabSegment);
        mHasIndicator = a.getBoolean(R.styleable.QMUITabSegment_qmui_tab_has_indicator, true);
        mIndicatorTop = a.getBoolean(R.styleable.QMUITabSegment_qmui_tab_indicator_top, false);
        mIndicatorHeight = a.getDimensionPixelSize(R.styleable.QMUITabSegment_qmui_tab_indicator_height,
                QMUIDisplayHelper.dp2px(context, 2));
        mNormalColor = a.getColor(R.styleable.QMUITabSegment_qmui_tab_normal_color,
                ContextCompat.getColor(context, R.color.qmui_config_color_gray_5));
        mSelectedColor = a.getColor(R.styleable.QMUITabSegment_qmui_tab_selected_color,
                ContextCompat.getColor(context, R.color.qmui_config_color_blue));
        a.recycle();
        if (getMinimumHeight() == 0) setMinimumHeight(QMUIDisplayHelper.dp2px(context, 44));
    }

    public QMUITabSegment addTab(Tab tab) {
        mTabs.add(tab);
        // The tab view is built here at once; in QMUI, addTab only records the tab, and the views
        // appear after notifyDataChanged.
        addTabView(mTabs.size() - 1);
        return this;
    }

    public void setDefaultNormalColor(int color) {
        mNormalColor = color;
        updateTabColors();
    }

    /** true: the indicator is as wide as the tab's text; false: as wide as the tab. */
    public void setIndicatorWidthAdjustContent(boolean adjust) {
        mIndicatorWidthAdjustContent = adjust;
        invalidate();
    }

    /** Follows and drives {@code viewPager}; with {@code useAdapterTitle} the tabs are the adapter's page titles. */
    public void setupWithViewPager(ViewPager viewPager, boolean useAdapterTitle) {
        if (mViewPager != null) mViewPager.removeOnPageChangeListener(mPageListener);
        mViewPager = viewPager;
        if (viewPager == null) return;
        PagerAdapter adapter = viewPager.getAdapter();
        // The adapter's titles are read only once here; QMUI's QMUITabSegment also watches the
        // adapter and rebuilds the tabs when its data changes.
        if (useAdapterTitle && adapter != null) {
            mTabs.clear();
            for (int i = 0; i < adapter.getCount(); i++) {
                CharSequence title = adapter.getPageTitle(i);
                mTabs.add(new Tab(title == null ? "" : title));
            }
            notifyDataChanged();
        }
        viewPager.addOnPageChangeListener(mPageListener);
        selectTab(viewPager.getCurrentItem());
    }

    /** Rebuilds the tab views from the tabs. */
    public void notifyDataChanged() {
        removeAllViews();
        for (int i = 0; i < mTabs.size(); i++) addTabView(i);
        selectTab(Math.min(mSelectedIndex, Math.max(mTabs.size() - 1, 0)));
    }

    public void selectTab(int index) {
        mSelectedIndex = index;
        updateTabColors();
        if (mViewPager != null && mViewPager.getCurrentItem() != index) mViewPager.setCurrentItem(index);
        invalidate();
    }

    private void addTabView(final int index) {
        TextView view = new TextView(getContext());
        view.setText(mTabs.get(index).getText());
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(index);
            }
        });
        addView(view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        updateTabColors();
    }

    private void updateTabColors() {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == mSelectedIndex ? mSelectedColor : mNormalColor);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!mHasIndicator || mSelectedIndex < 0 || mSelectedIndex >= getChildCount()) return;
        TextView tab = (TextView) getChildAt(mSelectedIndex);
        float left = tab.getLeft(), right = tab.getRight();
        if (mIndicatorWidthAdjustContent) {
            float textWidth = tab.getPaint().measureText(tab.getText().toString());
            left = (tab.getLeft() + tab.getRight() - textWidth) / 2;
            right = left + textWidth;
        }
        float top = mIndicatorTop ? 0 : getHeight() - mIndicatorHeight;
        mIndicatorPaint.setColor(mSelectedColor);
        canvas.drawRect(left, top, right, top + mIndicatorHeight, mIndicatorPaint);
    }

    public static class Tab {
        private final CharSequence mText;

        public Tab(CharSequence text) {
            mText = text;
        }

        public CharSequence getText() {
            return mText;
        }
    }
}

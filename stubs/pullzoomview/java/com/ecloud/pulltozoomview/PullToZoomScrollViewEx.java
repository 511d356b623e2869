// Stand-in for PullZoomView's PullToZoomScrollViewEx (the served 1.0.0 lacks setOnScrollViewChangedListener):
// a scroll view showing the zoom view above the content, reporting its scroll to a listener.
package com.ecloud.pulltozoomview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class PullToZoomScrollViewEx extends ScrollView {
    private final LinearLayout column;
    private View zoomView;
    private View contentView;
    private OnScrollViewChangedListener listener;

    public PullToZoomScrollViewEx(Context context) {
        this(context, null);
    }

    public PullToZoomScrollViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setZoomView(View view) {
        if (zoomView != null) column.removeView(zoomView);
        zoomView = view;
        column.addView(view, 0);
    }

    public void setScrollContentView(View view) {
        if (contentView != null) column.removeView(contentView);
        contentView = view;
        column.addView(view);
    }

    /** Zooming on over-pull is not reproduced; the flag is accepted. */
    public void setZoomEnabled(boolean enabled) {
    }

    public void setOnScrollViewChangedListener(OnScrollViewChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) listener.onInternalScrollChanged(l, t, oldl, oldt);
    }

    public interface OnScrollViewChangedListener {
        void onInternalScrollChanged(int l, int t, int oldl, int oldt);
    }
}

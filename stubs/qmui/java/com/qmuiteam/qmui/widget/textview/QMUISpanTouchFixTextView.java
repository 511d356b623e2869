// Stand-in for QMUI's QMUISpanTouchFixTextView: a TextView whose QMUITouchableSpans take clicks and show pressed.
package com.qmuiteam.qmui.widget.textview;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import com.qmuiteam.qmui.span.QMUITouchableSpan;

/**
 * Only the one- and two-argument constructors exist in this stub, while QMUI's class also has a
 * three-argument constructor that takes a default style attribute.
 */
public class QMUISpanTouchFixTextView extends TextView {

    public QMUISpanTouchFixTextView(Context context) {
        this(context, null);
    }

    public QMUISpanTouchFixTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHighlightColor(Color.TRANSPARENT);
    }

    public void setMovementMethodDefault() {
        setMovementMethod(TouchMovementMethod.INSTANCE);
    }

    private static class TouchMovementMethod extends LinkMovementMethod {
        static final TouchMovementMethod INSTANCE = new TouchMovementMethod();
        private QMUITouchableSpan mPressedSpan;

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                Layout layout = widget.getLayout();
                int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
                int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
                int offset = layout == null ? -1
                        : layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
                QMUITouchableSpan[] spans = offset < 0 ? new QMUITouchableSpan[0]
                        : buffer.getSpans(offset, offset, QMUITouchableSpan.class);
                mPressedSpan = spans.length > 0 ? spans[0] : null;
                if (mPressedSpan != null) mPressedSpan.setPressed(true);
            } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mPressedSpan != null) {
                mPressedSpan.setPressed(false);
                mPressedSpan = null;
            }
            boolean handled = super.onTouchEvent(widget, buffer, event);
            widget.invalidate();
            return handled;
        }
    }
}

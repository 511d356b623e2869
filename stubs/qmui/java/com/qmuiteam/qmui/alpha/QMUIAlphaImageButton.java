// Stand-in for QMUI's QMUIAlphaImageButton: an image button that turns translucent when pressed or disabled.
package com.qmuiteam.qmui.alpha;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class QMUIAlphaImageButton extends ImageButton {

    public QMUIAlphaImageButton(Context context) {
        this(context, null);
    }

    public QMUIAlphaImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "background") == null) {
            setBackgroundColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Both alphas are fixed at 0.5 here; QMUI reads them from theme attributes.
        setAlpha(!isEnabled() ? 0.5f : isPressed() ? 0.5f : 1f);
    }
}

// Stand-in for QMUI's QMUIViewHelper: insets, touch area, tint and slide in/out animations.
package com.qmuiteam.qmui.util;

import android.graphics.Rect;
import android.support.v4.view.ViewCompat;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.Window;
import android.view.animation.Animation;
import android.widget.ImageView;

public class QMUIViewHelper {

    public static void requestApplyInsets(Window window) {
        ViewCompat.requestApplyInsets(window.getDecorView());
    }

    /** Grows the area that takes touches for {@code view} by {@code expendSize} on each side. */
    public static void expendTouchArea(final View view, final int expendSize) {
        final View parent = (View) view.getParent();
        if (parent == null) return;
        parent.post(new Runnable() {
            @Override
            public void run() {
                Rect rect = new Rect();
                view.getHitRect(rect);
                rect.inset(-expendSize, -expendSize);
                parent.setTouchDelegate(new TouchDelegate(rect, view));
            }
        });
    }

    public static void setImageViewTintColor(ImageView imageView, int tintColor) {
        if (imageView != null) imageView.setColorFilter(tintColor);
    }

    /** Shows {@code view} by sliding it in, moving in {@code direction}. */
    public static void slideIn(View view, int duration, Animation.AnimationListener listener,
                               boolean isNeedAnimation, QMUIDirection direction) {
        view.clearAnimation();
        view.setVisibility(View.VISIBLE);
        if (!isNeedAnimation) return;
        float[] d = distance(view, direction);
        view.setTranslationX(-d[0]);
        view.setTranslationY(-d[1]);
        run(view.animate().translationX(0).translationY(0), duration, listener, null);
    }

    /** Slides {@code view} out, moving in {@code direction}, then hides it (GONE). */
    public static void slideOut(final View view, int duration, Animation.AnimationListener listener,
                                boolean isNeedAnimation, QMUIDirection direction) {
        view.clearAnimation();
        if (!isNeedAnimation) {
            view.setVisibility(View.GONE);
            return;
        }
        float[] d = distance(view, direction);
        run(view.animate().translationX(d[0]).translationY(d[1]), duration, listener, new Runnable() {
            @Override
            public void run() {
                view.setVisibility(View.GONE);
                view.setTranslationX(0);
                view.setTranslationY(0);
            }
        });
    }

    private static float[] distance(View view, QMUIDirection direction) {
        float w = view.getWidth() > 0 ? view.getWidth() : view.getResources().getDisplayMetrics().widthPixels;
        float h = view.getHeight() > 0 ? view.getHeight() : view.getResources().getDisplayMetrics().heightPixels;
        switch (direction) {
            case LEFT_TO_RIGHT: return new float[]{w, 0};
            case RIGHT_TO_LEFT: return new float[]{-w, 0};
            case TOP_TO_BOTTOM: return new float[]{0, h};
            default: return new float[]{0, -h};
        }
    }

    private static void run(ViewPropertyAnimator animator, int duration, final Animation.AnimationListener listener,
                            final Runnable end) {
        animator.setDuration(duration).withStartAction(new Runnable() {
            @Override
            public void run() {
                // Listeners get null where QMUI passes its Animation, so they must not use the
                // argument.
                if (listener != null) listener.onAnimationStart(null);
            }
        }).withEndAction(new Runnable() {
            @Override
            public void run() {
                if (end != null) end.run();
                if (listener != null) listener.onAnimationEnd(null);
            }
        }).start();
    }
}

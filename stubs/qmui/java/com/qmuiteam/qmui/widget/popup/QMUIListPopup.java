// Stand-in for QMUI's QMUIListPopup: a list in a popup window anchored above or below a view.
package com.qmuiteam.qmui.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.qmuiteam.qmui.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class QMUIListPopup {
    public static final int DIRECTION_TOP = 0;
    public static final int DIRECTION_BOTTOM = 1;
    public static final int DIRECTION_NONE = 2;
    public static final int ANIM_GROW_FROM_CENTER = 3;

    protected final Context mContext;
    protected final PopupWindow mWindow;
    private final BaseAdapter mAdapter;
    private int mDirection;
    private int mAnimStyle;

    public QMUIListPopup(Context context, int direction, BaseAdapter adapter) {
        mContext = context;
        mDirection = direction;
        mAdapter = adapter;
        mWindow = new PopupWindow(context);
        mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mWindow.setFocusable(true);
        mWindow.setOutsideTouchable(true);
    }

    /** Builds the list: {@code width} wide, at most {@code maxHeight} high. */
    public void create(int width, final int maxHeight, AdapterView.OnItemClickListener onItemClickListener) {
        ListView listView = new ListView(mContext) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST));
            }
        };
        listView.setAdapter(mAdapter);
        listView.setVerticalScrollBarEnabled(false);
        listView.setOnItemClickListener(onItemClickListener);
        listView.setDivider(null);

        View root = LayoutInflater.from(mContext).inflate(getRootLayout(), null, false);
        ViewGroup box = root.findViewById(R.id.box);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(getRootLayoutRadius(mContext));
        box.setBackground(background);
        box.setClipToOutline(true);
        box.addView(listView, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        mWindow.setContentView(root);
        mWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setAnimStyle(int animStyle) {
        mAnimStyle = animStyle;
    }

    public void setPreferredDirection(int direction) {
        mDirection = direction;
    }

    /** Shows below {@code anchor}, or above it when the direction is top or there is no room below. */
    public void show(View anchor) {
        onShowConfig();
        View content = mWindow.getContentView();
        content.measure(View.MeasureSpec.makeMeasureSpec(QMUIDisplayHelper.getScreenWidth(mContext), View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(QMUIDisplayHelper.getScreenHeight(mContext), View.MeasureSpec.AT_MOST));
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int below = QMUIDisplayHelper.getScreenHeight(mContext) - location[1] - anchor.getHeight();
        boolean top = mDirection == DIRECTION_TOP
                || (mDirection == DIRECTION_NONE && below < content.getMeasuredHeight() && location[1] > below);
        int yOff = top ? -anchor.getHeight() - content.getMeasuredHeight() : 0;
        mWindow.showAsDropDown(anchor, 0, yOff);
    }

    public void dismiss() {
        mWindow.dismiss();
    }

    /** Last settings before the window shows. */
    protected void onShowConfig() {
        // Any non-zero style gets the single dialog animation in this stub, unlike QMUI, which
        // picks the animation from the style constant, such as growing from the centre.
        mWindow.setAnimationStyle(mAnimStyle == 0 ? 0 : android.R.style.Animation_Dialog);
    }

    protected int getRootLayoutRadius(Context context) {
        return QMUIDisplayHelper.dp2px(context, 5);
    }

    /** Layout of the frame; the list goes into its {@code @id/box}. */
    protected int getRootLayout() {
        return R.layout.qmui_popup_layout;
    }
}

// Stand-in for QMUI's QMUIGroupListView: a vertical list of sections of QMUICommonListItemView rows.
package com.qmuiteam.qmui.widget.grouplist;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

public class QMUIGroupListView extends LinearLayout {

    public QMUIGroupListView(Context context) {
        this(context, null);
    }

    public QMUIGroupListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public static Section newSection(Context context) {
        return new Section(context);
    }

    public QMUICommonListItemView createItemView(Drawable imageDrawable, CharSequence titleText, String detailText,
                                                 int orientation, int accessoryType) {
        QMUICommonListItemView item = new QMUICommonListItemView(getContext());
        item.setOrientation(orientation);
        item.setImageDrawable(imageDrawable);
        item.setText(titleText);
        item.setDetailText(detailText);
        item.setAccessoryType(accessoryType);
        return item;
    }

    public static class Section {
        private final Context mContext;
        private final List<View> mItems = new ArrayList<>();
        private final List<OnClickListener> mListeners = new ArrayList<>();
        private boolean mUseTitleViewForSectionSpace = true;
        private int mSeparatorDrawableRes = 0;

        public Section(Context context) {
            mContext = context;
        }

        /** true: an empty title row spaces this section from the one above. */
        public Section setUseTitleViewForSectionSpace(boolean use) {
            mUseTitleViewForSectionSpace = use;
            return this;
        }

        public Section addItemView(View itemView, OnClickListener onClickListener) {
            mItems.add(itemView);
            mListeners.add(onClickListener);
            return this;
        }

        /** Background of every row (e.g. white with a bottom separator line). */
        public Section setSeparatorDrawableRes(int drawableRes) {
            mSeparatorDrawableRes = drawableRes;
            return this;
        }

        public void addTo(QMUIGroupListView groupListView) {
            if (mUseTitleViewForSectionSpace) {
                groupListView.addView(new View(mContext), new LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, QMUIDisplayHelper.dp2px(mContext, 20)));
            }
            for (int i = 0; i < mItems.size(); i++) {
                View item = mItems.get(i);
                if (mSeparatorDrawableRes != 0) item.setBackgroundResource(mSeparatorDrawableRes);
                if (mListeners.get(i) != null) item.setOnClickListener(mListeners.get(i));
                groupListView.addView(item, new LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
    }
}

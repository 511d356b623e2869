// Stand-in for QMUI's QMUIDialogBuilder: builds a QMUIDialog of title, content (from the subclass) and action row.
package com.qmuiteam.qmui.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public abstract class QMUIDialogBuilder<T extends QMUIDialogBuilder> {
    protected final Context mContext;
    protected QMUIDialog mDialog;
    protected String mTitle;
    protected final List<QMUIDialogAction> mActions = new ArrayList<>();

    public QMUIDialogBuilder(Context context) {
        mContext = context;
    }

    public T setTitle(String title) {
        mTitle = title;
        return (T) this;
    }

    public T addAction(int strRes, QMUIDialogAction.ActionListener listener) {
        return addAction(0, mContext.getString(strRes), QMUIDialogAction.ACTION_PROP_NEUTRAL, listener);
    }

    public T addAction(String str, QMUIDialogAction.ActionListener listener) {
        return addAction(0, str, QMUIDialogAction.ACTION_PROP_NEUTRAL, listener);
    }

    public T addAction(int iconRes, int strRes, int prop, QMUIDialogAction.ActionListener listener) {
        return addAction(iconRes, mContext.getString(strRes), prop, listener);
    }

    public T addAction(int iconRes, String str, int prop, QMUIDialogAction.ActionListener listener) {
        mActions.add(new QMUIDialogAction(mContext, iconRes, str, prop, listener));
        return (T) this;
    }

    public QMUIDialog create() {
        // Style 0 gives the theme's default dialog style in this stub; QMUI's create() passes its
        // QMUI_Dialog style.
        return create(0);
    }

    /** Builds the dialog (its views exist at once, so findViewById works before show). */
    public QMUIDialog create(int style) {
        mDialog = new QMUIDialog(mContext, style);
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        if (hasFrame()) {
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.WHITE);
            background.setCornerRadius(QMUIDisplayHelper.dp2px(mContext, 8));
            root.setBackground(background);
        }
        int padding = QMUIDisplayHelper.dp2px(mContext, 20);
        if (mTitle != null && mTitle.length() > 0) {
            TextView title = new TextView(mContext);
            title.setText(mTitle);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            title.setTextColor(ContextCompat.getColor(mContext, R.color.qmui_config_color_black));
            title.setPadding(padding, padding, padding, 0);
            root.addView(title);
        }
        onCreateContent(mDialog, root, mContext);
        if (!mActions.isEmpty()) {
            LinearLayout actions = new LinearLayout(mContext);
            actions.setGravity(Gravity.END);
            int p = QMUIDisplayHelper.dp2px(mContext, 8);
            actions.setPadding(p, 0, p, p);
            for (int i = 0; i < mActions.size(); i++) {
                actions.addView(mActions.get(i).buildActionView(mDialog, i));
            }
            root.addView(actions, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mDialog.setContentView(root);
        return mDialog;
    }

    public QMUIDialog show() {
        QMUIDialog dialog = create();
        dialog.show();
        return dialog;
    }

    /** Whether the dialog gets QMUI's white rounded frame (a custom layout brings its own background). */
    protected boolean hasFrame() {
        return true;
    }

    /** Adds the builder's content views to {@code parent}. */
    protected abstract void onCreateContent(QMUIDialog dialog, ViewGroup parent, Context context);
}

// Stand-in for QMUI's QMUIDialog and its builders (message, edit text, multi-checkable, custom layout).
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.qmuiteam.qmui.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;

public class QMUIDialog extends Dialog {

    public QMUIDialog(Context context) {
        // Style 0 gives the theme's default dialog style here; QMUI's QMUIDialog(Context) uses its
        // own QMUI_Dialog style.
        this(context, 0);
    }

    public QMUIDialog(Context context, int styleRes) {
        super(context, styleRes);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /** The dialog's views exist from create(), so a lookup of a view of its layout finds it. */
    @NonNull
    @Override
    public <T extends View> T findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        int width = Math.min(QMUIDisplayHelper.getScreenWidth(getContext()) - QMUIDisplayHelper.dp2px(getContext(), 64),
                QMUIDisplayHelper.dp2px(getContext(), 320));
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private static TextView contentText(Context context, CharSequence text) {
        TextView view = new TextView(context);
        int padding = QMUIDisplayHelper.dp2px(context, 20);
        view.setPadding(padding, padding, padding, padding);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        view.setTextColor(ContextCompat.getColor(context, R.color.qmui_config_color_gray_3));
        view.setText(text);
        return view;
    }

    public static class MessageDialogBuilder extends QMUIDialogBuilder<MessageDialogBuilder> {
        private CharSequence mMessage;

        public MessageDialogBuilder(Context context) {
            super(context);
        }

        public MessageDialogBuilder setMessage(CharSequence message) {
            mMessage = message;
            return this;
        }

        public MessageDialogBuilder setMessage(int resId) {
            return setMessage(mContext.getString(resId));
        }

        @Override
        protected void onCreateContent(QMUIDialog dialog, ViewGroup parent, Context context) {
            if (mMessage != null && mMessage.length() > 0) parent.addView(contentText(context, mMessage));
        }
    }

    public static class EditTextDialogBuilder extends QMUIDialogBuilder<EditTextDialogBuilder> {
        private final EditText mEditText;

        public EditTextDialogBuilder(Context context) {
            super(context);
            mEditText = new EditText(context);
            mEditText.setSingleLine(true);
        }

        public EditTextDialogBuilder setPlaceholder(String placeholder) {
            mEditText.setHint(placeholder);
            return this;
        }

        public EditTextDialogBuilder setInputType(int inputType) {
            mEditText.setInputType(inputType);
            return this;
        }

        public EditText getEditText() {
            return mEditText;
        }

        @Override
        protected void onCreateContent(QMUIDialog dialog, ViewGroup parent, Context context) {
            if (mEditText.getParent() != null) ((ViewGroup) mEditText.getParent()).removeView(mEditText);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int margin = QMUIDisplayHelper.dp2px(context, 20);
            lp.setMargins(margin, margin / 2, margin, margin / 2);
            parent.addView(mEditText, lp);
        }
    }

    /** A list of checkable items; a tap on an item toggles it. */
    public static class MultiCheckableDialogBuilder extends QMUIDialogBuilder<MultiCheckableDialogBuilder> {
        protected ArrayList<QMUIDialogMenuItemView> mMenuItemViews = new ArrayList<>();
        private DialogInterface.OnClickListener mOnItemClickListener;

        public MultiCheckableDialogBuilder(Context context) {
            super(context);
        }

        public MultiCheckableDialogBuilder addItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
            for (CharSequence item : items) addItem(item);
            mOnItemClickListener = listener;
            return this;
        }

        public MultiCheckableDialogBuilder addItem(CharSequence item) {
            final int index = mMenuItemViews.size();
            QMUIDialogMenuItemView view = new QMUIDialogMenuItemView(mContext);
            view.setText(item);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick(index);
                }
            });
            mMenuItemViews.add(view);
            return this;
        }

        public int[] getCheckedItemIndexes() {
            ArrayList<Integer> checked = new ArrayList<>();
            for (int i = 0; i < mMenuItemViews.size(); i++) {
                if (mMenuItemViews.get(i).isChecked()) checked.add(i);
            }
            int[] result = new int[checked.size()];
            for (int i = 0; i < result.length; i++) result[i] = checked.get(i);
            return result;
        }

        protected void onItemClick(int index) {
            QMUIDialogMenuItemView view = mMenuItemViews.get(index);
            view.setChecked(!view.isChecked());
            if (mOnItemClickListener != null) mOnItemClickListener.onClick(mDialog, index);
        }

        @Override
        protected void onCreateContent(QMUIDialog dialog, ViewGroup parent, Context context) {
            LinearLayout list = new LinearLayout(context);
            list.setOrientation(LinearLayout.VERTICAL);
            for (QMUIDialogMenuItemView view : mMenuItemViews) {
                if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
                list.addView(view);
            }
            ScrollView scroll = new ScrollView(context);
            scroll.addView(list);
            parent.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    /** A dialog whose content is a layout of the app (which brings its own background). */
    public static class CustomDialogBuilder extends QMUIDialogBuilder<CustomDialogBuilder> {
        private int mLayoutId;

        public CustomDialogBuilder(Context context) {
            super(context);
        }

        public CustomDialogBuilder setLayout(int layoutResId) {
            mLayoutId = layoutResId;
            return this;
        }

        @Override
        protected boolean hasFrame() {
            return mTitle != null || !mActions.isEmpty();
        }

        @Override
        protected void onCreateContent(QMUIDialog dialog, ViewGroup parent, Context context) {
            LayoutInflater.from(context).inflate(mLayoutId, parent, true);
        }
    }
}

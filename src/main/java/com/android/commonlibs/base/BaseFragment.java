/*
 * Base fragment that inflates a data-bound layout and runs subclass hooks at set points in the
 * Fragmentation lifecycle: initUI once the activity is created, and initData from onLazyInitView.
 * It implements the same view contract as BaseActivity, with toasts, a cancellable loading dialog
 * and empty-view states. It also adds helpers that read trimmed input text, and that dim the
 * window or restore it.
 */
package com.android.commonlibs.base;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.android.commonlibs.R;
import com.android.commonlibs.architecture.BaseContract;
import com.android.commonlibs.common.LogKw;
import com.android.commonlibs.qmui.QmuiEmptyViewExt;
import com.qmuiteam.qmui.util.QMUIResHelper;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import me.yokeyword.fragmentation.SupportFragment;

public abstract class BaseFragment<D extends ViewDataBinding> extends SupportFragment implements BaseContract.IBaseView {

    public D mDataBinding;

    protected Toast mToast;

    protected QMUITipDialog mProgressDialog;

    protected QmuiEmptyViewExt mEmptyView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // Inflated detached, with no parent; the fragment manager adds the returned view into
        // container itself.
        mDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), null, false);

        View rootView = mDataBinding.getRoot();

        // With translucentFull the layout draws under the status bar; otherwise system-window
        // padding keeps the content below it.
        if (translucentFull()) {
            rootView.setFitsSystemWindows(false);
        } else {
            rootView.setFitsSystemWindows(true);
        }

        // Insets are requested again so that the fitsSystemWindows change takes effect in the
        // activity window.
        QMUIViewHelper.requestApplyInsets(_mActivity.getWindow());

        return rootView;
    }

    /**
     * Is translucent full screen.Default is false
     * if true, the root view does not fit system windows.
     */
    protected boolean translucentFull() {

        return false;
    }

    @CallSuper
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        // getView is what onCreateView returned, so empty_view is searched in the whole fragment
        // layout; it stays null when there is none.
        mEmptyView = getView().findViewById(R.id.empty_view);

        // initUI runs here, after mDataBinding and mEmptyView are set; initData waits for
        // onLazyInitView.
        initUI();
    }

    /**
     * Logs the name of the fragment that is on top.
     */
    @CallSuper
    @Override
    public void onResume() {
        super.onResume();

        LogKw.e("Top fragment is--->" + this.getClass().getSimpleName());
    }

    @CallSuper
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // initData runs from the Fragmentation lazy-init callback, separately from
        // onActivityCreated and initUI.
        initData();
    }

    /**
     * get layout id
     * return R.layout.fragment;
     */
    protected abstract int getLayoutId();

    /**
     * init ui
     */
    protected abstract void initUI();

    /**
     * init data
     */
    protected abstract void initData();

    @Override
    public void showToast(@StringRes int resId) {

        showToast(getString(resId));
    }

    @SuppressLint("ShowToast")
    @Override
    public void showToast(String text) {
        if (mToast != null) {
            mToast.setText(text);
        } else {
            // The toast uses the host activity as its context, not the fragment.
            mToast = Toast.makeText(_mActivity, text, Toast.LENGTH_SHORT);
        }
        mToast.show();
    }

    @Override
    public void showProgressDialog() {

        showProgressDialog(getString(R.string.loading_tip));
    }

    @Override
    public void showProgressDialog(String message) {

        // Built anew unless it is showing, so each showing carries its own message. Back or a
        // touch outside can cancel it.
        if (mProgressDialog == null || !mProgressDialog.isShowing()) {
            mProgressDialog = new QMUITipDialog.Builder(_mActivity)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord(message)
                    .create();
            mProgressDialog.setCancelable(true);
            mProgressDialog.setCanceledOnTouchOutside(true);
        }

        // If the dialog is already up nothing changes, and the new message is not applied.
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }


    @Override
    public void dismissProgressDialog() {
        // Checking isShowing makes repeated calls, or calls made before any dialog exists, a
        // no-op.
        if (null != mProgressDialog && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }


    @Override
    public void showLoading() {

        if (mEmptyView == null) {

            LogKw.e("you show add QmuiEmptyView in your XML file and " +
                    "make sure it's id is empty_view");
            return;
        }
        // true selects the loading state, with no subtitle, action or listener.
        mEmptyView.show(true, getString(R.string.loading_tip), null, null, null);
    }

    @Override
    public void showError() {

        showError(getString(R.string.data_empty_tip));
    }

    @Override
    public void showError(String title) {

        showError(title, null);
    }

    @Override
    public void showError(String title, String subtitle) {

        showError(title, subtitle, null, null);
    }

    @Override
    public void showError(String title, String subtitle, View.OnClickListener listener) {

        // The second argument becomes the action text, not the subtitle; the subtitle passed on is
        // null.
        showError(title, null, subtitle, listener);
    }

    @Override
    public void showError(String title, String subtitle, String actionText, View.OnClickListener listener) {

        if (mEmptyView == null) {

            LogKw.e("you show add QmuiEmptyView in your XML file and " +
                    "make sure it's id is empty_view");
            return;
        }
        mEmptyView.show(false, title, subtitle, actionText, listener);
    }

    @Override
    public void showContent() {

        if (mEmptyView == null) {

            LogKw.e("you show add QmuiEmptyView in your XML file and " +
                    "make sure it's id is empty_view");
            return;
        }
        mEmptyView.hide();
    }

    @Override
    public void setEmptyViewBackground() {

        if (mEmptyView == null) {

            LogKw.e("you show add QmuiEmptyView in your XML file and " +
                    "make sure it's id is empty_view");
            return;
        }

        mEmptyView.setBackgroundColor(QMUIResHelper.getAttrColor(_mActivity, R.attr.app_content_bg_color));
    }

    protected String getInputText(TextView view) {

        // A null view gives an empty string; otherwise surrounding whitespace is trimmed, so " a "
        // gives "a" and blank input counts as empty.
        return null == view ? "" : view.getText().toString().trim();
    }

    protected boolean isTextInput(TextView view, @StringRes int resId) {

        // For blank or whitespace-only input, the resId text is shown as a toast and false is
        // returned, so checks chained with && stop at the first empty field.
        if (TextUtils.isEmpty(getInputText(view))) {
            showToast(_mActivity.getString(resId));
            return false;
        }

        return true;
    }

    /**
     * 黑暗模式，蒙上屏幕
     */
    protected void lightoff() {
        WindowManager.LayoutParams lp = _mActivity.getWindow().getAttributes();
        // Window alpha 0.3 makes the whole activity window mostly transparent until lighton sets
        // it back to 1.
        lp.alpha = 0.3f;
        // The edited attributes only apply once they are set back on the window.
        _mActivity.getWindow().setAttributes(lp);
    }

    /**
     * 恢复屏幕亮度，与 lightoff 相对应
     */
    protected void lighton() {
        WindowManager.LayoutParams lp = _mActivity.getWindow().getAttributes();
        lp.alpha = 1.0f;
        _mActivity.getWindow().setAttributes(lp);
    }
}

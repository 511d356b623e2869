/*
 * Base activity that inflates the subclass's data-bound layout and, by default, places it inside
 * base_view below a top bar whose back button finishes with a slide-out animation. It then calls
 * initUI, setUpTitle and initData in that order. It makes the status bar translucent, with light
 * mode from Android M up. It implements the view contract for presenters: toasts, a loading
 * dialog, and loading, error and content states on the view with id empty_view.
 */
package com.android.commonlibs.base;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.android.commonlibs.R;
import com.android.commonlibs.architecture.BaseContract;
import com.android.commonlibs.common.LogKw;
import com.android.commonlibs.databinding.BaseViewBinding;
import com.android.commonlibs.qmui.QmuiEmptyViewExt;
import com.qmuiteam.qmui.util.QMUIResHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import me.yokeyword.fragmentation.SupportActivity;

public abstract class BaseActivity<D extends ViewDataBinding> extends SupportActivity implements BaseContract.IBaseView {

    /**
     * Set only when useRootLayout is true; it holds the top bar and the container the subclass
     * layout goes into.
     */
    protected BaseViewBinding mBaseBinding;
    /**
     * Binding for getLayoutId, inflated on every onCreate.
     */
    protected D mDataBinding;
    private Toast mToast;
    private QMUITipDialog mProgressDialog;

    protected QmuiEmptyViewExt mEmptyView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStatusBar();

        LogKw.e("top activity is ---> " + this.getClass().getSimpleName());

        LayoutInflater inflater = LayoutInflater.from(this);

        // Inflated with no parent, since it is either added to base_view's container or set
        // directly as the content view below.
        mDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), null, false);

        if (useRootLayout()) {
            mBaseBinding = DataBindingUtil.inflate(inflater, R.layout.base_view, null, false);

            mBaseBinding.container.addView(mDataBinding.getRoot());
        }

        // useRootLayout is read again here and must return the same value as above, since
        // mBaseBinding is only set when it was true.
        setContentView(useRootLayout() ? mBaseBinding.getRoot() : mDataBinding.getRoot());

        // Searched in the content view just set; when no view has id empty_view it stays null, and
        // each empty-view method below then only logs.
        mEmptyView = findViewById(R.id.empty_view);

        // initUI runs once both bindings and mEmptyView are set, before the title is set up and
        // before initData.
        initUI();

        setUpTitle();

        initData();
    }


    protected void setStatusBar() {

        // Translucent lets content draw under the status bar. Light mode, which gives dark status
        // icons, needs API 23 (M), so older versions skip it.
        QMUIStatusBarHelper.translucent(BaseActivity.this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            QMUIStatusBarHelper.setStatusBarLightMode(BaseActivity.this);
        }
    }

    /**
     * set up title
     */
    protected void setUpTitle() {

        // Without the root layout mBaseBinding is null and there is no top bar to set up.
        if (!useRootLayout()) {
            return;
        }

        // When useTopBar is false the bar is hidden, but the back button is still added and wired
        // to popBack.
        mBaseBinding.topbar.setVisibility(useTopBar() ? View.VISIBLE : View.GONE);

        // pop back
        mBaseBinding.topbar.addLeftBackImageButton().setOnClickListener(v -> popBack());

    }

    // pop back
    private void popBack() {
        finish();
        // Runs right after finish so the closing screen slides out to the right while the one
        // below stays still.
        overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right);
    }

    /**
     * use top bar,true is use top bar.
     */
    protected boolean useTopBar() {

        // The bar only shows when useRootLayout is also true.
        return true;
    }

    /**
     * use root layout.
     */
    protected boolean useRootLayout() {

        // Returning false puts the subclass layout straight into the window, with no top bar, and
        // leaves mBaseBinding null.
        return true;
    }

    /**
     * get layout id
     * e.g :return R.layout.activity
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
    protected void onDestroy() {
        // A progress dialog still showing would leak its window.
        dismissProgressDialog();
        super.onDestroy();
    }


    @Override
    public void showToast(@StringRes int resId) {

        showToast(getString(resId));
    }

    @SuppressLint("ShowToast")
    @Override
    public void showToast(String text) {
        // One Toast is reused, so repeated calls update a single toast rather than stacking new
        // ones.
        if (mToast != null) {
            mToast.setText(text);
        } else {
            mToast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
        }
        mToast.show();
    }


    @Override
    public void showProgressDialog() {

        showProgressDialog(getString(R.string.loading_tip));
    }

    @Override
    public void showProgressDialog(String message) {

        // Built anew unless it is showing, so each showing carries its own message.
        if (mProgressDialog == null || !mProgressDialog.isShowing())
            mProgressDialog = new QMUITipDialog.Builder(this)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord(message)
                    .create();
        // If the dialog was already showing it is shown again unchanged, and the new message is
        // not applied.
        mProgressDialog.show();
    }


    @Override
    public void dismissProgressDialog() {
        // A no-op before the first showProgressDialog.
        if (null != mProgressDialog) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void showLoading() {

        // mEmptyView is null when the content view has no empty_view; the call then only logs.
        if (mEmptyView == null) {

            LogKw.e("you show add QmuiEmptyView in your XML file and " +
                    "make sure it's id is empty_view");
            return;
        }
        // true selects the loading state; the title is the shared loading text, with no subtitle,
        // action or listener.
        mEmptyView.show(true, getString(R.string.loading_tip), null, null, null);
    }


    @Override
    public void showError() {

        // With no arguments the error state shows the data-empty text, so it also serves as the
        // empty-data screen.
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

        // Here the second argument becomes the action text, not the subtitle; the subtitle passed
        // on is null.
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

        // The color is read from the app_content_bg_color attribute of this activity's theme.
        mEmptyView.setBackgroundColor(QMUIResHelper.getAttrColor(this, R.attr.app_content_bg_color));
    }


}

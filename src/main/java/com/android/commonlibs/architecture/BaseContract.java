/*
 * Declares the presenter and view sides of an MVP contract. A presenter is attached to one view
 * and later detached. The view offers toasts, a progress dialog, and an empty-view area that
 * switches between loading, error and content states.
 */
package com.android.commonlibs.architecture;

import android.support.annotation.StringRes;
import android.view.View;

@Deprecated
public interface BaseContract {

    interface IBasePresenter<T extends IBaseView> {

        void attachView(T view);

        void detachView();
    }

    interface IBaseView {


        void showToast(@StringRes int resId);

        void showToast(String text);

        void showProgressDialog();

        void showProgressDialog(String message);

        void dismissProgressDialog();

        void showLoading();

        void showError();

        void showError(String title);

        void showError(String title, String subtitle);

        void showError(String title, String subtitle, View.OnClickListener listener);

        void showError(String title, String subtitle, String actionText, View.OnClickListener listener);

        void showContent();

        void setEmptyViewBackground();

    }
}

/*
 * Holds an MVP view and its context only through weak references, so a presenter outliving its
 * screen does not keep it in memory. It also collects RxJava subscriptions so that detaching
 * cancels them together. attachView must run first: getView and getContext return null before it
 * and again after detachView. Disposables added after a detach go into a fresh container.
 */
package com.android.commonlibs.architecture;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

@Deprecated
public class BasePresenter<V extends BaseContract.IBaseView> implements BaseContract.IBasePresenter<V> {

    private WeakReference<V> mWeakReferenceView;
    private WeakReference<Context> mWeakReferenceContext;

    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Override
    public void attachView(V view) {

        // Only an Activity or a platform Fragment is accepted. A Fragment's context is its current
        // activity, which is null if the fragment is not yet attached.
        if (view instanceof Activity) {
            mWeakReferenceContext = new WeakReference<>((Context) view);
        } else if (view instanceof Fragment) {
            mWeakReferenceContext = new WeakReference<>(((Fragment) view).getActivity());
        } else {
            throw new IllegalArgumentException("mvp view should be act or fragment");
        }
        mWeakReferenceView = new WeakReference<>(view);
    }


    @Override
    public void detachView() {

        if (mWeakReferenceView != null) {
            mWeakReferenceView.clear();
            mWeakReferenceView = null;
        }

        if (mWeakReferenceContext != null) {
            mWeakReferenceContext.clear();
            mWeakReferenceContext = null;
        }

        // Disposing cancels every subscription added through addDisposable since the container was
        // last created.
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.dispose();
        }
    }

    public void addDisposable(Disposable disposable) {

        // A disposed CompositeDisposable disposes anything added to it at once, so after
        // detachView a new one is made and this presenter can be reused.
        if (mCompositeDisposable.isDisposed()) {
            mCompositeDisposable = new CompositeDisposable();
        }

        mCompositeDisposable.add(disposable);
    }

    public Context getContext() {

        if (mWeakReferenceContext == null) {
            return null;
        }
        return mWeakReferenceContext.get();
    }


    public V getView() {

        // Null both before attachView and once the view has been garbage-collected, so callers
        // must check before use.
        return null == mWeakReferenceView ? null : mWeakReferenceView.get();
    }


}

/*
 * Installs MultiDex when the base context attaches, registers one ActivityLifecycle listener with
 * the application in onCreate, and in onTerminate unregisters it and drops both references.
 * onCreate must therefore run before onTerminate for the listener to be removed.
 */
package com.android.commonlibs.core;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

public class AppDelegateImpl implements AppDelegate {
    private Application mApplication;
    private ActivityLifecycle mActivityLifecycle;

    public AppDelegateImpl() {
    }

    @Override
    public void attachBaseContext(Context base) {
        MultiDex.install(base);
    }

    @Override
    public void onCreate(Application application) {
        mApplication = application;
        // An existing listener is reused, so a repeated onCreate registers the same object rather
        // than a second instance.
        if (this.mActivityLifecycle == null) {
            this.mActivityLifecycle = new ActivityLifecycle();
        }
        mApplication.registerActivityLifecycleCallbacks(this.mActivityLifecycle);
    }

    @Override
    public void onTerminate(Application application) {
        if (this.mActivityLifecycle != null) {
            mApplication.unregisterActivityLifecycleCallbacks(this.mActivityLifecycle);
        }
        this.mActivityLifecycle = null;
        this.mApplication = null;
    }


}
